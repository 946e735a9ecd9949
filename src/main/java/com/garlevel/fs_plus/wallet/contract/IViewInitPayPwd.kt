/*
 * View callbacks for setting up a pay password: success, or failure with a message.
 */
package com.garlevel.fs_plus.wallet.contract

import com.garlevel.fs_plus.common.base.IViewAppBase

interface IViewInitPayPwd : IViewAppBase {

    fun initPayPwdSuccess()

    fun initPayPswFailure(msg:String)
}
