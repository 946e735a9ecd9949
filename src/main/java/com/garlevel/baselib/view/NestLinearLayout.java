/*
 * Adds nothing to LinearLayout: every constructor hands its arguments to the matching parent one,
 * so orientation and the other attributes work as usual.
 */
package com.garlevel.baselib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout used as a container nested in scrolling content.
 */
public class NestLinearLayout extends LinearLayout {

    public NestLinearLayout(Context context) {
        super(context);
    }

    public NestLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
