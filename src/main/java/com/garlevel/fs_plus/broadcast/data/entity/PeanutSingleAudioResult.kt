/*
 * Response for a single audio item, pairing the mapped error_code and error_msg with a nullable
 * MusicAudio.
 */
package com.garlevel.fs_plus.broadcast.data.entity

import com.google.gson.annotations.SerializedName

class PeanutSingleAudioResult(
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
     * 音频信息
     */
    val audio: MusicAudio?
)
