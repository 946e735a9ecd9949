package com.norrotia.imagepicker.util;

import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;

public class SystemUtil {

    /**
     * The display size in pixels (width x, height y).
     */
    public static Point displaySize = displaySize();

    private static Point displaySize() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }
}
