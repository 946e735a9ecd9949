/*
 * Builds a horizontally scrollable row of tab labels from a callback that supplies a count and
 * titles, with a bar under the selected tab. setItems discards any earlier tree and rebuilds it: a
 * scroll view holds a relative layout, which holds a row of inflated items with the bar on top.
 * Each item is a click target tagged with its index. Selection runs through setItem, which
 * restyles the labels, moves a bound ViewPager and notifies the listener; scrollTos slides the bar
 * and scrolls the row. Style fields such as firstSelectItem and the paddings are read while the
 * tree is built, so set them before setItems.
 */
package com.garlevel.fs_plus.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 简化的TabLayout
 */
public class SimpleTabLayout extends LinearLayout implements View.OnClickListener {

    public interface ITabLayoutCallback {
        CharSequence getTitle(int position);

        int getSize();
    }

    private int textSize;
    private int selectTextSize;
    /**
     * Holds a dp count until the three-argument constructor converts it, and pixels after that;
     * the one-argument constructor uses 16 and 2 as raw pixels.
     */
    private int indicatorWidth = 16;
    private int indicatorHeight = 2;
    private int textColor;
    private int selectedTextColor;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private Drawable indicatorViewDrawable;
    /**
     * Read only while setItems builds the items, so a later change has no effect until setItems
     * runs again.
     */
    private int firstSelectItem = 0;
    /**
     * Time of the last tab click, kept only while a listener is set; it is compared with the next
     * click to detect a double click.
     */
    private long doubleClickTime = 0;
    private ViewPager mViewPager;
    /**
     * Both lists are filled in the same loop, so index i in textViewList is the label inside item
     * i of viewList.
     */
    private List<TextView> textViewList; //收集资源 里面是所有textview
    private List<View> viewList; //所有顶部滑动的控件View
    private Context context;
    /**
     * -1 means nothing is selected yet, so the first setItem call always gets past its
     * same-position check.
     */
    private int selected = -1; //记录选中
    /**
     * A single view that lives as long as the layout and is moved into each rebuilt tree.
     */
    private View indicatorView;
    private RelativeLayout relativeLayout;
    private HorizontalScrollView scrollView;

