// Stand-in for the mini-program SDK's applet page. It cannot run the applet itself (there is no applet
// runtime): it shows the host's loading page with the applet's title and icon, makes the host's API
// classes with itself as context (callApi sends a call to the one that lists it), draws the host's
// native views (insertNativeView, operateNativeView), offers the host's more menu and the close
// button, and tells the host's lifecycle callback. It keeps which plugins are using the recorder.
package com.syvonix.lib.applet.main

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.syvonix.lib.applet.api.AppletApi
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.interfaces.INativeView
import com.syvonix.lib.applet.modules.appletloadinglayout.IFinAppletLoadingPage
import com.syvonix.lib.applet.modules.permission.PermissionRequest
import com.syvonix.lib.applet.page.view.moremenu.MoreMenuItem
import com.syvonix.lib.applet.sdk.api.IAppletHandler
import org.json.JSONObject

open class FinAppHomeActivity : Activity() {
    val appId: String
        get() = intent?.getStringExtra(EXTRA_APP_ID) ?: ""

    lateinit var mAppConfig: AppConfig

    private val apis = mutableListOf<AppletApi>()
    private val nativeViews = LinkedHashMap<String, Pair<INativeView, View>>()
    private val recordUsers = HashSet<Int>()
    private lateinit var pageContainer: FrameLayout

    var loadingPage: IFinAppletLoadingPage? = null
        private set

    val isUsingRecord: Boolean
        get() = recordUsers.isNotEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAppConfig = AppConfig(appId, FinAppClient.config?.userId ?: "")
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val bar = LinearLayout(this)
        bar.addView(Button(this).apply { text = "···"; setOnClickListener { onMoreButtonClicked() } })
        bar.addView(Button(this).apply { text = "×"; setOnClickListener { onCloseButtonClicked() } })
        root.addView(bar)
        pageContainer = FrameLayout(this)
        root.addView(pageContainer, LinearLayout.LayoutParams(-1, -1))
        setContentView(root)
        FinAppClient.appletLifecycleCallback?.onCreate(appId)

        loadingPage = FinAppClient.loadingPageClass?.getConstructor(android.content.Context::class.java)?.newInstance(this)
        loadingPage?.let {
            pageContainer.addView(it, FrameLayout.LayoutParams(-1, -1))
            it.showLoading()
            it.onUpdate(intent.getStringExtra(EXTRA_TITLE) ?: "", intent.getStringExtra(EXTRA_AVATAR) ?: "")
        }
        for (clazz in FinAppClient.appletApiClasses) {
            val api = clazz.getConstructor(android.content.Context::class.java).newInstance(this)
            apis.add(api)
            api.onCreate()
        }
        FinAppClient.appletLifecycleCallback?.onInitComplete(appId)
    }

    /** Sends an applet API call to the host API that answers it; false if none does. */
    fun callApi(event: String, params: JSONObject, callback: ICallback): Boolean {
        val api = apis.firstOrNull { event in it.apis() } ?: return false
        api.invoke(appId, event, params, callback)
        return true
    }

    /** Draws a native component of the page; null when the host has no class for the type. */
    fun insertNativeView(type: String, viewId: String, params: JSONObject, callback: INativeView.ICallback): View? {
        val nativeView = FinAppClient.nativeViewManager.create(type) ?: return null
        val view = nativeView.onCreateView(this, viewId, params, callback)
        nativeViews.put(viewId, nativeView to view)?.let { removeOld(it) }
        pageContainer.addView(view, FrameLayout.LayoutParams(-1, -2))
        return view
    }

    fun updateNativeView(viewId: String, params: JSONObject, callback: INativeView.ICallback) {
        nativeViews[viewId]?.first?.onUpdateView(params, callback)
    }

    fun operateNativeView(viewId: String, type: String, data: JSONObject, callback: INativeView.ICallback) {
        val nativeView = nativeViews[viewId]?.first
        if (nativeView == null) {
            callback.onFail(hashMapOf<String, Any>("errMsg" to "operate:fail no view $viewId"))
        } else {
            nativeView.onOperate(type, data, callback)
        }
    }

    fun removeNativeView(viewId: String) {
        nativeViews.remove(viewId)?.let { removeOld(it) }
    }

    private fun removeOld(old: Pair<INativeView, View>) {
        old.first.onDestroyView()
        pageContainer.removeView(old.second)
    }

    fun notifyUsingRecord(id: Int) {
        recordUsers.add(id)
    }

    fun cancelUsing(id: Int) {
        recordUsers.remove(id)
    }

    /** The "more" button: the host may refuse the menu; otherwise its items are offered. */
    fun onMoreButtonClicked() {
        val allowed = FinAppClient.appletProcessHandler?.onNavigationBarMoreButtonClicked(this, appId) ?: true
        val handler = FinAppClient.appletHandler ?: return
        if (!allowed) return
        val items: List<MoreMenuItem> = handler.getRegisteredMoreMenuItems(appId) ?: return
        if (items.isEmpty()) return
        AlertDialog.Builder(this)
            .setItems(items.map { it.title }.toTypedArray()) { _, which ->
                onMoreMenuItemClicked(items[which].id, object : IAppletHandler.IAppletCallback {
                    override fun onSuccess(result: JSONObject?) {}
                    override fun onFailure() {}
                })
            }
            .show()
    }

    /** A more-menu item was chosen: the host gets it with the applet's share info. */
    fun onMoreMenuItemClicked(menuItemId: String, callback: IAppletHandler.IAppletCallback) {
        FinAppClient.appletHandler?.onRegisteredMoreMenuItemClicked(
            appId, intent.getStringExtra(EXTRA_PATH) ?: "", menuItemId,
            intent.getStringExtra(EXTRA_SHARE_INFO), null, callback
        )
    }

    fun onCloseButtonClicked() {
        FinAppClient.appletHandler?.onNavigationBarCloseButtonClicked(appId)
        finish()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionRequest.onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onStart() {
        super.onStart()
        FinAppClient.appletLifecycleCallback?.onStart(appId)
    }

    override fun onResume() {
        super.onResume()
        FinAppClient.appletLifecycleCallback?.onResume(appId)
    }

    override fun onPause() {
        super.onPause()
        FinAppClient.appletLifecycleCallback?.onPause(appId)
    }

    override fun onStop() {
        super.onStop()
        FinAppClient.appletLifecycleCallback?.onStop(appId)
    }

    override fun onDestroy() {
        nativeViews.values.toList().forEach { removeOld(it) }
        nativeViews.clear()
        apis.forEach { it.onDestroy() }
        apis.clear()
        FinAppClient.appletLifecycleCallback?.onDestroy(appId)
        super.onDestroy()
    }

    companion object {
        const val EXTRA_APP_ID = "appId"
        const val EXTRA_TITLE = "title"
        const val EXTRA_AVATAR = "avatarUrl"
        const val EXTRA_PATH = "path"
        const val EXTRA_SHARE_INFO = "shareInfo"
    }
}
