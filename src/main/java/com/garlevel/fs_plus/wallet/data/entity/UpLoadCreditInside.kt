/*
 * Holds eight nullable text fields from an identity document and implements Parcelable so Android
 * can pass them between components.
 */
package com.garlevel.fs_plus.wallet.data.entity

import android.os.Parcel
import android.os.Parcelable

data class UpLoadCreditInside (//居民身份证对用
    val address: String?,
    val ethnicity: String?,
    val sex: String?,
    val name: String?,
    val idNumber: String?,
    val birthDate: String?,
    val issueAuthority: String?,
    val validPeriod: String?
) : Parcelable {
    /**
     * Reads the strings in the same order writeToParcel writes them. The parcel carries no field
     * names, so reordering either side shifts values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(ethnicity)
        parcel.writeString(sex)
        parcel.writeString(name)
        parcel.writeString(idNumber)
        parcel.writeString(birthDate)
        parcel.writeString(issueAuthority)
        parcel.writeString(validPeriod)
    }

    /**
     * Returning 0 means no special contents, such as file descriptors, are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion through its static CREATOR field to rebuild single instances
     * and arrays.
     */
    companion object CREATOR : Parcelable.Creator<UpLoadCreditInside> {
        override fun createFromParcel(parcel: Parcel): UpLoadCreditInside {
            return UpLoadCreditInside(parcel)
        }

        override fun newArray(size: Int): Array<UpLoadCreditInside?> {
            return arrayOfNulls(size)
        }
    }
}
