// Stand-in for QuickTracking's QtTrackAgent. There is no collector: the signed-in user, global
// properties, page stack and events are kept in memory so a run or test can read what the app reported.
package com.quick.qt.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QtTrackAgent {
    /** One recorded event: id, params (may be null), page (may be null), user at that time. */
    public static final class Event {
        public final String eventId;
        public final Map<String, Object> params;
        public final String page;
        public final String userId;

        Event(String eventId, Map<String, Object> params, String page, String userId) {
            this.eventId = eventId;
            this.params = params;
            this.page = page;
            this.userId = userId;
        }
    }

    private static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<>());
    private static final Map<String, Object> GLOBALS = Collections.synchronizedMap(new HashMap<>());
    private static final Map<String, Map<String, Object>> PAGE_PROPERTIES = Collections.synchronizedMap(new HashMap<>());
    private static final List<String> OPEN_PAGES = Collections.synchronizedList(new ArrayList<>());
    private static volatile String userId;

    public static void onProfileSignIn(String id) {
        userId = id;
    }

    public static void onProfileSignOff() {
        userId = null;
    }

    public static void registerGlobalProperties(Context context, Map<String, Object> properties) {
        if (properties != null) GLOBALS.putAll(properties);
    }

    /**
     * Here a page is only listed, while QtTrackAgent also times the page between start and end and
     * reports that stay.
     */
    public static void onPageStart(String page) {
        OPEN_PAGES.add(page);
    }

    public static void onPageEnd(String page) {
        OPEN_PAGES.remove(page);
    }

    public static void setPageProperty(Context context, String page, Map<String, Object> properties) {
        PAGE_PROPERTIES.put(page, properties == null ? null : new HashMap<>(properties));
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> params, String page) {
        EVENTS.add(new Event(eventId, params == null ? null : new HashMap<>(params), page, userId));
    }

    public static String getUserId() {
        return userId;
    }

    /**
     * Reading back events, globals, page properties and open pages exists only in this stub;
     * QtTrackAgent sends what it is given and does not return it.
     */
    public static List<Event> getEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    public static Map<String, Object> getGlobalProperties() {
        synchronized (GLOBALS) {
            return new HashMap<>(GLOBALS);
        }
    }

    public static Map<String, Object> getPageProperty(String page) {
        return PAGE_PROPERTIES.get(page);
    }

    public static List<String> getOpenPages() {
        synchronized (OPEN_PAGES) {
            return new ArrayList<>(OPEN_PAGES);
        }
    }
}
