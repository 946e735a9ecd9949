/*
 * View callbacks for unbinding a card: success, failure message, invalid card info and a wrong pay
 * password.
 */
package com.garlevel.fs_plus.wallet.contract

import com.garlevel.fs_plus.common.base.IViewAppBase

interface IViewUnbindCard : IViewAppBase {

    fun onUnbindSuccess()

    fun onUnbindFailure(msg: String)

    fun onInvalidCardInfo()

    fun onValidPayPwdError()
}
