package com.garlevel.fs_plus.index.data.entity

import com.garlevel.fs_plus.common.data.entity.IContentItem

/**
 * 热门搜索列表
 *
 */
data class HotSearchList(
    /**热门搜索列表*/
    val searchList: List<HotSearchItem>
): IContentItem
