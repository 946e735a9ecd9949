/*
 * Builds a direction deep link to the destination and starts it with an Intent that has only its
 * data set, so the handler is picked by URI scheme. The coordinates are declared as gcj02.
 */
package com.garlevel.fs_plus.moment.util.map

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * 路径规划 api [IMapApi] 百度实现
 */
class BaiduMapApi : IMapApi {

    override fun routePlan(context: Context, destLng: Double, destLat: Double, destPoi: String?) {
        val uriBuilder = StringBuilder()
        uriBuilder.append("baidumap://map/direction?")
        // Without a name the destination is plain "lat,lng"; with one it takes the latlng form,
        // e.g. 31.2, 121.4 and "Park" give latlng:31.2,121.4|name:Park.
        if (destPoi.isNullOrEmpty()) {
            uriBuilder.append("destination=$destLat,$destLng")
        } else {
            uriBuilder.append("destination=latlng:$destLat,$destLng|name:$destPoi")
        }
        uriBuilder.append("&coord_type=gcj02")
        uriBuilder.append("&src=andr.example.app")

        // 跳转
        val intent = Intent()
        intent.data = Uri.parse(uriBuilder.toString())
        context.startActivity(intent)
    }

    companion object {
        const val PKG_NAME = "com.baidu.BaiduMap"
    }
}
