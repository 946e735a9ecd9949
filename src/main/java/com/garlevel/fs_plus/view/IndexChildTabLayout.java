/*
 * Builds a row of text tabs, one per page of the ViewPager's adapter, using the page titles. The
 * row sits in a horizontal scroll view whose width shrinks to fit when the tabs need less room
 * than the screen allows. Tab clicks and pager page selection both go through setItem. setItem
 * restyles the texts so that only the selected one is bold with the selected colour and
 * background, moves the pager and notifies the listener. onClick also reports two clicks within
 * 500 ms as a double click.
 */
package com.garlevel.fs_plus.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.DateUtils;
import com.garlevel.fs_plus.R;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 自定义的tablayout
 */
public class IndexChildTabLayout extends LinearLayout implements View.OnClickListener {

    private int paddingBottom;
    private int paddingTop;
    private int paddingRight;
    private int paddingLeft;
    private ViewPager mViewPager;
    private HorizontalScrollView scrollView;
    private int contentSize;
    private int num = 0;

    /**
     * Background for the selected tab; the same Drawable instance is set on whichever tab is
     * selected.
     */
    private Drawable selectTextBg;
    private Drawable textBg;

    private int selectedTextColor;
    private int textColor;
    private OnItemClickListener onItemClickListener;
    /**
     * Starts at 0, so during setup setItem(0) returns early: the pager is not moved, the listener
     * is not called, and the look comes from the inflation loop.
     */
    private int selected = 0;
    private Context context;
    private List<TextView> textViewList;
    private List<View> viewList;

    /**
     * Time of the last handled tab click in milliseconds; 0 before any click.
     */
    private long doubleClickTime = 0;
    private int fristSelectItem = 0;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public IndexChildTabLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public IndexChildTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexChildTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }


    private void init() {
        selectedTextColor = getResources().getColor(R.color.text_color3);
        textColor = getResources().getColor(R.color.text_color6);
        selectTextBg = getResources().getDrawable(R.drawable.shape_tag_white);
        textBg = getResources().getDrawable(R.drawable.trans_bg);
    }


    public void setupWithViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        // Without a context the call retries every 100 ms, at most four more times.
        if (context == null) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    num++;
                    if (num < 5) {
                        setupWithViewPager(mViewPager);
                    }
                }
            }, 100);
            return;
        }
        if (paddingLeft == 0) {
            paddingLeft = CommonUtils.dip2px(context, 7f);
        }
        if (paddingRight == 0) {
            paddingRight = paddingLeft;
        }
        setGravity(Gravity.CENTER);
        removeAllViews();


        //设置整个TabLayout的位置和布局样式
        scrollView = new HorizontalScrollView(getContext());
        ViewGroup linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((LinearLayout) linearLayout).setOrientation(LinearLayout.HORIZONTAL);
        scrollView.addView(linearLayout);

        //获取标签的数量
        int count = mViewPager.getAdapter().getCount();


        viewList = new ArrayList<>();
        textViewList = new ArrayList<>();

        // Each tab is estimated at 78 dp; four tabs at density 3 give 234 * 4 = 936 px.
        int allWidth = CommonUtil.dip2px(context, 78f) * count;

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        for (int i = 0; i < count; i++) {
            View view = layoutInflater.inflate(R.layout.layout_index_tab_child_item, linearLayout, false);
            TextView tv_title_text = (TextView) view.findViewById(R.id.tv_title_text);
            tv_title_text.setTextSize(12f);
            if (i == fristSelectItem) {
                tv_title_text.setTextColor(selectedTextColor);
                tv_title_text.setBackground(selectTextBg);
                tv_title_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tv_title_text.setTextColor(textColor);
                tv_title_text.setBackground(textBg);
                tv_title_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            tv_title_text.setText(mViewPager.getAdapter().getPageTitle(i));
            viewList.add(view);
            textViewList.add(tv_title_text);
            view.setOnClickListener(this);
            view.setTag(i);
            linearLayout.addView(view);
        }

        // The width is compared with the screen minus 24 dp. In the four-tab example, 936 < 1080 -
        // 72 = 1008, so the scroll view is exactly 936 px wide; otherwise it fills its parent and
        // scrolls.
        if (allWidth < CommonUtils.getScreenSize(context)[0] - CommonUtils.dip2px(context, 24f)) {
            scrollView.setLayoutParams(new ViewGroup.LayoutParams(allWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        scrollView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setBackground(getResources().getDrawable(R.drawable.shape_tag_gray_f6));
        addView(scrollView);

        //viewpager滑动时监听
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Applies fristSelectItem as the selection; for a non-zero value this also moves the pager
        // and calls onItem.
        setItem(fristSelectItem);
    }

    //具体标签的点击事件监听
    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        if (v.getTag() instanceof Integer) {
            // Selection is updated before the double-click check, so onDoubleClick receives the
            // clicked position.
            setItem((Integer) v.getTag());
            if (onItemClickListener != null) {
                long nowTime = DateUtils.getTimeMillis();
                // Clicks at 1000 and 1300 ms differ by 300 ms, which is under 500, so a double
                // click is reported. The time is renewed on every click, so three quick clicks
                // report twice. Timing is tracked only while a listener is set.
                if (nowTime - doubleClickTime < 500) {
                    onItemClickListener.onDoubleClick(selected);
                }
                doubleClickTime = nowTime;
            }
        }
    }

    //设置当前选中的标签
    public void setItem(int position) {
        // Same position does nothing. Before setup only the index is stored. An index past the
        // last tab is stored without restyling.
        int lastposition = selected;
        if (lastposition == position) {
            return;
        }
        if (textViewList == null || textViewList.size() == 0) {
            this.selected = position;
            return;
        }

        this.selected = position;
        if (position + 1 > textViewList.size()) {
            return;
        }

        for (int i = 0; i < textViewList.size(); i++) {
            if (i == position) {
                textViewList.get(i).setTextColor(selectedTextColor);
                textViewList.get(i).setBackground(selectTextBg);
                textViewList.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                textViewList.get(i).setTextColor(textColor);
                textViewList.get(i).setBackground(textBg);
                textViewList.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
        // This fires onPageSelected, whose nested setItem call returns early because selected
        // already matches.
        mViewPager.setCurrentItem(position);
        if (onItemClickListener != null) {
            onItemClickListener.onItem(position, lastposition);
        }
    }

    public interface OnItemClickListener {
        void onItem(int position, int lastPosition);

        void onDoubleClick(int position);
    }


    /**
     * Returns the live list, which is null before setupWithViewPager.
     */
    public List<TextView> getTextViewList() {
        return textViewList;
    }
}
