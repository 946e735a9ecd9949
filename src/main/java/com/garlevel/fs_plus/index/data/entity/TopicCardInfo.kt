/*
 * Carries a topic id, card id and title between Android components by writing the three nullable
 * strings to a Parcel and reading them back through CREATOR.
 */
package com.garlevel.fs_plus.index.data.entity

import android.os.Parcel
import android.os.Parcelable

data class TopicCardInfo(val topicId:String?,
                         val cardId:String?,
                         val title:String?) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them, so changing either order would swap
     * values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(topicId)
        parcel.writeString(cardId)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TopicCardInfo> {
        override fun createFromParcel(parcel: Parcel): TopicCardInfo {
            return TopicCardInfo(parcel)
        }

        override fun newArray(size: Int): Array<TopicCardInfo?> {
            return arrayOfNulls(size)
        }
    }
}
