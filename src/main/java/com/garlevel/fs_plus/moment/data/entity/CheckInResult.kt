package com.garlevel.fs_plus.moment.data.entity

/**
 * 电台节目打卡结果. points are the points won (0 for none); timestamp is the check-in time in ms.
 */
data class CheckInResult(
    val points: Long,
    val memberNickname: String?,
    val memberPhoto: String?,
    val programName: String?,
    val programCheckInCount: Int,
    val timestamp: Long
)
