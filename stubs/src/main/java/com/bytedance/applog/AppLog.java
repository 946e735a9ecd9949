// Stand-in for Bytedance AppLog (DataRangers analytics). There is no collector: events are kept in
// memory (getEvents) so a run or test can read what the app reported; an instance keeps events only
// after start(), as the SDK sends nothing before it starts. A/B values come from the run: system
// property "standin.applog.ab.<key>", else the caller's default.
package com.bytedance.applog;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppLog {
    /** One recorded event: its name, params (may be null) and the user id at that time. */
    public static final class Event {
        public final String name;
        public final JSONObject params;
        public final String userUniqueId;

        Event(String name, JSONObject params, String userUniqueId) {
            this.name = name;
            this.params = params;
            this.userUniqueId = userUniqueId;
        }
    }

    private static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<>());
    private static volatile String userUniqueId;

    public static void onEventV3(String event) {
        onEventV3(event, null);
    }

    public static void onEventV3(String event, JSONObject params) {
        EVENTS.add(new Event(event, params, userUniqueId));
    }

    public static void setUserUniqueID(String id) {
        userUniqueId = id;
    }

    public static String getUserUniqueID() {
        return userUniqueId;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getAbConfig(String key, T defaultValue) {
        String v = System.getProperty("standin.applog.ab." + key);
        if (v == null) return defaultValue;
        if (defaultValue == null || defaultValue instanceof String) return (T) v;
        if (defaultValue instanceof Integer) return (T) Integer.valueOf(v);
        if (defaultValue instanceof Boolean) return (T) Boolean.valueOf(v);
        return defaultValue;
    }

    public static IAppLogInstance newInstance() {
        return new Instance();
    }

    /** Everything reported so far, through the statics and through every started instance. */
    public static List<Event> getEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    private static final class Instance implements IAppLogInstance {
        private InitConfig config;
        private boolean started;
        private String userId;

        @Override
        public void init(Context context, InitConfig config) {
            this.config = config;
            if (config.isAutoStart()) started = true;
        }

        @Override
        public void start() {
            if (config != null) started = true;
        }

        @Override
        public void setEncryptAndCompress(boolean enable) {
        }

        @Override
        public void onEventV3(String event) {
            onEventV3(event, null);
        }

        @Override
        public void onEventV3(String event, JSONObject params) {
            if (started) EVENTS.add(new Event(event, params, userId));
        }

        @Override
        public String getUserUniqueID() {
            return userId;
        }

        @Override
        public void setUserUniqueID(String id) {
            userId = id;
        }
    }
}
