/*
 * Parcelable row data for a list dialog: id, icon resource, main text, color resource and sub
 * text. writeToParcel writes the fields in exactly the order the Parcel constructor reads them, so
 * changing one side without the other corrupts every field after it.
 */
package com.garlevel.fs_plus.common.data.entity

import android.os.Parcel
import android.os.Parcelable

class ListDialogItem(
    val id: String?,
    val drawableResId: Int,
    val mainStr: String?,
    val colorRes: Int,
    val subStr: String?
) : Parcelable {
    /**
     * Short form for rows without styling: colorRes becomes 0 and subStr null.
     */
    constructor(id: String?, drawableResId: Int, mainStr: String?) : this(id, drawableResId, mainStr, 0, null)

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(drawableResId)
        parcel.writeString(mainStr)
        parcel.writeInt(colorRes)
        parcel.writeString(subStr)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Kotlin exposes a companion named CREATOR as the static field Android looks up to rebuild
     * instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ListDialogItem> {
        override fun createFromParcel(parcel: Parcel): ListDialogItem {
            return ListDialogItem(parcel)
        }

        override fun newArray(size: Int): Array<ListDialogItem?> {
            return arrayOfNulls(size)
        }
    }
}
