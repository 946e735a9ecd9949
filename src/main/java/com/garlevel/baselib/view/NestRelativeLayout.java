/*
 * Adds nothing to RelativeLayout: every constructor hands its arguments to the matching parent
 * one, so layout rules and attributes behave exactly as usual.
 */
package com.garlevel.baselib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout used as a container nested in scrolling content.
 */
public class NestRelativeLayout extends RelativeLayout {

    public NestRelativeLayout(Context context) {
        super(context);
    }

    public NestRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
