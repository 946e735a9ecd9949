/*
 * Passes each scroll-position change on to one optional listener, after ScrollView has handled it.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll change to its Callbacks.
 */
public class CustomScrollView extends ScrollView {

    /**
     * Holds only one listener: setCallbacks replaces it, and null stops the reports.
     */
    private Callbacks mCallbacks;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first, so ScrollView finishes its own scroll handling before the listener
        // sees the new offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mCallbacks != null) {
            mCallbacks.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface Callbacks {
        /** Scroll positions as in View.onScrollChanged. */
        void onScrollChanged(int x, int y, int oldX, int oldY);
    }
}
