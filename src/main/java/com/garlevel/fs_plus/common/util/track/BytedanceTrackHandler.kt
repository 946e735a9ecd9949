/*
 * Implements ITrackHandler by forwarding only trackEvent to AppLog, while every lifecycle, page
 * and property callback is empty. A null or empty map sends the bare event, and otherwise each
 * entry is copied into a JSONObject first.
 */
package com.garlevel.fs_plus.common.util.track

import com.bytedance.applog.AppLog
import com.garlevel.tracker.ITrackHandler
import com.garlevel.utilcode.util.MLog
import org.json.JSONObject

class BytedanceTrackHandler : ITrackHandler {

    companion object {
        private const val TAG = "BytedanceTrackHandler"
    }

    override fun init() {

    }

    override fun preInit() {

    }

    override fun signIn(userId: String?) {

    }

    override fun signOut() {

    }

    override fun onPageStart(page: String?) {

    }

    override fun onPageEnd(page: String?) {

    }

    override fun setPageProperty(page: String?, params: Map<String, Any?>?) {

    }

    override fun registerGlobalProperties(params: Map<String, Any?>?) {

    }

    override fun trackEvent(eventId: String, page: String?, params: Map<String, Any?>?) {
        // json is declared outside the try so the debug log can print it after either branch, and
        // null there means no payload was sent.
        var json: JSONObject? = null
        try {
            if (params.isNullOrEmpty()) {
                AppLog.onEventV3(eventId)
            } else {
                json = JSONObject()
                params.forEach { (key, value) ->
                    json.put(key, value)
                }
                AppLog.onEventV3(eventId, json)
            }
            MLog.d(TAG, "trackEvent, eventId: $eventId, json: $json")
        } catch (e: Exception) {
            MLog.e(TAG, "trackEvent, eventId: $eventId" + ": message: " + e.message)
        }
    }
}
