/*
 * View callbacks for a verification code: request in progress, countdown ticks, countdown reset
 * and invalid phone.
 */
package com.garlevel.fs_plus.wallet.contract

import com.garlevel.fs_plus.common.base.IViewAppBase

interface IViewValidCode : IViewAppBase {

    fun showGettingValidCode()

    fun onCountdown(count:Int)

    fun onResetCountdown()

    fun onInvalidPhone()
}
