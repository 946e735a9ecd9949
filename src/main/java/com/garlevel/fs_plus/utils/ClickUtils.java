package com.garlevel.fs_plus.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.garlevel.fs_plus.app.App;

/**
 * The login gate of the member-only jobs, and app checks for the share targets.
 */
public class ClickUtils {
    private static final String TAG = "ClickUtils";
    /** The login screen (binding ActivityLoginBinding), started by name. */
    static final String LOGIN_ACTIVITY = "com.garlevel.fs_plus.activity.LoginActivity";

    private ClickUtils() {
    }

    /**
     * True when no member is signed in; then, with goLogin, the login screen opens. A job calls
     * this first and stops on true.
     */
    public static boolean isNoLogin(Context context, boolean goLogin) {
        if (App.isLogin()) {
            return false;
        }
        if (goLogin && context != null) {
            openLogin(context);
        }
        return true;
    }

    /**
     * Opens the login screen.
     */
    public static void openLogin(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), LOGIN_ACTIVITY);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Log.w(TAG, "openLogin failed", e);
        }
    }

    /**
     * Whether an app with this package name is installed.
     */
    public static boolean isApkAvailable(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
