/*
 * A horizontally scrollable tab strip bound to a ViewPager, with one tab per page titled from the
 * adapter and a drawable indicator under the selected tab. setupWithViewPager rebuilds the view
 * tree (scroll view, relative layout, row of inflated tab items, indicator) and registers a page
 * listener. Tab clicks and page changes both go through setItem, which restyles the titles, moves
 * the pager and notifies the listener. Page scrolling drives scrollTos, which slides the indicator
 * using cached measured item widths and keeps it centred when the tabs overflow.
 */
package com.garlevel.fs_plus.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.DateUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.widget.textview.MarqueeViewDelay;

import java.util.ArrayList;
import java.util.List;

public class PostTabLayout extends LinearLayout implements View.OnClickListener {

    private Context context;
    private Drawable indicatorViewDrawable;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private int indicatorWidth = 16;
    private int indicatorHeight = 2;
    private int textColor;
    private int selectTextSize = 18;
    private int textSize = 16;
    private int selectedTextColor;

    /**
     * Counts delayed retries of setupWithViewPager while the context is null; it is never reset,
     * so there are at most four retries over the view's lifetime.
     */
    private int num = 0;
    private ViewPager mViewPager;
    private View indicatorView;
    private long doubleClickTime = 0;
    /**
     * Index of the selected tab, -1 until setItem first applies a position; setItem compares
     * against it to skip repeated selections.
     */
    private int selected = -1;
    private HorizontalScrollView scrollView;
    private RelativeLayout relativeLayout;
    /**
     * Cached sum of all tab widths; getAllWidth only recomputes it while it is still 0.
     */
    private int allWidth = 0;

    /**
     * Position to select when setup runs; setItem stores positions here when it is called before
     * any tabs exist.
     */
    private int fristSelectItem = 0;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItem(int item, int oldItem);

