package com.syvonix.mop.plugins.apis.location

import android.location.Location
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.mop.plugins.modules.location.LocationCallback
import org.json.JSONObject

/**
 * Turns a location fix into the getLocation result the applet expects, or a failure of the named
 * API. Speed, altitude and accuracies the fix lacks are reported as 0.
 */
class LocationFetchCallback(
    private val callback: ICallback,
    private val apiName: String,
) : LocationCallback {

    override fun onLocationResult(location: Location) {
        val result = JSONObject()
            .put("latitude", location.latitude)
            .put("longitude", location.longitude)
            .put("speed", if (location.hasSpeed()) location.speed.toDouble() else 0.0)
            .put("accuracy", if (location.hasAccuracy()) location.accuracy.toDouble() else 0.0)
            .put("altitude", if (location.hasAltitude()) location.altitude else 0.0)
            .put("verticalAccuracy", if (location.hasVerticalAccuracy()) location.verticalAccuracyMeters.toDouble() else 0.0)
            .put("horizontalAccuracy", if (location.hasAccuracy()) location.accuracy.toDouble() else 0.0)
        callback.onSuccess(result)
    }

    override fun onLocationFailure(msg: String) {
        callback.onFail(apiFail(apiName, msg))
    }
}
