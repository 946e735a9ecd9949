/*
 * Raw lottery response with all fields nullable; SystemModel treats ret 1 as success.
 */
package com.garlevel.fs_plus.system.data.entity

data class LotteryResult(
    val ret: Int?,
    val msg: String?,
    val prizeType: Int?,
    val amount: Int?,
    val prizeName: String?
)
