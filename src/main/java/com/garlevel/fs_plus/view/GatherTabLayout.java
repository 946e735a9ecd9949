/*
 * Builds a horizontal strip of three image tabs and keeps it in step with a ViewPager. Each tab
 * shows the first drawable of its pair in res when selected and the second otherwise. Clicks and
 * pager page changes both go through setItem, which swaps the images, moves the pager and notifies
 * the listener. While the pager scrolls, scrollTos keeps the selected tab centred, using item
 * widths that are measured lazily and cached.
 */
package com.garlevel.fs_plus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.fs_plus.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * @Describe 自定义的tablayout
 */
public class GatherTabLayout extends LinearLayout implements View.OnClickListener {

    private int paddingBottom;
    private int paddingTop;
    private int paddingRight;
    private int paddingLeft;
    private ViewPager mViewPager;
    private HorizontalScrollView scrollView;
    private RelativeLayout relativeLayout;
    /**
     * Pending refresh posted by setStyle while the tabs are not built yet; it is kept so that a
     * later call can cancel it first.
     */
    public UpdateProgress mUpdateProgress = null;
    private int contentSize;
    /**
     * Counts the delayed retries of setupWithBanner while context is null; at most four re-calls
     * happen, when num is 1 through 4.
     */
    private int num = 0;


