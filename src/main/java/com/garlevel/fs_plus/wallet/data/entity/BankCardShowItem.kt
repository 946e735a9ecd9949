/*
 * Holds six nullable strings for one card and makes them Parcelable so BankCardItem can nest it.
 * writeToParcel writes the strings in declaration order, and the Parcel constructor reads them in
 * that order. Reordering either side shifts values into the wrong fields, for example putting
 * bankIcon's text into bankName.
 */
package com.garlevel.fs_plus.wallet.data.entity

import android.os.Parcel
import android.os.Parcelable

data class BankCardShowItem(
    val bankName: String?,
    val bankIcon: String?,
    val background: String?,
    val watermark: String?,
    val onceLimit: String?,
    val dayLimit: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankName)
        parcel.writeString(bankIcon)
        parcel.writeString(background)
        parcel.writeString(watermark)
        parcel.writeString(onceLimit)
        parcel.writeString(dayLimit)
    }

    /**
     * Nothing here writes file descriptors, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BankCardShowItem> {
        override fun createFromParcel(parcel: Parcel): BankCardShowItem {
            return BankCardShowItem(parcel)
        }

        override fun newArray(size: Int): Array<BankCardShowItem?> {
            return arrayOfNulls(size)
        }
    }
}
