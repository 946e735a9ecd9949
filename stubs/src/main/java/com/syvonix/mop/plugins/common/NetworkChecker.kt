// Stand-in for the mini-program plugin library's network check, done with ConnectivityManager.
package com.syvonix.mop.plugins.common

import android.content.Context
import android.net.ConnectivityManager

object NetworkChecker {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isAvailable(context: Context): Boolean {
        val cm = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return cm?.activeNetworkInfo?.isConnected == true
    }
}
