/*
 * Reads the display size, orientation and rotation, and wakes the screen for an Activity. Sizes
 * come from the default display of the application context's WindowManager, either without system
 * decorations (getSize) or for the full panel (getRealSize). turnScreenOn sets window flags and,
 * on API 27 and later, also makes the Activity-level calls that replace those flags.
 */
package com.garlevel.utilcode.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

/**
 * 屏幕工具类。
 */

public class ScreenUtil {
    private ScreenUtil() {
        throw new UnsupportedOperationException("you can't instantiate me...");
    }

    /**
     * 获得屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        return getScreenSize(context).x;
    }

    /**
     * 获得屏幕实际宽度。
     *
     * @param context the context.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static int getScreenRealWidth(Context context) {
        return getScreenRealSize(context).x;
    }

    /**
     * 获得屏幕高度。
     */
    public static int getScreenHeight(Context context){
        return getScreenSize(context).y;
    }

    /**
     * 获得屏幕实际高度。
     *
     * @param context the context.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static int getScreenRealHeight(Context context) {
        return getScreenRealSize(context).y;
    }

    /**
     * 获得屏幕的大小。
     */
    public static Point getScreenSize(Context context) {
        Display display = getDisplay(context);
        Point point = new Point();
        // getSize leaves out areas taken by system decorations such as the navigation bar, so it
        // can be smaller than getScreenRealSize.
        display.getSize(point);
        return point;
    }

    /**
     * 获得屏幕的实际大小。
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static Point getScreenRealSize(Context context) {
        Display display = getDisplay(context);
        Point point = new Point();
        // Display.getRealSize exists from API 17, so callers on older releases must check the
        // version before calling.
        display.getRealSize(point);
        return point;
    }

    /**
     * 获取默认的Display.
     */
    public static Display getDisplay(Context context) {
        // Going through the application context keeps the WindowManager lookup from holding an
        // Activity.
        WindowManager windowManager = (WindowManager) context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay();
    }


    /**
     * 检测安卓的方向是否为垂直方向。
     */
    public static boolean isPortrait(Context context) {
        // isPortrait and isLandscape both return false when the orientation is undefined.
        return Configuration.ORIENTATION_PORTRAIT == context.getResources()
                .getConfiguration().orientation;
    }

    /**
     * 检测安卓的方向是否为横向的。
     */
    public static boolean isLandscape(Context context) {
        return Configuration.ORIENTATION_LANDSCAPE == context.getResources()
                .getConfiguration().orientation;
    }


    /**
     * 获得自身屏幕的旋转方向。
     * @param activity the context.
     */
    @SuppressWarnings("ResourceType")
    public static int getScreenRotation(Context activity) {
        WindowManager wm = (WindowManager) activity
                .getSystemService(Context.WINDOW_SERVICE);
        // Returns a Surface.ROTATION_ constant; 0 matches ROTATION_0 and is also returned when no
        // WindowManager is available.
        return wm != null ? wm.getDefaultDisplay().getRotation() : 0;
    }


    public static void turnScreenOn(Activity activity,
                                    boolean keepScreenOn,
                                    boolean showWhenLocked,
                                    boolean dismissKeyguard) {
        // FLAG_TURN_SCREEN_ON is always set; e.g. keepScreenOn=false, showWhenLocked=true,
        // dismissKeyguard=false gives TURN_SCREEN_ON | SHOW_WHEN_LOCKED.
        int flags = (keepScreenOn ?
                (WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
                : WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
                | (showWhenLocked ?
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED : 0)
                | (dismissKeyguard ?
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD : 0);

        activity.getWindow().addFlags(flags);
        // From API 27 these window flags are deprecated, so the Activity methods are called as
        // well; setTurnScreenOn(true) is applied regardless of the arguments.
        if (Build.VERSION.SDK_INT >= 27) {
            activity.setTurnScreenOn(true);
            if (showWhenLocked)
                activity.setShowWhenLocked(true);
            if (dismissKeyguard) {
                KeyguardManager keyguardManager = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
                // A null callback means the caller is not told whether the keyguard was actually
                // dismissed.
                keyguardManager.requestDismissKeyguard(activity, null);
            }
        }
    }
}
