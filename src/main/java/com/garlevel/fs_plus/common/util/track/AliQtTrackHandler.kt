/*
 * Forwards each tracking call from the ITrackHandler interface to QtTrackAgent, handing it the
 * application context where the agent takes one. Every forwarding method wraps its call in
 * try/catch. Success is logged with MLog.d and failure with MLog.e, so an exception thrown by the
 * analytics agent never reaches the caller. The only state the handler keeps is the application
 * context.
 */
package com.garlevel.fs_plus.common.util.track

import android.content.Context
import com.garlevel.tracker.ITrackHandler
import com.garlevel.utilcode.util.MLog
import com.quick.qt.analytics.QtTrackAgent

class AliQtTrackHandler(paramsContext: Context) : ITrackHandler {
    /**
     * Keeping the application context, not the passed Context, avoids holding an Activity beyond
     * its lifecycle.
     */
    private val applicationContext = paramsContext.applicationContext

    companion object {
        private const val TAG = "AliQtTrackHandler"

        // Global properties every event carries (AliQtTracker.registerGlobalProperties).
        const val KEY_APP_VERSION = "app_version"
        const val KEY_APP_VERSION_CODE = "app_version_code"
        const val KEY_SOURCE_OF_FLOW = "source_of_flow"
        const val KEY_CURRENT_CHANNEL_NAME = "current_channel_name"
    }

    /**
     * Both preInit and init are empty, so this handler needs no setup step of its own.
     */
    override fun preInit() {
    }

    override fun init() {
    }

    /**
     * userId goes to the agent as given, null included.
     */
    override fun signIn(userId: String?) {
        try {
            QtTrackAgent.onProfileSignIn(userId)
            MLog.d(TAG, "signIn, userId: $userId")
        } catch (e: Exception) {
            MLog.e(TAG, "signIn, userId: $userId, message: ${e.message}")
        }
    }

    override fun signOut() {
        try {
            QtTrackAgent.onProfileSignOff()
            MLog.d(TAG, "signOut")
        } catch (e: Exception) {
            MLog.e(TAG, "signOut, message: ${e.message}")
        }
    }

    /**
     * A null or empty map returns before reaching the agent, so emptyMap() produces neither a call
     * nor a log line.
     */
    override fun registerGlobalProperties(params: Map<String, Any?>?) {
        if (params == null || params.isEmpty()) {
            return
        }
        try {
            QtTrackAgent.registerGlobalProperties(applicationContext, params)
            MLog.d(TAG, "registerGlobalProperties, params: $params")
        } catch (e: Exception) {
            MLog.e(TAG, "registerGlobalProperties, params: $params, message: ${e.message}")
        }
    }

    override fun onPageStart(page: String?) {
        try {
            QtTrackAgent.onPageStart(page)
            MLog.d(TAG, "onPageStart, page: $page")
        } catch (e: Exception) {
            MLog.e(TAG, "onPageStart, page: $page, message: ${e.message}")
        }
    }

    /**
     * Unlike registerGlobalProperties, a null or empty params map is passed through unchanged.
     */
    override fun setPageProperty(page: String?, params: Map<String, Any?>?) {
        try {
            QtTrackAgent.setPageProperty(applicationContext, page, params)
            MLog.d(TAG, "setPageProperty, page: $page, params: $params")
        } catch (e: Exception) {
            MLog.e(TAG, "setPageProperty, page: $page, params: $params, message: ${e.message}")
        }
    }

    override fun onPageEnd(page: String?) {
        try {
            QtTrackAgent.onPageEnd(page)
            MLog.d(TAG, "onPageEnd, page: $page")
        } catch (e: Exception) {
            MLog.e(TAG, "onPageEnd, page: $page, message: ${e.message}")
        }
    }

    /**
     * The agent takes params before page, so the argument order differs from this method's
     * signature.
     */
    override fun trackEvent(eventId: String, page: String?, params: Map<String, Any?>?) {
        try {
            QtTrackAgent.onEventObject(applicationContext, eventId, params, page)
            MLog.d(TAG, "trackEvent, eventId: $eventId, page: $page, params: $params")
        } catch (e: Exception) {
            MLog.e(TAG, "trackEvent, eventId: $eventId, page: $page, params: $params, message: ${e.message}")
        }
    }
}
