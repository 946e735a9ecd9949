/*
 * Builds a row of tabs from a ViewPager adapter's page titles and keeps the selected tab, the
 * pager page and a sliding indicator bar in step. setupWithViewPager inflates one item per page,
 * stacks the indicator over the row inside a RelativeLayout and registers a page listener.
 * Scrolling moves the indicator through scrollTos, while a settled page or a tab tap restyles the
 * titles through setItem. Indicator positions come from item widths measured after layout and
 * cached per setup. setFristSelectItem and the padding fields only affect items built afterwards,
 * so they belong before setupWithViewPager; setItemPaddingRelative also updates items already
 * built.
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

/**
 * description ：自定义 TabLayout
 */
public class SearchTabLayout extends LinearLayout implements View.OnClickListener {
    /**
     * Indicator size in pixels; init sizes the indicator view from these, so the attribute
     * constructor resolves them before calling it.
     */
    private int indicatorWidth = 16;
    private int indicatorHeight = 2;
    /**
     * Title sizes in sp, since TextView.setTextSize(float) reads its argument as sp.
     */
    private int selectTextSize = 16;
    private int textSize = 15;
    private Drawable indicatorViewDrawable;
    private int textColor;
    private int selectedTextColor;
    private ViewPager mViewPager;
    private List<View> viewList;
    private List<TextView> textViewList;
    private List<View> dotViewList;
    /**
     * Per-item caches of measured width and of the centring offset; null after each setup until
     * first read, and an entry stays 0 until a positive value is stored.
     */
    private List<Integer> itemWidthList, itemSubWidthList;
    private View indicatorView;
    private RelativeLayout relativeLayout;
    /**
     * Counts delayed retries of setupWithViewPager while context is null.
     */
    private int num = 0;
    private Context context;
    /**
     * Time of the previous tab click, compared with the next click to detect a double tap.
     */
    private long doubleClickTime = 0;
    /**
     * Current tab index; setItem returns at once when asked for this same index.
     */
    private int selected = 0;
    /**
     * Sum of item widths, cached once it is positive.
     */
    private int allWidth = 0;
    /**
     * Tab styled as selected while items are built; only setupWithViewPager reads it.
     */
    private int fristSelectItem = 0;
    /**
     * Title padding; a zero left or right value is replaced by a default in setupWithViewPager and
     * setItemPaddingRelative.
     */
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;
    private int contentSize;

