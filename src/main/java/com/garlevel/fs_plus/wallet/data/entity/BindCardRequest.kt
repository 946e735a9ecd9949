/*
 * Bank-card binding request whose operationFlag defaults to "10", so callers updating an existing
 * binding must pass it explicitly.
 */
package com.garlevel.fs_plus.wallet.data.entity

data class BindCardRequest(
    /**
     * 卡类型，D:借记卡
     */
    val bankCardType: String,
    /**
     * 更新标志，10:首次更新，11:更新
     */
    val operationFlag: String = "10",
    /**
     * 银行ID
     */
    val bankID: String,
    /**
     * 银行卡号
     */
    val bankAccountNumber: String,
    /**
     * 手机号
     */
    val bankPhoneNumber: String,
)
