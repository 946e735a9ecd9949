/*
 * Parcelable prize result handed to views, with checks that classify it. Parcel fields are written
 * and read in the same order (type, amount, name, activity), so a change to one side needs the
 * same change to the other. Types 1 and 7 with a positive amount count as red packets, and 99
 * means no prize.
 */
package com.garlevel.fs_plus.system.data.entity

import android.os.Parcel
import android.os.Parcelable

data class PrizeInfo(
    val prizeType: Int?,
    val amount: Int,
    val prizeName: String?,
    // 其它活动样式
    val activity: CommonActivityModel? = null
) : Parcelable {
    /**
     * readValue restores a nullable prizeType, matching writeValue, so a null type survives the
     * round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readInt(),
        parcel.readString(),
        parcel.readParcelable(CommonActivityModel::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(prizeType)
        parcel.writeInt(amount)
        parcel.writeString(prizeName)
        parcel.writeParcelable(activity,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrizeInfo> {
        override fun createFromParcel(parcel: Parcel): PrizeInfo {
            return PrizeInfo(parcel)
        }

        override fun newArray(size: Int): Array<PrizeInfo?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * 是否是微信红包
     */
    fun isWechatRedPackets(): Boolean {
        return prizeType == 1 && amount > 0
    }

    /**
     * 是否是余额红包
     */
    fun isWalletRedPackets(): Boolean {
        return prizeType == 7 && amount > 0
    }

    /**
     * 是否是红包
     */
    fun isRedPackets(): Boolean {
        return isWechatRedPackets() || isWalletRedPackets()
    }

    /**
     * 是否是其它奖项
     */
    fun isOtherPrize(): Boolean {
        // A null prizeType counts as another prize, while type 1 or 7 with amount 0 is neither a
        // red packet nor another prize.
        return prizeType != 1 && prizeType != 7 && prizeType != 99
    }

    /**
     * 是否是空奖项（未中奖）
     */
    fun noPrize(): Boolean {
        return prizeType == 99
    }

}
