/*
 * Adds its own hint TextView as the last child and moves every other child, never the hint, by
 * translationX. A leftward, mostly horizontal drag is taken from the children only once none of
 * them can scroll further right. From then on, onTouchEvent turns finger distance into mPull,
 * which setPull applies to content and hint and which the spring-back animator also drives. After
 * onReleaseFingerToUpload the content stays pulled until the host calls completeToUpload.
 */
package com.garlevel.fs_plus.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Wraps a horizontal list. Once the list cannot scroll further right, dragging left pulls the
 * whole content aside and shows a "more" hint at the right edge. Past PULL_THRESHOLD_DP the hint
 * asks to release (onStartToUpload); releasing there calls onReleaseFingerToUpload, a shorter
 * pull springs back. completeToUpload springs back too and calls onAnEnd when done.
 */
public class PulToLeftViewGroupl extends FrameLayout {

    private static final int PULL_THRESHOLD_DP = 60;
    private static final int MAX_PULL_DP = 90;
    /**
     * The content moves half as far as the finger.
     */
    private static final float DRAG_RATE = 0.5f;

    private final int mTouchSlop;
    private final float mThreshold;
    private final float mMaxPull;
    private final TextView mHintView;
    private boolean mCanUserPull = true;
    /**
     * Which side of the threshold the last setPull was on, so the hint text and onStartToUpload
     * change only when the threshold is crossed.
     */
    private boolean mReadyToRelease;
    private float mDownX;
    private float mDownY;
    private float mPull;
    private OnPullToLeftListener mListener;
    private ValueAnimator mBackAnimator;

    public PulToLeftViewGroupl(Context context) {
        this(context, null);
    }

    public PulToLeftViewGroupl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PulToLeftViewGroupl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        // Example at density 2: threshold 120 px, maximum pull 180 px.
        mThreshold = PULL_THRESHOLD_DP * density;
        mMaxPull = MAX_PULL_DP * density;
        mHintView = new TextView(context);
        mHintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mHintView.setTextColor(0xFF999999);
        mHintView.setGravity(Gravity.CENTER);
        mHintView.setEms(1);
        mHintView.setText("左滑查看更多");
        mHintView.setVisibility(INVISIBLE);
        // Hint width is half the threshold (60 px at density 2), pinned to the right edge; being
        // added last, it draws above the content.
        addView(mHintView, new LayoutParams((int) mThreshold / 2, LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public void setOnPullToLeftListener(OnPullToLeftListener listener) {
        mListener = listener;
    }

    public void setCanUserPull(boolean canUserPull) {
        mCanUserPull = canUserPull;
    }

    public boolean getCanUserPull() {
        return mCanUserPull;
    }

    /** Springs the content back after a release that reached the threshold, then onAnEnd. */
    public void completeToUpload() {
        animateBack(true);
    }

    private boolean contentCanScrollLeftward() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Direction 1 asks whether the child can still scroll toward its end, that is, show
            // more on the right.
            if (child != mHintView && child.canScrollHorizontally(1)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mCanUserPull) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (dx < -mTouchSlop && Math.abs(dx) > Math.abs(dy) && !contentCanScrollLeftward()) {
                    // Restarting from here makes the pull begin at 0 instead of jumping by the
                    // slop distance.
                    mDownX = ev.getX();
                    // Keeps ancestors, such as a vertical list, from taking over the rest of the
                    // gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mCanUserPull) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                // A DOWN gets here only when no child took it; returning true keeps the following
                // events here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example at density 2: a finger 300 px left of the start gives a pull of 150, 500
                // px is capped at 180, and moving right of the start gives 0.
                setPull(Math.min(mMaxPull, Math.max(0, (mDownX - ev.getX()) * DRAG_RATE)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a real UP at or past the threshold notifies the host; a CANCEL always
                // springs back.
                if (mPull >= mThreshold && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (mListener != null) {
                        mListener.onReleaseFingerToUpload();
                    }
                } else {
                    animateBack(false);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void setPull(float pull) {
        mPull = pull;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHintView) {
                child.setTranslationX(-pull);
            }
        }
        mHintView.setVisibility(pull > 0 ? VISIBLE : INVISIBLE);
        // The hint starts shifted right by its full width, off the edge, and slides in as the pull
        // grows: 60 px wide with a 30 px pull leaves 30 px hidden.
        mHintView.setTranslationX(mHintView.getWidth() - pull);
        boolean ready = pull >= mThreshold;
        if (ready != mReadyToRelease) {
            mReadyToRelease = ready;
            mHintView.setText(ready ? "释放查看更多" : "左滑查看更多");
            // Fires on each upward crossing only; dropping below resets mReadyToRelease, so a
            // later crossing fires again.
            if (ready && mListener != null) {
                mListener.onStartToUpload();
            }
        }
    }

    private void animateBack(final boolean notifyEnd) {
        // Cancelling first stops two animators from fighting over mPull.
        if (mBackAnimator != null) {
            mBackAnimator.cancel();
        }
        mBackAnimator = ValueAnimator.ofFloat(mPull, 0f);
        mBackAnimator.setDuration(200);
        mBackAnimator.addUpdateListener(animation -> setPull((float) animation.getAnimatedValue()));
        mBackAnimator.addListener(new AnimatorListenerAdapter() {
            // cancel() also ends the animation, so this flag keeps a cancelled run from calling
            // onAnEnd.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                mBackAnimator = null;
                // Only the completeToUpload path passes notifyEnd, so plain spring-backs stay
                // silent.
                if (notifyEnd && mListener != null) {
                    mListener.onAnEnd();
                }
            }
        });
        mBackAnimator.start();
    }

    public interface OnPullToLeftListener {
        /** Released past the threshold; the host calls completeToUpload when it is ready. */
        void onReleaseFingerToUpload();

        /** The pull has just passed the threshold. */
        void onStartToUpload();

        /** The content is back in place after completeToUpload. */
        void onAnEnd();
    }
}
