/*
 * View callbacks that report whether pay password validation succeeded or failed.
 */
package com.garlevel.fs_plus.wallet.contract

import com.garlevel.fs_plus.common.base.IViewAppBase

interface IViewValidPayPwd : IViewAppBase {

    fun validSuccess()

    fun validFailure()
}
