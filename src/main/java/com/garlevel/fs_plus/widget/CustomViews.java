/*
 * A round button that can be dragged around the screen and springs back to the right edge when
 * released. onTouchEvent tracks the touch-down point, moves the view with the finger inside the
 * screen bounds and reports each position to the OnMoveListener. On release, it calls performClick
 * when the finger stayed within the touch slop, which reaches onItemClick through the listener set
 * in init, and then bounces the view horizontally to the edge.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.BounceInterpolator;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.fs_plus.model.interfaces.OnMoveListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

/**
 * describe：快速回帖 扇形按钮
 */

public class CustomViews extends PlayCircleImageView {
    /**
     * Width used for the resting position after release, set to 88dp in init.
     */
    public int navWidth = -1;
    public int statusBarHeight = 0;
    private int maxWidth;
    private int maxHeight;

    private float downx;
    private float downy;
    private int viewWidth;
    private int viewHeight;
    public int mTouchSlop;
    public boolean isPerformClick;
    private OnMoveListener onItemMoveListener;
    private Context context;


    public CustomViews(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public CustomViews(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        init();
    }

    public CustomViews(Context context) {
        super(context, null);
        this.context = context;

        init();
    }

    public void setOnItemMoveListener(OnMoveListener onItemMoveListener) {
        this.onItemMoveListener = onItemMoveListener;
    }


    public void init() {
        navWidth = CommonUtil.dip2px(getContext(), 88);
        maxWidth = CommonUtil.getScreenWidth(getContext());
        maxHeight = CommonUtil.getScreenHeight(getContext());
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        statusBarHeight = CommonUtil.getStatusBarHeight(context);
        setPadding();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (onItemMoveListener != null) {
                    onItemMoveListener.onItemClick();
                }
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Size recorded on each draw and used to keep the whole view on screen while dragging;
        // before the first draw both are 0, so only the view's top-left corner is kept inside.
        viewWidth = canvas.getWidth();
        viewHeight = canvas.getHeight();

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clearAnimation();
                downx = ev.getX();
                downy = ev.getY();
                isPerformClick = true;
                setInTouch(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A move beyond the touch slop on either axis turns the gesture into a drag, and
                // it stays a drag until the next ACTION_DOWN.
                if (Math.abs(downx - ev.getX()) < mTouchSlop && Math.abs(downy - ev.getY()) < mTouchSlop) {
                } else {
                    isPerformClick = false;
                }
                // Raw coordinates minus the touch-down offset inside the view give the new left
                // and top, so the finger keeps the same grip point; the status bar height is taken
                // off the vertical value.
                float currentx = ev.getRawX() - downx;
                float currenty = ev.getRawY() - downy - statusBarHeight;

                if (currentx < 0) {
                    currentx = 0;
                } else if (currentx + viewWidth > maxWidth) {
                    currentx = maxWidth - viewWidth;
                }

                if (currenty < 0) {
                    currenty = 0;
                } else if (currenty + viewHeight > maxHeight) {
                    currenty = maxHeight - viewHeight;
                }

                this.setY(currenty);
                this.setX(currentx);
                if (onItemMoveListener != null) {
                    onItemMoveListener.onItemMove((int) currentx, (int) currenty, ev);
                }
                return true;

            case MotionEvent.ACTION_UP:
                if (isPerformClick) {
                    performClick();
                }
                // x animates over 500 ms with a bounce to the screen width less 78dp (88dp minus
                // 10dp), and y stays where the finger left it.
                this.animate()
                        .setInterpolator(new BounceInterpolator())
                        .setDuration(500)
                        .x(maxWidth - navWidth + CommonUtil.dip2px(getContext(), 10))
                        .start();
                if (onItemMoveListener != null) {
                    // Reports the position at release, before the animation has moved the view.
                    onItemMoveListener.onItemMove((int) this.getX(), (int) (this.getY()), ev);

                }
                setInTouch(false);
                // Returns false after a tap and true after a drag; actions other than down, move
                // and up go to the parent's handler.
                return !isPerformClick;
        }
        return super.onTouchEvent(ev);
    }
}
