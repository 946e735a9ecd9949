package com.garlevel.fs_plus.utils;

import android.content.Context;

import com.bytedance.applog.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * User behaviour events (a button, a channel area, a share target...) for the analytics log.
 */
public class BehaviorUtil {

    private BehaviorUtil() {
    }

    /**
     * Logs eventId with one parameter, key = value.
     */
    public static void onEvent(Context context, String eventId, String key, String value) {
        JSONObject params = new JSONObject();
        try {
            params.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog.onEventV3(eventId, params);
    }
}
