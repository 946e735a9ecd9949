package com.garlevel.fs_plus.common.data.entity

/**
 * 定位信息
 */
data class LocationInfo(
    val latitude: String?, val longitude: String?,
    val address: String?, val addressDetail: String?,
    val poiRegionName: String?, val district: String?,
    val city: String?, val cityCode: String?,
    val poiList: List<SimplePoiInfo>?
)
