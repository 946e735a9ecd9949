/*
 * Builds a horizontally scrolling tab strip for a ViewPager. setupWithViewPager inflates one item
 * per adapter page, places a single indicator view under the items, and registers a page listener.
 * Page scrolls feed scrollTos, which positions the indicator from cached item widths and scrolls
 * the strip to keep it centred. Page selection and taps both go through setItem, which restyles
 * titles with refreshText, moves the pager and notifies the listener. Style fields set before
 * setupWithViewPager shape the new items, while refreshText reapplies colours and sizes to titles
 * that already exist.
 */
package com.garlevel.fs_plus.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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

/**
 * Handles taps on its own tab items. Each item's tag holds its page index.
 */
public class IndexTranTabLayout extends LinearLayout implements View.OnClickListener {

    private int textColor;//文字颜色
    private int selectedTextColor;
    private int paddingLeft;//点充
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private Drawable indicatorViewDrawable;//指示器图片
    /**
     * In the three-argument constructor, these two defaults are dp values converted to pixels. The
     * single-argument constructor uses them directly as pixels.
     */
    private int indicatorWidth = 16;//指示器宽度
    private int indicatorHeight = 2;//指示器高度
    /**
     * Both sizes are passed to TextView.setTextSize(float), which reads them as sp.
     */
    private int selectTextSize = 16;//选中文字大小
    private int textSize = 15;//文字大小
    private int contentSize;

    private HorizontalScrollView scrollView;
    private RelativeLayout relativeLayout;
    private View indicatorView;
    /**
     * viewList, textViewList and dotViewList run in parallel and are indexed by page. All three
     * stay null until setupWithViewPager runs.
     */
    private List<View> viewList;
    private List<View> dotViewList;
    private List<TextView> textViewList;
    /**
     * Per-item width caches. They are null until the first measurement and are cleared on each
     * setup. A 0 entry means the width has not been measured yet.
     */
    private List<Integer> itemWidthList;
    private List<Integer> itemSubWidthList;
    /**
     * A refresh posted by setStyle when the titles have not been built yet.
     */
    public UpdateProgress mUpdateProgress = null;
    /**
     * Counts delayed setup retries made while context is null; a retry is scheduled only while the
     * count is below 5.
     */
    private int num = 0;
    /**
     * Time of the previous tap, recorded only when a listener is set. Two taps less than 500 ms
     * apart count as a double click.
     */
    private long doubleClickTime = 0;

    private int selected = 0;//当前选中的item

    /**
     * Sum of all item widths, computed lazily and reused once it is positive.
     */
    private int allWidth = 0;
    private int fristSelectItem = 0;

    private ViewPager mViewPager;
    private OnItemClickListener onItemClickListener;

    private Context context;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public IndexTranTabLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public IndexTranTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexTranTabLayout(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Attributes are read by index, so each number must match a position in the generated
        // IndexTabLayout styleable array.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndexTabLayout, defStyleAttr, 0);
        indicatorViewDrawable = typedArray.getDrawable(5);
        if (null == indicatorViewDrawable) {
            indicatorViewDrawable = context.getResources().getDrawable(R.drawable.img_tab_indicator);
        }

        // Without an attribute value, the defaults above are converted from dp with
        // CommonUtils.dip2px.
        indicatorWidth = typedArray.getDimensionPixelSize(7,
                CommonUtils.dip2px(context, indicatorWidth));
        indicatorHeight = typedArray.getDimensionPixelSize(6,
                CommonUtils.dip2px(context, indicatorHeight));

        // setTextSize(float) later treats these numbers as sp, so attribute values are converted.
        textSize = typedArray.hasValue(11) ? MarqueeViewDelay.px2sp(context, typedArray.getDimension(11, 0)) : textSize;
        selectTextSize = typedArray.hasValue(9) ? MarqueeViewDelay.px2sp(context, typedArray.getDimension(9, 0)) : selectTextSize;

        textColor = typedArray.getColor(10, context.getResources().getColor(R.color.text_color_gray));
        selectedTextColor = typedArray.getColor(8, context.getResources().getColor(R.color.text_color_write_f6));

        // A zero left padding is later replaced by 7dp in setupWithViewPager, and a zero right
        // padding then copies the left one.
        paddingLeft = typedArray.getDimensionPixelSize(1, 0);
        paddingTop = typedArray.getDimensionPixelSize(3, 0);
        paddingRight = typedArray.getDimensionPixelSize(2, 0);
        paddingBottom = typedArray.getDimensionPixelSize(0, 0);
        // Recycling must come after every read from the TypedArray.
        typedArray.recycle();
        // init runs last because it sizes and paints the indicator from the values resolved above.
        init();
    }

