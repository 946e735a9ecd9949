/*
 * Reports whether the device's location setting is on by asking the system LocationManager, with a
 * different check before Android 9.
 */
package com.garlevel.utilcode.util;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;

/**
 * 位置服务相关操作类
 */

public class LocationUtil {

    private LocationUtil() {
        throw new UnsupportedOperationException("you can't instantiate me...");
    }

    /**
     * 测试手机位置服务是否开启。
     * @return true为打开，false为关闭
     */

    public static boolean isLocationEnable(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Without the location service the answer is false.
        if(locationManager == null) {
            return false;
        } else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // isLocationEnabled exists only from Android 9 (API 28), so older versions count the
            // setting as on when either the GPS or the network provider is enabled.
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } else {
            return locationManager.isLocationEnabled();
        }
    }
}
