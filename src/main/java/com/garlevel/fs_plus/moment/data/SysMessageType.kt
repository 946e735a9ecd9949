package com.garlevel.fs_plus.moment.data

/**
 * 消息中心：系统消息类型
 */
object SysMessageType {

    // 所有类型
    @JvmField
    val ALL: String? = null

    // 系统
    const val SYSTEM: String = "SYSTEM"

    // 时间线评论类型
    const val TIMELINE_COMMENT: String = "TIMELINECOMMENT"

    // 时间线赞类型
    const val TIMELINE_LOVE: String = "TIMELINELOVE"

    // 新闻类型
    const val NEWS: String = "NEWS"

    // 公告
    const val ANNOUNCEMENT: String = "ANNOUNCEMENT"
}
