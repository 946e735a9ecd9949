/*
 * Reads user data live from App on every access, and gives the device key only after the
 * PrivacyInit preference is set to a non-zero value.
 */
package com.garlevel.fs_plus.common.data

import android.content.Context
import com.garlevel.baselib.utils.CommonUtils
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.utils.SharedPreferencesUtils

class UserService : IUserService {

    override val token: String?
        get() = App.getToken()

    override val userId: String?
        get() = App.getUid()

    override val deceivedId: String?
        get() = try {
            val context: Context = App.getmContext()
            val privacyInit = SharedPreferencesUtils.get(context, SharedPreferencesUtils.SpEnum.PrivacyInit, 0) as Int
            if (privacyInit != 0) {
                CommonUtils.getDeviceKey(context)
            } else {
                ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
}
