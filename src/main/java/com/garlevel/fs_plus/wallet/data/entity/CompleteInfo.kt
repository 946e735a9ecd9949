/*
 * Holds a mailing address as four nullable strings and makes it Parcelable so it can pass between
 * Android components.
 */
package com.garlevel.fs_plus.wallet.data.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 完善信息（邮寄地址）
 */
data class CompleteInfo(

    //邮寄地址区域编码
    var mailAddressAreaCode: String? = null,

    //邮寄地址具体地址
    var mailAddressDetailAddress: String? = null,

    //邮寄地址联系电话
    var mailAddressPhoneNumber: String? = null,

    // 邮寄地址姓名
    var mailAddressUserName: String? = null
) : Parcelable {

    /**
     * Reads the four strings in the same order that writeToParcel writes them; changing one order
     * without the other shifts values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mailAddressAreaCode)
        parcel.writeString(mailAddressDetailAddress)
        parcel.writeString(mailAddressPhoneNumber)
        parcel.writeString(mailAddressUserName)
    }

    /**
     * Android uses this CREATOR to rebuild instances; newArray returns an array of nulls for the
     * caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<CompleteInfo> {
        override fun createFromParcel(parcel: Parcel): CompleteInfo {
            return CompleteInfo(parcel)
        }

        override fun newArray(size: Int): Array<CompleteInfo?> {
            return arrayOfNulls(size)
        }
    }
}
