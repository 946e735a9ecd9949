/*
 * View callbacks for ID card validation: success, or an invalid card number.
 */
package com.garlevel.fs_plus.wallet.contract

import com.garlevel.fs_plus.common.base.IViewAppBase

interface IViewValidIdCard : IViewAppBase {

    fun onValidSuccess()

    fun onInvalidIdCardNo()
}
