/*
 * Keeps the user's wallet state and last balance in memory, backed by the user config preferences
 * from UserSp. State runs from -1 (never saved) through 0 (no account) and 1 (no pay password) to
 * 2 (ready). The require checks compare against these values and, when a step is missing, show a
 * dialog that leads to the activity for that step. Updates are written with commit, so the write
 * finishes before the call returns, and clear drops only the memory caches so the next read
 * reloads from storage.
 */
package com.garlevel.fs_plus.wallet.data

import android.content.Context
import com.google.gson.Gson
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.UserSp
import com.garlevel.fs_plus.common.util.DialogHelper
import com.garlevel.fs_plus.wallet.activity.InitPayPwdActivity
import com.garlevel.fs_plus.wallet.activity.UpLoadCredentialActivity
import com.garlevel.fs_plus.wallet.data.entity.ChangeInfo
import com.garlevel.fs_plus.wallet.data.entity.WalletStatus
import com.garlevel.utilcode.util.MLog

/**
 * 一些用户预留的接口信息，用以保存 钱包支付相关用户配置信息，以及一些判断需求接口
 */
class WalletUserConfig private constructor(private val applicationContext: Context) :
    IWalletConfig {
    companion object {
        private const val TAG = "WalletUserConfig"

        /**
         * SP 值 未知（未成功保存前状态为：-1）
         */
        const val STATE_UNKNOWN = -1
        /**
         * SP 值 无开户信息
         */
        const val STATE_NO_ACCOUNT = 0

        /**
         * SP 值 无支付密码
         */
        const val STATE_NO_PAY_PASSWORD = 1

        /**
         * SP 值 无限额
         */
        const val STATE_NO_LIMIT = 2

        private const val SP_KEY_WALLET_STATE = "walletState"
        @Volatile
        private var instance: WalletUserConfig? = null

        /**
         * The Context from the first call is kept for the life of the singleton; later arguments
         * are ignored.
         */
        @JvmStatic
        fun getInstance(applicationContext: Context): WalletUserConfig {
            // Double-checked locking: the volatile field lets the unlocked check skip the lock
            // once the instance is set, and the second check inside stops two threads from both
            // constructing it.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = WalletUserConfig(applicationContext)
                    }
                }
            }
            return instance!!
        }

        private val gson = Gson()
        private const val SP_KEY_CHANGE_INFO = "changeInfo"
    }

    /**
     * Null means not read from preferences yet; clear resets it to force a reload.
     */
    private var walletState: Int? = null

    /**
     * 钱包信息状态，初始-1表示未知
     *  0： 无开户信息
     *  1： 无支付密码
     *  2： 无限额
     */
    override fun getWalletState(): Int {
        if (walletState == null) {
            walletState =
                UserSp.getInstance().getUserConfigSp(applicationContext)
                    .getInt(SP_KEY_WALLET_STATE, STATE_UNKNOWN)
        }
        return walletState!!
    }
    /**
     * @return true 只要 state>0 即认为已开户
     */
    override fun requireAccount(context: Context): Boolean {
        val walletState = getWalletState()
        MLog.d(TAG, "requireAccount, state: $walletState")
        when (walletState) {
            STATE_NO_ACCOUNT-> {
                goOpenAccount(context)
            }
        }
        // For example, -1 shows nothing and returns false, 0 shows the open-account dialog and
        // returns false, and 1 or 2 return true.
        return walletState > STATE_NO_ACCOUNT
    }

    /**
     * @return true 只要 state>1 即认为已设置支付密码，具体需求详见 [WalletUserConfig.getWalletState]
     */
    override fun requirePayPwd(context: Context): Boolean {
        val walletState = getWalletState()
        MLog.d(TAG, "requirePayPwd, state: $walletState")
        when (walletState) {
            STATE_NO_ACCOUNT -> {
                goOpenAccount(context)
            }
            STATE_NO_PAY_PASSWORD -> {
                goInitPayPwd(context)
            }
        }
        // Only state 2 passes. State 1 shows the set-password dialog, and -1 returns false with no
        // dialog.
        return walletState > STATE_NO_PAY_PASSWORD
    }

    override fun syncFinishOpenAccount(): Boolean {
        return syncUpdateWalletState(STATE_NO_PAY_PASSWORD)
    }

    override fun syncFinishInitPayPwd(): Boolean {
        return syncUpdateWalletState(STATE_NO_LIMIT)
    }

    override fun syncUpdateWalletInfo(item: WalletStatus): Boolean {
        MLog.d(TAG, "walletInfo: $item")
        // isOpen 1 with isSetPsw 1 gives 2, isOpen 1 alone gives 1, and any other pair, even
        // isSetPsw 1 without isOpen 1, gives 0.
        val state = if (item.isOpen == 1 && item.isSetPsw == 1) {
            STATE_NO_LIMIT
        } else if (item.isOpen == 1) {
            STATE_NO_PAY_PASSWORD
        } else {
            STATE_NO_ACCOUNT
        }
        return syncUpdateWalletState(state)
    }

    private var lastChangeInfo: ChangeInfo? = null


    /**
     * 读取上次保存的 钱包余额信息
     * @return ChangeInfo? null表示没有保存过
     */
    override fun getLastChangeInfo(): ChangeInfo? {
        // When nothing was ever saved the cache stays null, so each call reads preferences again.
        if (lastChangeInfo != null) {
            return lastChangeInfo
        }
        try {
            val json = UserSp.getInstance().getUserConfigSp(applicationContext)
                .getString(SP_KEY_CHANGE_INFO, "")
            // A missing or empty value, or JSON that fails to parse, leaves the result null.
            if (!json.isNullOrEmpty()) {
                lastChangeInfo = gson.fromJson(json, ChangeInfo::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        MLog.d(TAG, "getLastChangeInfo, lastChangeInfo: $lastChangeInfo")
        return lastChangeInfo
    }

    /**
     * 同步更新最新的钱包余额信息，用于下次初始展示
     * @param info ChangeInfo
     * @return Boolean true表示成功
     */
    override fun syncUpdateLastChangeInfo(info: ChangeInfo): Boolean {
        // If serialization fails an empty string is stored, which getLastChangeInfo reads back as
        // nothing saved.
        val json = try {
            gson.toJson(info)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        val result = UserSp.getInstance()
            .getUserConfigSp(applicationContext)
            .edit()
            .putString(SP_KEY_CHANGE_INFO, json)
            .commit()
        // The cache is updated only when commit reports success.
        if (result) {
            lastChangeInfo = info
        }
        MLog.d(TAG, "syncUpdateLastChangeInfo, info: $info, result: $result")
        return result
    }

    /**
     * Stored values stay in preferences and are reloaded on the next read.
     */
    override fun clear() {
        walletState = null
        lastChangeInfo = null
    }

    private fun syncUpdateWalletState(state: Int): Boolean {
        // Only 0 to 2 are accepted; -1 or any other value returns false and leaves cache and
        // storage untouched. The cache is set before commit, so it changes even if the write
        // fails.
        if (state in STATE_NO_ACCOUNT..STATE_NO_LIMIT) {
            walletState = state
            MLog.d(TAG, "state: $state")
            return UserSp.getInstance()
                .getUserConfigSp(applicationContext)
                .edit()
                .putInt(SP_KEY_WALLET_STATE, state)
                .commit()
        }
        return false
    }

    private fun goOpenAccount(context: Context) {
        DialogHelper.getCommonDialog(
            context, R.string.common_hint,
            R.string.wallet_noAccountHint,
            R.string.common_cancel, R.string.wallet_goOpenAccount,
            { dialog, _ ->
                dialog.dismiss()
            }, { dialog, _ ->
                dialog.dismiss()
                // Confirming opens the credential upload screen in open-account mode; cancelling
                // only closes the dialog.
                UpLoadCredentialActivity.activityStart(context,UpLoadCredentialActivity.TO_OPEN_ACCOUNT)
            }, true
        ).show()
    }

    private fun goInitPayPwd(context: Context) {
        DialogHelper.getCommonDialog(
            context, R.string.common_hint,
            R.string.wallet_noPayPwdHint,
            R.string.common_cancel, R.string.wallet_goInitPayPwd,
            { dialog, _ ->
                dialog.dismiss()
            }, { dialog, _ ->
                dialog.dismiss()
                // Confirming opens the screen that sets the initial pay password.
                InitPayPwdActivity.activityStart(context)
            }, true
        ).show()
    }
}
