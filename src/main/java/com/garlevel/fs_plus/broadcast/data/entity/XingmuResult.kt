package com.garlevel.fs_plus.broadcast.data.entity

import com.google.gson.annotations.SerializedName
import com.garlevel.fs_plus.moment.data.entity.PageItem

/**
 * Generic response envelope: Gson maps error_code to ret and error_msg to msg, alongside data and
 * the optional pageData.
 */
class XingmuResult<T>(
    @SerializedName(value = "error_code")
    val ret: Int?,
    @SerializedName(value = "error_msg")
    val msg: String?,
    val data: T,
    val pageData: PageItem?
)
