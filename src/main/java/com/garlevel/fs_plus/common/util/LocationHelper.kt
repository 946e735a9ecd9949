/*
 * Fetches one device location through the app's LocationService and passes it to a caller's
 * OnLocationListener. Each getLocation call swaps out any earlier pending listener, registers a
 * new one, and either requests a fix or starts the service. On a usable fix the listener copies
 * coordinates and region names into App's global fields and builds a LocationInfo with nearby
 * POIs. After any result, stopService unregisters the listener and stops the service. bdListener
 * is the state the two methods share, so only the latest caller is answered.
 */
package com.garlevel.fs_plus.common.util

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.data.entity.LocationInfo
import com.garlevel.fs_plus.common.data.entity.SimplePoiInfo
import com.garlevel.fs_plus.utils.LocationService

object LocationHelper {
    private const val DEBUG = false
    private const val TAG = "LocationHelper"

    /**
     * Read once, when the object is first used. If it is null, both methods return at once, and
     * getLocation never calls the caller back.
     */
    private val service: LocationService? = App.getLocationService()

    /**
     * Listener registered by the latest getLocation, kept so that a later call or stopService can
     * unregister it. It is null when nothing is pending.
     */
    var bdListener: BDAbstractLocationListener? = null

    @JvmStatic
    fun getLocation(listener: OnLocationListener) {
        if (service == null) {
            return
        }
        val locationListener: BDAbstractLocationListener? = object : BDAbstractLocationListener() {
            override fun onReceiveLocation(location: BDLocation?) {
                if (location == null) {
                    listener.onLocationFailure()
                    stopService()
                    return
                }
                // Only GPS, network and offline fixes count as success; every other locType
                // reports failure.
                if (location.locType == BDLocation.TypeGpsLocation // GPS定位
                    || location.locType == BDLocation.TypeNetWorkLocation // 网络定位
                    || location.locType == BDLocation.TypeOffLineLocation // 离线定位
                ) {
                    App.Longitude = location.longitude.toString()
                    App.Latitude = location.latitude.toString()
                    App.province = location.province.toString()
                    App.region = location.district.toString()
                    App.City = location.city.toString()
                    val list = ArrayList<SimplePoiInfo>()
                    location.poiList?.forEach {
                        list.add(
                            SimplePoiInfo(
                                uid = null, latitude = location.latitude, longitude = location.longitude,
                                name = it.name,
                                address = it.addr
                            )
                        )
                    }

                    // address falls back to addrStr when there is no poiRegion.
                    val info = LocationInfo(
                        latitude = location.latitude.toString(),
                        longitude = location.longitude.toString(),
                        address = location.poiRegion?.name ?: location.addrStr,
                        addressDetail = location.addrStr,
                        poiRegionName = location.poiRegion?.name,
                        district = location.district,
                        city = location.city,
                        cityCode = location.cityCode,
                        poiList = list
                    )
                    listener.onLocationSuccess(info)
                } else {
                    listener.onLocationFailure()
                }
                // Runs after both success and failure, so each request is one-shot and the service
                // is stopped again.
                stopService()
            }

        }
        // Drops the previous caller's listener first, so an earlier getLocation that has not been
        // answered gets no callback at all.
        bdListener?.let { service.unregisterListener(it) }
        bdListener = locationListener
        service.registerListener(locationListener)
        // A running service is asked for a new fix; otherwise it is started.
        if (service.isStart) {
            service.requestLocation()
        } else {
            service.start()
        }
    }

    @JvmStatic
    fun stopService() {
        if (service == null) {
            return
        }
        service.unregisterListener(bdListener)
        service.stop()
        bdListener = null
    }

    interface OnLocationListener {
        fun onLocationFailure()
        fun onLocationSuccess(location: LocationInfo)
    }
}
