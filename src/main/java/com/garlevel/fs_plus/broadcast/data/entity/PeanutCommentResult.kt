/*
 * Wraps a page of comments with the error code and message mapped from JSON, plus a total count.
 */
package com.garlevel.fs_plus.broadcast.data.entity

import com.google.gson.annotations.SerializedName

class PeanutCommentResult(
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
     * 列表
     */
    val data: List<PeanutComment>?,
    /**
     * 总条数
     */
    val total : Int?
)
