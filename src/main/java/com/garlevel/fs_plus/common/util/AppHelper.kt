package com.garlevel.fs_plus.common.util

import android.app.Activity
import android.content.Intent
import com.garlevel.fs_plus.utils.ClickUtils

object AppHelper {

    /**
     * An app first opened from the installer starts the launcher screen again when the icon is
     * tapped later, on top of the running task; that second launcher screen finishes itself.
     * Returns whether it did.
     */
    @JvmStatic
    fun fixMultiLaunchOpenFromInstaller(activity: Activity): Boolean {
        if (activity.isTaskRoot) {
            return false
        }
        val intent = activity.intent ?: return false
        if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intent.action) {
            activity.finish()
            return true
        }
        return false
    }

    /**
     * A job needed a signed-in member and there is none: the login screen opens.
     */
    @JvmStatic
    fun onUserNoLogin(activity: Activity) {
        ClickUtils.openLogin(activity)
    }
}
