/*
 * A pull-to-refresh header whose four integer states drive the arrow, the progress view and the
 * status text, and which remembers when the last refresh finished. Every change goes through
 * setState, which picks the arrow animation from the old and new states and then updates the text.
 * In manual use, the visible height lives in the inner layout's LayoutParams height and is
 * animated by smoothScrollTo. mMeasuredHeight, measured once in the constructor, is both the
 * threshold a pull must pass to refresh and the height shown while refreshing.
 */
package com.garlevel.fs_plus.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.databinding.ListviewHeaderBinding;
import com.garlevel.fs_plus.view.xrecyclerview.progressindicator.AVLoadingIndicatorView;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * Pull-to-refresh header with an arrow, a progress view, a status line and the time of the last
 * refresh (layout listview_header).
 * <p>
 * It serves two hosts. In a SmartRefreshLayout it is a RefreshHeader driven by onStateChanged.
 * XRecyclerView drives it by hand instead: it sizes the visible part with onMove, asks
 * releaseAction whether a release starts a refresh, and ends one with refreshComplete.
 */
public class ArrowRefreshHeader extends LinearLayout implements RefreshHeader {

    /**
     * The states are ordered, because onMove and releaseAction compare them with <= and <; NORMAL
     * and RELEASE_TO_REFRESH must stay below REFRESHING.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_RELEASE_TO_REFRESH = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_DONE = 3;

    private static final int ROTATE_ANIM_DURATION = 180;

    private final ListviewHeaderBinding mBinding;
    private final Animation mRotateUpAnim;
    private final Animation mRotateDownAnim;
    private int mState = STATE_NORMAL;
    private int mMeasuredHeight;
    /**
     * -1 means no refresh has finished yet, which keeps the time row hidden.
     */
    private long mLastRefreshTime = -1;
    /** Height is managed through onMove and setVisibleHeight only after the first such call. */
    private boolean mManualHeight;

    public ArrowRefreshHeader(Context context) {
        this(context, null);
    }

