/*
 * Builds wallet models wired to the AES and RSA parameter encryptors, and supplies the module's
 * default config singleton.
 */
package com.garlevel.fs_plus.wallet.data

import android.content.Context
import com.garlevel.mvparch.data.RepositoryManager

object WalletModelFactory {
    @JvmStatic
    fun create(walletConfig: IWalletConfig? = null): IWalletModel {
        // The lambda defers creating the IWalletApi service until WalletModel invokes it.
        return WalletModel(walletConfig, AesParamsEncryptor, RsaParamsEncryptor) {
            RepositoryManager.getInstance().apiService.createService(IWalletApi::class.java)
        }
    }



    /**
     * 默认模块内配置类
     */
    @JvmStatic
    fun getWalletConfig(applicationContext: Context):IWalletConfig{
        return WalletUserConfig.getInstance(applicationContext)
    }
}
