/*
 * Week selector response where Gson maps error_code and error_msg onto ret and msg, and week holds
 * each selectable date entry.
 */
package com.garlevel.fs_plus.broadcast.data.entity

import com.google.gson.annotations.SerializedName

class ProgramTitleResult(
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
     * 周期列表数据
     */
    val week: List<ProgramTitleItem>?
)
