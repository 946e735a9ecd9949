/*
 * Holds a latitude and longitude as strings, not numbers, so they must be parsed before any
 * arithmetic.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class Loc implements Serializable {
    private String lat;
    private String lng;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
