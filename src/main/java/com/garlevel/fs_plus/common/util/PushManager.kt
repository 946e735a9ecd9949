package com.garlevel.fs_plus.common.util

import android.content.Context
import cn.jpush.android.api.JPushInterface
import com.garlevel.fs_plus.utils.SharedPreferencesUtils

/**
 * The app's push channel (JPush): start, the registration id the backend binds to the member,
 * the user's on/off switch and the badge.
 */
object PushManager {

    @JvmStatic
    fun initSdk(context: Context) {
        JPushInterface.init(context.applicationContext)
    }

    /**
     * Keeps the registration id the push service handed out.
     */
    @JvmStatic
    fun savePushId(context: Context, pushId: String?) {
        if (pushId.isNullOrEmpty()) {
            return
        }
        SharedPreferencesUtils.set(context, SharedPreferencesUtils.SpEnum.JPUSH_REGISTRATION_ID, pushId)
    }

    /**
     * The current registration id, saved; the saved one while the service has none yet.
     */
    @JvmStatic
    fun getAndSavePushId(context: Context): String {
        val pushId = JPushInterface.getRegistrationID(context)
        if (!pushId.isNullOrEmpty()) {
            savePushId(context, pushId)
            return pushId
        }
        return SharedPreferencesUtils.get(context, SharedPreferencesUtils.SpEnum.JPUSH_REGISTRATION_ID, "") as? String ?: ""
    }

    @JvmStatic
    fun isPushStop(context: Context, callback: (Boolean) -> Unit) {
        callback(JPushInterface.isPushStopped(context))
    }

    @JvmStatic
    fun stopPush(context: Context) {
        JPushInterface.stopPush(context)
    }

    @JvmStatic
    fun resumePush(context: Context) {
        JPushInterface.resumePush(context)
    }

    @JvmStatic
    fun clearBadge(context: Context) {
        JPushInterface.setBadgeNumber(context, 0)
    }
}
