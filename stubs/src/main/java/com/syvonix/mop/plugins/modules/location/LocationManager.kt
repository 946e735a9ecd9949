// Stand-in for the mini-program plugin library's location fetcher, done with Android's
// LocationManager: it asks for the location permission on the applet page if needed, then answers
// with the last known fix of the GPS (high accuracy) or network provider, falling back to the other,
// converted to GCJ-02 when that is asked for. No fix: onLocationFailure.
package com.syvonix.mop.plugins.modules.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.permission.askForPermissions
import com.syvonix.lib.applet.sdk.location.CoordType
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import android.location.LocationManager as SystemLocationManager

class LocationManager(private val activity: FinAppHomeActivity) {
    private var released = false

    fun fetch(isHighAccuracy: Boolean, coordType: CoordType, callback: LocationCallback) {
        activity.askForPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .onGranted { deliver(isHighAccuracy, coordType, callback) }
            .onDenied { callback.onLocationFailure("permission denied") }
            .onDisallowByApplet { callback.onLocationFailure("permission not allowed") }
            .go()
    }

    fun release() {
        released = true
    }

    @SuppressLint("MissingPermission")
    private fun deliver(isHighAccuracy: Boolean, coordType: CoordType, callback: LocationCallback) {
        if (released) return
        val lm = activity.getSystemService(Context.LOCATION_SERVICE) as SystemLocationManager
        val providers = if (isHighAccuracy) {
            listOf(SystemLocationManager.GPS_PROVIDER, SystemLocationManager.NETWORK_PROVIDER)
        } else {
            listOf(SystemLocationManager.NETWORK_PROVIDER, SystemLocationManager.GPS_PROVIDER)
        }
        val fix = providers.firstNotNullOfOrNull { p -> runCatching { lm.getLastKnownLocation(p) }.getOrNull() }
        if (fix == null) {
            callback.onLocationFailure("location unavailable")
            return
        }
        val result = Location(fix)
        if (coordType == CoordType.GCJ02) {
            val (lat, lng) = wgs84ToGcj02(fix.latitude, fix.longitude)
            result.latitude = lat
            result.longitude = lng
        }
        callback.onLocationResult(result)
    }

    private companion object {
        const val A = 6378245.0
        const val EE = 0.00669342162296594323

        fun outOfChina(lat: Double, lng: Double) = lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271

        fun wgs84ToGcj02(lat: Double, lng: Double): Pair<Double, Double> {
            if (outOfChina(lat, lng)) return lat to lng
            var dLat = transformLat(lng - 105.0, lat - 35.0)
            var dLng = transformLng(lng - 105.0, lat - 35.0)
            val radLat = lat / 180.0 * PI
            var magic = sin(radLat)
            magic = 1 - EE * magic * magic
            val sqrtMagic = sqrt(magic)
            dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * PI)
            dLng = (dLng * 180.0) / (A / sqrtMagic * cos(radLat) * PI)
            return (lat + dLat) to (lng + dLng)
        }

        fun transformLat(x: Double, y: Double): Double {
            var ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x))
            ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
            ret += (20.0 * sin(y * PI) + 40.0 * sin(y / 3.0 * PI)) * 2.0 / 3.0
            ret += (160.0 * sin(y / 12.0 * PI) + 320 * sin(y * PI / 30.0)) * 2.0 / 3.0
            return ret
        }

        fun transformLng(x: Double, y: Double): Double {
            var ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x))
            ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
            ret += (20.0 * sin(x * PI) + 40.0 * sin(x / 3.0 * PI)) * 2.0 / 3.0
            ret += (150.0 * sin(x / 12.0 * PI) + 300.0 * sin(x / 30.0 * PI)) * 2.0 / 3.0
            return ret
        }
    }
}
