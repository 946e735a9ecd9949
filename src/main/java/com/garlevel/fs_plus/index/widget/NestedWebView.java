package com.garlevel.fs_plus.index.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

/**
 * Article web view that takes part in nested scrolling, so an AppBarLayout above it in a
 * CoordinatorLayout collapses first when the page is scrolled up and expands again once the
 * page is back at its top.
 */
public class NestedWebView extends ScrollWebView implements NestedScrollingChild {

    private final NestedScrollingChildHelper mChildHelper = new NestedScrollingChildHelper(this);
    private final int[] mConsumed = new int[2];
    private final int[] mOffsetInWindow = new int[2];
    /** Last touch y in a frame that stays put while nested scrolling moves this view. */
    private int mLastY;
    /** How far nested scrolling has moved this view on screen during the current gesture. */
    private int mNestedOffsetY;
    /** How much of the gesture the parent has taken so far. */
    private int mConsumedTotal;

    public NestedWebView(Context context) {
        this(context, null);
    }

    public NestedWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public NestedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mNestedOffsetY = 0;
            mConsumedTotal = 0;
        }
        int y = (int) ev.getY() + mNestedOffsetY;
        MotionEvent event = MotionEvent.obtain(ev);
        boolean handled;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mLastY = y;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                handled = super.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaY = mLastY - y;
                mLastY = y;
                int consumed = 0;
                if (dispatchNestedPreScroll(0, deltaY, mConsumed, mOffsetInWindow)) {
                    consumed = mConsumed[1];
                    mNestedOffsetY += mOffsetInWindow[1];
                }
                mConsumedTotal += consumed;
                // The page sees only the part of the move the parent left over.
                event.setLocation(ev.getX(), y + mConsumedTotal);
                int oldScrollY = getScrollY();
                handled = super.onTouchEvent(event);
                int scrolled = getScrollY() - oldScrollY;
                if (dispatchNestedScroll(0, scrolled, 0, deltaY - consumed - scrolled, mOffsetInWindow)) {
                    mNestedOffsetY += mOffsetInWindow[1];
                }
                break;
            default:
                event.setLocation(ev.getX(), y + mConsumedTotal);
                handled = super.onTouchEvent(event);
                stopNestedScroll();
                break;
        }
        event.recycle();
        return handled;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // View's constructor may call this before the helper exists; the constructor here sets it.
        if (mChildHelper != null) {
            mChildHelper.setNestedScrollingEnabled(enabled);
        }
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return mChildHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return mChildHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        mChildHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return mChildHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return mChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return mChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return mChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return mChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
