package com.garlevel.fs_plus.broadcast.data.entity

/**
 * 周期筛选的每一条数据实体
 */
data class ProgramTitleItem(
    /**
     * 用于UI显示
     */
    val text: String?,
    /**
     * 用于接口请求的时间
     */
    val date :String?,
    /**
     * 是否为当前选择的时间
     */
    val active : Boolean?
)
