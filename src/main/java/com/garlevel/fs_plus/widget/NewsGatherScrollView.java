/*
 * Shows three news views in a ViewPager2 as a carousel, with a left-hand image that marks the
 * current page and three clickable images that jump to a page. A main-thread Handler advances the
 * page every 2600 ms, sliding forward through a slow-scroll helper and jumping from the last page
 * back to the first without animation. currentPage is the shared page index, kept in step by the
 * timer, the clicks and the page-change callback. Attaching to a window restarts the timer,
 * detaching cancels it, and setData builds the pages from a NewsModel.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.HotInfo;
import com.garlevel.fs_plus.model.NewsModel;

import java.util.ArrayList;
import java.util.List;

public class NewsGatherScrollView extends LinearLayout implements View.OnClickListener {

    private Context context;
    HotInfo mHotinfo;

    NewsModel newsModel;

    ViewPager2SlowScrollHelper mViewPager2SlowScrollHelper;
    ViewPager2 vp;
    /**
     * Stays 0, 1 or 2 on every path shown; the timer steps from it, and swipes, clicks and timer
     * steps all write it.
     */
    private int currentPage = 0;

    /**
     * Bound to the main looper so each auto-scroll step touches views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable autoScrollRunnable;

    private LinearLayout llframe;

    ImageView llleft_tab, img_left1, img_left2, img_left3;

    public NewsGatherScrollView(@NonNull Context context) {
        this(context, null);
    }

    public NewsGatherScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsGatherScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View.inflate(context, R.layout.layout_news_gather_scrollitem, this);
        llframe = findViewById(R.id.llframe);
        vp = findViewById(R.id.vp);

        ViewGroup.LayoutParams params = llframe.getLayoutParams();
        // Example: if dip2px turns 32 dp into 96 px, a 1080 px wide screen gives the frame 1080 -
        // 96 = 984 px.
        int screenWidth = CommonUtils.getScreenSize(context)[0];
        // 宽度为屏幕宽度减去左右各16dp
        params.width = screenWidth - CommonUtils.dip2px(context, 16 * 2);
        llframe.setLayoutParams(params);

        llleft_tab = findViewById(R.id.llleft_tab);
        img_left1 = findViewById(R.id.img_left1);
        img_left2 = findViewById(R.id.img_left2);
        img_left3 = findViewById(R.id.img_left3);
        img_left1.setOnClickListener(this);
        img_left2.setOnClickListener(this);
        img_left3.setOnClickListener(this);

        // Created before any timer step or click can use it, since both move pages through this
        // helper.
        mViewPager2SlowScrollHelper =
                new ViewPager2SlowScrollHelper(vp,700);
        switchTab(0);

        // Keeps currentPage in step with user swipes, so the next timer step moves on from the
        // page the user left rather than the timer's last page.
        vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }
        });

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // Exceptions are printed rather than thrown, so attaching never fails because of the
            // timer.
            restartAutoScroll();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // Cancels the pending step so the carousel stops advancing while detached.
            handler.removeCallbacks(autoScrollRunnable);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a fresh self-reposting runnable and stores it in autoScrollRunnable so that
     * restartAutoScroll and onDetachedFromWindow can cancel it. Trace from page 0: after 2600 ms
     * it slides to 1 and shows tab 1, then slides to 2, then jumps to 0 without animation and
     * shows tab 0, and repeats.
     */
    private void startAutoScroll() {
        try {
            autoScrollRunnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        if (currentPage == 2) {
                            currentPage = 0;
                            vp.setCurrentItem(currentPage, false);
                        } else {
                            currentPage = currentPage + 1;
                            // The helper's duration is set to 900 before every animated timer
                            // step, whatever the helper held before.
                            mViewPager2SlowScrollHelper.setDurationReal(900);
                            mViewPager2SlowScrollHelper.setCurrentItem(currentPage);
                        }
                        switchTab(currentPage);
                        // Reposted only after a step finishes without an exception; if the body
                        // throws first, the chain ends until restartAutoScroll runs again.
                        handler.postDelayed(this, 2600);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            };
            handler.postDelayed(autoScrollRunnable, 2600);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void restartAutoScroll() {
        try {
            // Removing first keeps a single chain: two live runnables would each step the page,
            // doubling the speed.
            handler.removeCallbacks(autoScrollRunnable); // 停止之前的自动滚动任务
            startAutoScroll(); // 启动新的自动滚动任务
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Numbers other than 0, 1 and 2 leave the image unchanged.
     */
    private void switchTab(int number) {
        if (number == 0) {
            llleft_tab.setImageResource(R.drawable.ic_left_hotrank_1);
        } else if (number == 1) {
            llleft_tab.setImageResource(R.drawable.ic_left_hotrank_2);
        } else if (number == 2) {
            llleft_tab.setImageResource(R.drawable.ic_left_hotrank_3);
        }
    }

    /**
     * Walks up the parent chain and returns the ancestor directly under the nearest RecyclerView;
     * returns null if no RecyclerView is found, or if the child's own parent is the RecyclerView,
     * because lastParent is still null then.
     */
    private View findRecyclerViewAncestor(View child) {
        ViewParent currentParent;
        ViewParent lastParent = null;
        for (currentParent = child.getParent();
             currentParent != null && currentParent instanceof View;
             currentParent = currentParent.getParent()) {
            if (currentParent instanceof RecyclerView) return (View) lastParent;
            lastParent = currentParent;
        }

        return null;
    }

    /**
     * A null model or a model without hot info returns early and leaves the current pages as they
     * were; otherwise each of the three inner views gets the whole model and a new adapter
     * replaces the old one.
     */
    public void setData(NewsModel newsModel) {
        if (newsModel == null) {
            return;
        }
        if (newsModel.getHotInfo() == null) {
            return;
        }
        this.mHotinfo = newsModel.getHotInfo();
        GatherInsideView1 gatherInsideView1 = new GatherInsideView1(this.context);
        GatherInsideView2 gatherInsideView2 = new GatherInsideView2(this.context);
        GatherInsideView3 gatherInsideView3 = new GatherInsideView3(this.context);

        gatherInsideView1.setData(newsModel);
        gatherInsideView2.setData(newsModel);
        gatherInsideView3.setData(newsModel);
        CustomPagerAdapter customPagerAdapter = new CustomPagerAdapter();
        customPagerAdapter.addCustomView(gatherInsideView1);
        customPagerAdapter.addCustomView(gatherInsideView2);
        customPagerAdapter.addCustomView(gatherInsideView3);

        vp.setAdapter(customPagerAdapter);

        switchTab(0);
    }

    @Override
    public void onClick(View v) {
        // Reports the click to the analytics tracker before handling it.
        Tracker.onClick(v);
        if (v.getId() == R.id.img_left1) {
            switchTab(0);
            // From page 2, going to page 0 jumps without animation, as the timer's wrap does; from
            // page 1 it slides back.
            if (currentPage == 2) {
                currentPage = 0;
                vp.setCurrentItem(currentPage, false);
            } else {
                currentPage = 0;
                mViewPager2SlowScrollHelper.setCurrentItem(currentPage);
            }
            // Restarting gives the chosen page a full 2600 ms before the timer moves on.
            restartAutoScroll();
        } else if (v.getId() == R.id.img_left2) {
            currentPage = 1;
            mViewPager2SlowScrollHelper.setCurrentItem(currentPage);
            switchTab(currentPage);
            restartAutoScroll();
        } else if (v.getId() == R.id.img_left3) {
            currentPage = 2;
            mViewPager2SlowScrollHelper.setCurrentItem(currentPage);
            switchTab(currentPage);
            restartAutoScroll();
        }
    }

    /**
     * Pager adapter over a fixed view array: instantiateItem adds the view at that position to the
     * container and returns the view itself, so isViewFromObject matches by identity.
     */
    class CustomViewPagerAdapter extends PagerAdapter {
        private View[] customViews;

        public CustomViewPagerAdapter(View[] customViews) {
            this.customViews = customViews;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = customViews[position];
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return Integer.MAX_VALUE; // 设置为无限循环
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * RecyclerView adapter that ViewPager2 uses to hold pre-built views, one per page; each view
     * is attached when its holder is created, so onBindViewHolder has nothing to do.
     */
    public class CustomPagerAdapter extends RecyclerView.Adapter<CustomPagerAdapter.ViewHolder> {

        private List<View> customViews = new ArrayList<>();

        public void addCustomView(View customView) {
            customViews.add(customView);
            // In setData this runs before the adapter is attached, so the notifications reach no
            // observers at that point.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout viewPagerLayout = (LinearLayout) LayoutInflater.from(context)
                    .inflate(R.layout.viewpager2_item_layout, parent, false);
            // Inflating with the parent but without attaching gives the root layout params from
            // that parent, so params is not null here.
            ViewGroup.LayoutParams params = viewPagerLayout.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            viewPagerLayout.setLayoutParams(params);

            // viewType 等于位置，每个位置对应一个自定义视图
            viewPagerLayout.addView(customViews.get(viewType));

            // Read after addView, which gives the child default layout params if it had none, so
            // params1 is set; the wrapper and the page both fill the pager.
            ViewGroup.LayoutParams params1 = customViews.get(viewType).getLayoutParams();
            params1.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params1.height = ViewGroup.LayoutParams.MATCH_PARENT;
            customViews.get(viewType).setLayoutParams(params1);

            return new ViewHolder(viewPagerLayout);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        }

        @Override
        public int getItemCount() {
            return customViews.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Using the position as the view type gives every page its own type, so a holder
            // created for one page's view is never reused for another page.
            return position;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }

}
