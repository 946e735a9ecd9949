/*
 * View callbacks for charge and withdraw requests, each ending in either a PaymentInfo result or a
 * failure message, plus loading and dismiss hooks.
 */
package com.garlevel.fs_plus.wallet.contract

import com.garlevel.fs_plus.common.base.IViewAppBase
import com.garlevel.fs_plus.wallet.data.entity.PaymentInfo

interface IViewTransaction: IViewAppBase {

    fun loading()

    fun dismiss()

    fun chargeFailure(msg: String)

    fun chargeResult(paymentInfo: PaymentInfo)

    fun withdrawFailure(msg: String)

    fun withdrawResult(paymentInfo: PaymentInfo)
}
