package com.garlevel.fs_plus.moment.data.entity

//记者处理进度
data class JournalistProcessItem(
    //处理进度信息
    val handleProgress: String?,
    //处理进度图文信息
    val content: String?, // 处理时间
    val createTime: String?,
    //正在处理的人的id
    val handleMemberId: Int?, //正在处理的人的昵称
    val nickName: String?, //正在处理的人的头像
    val photoImg: String?, //记者认证图标
    val authenticationIcon: String?
) : IJournalistProcessItem
