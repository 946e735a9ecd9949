/*
 * Point of interest with id, name, address, coordinates and optional district.
 */
package com.garlevel.fs_plus.common.data.entity

open class SimplePoiInfo @JvmOverloads constructor(
    val uid: String?, val name: String?, val address: String?,
    val latitude: Double, val longitude: Double, val district:String? = null
)
