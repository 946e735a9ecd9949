/*
 * Holds one radio entry as a mutable data class; every field has a default of null, zero or false,
 * so Kotlin also generates a no-argument constructor.
 */
package com.garlevel.fs_plus.broadcast.data.entity

import com.google.gson.annotations.SerializedName

data class RadioInfo(
    var localId: Long? = null,
    var id: Int = 0,
    var name: String? = null,
    var img: String? = null,
    var views: String? = null,
    var foshanplus_url: String? = null,
    @SerializedName(value = "show_name", alternate = ["audio_title"])
    var show_name: String? = null,
    var did: String? = null,
    var cate_name: String? = null,
    var live_id: String? = null,
    var stream: String? = null,
    var selected: Boolean = false,
    var msg: String? = null,
    var type: Int = 0,
    var userId: String? = null,
    var time: Long = 0
)
