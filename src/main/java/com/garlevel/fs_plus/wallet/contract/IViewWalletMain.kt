/*
 * View callbacks for the wallet home: an updated WalletStatus and the current ChangeInfo balance
 * data.
 */
package com.garlevel.fs_plus.wallet.contract

import com.garlevel.fs_plus.common.base.IViewAppBase
import com.garlevel.fs_plus.wallet.data.entity.ChangeInfo
import com.garlevel.fs_plus.wallet.data.entity.WalletStatus

interface IViewWalletMain : IViewAppBase {

    fun onUpdateFinish(status: WalletStatus)

    fun onChangeGet(info: ChangeInfo)
}
