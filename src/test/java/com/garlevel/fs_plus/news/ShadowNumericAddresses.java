package com.garlevel.fs_plus.news;

import android.net.InetAddresses;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric's InetAddresses calls every host name numeric, so the OSS SDK takes the stand-in's https host for
 * an address and refuses it; a device tells names from addresses, as this does (IPv4 dotted digits or IPv6).
 */
@Implements(InetAddresses.class)
public class ShadowNumericAddresses {
    @Implementation
    public static boolean isNumericAddress(String address) {
        return address != null && (address.matches("\\d{1,3}(\\.\\d{1,3}){3}") || address.contains(":"));
    }
}
