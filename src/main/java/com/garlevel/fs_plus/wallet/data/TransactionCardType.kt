/*
 * String codes for loadCards' transactionCardType: "1" lists withdraw or charge cards, "0" lists
 * all cards.
 */
package com.garlevel.fs_plus.wallet.data

object TransactionCardType {
    /**
     * 获取用户绑定银行卡列表1: 提现或充值卡
     */
    const val WITHDRAW_OR_CHARGE_CARD = "1"
    /**
     * 获取用户绑定银行卡列表0： 所有卡
     */
    const val ALL_CARD = "0"

}
