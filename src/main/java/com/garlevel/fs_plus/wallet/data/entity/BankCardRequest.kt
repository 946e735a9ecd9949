package com.garlevel.fs_plus.wallet.data.entity

/**
 * 查询银行卡所属银行 request
 *
 * @property bankAccountNumber 银行卡号
 */
data class BankCardRequest(
    val bankAccountNumber: String
)
