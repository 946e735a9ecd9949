package com.garlevel.fs_plus.index.data.entity

/**
 * 列表活动信息
 *
 */
data class ActivityInfo(
        /**活动 id*/
        val id: Int,
        /**活动标题*/
        val title: String?,
        /**活动开始时间*/
        val startTime: String?,
        /**活动结束时间*/
        val endTime: String?,
        /**活动图片地址*/
        val imgPath: String?,
        /**活动主页地址*/
        val url: String?
)
