// Stand-in for zxing-library (com.uuzuche.lib_zxing, forked): the library's start, which takes the
// screen's size and density for the scan screen's frame.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

public class ZXingLibrary {
    private static volatile DisplayMetrics displayMetrics;

    public static void initDisplayOpinion(Context context) {
        if (context == null) return;
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    /** The screen the library was started with; null before initDisplayOpinion. */
    public static DisplayMetrics getDisplayMetrics() {
        return displayMetrics;
    }
}
