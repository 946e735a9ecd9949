/*
 * Describes a TV channel whose raw stream value is converted by covertStream through
 * XingmuHelper.decryptXingmuAes and cached in decryptedStream. Parcelable support writes all seven
 * constructor fields, and the Parcel constructor reads them back, so the cached value survives a
 * trip through a Parcel.
 */
package com.garlevel.fs_plus.broadcast.data.entity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.garlevel.fs_plus.broadcast.util.XingmuHelper

data class TvChannelEntity(
    var id: String? = null,
    var img: String? = null,
    var name: String? = null,
    private var stream: String? = null,
    var type: String? = null,
    var selected: Boolean = false,
    private var decryptedStream: String? = null
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them; selected travels as a byte,
     * and any nonzero byte means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString()
    )

    /**
     * 返回转码后的stream url
     */
    fun covertStream(): String? {
        // Converts at most once: a non-empty cached value is returned as is, and when stream is
        // null or empty the result stays whatever decryptedStream already held, possibly null.
        if (TextUtils.isEmpty(decryptedStream) && !TextUtils.isEmpty(stream)) {
            decryptedStream = XingmuHelper.decryptXingmuAes(stream)
        }
        return decryptedStream
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(img)
        parcel.writeString(name)
        parcel.writeString(stream)
        parcel.writeString(type)
        parcel.writeByte(if (selected) 1 else 0)
        parcel.writeString(decryptedStream)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TvChannelEntity> {
        override fun createFromParcel(parcel: Parcel): TvChannelEntity {
            return TvChannelEntity(parcel)
        }

        override fun newArray(size: Int): Array<TvChannelEntity?> {
            return arrayOfNulls(size)
        }
    }

}
