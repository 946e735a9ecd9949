package com.garlevel.fs_plus.common.data.entity

/**
 * 视频完播信息
 */
data class VideoCompleteInfo(
    val currentPosition:Long,//当前进度
    val totalDuration:Long,// 视频总长度
    val playDuration:Long,// 有效播放时长
    val maxPosition:Long,// 有效播放最大进度
    val loopCount:Int,// 视频循环数
    val isPlayAll:Boolean,// 是否已经播放完整至少一次（非播放有效时间，是否从头播放到尾一次)
    val isVideoEnd: Boolean
)
