/*
 * Builds the common request headers and parameter maps for API calls, reading the channel and app
 * version from the installed package. getHeaderMap combines getChannel and getAppVersion into a
 * header map along with a sign value derived from the channel. The other helpers return a fresh
 * map on each call.
 */
package com.teltelix.lib.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.teltelix.lib.utils.MD5;

import java.util.HashMap;
import java.util.UUID;

/**
 * Description: 接口请求参数
 */

public class PublicParameterUtil {
    /**
     * 存放公共参数
     *
     * @return
     */
    public static HashMap getHeaderMap(Context context) {
        HashMap map = new HashMap();
        String device_id = "";
        String dType = "";
        String channel = getChannel(context);
        String os = "android";
        String osVersion = "";
        String appVersion = getAppVersion(context);
        //sign=MD5(MD5(body)+MD5(channel))，目前 body 都是空
        String sign = MD5.Md5(MD5.Md5("") + MD5.Md5(channel));
        // Version and channel are sent under several header names, and any null value is replaced
        // by an empty string.
        map.put("app-version", appVersion==null?"":appVersion);
        map.put("flavor", channel==null?"":channel);
        map.put("fsp-version", appVersion==null?"":appVersion);
        map.put("fsp-flavor", channel==null?"":channel);
        map.put("imei", device_id==null?"":device_id);
        map.put("phoneType", dType==null?"":dType);
        map.put("channelId", channel==null?"":channel);
        map.put("os", os);
        map.put("osVersion", osVersion==null?"":osVersion);
        map.put("appVersion", appVersion==null?"":appVersion);
        map.put("sign",sign==null?"":sign);
        return map;
    }

    /**
     * 公共参数
     *
     * @param context
     * @return
     */
    public static HashMap putPublicParameter(Context context) {
        HashMap map = new HashMap();
        // A fresh random UUID is generated on every call.
        map.put("", UUID.randomUUID().toString());
        return map;
    }

    /**
     * 目前返回空的参数表
     *
     * @param context
     * @return
     */
    public static HashMap putOnlyId(Context context) {
        return new HashMap();
    }

    /***
     * 请求参数转换，目前返回空的参数表
     *
     * @return
     * @params map
     */
    public static HashMap conductEncryptionParameter(Context context, HashMap map) {

        HashMap encipherParameter = new HashMap();

        if (map == null) {
            map = new HashMap();
        }

        return encipherParameter;
    }


    /**
     * 根据key配置获取渠道值
     *
     * @param context
     * @return
     */
    public static String getChannel(Context context) {
        // Returns null when the package lookup fails.
        String ret = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            int dbg = -1;
            try {
                // Reads UMENG_CHANNEL from the application's manifest meta-data, trying it as a
                // string first.
                ret = appInfo.metaData.getString("UMENG_CHANNEL");
            } catch (ClassCastException e) {
            }
            // If the string read yields nothing, the key is read as an int, so a numeric value
            // such as 1001 becomes "1001". Bundle.getInt returns 0 for a missing key, which gives
            // "0".
            if (TextUtils.isEmpty(ret)) {
                try {
                    dbg = appInfo.metaData.getInt("UMENG_CHANNEL");
                    ret = dbg + "";
                } catch (ClassCastException e) {

                }
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Returns the installed versionName, or an empty string if the package lookup fails;
     * getHeaderMap still guards against null.
     */
    public static String getAppVersion(Context context) {
        PackageInfo packageInfo = null;
        String version = "";
        try {
            packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }
}
