/*
 * Starts an activity for an intent only after confirming that something resolves it, and returns
 * false instead of throwing.
 */
package com.garlevel.utilcode.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

/**
 * 系统页面跳转工具类
 */
public class SysActionUtil {

    private static final String TAG = "SysActionUtil";

    private SysActionUtil() {
        throw new UnsupportedOperationException("you can't instantiate me...");
    }

    /**
     * Starts the intent if some activity handles it; returns whether it was started.
     */
    public static boolean checkAndStartActivity(Context context, Intent intent) {
        if (context == null || intent == null
                || intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        // A non-Activity context such as the application context cannot start an activity without
        // FLAG_ACTIVITY_NEW_TASK. The flag is added to the caller's own intent.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            MLog.w(TAG, "checkAndStartActivity, intent: " + intent + ", error: " + e.getMessage());
            return false;
        }
    }
}
