/*
 * An AppBarLayout behavior that cuts off fling-driven nested scrolling once the app bar can move
 * no further. Both nested-scroll callbacks first let the standard behavior run, then pass the
 * vertical delta to stopNestedScrollIfNeeded. For non-touch scrolls, that method stops the
 * target's nested scroll when the bar is fully expanded and the delta is negative, or fully
 * collapsed and the delta is positive.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior{

    private CoordinatorLayout coordinatorLayout;
    private AppBarLayout child;
    private View target;
    private int dxConsumed;
    private int dyConsumed;
    private int dxUnconsumed;
    private int dyUnconsumed;
    private int type;


    public FixAppBarLayoutBehavior (){
        super();
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        this.coordinatorLayout = coordinatorLayout;
        this.child = child;
        this.target = target;
        this.dxConsumed = dxConsumed;
        this.dyConsumed = dyConsumed;
        this.dxUnconsumed = dxUnconsumed;
        this.dyUnconsumed = dyUnconsumed;
        this.type = type;

        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Uses the unconsumed delta, the part of the scroll the target did not take.
        stopNestedScrollIfNeeded(dyUnconsumed, child, target, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        stopNestedScrollIfNeeded(dy, child, target, type);
    }

    private void stopNestedScrollIfNeeded(int dy, AppBarLayout child, View target, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            int curOffset = getTopAndBottomOffset();
            // Example: with a total scroll range of 300, an offset of -300 with dy 12 means the
            // bar is fully collapsed and still being pushed to collapse, so the fling is stopped;
            // at an offset of -150 it goes on.
            if ((dy < 0 && curOffset == 0) || (dy > 0 && curOffset == -child.getTotalScrollRange())) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }
}
