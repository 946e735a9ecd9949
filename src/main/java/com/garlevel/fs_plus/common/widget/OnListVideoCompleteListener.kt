/*
 * Callback for a finished video in a list, with its item position.
 */
package com.garlevel.fs_plus.common.widget

import com.garlevel.fs_plus.common.data.entity.VideoCompleteInfo

/**
 * function: 列表视频播放完毕回调
 */

fun interface OnListVideoCompleteListener {
    fun onComplete(position: Int, info: VideoCompleteInfo)
}
