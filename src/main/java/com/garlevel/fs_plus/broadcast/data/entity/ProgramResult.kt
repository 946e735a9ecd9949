/*
 * Schedule response where Gson maps error_code and error_msg onto ret and msg, and list holds the
 * program items.
 */
package com.garlevel.fs_plus.broadcast.data.entity

import com.google.gson.annotations.SerializedName

class ProgramResult(
    /**
     * 错误码
     */
    @SerializedName("error_code")
    val ret: Int?,
    /**
     * 返回消息
     */
    @SerializedName("error_msg")
    val msg: String?,
    /**
     * 节目单列表数据
     */
    val list: List<ProgramItem>?
)
