/*
 * Contract for wallet state held on the device: a state code, the last ChangeInfo balance, update
 * methods that report success as a Boolean, and checks that take a Context.
 */
package com.garlevel.fs_plus.wallet.data

import android.content.Context
import com.garlevel.fs_plus.wallet.data.entity.ChangeInfo
import com.garlevel.fs_plus.wallet.data.entity.WalletStatus

interface IWalletConfig {

    fun getWalletState(): Int

    fun getLastChangeInfo(): ChangeInfo?

    fun clear()

    fun syncUpdateWalletInfo(item: WalletStatus):Boolean

    fun syncUpdateLastChangeInfo(info: ChangeInfo):Boolean

    fun requireAccount(context: Context): Boolean

    fun requirePayPwd(context: Context): Boolean

    fun syncFinishOpenAccount():Boolean

    fun syncFinishInitPayPwd():Boolean

}
