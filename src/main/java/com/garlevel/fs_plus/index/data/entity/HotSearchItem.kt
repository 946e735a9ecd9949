package com.garlevel.fs_plus.index.data.entity

/**
 * 热门搜索 Item
 *
 */
data class HotSearchItem(
    val id: String,
    val name: String?
)
