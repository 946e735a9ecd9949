/*
 * Fulfils the wallet service by handing the context and optional extras straight to the main
 * wallet activity's starter.
 */
package com.garlevel.fs_plus.wallet

import android.content.Context
import android.os.Bundle
import com.garlevel.fs_plus.wallet.activity.WalletMainActivity

class WalletService: IWalletService {
    override fun goWalletMain(context: Context, otherParams: Bundle?) {
        WalletMainActivity.activityStart(context, otherParams)
    }
}
