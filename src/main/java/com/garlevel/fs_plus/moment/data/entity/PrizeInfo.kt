/*
 * Classifies a prize by type code and amount; a type 1 or 7 prize with amount zero or less counts
 * as no red packet, no other prize and no miss.
 */
package com.garlevel.fs_plus.moment.data.entity

data class PrizeInfo(
        val prizeType: Int?,  // 1:微信币 7：零钱 99：未中奖
        val amount: Int,
        val prizeName: String?
) {
    val isWechatRedPackets: Boolean
        get() = prizeType == 1 && amount > 0

    val isWalletRedPackets: Boolean
        get() = prizeType == 7 && amount > 0

    val isRedPackets: Boolean
        get() = isWechatRedPackets || isWalletRedPackets

    /**
     * True also when prizeType is null, and regardless of amount.
     */
    val isOtherPrize: Boolean
        get() = prizeType != 1 && prizeType != 7 && prizeType != 99

    fun noPrize(): Boolean = prizeType == 99
}
