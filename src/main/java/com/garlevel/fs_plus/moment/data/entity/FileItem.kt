package com.garlevel.fs_plus.moment.data.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A picked or uploaded media file: type 0 image, 2 video (with its cover). sno is its 1-based
 * place in a post. isProcess marks a local file already converted for upload and is not sent.
 */
class FileItem(
    var coverPath: String?,
    var filePath: String,
    var width: Int,
    var height: Int,
    val duration: Long,
    var sno: Int,
    val type: Int,
    val isCompressed: Boolean
) : Parcelable {

    @Transient
    var isProcess: Boolean = false

    /**
     * Reads in writeToParcel order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() == 1
    ) {
        isProcess = parcel.readInt() == 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(coverPath)
        parcel.writeString(filePath)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeLong(duration)
        parcel.writeInt(sno)
        parcel.writeInt(type)
        parcel.writeInt(if (isCompressed) 1 else 0)
        parcel.writeInt(if (isProcess) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FileItem> {
        override fun createFromParcel(parcel: Parcel): FileItem {
            return FileItem(parcel)
        }

        override fun newArray(size: Int): Array<FileItem?> {
            return arrayOfNulls(size)
        }
    }
}
