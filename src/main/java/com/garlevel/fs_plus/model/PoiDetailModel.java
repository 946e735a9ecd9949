/*
 * Holds one place as an id, name, address, coordinates, district and distance, and carries it
 * between Android components as a Parcel. writeToParcel and the Parcel constructor move the seven
 * fields in the same order, and CREATOR rebuilds each instance through that constructor. Outside
 * the package, getters expose the fields except the raw coordinates and distance; the coordinates
 * come out only as the joined string from getLatLngStr.
 */
package com.garlevel.fs_plus.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place picked in LocationSelectActivity, passed back as a Parcelable extra. latLngStr is
 * "lat,lng", the form a post's location field carries.
 */
public class PoiDetailModel implements Parcelable {

    private String id;
    private String name;
    private String address;
    private double latitude;
    private double longitude;
    private String district;
    private int distance;

    public PoiDetailModel(String id, String name, String address, double latitude, double longitude,
                          String district, int distance) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.district = district;
        this.distance = distance;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: string, string, string,
     * double, double, string, int. Reordering or adding a field on one side only would shift every
     * later read.
     */
    protected PoiDetailModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        address = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        district = in.readString();
        distance = in.readInt();
    }

    public static final Creator<PoiDetailModel> CREATOR = new Creator<PoiDetailModel>() {
        @Override
        public PoiDetailModel createFromParcel(Parcel in) {
            return new PoiDetailModel(in);
        }

        @Override
        public PoiDetailModel[] newArray(int size) {
            return new PoiDetailModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getDistrict() {
        return district;
    }

    /**
     * Joins the two doubles with Java's default double-to-string conversion, so latitude 23.02 and
     * longitude 113.12 give "23.02,113.12". A value below 0.001 in magnitude would print in
     * exponent form, such as 1.0E-4.
     */
    public String getLatLngStr() {
        return latitude + "," + longitude;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay in step with the Parcel constructor above; distance goes last
        // as an int.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(district);
        dest.writeInt(distance);
    }
}
