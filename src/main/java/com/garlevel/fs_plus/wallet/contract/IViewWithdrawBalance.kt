/*
 * Adds ChangeInfo balance updates to the default bank card callbacks.
 */
package com.garlevel.fs_plus.wallet.contract

import com.garlevel.fs_plus.wallet.data.entity.ChangeInfo

interface IViewWithdrawBalance : IViewDefaultBankCardInfo {

    fun onChangeGet(info: ChangeInfo)
}
