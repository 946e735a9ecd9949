/*
 * Declares the single entry point for opening the wallet's main screen.
 */
package com.garlevel.fs_plus.wallet

import android.content.Context
import android.os.Bundle

interface IWalletService {

    fun goWalletMain(context: Context, otherParams: Bundle? = null)
}
