package com.garlevel.fs_plus.moment.data

/**
 * 贴文标签列表排序类型
 */
object PostTagSortType {

    // 默认排序
    @JvmField
    val DEFAULT_SORT: String? = null

    // 最热门
    const val HOTTEST = "hotCount"

    // 最新
    const val NEWEST = "updateTime"
}
