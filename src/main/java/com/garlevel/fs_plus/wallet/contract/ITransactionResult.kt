/*
 * Delivers a possibly null PaymentInfo together with the caller's request code.
 */
package com.garlevel.fs_plus.wallet.contract

import com.garlevel.fs_plus.wallet.data.entity.PaymentInfo

interface ITransactionResult {

    fun onTransactionResult(requestCode: String?, paymentInfo: PaymentInfo?)
}
