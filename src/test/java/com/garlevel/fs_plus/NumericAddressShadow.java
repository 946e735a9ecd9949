package com.garlevel.fs_plus;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric's own shadow of this class resolves any name, so with the run's hosts file every stand-in host
 * counts as an IP literal (android.net.InetAddresses.isNumericAddress and parseNumericAddress both end here) and
 * the OSS client refuses an https endpoint "given as an IP". As on a device, only literals are numeric here:
 * IPv4 dotted digits or IPv6.
 */
@Implements(className = "libcore.net.InetAddressUtils", isInAndroidSdk = false)
public class NumericAddressShadow {
    @Implementation
    protected static InetAddress parseNumericAddressNoThrow(String address) {
        if (address == null || !(address.matches("\\d{1,3}(\\.\\d{1,3}){3}") || address.contains(":"))) return null;
        try {
            return InetAddress.getByName(address);
        } catch (UnknownHostException e) {
            return null;
        }
    }
}
