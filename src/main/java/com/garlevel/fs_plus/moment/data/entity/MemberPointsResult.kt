package com.garlevel.fs_plus.moment.data.entity

/**
 * 会员签到信息和剩余积分
 */
data class MemberPointsResult(
    val ret: Int?,
    val msg: String?,
    val memberSurplusPoints: Int?
)
