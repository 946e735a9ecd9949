/*
 * A horizontally scrolling row of title tabs with a bar under the selected one. setupWithTitles
 * rebuilds the tree each time: a HorizontalScrollView holds a RelativeLayout, which holds a row of
 * inflated items and the shared indicator view pinned to the bottom. A tap goes from onClick to
 * setItem, which restyles every title, notifies the listener and posts scrollTos. scrollTos moves
 * the indicator and the scroll position using item widths measured after layout and cached in
 * lists. setFristSelectItem and styling calls only reach the tabs when setupWithTitles next runs.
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

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.DateUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.widget.textview.MarqueeViewDelay;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：底部指针的标题TabLayout
 */
public class TopicTabLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Kept so reset() can rebuild the tabs from the same list.
     */
    private ArrayList<String> titles;

    private View indicatorView;
    private Drawable indicatorViewDrawable;   // 目标滚动条的drawable
    /**
     * Read as dp and converted to pixels in the attribute constructor; the Context-only
     * constructor uses these raw values as pixels.
     */
    private int indicatorWidth = 16;  // 目标指示条的宽度
    private int indicatorHeight = 2;  // 目标指示条的高度
    /**
     * Both text sizes are in sp, the unit TextView.setTextSize(float) expects.
     */
    private int selectTextSize = 16;
    private int textSize = 15;
    private int contentSize;
    private Context context;
    private int textColor;    //未选中时的字体颜色

    private int selectedTextColor;    //设置为选中时的字体颜色
    private HorizontalScrollView scrollView;
    private RelativeLayout relativeLayout;
    private List<View> viewList;
    private List<View> dotViewList;
    private List<TextView> textViewList;
    /**
     * Lazily filled caches of measured widths, one slot per item, cleared to null on every
     * rebuild.
     */
    private List<Integer> itemWidthList;
    private List<Integer> itemSubWidthList;

    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;

    private int num = 0;
    /**
     * Time of the previous tap, updated only while a listener is set.
     */
    private long doubleClickTime = 0; // 上次点击的时间
    private int selected = 0;   //当前选中
    /**
     * Cached sum of item widths; 0 means not computed yet.
     */
    private int allWidth = 0;   //总长度
    private int fristSelectItem = 0;    //初始选中

    public TopicTabLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * 点击回调
     */
    public interface OnItemClickListener {
        public void onItem(int position, int oldPosition);

        /**
         * 双击
         */
        public void onDoubleClick(int index);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public TopicTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // 加载自定义属性
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.IndexTabLayout, defStyleAttr, 0);

        // Attributes are read by position in the IndexTabLayout styleable array, so every index
        // here must match that array's order.
        indicatorViewDrawable = ta.getDrawable(5);

        if (indicatorViewDrawable == null) {
            indicatorViewDrawable = context.getResources().getDrawable(R.drawable.img_tab_indicator);
        }

        indicatorWidth = ta.getDimensionPixelSize(
                7, CommonUtils.dip2px(context, indicatorWidth));
        indicatorHeight = ta.getDimensionPixelSize(
                6, CommonUtils.dip2px(context, indicatorHeight));

        // The dimension comes back in pixels and is turned back into sp for setTextSize; with the
        // attribute absent the default is kept.
        textSize = ta.hasValue(11) ? MarqueeViewDelay.px2sp(context, ta.getDimension(11, 0)) : textSize;
        selectTextSize = ta.hasValue(9) ? MarqueeViewDelay.px2sp(context, ta.getDimension(9, 0)) : selectTextSize;
        textColor = ta.getColor(10, context.getResources().getColor(R.color.text_color6));
        selectedTextColor = ta.getColor(8, context.getResources().getColor(R.color.text_color3));
        paddingLeft = ta.getDimensionPixelSize(1, 0);
        paddingTop = ta.getDimensionPixelSize(3, 0);
        paddingRight = ta.getDimensionPixelSize(2, 0);
        paddingBottom = ta.getDimensionPixelSize(0, 0);

        // The TypedArray is released here and must not be read after this point.
        ta.recycle();

        init();
    }

    public TopicTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 初始化
     */
    private void init() {
        // Created once and reused across rebuilds; setupWithTitles detaches it from the old layout
        // before attaching it to the new one.
        indicatorView = new View(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(indicatorWidth, indicatorHeight);
        indicatorView.setLayoutParams(lp);
        if (indicatorViewDrawable != null) {
            if (Build.VERSION.SDK_INT >= 16) {
                indicatorView.setBackground(indicatorViewDrawable);
            } else {
                indicatorView.setBackgroundDrawable(indicatorViewDrawable);
            }
        }
        setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    /**
     * drawable is a resource id. Width and height are reapplied unchanged, and existing titles
     * keep their old colors until setItem selects a different tab or the tabs are rebuilt.
     */
    public void setStyle(int textColor, int selectedTextColor, int drawable) {
        this.textColor = textColor;
        this.selectedTextColor = selectedTextColor;


        ViewGroup.LayoutParams lp = indicatorView.getLayoutParams();
        lp.width = indicatorWidth;
        lp.height = indicatorHeight;
        indicatorView.setLayoutParams(lp);

        indicatorViewDrawable = context.getResources().getDrawable(drawable);
        if (indicatorViewDrawable != null) {
            if (Build.VERSION.SDK_INT >= 16) {
                indicatorView.setBackground(indicatorViewDrawable);
            } else {
                indicatorView.setBackgroundDrawable(indicatorViewDrawable);
            }
        }
        postInvalidate();
    }

    public void reset() {
        setupWithTitles(titles);
    }

    /**
     * titles must not be null because size() is called on it. A left padding of 0 becomes 7 dp,
     * and a right padding of 0 copies the left.
     */
    public void setupWithTitles(ArrayList<String> titles) {
        this.titles = titles;
        if (paddingLeft == 0) {
            this.paddingLeft = CommonUtils.dip2px(context, 7.0F);
        }
        if (paddingRight == 0) {
            this.paddingRight = paddingLeft;
        }
        // 指示条仍挂在旧布局上时先移除
        if (indicatorView.getParent() != null && relativeLayout != null) {
            relativeLayout.removeView(indicatorView);
        }
        // Drops the previous scroll view along with all old items.
        removeAllViews();

        //  左右拖动控件
        scrollView = new HorizontalScrollView(getContext());
        ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        scrollView.setLayoutParams(layoutParam);
        scrollView.setBackgroundColor(getResources().getColor(R.color.transparent));
        scrollView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        scrollView.setHorizontalScrollBarEnabled(false);
        addView(scrollView);

        // 顶层布局
        relativeLayout = new RelativeLayout(getContext());
        ViewGroup.LayoutParams paramRL = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(paramRL);
        relativeLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        scrollView.addView(relativeLayout);


        LinearLayout linearLayout = new LinearLayout(getContext());
        ViewGroup.LayoutParams paramLL = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(paramLL);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        relativeLayout.addView(linearLayout);
        int size = titles.size();
        viewList = new ArrayList<>();
        textViewList = new ArrayList<>();
        dotViewList = new ArrayList<>();
        // The new items are not measured yet, so every width cache is reset.
        itemWidthList = null;
        itemSubWidthList = null;
        allWidth = 0;
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < size; i++) {
            View view = inflater.inflate(R.layout.layout_index_tab_item, linearLayout, false);
            TextView tv = view.findViewById(R.id.tv_title_text);
            TextView tvs = view.findViewById(R.id.tv_title_texts);
            // The second text view always gets the selected size and the paddings, whichever tab
            // is selected.
            tvs.setTextSize(selectTextSize);
            tvs.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            View dotView = view.findViewById(R.id.view_dot);
            if (i == fristSelectItem) {
                tv.setTextColor(selectedTextColor);
                tv.setTextSize(selectTextSize);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tv.setTextColor(textColor);
                tv.setTextSize(textSize);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            tvs.setText(titles.get(i));
            tv.setText(titles.get(i));

            viewList.add(view);
            textViewList.add(tv);
            dotViewList.add(dotView);
            view.setOnClickListener(this);
            // The tag holds the index that onClick reads back.
            view.setTag(i);
            linearLayout.addView(view);
        }
        // Added after the row so it draws above the items.
        relativeLayout.addView(indicatorView);
        // addView has already converted the plain layout params into RelativeLayout.LayoutParams,
        // so this cast holds.
        RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) indicatorView
                .getLayoutParams();
        lps.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        indicatorView.setLayoutParams(lps);

        // If selected already equals the first item, as on a first setup with both at 0, this
        // returns at once; the styling loop above has covered it. Otherwise it fires onItem.
        setItem(fristSelectItem);
        // Posted so the scroll runs after the new items are laid out; scrollTos posts once more.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTos(fristSelectItem, 0f);
            }
        });
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        if (view.getTag() instanceof Integer) {
            // Tapping the already selected tab changes nothing in setItem, but it still counts
            // toward a double tap.
            setItem((int) view.getTag());
            if (onItemClickListener != null) {
                long doubleClickTime2 = DateUtils.getTimeMillis(); // 获取当前时间
                long subTime = doubleClickTime2 - doubleClickTime;
                // Taps at 1000 ms and 1300 ms give a gap of 300 ms, under 500, so onDoubleClick
                // gets the current index. The two taps may be on different tabs.
                if (subTime < 500) {
                    onItemClickListener.onDoubleClick(selected);
                }
                doubleClickTime = doubleClickTime2;
            }
        }
    }

    /**
     * 获取当前选中
     */
    public int getSelectedItem() {
        return selected;
    }

    public void setItem(int item) {
        setItem(item, true);
    }

    public void setItem(final int item, boolean isRun) {
        // Reselecting the current index does nothing: no restyle, no scroll, no callback.
        if (this.selected == item) return;
        final int oldSelected = selected;
        // Before any setup only the index is recorded.
        if (textViewList == null || textViewList.size() == 0) {
            selected = item;
            return;
        }
        selected = item;
        // An index past the last tab is stored as selected, but nothing is restyled, scrolled or
        // reported.
        if (selected + 1 > textViewList.size()) {
            // 数量超过了现有标签页总数
            return;
        }
        for (int i = 0; i < textViewList.size(); i++) {
            if (i == item) {
                textViewList.get(i).setTextColor(selectedTextColor);
                textViewList.get(i).setTextSize(selectTextSize);
                textViewList.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                textViewList.get(i).setTextSize(textSize);
                textViewList.get(i).setTextColor(textColor);
                textViewList.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
        // Posted so the indicator is placed using widths measured after the text size changes are
        // laid out.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTos(item, 0f);
            }
        });
        // isRun false lets callers select a tab in code without a callback.
        if (onItemClickListener != null && isRun) {
            onItemClickListener.onItem(item, oldSelected);
        }
    }

    /**
     * Every caller here passes an offset of 0, so getRightWidth adds nothing and x is the left
     * edge of the bar centered under the item.
     */
    private void scrollTos(final int position, final float positionOffset) {
        post(new Runnable() {
            @Override
            public void run() {
                // 获取底部指针（下标）的起始坐标
                int x = (int) (getLeftWidth(position) + getRightWidth(position, positionOffset));


                // With item widths 100 and 80 px and a 16 px bar, item 1 gives (80-16)/2 + 100 =
                // 132.
                indicatorView.setTranslationX(x);   // 设置底部指针的起始坐标
                int width = getMeasuredWidth();
                float allWidth = getAllWidth();
                // Scrolls only when the items overflow the view, so that x sits near the middle.
                // HorizontalScrollView clamps the target to its scroll range, so the first tabs
                // stay at 0.
                if (allWidth > width) {
                    // 移出可见区域的child 可滚动
                    scrollView.scrollTo((int) (x - width / 2), 0);
                }

            }
        });
    }

    /**
     * 获取总长度
     * 所有child 宽度之和
     */
    private float getAllWidth() {
        // Computed once per rebuild. If every item still measures 0, the sum stays 0 and is
        // computed again on the next call.
        if (allWidth > 0) {
            return allWidth;
        }
        if (viewList != null && viewList.size() > 0) {
            for (int i = 0; i < viewList.size(); i++) {
                allWidth += getItemWidth(i);
            }
        }
        return allWidth;
    }

    /**
     * 获取该item到 scrollView 左侧的距离
     */
    private float getLeftWidth(int event_item) {
        // The bar's own inset inside this item plus the full widths of all items before it.
        int sub = getItemSubWidth(event_item);
        if (event_item > 0) {
            int temp_X_index = 0;
            while (temp_X_index < event_item) {
                sub += getItemWidth(temp_X_index);
                temp_X_index++;
            }
        }
        return sub;
    }

    /**
     * 获取下标按偏移量影响到的距离
     * 底部指针的移动距离
     */
    private float getRightWidth(int event_item, float event_lefc) {
        if (event_lefc == 0) {
            // 本次滑动 无距离位移 不更新状态
            getItemWidth(event_item + 1);
            return 0;
        } else {
            // The sum is the distance between the centers of items i and i+1. With widths 100 and
            // 80 and a 16 px bar, 42 + 32 + 16 = 90, which equals 50 + 40, scaled by the offset.
            return (getItemSubWidth(event_item) + getItemSubWidth(event_item + 1) + indicatorWidth) * event_lefc;
        }
    }

    /**
     * 获取item 总宽度
     */
    private int getItemWidth(int event_item) {
        if (viewList == null || viewList.size() == 0) return 0;
        // An index past the end counts as 0, so a lookup beyond the last tab adds nothing.
        if (event_item >= viewList.size()) return 0;
        // Zeros mark slots not measured yet; a slot that still measures 0 is read again from
        // getMeasuredWidth on the next call.
        if (itemWidthList == null) {
            itemWidthList = new ArrayList<>(viewList.size());
            int i = 0;
            while (i < viewList.size()) {
                itemWidthList.add(0);
                i++;
            }
        }
        if (itemWidthList.get(event_item) > 0) {
            return itemWidthList.get(event_item);
        } else {
            int width = viewList.get(event_item).getMeasuredWidth();
            itemWidthList.set(event_item, width);
            return width;
        }
    }

    /**
     * 获取item 在child 两侧剩余的宽度
     */
    private int getItemSubWidth(int event_item) {
        if (viewList == null || viewList.size() == 0) return 0;
        if (event_item >= viewList.size()) return 0;
        if (itemSubWidthList == null) {
            itemSubWidthList = new ArrayList<>(viewList.size());
            int i = 0;
            while (i < viewList.size()) {
                itemSubWidthList.add(0);
                i++;
            }
        }
        if (itemSubWidthList.get(event_item) > 0) {
            return itemSubWidthList.get(event_item);
        } else {

            // An item narrower than the bar gives a negative inset. That is not above 0, so it is
            // recomputed on every call.
            float w = getItemWidth(event_item) - indicatorWidth;
            int sw = (int) (w / 2);
            itemSubWidthList.set(event_item, sw);
            return sw;
        }
    }

    /**
     * The live list owned by this layout, replaced on each rebuild.
     */
    public List<TextView> getTextViewList() {
        return textViewList;
    }

    /**
     * 设置初始选中页面
     */
    public void setFristSelectItem(int fristSelectItem) {
        // Takes effect only at the next setupWithTitles or reset.
        this.fristSelectItem = fristSelectItem;
    }

    public void setContentSize(int contentSize) {
        this.contentSize = contentSize;
    }
}
