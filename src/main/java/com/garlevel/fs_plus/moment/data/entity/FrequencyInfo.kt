package com.garlevel.fs_plus.moment.data.entity

//获取频道详情
data class FrequencyInfo(
    //频率ID
    val id: Long,
    //频率名称
    val name: String?,
    //频率封面图
    val coverImage: String?,
    //频率介绍
    val introduction: String?,
    //当前时间的节目(如果没有则返回null)
    val currentTimeProgram: ProgramInfo?,
    //当前日期节目单【返回当期天日期节目】
    val currentDatePrograms: List<ProgramInfo>?, //频道资源流地址
    val stream: String?
)
