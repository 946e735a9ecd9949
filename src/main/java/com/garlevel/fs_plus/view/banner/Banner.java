/*
 * setPages fills mItems and resets the pager. The inner PagerAdapter asks the HolderCreator for a
 * fresh view per page, and by returning POSITION_NONE it rebuilds every page on
 * notifyDataSetChanged. When looping is on with at least two items, the pager holds a copy of the
 * last item before the first and a copy of the first after the last. toRealPosition maps pager
 * pages to items, and the idle scroll state jumps from a copy to its real page without animation.
 * Auto-turning is a Runnable that reposts itself; touch-down and detach stop it, while touch-up,
 * attach, setAutoPlay and setPages restart it.
 */
package com.garlevel.fs_plus.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.to.aboomy.banner.HolderCreator;
import com.to.aboomy.banner.OnPageItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Card banner: a ViewPager whose pages come from a HolderCreator, one per item of setPages.
 * setPageMargin lets the neighbouring cards show at the sides. It turns pages on its own every
 * few seconds while autoPlay is on, has more than one page and is not being touched.
 * <p>
 * Positions given to the HolderCreator, the click listener, the outer page listener and
 * getCurrentPager are item positions. This banner stops at the ends; LoopBanner can wrap round.
 */
public class Banner extends RelativeLayout {

    /**
     * Milliseconds between automatic turns, and also the delay before the first one.
     */
    private static final long DEFAULT_TURNING_TIME = 3000;

    protected final ViewPager mViewPager;
    private final List<Object> mItems = new ArrayList<>();
    private HolderCreator mHolderCreator;
    private ViewPager.OnPageChangeListener mOuterPageChangeListener;
    private OnPageItemClickListener mOnPageClickListener;
    private boolean mAutoPlay = true;
    /**
     * Off by default; changed only through setLoop.
     */
    private boolean mLoop = false;
    /**
     * The item last reported to the outer listener; it is -1 before the first setPages.
     */
    private int mLastRealPosition = -1;

    private final Runnable mTurningTask = new Runnable() {
        @Override
        public void run() {
            if (canTurn()) {
                // Without looping, the last page turns back to page 0 with a scroll. With looping,
                // the step after the last item is the copy at n+1, which the idle handler swaps
                // for page 1.
                int next = mViewPager.getCurrentItem() + 1;
                mViewPager.setCurrentItem(next < getPageCount() ? next : 0, true);
                // Reposts only while canTurn holds, so the chain stops by itself when play is off,
                // fewer than two items remain or the view is detached.
                postDelayed(this, DEFAULT_TURNING_TIME);
            }
        }
    };

