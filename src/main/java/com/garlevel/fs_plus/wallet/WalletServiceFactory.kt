/*
 * Hands out one shared WalletService, created when the holder object first initializes.
 */
package com.garlevel.fs_plus.wallet

class WalletServiceFactory private constructor() {

    private object Singleton {
        val instance = WalletService()
    }

    companion object {
        @JvmStatic
        fun create(): IWalletService = Singleton.instance
    }
}
