// Stand-in for JPush's JPushInterface. There is no push server: init() "registers" this install and
// from then on getRegistrationID gives the id the run sets (system property
// "standin.jpush.registrationId") or a fixed stand-in id; the stop/resume switch is kept across runs
// in SharedPreferences, as the SDK keeps it; the badge number is kept in memory.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static final String PREFS = "standin_jpush";
    private static volatile boolean initialized;
    private static volatile int badgeNumber;

    public static void init(Context context) {
        initialized = true;
    }

    public static String getRegistrationID(Context context) {
        if (!initialized) return "";
        return System.getProperty("standin.jpush.registrationId", "standin-jpush-registration");
    }

    public static boolean isPushStopped(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("stopped", false);
    }

    public static void stopPush(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("stopped", false).apply();
    }

    public static void setBadgeNumber(Context context, int number) {
        badgeNumber = number;
    }

    public static int getBadgeNumber() {
        return badgeNumber;
    }
}
