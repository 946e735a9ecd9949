/*
 * Setters for views that do nothing when the view is null. The text setters either join several
 * pieces or substitute a fallback for empty input.
 */
package com.garlevel.fs_plus.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 *viewset赋值帮助类
 *
 */
public class ViewSetTextUtils {

    public static void setViewVisibility(View v, int visibility) {
        if (v != null) {
            v.setVisibility(visibility);
        }
    }

    /**
     * Joins the pieces in order and skips null and empty entries. If every entry is empty, an
     * empty string is set, which clears the view.
     */
    public static void setTextViewText(TextView tv, String... texts) {
        if (tv == null || texts == null) return;
        String result = "";
        for (int i = 0; i < texts.length; i++) {
            if (!TextUtils.isEmpty(texts[i])) {
                result = result + texts[i];
            }
        }
        tv.setText(result);
    }

    /**
     * A null or empty value shows '0' (setTextViewDouble shows '0.00'). Any other string is shown
     * as given, with no numeric check.
     */
    public static void setTextViewInt(TextView tv, String value) {
        if (!TextUtils.isEmpty(value) && tv != null) tv.setText(value);
        else if (tv != null)
            tv.setText("0");
    }

    public static void setTextViewDouble(TextView tv, String value) {
        if (!TextUtils.isEmpty(value) && tv != null) tv.setText(value);
        else if (tv != null)
            tv.setText("0.00");
    }

    public static void setEditText(EditText et, String... texts) {
        if (et == null || texts == null) {
            return;
        }
        String result = "";
        for (int i = 0; i < texts.length; i++) {
            if (!TextUtils.isEmpty(texts[i])) {
                result = result + texts[i];
            }
        }
        et.setText(result);
    }
}