    public ArrowRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflated without attaching, so it can be added with MATCH_PARENT width and WRAP_CONTENT
        // height; setVisibleHeight later resizes this child, not the header itself.
        mBinding = ListviewHeaderBinding.inflate(LayoutInflater.from(context), this, false);
        addView(mBinding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // An arrow set in the layout is kept, and only an empty image gets the default.
        if (mBinding.listviewHeaderArrow.getDrawable() == null) {
            mBinding.listviewHeaderArrow.setImageResource(R.drawable.icon_arrow_image_balck);
        }
        setProgressStyle(-1);

        // Up turns the arrow from 0 to -180 degrees about its centre and Down turns it back.
        // fillAfter holds the end angle, so the arrow stays flipped while release-to-refresh
        // lasts.
        mRotateUpAnim = new RotateAnimation(0f, -180f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateUpAnim.setDuration(ROTATE_ANIM_DURATION);
        mRotateUpAnim.setFillAfter(true);
        mRotateDownAnim = new RotateAnimation(-180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateDownAnim.setDuration(ROTATE_ANIM_DURATION);
        mRotateDownAnim.setFillAfter(true);

        // Measured with UNSPECIFIED specs to get the natural height before attachment. A result of
        // 0 falls back to 60dp, which is 180 px at density 3.
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mMeasuredHeight = getMeasuredHeight();
        if (mMeasuredHeight <= 0) {
            mMeasuredHeight = (int) (60 * getResources().getDisplayMetrics().density);
        }
        // Sets the first pull text; the time row stays hidden while mLastRefreshTime is -1.
        updateStatusText();
    }

    /**
     * -1 shows the system spinner; any other value an AVLoadingIndicatorView with that id.
     */
    public void setProgressStyle(int style) {
        View progress;
        if (style == -1) {
            progress = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall);
        } else {
            AVLoadingIndicatorView indicator = new AVLoadingIndicatorView(getContext());
            indicator.setIndicatorId(style);
            progress = indicator;
        }
        mBinding.listviewHeaderProgressbar.setView(progress);
    }

    public void setArrowImageView(int resId) {
        mBinding.listviewHeaderArrow.setImageResource(resId);
    }

    /**
     * Colours both lines; call setTimeTextColor afterwards to give the time its own colour.
     */
    public void setStatusTextColor(int color) {
        mBinding.refreshStatusTextview.setTextColor(color);
        mBinding.lastRefreshTime.setTextColor(color);
    }

    public void setTimeTextColor(int color) {
        mBinding.lastRefreshTime.setTextColor(color);
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        // A repeated state returns early, so no animation restarts and the done time is not moved.
        if (state == mState) {
            return;
        }
        // Refreshing and done clear the arrow's animation as they hide it, so it comes back
        // unrotated.
        if (state == STATE_REFRESHING) {
            mBinding.listviewHeaderArrow.clearAnimation();
            mBinding.listviewHeaderArrow.setVisibility(View.INVISIBLE);
            mBinding.listviewHeaderProgressbar.setVisibility(View.VISIBLE);
        } else if (state == STATE_DONE) {
            mBinding.listviewHeaderArrow.clearAnimation();
            mBinding.listviewHeaderArrow.setVisibility(View.INVISIBLE);
            mBinding.listviewHeaderProgressbar.setVisibility(View.INVISIBLE);
        } else {
            mBinding.listviewHeaderArrow.setVisibility(View.VISIBLE);
            mBinding.listviewHeaderProgressbar.setVisibility(View.INVISIBLE);
            // The arrow rotates down only when leaving RELEASE_TO_REFRESH. Coming from REFRESHING
            // or DONE, its animation was already cleared, so it simply shows.
            if (state == STATE_RELEASE_TO_REFRESH) {
                mBinding.listviewHeaderArrow.startAnimation(mRotateUpAnim);
            } else if (mState == STATE_RELEASE_TO_REFRESH) {
                mBinding.listviewHeaderArrow.startAnimation(mRotateDownAnim);
            } else {
                mBinding.listviewHeaderArrow.clearAnimation();
            }
        }
        // Stamps the finish time, which updateStatusText then shows as "刚刚".
        if (state == STATE_DONE) {
            mLastRefreshTime = System.currentTimeMillis();
        }
        mState = state;
        updateStatusText();
    }

    private void updateStatusText() {
        String status;
        switch (mState) {
            case STATE_RELEASE_TO_REFRESH:
                status = "释放立即刷新";
                break;
            case STATE_REFRESHING:
                status = "正在刷新...";
                break;
            case STATE_DONE:
                status = "刷新完成";
                break;
            default:
                status = "下拉刷新";
                break;
        }
        mBinding.refreshStatusTextview.setText(status);
        mBinding.lastRefreshTime.setText(friendlyTime(mLastRefreshTime, System.currentTimeMillis()));
        mBinding.headerRefreshTimeContainer.setVisibility(mLastRefreshTime < 0 ? View.GONE : View.VISIBLE);
    }

    /** "刚刚" under a minute, then minutes, hours and days before now. */
    static String friendlyTime(long time, long now) {
        // A time in the future clamps to 0 and shows "刚刚". Integer division rounds down, so 7,500
        // s gives "2小时前" and 90,000 s gives "1天前".
        long seconds = Math.max(0, (now - time) / 1000);
        if (seconds < 60) {
            return "刚刚";
        } else if (seconds < 3600) {
            return seconds / 60 + "分钟前";
        } else if (seconds < 86400) {
            return seconds / 3600 + "小时前";
        }
        return seconds / 86400 + "天前";
    }

    // ---- manual driving (XRecyclerView) ----

    public void setVisibleHeight(int height) {
        // From the first call on, getVisibleHeight reads this LayoutParams height instead of the
        // laid-out height.
        mManualHeight = true;
        View content = mBinding.getRoot();
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        // A negative height clamps to 0, and a height of 0 collapses the inner layout, which hides
        // the header.
        lp.height = Math.max(0, height);
        content.setLayoutParams(lp);
    }

    public int getVisibleHeight() {
        // Before any manual sizing the params height is still WRAP_CONTENT (-2), so the laid-out
        // height is read instead.
        if (!mManualHeight) {
            return mBinding.getRoot().getHeight();
        }
        return mBinding.getRoot().getLayoutParams().height;
    }

    /** Follows a pull by delta pixels; past the full height a release will refresh. */
    public void onMove(float delta) {
        // A collapsed header grows only on a downward pull (delta > 0), but once visible it
        // follows both ways; for example, height 50 with delta -20 becomes 30.
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisibleHeight((int) delta + getVisibleHeight());
            // Only NORMAL and RELEASE_TO_REFRESH are switched by the pull; during REFRESHING or
            // DONE the height moves but the state stays.
            if (mState <= STATE_RELEASE_TO_REFRESH) {
                setState(getVisibleHeight() > mMeasuredHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
            }
        }
    }

    /**
     * Ends a pull: springs back to the full height while refreshing, otherwise to nothing.
     * Returns true when this release starts a refresh.
     */
    public boolean releaseAction() {
        boolean startsRefresh = false;
        int height = getVisibleHeight();
        // A refresh starts only past the full height and when the header is neither refreshing nor
        // done. A header that is already refreshing still springs to full height, but the call
        // returns false.
        if (height > mMeasuredHeight && mState < STATE_REFRESHING) {
            setState(STATE_REFRESHING);
            startsRefresh = true;
        }
        // With mMeasuredHeight 180, a release at 250 starts refreshing and animates 250 to 180,
        // while a release at 120 animates back to 0.
        smoothScrollTo(mState == STATE_REFRESHING ? mMeasuredHeight : 0);
        return startsRefresh;
    }

    /** Shows the refreshing state at full height without a pull. */
    public void showRefreshing() {
        setState(STATE_REFRESHING);
        smoothScrollTo(mMeasuredHeight);
    }

    public void refreshComplete() {
        setState(STATE_DONE);
        // The done text shows for 200 ms before the header collapses.
        postDelayed(this::reset, 200);
    }

    public void reset() {
        smoothScrollTo(0);
        // The state returns to NORMAL after the 300 ms collapse, so the arrow reappears only once
        // the header is hidden.
        postDelayed(() -> setState(STATE_NORMAL), 300);
    }

    private void smoothScrollTo(int destHeight) {
        // Starts from the current visible height, so the animation continues from wherever a pull
        // left off; every frame goes through setVisibleHeight.
        ValueAnimator animator = ValueAnimator.ofInt(getVisibleHeight(), destHeight);
        animator.setDuration(300);
        animator.addUpdateListener(animation -> setVisibleHeight((int) animation.getAnimatedValue()));
        animator.start();
    }

    // ---- RefreshHeader (SmartRefreshLayout) ----

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the layout move the header along with the content.
        return SpinnerStyle.Translate;
    }

    /**
     * Colours offered by the layout are ignored; setStatusTextColor sets them instead.
     */
    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Shows the done state, and the returned 300 is how many milliseconds the layout keeps the
        // finished header shown before closing it.
        setState(STATE_DONE);
        return 300;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
                               @NonNull RefreshState newState) {
        // Maps the layout's refresh states onto the four header states, and any state not listed
        // leaves the header unchanged. RefreshReleased already shows the spinner while the header
        // springs back.
        switch (newState) {
            case ReleaseToRefresh:
                setState(STATE_RELEASE_TO_REFRESH);
                break;
            case RefreshReleased:
            case Refreshing:
                setState(STATE_REFRESHING);
                break;
            case RefreshFinish:
                setState(STATE_DONE);
                break;
            case None:
            case PullDownToRefresh:
            case PullDownCanceled:
                setState(STATE_NORMAL);
                break;
            default:
                break;
        }
    }
}