    private List<View> viewList;
    private List<MyImageView> iconList;
    /**
     * One pair per tab, holding the selected drawable id and then the unselected one; index i
     * matches iconList and viewList.
     */
    List<Pair> res = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * Starts at -1 so that the first setItem(fristSelectItem) is not skipped by the equality
     * check, even for position 0.
     */
    private int selected = -1;
    private Context context;
    /**
     * Cached total strip width; 0 means it has not been computed, so getAllWidth sums it again.
     */
    private int allWidth = 0;
    private List<Integer> itemWidthList;//保存每个的宽数组
    private List<Integer> itemSubWidthList;//保存每个的一半宽
    private int fristSelectItem = 0;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public GatherTabLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public GatherTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GatherTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }


    //重新设置
    public void resetStyle(int color) {
        setStyle(color);
    }


    public void resetDefault(int color) {
        setStyle(color);
    }

    /**
     * If no tabs exist yet, the refresh is delayed by 500 ms and any earlier pending one is
     * removed, so only the newest runs; otherwise the images are refreshed at once.
     */
    private void setStyle(int color) {
        if (iconList == null) {
            if (mUpdateProgress != null) {
                removeCallbacks(mUpdateProgress);
            }
            mUpdateProgress = new UpdateProgress();
            postDelayed(mUpdateProgress, 500);
        } else {
            refreshText();
        }

    }

    private void init() {
        setBackgroundColor(getResources().getColor(R.color.transparent));
    }


    public void setupWithBanner(ViewPager viewPager) {
        mViewPager = viewPager;
        // Without a context nothing can be inflated, so the call retries every 100 ms until num
        // reaches 5.
        if (context == null) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    num++;
                    if (num < 5) {
                        setupWithBanner(mViewPager);
                    }
                }
            }, 100);
            return;
        }
        // Left padding defaults to 1 dp, and right padding copies left when it is unset.
        if (paddingLeft == 0) {
            paddingLeft = CommonUtils.dip2px(context, 1f);
        }
        if (paddingRight == 0) {
            paddingRight = paddingLeft;
        }

        // Clears any earlier strip so that calling this again rebuilds the views instead of
        // stacking them.
        removeAllViews();

        initResIds();

        //设置整个TabLayout的位置和布局样式
        scrollView = new HorizontalScrollView(getContext());
        ViewGroup.LayoutParams scrollViewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        scrollView.setLayoutParams(scrollViewParams);
        ViewGroup.LayoutParams relativeLayoutParams = scrollView.getLayoutParams();
        // Width is the screen width minus 30 dp; on a 1080 px screen at density 3 this is 1080 -
        // 90 = 990 px.
        relativeLayoutParams.width = CommonUtils.getScreenSize(context)[0] - CommonUtils.dip2px(context, 30f);
        scrollView.setLayoutParams(relativeLayoutParams);
        scrollView.setBackgroundColor(getResources().getColor(R.color.transparent));
        scrollView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        scrollView.setHorizontalScrollBarEnabled(false);
        addView(scrollView);


        //设置内容的布局样式
        relativeLayout = new RelativeLayout(getContext());
        ViewGroup.LayoutParams relativeLayoutParams1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(relativeLayoutParams1);
        relativeLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        scrollView.addView(relativeLayout);


        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        relativeLayout.addView(linearLayout);

        viewList = new ArrayList<>();
        iconList = new ArrayList<>();

        // Drops the width caches because they belong to the views that were just removed.
        itemWidthList = null;
        itemSubWidthList = null;

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        for (int i = 0; i < res.size(); i++) {
            View view = layoutInflater.inflate(R.layout.layout_gather_tab_item, linearLayout, false);
            MyImageView iv_img_1 = (MyImageView) view.findViewById(R.id.iv_img_1);
            ViewGroup.LayoutParams layoutParams = iv_img_1.getLayoutParams();
            // Each image is a third of (screen - 32 dp) wide, and its height keeps a 360:225
            // ratio; at 1080 px and density 3 that gives (1080 - 96) / 3 = 328 by 328 * 225 / 360
            // = 205.
            layoutParams.width = (CommonUtils.getScreenSize(context)[0] - CommonUtils.dip2px(context, 32f)) / 3;
            //按照原比例
            layoutParams.height = layoutParams.width * 225 / 360;
            iv_img_1.setLayoutParams(layoutParams);
            // Initial images follow fristSelectItem, so setFristSelectItem must be called before
            // this method for it to take effect.
            if (i == fristSelectItem) {
                iv_img_1.setImageResource((int) res.get(i).getFirst());
            } else {
                iv_img_1.setImageResource((int) res.get(i).getSecond());
            }
            iv_img_1.setScaleType(ImageView.ScaleType.CENTER_CROP);
            viewList.add(view);
            //添加到集合中供标记当前选中时使用
            iconList.add(iv_img_1);
            view.setOnClickListener(this);
            // The tag holds the tab index, which onClick reads back.
            view.setTag(i);
            linearLayout.addView(view);
        }


        //viewpager滑动时监听,设置标签滚动
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Drives the centring scroll continuously while the pager is dragged.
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

        // Marks the initial tab, moves the pager to it and notifies the listener, unless selected
        // already equals fristSelectItem.
        setItem(fristSelectItem);

        // Initial scroll to the first tab; scrollTos posts again, so it runs after the new views
        // have been measured.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTos(0, 0);
            }
        });
    }

    private void initResIds() {
        res.clear();
        // Three fixed tabs; the first drawable of each pair is the selected look.
        Pair<Integer, Integer> id1 = new Pair<>(R.drawable.iv_zixunrebang_red, R.drawable.iv_zixunrebang_grey);
        Pair<Integer, Integer> id2 = new Pair<>(R.drawable.iv_remenhuodong_red, R.drawable.iv_remenhuodong_grey);
        Pair<Integer, Integer> id3 = new Pair<>(R.drawable.iv_jingxuanfm_red, R.drawable.iv_jingxuanfm_grey);
        res.add(id1);
        res.add(id2);
        res.add(id3);
    }


    //具体标签的点击事件监听
    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        if (v.getTag() instanceof Integer) {
            // Clicks reach the pager through setItem, which calls setCurrentItem.
            setItem((Integer) v.getTag());
        }
    }


    /**
     * 设置当前是哪个标签
     *
     * @param position
     */
    public void setItem(int position) {
        // Repeating the current position does nothing. Before setup only the index is stored. An
        // index past the last icon is stored but not shown.
        int lastPosition = selected;
        if (lastPosition == position) {
            return;
        }
        if (iconList == null || iconList.size() == 0) {
            this.selected = position;
            return;
        }

        this.selected = position;
        if (position + 1 > iconList.size()) {
            return;
        }
        refreshText();

        // This fires onPageSelected, which calls setItem again; that call returns early because
        // selected already equals position.
        mViewPager.setCurrentItem(position);
        if (onItemClickListener != null) {
            onItemClickListener.onItem(position, lastPosition);
        }
    }

    /**
     * Relies on res holding at least as many pairs as iconList has icons.
     */
    public void refreshText() {
        if (iconList == null) {
            return;
        }
        for (int i = 0; i < iconList.size(); i++) {
            if (i == selected) {
                iconList.get(i).setImageResource((int) res.get(i).getFirst());
            } else {
                iconList.get(i).setImageResource((int) res.get(i).getSecond());
            }
        }
    }

    public interface OnItemClickListener {
        void onItem(int position, int lastPosition);
    }

    //标签移动
    private void scrollTos(int position, float positionOffset) {
        // Posted so that the measured widths are ready. The target is the centre of the current
        // tab plus positionOffset of the way to the next tab's centre, placed in the middle of
        // this view. With tabs 330 px wide, position 1 and offset 0.5: left = 165 + 330 = 495,
        // right = (165 + 165) * 0.5 = 165, scrollX = 660. With a measured width of 800, this gives
        // scrollTo(260).
        post(new Runnable() {
            @Override
            public void run() {
                int scrollX;
                float allWidth = getAllWidth();
                float leftWidth = getLeftWidth(position);
                float rightWidth = getRightWidth(position, positionOffset);


                scrollX = (int) (leftWidth + rightWidth);

                int measuredWidth = getMeasuredWidth();
                // Scrolls only when the strip is wider than this layout; otherwise all tabs
                // already fit.
                if (allWidth > measuredWidth) {
                    scrollView.scrollTo(scrollX - (measuredWidth / 2), 0);
                }
            }
        });
    }

    //标签条的总宽
    private float getAllWidth() {
        // The sum is cached only once it is positive, so unmeasured views, whose width is 0, make
        // later calls sum again.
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


    //取移动位置左边的宽
    private float getLeftWidth(int position) {
        // Half of the current tab plus the full widths of every tab before it gives the x position
        // of the current tab's centre.
        int left = 0;
        //当前标签宽度的一半
        left += getItemSubWidth(position);

        if (position > 0) {
            for (int i = 0; i < position; i++) {
                left += getItemWidth(i);
            }
        }
        return left;
    }

    private float getRightWidth(int position, float positionOffset) {
        float right = 0f;
        // At offset 0 nothing is added; the call only fills the width cache for the next tab.
        if (positionOffset == 0) {
            getItemWidth(position + 1);
        } else {
            right += ((float) getItemSubWidth(position) + ((float) getItemSubWidth(position + 1))) * positionOffset;
        }
        return right;
    }

    //取每个item的长度
    private int getItemWidth(int index) {
        int width = 0;
        if (viewList == null || viewList.size() == 0) {
            return width;
        }
        if (index >= viewList.size()) {
            return 0;
        }
        if (itemWidthList == null) {
            itemWidthList = new ArrayList<>(viewList.size());
            for (int i = 0; i < viewList.size(); i++) {
                itemWidthList.add(0);
            }
        }
        if (itemWidthList.get(index) > 0) {
            return itemWidthList.get(index);
        }

        width = viewList.get(index).getMeasuredWidth();
        itemWidthList.set(index, width);

        return width;


    }

    //取每个item长度的一半
    private int getItemSubWidth(int index) {
        int width = 0;
        if (viewList == null || viewList.size() == 0) {
            return width;
        }
        if (index < viewList.size()) {
            if (itemSubWidthList == null) {
                itemSubWidthList = new ArrayList<>(viewList.size());
                for (int i = 0; i < viewList.size(); i++) {
                    itemSubWidthList.add(0);
                }
            }
            if (itemSubWidthList.get(index) > 0) {
                return itemSubWidthList.get(index);
            }
            // Half the width, truncated; 331 px gives 165.
            width = (int) (getItemWidth(index) / 2f);
            itemSubWidthList.set(index, width);

        } else {
            return 0;
        }
        return width;
    }


    /**
     * Deferred image refresh used by setStyle.
     */
    public class UpdateProgress implements Runnable {
        @Override
        public void run() {
            refreshText();
        }
    }


    /**
     * Returns the live list, which is null before setupWithBanner.
     */
    public List<MyImageView> getIconList() {
        return iconList;
    }

    public void setFristSelectItem(int fristSelectItem) {
        this.fristSelectItem = fristSelectItem;
    }
}
