/*
 * Carries bindingTxSN, amount and pa for a balance withdrawal, all as strings.
 */
package com.garlevel.fs_plus.wallet.data.entity

data class WithdrawBalanceRequest(
    val bindingTxSN: String,
    val amount: String,
    val pa: String
)
