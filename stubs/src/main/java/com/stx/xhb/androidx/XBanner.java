// Stand-in for XBanner (com.stx.xhb.androidx): pages inflated from one layout per item in an
// androidx ViewPager, filled by the caller's XBannerAdapter, with endless looping, dot indicator,
// timed auto-play and page clicks.
package com.stx.xhb.androidx;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.androidx.transformers.Transformer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class XBanner extends RelativeLayout {

    /** Fills one page's view with its item. */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    /** A looping pager holds this many copies of the list and starts in the middle. */
    private static final int LOOP_COPIES = 1000;

    private final SwitchablePager viewPager;
    private final LinearLayout pointBox;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> models = new ArrayList<>();
    private final Map<View, Integer> shownPages = new LinkedHashMap<>();
    private final PagesAdapter adapter = new PagesAdapter();
    private int layoutResId;
    private XBannerAdapter bannerAdapter;
    private OnItemClickListener itemClickListener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private boolean autoPlay = true;
    private int autoPlayTime = 3000;
    private boolean running;

    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            if (adapter.getCount() > 1) viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            handler.postDelayed(this, autoPlayTime);
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * XML attributes go only to RelativeLayout here, whereas the library's XBanner also reads its
     * own attributes, such as auto-play, interval and indicator settings.
     */
    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new SwitchablePager(context);
        viewPager.setId(View.generateViewId());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null && !models.isEmpty()) {
                    pageChangeListener.onPageScrolled(toReal(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (models.isEmpty()) return;
                updatePoints();
                if (pageChangeListener != null) pageChangeListener.onPageSelected(toReal(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) pageChangeListener.onPageScrollStateChanged(state);
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pointBox = new LinearLayout(context);
        pointBox.setOrientation(LinearLayout.HORIZONTAL);
        pointBox.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(pointBox, lp);
    }

    /** Replaces the pages: one view inflated from {@code layoutResId} for each model. */
    public void setBannerData(int layoutResId, List<?> models) {
        this.layoutResId = layoutResId;
        this.models.clear();
        if (models != null) this.models.addAll(models);
        shownPages.clear();
        adapter.notifyDataSetChanged();
        int start = isLooping() ? this.models.size() * (LOOP_COPIES / 2) : 0;
        viewPager.setCurrentItem(start, false);
        buildPoints();
        startAutoPlay();
    }

    /** Sets the page filler; pages already shown are filled again with it. */
    public void loadImage(XBannerAdapter bannerAdapter) {
        this.bannerAdapter = bannerAdapter;
        if (bannerAdapter == null) return;
        for (Map.Entry<View, Integer> page : new ArrayList<>(shownPages.entrySet())) {
            int real = page.getValue();
            bannerAdapter.loadBanner(this, models.get(real), page.getKey(), real);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /** Gets page changes with indexes into the list given to setBannerData. */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    /**
     * This stub ignores the transformer argument and always keeps the plain slide, whereas the
     * library's XBanner applies the named animation.
     */
    public void setPageTransformer(Transformer transformer) {
        // Default is the pager's own slide.
        viewPager.setPageTransformer(false, null);
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlay = autoPlayAble;
        if (autoPlayAble) startAutoPlay(); else stopAutoPlay();
    }

    public void setAutoPalyTime(int autoPlayTime) {
        this.autoPlayTime = autoPlayTime;
    }

    /** In clip-children mode the pages may draw outside their slot (scaled or shifted pages stay whole). */
    public void setIsClipChildrenMode(boolean clipChildrenMode) {
        // Only clipping is switched here, whereas the library's clip-children mode also insets the
        // pager so that the neighbouring pages show at the sides.
        setClipChildren(!clipChildrenMode);
        viewPager.setClipChildren(!clipChildrenMode);
        viewPager.setClipToPadding(!clipChildrenMode);
    }

    public void setAllowUserScrollable(boolean allowUserScrollable) {
        viewPager.scrollable = allowUserScrollable;
    }

    /** Shows the page of model {@code position}. */
    public void setBannerCurrentItem(int position) {
        if (models.isEmpty() || position < 0 || position >= models.size()) return;
        int current = viewPager.getCurrentItem();
        viewPager.setCurrentItem(current - toReal(current) + position, false);
    }

    public void stopAutoPlay() {
        running = false;
        handler.removeCallbacks(playTask);
    }

    private void startAutoPlay() {
        stopAutoPlay();
        if (autoPlay && models.size() > 1) {
            running = true;
            handler.postDelayed(playTask, autoPlayTime);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(playTask);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && running) {
            handler.removeCallbacks(playTask);
            handler.postDelayed(playTask, autoPlayTime);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            handler.removeCallbacks(playTask);
            handler.postDelayed(playTask, autoPlayTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(playTask);
        super.onDetachedFromWindow();
    }

    private boolean isLooping() {
        return models.size() > 1;
    }

    private int toReal(int position) {
        return models.isEmpty() ? 0 : position % models.size();
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void buildPoints() {
        pointBox.removeAllViews();
        if (models.size() < 2) return;
        for (int i = 0; i < models.size(); i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            pointBox.addView(point, lp);
        }
        updatePoints();
    }

    private void updatePoints() {
        int current = toReal(viewPager.getCurrentItem());
        for (int i = 0; i < pointBox.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // The indicator dots are always drawn here as white ovals, full white for the current
            // page and half-transparent for the others, whereas the library's XBanner draws them
            // from drawables that can be configured.
            dot.setColor(i == current ? 0xffffffff : 0x80ffffff);
            pointBox.getChildAt(i).setBackground(dot);
        }
    }

    private class PagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return isLooping() ? models.size() * LOOP_COPIES : models.size();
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
            final Object model = models.get(real);
            final View view = LayoutInflater.from(getContext()).inflate(layoutResId, container, false);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) itemClickListener.onItemClick(XBanner.this, model, view, real);
                }
            });
            container.addView(view);
            shownPages.put(view, real);
            if (bannerAdapter != null) bannerAdapter.loadBanner(XBanner.this, model, view, real);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            shownPages.remove(object);
        }
    }

    /** ViewPager that can refuse the user's swipes while still passing taps to its pages. */
    private static class SwitchablePager extends ViewPager {
        boolean scrollable = true;

        SwitchablePager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return scrollable && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return scrollable && super.onTouchEvent(ev);
        }
    }
}
