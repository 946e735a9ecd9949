/*
 * Builds a driving-route deep link from the current location to the destination and starts it with
 * an Intent carrying only the URI, so the app that claims the scheme handles it.
 */
package com.garlevel.fs_plus.moment.util.map

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * 路径规划 api [IMapApi] 腾讯实现
 */
class TencentMapApi : IMapApi {

    override fun routePlan(context: Context, destLng: Double, destLat: Double, destPoi: String?) {
        val uriBuilder = StringBuilder()
        uriBuilder.append("qqmap://map/routeplan?")
        uriBuilder.append("type=drive&fromcoord=CurrentLocation")
        // Latitude comes first, e.g. lat 22.5 and lng 114.0 give tocoord=22.5,114.0.
        uriBuilder.append("&tocoord=$destLat,$destLng")
        if (!destPoi.isNullOrEmpty()) {
            uriBuilder.append("&to=$destPoi")
        }

        // 跳转
        val intent = Intent()
        intent.data = Uri.parse(uriBuilder.toString())
        context.startActivity(intent)
    }

    companion object {
        const val PKG_NAME = "com.tencent.map"
    }
}