    public void resetStyle(int type, int normalColor, int selectedColor, Drawable drawable) {
        setStyle(type, normalColor, selectedColor, drawable);
    }

    // 设置默认图片，颜色
    public void resetDefault(int type) {
        textColor = context.getResources().getColor(R.color.text_color6);
        selectedTextColor = context.getResources().getColor(R.color.text_color3);
        indicatorViewDrawable = context.getResources().getDrawable(R.drawable.img_tab_indicator);
        setStyle(type, textColor, selectedTextColor, indicatorViewDrawable);
    }

    /**
     * Requires indicatorView, which init creates. If the titles do not exist yet, it replaces any
     * pending refresh with one delayed by 500 ms; otherwise it restyles them at once.
     */
    private void setStyle(int type, int normalColor, int selectedColor, Drawable drawable) {
        this.textColor = normalColor;
        this.selectedTextColor = selectedColor;
        this.indicatorViewDrawable = drawable;
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            indicatorView.setBackground(drawable);
        } else {
            indicatorView.setBackgroundDrawable(drawable);
        }
        if (textViewList == null) {
            if (mUpdateProgress != null)
                this.removeCallbacks(mUpdateProgress);
            mUpdateProgress = new UpdateProgress();
            this.postDelayed(mUpdateProgress, 500);
        } else {
            refreshText();
        }
    }

    /**
     * The indicator gets plain ViewGroup.LayoutParams here. They become RelativeLayout params only
     * when setupWithViewPager adds it.
     */
    private void init() {
        indicatorView = new View(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(indicatorWidth, indicatorHeight);
        indicatorView.setLayoutParams(layoutParams);

        if (indicatorViewDrawable != null) {
            if (android.os.Build.VERSION.SDK_INT >= 16) {
                indicatorView.setBackground(indicatorViewDrawable);
            } else {
                indicatorView.setBackgroundDrawable(indicatorViewDrawable);
            }
        }

        this.setBackgroundColor(getResources().getColor(R.color.transparent));
    }


    //初始化Tablayout
    public void setupWithViewPager(ViewPager viewPager) {

        this.mViewPager = viewPager;
        Context context = this.context;
        // Without a context, setup is retried every 100 ms through the counter num.
        if (context == null) {
            this.postDelayed(new Runnable() {
                @Override
                public void run() {
                    num = num + 1;
                    if (num < 5) {
                        setupWithViewPager(mViewPager);
                    }
                }
            }, 100);
            return;
        } else {
            if (paddingLeft == 0)
                paddingLeft = CommonUtils.dip2px(context, 7);
            if (paddingRight == 0)
                paddingRight = paddingLeft;
        }
        // A view that still has a parent cannot be added again, so the indicator is detached from
        // the previous layout before rebuilding.
        if (indicatorView.getParent() != null && relativeLayout != null) {
            relativeLayout.removeView(indicatorView);
        }
        // Builds this hierarchy: this view, then a HorizontalScrollView, then a RelativeLayout
        // holding the row of items plus the indicator.
        this.removeAllViews();
        scrollView = new HorizontalScrollView(getContext());
        scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.setBackgroundColor(getResources().getColor(R.color.transparent));
        scrollView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        scrollView.setHorizontalScrollBarEnabled(false);
        this.addView(scrollView);

        relativeLayout = new RelativeLayout(getContext());
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        scrollView.addView(relativeLayout);

        final LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        relativeLayout.addView(linearLayout);

        //获取标签个数生成相对应的View
        int viewCount = viewPager.getAdapter().getCount();
        viewList = new ArrayList<>();
        textViewList = new ArrayList<>();
        dotViewList = new ArrayList<>();
        // The items are new, so old width measurements no longer apply.
        itemWidthList = null;
        itemSubWidthList = null;
        //获取标签item的View
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        for (int i = 0; i < viewCount; i++) {
            // Inflated against the row with attachToRoot false, so the row's layout params apply;
            // the item is added explicitly further down.
            View tabView = layoutInflater.inflate(R.layout.layout_index_tab_item, linearLayout, false);
            TextView textView = tabView.findViewById(R.id.tv_title_text);
            // tv_title_texts always gets the selected size and the padding, while tv_title_text is
            // styled by selection state.
            TextView tag_text = tabView.findViewById(R.id.tv_title_texts);
            tag_text.setTextSize(selectTextSize);
            tag_text.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            View tag_dot = tabView.findViewById(R.id.view_dot);
            // Styled directly here because setItem returns early when fristSelectItem already
            // equals selected.
            if (i == fristSelectItem) {
                textView.setTextColor(selectedTextColor);
                textView.setTextSize(selectTextSize);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                textView.setTextColor(textColor);
                textView.setTextSize(textSize);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            tag_text.setText(viewPager.getAdapter().getPageTitle(i));
            textView.setText(viewPager.getAdapter().getPageTitle(i));
            viewList.add(tabView);
            textViewList.add(textView);
            dotViewList.add(tag_dot);
            tabView.setOnClickListener(this);
            tabView.setTag(i);
            linearLayout.addView(tabView);
        }
        // Added after the row, so the indicator draws over the items.
        relativeLayout.addView(indicatorView);
        // This cast works because RelativeLayout.addView replaced the plain params with
        // RelativeLayout.LayoutParams.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) indicatorView.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        indicatorView.setLayoutParams(layoutParams);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

        // With selected at 0 and fristSelectItem at 2, selected becomes 2, the titles are
        // restyled, the pager moves to page 2, and onItem(2, 0) fires.
        setItem(fristSelectItem);

        // Posted so the items are measured before the indicator is placed for position 0.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTos(0, 0);
            }
        });
    }


    /**
     * Reports the click to Tracker before handling it. For example, taps at 1000 ms and then 1300
     * ms give dur 300, so onDoubleClick receives the current selection.
     */
    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        if (v.getTag() instanceof Integer) {
            setItem(((Integer) v.getTag()).intValue());
            if (onItemClickListener != null) {
                long currentTime = DateUtils.getTimeMillis();
                long dur = currentTime - doubleClickTime;
                if (dur < 500) {
                    onItemClickListener.onDoubleClick(selected);
                }
                doubleClickTime = currentTime;
            }
        }
    }

    /**
     * Returns without work when the position is already selected. Before the titles exist, it only
     * records the position. An index past the end is recorded but triggers no restyle: with 3
     * titles, position 3 gives 3 + 1 > 3.
     */
    public void setItem(int position) {
        int tmp = selected;
        //判断 如果点击的item 和当前选中的item 是同一个了，就不操作了
        if (selected == position) {
            return;
        }
        if (textViewList == null || textViewList.size() == 0) {
            selected = position;
            return;
        }
        selected = position;
        if (selected + 1 > textViewList.size()) {
            return;
        }
        refreshText();
        mViewPager.setCurrentItem(position);
        if (onItemClickListener != null) {
            onItemClickListener.onItem(selected, tmp);
        }
    }

    /**
     * Bolds and enlarges the title at selected and resets every other title.
     */
    public void refreshText() {
        if (textViewList == null) return;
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
     * Runs in a posted Runnable so the item widths come from a finished layout. The strip scrolls
     * only when the items together are wider than this view. It targets the indicator minus half
     * the view width, and HorizontalScrollView clamps a negative target to 0.
     */
    private void scrollTos(final int position, final float offset) {
        post(new Runnable() {
            @Override
            public void run() {
                float translationX = getLeftWidth(position) + getRightWidth(position, offset);
                indicatorView.setTranslationX((int) translationX);
                int width = getMeasuredWidth();
                float itemAllWidth = getAllWidth();
                if (itemAllWidth > width) {
                    scrollView.scrollTo((int) translationX - width / 2, 0);
                }
            }
        });
    }

    /**
     * The total builds up in the field itself, so while every width reads 0 each call starts again
     * from 0.
     */
    private float getAllWidth() {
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
     * The indicator's left edge for position is the sum of the preceding item widths plus the
     * centring inset. With widths 100 and 120 and an indicator of 32, position 1 gives 100 + (120
     * - 32) / 2 = 144.
     */
    private float getLeftWidth(int position) {
        float left = getItemSubWidth(position);
        if (position > 0) {
            for (int i = 0; i < position; i++) {
                left += getItemWidth(i);
            }
        }
        return left;
    }

    /**
     * The multiplier is the distance between the indicator's rest positions at position and
     * position + 1. With widths 100 and 120 and an indicator of 32, that is 34 + 44 + 32 = 110, so
     * an offset of 0.5 adds 55.
     */
    private float getRightWidth(int position, float offset) {
        if (offset == 0) {
            // 预先缓存下一个item的宽度
            getItemWidth(position + 1);
            return 0;
        }
        return (getItemSubWidth(position) + getItemSubWidth(position + 1) + indicatorWidth) * offset;
    }

    //获取单个item的宽度，（content->wrap_content）
    private int getItemWidth(int i) {
        if (viewList == null || viewList.size() == 0) return 0;
        if (i >= viewList.size()) return 0;
        if (itemWidthList == null) {
            itemWidthList = new ArrayList<>(viewList.size());
            for (int j = 0; j < viewList.size(); j++) {
                itemWidthList.add(0);
            }
        }
        if (itemWidthList.get(i) > 0) {
            return itemWidthList.get(i);
        }
        int width = viewList.get(i).getMeasuredWidth();
        itemWidthList.set(i, width);
        return width;
    }

    private int getItemSubWidth(final int pos) {
        if (viewList == null || viewList.size() == 0) return 0;
        if (pos >= viewList.size()) return 0;
        if (itemSubWidthList == null) {
            itemSubWidthList = new ArrayList<>(viewList.size());
            for (int i = 0; i < viewList.size(); i++) {
                itemSubWidthList.add(0);
            }
        }
        if (itemSubWidthList.get(pos) > 0) {
            return itemSubWidthList.get(pos);
        }
        // The truncated inset that centres the indicator. A width of 101 with an indicator of 32
        // gives 34. A negative result is not cached.
        int subWidth = (int) ((getItemWidth(pos) - indicatorWidth) / 2f);
        itemSubWidthList.set(pos, subWidth);
        return subWidth;
    }

    /**
     * Returns the live list, which is null before setupWithViewPager.
     */
    public List<TextView> getTextViewList() {
        return textViewList;
    }

    public class UpdateProgress implements Runnable {
        @Override
        public void run() {
            refreshText();
        }
    }

    /**
     * Takes effect only for a setupWithViewPager call made afterwards.
     */
    public void setFristSelectItem(int fristSelectItem) {
        this.fristSelectItem = fristSelectItem;
    }

    public void setContentSize(int contentSize) {
        this.contentSize = contentSize;
    }

    // 设置所有圆点的可见性
    public void setDotVisibility(int visibiliy) {
        for (View tag_dot : dotViewList) {
            tag_dot.setVisibility(visibiliy);
        }
    }

    // 设置某个显示或隐藏
    public void setDotVisibilityForIndex(int index, int visibiliy) {
        // GONE becomes INVISIBLE, so the dot keeps its layout space and the item width stays the
        // same.
        if (visibiliy == GONE) {
            visibiliy = INVISIBLE;
        }
        if (dotViewList == null || dotViewList.size() == 0)
            return;
        if (dotViewList.size() > index && dotViewList.get(index) != null)
            dotViewList.get(index).setVisibility(visibiliy);
    }

    /**
     * Writes the padding only to tv_title_texts of items that already exist. A zero left padding
     * becomes 8dp here, not the 7dp used during setup.
     */
    public void setItemPaddingRelative(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;

        if (this.paddingLeft == 0) this.paddingLeft = CommonUtils.dip2px(context, 8);
        if (this.paddingRight == 0) this.paddingRight = paddingRight;
        if (viewList == null || viewList.size() == 0) return;
        for (View view : viewList) {
            if (view == null) continue;
            TextView tag_text = view.findViewById(R.id.tv_title_texts);
            if (tag_text == null) continue;
            tag_text.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom);
        }
    }

    public interface OnItemClickListener {
        /**
         * Called after a change of selection, with the new index and the previous one.
         */
        void onItem(int selected, int old);

        void onDoubleClick(int selected);
    }
}
