package com.garlevel.fs_plus.moment.data.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The title row heading a hottest list, passed to its fragment as an argument.
 */
class FindCategoryTagTitleItem(val title: String?, val desc: String?) : IFindCategoryTagItem, Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(desc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FindCategoryTagTitleItem> {
        override fun createFromParcel(parcel: Parcel): FindCategoryTagTitleItem {
            return FindCategoryTagTitleItem(parcel)
        }

        override fun newArray(size: Int): Array<FindCategoryTagTitleItem?> {
            return arrayOfNulls(size)
        }
    }
}
