/*
 * View callbacks for both validating the current pay password and changing it, each with a success
 * and a failure case.
 */
package com.garlevel.fs_plus.wallet.contract

import com.garlevel.fs_plus.common.base.IViewAppBase

interface IViewModifyPayPwd : IViewAppBase {

    fun modifyPayPwdSuccess()

    fun onValidPayPwdSuccess()

    fun modifyPayPswFailure(msg: String)

    fun onValidPayPwdError()

}
