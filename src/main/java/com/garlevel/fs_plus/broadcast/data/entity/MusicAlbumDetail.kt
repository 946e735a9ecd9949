/*
 * Holds an album's detail as Gson parses it from the JSON keys named in the annotations, and lets
 * it pass between Android components as a Parcelable. The parcel constructor must read the fields
 * in exactly the order writeToParcel writes them. The like methods keep isLove and the nested
 * audio's loves count in step: toggleLike flips the flag, then raises or lowers the count to
 * match.
 */
package com.garlevel.fs_plus.broadcast.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MusicAlbumDetail(
    @Transient var id: String?,
    val title: String?,
    @SerializedName("subtitle")
    val subTitle: String?,
    @SerializedName("is_vip")
    val isVip: Int?,
    val thumb: String?,
    val view: String?,
    val color: String?,
    @SerializedName("is_status")
    val status: Int?,
    val description: String?,
    val sum: Int?,
    @SerializedName("pcount")
    val pageCount: Int?,
    @SerializedName("is_love")
    var isLove: Int?,
    val comments: Int?,
    val audio: MusicAudio?,
    val anchor: List<PeanutUserInfo>?,
    val extend: List<MusicAudio>?,
    @SerializedName("share_image")
    val shareImage: String?,
    @SerializedName("foshanplus_h5url")
    val shareUrl: String?,
    @SerializedName("foshanplus_miniprogram_url")
    val shareMiniPath: String?,
    @SerializedName("foshanplus_username")
    val shareMiniUserName: String?
): Parcelable {

    /**
     * Nullable Ints go through readValue, so a null written by writeValue comes back as null
     * rather than 0. Each list is rebuilt through its element type's CREATOR.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readParcelable(MusicAudio::class.java.classLoader),
        parcel.createTypedArrayList(PeanutUserInfo.CREATOR),
        parcel.createTypedArrayList(MusicAudio),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Any field added, removed or reordered here must change in the same place in the parcel
     * constructor, or every later field is read wrongly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeValue(isVip)
        parcel.writeString(thumb)
        parcel.writeString(view)
        parcel.writeString(color)
        parcel.writeValue(status)
        parcel.writeString(description)
        parcel.writeValue(sum)
        parcel.writeValue(pageCount)
        parcel.writeValue(isLove)
        parcel.writeValue(comments)
        parcel.writeParcelable(audio, flags)
        parcel.writeTypedList(anchor)
        parcel.writeTypedList(extend)
        parcel.writeString(shareImage)
        parcel.writeString(shareUrl)
        parcel.writeString(shareMiniPath)
        parcel.writeString(shareMiniUserName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MusicAlbumDetail> {

        override fun createFromParcel(parcel: Parcel): MusicAlbumDetail {
            return MusicAlbumDetail(parcel)
        }

        override fun newArray(size: Int): Array<MusicAlbumDetail?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Only an isLove of 1 counts as liked; null or any other value gives false.
     */
    fun isLikeStatus(): Boolean {
        return isLove?.let { 1 == it } ?: false
    }

    /**
     * Any value but 1, including null, switches to liked. For example, isLove 1 with loves "5"
     * becomes isLove 0 with loves "4".
     */
    fun toggleLike() {
        if (isLove != 1) {
            isLove = 1
            increaseLove()
        } else {
            isLove = 0
            decreaseLove()
        }
    }

    /**
     * A missing or non-numeric count is taken as 0, so it becomes "1". When audio is null, nothing
     * is stored.
     */
    fun increaseLove() {
        val loves = audio?.loves?.toIntOrNull() ?: 0
        audio?.loves = (loves + 1).toString()
    }

    fun decreaseLove() {
        // An absent or non-numeric count returns with loves unchanged, whereas increaseLove starts
        // from 0 in that case.
        val loves = audio?.loves?.toIntOrNull() ?: return
        audio?.loves = (loves - 1).toString()
    }
}
