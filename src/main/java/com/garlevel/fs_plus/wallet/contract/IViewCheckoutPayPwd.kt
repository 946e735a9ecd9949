/*
 * View callbacks that report whether a pay password check passed, with a message on failure.
 */
package com.garlevel.fs_plus.wallet.contract

import com.garlevel.fs_plus.common.base.IViewAppBase

interface IViewCheckoutPayPwd : IViewAppBase {

    fun checkPayPwdSuccess()

    fun checkPayPwdFailure(msg:String)
}
