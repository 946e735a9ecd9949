/*
 * Carries a single activityCode string through an Android Parcel: writeToParcel writes it, and
 * CREATOR reads it back through the protected constructor. Reading and writing must stay in the
 * same field order.
 */
package com.garlevel.fs_plus.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The activity a red packet page is opened for, passed as a Parcelable extra.
 */
public class MomentActivityModel implements Parcelable {

    private String activityCode;

    /**
     * Reads fields in the order writeToParcel wrote them; a new field has to be added at the same
     * place in both methods.
     */
    protected MomentActivityModel(Parcel in) {
        activityCode = in.readString();
    }

    public static final Creator<MomentActivityModel> CREATOR = new Creator<MomentActivityModel>() {
        @Override
        public MomentActivityModel createFromParcel(Parcel in) {
            return new MomentActivityModel(in);
        }

        @Override
        public MomentActivityModel[] newArray(int size) {
            return new MomentActivityModel[size];
        }
    };

    public String getActivityCode() {
        return activityCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(activityCode);
    }
}
