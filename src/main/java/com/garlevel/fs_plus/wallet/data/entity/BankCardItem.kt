/*
 * Card entry implementing IBankCardItem that can be passed between Android components as a
 * Parcelable. writeToParcel writes the fields in declaration order, and the Parcel constructor
 * reads them back in that same order, so both must change together. The field choose is the only
 * mutable one, yet it still takes part in equals and hashCode.
 */
package com.garlevel.fs_plus.wallet.data.entity

import android.os.Parcel
import android.os.Parcelable

data class BankCardItem(
    val bankInfo: BankCardShowItem?,
    val cardMediaType: String?,
    val bankAccountNumber: String?,
    val bindingTxSN: String?,
    val bankID: String?,
    var choose: Int = 0,
) : IBankCardItem, Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readParcelable(BankCardShowItem::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(bankInfo, flags)
        parcel.writeString(cardMediaType)
        parcel.writeString(bankAccountNumber)
        parcel.writeString(bindingTxSN)
        parcel.writeString(bankID)
        parcel.writeInt(choose)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BankCardItem> {
        override fun createFromParcel(parcel: Parcel): BankCardItem {
            return BankCardItem(parcel)
        }

        override fun newArray(size: Int): Array<BankCardItem?> {
            return arrayOfNulls(size)
        }
    }
}
