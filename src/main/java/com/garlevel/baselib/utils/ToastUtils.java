/*
 * Shows plain toasts, either through an instance that holds a context or through static short and
 * long calls that take one; every path ends in the private show, which drops a null context or
 * empty text and builds the toast on the application context.
 */
package com.garlevel.baselib.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {

    private final Context mContext;

    public ToastUtils(Context context) {
        mContext = context;
    }

    /**
     * A short toast in this instance's context.
     */
    public void show(String msg) {
        shortToast(mContext, msg);
    }

    public static void shortToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void longToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String msg, int duration) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, duration).show();
    }
}
