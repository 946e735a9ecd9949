package com.garlevel.fs_plus.community;

import android.net.InetAddresses;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Under Robolectric the framework's InetAddresses.isNumericAddress answers true for a host name, so the OSS SDK
 * refuses every https endpoint as "https://ip"; this tells IP literals from names as a device does.
 */
@Implements(InetAddresses.class)
public class ShadowInetAddresses {
    @Implementation
    protected static boolean isNumericAddress(String address) {
        return address.matches("\\d{1,3}(\\.\\d{1,3}){3}") || (address.contains(":") && address.matches("[0-9a-fA-F:.]+"));
    }
}
