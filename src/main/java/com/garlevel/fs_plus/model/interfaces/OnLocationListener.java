/*
 * Callback receiving four region strings, in order: province, city, district and street.
 */
package com.garlevel.fs_plus.model.interfaces;

public interface OnLocationListener {
    public void OnRecieveRegion(String province, String city, String district, String street);
}
