// Stand-in for the mini-program SDK's per-applet settings: where the applet's files live.
package com.syvonix.lib.applet.main

import android.content.Context
import java.io.File

class AppConfig(val appId: String, private val userId: String) {
    /** The applet's temporary folder for the signed-in user (not created here). */
    fun getMiniAppTempPathWithUserId(context: Context): String {
        val user = userId.ifEmpty { "guest" }
        return File(context.filesDir, "applets/$appId/$user/temp").absolutePath
    }
}