        void onDoubleClick(int item);
    }

    public PostTabLayout(Context context) {
        this(context, null);
    }

    public PostTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndexTabLayout, defStyleAttr, 0);
        indicatorViewDrawable = a.getDrawable(5);
        if (indicatorViewDrawable == null) {
            indicatorViewDrawable = context.getResources().getDrawable(R.drawable.img_tab_indicator);
        }

        indicatorWidth = a.getDimensionPixelSize(7, CommonUtils.dip2px(context, indicatorWidth));
        indicatorHeight = a.getDimensionPixelSize(6, CommonUtils.dip2px(context, indicatorHeight));
        // The text sizes are converted from pixels to sp because TextView.setTextSize(float) takes
        // sp.
        textSize = a.hasValue(11) ? MarqueeViewDelay.px2sp(context, a.getDimension(11, 0)) : textSize;
        selectTextSize = a.hasValue(9) ? MarqueeViewDelay.px2sp(context, a.getDimension(9, 0)) : selectTextSize;
        textColor = a.getColor(10, context.getResources().getColor(R.color.text_color6));
        selectedTextColor = a.getColor(8, context.getResources().getColor(R.color.text_color3));
        paddingLeft = a.getDimensionPixelSize(1, 0);
        paddingTop = a.getDimensionPixelSize(3, 0);
        paddingRight = a.getDimensionPixelSize(2, 0);
        paddingBottom = a.getDimensionPixelSize(0, 0);
        a.recycle();
        init();
    }

    private void init() {
        indicatorView = new View(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(indicatorWidth, indicatorHeight);
        indicatorView.setLayoutParams(params);
        if (indicatorViewDrawable != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                indicatorView.setBackground(indicatorViewDrawable);
            } else {
                indicatorView.setBackgroundDrawable(indicatorViewDrawable);
            }
        }
        setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    public void setupWithViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        if (context == null) {
            // Retry a few times until a context is available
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

        // Left padding defaults to 7dp when unset, and right padding mirrors left when unset, so
        // each title gets symmetric padding by default.
        if (paddingLeft == 0) {
            paddingLeft = CommonUtils.dip2px(context, 7);
        }

        if (paddingRight == 0) {
            paddingRight = paddingLeft;
        }
        // The indicator is reused across setups and is detached from the previous relative layout
        // first, since a view that still has a parent cannot be added to another.
        if (indicatorView.getParent() != null && relativeLayout != null) {
            relativeLayout.removeView(indicatorView);
        }
        removeAllViews();

        scrollView = new HorizontalScrollView(getContext());
        ViewGroup.LayoutParams scrollViewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        scrollView.setLayoutParams(scrollViewParams);
        scrollView.setBackgroundColor(getResources().getColor(R.color.transparent));
        scrollView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        scrollView.setHorizontalScrollBarEnabled(false);
        this.addView(scrollView);

        relativeLayout = new RelativeLayout(getContext());
        ViewGroup.LayoutParams relativeLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(relativeLayoutParams);
        relativeLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        scrollView.addView(relativeLayout);

        LinearLayout linearLayout = new LinearLayout(getContext());
        ViewGroup.LayoutParams linearLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        relativeLayout.addView(linearLayout);


        // The pager must already have an adapter; its count decides how many tab items are
        // inflated.
        int count = mViewPager.getAdapter().getCount();
        viewList = new ArrayList<>();
        textViewList = new ArrayList<>();
        // Width caches are cleared because the new items have not been measured yet.
        itemWidthList = null;
        itemSubWidthList = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < count; i++) {
            View v = inflater.inflate(R.layout.layout_post_tab_item, linearLayout, false);
            TextView textView = v.findViewById(R.id.tv_title_text);
            TextView tv_title_texts = v.findViewById(R.id.tv_title_texts);

            RedDotView v_dot = v.findViewById(R.id.v_dot);

            // This second title is always set at the selected size and carries the padding,
            // whichever tab is selected.
            tv_title_texts.setTextSize(selectTextSize);
            tv_title_texts.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            if (i == fristSelectItem) {
                textView.setTextColor(selectedTextColor);
                textView.setTextSize(selectTextSize);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                textView.setTextColor(textColor);
                textView.setTextSize(textSize);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            tv_title_texts.setText(mViewPager.getAdapter().getPageTitle(i));
            textView.setText(mViewPager.getAdapter().getPageTitle(i));
            viewList.add(v);
            textViewList.add(textView);
            v.setOnClickListener(this);
            // The tag holds the tab index that onClick reads back.
            v.setTag(i);
            linearLayout.addView(v);
        }


        // Added after the row of items so it draws above them; it is pinned to the bottom, and its
        // horizontal position is set only through translationX in scrollTos.
        relativeLayout.addView(indicatorView);
        RelativeLayout.LayoutParams indicatorViewParams = (RelativeLayout.LayoutParams) indicatorView.getLayoutParams();
        indicatorViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        indicatorView.setLayoutParams(indicatorViewParams);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                scrollTos(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                setItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // On the first setup selected is still -1, so this call applies the stored position.
        setItem(fristSelectItem);
        // Deferred so the indicator is placed after the new items have been laid out and have
        // measured widths.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTos(0, 0);
            }
        });


    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        // Only views tagged with an index by setupWithViewPager are handled.
        if (v.getTag() instanceof Integer) {
            setItem((Integer) v.getTag());
            if (onItemClickListener != null) {
                long currentTime = DateUtils.getTimeMillis();
                // Any two taps within 500 ms, on the same tab or not, report a double click with
                // the newly selected index, because setItem has already run; the timestamp is only
                // kept while a listener is set.
                if (currentTime - doubleClickTime < 500) {
                    onItemClickListener.onDoubleClick(selected);
                }
                doubleClickTime = currentTime;
            }
        }
    }


    private List<View> viewList;
    private List<TextView> textViewList;

    public void setRedDotVisable(int position, boolean visable) {
        // An out-of-range position, or a call before setup when viewList is null, is caught and
        // only logged. INVISIBLE keeps the dot's space in the layout.
        try {
            RedDotView v_dot = viewList.get(position).findViewById(R.id.v_dot);
            if (visable) {
                v_dot.setVisibility(View.VISIBLE);
            } else {
                v_dot.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setItem(int pos) {
        int oldSelected = selected;
        // Returning on an unchanged position also ends the loop where setCurrentItem below fires
        // onPageSelected, which calls back into setItem with the same index.
        if (oldSelected == pos)
            return;
        if (textViewList == null || textViewList.size() == 0) {
            fristSelectItem = pos;
            return;
        }
        selected = pos;
        // A position past the last tab is kept in selected but restyles nothing and does not move
        // the pager.
        if ((selected + 1) > textViewList.size()) {
            return;
        }
        refreshText();
        mViewPager.setCurrentItem(selected);
        if (onItemClickListener != null)
            onItemClickListener.onItem(selected, oldSelected);
    }

    public void refreshText() {
        if (textViewList == null)
            return;
        for (int i = 0; i < textViewList.size(); i++) {
            if (i == selected) {
                textViewList.get(i).setTextColor(selectedTextColor);
                textViewList.get(i).setTextSize(selectTextSize);
                textViewList.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                textViewList.get(i).setTextSize(textSize);
                textViewList.get(i).setTextColor(textColor);
                textViewList.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    /**
     * Posted so measured widths are read after layout. The indicator's x is the left edge of tab
     * position plus half its spare width, plus the interpolated shift. Example with tab widths 100
     * and 80 px and a 16 px indicator: at offset 0 the margin is (100-16)/2 = 42; at 0.5 it is 42
     * + 0.5*(42+32+16) = 87; at 1 it would be 42+90 = 132, equal to getLeftWidth(1) = 100+32.
     */
    private void scrollTos(final int position, final float positionOffset) {
        post(new Runnable() {
            @Override
            public void run() {
                int margin = (int) (getLeftWidth(position) + getRightWidth(position, positionOffset));
                indicatorView.setTranslationX(margin);
                int screenWidth = getMeasuredWidth();
                if (getAllWidth() > screenWidth) {
                    // Scrolls so the indicator sits at the horizontal middle of this view, only
                    // when the tabs are wider than it.
                    scrollView.scrollTo(margin - screenWidth / 2, 0);
                }
            }
        });

    }

    private float getAllWidth() {
        if (allWidth > 0) return allWidth;
        if (viewList != null && viewList.size() > 0) {
            for (int i = 0; i < viewList.size(); i++) {
                allWidth += getItemWidth(i);
            }
        }
        return allWidth;
    }

    private float getLeftWidth(int position) {
        // Sum of the widths of all tabs before position plus the gap that centres the indicator
        // under this tab.
        int result = getItemSubWidth(position);
        if (position > 0) {
            for (int i = 0; i < position; i++) {
                result += getItemWidth(i);
            }
        }
        return result;
    }

    private float getRightWidth(int position, float positionOffset) {
        float result;
        // At rest the shift is 0; the discarded getItemWidth call only fills the cache for the
        // next tab.
        if (positionOffset == 0)  {
            result = 0;
            getItemWidth(position + 1);
        } else {
            int leftSub = getItemSubWidth(position);
            int rightSub = getItemSubWidth(position + 1);
            // Moving from the centre of one tab to the centre of the next covers the right gap of
            // this tab, the indicator width and the left gap of the next, scaled by the offset.
            result = positionOffset * (leftSub + rightSub + indicatorWidth);
        }
        return result;
    }

    private List<Integer> itemWidthList;
    private List<Integer> itemSubWidthList;

    private int getItemWidth(int position) {
        int result = 0;
        if (viewList == null || viewList.size() == 0) {
            return result;
        }
        // A position past the last tab counts as width 0, so for the last tab the next gap in
        // getRightWidth is 0.
        if (position >= viewList.size()) return 0;

        if (itemWidthList == null) {
            itemWidthList = new ArrayList<>(viewList.size());
            for (int i = 0; i < viewList.size(); i++) {
                itemWidthList.add(0);
            }
        }
        // A cached 0 means not yet measured, so widths read before layout are retried on later
        // calls instead of being kept.
        if (itemWidthList.get(position) > 0) return itemWidthList.get(position);
        result = viewList.get(position).getMeasuredWidth();
        itemWidthList.set(position, result);
        return result;
    }

    private int getItemSubWidth(int position) {
        int result = 0;
        if (viewList == null || viewList.size() == 0) {
            return result;
        }
        if (position >= viewList.size()) return 0;
        if (itemSubWidthList == null) {
            itemSubWidthList = new ArrayList<>(viewList.size());
            for (int i = 0; i < viewList.size(); i++) {
                itemSubWidthList.add(0);
            }
        }
        if (itemSubWidthList.get(position) > 0) return itemSubWidthList.get(position);
        // Half of the width left over after the indicator, e.g. (100 - 16) / 2 = 42 for a 100 px
        // tab; it can go negative when a tab is narrower than the indicator.
        result = (int) ((getItemWidth(position) - indicatorWidth) / 2F);
        itemSubWidthList.set(position, result);
        return result;
    }

}
