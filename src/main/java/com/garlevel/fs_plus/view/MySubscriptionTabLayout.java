/*
 * A horizontal tab strip bound to a ViewPager. setupWithViewPager inflates one item per adapter
 * page, titles it with getPageTitle, and overlays a single indicator view along the bottom of an
 * inner RelativeLayout. Every selection passes through setItem, whether it comes from a tap, a
 * page change or the initial preset; setItem restyles the titles, moves the pager and notifies the
 * listener. Pager scroll callbacks feed scrollTos, which slides the indicator by translationX
 * using item widths that are measured lazily and cached per item. Item views, and the lists the
 * dot and padding methods walk, exist only after setupWithViewPager has run.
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

public class MySubscriptionTabLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Outer container rebuilt by each setupWithViewPager call; it holds the item row with the
     * indicator drawn over its bottom edge.
     */
    private RelativeLayout relativeLayout;
    /**
     * Inflated item views in page order; each is tagged with its index, which onClick reads back.
     */
    private List<View> viewList;
    private List<View> dotViewList;
    private Drawable indicatorViewDrawable;
    /**
     * Measured item widths indexed by page, where 0 means not yet measured; reset to null on every
     * setup so new items are remeasured.
     */
    private List<Integer> itemWidthList;
    /**
     * Per item, half of (item width minus indicator width), which is the offset that centres the
     * indicator inside that item.
     */
    private List<Integer> itemSubWidthList;
    private List<TextView> textViewList;
    private View indicatorView;
    private int indicatorWidth = 16;
    private int indicatorHeight = 2;
    /**
     * Text sizes are passed to the one-argument TextView.setTextSize, so they are sp values.
     */
    private int selectTextSize = 16;
    private int textSize = 15;
    private int textColor;
    private int selectedTextColor;
    private ViewPager mViewPager;
    private OnItemClickListener onItemClickListener;
    private int num = 0;
    /**
     * Time of the previous tap, used to detect a second tap within 500 ms.
     */
    private long doubleClickTime = 0;
    /**
     * Index currently styled as selected; setItem compares against it to skip repeated selections.
     */
    private int selected = 0;
    /**
     * Sum of all item widths; computed once and then returned while it stays positive.
     */
    private int allWidth = 0;
    private Context context;
    /**
     * Item styled as selected while items are built; it only takes effect on the next
     * setupWithViewPager.
     */
    private int fristSelectItem = 0;


    private int contentSize;


    private int paddingLeft, paddingTop, paddingRight, paddingBottom;


    public MySubscriptionTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The numeric indexes below are positions in the IndexTabLayout styleable: 5 drawable, 7/6
        // indicator width/height, 11/9 text sizes, 10/8 colours, 1/3/2/0 paddings.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndexTabLayout, defStyleAttr, 0);

        indicatorViewDrawable = a.getDrawable(5);
        if (indicatorViewDrawable == null) {
            indicatorViewDrawable = context.getResources().getDrawable(R.drawable.img_tab_indicator);
        }
        indicatorWidth = a.getDimensionPixelSize(7,
                CommonUtils.dip2px(context, indicatorWidth));
        indicatorHeight = a.getDimensionPixelSize(6, CommonUtils.dip2px(context, indicatorHeight));
        // Dimensions arrive in pixels and are converted back to sp, because setTextSize treats its
        // argument as sp.
        textSize = a.hasValue(11) ? MarqueeViewDelay.px2sp(context, a.getDimension(11, 0)) : textSize;
        selectTextSize = a.hasValue(9) ? MarqueeViewDelay.px2sp(context, a.getDimension(9, 0)) : selectTextSize;
        textColor = a.getColor(10, context.getResources().getColor(R.color.text_color6));
        selectedTextColor = a.getColor(8, context.getResources().getColor(R.color.text_color_red));


        paddingLeft = a.getDimensionPixelSize(1, 0);
        paddingTop = a.getDimensionPixelSize(3, 0);
        paddingRight = a.getDimensionPixelSize(2, 0);
        paddingBottom = a.getDimensionPixelSize(0, 0);

        a.recycle();
        init();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MySubscriptionTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Skips attribute reading, so the indicator gets no background and indicatorWidth/Height keep
     * their raw 16 and 2, used directly as pixels.
     */
    public MySubscriptionTabLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }


    private void init() {
        indicatorView = new View(context);
        ViewGroup.LayoutParams layoutParams =
                new ViewGroup.LayoutParams(indicatorWidth, indicatorHeight);
        indicatorView.setLayoutParams(layoutParams);
        if (indicatorViewDrawable != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                indicatorView.setBackground(indicatorViewDrawable);
            } else {
                indicatorView.setBackgroundDrawable(indicatorViewDrawable);
            }
        }
        setBackgroundColor(getResources().getColor(R.color.transparent));
    }


    public void setupWithViewPager(final ViewPager viewPager) {
        mViewPager = viewPager;
        if (context == null) {
            // Retries every 100 ms; num is never reset, so the fifth run stops retrying across all
            // calls.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    num++;
                    //容错处理，最多重试5次
                    if (num < 5) {
                        setupWithViewPager(mViewPager);
                    }
                }
            }, 100);
            return;
        }
        // An unset left padding becomes 7 dp, and an unset right padding copies the left, giving
        // symmetric item padding.
        if (paddingLeft == 0) {
            paddingLeft = CommonUtils.dip2px(context, 7f);
        }
        if (paddingRight == 0) {
            paddingRight = paddingLeft;
        }
        // The indicator must leave its old parent first; a view can have only one parent, and the
        // addView below would otherwise throw IllegalStateException.
        if (indicatorView.getParent() != null) {
            if (relativeLayout != null) {
                relativeLayout.removeView(indicatorView);
            }
        }
        removeAllViews();
        relativeLayout = new RelativeLayout(getContext());
        ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(layoutParam);
        relativeLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        addView(relativeLayout);


        LinearLayout linearLayout = new LinearLayout(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        relativeLayout.addView(linearLayout);


        // The pager must already have an adapter; its page count sets the number of items.
        int count = mViewPager.getAdapter().getCount();
        viewList = new ArrayList<>();
        textViewList = new ArrayList<>();
        dotViewList = new ArrayList<>();
        itemWidthList = null;
        itemSubWidthList = null;

        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < count; i++) {

            // Inflated without attaching so the row's layout params are applied; the view is added
            // explicitly further down.
            View view = inflater.inflate(R.layout.layout_search_tab_item, linearLayout, false);
            TextView textView = view.findViewById(R.id.tv_title_text);
            // This second title always uses the selected size and the item padding; selection
            // restyles only textView, while setItemPaddingRelative updates this one.
            TextView textViews = view.findViewById(R.id.tv_title_texts);
            textViews.setTextSize(selectTextSize);
            textViews.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            View dotView = view.findViewById(R.id.view_dot);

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
            dotViewList.add(dotView);
            view.setOnClickListener(this);
            view.setTag(i);

            linearLayout.addView(view);
        }
        relativeLayout.addView(indicatorView);

        // The cast works because adding the view to the RelativeLayout replaced its plain
        // ViewGroup params with RelativeLayout.LayoutParams.
        RelativeLayout.LayoutParams layoutParam2 = (RelativeLayout.LayoutParams) indicatorView.getLayoutParams();
        layoutParam2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);  //底部对齐
        indicatorView.setLayoutParams(layoutParam2);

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

        //预先选中默认项
        setItem(fristSelectItem);

        // Posted so that it runs after layout, when the items have measured widths; it places the
        // indicator under position 0 with no offset.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTos(0, 0);
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Reports the click to the applog tracker before handling it.
        Tracker.onClick(view);
        if (view.getTag() instanceof Integer) {
            setItem((int) view.getTag());
            if (onItemClickListener != null) {
                long time = DateUtils.getTimeMillis();
                // Example: taps at 1000 and 1400 ms differ by 400 < 500, so onDoubleClick fires
                // with the tapped index. The timestamp is only recorded while a listener is set.
                if (time - doubleClickTime < 500) {
                    onItemClickListener.onDoubleClick(selected);
                }
                doubleClickTime = time;
            }
        }
    }

    /**
     * Before the items exist it only records the index. An index past the last item updates
     * selected but restyles nothing and leaves the pager alone.
     */
    public void setItem(int index) {
        if (selected == index) return;
        if (textViewList == null || textViewList.size() == 0) {
            selected = index;
            return;
        }

        int lastNum = selected;
        // selected is updated before setCurrentItem; the pager's onPageSelected then calls setItem
        // again, which returns at the first check instead of notifying twice.
        selected = index;
        if (index + 1 > textViewList.size()) return;
        for (int i = 0; i < textViewList.size(); i++) {
            if (i == index) {
                textViewList.get(i).setTextColor(selectedTextColor);
                textViewList.get(i).setTextSize(selectTextSize);
                textViewList.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                textViewList.get(i).setTextSize(textSize);
                textViewList.get(i).setTextColor(textColor);
                textViewList.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
        mViewPager.setCurrentItem(index);
        if (onItemClickListener != null) {
            // Fires for taps, for swipes (through onPageSelected) and for the initial preset, with
            // the new and previous index.
            onItemClickListener.onItem(index, lastNum);
        }
    }


    /**
     * Posted so that it reads widths after any pending layout. The translation is the centred
     * position under the current item plus a fraction of the distance to the next item.
     */
    private void scrollTos(final int position, final float positionOffset) {
        post(new Runnable() {
            @Override
            public void run() {
                int v = (int) (getLeftWidth(position) + getRightWidth(position, positionOffset));
                indicatorView.setTranslationX(v);
                getMeasuredWidth();
                getAllWidth();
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

    /**
     * Left edge of the indicator when centred under position: widths of the earlier items plus
     * this item's centring offset. Example: widths 100 and 80 with a 16 px indicator give 100 + 32
     * = 132 for position 1.
     */
    private float getLeftWidth(int position) {
        int itemSubWidth = getItemSubWidth(position);
        if (position > 0) {
            for (int i = 0; i < position; i++) {
                itemSubWidth += getItemWidth(i);
            }
        }
        return itemSubWidth;
    }

    private float getRightWidth(int position, float positionOffset) {
        if (positionOffset == 0) {
            // When there is no offset it only warms the width cache for the next item and
            // contributes nothing.
            getItemWidth(position + 1);
            return 0;
        }
        // Example: widths 100 and 80 with a 16 px indicator give offsets 42 and 32. Offset 0.5
        // adds (42+32+16)*0.5 = 45, so x = 87; offset 1 gives 132, which is centred on item 1.
        float width = getItemSubWidth(position) + getItemSubWidth(position + 1) + indicatorWidth;
        return width * positionOffset;
    }

    private int getItemWidth(int position) {
        if (viewList == null || viewList.size() == 0) return 0;
        // Positions past the last item count as width 0, e.g. position + 1 from the last page.
        if (position >= viewList.size()) return 0;
        if (itemWidthList == null) {
            itemWidthList = new ArrayList<>(viewList.size());
            for (int i = 0; i < viewList.size(); i++) {
                itemWidthList.add(0);
            }
        }
        // A zero width is never cached as measured, so an unmeasured view is measured again on the
        // next call.
        if (itemWidthList.get(position) > 0) return itemWidthList.get(position);
        int measuredWidth = viewList.get(position).getMeasuredWidth();
        itemWidthList.set(position, measuredWidth);
        return measuredWidth;
    }


    private int getItemSubWidth(int position) {
        if (viewList == null || viewList.size() == 0) return 0;
        if (position >= viewList.size()) return 0;
        if (itemSubWidthList == null) {
            itemSubWidthList = new ArrayList<>(viewList.size());
            for (int i = 0; i < viewList.size(); i++) {
                itemSubWidthList.add(0);
            }
        }
        if (itemSubWidthList.get(position) > 0) return itemSubWidthList.get(position);
        int itemWidth = getItemWidth(position);

        // Example: item 100, indicator 16 gives (100-16)/2 = 42.
        int subWidth = (int) ((itemWidth - indicatorWidth) / 2f);
        itemSubWidthList.set(position, subWidth);
        return subWidth;
    }

    public interface OnItemClickListener {
        void onItem(int selected, int lastSelect);

        void onDoubleClick(int selected);
    }

    /**
     * Returns the live list, which is null before setupWithViewPager.
     */
    public List<TextView> getTextViewList() {
        return textViewList;
    }

    public void setFristSelectItem(int fristSelectItem) {
        this.fristSelectItem = fristSelectItem;
    }

    public void setContentSize(int contentSize) {
        this.contentSize = contentSize;
    }

    /**
     * Requires setupWithViewPager to have run, because dotViewList is built there.
     */
    public void setDotVisibility(int visibility) {
        for (View view : dotViewList) {
            view.setVisibility(visibility);
        }
    }

    public void setDotVisibilityForIndex(int index, int visibility) {
        // GONE becomes INVISIBLE, so hiding a dot keeps its space in the item layout. Out-of-range
        // indexes are ignored.
        if (visibility == View.GONE) visibility = View.INVISIBLE;
        if (dotViewList == null || dotViewList.size() == 0) return;
        if (dotViewList.size() <= index) return;
        if (dotViewList.get(index) == null) return;
        dotViewList.get(index).setVisibility(visibility);
    }

    /**
     * Stores the paddings for the next setup and applies them now to each existing item's
     * tv_title_texts. A zero left padding becomes 8 dp here, and a zero right padding copies the
     * left.
     */
    public void setItemPaddingRelative(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        if (paddingLeft == 0) {
            this.paddingLeft = CommonUtils.dip2px(context, 8f);
        }
        if (this.paddingRight == 0) {
            this.paddingRight = this.paddingLeft;
        }
        if (viewList == null || viewList.size() == 0) return;
        for (View next : viewList) {
            if (next == null) continue;
            TextView textView = next.findViewById(R.id.tv_title_texts);
            if (textView == null) continue;
            textView.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom);
        }
    }

}
