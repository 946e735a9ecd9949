/*
 * Holds one comment as parsed by Gson, with a local like flag that toggleLike keeps in step with
 * the like count.
 */
package com.garlevel.fs_plus.broadcast.data.entity

import com.google.gson.annotations.SerializedName

/**
 * 评论
 */
data class PeanutComment(
    /**
     * 评论的id
     */
    val id: Int?,
    /**
     *  内容
     */
    val content: String?,
    /**
     * 点赞数
     */
    var loves: Int?,
    /**
     * 是否点赞 1 点赞 0 未点赞
     */
    @SerializedName("is_like")
    var isLike: Int?,
    /**
     * 用户信息
     */
    val user: PeanutUserInfo?,
    /**
     * 创建时间
     */
    @SerializedName("create_time")
    val createTime: String?,
    /**
     * 创建时间戳
     */
    @SerializedName("created")
    val createTimestamp: String?,
    /**
     * ip的归属地
     */
    @SerializedName("ip_attribution")
    val ipAddress: String?,
) {

    /**
     * Any isLike other than 1, including null, counts as not liked, so the first toggle sets it to
     * 1 and adds one love.
     */
    fun toggleLike() {
        if (isLike != 1) {
            isLike = 1
            increaseLove()
        } else {
            isLike = 0
            decreaseLove()
        }
    }

    fun increaseLove() {
        loves = (loves ?: 0) + 1;
    }

    fun decreaseLove() {
        // A null count stays null here, while increaseLove treats null as 0 before adding.
        loves = loves?.let { it - 1 };
    }

    fun isLikeStatus() : Boolean {
        return isLike == 1;
    }
}
