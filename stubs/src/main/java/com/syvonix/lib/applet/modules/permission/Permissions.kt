// Stand-in for the mini-program SDK's Android-permission helper. go() answers at once: onGranted when
// the app holds all the permissions, onDisallowByApplet when the applet page is not allowed to ask
// (it is finishing), else it asks the system and answers onGranted / onDenied from the result that
// FinAppHomeActivity passes back.
package com.syvonix.lib.applet.modules.permission

import android.app.Activity
import android.content.pm.PackageManager

fun Activity.askForPermissions(vararg permissions: String): PermissionRequest =
    PermissionRequest(this, arrayOf(*permissions))

class PermissionRequest(private val activity: Activity, private val permissions: Array<String>) {
    private var granted: (() -> Unit)? = null
    private var denied: (() -> Unit)? = null
    private var disallowed: (() -> Unit)? = null

    fun onGranted(action: () -> Unit) = apply { granted = action }
    fun onDenied(action: () -> Unit) = apply { denied = action }
    fun onDisallowByApplet(action: () -> Unit) = apply { disallowed = action }

    fun go() {
        if (permissions.all { activity.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }) {
            granted?.invoke()
            return
        }
        if (activity.isFinishing) {
            disallowed?.invoke()
            return
        }
        val code = nextCode++
        pending[code] = this
        activity.requestPermissions(permissions, code)
    }

    companion object {
        private var nextCode = 0x5A00
        private val pending = HashMap<Int, PermissionRequest>()

        /** Called by the applet page with the system's answer. */
        @JvmStatic
        fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
            val request = pending.remove(requestCode) ?: return
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                request.granted?.invoke()
            } else {
                request.denied?.invoke()
            }
        }
    }
}
