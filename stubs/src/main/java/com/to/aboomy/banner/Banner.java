// Stand-in for Banner 1.x (com.to.aboomy.banner, ViewPager based): pages made by a HolderCreator
// in an androidx ViewPager, endless looping, an Indicator, timed auto-turning, side peeks through
// page margins, page transformers and page clicks.
package com.to.aboomy.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class Banner extends RelativeLayout {

    /** A looping pager holds this many copies of the list and starts in the middle. */
    private static final int LOOP_COPIES = 1000;

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> items = new ArrayList<>();
    private final PagesAdapter adapter = new PagesAdapter();
    private HolderCreator holderCreator;
    private Indicator indicator;
    private OnPageItemClickListener pageClickListener;
    private ViewPager.OnPageChangeListener outerPageChangeListener;
    private boolean autoPlay = true;
    private long autoTurningTime = 3000;
    private boolean running;
    /** Set while setPages moves the pager, so the outer listener only hears real page changes. */
    private boolean settingPages;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            int count = adapter.getCount();
            if (count > 1) {
                int next = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(next >= count ? 0 : next, next < count);
            }
            handler.postDelayed(this, autoTurningTime);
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
        setClipChildren(false);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        viewPager.setClipToPadding(false);
        viewPager.setClipChildren(false);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (items.isEmpty()) return;
                int real = toReal(position);
                if (indicator != null) indicator.onPageScrolled(real, positionOffset, positionOffsetPixels);
                if (outerPageChangeListener != null) {
                    outerPageChangeListener.onPageScrolled(real, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (items.isEmpty()) return;
                int real = toReal(position);
                if (indicator != null) indicator.onPageSelected(real);
                if (outerPageChangeListener != null && !settingPages) outerPageChangeListener.onPageSelected(real);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (indicator != null) indicator.onPageScrollStateChanged(state);
                if (outerPageChangeListener != null) outerPageChangeListener.onPageScrollStateChanged(state);
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setHolderCreator(HolderCreator holderCreator) {
        this.holderCreator = holderCreator;
        return this;
    }

    /** Shows the indicator's view inside the banner where its params say. */
    public Banner setIndicator(Indicator indicator) {
        if (this.indicator != null && this.indicator != indicator) {
            removeView(this.indicator.getView());
        }
        this.indicator = indicator;
        if (indicator != null) {
            View view = indicator.getView();
            if (view.getParent() instanceof ViewGroup && view.getParent() != this) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            if (view.getParent() == null) addView(view, indicator.getParams());
            if (!items.isEmpty()) {
                indicator.initIndicatorCount(items.size());
                indicator.onPageSelected(getCurrentPager());
            }
        }
        return this;
    }

    public Banner setPages(List<?> items) {
        return setPages(items, 0);
    }

    /** Replaces the pages and shows page {@code startPosition} first. */
    public Banner setPages(List<?> items, int startPosition) {
        this.items.clear();
        if (items != null) this.items.addAll(items);
        adapter.notifyDataSetChanged();
        int size = this.items.size();
        int start = size == 0 ? 0 : Math.max(0, Math.min(startPosition, size - 1));
        if (isLooping()) start += size * (LOOP_COPIES / 2);
        settingPages = true;
        viewPager.setCurrentItem(start, false);
        settingPages = false;
        if (indicator != null) {
            indicator.initIndicatorCount(size);
            if (size > 0) indicator.onPageSelected(toReal(start));
        }
        startTurning();
        return this;
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (autoPlay) startTurning(); else stopTurning();
        return this;
    }

    public Banner setAutoTurningTime(long autoTurningTime) {
        this.autoTurningTime = autoTurningTime;
        return this;
    }

    /** Time one page change takes once the pager settles on a page. */
    public Banner setPagerScrollDuration(long pagerScrollDuration) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            field.set(viewPager, new FixedScroller(getContext(), (Interpolator) interpolatorField.get(null), (int) pagerScrollDuration));
        } catch (ReflectiveOperationException | RuntimeException e) {
            // The pager keeps its own speed.
        }
        return this;
    }

    /** The same peek {@code multiWidth} of the neighbour pages on both sides. */
    public Banner setPageMargin(int multiWidth, int pageMargin) {
        return setPageMargin(multiWidth, multiWidth, pageMargin);
    }

    /**
     * Pages sit {@code pageMargin} apart; the previous page peeks {@code tlWidth} and the next one
     * {@code brWidth} into the banner.
     */
    public Banner setPageMargin(int tlWidth, int brWidth, int pageMargin) {
        viewPager.setPageMargin(pageMargin);
        viewPager.setPadding(tlWidth + pageMargin, viewPager.getPaddingTop(), brWidth + pageMargin, viewPager.getPaddingBottom());
        viewPager.setOffscreenPageLimit(Math.max(viewPager.getOffscreenPageLimit(), 2));
        return this;
    }

    public Banner setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(reverseDrawingOrder, transformer);
        return this;
    }

    public Banner setOnPageClickListener(OnPageItemClickListener listener) {
        this.pageClickListener = listener;
        return this;
    }

    /** Gets page changes with indexes into the list given to setPages. */
    public Banner setOuterPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.outerPageChangeListener = listener;
        return this;
    }

    /** Index of the shown page in the list given to setPages. */
    public int getCurrentPager() {
        return items.isEmpty() ? 0 : toReal(viewPager.getCurrentItem());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopTurning();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startTurning();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTurning();
        super.onDetachedFromWindow();
    }

    private boolean isLooping() {
        return items.size() > 1;
    }

    private int toReal(int position) {
        return items.isEmpty() ? 0 : position % items.size();
    }

    private void startTurning() {
        stopTurning();
        if (autoPlay && items.size() > 1) {
            running = true;
            handler.postDelayed(turnTask, autoTurningTime);
        }
    }

    private void stopTurning() {
        running = false;
        handler.removeCallbacks(turnTask);
    }

    private class PagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return isLooping() ? items.size() * LOOP_COPIES : items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int real = toReal(position);
            final View view = holderCreator.createView(getContext(), real, items.get(real));
            if (!view.hasOnClickListeners()) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (pageClickListener != null) pageClickListener.onPageItemClick(view, real);
                    }
                });
            }
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /** Scroller whose page changes take a fixed time. */
    private static class FixedScroller extends Scroller {
        private final int duration;

        FixedScroller(Context context, Interpolator interpolator, int duration) {
            super(context, interpolator);
            this.duration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
            super.startScroll(startX, startY, dx, dy, duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
