/*
 * setupWithViewPager builds the whole tab row. It discards earlier views and tabs, puts a strip of
 * TextViews inside a HorizontalScrollView and tags each tab with its page index. A tab tap and the
 * pager's onPageSelected both go through select, which recolours and bolds the chosen tab and
 * centres it in the scroll view. Tabs are not rebuilt when the adapter's count or titles change
 * later; setupWithViewPager has to be called again.
 */
package com.garlevel.fs_plus.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.applog.tracker.Tracker;

import java.util.ArrayList;
import java.util.List;

/**
 * Scrollable row of text tabs for the sub-categories of a Foshanhao page, one per page title of
 * the pager. A tap turns the pager; turning the pager moves the selection and scrolls the tab
 * into view.
 */
public class FoshanhaoChildTabLayout extends LinearLayout implements View.OnClickListener {

    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int NORMAL_COLOR = 0xFF666666;

    private final List<TextView> mTabs = new ArrayList<>();
    private HorizontalScrollView mScrollView;
    private LinearLayout mTabStrip;
    private ViewPager mViewPager;
    /**
     * -1 means nothing is selected yet, so the first valid select always applies.
     */
    private int mSelected = -1;

    private final ViewPager.SimpleOnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public FoshanhaoChildTabLayout(Context context) {
        this(context, null);
    }

    public FoshanhaoChildTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FoshanhaoChildTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        // Detaching from the previous pager stops it from driving this row once a new pager is
        // set.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        // The old scroll view and tabs are dropped, so a repeat call rebuilds everything from
        // scratch.
        removeAllViews();
        mTabs.clear();
        mSelected = -1;

        mScrollView = new HorizontalScrollView(getContext());
        mScrollView.setHorizontalScrollBarEnabled(false);
        mTabStrip = new LinearLayout(getContext());
        mTabStrip.setOrientation(HORIZONTAL);
        mScrollView.addView(mTabStrip);
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        PagerAdapter adapter = viewPager.getAdapter();
        // A pager without an adapter gets an empty row.
        int count = adapter == null ? 0 : adapter.getCount();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding / 2, padding, padding / 2);
            // onClick reads the tag back as the page index.
            tab.setTag(i);
            tab.setOnClickListener(this);
            mTabs.add(tab);
            mTabStrip.addView(tab);
        }
        viewPager.addOnPageChangeListener(mPageListener);
        // Marks the pager's current page; with no tabs, select ignores it.
        select(viewPager.getCurrentItem());
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        // The tab is selected before setCurrentItem, so the onPageSelected that follows finds the
        // position already selected and returns.
        int position = (Integer) v.getTag();
        select(position);
        if (mViewPager != null) {
            mViewPager.setCurrentItem(position);
        }
    }

    private void select(int position) {
        // Repeats and positions outside the tab list are ignored.
        if (position == mSelected || position < 0 || position >= mTabs.size()) {
            return;
        }
        mSelected = position;
        for (int i = 0; i < mTabs.size(); i++) {
            TextView tab = mTabs.get(i);
            boolean selected = i == position;
            tab.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
            tab.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
        }
        final TextView tab = mTabs.get(position);
        // Posted so the tab and scroll widths are known after layout. The offset centres the tab:
        // a tab at left 400 and 100 wide in a 300-wide scroll view gives 400-(300-100)/2=300.
        mScrollView.post(() -> mScrollView.smoothScrollTo(
                Math.max(0, tab.getLeft() - (mScrollView.getWidth() - tab.getWidth()) / 2), 0));
    }
}
