/*
 * Search list entry holding a SearchMoreType and keyword, usable as an ISearchItem.
 */
package com.garlevel.fs_plus.index.data.entity

import com.garlevel.fs_plus.index.data.SearchMoreType

data class MoreItem(
    val type: SearchMoreType,
    val keyword: String,
    val show: Boolean // 是否展示更多按钮
) : ISearchItem
