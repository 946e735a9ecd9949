/*
 * Opens a per-user SharedPreferences file named UserConfig- plus the MD5 of the current user id,
 * or UserConfig-unLogin when no user id is set.
 */
package com.garlevel.fs_plus.common.data

import android.content.Context
import android.content.SharedPreferences
import com.garlevel.utilcode.util.EncryptUtil
import com.garlevel.utilcode.util.SPUtil
import kotlin.jvm.JvmStatic

class UserSp private constructor(private val mUserService: IUserService) {

    fun getUserConfigSp(context: Context): SharedPreferences {
        // The user id is read on each call, so after the logged-in user changes, the next call
        // opens that user's file.
        val userId = mUserService.userId
        val uidMd5 = if (userId.isNullOrEmpty()) "unLogin" else EncryptUtil.encryptMD5(userId)
        return SPUtil.getSP(context, SP_USER_CONFIG_PREFIX + uidMd5)
    }

    private object Singleton {
        val INSTANCE = UserSp(UserServiceFactory.create())
    }

    companion object {
        private const val SP_USER_CONFIG_PREFIX = "UserConfig-"

        @JvmStatic
        fun getInstance(): UserSp {
            return Singleton.INSTANCE
        }
    }

}
