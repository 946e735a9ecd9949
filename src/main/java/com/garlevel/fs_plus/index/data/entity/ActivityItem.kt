package com.garlevel.fs_plus.index.data.entity

/**
 * 活动 Item
 *
 */
data class ActivityItem(
    /**活动信息*/
    val activity: ActivityInfo,
    /**是否为搜索详情页内部的 Item True 则是列表显示；否则是聚合页显示*/
    val single : Boolean
): ISearchItem
