/*
 * Holds a comment author's account info, parsed from JSON by Gson and passed between Android
 * components as a Parcelable. The parcel constructor and writeToParcel handle the same four fields
 * in the same order.
 */
package com.garlevel.fs_plus.broadcast.data.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 花生账户信息
 */
data class PeanutUserInfo(
    /**
     * 用户id
     */
    @SerializedName("userid") val userId: String?,
    /**
     * 用户的昵称
     */
    @SerializedName("nickname") val nickName: String?,

    /**
     * 头像地址
     */
    val image: String?,
    /**
     * ip归属地
     */
    @SerializedName("ip_attribution") val ipAddress: String?
) : Parcelable {
    /**
     * Reads must follow the order that writeToParcel writes (userId, nickName, image, ipAddress),
     * or field values get swapped.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(nickName)
        parcel.writeString(image)
        parcel.writeString(ipAddress)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR so that the Android Parcelable machinery can find it and rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<PeanutUserInfo> {
        override fun createFromParcel(parcel: Parcel): PeanutUserInfo {
            return PeanutUserInfo(parcel)
        }

        override fun newArray(size: Int): Array<PeanutUserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
