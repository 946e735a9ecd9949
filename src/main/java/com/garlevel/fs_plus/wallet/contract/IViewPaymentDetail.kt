/*
 * View callback that receives a payment's details as a non-null PaymentInfo.
 */
package com.garlevel.fs_plus.wallet.contract

import com.garlevel.fs_plus.common.base.IViewAppBase
import com.garlevel.fs_plus.wallet.data.entity.PaymentInfo

interface IViewPaymentDetail : IViewAppBase {

    fun onPaymentInfoGet(paymentInfo: PaymentInfo)
}
