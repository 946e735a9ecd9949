/*
 * Wraps the reply to a credential submission, a return code, a message and optional
 * OpenAccountData, and makes it Parcelable.
 */
package com.garlevel.fs_plus.wallet.data.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 提交证件信息后返回的字段结构
 */
data class CredentialCommitEntityInfo(

    val ret: Int,

    val msg: String?,

    val data: OpenAccountData?
) : Parcelable {
    /**
     * Reads the int, then the string, then the nested parcelable with the OpenAccountData class
     * loader, matching the order in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readParcelable(OpenAccountData::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ret)
        parcel.writeString(msg)
        // The nested data writes itself with the same flags; a null data is written as a null
        // marker.
        parcel.writeParcelable(data, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CredentialCommitEntityInfo> {
        override fun createFromParcel(parcel: Parcel): CredentialCommitEntityInfo {
            return CredentialCommitEntityInfo(parcel)
        }

        override fun newArray(size: Int): Array<CredentialCommitEntityInfo?> {
            return arrayOfNulls(size)
        }
    }
}
