package com.garlevel.fs_plus.moment.data

/**
 * 市民动态的贴文发布者类型
 */
object PosterType {

    // 市民自己
    const val ASK: String = "ASK"

    // 机构
    const val REPORT: String = "REPORT"

    // 记者
    const val BROADCAST: String = "BROADCAST"
}
