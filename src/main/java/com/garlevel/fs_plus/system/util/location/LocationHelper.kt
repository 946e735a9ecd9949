/*
 * Requests a single fresh location fix through the Tencent location SDK, with or without nearby
 * POIs, and hands the result to the caller as a LocationInfo. Both public entry points build a
 * TencentLocationRequest and pass it to the private getLocation, whose callback runs on the main
 * looper. On success it first writes the coordinates and region names into static fields on App,
 * then records the region for tracking, then notifies the listener. A null location or a non-zero
 * error goes straight to onLocationFailure and leaves the App fields unchanged.
 */
package com.garlevel.fs_plus.system.util.location

import android.content.Context
import android.os.Looper
import android.text.TextUtils
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.data.entity.LocationInfo
import com.garlevel.fs_plus.common.data.entity.SimplePoiInfo
import com.garlevel.fs_plus.common.util.track.AliQtTracker
import com.garlevel.fs_plus.utils.AutoLoginUtil
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import kotlin.jvm.JvmStatic

object LocationHelper {

    private const val TAG = "LocationHelper"

    private val DEBUG = false


    /**
     * 获取精准定位，根据经纬度返回POI信息
     */
    @JvmStatic
    fun getLocationPoi(context: Context, listener: OnLocationListener) {
        val request = TencentLocationRequest.create()
        // The POI level asks the SDK to fill poiList, which getLocation copies into SimplePoiInfo
        // entries.
        request.requestLevel = TencentLocationRequest.REQUEST_LEVEL_POI
        getLocation(context, request, listener)
    }

    /**
     * 获取不带POI信息的定位
     */
    @JvmStatic
    fun getLocation(context: Context, listener: OnLocationListener) {
        val request = TencentLocationRequest.create()
        // Default request level, so poiList may come back null; the LocationInfo then carries an
        // empty list.
        getLocation(context, request, listener)
    }

    private fun getLocation(
        context: Context,
        request: TencentLocationRequest,
        listener: OnLocationListener
    ) {
        val locationManager = TencentLocationManager.getInstance(context)
        // The main looper is passed as the last argument, so the callback and the listener both
        // run on the UI thread.
        locationManager.requestSingleFreshLocation(request, object : TencentLocationListener {
            override fun onLocationChanged(
                tencentLocation: TencentLocation?,
                error: Int,
                reason: String?
            ) {
                // Any non-zero error counts as a failure, even if a location object came back;
                // reason is ignored.
                if (tencentLocation == null || error != 0) {
                    listener.onLocationFailure()
                    return
                }
                App.Longitude = tencentLocation.longitude.toString()
                App.Latitude = tencentLocation.latitude.toString()
                App.province = tencentLocation.province
                App.region = tencentLocation.district
                App.City = tencentLocation.city
                val list = mutableListOf<SimplePoiInfo>()
                // A null poiList is skipped, leaving the list empty rather than null.
                tencentLocation.poiList?.let {
                    for (poiInfo in it) {
                        list.add(
                            SimplePoiInfo(
                                poiInfo.uid,
                                poiInfo.name,
                                poiInfo.address,
                                poiInfo.latitude,
                                poiInfo.longitude
                            )
                        )
                    }
                }
                // Latitude comes before longitude here, the reverse of the App assignments above,
                // and the same address is passed for three fields.
                var locationInfo =
                    LocationInfo(
                        tencentLocation.latitude.toString(),
                        tencentLocation.longitude.toString(),
                        tencentLocation.address,
                        tencentLocation.address,
                        tencentLocation.address,
                        tencentLocation.district,
                        tencentLocation.city,
                        tencentLocation.cityCode,
                        list
                    )
                //记录用户属性定位信息
                trackUserLocation(App.province, App.City, App.region)

                // Called after the App fields and the tracking update, so the listener can already
                // read the new App values.
                listener.onLocationSuccess(locationInfo)
            }

            // Status updates from the SDK are ignored.
            override fun onStatusUpdate(name: String?, status: Int, desc: String?) {

            }
        }, Looper.getMainLooper())
    }


    /**
     * 跟踪用户信息
     */
    fun trackUserLocation(province: String?, city: String?, district: String?) {

        // User info with the region is reported only when a non-empty token is present;
        // AutoLoginUtil.updateLocation below runs in every case.
        if (!TextUtils.isEmpty(App.getToken())) {
            AliQtTracker.trackUserInfo(
                "注册用户", App.getUserName(), App.getBirth(), App.getSex(), 0,
                province, city,
                district, "0", "0", "0", 0, 0, 0
            )
        }
        AutoLoginUtil.updateLocation()
    }

    /**
     * Each onLocationChanged call in getLocation ends in exactly one of these two methods.
     */
    interface OnLocationListener {
        /**
         * getLocation never passes null here, despite the nullable type.
         */
        fun onLocationSuccess(location: LocationInfo?)

        fun onLocationFailure()
    }

}
