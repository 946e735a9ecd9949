package com.garlevel.baselib.utils;

import android.util.Log;

import com.garlevel.baselib.constant.ApiCst;

/**
 * Log helper; only logs when ApiCst.DEBUG is on.
 */
public class L {

    private static final String TAG = "fs_plus";

    public static void i(String msg) {
        if (ApiCst.DEBUG) {
            Log.i(TAG, String.valueOf(msg));
        }
    }
}
