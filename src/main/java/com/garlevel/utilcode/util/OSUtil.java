/*
 * Detects vendor Android skins by reading system properties through reflection on
 * android.os.SystemProperties.get and checking whether a vendor-specific key is non-empty. Flyme
 * is checked differently: it is recognized when "flyme" appears, in any case, in the build display
 * id. The version getters repeat the detection and return the raw property, or "" when the skin is
 * absent. The numeric getters parse that string and fall back to 0. A reflection failure is logged
 * and yields "", so the checks report false rather than throwing.
 */
package com.garlevel.utilcode.util;

import android.text.TextUtils;

/**
 * 获取厂商系统相关信息工具类
 */

public class OSUtil {

    private static final String TAG = "OSUtil";

    /**
     * MIUI标识
     */
    final private static String MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    /**
     * EMUI标识
     */
    final private static String EMUI_VERSION_NAME = "ro.build.version.emui";
    /**
     * ColorOS标识
     */
    final private static String COLOR_OS_VERSION_NAME = "ro.build.version.opporom";
    /**
     * FuntouchOS标识
     */
    final private static String FUNTOUCH_OS_VERSION_NAME = "ro.vivo.os.version";
    /**
     * 魅族FlymeOS标识
     */
    final private static String DISPLAY_ID = "ro.build.display.id";
    final private static String FLYME_OS_NAME = "flyme";

    private OSUtil() {
        throw new UnsupportedOperationException("you can't instantiate me...");
    }

    // 判断系统类型
    public static boolean isMIUI() {
        return !TextUtils.isEmpty(getSystemProperties(MIUI_VERSION_NAME, "")) ? true : false;
    }

    public static boolean isEMUI() {
        return !TextUtils.isEmpty(getSystemProperties(EMUI_VERSION_NAME, "")) ? true : false;
    }

    public static boolean isFlymeOS() {
        String displayId = getSystemProperties(DISPLAY_ID, "");
        // Lowercasing lets "Flyme" or "FLYME" in the display id match.
        return !TextUtils.isEmpty(displayId) && displayId.toLowerCase().contains(FLYME_OS_NAME);
    }

    public static boolean isColorOS() {
        return !TextUtils.isEmpty(getSystemProperties(COLOR_OS_VERSION_NAME, "")) ? true : false;
    }

    public static boolean isFuntouchOS() {
        return !TextUtils.isEmpty(getSystemProperties(FUNTOUCH_OS_VERSION_NAME, "")) ? true : false;
    }

    // 获取系统版本名
    public static String getMIUIVersion() {
        // The property is read twice, once inside isMIUI and once here.
        return isMIUI() ? getSystemProperties(MIUI_VERSION_NAME, "") : "";
    }

    public static String getEMUIVersion() {
        return isEMUI() ? getSystemProperties(EMUI_VERSION_NAME, "") : "";
    }

    public static String getFlymeOSVersion() {
        return isFlymeOS() ? getSystemProperties(DISPLAY_ID, "") : "";
    }

    public static String getColorOSVersion() {
        return isColorOS() ? getSystemProperties(COLOR_OS_VERSION_NAME, "") : "";
    }

    public static String getFuntouchOSVersion() {
        return isFuntouchOS() ? getSystemProperties(FUNTOUCH_OS_VERSION_NAME, "") : "";
    }

    // 获取系统版本号
    public static int getMIUIVersionNo() {
        String vName = getMIUIVersion();
        int vNo = 0;
        try {
            if (!TextUtils.isEmpty(vName)) {
                // Drops the first character before parsing, so "V12" gives 12; anything that then
                // fails to parse is logged and yields 0.
                vNo = Integer.valueOf(vName.substring(1));
            }
        } catch (Exception e) {
            MLog.e(TAG, "getMIUIVersionNo", e);
        }
        return vNo;
    }

    public static int getFlumeOSVersionNo() {
        String fName = getFlymeOSVersion();
        int vNo = 0;
        try {
            // Reads one character, at index 9 when the display id contains "os" in any case and at
            // index 6 otherwise, and parses it as a number, so the result is 0 to 9. On a
            // non-Flyme device fName is "", the substring throws and is caught, and the result is
            // 0.
            if (fName.toLowerCase().contains("os")) {
                vNo = Integer.valueOf(fName.substring(9, 10));
            } else {
                vNo = Integer.valueOf(fName.substring(6, 7));
            }
        } catch (Exception e) {
            MLog.e(TAG, "getFlumeOSVersionNo", e);
        }
        return vNo;
    }

    /**
     * 获取系统版本属性值
     *
     * @param property     属性
     * @param defaultValue 默认值
     * @return 版本号
     */
    private static String getSystemProperties(String property, String defaultValue) {
        // Every property lookup goes through this one entry point to the reflective read below.
        return getSystemPropertiesByReflect(property, defaultValue);
    }

    // 用于SystemProperties反射方法名称和参数值
    private static final String CLASS_SYSTEM_PROPERTIES = "android.os.SystemProperties";
    private static final String METHOD_GET = "get";
    /**
     * These parameter types select the two-argument get(String, String) overload.
     */
    private static final Class[] METHOD_GET_PARAMS_TYPE = {String.class, String.class};

    /**
     * 使用反射获取系统版本属性值
     *
     * @param property     属性
     * @param defaultValue 默认值
     * @return 系统版本号
     */
    private static String getSystemPropertiesByReflect(String property, String defaultValue) {
        try {
            // Reflection is used because android.os.SystemProperties is hidden from the public
            // SDK.
            Object result = ReflectUtil.reflectType(CLASS_SYSTEM_PROPERTIES)
                    .invokeMethod(METHOD_GET, METHOD_GET_PARAMS_TYPE, property, defaultValue).getObject();

            return (String) result;
        } catch (ReflectUtil.ReflectException e) {
            // Only ReflectUtil.ReflectException is handled here; after logging, the caller's
            // defaultValue is returned.
            MLog.e(TAG, "getSystemProperties", e);
        }
        return defaultValue;
    }
}
