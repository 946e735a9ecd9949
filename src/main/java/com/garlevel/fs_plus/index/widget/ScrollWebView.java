package com.garlevel.fs_plus.index.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.garlevel.fs_plus.view.CustomActionWebView;

/**
 * Article web view that reports its scroll position and remembers the furthest it has been
 * scrolled (getMaxScrollHeight), which the reading-progress statistics use.
 */
public class ScrollWebView extends CustomActionWebView {

    private OnScrollChangeListener mOnScrollChangeListener;
    private int mMaxScrollHeight;

    public ScrollWebView(Context context) {
        super(context);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        mOnScrollChangeListener = listener;
    }

    /** Largest scrollY reached since the view was created. */
    public int getMaxScrollHeight() {
        return mMaxScrollHeight;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        mMaxScrollHeight = Math.max(mMaxScrollHeight, t);
        if (mOnScrollChangeListener != null) {
            mOnScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangeListener {
        void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}
