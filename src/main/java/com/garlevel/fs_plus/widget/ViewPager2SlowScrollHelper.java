package com.garlevel.fs_plus.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Turns a ViewPager2 to another page more slowly than its own smooth scroll: the move is played
 * as a fake drag over the set duration. Without a laid-out pager, or while the user is dragging,
 * it falls back to the pager's own smooth scroll.
 */
public class ViewPager2SlowScrollHelper {

    private final ViewPager2 mViewPager;
    private long mDuration;

    public ViewPager2SlowScrollHelper(ViewPager2 viewPager, long duration) {
        mViewPager = viewPager;
        mDuration = duration;
    }

    /** Duration of the next page turns, in milliseconds. */
    public void setDurationReal(long duration) {
        mDuration = duration;
    }

    public void setCurrentItem(int item) {
        int current = mViewPager.getCurrentItem();
        if (item == current) {
            return;
        }
        boolean horizontal = mViewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL;
        int pageSize = horizontal ? mViewPager.getWidth() : mViewPager.getHeight();
        if (pageSize <= 0 || mViewPager.isFakeDragging() || mViewPager.getScrollState() != ViewPager2.SCROLL_STATE_IDLE) {
            mViewPager.setCurrentItem(item, true);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(0, (item - current) * pageSize);
        animator.setDuration(mDuration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        final int[] previous = {0};
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            if (mViewPager.isFakeDragging()) {
                // Dragging toward negative x shows the next page.
                mViewPager.fakeDragBy(-(value - previous[0]));
            }
            previous[0] = value;
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mViewPager.beginFakeDrag();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mViewPager.isFakeDragging()) {
                    mViewPager.endFakeDrag();
                }
            }
        });
        animator.start();
    }
}
