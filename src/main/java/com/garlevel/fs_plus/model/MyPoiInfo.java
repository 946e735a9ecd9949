/*
 * A non-serializable point of interest with an id, name, address, optional district and
 * coordinates; only the select flag can change after construction.
 */
package com.garlevel.fs_plus.model;

public class MyPoiInfo {
    private String uid;
    private String name;
    private String address;
    private String district;
    /**
     * Coordinates are doubles here, unlike the string lat and lng in Loc.
     */
    private double latitude;
    private double longitude;
    private boolean select;

    public String getUid() {
        return uid;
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

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Passes to the six-argument constructor with district set to null, so getDistrict returns
     * null for entries built this way.
     */
    public MyPoiInfo(String uid, String name, String address, double latitude, double longitude) {
        this(uid, name, address, latitude, longitude, null);
    }

    public MyPoiInfo(String uid, String name, String address, double latitude, double longitude, String district) {
        this.uid = uid;
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.district = district;
    }
}
