/*
 * Holds one bill or withdrawal record so that Android can pass it between components inside a
 * Parcel. writeToParcel writes all twelve fields in declaration order. The Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.garlevel.fs_plus.wallet.data.entity

import android.os.Parcel
import android.os.Parcelable

data class BillInfo(
    /**
     * 交易流水号
     */
    val txSn: String?,
    /**
     * 绑卡流水编号
     */
    val bindingTxSn: String?,
    /**
     * 金额
     */
    val amount: String?,
    /**
     * 提现后余额
     */
    val balance: String?,
    /**
     * 到帐类型
     */
    val arrivalType: String?,
    /**
     * 类型0:全部，1:提现中，2:交易记录
     */
    val type: Int = 0,
    /**
     * 提现状态：V：完成，P：处理中，F：失败，Z：初始化
     */
    val status: String?,
    /**
     * 创建时间
     */
    val createTime: String?,
    /**
     * 交易完成时间
     */
    val paymentTime: String?,
    /**
     * 提现银行
     */
    val bankName: String?,
    /**
     * 银行卡号
     */
    val bankAccountNumber: String?,
    /**
     * 手续费
     */
    val serviceFee: String?,
) : Parcelable {
    /**
     * Fields are read by position, so a change to their order or types must be made in
     * writeToParcel as well, or values shift into the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(txSn)
        parcel.writeString(bindingTxSn)
        parcel.writeString(amount)
        parcel.writeString(balance)
        parcel.writeString(arrivalType)
        // type is the only Int field, and writeInt here pairs with readInt in the constructor to
        // keep the stream aligned.
        parcel.writeInt(type)
        parcel.writeString(status)
        parcel.writeString(createTime)
        parcel.writeString(paymentTime)
        parcel.writeString(bankName)
        parcel.writeString(bankAccountNumber)
        parcel.writeString(serviceFee)
    }

    /**
     * Returns 0 because every field is a String or an Int, so none holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillInfo> {
        override fun createFromParcel(parcel: Parcel): BillInfo {
            return BillInfo(parcel)
        }

        /**
         * Used when an array of BillInfo is unparcelled, and each slot starts as null.
         */
        override fun newArray(size: Int): Array<BillInfo?> {
            return arrayOfNulls(size)
        }
    }

}
