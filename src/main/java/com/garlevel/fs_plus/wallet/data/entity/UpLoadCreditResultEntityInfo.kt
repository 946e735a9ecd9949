/*
 * Wraps a result code, an optional message, an image serial and parsed identity data. It
 * implements Parcelable so the whole result, including the nested UpLoadCreditInside, can move
 * between Android components.
 */
package com.garlevel.fs_plus.wallet.data.entity

import android.os.Parcel
import android.os.Parcelable

data class UpLoadCreditResultEntityInfo(
    val ret: Int,
    val msg: String? = null,
    var imagTxSn: String? = "",
    val data: UpLoadCreditInside? = null
) : Parcelable {
    /**
     * Reads in write order: an int, two strings, then the nested parcelable through
     * UpLoadCreditInside's class loader. A null data value reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(UpLoadCreditInside::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ret)
        parcel.writeString(msg)
        parcel.writeString(imagTxSn)
        parcel.writeParcelable(data, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpLoadCreditResultEntityInfo> {
        override fun createFromParcel(parcel: Parcel): UpLoadCreditResultEntityInfo {
            return UpLoadCreditResultEntityInfo(parcel)
        }

        override fun newArray(size: Int): Array<UpLoadCreditResultEntityInfo?> {
            return arrayOfNulls(size)
        }
    }
}
