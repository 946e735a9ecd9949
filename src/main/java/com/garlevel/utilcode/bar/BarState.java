package com.garlevel.utilcode.bar;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;

import com.garlevel.utilcode.util.OSUtil;
import com.garlevel.utilcode.util.ScreenUtil;

public class BarState {

    private static final String RES_STATUS_BAR_HEIGHT = "status_bar_height";
    private static final String RES_NAVIGATION_BAR_HEIGHT = "navigation_bar_height";
    private static final String RES_NAVIGATION_BAR_HEIGHT_LANDSCAPE = "navigation_bar_height_landscape";

    /**
     * 获取状态栏高度
     * @param context the context
     * @return the status bar height. when error return 0
     */
    public static int getStatusBarHeight(Context context) {
        return getInternalDimensionSize(context, RES_STATUS_BAR_HEIGHT);
    }

    /**
     * 判断是否有导航栏
     * @param context the context
     * @return whether has navigation bars
     */
    public static boolean hasNavigationBar(Context context) {
        boolean hasNavBarRealByPoint = false;

        Point point = new Point(0,0);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            point = ScreenUtil.getScreenRealSize(context);
        }

        Point screenPoint = ScreenUtil.getScreenSize(context);

        // A real size larger than the usable size on either axis means a bar takes screen space:
        // the bottom in portrait, the side in landscape. At JELLY_BEAN and below, point stays
        // (0,0), so this is never true.
        if (((point.x - screenPoint.x) > 0) || ((point.y - screenPoint.y) > 0)) {
            hasNavBarRealByPoint = true;
        }

        return hasNavBarRealByPoint;
    }

    /**
     * 获取底部导航栏的高度
     * @param context the context
     * @return the height of navigation bar. if no navigation bar return 0
     */
    public static int getNavigationBarHeight(Context context) {
        // The resource height exists even on devices without a bar, so only report it when one is
        // detected.
        return hasNavigationBar(context) ? getDefaultNavigationBarHeight(context) : 0;
    }

    /**
     * 获取底部导航栏的默认高度（不考虑有无底部导航栏）
     * @param context the context
     * @return the default height of navigation bar
     */
    public static int getDefaultNavigationBarHeight(Context context) {
        return getInternalDimensionSize(context, RES_NAVIGATION_BAR_HEIGHT);
    }

    /**
     * 是否支持状态栏黑色字体
     * @return true / false
     */
    public static boolean supportStatusBarDarkFont() {
        // Any one source is enough: the platform flag from 6.0, or the vendor flags on older ROMs.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ||  // Android 6.0
                OSUtil.getMIUIVersionNo() >= 6 ||                  // MIUIV6+
                OSUtil.getFlumeOSVersionNo() >= 4;                 // FlymeOSV4+
    }

    /**
     * 是否支持导航栏黑色
     * @return true / false
     */
    public static boolean supportNavigationBarDark() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ||  // Android 8.0;
                OSUtil.getMIUIVersionNo() >= 6;                    // MIUIV6+
    }

    /**
     * 获取内部R.dimen资源的值
     * @param context the context
     * @param resName the resource name
     * @return the real dimension of resources
     */
    public static int getInternalDimensionSize(Context context, String resName) {
        int heightResId = context.getResources().getIdentifier(resName, "dimen", "android");

        // getIdentifier returns 0 for a missing resource, so return 0 rather than let
        // getDimensionPixelSize throw NotFoundException.
        return heightResId == 0 ? 0 : context.getResources().getDimensionPixelSize(heightResId);
    }
}
