/*
 * Callback carrying a PostModel with its playback position, total duration and play-all flag.
 */
package com.garlevel.fs_plus.moment.util

import com.garlevel.fs_plus.model.PostModel

interface OnPostVideoCompleteListener {

    fun onComplete(item: PostModel, currentPosition: Int,
                   totalDuration: Int, isPlayAll: Boolean)

}
