/*
 * Keeps the manual-location flag in SharedPreferences, fronted by an in-memory cache that is
 * filled only by updateManualLocation.
 */
package com.garlevel.fs_plus.moment.data

import android.content.Context

import com.garlevel.fs_plus.common.data.UserSp

/**
 * 市民动态用户配置数据
 */
object MomentUserConfig {

    private const val SP_KEY_MANUAL_LOCATION = "manualLocation"

    // 手动定位
    private var manualLocation: Boolean? = null

    @JvmStatic
    fun isManualLocation(context: Context): Boolean {
        // This read does not fill the cache, so until an update happens, every call goes back to
        // SharedPreferences and defaults to false.
        return manualLocation ?: UserSp.getInstance().getUserConfigSp(context)
            .getBoolean(SP_KEY_MANUAL_LOCATION, false)
    }

    @JvmStatic
    fun updateManualLocation(context: Context, enable: Boolean) {
        manualLocation = enable
        // apply() writes asynchronously, but the cache set just above already returns the new
        // value at once.
        UserSp.getInstance().getUserConfigSp(context).edit()
            .putBoolean(SP_KEY_MANUAL_LOCATION, enable).apply()
    }

    @JvmStatic
    fun clear() {
        // Only the cache is reset, so the stored value still applies on the next read.
        manualLocation = null
    }
}
