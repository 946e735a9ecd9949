/*
 * Builds a route-planning deep link from the destination coordinates and optional name, then opens
 * it with a view Intent limited to the PKG_NAME package. Latitude goes in dlat and longitude in
 * dlon, the reverse of the parameter order.
 */
package com.garlevel.fs_plus.moment.util.map

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * 路径规划 api [IMapApi] 高德实现
 */
class AMapApi : IMapApi {

    override fun routePlan(context: Context, destLng: Double, destLat: Double, destPoi: String?) {
        val uriBuilder = StringBuilder()
        uriBuilder.append("amapuri://route/plan/?")
        uriBuilder.append("dlat=$destLat&dlon=$destLng")
        // A null or empty name leaves the link with coordinates only.
        if (!destPoi.isNullOrEmpty()) {
            uriBuilder.append("&dname=$destPoi")
        }
        // dev=0使用火星坐标系、 t=0(驾车)=1(公交)=2(步行)=3(骑行)=4(火车)=5(长途客车)
        uriBuilder.append("&dev=0&t=0")
        val intent = Intent("android.intent.action.VIEW")
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // Because the package is pinned, startActivity throws ActivityNotFoundException if that
        // app is not installed.
        intent.setPackage(PKG_NAME)
        intent.data = Uri.parse(uriBuilder.toString())
        context.startActivity(intent)
    }

    companion object {
        const val PKG_NAME = "com.autonavi.minimap"
    }


}
