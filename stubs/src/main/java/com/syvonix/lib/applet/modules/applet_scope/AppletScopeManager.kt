// Stand-in for the mini-program SDK's scope manager: the user's per-applet answers to "may this applet
// use X" (scope.userLocation, scope.record, ...), kept in SharedPreferences. A request whose scopes all
// have an answer is answered from them; otherwise the user is asked in a dialog on the applet page (no
// page: refused). authResultCallback stores an answer and tells the applet's scope listeners.
package com.syvonix.lib.applet.modules.applet_scope

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import com.syvonix.lib.applet.modules.applet_scope.bean.AppletScopeBean

class AppletScopeManager(context: Context, private val appId: String) {
    private val context: Context = context
    private val prefs = context.getSharedPreferences("applet_scope_$appId", Context.MODE_PRIVATE)
    private var listener: AppletScopeListener? = null

    interface AppletScopeListener {
        fun onScopeChanged(scopeBean: AppletScopeBean)
    }

    /** The stored answer for a scope: true allowed, false refused, null not asked yet. */
    fun isAllowed(scope: String): Boolean? = if (prefs.contains(scope)) prefs.getBoolean(scope, false) else null

    fun requestScope(request: ScopeRequest, callback: (Boolean) -> Unit) {
        val scopes = request.requestScopeList.map { it.scope }
        val answers = scopes.map { isAllowed(it) }
        if (answers.any { it == false }) {
            callback(false)
            return
        }
        if (answers.all { it == true }) {
            callback(true)
            return
        }
        val activity = context as? Activity
        if (activity == null || activity.isFinishing) {
            callback(false)
            return
        }
        var answered = false
        AlertDialog.Builder(activity)
            .setTitle("Allow")
            .setMessage(scopes.joinToString("\n"))
            .setPositiveButton("Allow") { _, _ -> answered = true; callback(true) }
            .setNegativeButton("Deny") { _, _ -> answered = true; callback(false) }
            .setOnDismissListener { if (!answered) callback(false) }
            .show()
    }

    fun authResultCallback(scope: String, allowed: Boolean) {
        val changed = isAllowed(scope) != allowed
        prefs.edit().putBoolean(scope, allowed).apply()
        if (changed) {
            val bean = AppletScopeBean(scope, !allowed)
            LISTENERS[appId]?.toList()?.forEach { it.onScopeChanged(bean) }
        }
    }

    fun registerScopeChange(listener: AppletScopeListener) {
        unregisterScopeChange()
        this.listener = listener
        LISTENERS.getOrPut(appId) { mutableListOf() }.add(listener)
    }

    fun unregisterScopeChange() {
        listener?.let { LISTENERS[appId]?.remove(it) }
        listener = null
    }

    private companion object {
        val LISTENERS = HashMap<String, MutableList<AppletScopeListener>>()
    }
}
