/*
 * Callback for a finished video, passing its completion info.
 */
package com.garlevel.fs_plus.common.widget

import com.garlevel.fs_plus.common.data.entity.VideoCompleteInfo

/**
 * function: 视频播放完毕回调
 */

fun interface OnVideoCompleteListener {
    fun onComplete(info: VideoCompleteInfo)
}
