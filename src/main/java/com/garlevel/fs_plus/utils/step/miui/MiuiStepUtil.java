package com.garlevel.fs_plus.utils.step.miui;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.Calendar;

/**
 * Today's steps from the MIUI step counter's content provider (one row per walk with its begin
 * time and steps).
 */
public class MiuiStepUtil {
    private static final Uri STEPS_URI = Uri.parse("content://com.miui.providers.steps/item");
    private static final String COLUMN_BEGIN_TIME = "_begin_time";
    private static final String COLUMN_STEPS = "_steps";

    private MiuiStepUtil() {
    }

    /**
     * The steps since midnight; 0 when the provider is missing or refuses.
     */
    public static int getTodaySteps(Context context) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        int steps = 0;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(STEPS_URI, new String[]{COLUMN_STEPS},
                    COLUMN_BEGIN_TIME + " >= ?", new String[]{String.valueOf(calendar.getTimeInMillis())}, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    steps += cursor.getInt(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return steps;
    }
}
