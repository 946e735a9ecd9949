// Stand-in for Broccoli (me.samlss.broccoli): its info log.
package me.samlss.broccoli.util;

import android.util.Log;

public final class LogUtil {
    private static final String TAG = "Broccoli";

    private LogUtil() {
    }

    public static void logI(String message) {
        Log.i(TAG, String.valueOf(message));
    }
}
