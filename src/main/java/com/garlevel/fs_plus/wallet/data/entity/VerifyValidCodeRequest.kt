/*
 * Carries a transaction serial, a card media type and an SMS code, all of them non-null.
 */
package com.garlevel.fs_plus.wallet.data.entity

data class VerifyValidCodeRequest(
    val txSN: String,
    val cardMediaType: String,
    val smsCode: String
)
