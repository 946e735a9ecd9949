/*
 * Adds no behaviour to FrameLayout: each constructor forwards to the matching parent constructor,
 * so it inflates from XML exactly like a FrameLayout.
 */
package com.garlevel.baselib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout used as a container nested in scrolling content.
 */
public class NestFrameLayout extends FrameLayout {

    public NestFrameLayout(Context context) {
        super(context);
    }

    public NestFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
