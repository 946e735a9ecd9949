/*
 * Sends events through a separate ByteDance AppLog instance built in preInit. Auto start is off,
 * so preInit configures and initialises the instance, and the later init call starts it. The user
 * identity is seeded from App.uid. Until preInit runs, saasInstance is null and every method
 * quietly does nothing. Only trackEvent and the sign-in methods act; the page and global-property
 * methods are empty.
 */
package com.garlevel.fs_plus.common.util.track

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.bytedance.applog.AppLog
import com.bytedance.applog.IAppLogInstance
import com.bytedance.applog.InitConfig
import com.garlevel.baselib.utils.CommonUtils
import com.garlevel.fs_plus.app.App
import com.garlevel.tracker.ITrackHandler
import com.garlevel.utilcode.util.MLog
import org.json.JSONObject

class BytedanceSaasTrackHandler(private val applicationContext: Context) : ITrackHandler {
    companion object {
        private const val TAG = "BdSaasTrackHandler"
    }

    /**
     * Null until preInit; every use goes through a null check, so earlier calls are no-ops.
     */
    private var saasInstance: IAppLogInstance? = null

    override fun preInit() {
        val config =
            InitConfig(
                "YOUR_APP_ID",
                CommonUtils.getChannel(applicationContext)
            )
        config.setUriConfig(0)
        // With auto start off, the instance stays idle until init() calls start().
        config.setAutoStart(false)
        // Events are then recorded only when trackEvent is called explicitly.
        config.isAutoTrackEnabled = false
        config.setLogEnable(false)
        config.setLogger { s, _ -> Log.d("SaasInstanceLog----->:", s) }

        // newInstance creates an instance separate from AppLog's global one, so all calls go
        // through saasInstance.
        saasInstance = AppLog.newInstance()
        saasInstance?.setEncryptAndCompress(true)
        saasInstance?.init(
            applicationContext,
            config
        )

        // A non-empty uid becomes the user id, and a null or empty one clears it through signOut.
        if (!TextUtils.isEmpty(App.uid)) {
            signIn(App.uid)
        } else {
            signOut()
        }
        MLog.d(TAG, "preInit")
    }

    override fun init() {
        saasInstance?.start()
        MLog.d(TAG, "init")
    }

    override fun signIn(userId: String?) {
        saasInstance?.userUniqueID = userId
        MLog.d(TAG, "signIn, userId: $userId")
    }

    override fun signOut() {
        saasInstance?.userUniqueID = null
        MLog.d(TAG, "signOut")
    }

    override fun registerGlobalProperties(params: Map<String, Any?>?) {
        // no use currently.
    }

    override fun onPageStart(page: String?) {
        // no use currently.
    }

    override fun setPageProperty(page: String?, params: Map<String, Any?>?) {
        // no use currently.
    }

    override fun onPageEnd(page: String?) {
        // no use currently.
    }

    override fun trackEvent(eventId: String, page: String?, params: Map<String, Any?>?) {
        // The local copy lets the code below use the instance without further null checks.
        val saasInstance = this.saasInstance ?: return
        var json: JSONObject? = null
        try {
            // Each entry is copied into a JSONObject, so mapOf("a" to 1) is sent as {"a":1}. A
            // null or empty map sends the event with no properties.
            if (params != null && params.isNotEmpty()) {
                json = JSONObject()
                for (entry in params.entries) {
                    json.put(entry.key, entry.value)
                }
                saasInstance.onEventV3(eventId, json)
            } else {
                saasInstance.onEventV3(eventId)
            }
            MLog.d(TAG, "trackEvent, eventId: $eventId, json: $json")
        } catch (e: Exception) {
            MLog.e(TAG, "trackEvent, eventId: $eventId: message: ${e.message}")
        }
    }
}
