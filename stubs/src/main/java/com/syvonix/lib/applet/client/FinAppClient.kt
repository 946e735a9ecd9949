// Stand-in for the mini-program SDK's client. There is no applet store or runtime: init keeps the
// options (it needs an app key and an API server), the host's handlers and API classes are kept, and
// startApplet keeps each request (startedRequests) and opens the applet page (FinAppHomeActivity),
// which shows the host's loading page, makes the host's APIs and native views and tells the host's
// lifecycle callback.
package com.syvonix.lib.applet.client

import android.app.Application
import android.content.Context
import android.content.Intent
import com.syvonix.lib.applet.api.AppletApi
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.appletloadinglayout.IFinAppletLoadingPage
import com.syvonix.lib.applet.sdk.api.IAppletHandler
import com.syvonix.lib.applet.sdk.api.IAppletLifecycleCallback
import com.syvonix.lib.applet.sdk.api.IAppletProcessHandler
import java.util.Collections

object FinAppClient {
    @JvmStatic
    val nativeViewManager = NativeViewManager()

    @JvmStatic
    var config: FinAppConfig? = null
        private set

    @JvmStatic
    var appletHandler: IAppletHandler? = null

    @JvmStatic
    var appletLifecycleCallback: IAppletLifecycleCallback? = null

    @JvmStatic
    var appletProcessHandler: IAppletProcessHandler? = null

    @JvmStatic
    var loadingPageClass: Class<out IFinAppletLoadingPage>? = null

    private val apiClasses = Collections.synchronizedList(mutableListOf<Class<out AppletApi>>())
    private val requests = Collections.synchronizedList(mutableListOf<StartAppletRequest>())

    @JvmStatic
    val isInitialized: Boolean
        get() = config != null

    /** Keeps the options; false (and not initialised) without an app key or API server. */
    @JvmStatic
    fun init(application: Application, config: FinAppConfig): Boolean {
        if (config.appKey.isEmpty() || config.apiServer.isEmpty()) return false
        this.config = config
        return true
    }

    @JvmStatic
    fun registerAppletApi(apiClass: Class<out AppletApi>) {
        if (!apiClasses.contains(apiClass)) apiClasses.add(apiClass)
    }

    @JvmStatic
    val appletApiClasses: List<Class<out AppletApi>>
        get() = synchronized(apiClasses) { apiClasses.toList() }

    /** Every request accepted so far, oldest first. */
    @JvmStatic
    val startedRequests: List<StartAppletRequest>
        get() = synchronized(requests) { requests.toList() }

    /** Opens an applet page; false (nothing opened) before init or without an applet id. */
    @JvmStatic
    fun startApplet(context: Context, request: StartAppletRequest): Boolean {
        if (!isInitialized || request.appId.isEmpty()) return false
        requests.add(request)
        val intent = Intent(context, FinAppHomeActivity::class.java)
            .putExtra(FinAppHomeActivity.EXTRA_APP_ID, request.appId)
            .putExtra(FinAppHomeActivity.EXTRA_TITLE, request.title)
            .putExtra(FinAppHomeActivity.EXTRA_AVATAR, request.avatarUrl)
            .putExtra(FinAppHomeActivity.EXTRA_PATH, request.path)
            .putExtra(FinAppHomeActivity.EXTRA_SHARE_INFO, request.shareInfo)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return true
    }
}
