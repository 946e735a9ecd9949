/*
 * View callbacks for resetting the pay password, including the case where the ID card is not
 * validated.
 */
package com.garlevel.fs_plus.wallet.contract

import com.garlevel.fs_plus.common.base.IViewAppBase

interface IViewResetPayPwd : IViewAppBase {

    fun onNotValidIdCard()

    fun resetPayPwdSuccess()

    fun resetPayPswFailure(msg:String)
}