    private final PagerAdapter mAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return getPageCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Example with looping and 3 items: pager pages 0 to 4 map to items 2, 0, 1, 2, 0.
            final int realPosition = toRealPosition(position);
            // The holder creator must already be set when the pager builds pages.
            View view = mHolderCreator.createView(getContext(), realPosition, mItems.get(realPosition));
            view.setOnClickListener(v -> {
                if (mOnPageClickListener != null) {
                    // Reports the item position, so a copy page reports the same item as its real
                    // page.
                    mOnPageClickListener.onPageItemClick(v, realPosition);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Every page is rebuilt after notifyDataSetChanged, so replaced items never show old
            // views.
            return POSITION_NONE;
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Children are not clipped, so cards drawn outside the pager's bounds into its margins
        // stay visible.
        setClipChildren(false);
        mViewPager = new ViewPager(context);
        mViewPager.setClipChildren(false);
        mViewPager.setClipToPadding(false);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mOuterPageChangeListener != null && !mItems.isEmpty()) {
                    // Nothing is reported while there are no items; positions are passed on as
                    // item positions.
                    mOuterPageChangeListener.onPageScrolled(toRealPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                int realPosition = toRealPosition(position);
                // Jumping from a wrap-round copy to its real page selects the same item again.
                if (realPosition != mLastRealPosition) {
                    mLastRealPosition = realPosition;
                    if (mOuterPageChangeListener != null) {
                        mOuterPageChangeListener.onPageSelected(realPosition);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // When looping and settled on copy 0, the pager jumps to the last real page n;
                // when settled on copy n+1, it jumps to page 1. With 3 items, landing on page 4
                // jumps to page 1.
                if (state == ViewPager.SCROLL_STATE_IDLE && isLooping()) {
                    int current = mViewPager.getCurrentItem();
                    if (current == 0) {
                        mViewPager.setCurrentItem(mItems.size(), false);
                    } else if (current == mItems.size() + 1) {
                        mViewPager.setCurrentItem(1, false);
                    }
                }
                if (mOuterPageChangeListener != null) {
                    mOuterPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public Banner setHolderCreator(HolderCreator holderCreator) {
        mHolderCreator = holderCreator;
        return this;
    }

    public Banner setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        restartTurning();
        return this;
    }

    public Banner setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
        mViewPager.setPageTransformer(reverseDrawingOrder, transformer);
        return this;
    }

    /** Each neighbour shows multiWidth pixels, with pageMargin pixels between the cards. */
    public Banner setPageMargin(int multiWidth, int pageMargin) {
        return setPageMargin(multiWidth, multiWidth, pageMargin);
    }

    /** The left and right neighbours show leftWidth and rightWidth pixels. */
    public Banner setPageMargin(int leftWidth, int rightWidth, int pageMargin) {
        LayoutParams lp = (LayoutParams) mViewPager.getLayoutParams();
        // The pager is narrowed by the peek width plus the gap on each side, and unclipped
        // neighbours draw into that space. Example: widths 40 and a margin of 10 give side margins
        // of 50 and a 10-pixel gap between cards.
        lp.leftMargin = leftWidth + pageMargin;
        lp.rightMargin = rightWidth + pageMargin;
        mViewPager.setLayoutParams(lp);
        mViewPager.setPageMargin(pageMargin);
        return this;
    }

    public Banner setOuterPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mOuterPageChangeListener = listener;
        return this;
    }

    public Banner setOnPageClickListener(OnPageItemClickListener listener) {
        mOnPageClickListener = listener;
        return this;
    }

    /** Shows the items from the first one. Call after the holder creator is set. */
    public void setPages(List<?> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        // The first item is where the banner starts, not a page the user selected.
        mLastRealPosition = 0;
        // The adapter is set once; later calls only notify it.
        if (mViewPager.getAdapter() == null) {
            mViewPager.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        // With looping, page 1 holds the first item because page 0 is a copy.
        mViewPager.setCurrentItem(isLooping() ? 1 : 0, false);
        restartTurning();
    }

    /** Item position of the page on screen. */
    public int getCurrentPager() {
        // Returns 0 when there are no items.
        return mItems.isEmpty() ? 0 : toRealPosition(mViewPager.getCurrentItem());
    }

    protected void setLoop(boolean loop) {
        mLoop = loop;
    }

    private boolean isLooping() {
        // A single item never loops, so it gets no copies.
        return mLoop && mItems.size() > 1;
    }

    private int getPageCount() {
        return isLooping() ? mItems.size() + 2 : mItems.size();
    }

    private int toRealPosition(int position) {
        if (mItems.isEmpty()) {
            return 0;
        }
        if (!isLooping()) {
            // Without looping, positions are clamped into the item range.
            return Math.max(0, Math.min(position, mItems.size() - 1));
        }
        // The second modulo keeps the result non-negative on page 0, where position - 1 is -1.
        return ((position - 1) % mItems.size() + mItems.size()) % mItems.size();
    }

    private boolean canTurn() {
        // A banner that is detached or has no holder creator does not turn.
        return mAutoPlay && mItems.size() > 1 && isAttachedToWindow() && mHolderCreator != null;
    }

    private void restartTurning() {
        // Removing first leaves at most one pending turn however often this is called.
        removeCallbacks(mTurningTask);
        if (canTurn()) {
            postDelayed(mTurningTask, DEFAULT_TURNING_TIME);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A finger on the banner pauses turning until it lifts or the gesture is cancelled;
            // the timer then starts over for a full interval.
            removeCallbacks(mTurningTask);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            restartTurning();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes turning after the view is attached again, since detaching removed the pending
        // turn.
        restartTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTurningTask);
        super.onDetachedFromWindow();
    }
}
