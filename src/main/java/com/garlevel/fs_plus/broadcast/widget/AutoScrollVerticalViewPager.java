/*
 * A vertical pager that advances one page at a fixed interval and ignores touch. A Timer task
 * fires off the main thread and posts a runnable to a main-looper Handler, which moves to the next
 * page with animation. Nothing scrolls until setIsScroll(true) is called.
 */
package com.garlevel.fs_plus.broadcast.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;

import com.garlevel.fs_plus.view.VerticalViewPager;

import java.util.Timer;
import java.util.TimerTask;

public class AutoScrollVerticalViewPager extends VerticalViewPager {
    // 默认时间
    private static final int DEFAULT_TIME = 3000;
    // 是否需要主动家新闻的滑动需求
    private boolean isScroll;

    // 设定间隔滑动的事件
    private int scrollTime = DEFAULT_TIME;

    // 主线程 Handler
    private final Handler handler;

    private Timer timer;
    private TimerTask task;

    public AutoScrollVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler(Looper.getMainLooper());
        timer = new Timer();
    }

    /**
     * Passing true schedules the timer at once. Passing false cancels any scheduled task.
     */
    public void setIsScroll(boolean isScroll) {
        // Stopping runs before the flag changes and starting after it, because both methods return
        // early while isScroll is false.
        if (!isScroll) {
            stopSliding();
        }
        this.isScroll = isScroll;
        if (isScroll) {
            startSliding();
        }
    }

    /**
     * Only affects the next task scheduled; a running task keeps its old period.
     */
    public void setScrollTime(int scrollTime) {
        this.scrollTime = scrollTime;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startSliding();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopSliding();
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter.getCount() > 0) {
            setCurrentItem(0, false);
        }
        startSliding();
    }


    private void startSliding() {
        if (!isScroll) {
            return;
        }
        // The null check stops attach, setAdapter and setIsScroll from scheduling a second task; a
        // cancelled TimerTask cannot be rescheduled, so stop clears it and start builds a new one.
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    handler.post(mTaskRunnable);
                }
            };
            timer.schedule(task, scrollTime, scrollTime);
        }
    }

    private final Runnable mTaskRunnable = new Runnable() {
        @Override
        public void run() {
            setCurrentItem(getCurrentItem() + 1, true);
        }
    };

    private void stopSliding() {
        if (!isScroll) {
            return;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
        // Also drops a page advance already posted but not yet run.
        handler.removeCallbacks(mTaskRunnable);
    }

    /**
     * Returning false from both touch methods keeps the pager from reacting to the user.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
