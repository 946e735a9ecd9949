package com.garlevel.fs_plus.moment.util.map

import android.content.Context

/**
 * 第三方地图api
 */
interface IMapApi {

    /**
     * 路径规划
     * @param destPoi 目的地搜索词
     */
    fun routePlan(context: Context, destLng: Double, destLat: Double, destPoi: String? = null)

}
