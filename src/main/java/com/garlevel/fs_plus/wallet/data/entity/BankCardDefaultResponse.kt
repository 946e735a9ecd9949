/*
 * Immutable holder of five non-null strings for one bank card, compared field by field.
 */
package com.garlevel.fs_plus.wallet.data.entity

data class BankCardDefaultResponse(
    val bankAccountNumber: String,
    val bankName: String,
    val bindingTxSN: String,
    val bankID: String,
    val bankIcon: String
)
