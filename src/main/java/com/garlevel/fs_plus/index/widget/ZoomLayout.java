package com.garlevel.fs_plus.index.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

/**
 * Container that notices two-finger pinches over its content. Such a gesture is taken from the
 * children and, when it ends, the overall scale of the pinch is reported: below 1 for pinching
 * in, above 1 for spreading out. A pinch that changes the distance by less than 5% reports 1.
 */
public class ZoomLayout extends FrameLayout {

    private static final float DEAD_ZONE = 0.05f;

    private final ScaleGestureDetector mScaleDetector;
    private OnScaleListener mOnScaleListener;
    private float mTotalScale = 1f;

    public ZoomLayout(Context context) {
        this(context, null);
    }

    public ZoomLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                mTotalScale = 1f;
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                mTotalScale *= detector.getScaleFactor();
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                if (mOnScaleListener != null) {
                    mOnScaleListener.onScale(Math.abs(mTotalScale - 1f) < DEAD_ZONE ? 1f : mTotalScale);
                }
            }
        });
    }

    public void setOnScaleListener(OnScaleListener listener) {
        mOnScaleListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        mScaleDetector.onTouchEvent(ev);
        return ev.getPointerCount() > 1 || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        mScaleDetector.onTouchEvent(ev);
        return true;
    }

    public interface OnScaleListener {
        void onScale(float scale);
    }
}
