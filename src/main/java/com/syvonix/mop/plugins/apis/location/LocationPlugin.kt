/*
 * Serves the applet's getLocation call. It first asks the scope manager for scope.userLocation and
 * reports the decision back. Only when the scope is allowed does it check the network, reduce the
 * requested coordinate type to one of two values, and ask a lazily created LocationManager for a
 * fix. That manager is kept across calls and released in onDestroy. Results reach the caller
 * through a LocationFetchCallback.
 */
package com.syvonix.mop.plugins.apis.location

import android.content.Context
import com.syvonix.lib.applet.api.AppletApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.authDeny
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.sdk.location.CoordType
import com.syvonix.mop.plugins.common.NetworkChecker
import com.syvonix.mop.plugins.modules.location.LocationManager
import org.json.JSONObject
import java.util.Locale

class LocationPlugin(context: Context) : AppletApi(context) {

    private var locationManager: LocationManager? = null

    override fun apis(): Array<String> = arrayOf("getLocation")

    override fun invoke(appId: String, event: String, param: JSONObject, callback: ICallback) {
        FLog.d(TAG, "invoke(event=$event, params=$param)")
        val appletScopeManager = AppletScopeManager(context, appId)
        val scopeRequest = ScopeRequest().apply { addScope("scope.userLocation") }
        appletScopeManager.requestScope(scopeRequest) { isAllow ->
            if (isAllow) {
                appletScopeManager.authResultCallback("scope.userLocation", true)
                fetchLocation(event, param, callback)
            } else {
                appletScopeManager.authResultCallback("scope.userLocation", false)
                callback.authDeny(event)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        locationManager?.release()
    }

    private fun fetchLocation(apiName: String, param: JSONObject, callback: ICallback) {
        if (!NetworkChecker.isAvailable(context)) {
            callback.onFail(apiFail(apiName, "ERROR_NETWORK"))
            return
        }

        val typeStr = param.optString("type", "wgs84")
        // Any type other than gcj02 becomes wgs84, so valueOf only ever gets one of two names;
        // e.g. "bd09" is treated as wgs84.
        val type = if (typeStr == "gcj02") typeStr else "wgs84"
        val coordType = CoordType.valueOf(type.toUpperCase(Locale.getDefault()))

        val isHighAccuracy = param.optBoolean("isHighAccuracy")

        // Created on first use and reused after that; the cast requires the plugin's context to be
        // a FinAppHomeActivity.
        if (locationManager == null) {
            locationManager = LocationManager(context as FinAppHomeActivity)
        }
        locationManager!!.fetch(
            isHighAccuracy,
            coordType,
            LocationFetchCallback(callback, apiName),
        )
    }

    /**
     * This overload without appId does nothing, so requests are handled only by the appId overload
     * above.
     */
    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
    }

    companion object {
        private const val TAG = "LocationPlugin"
    }
}
