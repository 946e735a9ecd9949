// Stand-in for StarrySky's SongInfo (one playable item); Parcelable, as the app passes it in Intents.
package com.lzx.starrysky

import android.os.Parcel
import android.os.Parcelable

class SongInfo(
    var songId: String = "",
    var songUrl: String = "",
    var songName: String = "",
    var songCover: String = "",
    var headData: HashMap<String, String>? = hashMapOf(),
    var duration: Long = -1,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(songId)
        dest.writeString(songUrl)
        dest.writeString(songName)
        dest.writeString(songCover)
        dest.writeSerializable(headData)
        dest.writeLong(duration)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean = other is SongInfo && other.songId == songId

    override fun hashCode(): Int = songId.hashCode()

    override fun toString(): String = "SongInfo(songId=$songId, songName=$songName, songUrl=$songUrl)"

    companion object CREATOR : Parcelable.Creator<SongInfo> {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override fun createFromParcel(source: Parcel): SongInfo = SongInfo(
            songId = source.readString() ?: "",
            songUrl = source.readString() ?: "",
            songName = source.readString() ?: "",
            songCover = source.readString() ?: "",
            headData = source.readSerializable() as HashMap<String, String>?,
            duration = source.readLong(),
        )

        override fun newArray(size: Int): Array<SongInfo?> = arrayOfNulls(size)
    }
}
