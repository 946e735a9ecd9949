package com.garlevel.fs_plus.wallet.data.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The data part of an account-opening answer. Nothing reads its fields yet, so none are declared.
 */
class OpenAccountData() : Parcelable {

    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OpenAccountData> {
        override fun createFromParcel(parcel: Parcel): OpenAccountData {
            return OpenAccountData(parcel)
        }

        override fun newArray(size: Int): Array<OpenAccountData?> {
            return arrayOfNulls(size)
        }
    }
}
