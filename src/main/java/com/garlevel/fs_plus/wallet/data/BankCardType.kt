/*
 * Maps a card type code to a localized label: CASH_CARD gives wallet_cashCard, CREDIT_CARD gives
 * wallet_creditCard, and null or any other code gives an empty string.
 */
package com.garlevel.fs_plus.wallet.data

import android.content.Context
import com.garlevel.fs_plus.R

object BankCardType {


    private const val CASH_CARD = "10"

    private const val CREDIT_CARD = "20"

    @JvmStatic
    fun getTypeDesc(
        context: Context,
        type: String?
    ) = when {
        (type == CASH_CARD) -> context.getString(R.string.wallet_cashCard)
        (type == CREDIT_CARD) -> context.getString(R.string.wallet_creditCard)
        else -> ""
    }
}
