/*
 * Defines the callback that receives a news item and its playback completion info when its video
 * finishes.
 */
package com.garlevel.fs_plus.index.data.util

import com.garlevel.fs_plus.common.data.entity.VideoCompleteInfo
import com.garlevel.fs_plus.model.NewsModel

/**
 * 资讯播放完毕回调
 */
interface OnNewsVideoCompleteListener {

    fun onComplete(item: NewsModel, info: VideoCompleteInfo)

}