    /**
     * Reads no XML attributes, so text sizes and colors keep their 0 defaults and the bar has no
     * background drawable.
     */
    public SimpleTabLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public SimpleTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.IndexTabLayout, defStyleAttr, 0);
        indicatorViewDrawable = array.getDrawable(R.styleable.IndexTabLayout_itTabIndicatorDrawable);
        //如果背景没设置 就拿个默认的背景
        if (indicatorViewDrawable == null)
            indicatorViewDrawable = context.getResources().getDrawable(R.drawable.img_tab_indicator);
        // Both defaults go through dip2px, so a missing attribute gives a 16 dp by 2 dp bar.
        indicatorWidth = array.getDimensionPixelSize(R.styleable.IndexTabLayout_itTabIndicatorWidth, CommonUtils.dip2px(context, indicatorWidth));
        indicatorHeight = array.getDimensionPixelSize(R.styleable.IndexTabLayout_itTabIndicatorHeight, CommonUtils.dip2px(context, indicatorHeight));
        textSize = array.getDimensionPixelSize(R.styleable.IndexTabLayout_itTabTextSize, context.getResources().getDimensionPixelSize(R.dimen.D16));
        selectTextSize = array.getDimensionPixelSize(R.styleable.IndexTabLayout_itTabSelectTextSize, context.getResources().getDimensionPixelSize(R.dimen.D18));
        textColor = array.getColor(R.styleable.IndexTabLayout_itTabTextColor, context.getResources().getColor(R.color.text_color6));
        selectedTextColor = array.getColor(R.styleable.IndexTabLayout_itTabSelectTextColor, context.getResources().getColor(R.color.text_color3));
        // A padding left at 0 here is later replaced by setItems: left becomes 7 dp and right
        // copies left.
        paddingLeft = array.getDimensionPixelSize(R.styleable.IndexTabLayout_itPaddingLeft, 0);
        paddingTop = array.getDimensionPixelSize(R.styleable.IndexTabLayout_itPaddingTop, 0);
        paddingRight = array.getDimensionPixelSize(R.styleable.IndexTabLayout_itPaddingRight, 0);
        paddingBottom = array.getDimensionPixelSize(R.styleable.IndexTabLayout_itPaddingBottom, 0);

        // The attribute array is released only after every read; init runs last because it needs
        // the bar size and drawable read above.
        array.recycle();
        init();
    }

    private void init() {
        indicatorView = new View(context);
        ViewGroup.LayoutParams indicatorParams = new ViewGroup.LayoutParams(indicatorWidth, indicatorHeight);
        indicatorView.setLayoutParams(indicatorParams);
        // The bar is still created without a drawable, but it then draws nothing.
        if (indicatorViewDrawable != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                indicatorView.setBackground(indicatorViewDrawable);
            else
                indicatorView.setBackgroundDrawable(indicatorViewDrawable);
        }
    }

    /**
     * Returns null for an out-of-range index or before setItems has built any items.
     */
    protected View getTabItemView(int index) {
        if (viewList != null && index >= 0 && index < viewList.size()) {
            return viewList.get(index);
        }
        return null;
    }

    /**
     * The adapter is read only once, while setItems builds the tabs, so a later change to its page
     * count or titles needs another call.
     */
    public void setupWithViewPager(final ViewPager viewPager) {
        setItems(viewPager, new ITabLayoutCallback() {
            @Override
            public CharSequence getTitle(int position) {
                return viewPager != null && viewPager.getAdapter() != null ? viewPager.getAdapter().getPageTitle(position) : "";
            }

            @Override
            public int getSize() {
                return viewPager != null && viewPager.getAdapter() != null ? viewPager.getAdapter().getCount() : 0;
            }
        });
    }

    /**
     * With no ViewPager, clicks and setItemSelected move the bar themselves through scrollTos.
     */
    public void setItems(ITabLayoutCallback tabLayoutCallback) {
        setItems(null, tabLayoutCallback);
    }

    //设置数据
    private void setItems(ViewPager viewPager, final ITabLayoutCallback tabLayoutCallback) {
        mViewPager = viewPager;
        // Example: with both paddings at 0, each becomes 7 dp. With left at 10 px and right at 0,
        // right becomes 10 px. The fields keep these values on later calls.
        if (paddingLeft == 0)
            paddingLeft = CommonUtils.dip2px(context, 7);
        if (paddingRight == 0)
            paddingRight = paddingLeft;

        // The reused bar must leave the old relative layout before it is added to the new one,
        // because a view that already has a parent cannot be added to another.
        if (indicatorView.getParent() != null && relativeLayout != null)
            relativeLayout.removeView(indicatorView);
        removeAllViews();
        scrollView = new HorizontalScrollView(getContext());
        scrollView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scrollView.setBackgroundColor(getResources().getColor(R.color.transparent));
        scrollView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        scrollView.setHorizontalScrollBarEnabled(false); //隐藏滚动条
        addView(scrollView);

        relativeLayout = new RelativeLayout(getContext());
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        relativeLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        scrollView.addView(relativeLayout);


        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        linearLayout.setOrientation(HORIZONTAL);
        linearLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        relativeLayout.addView(linearLayout);
        // The count is read once; the loop below creates one item for each position from 0 to size
        // minus 1.
        int size = tabLayoutCallback.getSize();
        viewList = new ArrayList<>();
        textViewList = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(context);
        //这里是把所有的数据拿出来 并且规定好了样式
        for (int i = 0; i < size; i++) {
            // The parent supplies layout params but the item is not attached yet; it is added at
            // the end of the loop. The item layout must contain tv_title_text, or setPadding fails
            // on a null view.
            View view = inflater.inflate(getTabItemLayoutId(), linearLayout, false); //创建控件
            TextView tvText = view.findViewById(R.id.tv_title_text);
            tvText.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom); //内边距
            // This styling must match what refreshText applies, because the item at
            // firstSelectItem is drawn as selected before setItem runs.
            if (i == firstSelectItem) {
                //如果符合条件 设置 选中颜色
                tvText.setTextColor(selectedTextColor);
                tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectTextSize);
                tvText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                //没选中
                tvText.setTextColor(textColor);
                tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                tvText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            tvText.setText(tabLayoutCallback.getTitle(i)); //设置文字
            viewList.add(view); //获取View
            textViewList.add(tvText); //获取文字控件
            view.setOnClickListener(this); //设置点击事件
            // onClick reads this index back to learn which tab was tapped.
            view.setTag(i);  //记录点击到了第几个
            linearLayout.addView(view); //加入到容器中 显示到UI中
        }
        //下面是设置动画
        relativeLayout.addView(indicatorView);
        // The cast holds because RelativeLayout swaps the plain params set in init for its own
        // type when the view is added.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indicatorView.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        indicatorView.setLayoutParams(params);

        if (mViewPager != null) {
            // While the pager is dragged, the fractional offset slides the bar between tabs. A
            // page selection also fires onItem, because it goes through setItem with isClick true.
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    scrollTos(position, positionOffset);
                }

                @Override
                public void onPageSelected(int position) {
                    setItem(position, true);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
        // On the first build, selected is -1, so this reports onItem(firstSelectItem, -1) to the
        // listener. On a rebuild where selected already equals firstSelectItem, the call returns
        // at once.
        setItem(firstSelectItem, true);
        scrollTos(0, 0);
    }

    //点击事件
    @Override
    public void onClick(View v) {
        // Hands the click to the applog tracker before any tab handling.
        Tracker.onClick(v);
        if (v.getTag() instanceof Integer) {
            int position = (Integer) v.getTag();
            // With a pager, the pager's scroll callbacks move the bar; without one, the next line
            // moves it directly.
            setItem(position, true); //状态设置 如果点击的是没选中 进行显示 选中后的颜色
            if (mViewPager == null)
                scrollTos(position, 0);
            //点到的当前控件
            if (onItemClickListener != null) {
                // Example: clicks at 1000 ms and 1300 ms are 300 ms apart, which is under 500, so
                // onDoubleClick fires with the position just selected. The time is saved on every
                // click, so a third click at 1600 ms fires again.
                long currentTime = DateUtils.getTimeMillis();
                if (currentTime - doubleClickTime < 500)
                    onItemClickListener.onDoubleClick(selected);
                doubleClickTime = currentTime;
            }
        }
    }

    /**
     * Passes isClick false, so onItem is not fired; a bound pager is still moved to the page.
     */
    public void setItemSelected(int position) {
        setItem(position, false);
        if (mViewPager == null)
            scrollTos(position, 0);
    }

    public void setFirstSelectItem(int position) {
        this.firstSelectItem = position;
    }

    /**
     * Order matters here. An unchanged position returns first. Before the labels exist, only the
     * position is stored. A position at or past the label count is stored without restyling,
     * paging or notifying.
     */
    private void setItem(int position, boolean isClick) {
        // Taken before selected is overwritten, so the listener gets the real previous index,
        // which is -1 on the first selection.
        int oldPosition = selected;
        //如果原来就在当前选定的 不做改变
        if (selected == position)
            return;

        if (textViewList == null || textViewList.size() == 0) {
            selected = position;
            return;
        }
        selected = position; //选定
        if (position + 1 > textViewList.size())
            return;
        refreshText(); //进行变化

        //这里是点击来改变的 会通知viewpager去改变界面
        if (mViewPager != null) {
            // Setting the page makes the pager call onPageSelected, which calls setItem again with
            // the same position; the same-position check at the top ends that call.
            mViewPager.setCurrentItem(position);
        }
        //做二次监听
        if (onItemClickListener != null && isClick) {
            onItemClickListener.onItem(selected, oldPosition);
        }
    }

    /**
     * Styles every label from the selected field alone, so a selected value outside the list
     * leaves every label unselected.
     */
    public void refreshText() {
        if (textViewList == null)
            return;
        for (int i = 0; i < textViewList.size(); i++) {
            if (i == selected) {
                //如果是 当前选中的
                textViewList.get(i).setTextColor(selectedTextColor);
                textViewList.get(i).setTextSize(TypedValue.COMPLEX_UNIT_PX, selectTextSize);
                textViewList.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                //其他的 未被选中 显示 未选中的颜色
                textViewList.get(i).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                textViewList.get(i).setTextColor(textColor);
                textViewList.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    /**
     * Posting delays the work until after layout, so getLeft and getRight hold real positions.
     * Example: with a 16 px bar, a tab from 100 to 200 gives x = 142 and the next tab, from 200 to
     * 320, gives 252; an offset of 0.5 puts the bar at 142 + 55 = 197. For the last tab, end is 0,
     * so the bar stays at start.
     */
    private void scrollTos(final int position, final float offset) {
        post(new Runnable() {
            @Override
            public void run() {
                int start = getIndicatorX(position);
                int end = getIndicatorX(position + 1);
                int now = 0;
                if (end > start)
                    now = (int) (offset * (end - start));
                now += start;
                indicatorView.setTranslationX(now);
                // Subtracting half of this layout's width centers the bar on screen.
                // HorizontalScrollView clamps the target to its content bounds, so negative or
                // oversized values are safe to pass.
                int panding = getMeasuredWidth();
                // Scrolls only when the row is wider than the scroll view.
                if (scrollView.canScrollHorizontally(1) || scrollView.canScrollHorizontally(-1))
                    scrollView.scrollTo(now - panding / 2, 0);
            }
        });
    }


    /**
     * Returns the left edge of a bar centered under the item, measured in the row's coordinates.
     * Those match the bar's translationX, because both start at the relative layout's left edge.
     * Any index outside the list gives 0.
     */
    private int getIndicatorX(int position) {
        if (viewList != null && position >= 0 && position < viewList.size()) {
            int start = viewList.get(position).getLeft();
            int left = start + (viewList.get(position).getRight() - start - indicatorWidth) / 2;
            return left;
        }
        return 0;
    }

    /**
     * Subclasses may return another layout, but it must still contain a TextView with ID
     * tv_title_text.
     */
    protected int getTabItemLayoutId() {
        return R.layout.view_common_simple_tab_item;
    }

    /**
     * onItem fires for clicks, page selections and the first build, but not for setItemSelected;
     * onDoubleClick gets the index selected by the second click.
     */
    public interface OnItemClickListener {
        void onItem(int position, int oldPosition);

        void onDoubleClick(int position);
    }

    /**
     * While this is null, clicks still select tabs, but no callbacks fire and no double-click
     * timing is kept.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
