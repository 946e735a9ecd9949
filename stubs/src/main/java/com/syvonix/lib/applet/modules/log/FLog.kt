// Stand-in for the mini-program SDK's logger.
package com.syvonix.lib.applet.modules.log

import android.util.Log

object FLog {
    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
