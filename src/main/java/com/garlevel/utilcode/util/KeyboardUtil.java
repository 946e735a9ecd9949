/*
 * Hides the soft keyboard by asking the InputMethodManager to close it for the window that the
 * given view is attached to.
 */
package com.garlevel.utilcode.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 键盘相关操作类
 */

public class KeyboardUtil {

    private KeyboardUtil() {
        throw new UnsupportedOperationException("you can't instantiate me...");
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(Context context, View token) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 requests the hide with no extra conditions.
            imm.hideSoftInputFromWindow(token.getWindowToken(), 0);
        }

    }
}
