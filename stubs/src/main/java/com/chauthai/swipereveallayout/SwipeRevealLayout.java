// Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout): two children, the first (the
// actions) lying under the last (the row); dragging the row to the left uncovers the actions on
// the right, and it settles open or closed.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class SwipeRevealLayout extends ViewGroup {

    interface OnStateChange {
        void onChanged(boolean open);
    }

    private final ViewDragHelper dragHelper;
    private boolean open;
    private OnStateChange stateListener;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are handed to ViewGroup only: the library also reads its own drag edge, mode and
     * fling velocity here, while this stub always uncovers the actions from the right.
     */
    public SwipeRevealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return child == mainView();
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                return Math.max(-revealWidth(), Math.min(0, left));
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return revealWidth();
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                // Any leftward speed opens and any rightward speed closes; the library counts a
                // release as a fling only above its minimum fling velocity and otherwise goes by
                // the halfway point.
                boolean toOpen = xvel < 0 || (xvel == 0 && -releasedChild.getLeft() > revealWidth() / 2);
                setOpen(toOpen, true);
            }
        });
    }

    void setStateListener(OnStateChange listener) {
        this.stateListener = listener;
    }

    boolean isOpened() {
        return open;
    }

    /** Opens or closes the row, sliding when {@code animate}. */
    void setOpen(boolean open, boolean animate) {
        boolean changed = this.open != open;
        this.open = open;
        View main = mainView();
        if (main != null) {
            int left = open ? -revealWidth() : 0;
            if (animate && dragHelper.smoothSlideViewTo(main, left, main.getTop())) {
                ViewCompat.postInvalidateOnAnimation(this);
            } else {
                main.offsetLeftAndRight(left - main.getLeft());
            }
        }
        if (changed && stateListener != null) stateListener.onChanged(open);
    }

    private View mainView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private View actionsView() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private int revealWidth() {
        View actions = actionsView();
        return actions == null ? 0 : actions.getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        // The actions fill the row's height.
        View actions = actionsView();
        if (actions != null) {
            int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
            actions.measure(MeasureSpec.makeMeasureSpec(actions.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        View actions = actionsView();
        if (actions != null) {
            actions.layout(right - actions.getMeasuredWidth(), getPaddingTop(), right, getPaddingTop() + actions.getMeasuredHeight());
        }
        View main = mainView();
        if (main != null) {
            int left = getPaddingLeft() + (open ? -revealWidth() : 0);
            main.layout(left, getPaddingTop(), left + main.getMeasuredWidth(), getPaddingTop() + main.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        if (dragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this);
    }
}
