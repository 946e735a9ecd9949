/*
 * Lottery response fields, all nullable: a return code, message, prize type, amount and prize
 * name.
 */
package com.garlevel.fs_plus.moment.data.entity

data class LotteryResult(
        val ret: Int?,
        val msg: String?,
        val prizeType: Int?,
        val amount: Int?,
        val prizeName: String?
)
