/*
 * Describes one picked image by its content uri and MIME type. It can be passed through a Parcel
 * between components and rebuilt by CREATOR.
 */
package com.norrotia.imagepicker.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picked image: where it is and its MIME type.
 */
public class Photo implements Parcelable {

    private static final String MIME_GIF = "image/gif";

    private final Uri contentUri;
    private final String mimeType;

    public Photo(Uri contentUri, String mimeType) {
        this.contentUri = contentUri;
        this.mimeType = mimeType;
    }

    /**
     * Fields are read in the order writeToParcel writes them, uri then MIME type. Changing one
     * order without the other corrupts the restored object.
     */
    protected Photo(Parcel in) {
        contentUri = in.readParcelable(Uri.class.getClassLoader());
        mimeType = in.readString();
    }

    public Uri getContentUri() {
        return contentUri;
    }

    /**
     * The comparison ignores case, so "IMAGE/GIF" also counts, and a null MIME type gives false.
     */
    public boolean isGif() {
        return MIME_GIF.equalsIgnoreCase(mimeType);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(contentUri, flags);
        dest.writeString(mimeType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
