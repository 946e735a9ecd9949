package com.garlevel.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Activity 相关工具类
 */
public class ActivityUtil {

    private ActivityUtil() {
        throw new UnsupportedOperationException("you can't instantiate me...");
    }

    /**
     * The Activity behind a context, unwrapping ContextWrappers (e.g. a dialog's themed context);
     * null for an application or service context.
     */
    public static Activity getActivityContext(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                return null;
            }
            context = base;
        }
        return null;
    }
}