    /**
     * No attributes here: indicatorWidth and indicatorHeight stay at the raw 16 and 2 pixels,
     * and no indicator drawable is set.
     */
    public SearchTabLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public SearchTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads appearance from the IndexTabLayout styleable by index. Fallbacks are the bundled
     * indicator drawable, the 16 and 2 defaults converted from dp, the default sp sizes and two
     * resource colours. Text sizes arrive as pixels and are converted back to sp for setTextSize.
     * Padding falls back to 0, which setupWithViewPager treats as unset, and init runs last so the
     * indicator gets the resolved size and drawable.
     */
    public SearchTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndexTabLayout, defStyleAttr, 0);
        indicatorViewDrawable = a.getDrawable(5);
        if (indicatorViewDrawable == null) {
            indicatorViewDrawable = context.getResources().getDrawable(R.drawable.img_tab_indicator);
        }
        indicatorWidth = a.getDimensionPixelSize(7, CommonUtils.dip2px(context, indicatorWidth));
        indicatorHeight = a.getDimensionPixelSize(6, CommonUtils.dip2px(context, indicatorHeight));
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
        // The indicator gets plain ViewGroup params; RelativeLayout converts them when the view is
        // added during setup.
        indicatorView = new View(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(indicatorWidth, indicatorHeight);
        indicatorView.setLayoutParams(layoutParams);
        if (indicatorViewDrawable != null) {
            // setBackground needs API 16; older devices use setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                indicatorView.setBackground(indicatorViewDrawable);
            } else {
                indicatorView.setBackgroundDrawable(indicatorViewDrawable);
            }
        }
        setBackgroundColor(getResources().getColor(R.color.transparent));

    }

    public void setupWithViewPager(ViewPager mViewPager) {
        this.mViewPager = mViewPager;
        // With no context, retries are posted 100 ms apart; num rises on each run, so after the
        // fourth retry no further attempt is posted.
        if (context == null) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    num++;
                    if (num < 5) {
                        // context 尚未就绪，稍后重试
                        setupWithViewPager(SearchTabLayout.this.mViewPager);
                    }
                }
            }, 100);
            return;
        }

        // Left padding defaults to 7 dp and right padding copies left, so titles are padded
        // evenly.
        if (paddingLeft == 0) {
            paddingLeft = CommonUtils.dip2px(context, 7);
        }
        if (paddingRight == 0) {
            paddingRight = paddingLeft;
        }
        //避免重复加载;
        if (indicatorView.getParent() != null) {
            // The same indicator view is reused on every call, so it has to leave the old
            // RelativeLayout first; adding a view that still has a parent throws
            // IllegalStateException.
            if (null != relativeLayout) {
                relativeLayout.removeView(indicatorView);
            }
        }
        // Drops the previous container so repeated calls rebuild the row instead of adding a
        // second one.
        removeAllViews();
        relativeLayout = new RelativeLayout(getContext());
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        addView(relativeLayout);
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        relativeLayout.addView(linearLayout);
        //动态加载
        int count = mViewPager.getAdapter().getCount();
        viewList = new ArrayList<>();
        textViewList = new ArrayList<>();
        dotViewList = new ArrayList<>();
        // Width caches are cleared so the new items are measured afresh.
        itemWidthList = null;
        itemSubWidthList = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < count; i++) {
            View view = inflater.inflate(R.layout.layout_search_tab_item, linearLayout, false);
            TextView textView = view.findViewById(R.id.tv_title_text);
            TextView textViews = view.findViewById(R.id.tv_title_texts);
            // This second title view always uses the selected size and the item padding, whatever
            // the selection.
            textViews.setTextSize(selectTextSize);
            textViews.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            View vDot = view.findViewById(R.id.view_dot);

            // Initial styling follows fristSelectItem; later changes are restyled by setItem.
            if (i == fristSelectItem) {
                textView.setTextColor(selectedTextColor);
                textView.setTextSize(selectTextSize);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                textView.setTextColor(textColor);
                textView.setTextSize(textSize);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            textViews.setText(mViewPager.getAdapter().getPageTitle(i));
            textView.setText(mViewPager.getAdapter().getPageTitle(i));
            viewList.add(view);
            textViewList.add(textView);
            dotViewList.add(vDot);

            view.setOnClickListener(this);
            // onClick reads this index back to pick the page.
            view.setTag(i);
            linearLayout.addView(view);
        }
        // Added after the row so it is drawn above it. RelativeLayout.addView converts the params
        // to RelativeLayout.LayoutParams, which is what makes the cast on the next line valid.
        relativeLayout.addView(indicatorView);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) indicatorView.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        indicatorView.setLayoutParams(layoutParams);
        // Each scroll frame moves the indicator, and each settled page restyles the tabs.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            /**
             * @param position              : 当前页面，及你点击滑动的页面
             * @param positionOffset        ：当前页面偏移的百分比
             * @param positionOffsetPixels  ：当前页面偏移的像素位置
             */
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
        // Returns at once when fristSelectItem equals the current selection, leaving only the
        // styling done in the loop.
        setItem(fristSelectItem);
        // Posted so the items are measured first; places the indicator under the first item.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTos(0, 0);
            }
        });
    }


    /**
     * Selects the tab whose index is in the tag. Two taps on any tabs within 500 ms report a
     * double tap on the index selected by then, and the tap time is only recorded when a listener
     * is set.
     */
    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        if (view.getTag() instanceof Integer) {
            setItem((Integer) view.getTag());
            if (onItemClickListener != null) {
                long cTime = DateUtils.getTimeMillis();
                if (cTime - doubleClickTime < 500) {
                    onItemClickListener.onDoubleClick(selected);
                }
                doubleClickTime = cTime;
            }
        }
    }

    /**
     * Restyles every title, moves the pager and passes the new and previous index to onItem.
     */
    public void setItem(int position) {
        if (selected == position) return;
        int lastPotion = selected;
        if (null == textViewList || textViewList.size() == 0) {
            selected = position;
            return;
        }
        // Set before setCurrentItem because the pager then calls onPageSelected, which re-enters
        // setItem and stops at the equality check.
        selected = position;
        // An index past the last title only updates selected, with no restyling and no callback.
        if (position + 1 > textViewList.size()) return;
        for (int i = 0; i < textViewList.size(); i++) {
            if (i == position) {
                textViewList.get(i).setTextColor(selectedTextColor);
                textViewList.get(i).setTextSize(selectTextSize);
                textViewList.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                textViewList.get(i).setTextSize(textSize);
                textViewList.get(i).setTextColor(textColor);
                textViewList.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
        mViewPager.setCurrentItem(position);
        if (onItemClickListener != null) {
            onItemClickListener.onItem(position, lastPotion);
        }
    }

    /**
     * 滚动
     */
    private void scrollTos(int position, float positionOffset) {
        // Posted so measured widths are available. The x offset is the distance to the current
        // item's centred slot plus the scrolled share of the way to the next slot.
        post(new Runnable() {
            @Override
            public void run() {
                // Example: items 80 and 100 px wide, indicator 16 px, position 0 and offset 0.5
                // give a left of 32 and a right of (32 + 42 + 16) * 0.5 = 45, so x is 77.
                int f;
                //前面的距离   位置*每个宽度                   历史  右移宽度
                f = (int) (getLeftWidth(position) + getRightWidth(position, positionOffset));
                indicatorView.setTranslationX(f);
                int moveToWidth = getMeasuredWidth();
                float X = getAllWidth();
            }
        });
    }

    /**
     * 内容区域的宽度
     */
    private float getAllWidth() {
        // While the items still measure 0 the sum stays 0, so it is worked out again on the next
        // call.
        if (allWidth > 0) return allWidth;
        if (null == viewList || viewList.size() <= 0) return allWidth;
        for (int i = 0; i < viewList.size(); i++) {
            allWidth += getItemWidth(i);
        }
        return allWidth;
    }

    /**
     * 滚到item左边距离
     */
    private float getLeftWidth(int position) {
        // Resting left edge of the indicator: the widths of all earlier items plus this item's
        // centring offset. With widths 80 and 100 and a 16 px indicator, position 1 gives 80 + 42
        // = 122.
        int w = getItemSubWidth(position);
        if (position > 0) {
            for (int i = 0; i < position; i++) {
                w += getItemWidth(i);
            }
        }
        return w;
    }

    /**
     * 滚到item右边的宽度
     */
    private float getRightWidth(int position, float positionOffset) {
        // At offset 0 the indicator rests and nothing is added; the call only fills the next
        // item's width cache entry.
        if (positionOffset == 0) {
            getItemWidth(position + 1);
            return 0;
        }
        // Two resting slots lie half of each item's width apart, which equals both centring
        // offsets plus the indicator width, so an offset of 1 lands exactly on the next slot.
        return (getItemSubWidth(position) + getItemSubWidth(position + 1) + indicatorWidth) * positionOffset;
    }

    /**
     * 每个item的宽度
     */
    private int getItemWidth(int position) {
        // Out-of-range positions, including position + 1 past the last item, give 0.
        if (null == viewList || viewList.size() == 0) return 0;
        if (position >= viewList.size()) return 0;
        if (null == itemWidthList) {
            itemWidthList = new ArrayList<>(viewList.size());
            for (int i = 0; i < viewList.size(); i++) {
                itemWidthList.add(0);
            }
        }
        // Only positive widths are reused, so a read before layout returns 0 and is measured again
        // later.
        if (itemWidthList.get(position) > 0) return itemWidthList.get(position);
        int w = viewList.get(position).getMeasuredWidth();
        itemWidthList.set(position, w);
        return w;
    }

    /**
     * 每个item宽度与指示器宽度之差的一半
     */
    private int getItemSubWidth(int position) {
        if (null == viewList || viewList.size() == 0) return 0;
        if (position >= viewList.size()) return 0;
        if (null == itemSubWidthList) {
            itemSubWidthList = new ArrayList<>(viewList.size());
            for (int i = 0; i < viewList.size(); i++) {
                itemSubWidthList.add(0);
            }
        }
        if (itemSubWidthList.get(position) > 0) return itemSubWidthList.get(position);
        // Half the space left beside the indicator, truncated: an 81 px item with a 16 px
        // indicator gives 32. When the item is narrower than the indicator the result is negative
        // and is worked out again on every call.
        int w = (int) (((float) getItemWidth(position) - indicatorWidth) / 2);
        itemSubWidthList.set(position, w);
        return w;
    }

    /**
     * Returns the list held by this view, which is null before the first setup.
     */
    public List<TextView> getTextViewList() {
        return textViewList;
    }

    /**
     * 初始化指定选择项
     */
    public void setFristSelectItem(int position) {
        // Only read while items are built, so it has to be set before setupWithViewPager.
        fristSelectItem = position;
    }


    public void setContentSize(int contentSize) {
        this.contentSize = contentSize;
    }

    /**
     * onDoubleClick receives the selected index after a double tap; onItem receives the new and
     * previous index after each selection change.
     */
    public interface OnItemClickListener {
        void onDoubleClick(int position);

        void onItem(int order, int lastOrder);
    }

    public void setDotVisibility(int visibility) {
        // Applies to every dot made by the last setupWithViewPager; dotViewList is null until
        // then.
        for (View vDot : dotViewList) {
            vDot.setVisibility(visibility);
        }
    }

    public void setDotVisibilityForIndex(int position, int visibility) {
        // GONE becomes INVISIBLE so the dot keeps its space in the item; an index without a dot is
        // ignored.
        if (visibility == View.GONE) {
            visibility = View.INVISIBLE;
        }
        if (null == dotViewList || dotViewList.size() == 0 || dotViewList.size() <= position || dotViewList.get(position) == null) {
            return;
        }
        dotViewList.get(position).setVisibility(visibility);
    }

    /**
     * 调整item的 左上右下 间隔
     */
    public void setItemPaddingRelative(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        // Stores the padding for later setups and applies it to the second title view of each item
        // already built. A zero left value becomes 8 dp, and a zero right value copies the
        // resulting left.
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        if (paddingLeft == 0) {
            this.paddingLeft = CommonUtils.dip2px(context, 8);
        }
        if (this.paddingRight == 0) {
            this.paddingRight = this.paddingLeft;
        }
        if (null == viewList || viewList.size() == 0) {
            return;
        }
        for (View view : viewList) {
            if (null == view) continue;
            TextView textViews = view.findViewById(R.id.tv_title_texts);
            if (null == textViews) continue;
            textViews.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom);
        }
    }
}
