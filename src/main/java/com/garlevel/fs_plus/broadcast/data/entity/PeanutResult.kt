/*
 * Generic response envelope where error_code and error_msg map onto ret and msg, carrying a
 * payload of type T.
 */
package com.garlevel.fs_plus.broadcast.data.entity

import com.google.gson.annotations.SerializedName

class PeanutResult<T>(
    /**
     * 错误码
     */
    @SerializedName("error_code")
    val ret: Int?,
    /**
     * 错误消息
     */
    @SerializedName("error_msg")
    val msg: String?,
    /**
     * 数据
     */
    val data: T
)
