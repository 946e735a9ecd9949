package com.garlevel.fs_plus.wallet.data.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 充值/提现结果. status "30" is success and "40" failure (responseMessage says why); balance is the
 * balance before the transaction. type is set by the page that asked, 1 for a recharge.
 */
data class PaymentInfo(
    val amount: String?,
    val balance: String?,
    val status: String?,
    val responseMessage: String?
) : Parcelable {

    var type: Int? = null

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
        type = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(balance)
        parcel.writeString(status)
        parcel.writeString(responseMessage)
        parcel.writeValue(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentInfo> {
        override fun createFromParcel(parcel: Parcel): PaymentInfo {
            return PaymentInfo(parcel)
        }

        override fun newArray(size: Int): Array<PaymentInfo?> {
            return arrayOfNulls(size)
        }
    }
}
