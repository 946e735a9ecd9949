package com.garlevel.fs_plus.moment.data

/**
 * 综合类型筛选数据类型
 */
object MomentFilterType {

    // 最热
    const val HOTTEST = "hotCount"

    // 最新
    const val NEWEST = "updateTime"

    // 全部
    const val ALL = "ALL"
}
