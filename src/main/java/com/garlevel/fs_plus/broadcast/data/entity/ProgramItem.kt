package com.garlevel.fs_plus.broadcast.data.entity

/**
 * 节目单列表数据实体
 */
data class ProgramItem(
    /**
     * 开始播出时间
     */
    val start : String?,
    /**
     * 节目名称
     */
    val name : String?,
    /**
     * 当前是否正在播出
     */
    val playing : Boolean?,
    /**
     * 该时间是否可点击
     */
    @Transient
    var enable : Boolean = false
)
