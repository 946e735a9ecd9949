package com.garlevel.fs_plus.moment.data

/**
 * 贴文评论列表排序类型
 */
object PostCommentSortType {

    // 倒序
    const val RESERVES_SORT = ""

    // 顺序
    const val ORDER_SORT = "createTimeASC"

    // 最热门
    const val MOST_POPULAR = "hotCount"
}
