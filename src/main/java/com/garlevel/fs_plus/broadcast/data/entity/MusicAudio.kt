/*
 * Holds one audio track's data as Gson parses it, with albumId filled from the JSON key contentid,
 * and makes it Parcelable so it can be nested inside MusicAlbumDetail. Counts such as views and
 * loves are kept as strings. loves is mutable because MusicAlbumDetail rewrites it whenever the
 * like state toggles.
 */
package com.garlevel.fs_plus.broadcast.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MusicAudio(
    val id: String?,
    @SerializedName("contentid")
    var albumId: String?,
    val title: String?,
    val url: String?,
    val views: String?,
    val playtime: String?,
    var loves: String?,
    val comments: String?
): Parcelable {

    /**
     * Reads the eight strings in the same order writeToParcel writes them. Changing one side
     * without the other shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(albumId)
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeString(views)
        parcel.writeString(playtime)
        parcel.writeString(loves)
        parcel.writeString(comments)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MusicAudio> {

        override fun createFromParcel(parcel: Parcel): MusicAudio {
            return MusicAudio(parcel)
        }

        override fun newArray(size: Int): Array<MusicAudio?> {
            return arrayOfNulls(size)
        }
    }
}
