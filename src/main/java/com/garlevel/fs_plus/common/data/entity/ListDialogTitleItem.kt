/*
 * Parcelable title for a list dialog holding only an icon resource and a string resource id. Both
 * ints are written and read in the same order, drawable first, so swapping either side swaps the
 * two values.
 */
package com.garlevel.fs_plus.common.data.entity

import android.os.Parcel
import android.os.Parcelable

class ListDialogTitleItem(
    val drawableResId: Int,
    val strResId: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(drawableResId)
        parcel.writeInt(strResId)
    }

    override fun describeContents(): Int {
        return 0
    }


    /**
     * The companion named CREATOR becomes the static field Android's Parcelable mechanism uses to
     * create instances.
     */
    companion object CREATOR : Parcelable.Creator<ListDialogTitleItem> {
        override fun createFromParcel(parcel: Parcel): ListDialogTitleItem {
            return ListDialogTitleItem(parcel)
        }

        override fun newArray(size: Int): Array<ListDialogTitleItem?> {
            return arrayOfNulls(size)
        }
    }
}
