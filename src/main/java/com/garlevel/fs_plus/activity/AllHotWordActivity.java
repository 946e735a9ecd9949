/*
 * Shows a ranking page with three tabs (news, videos, topics), each backed by a prebuilt hot-word
 * view inside a pager. The caller picks the opening tab through the "position" extra. initLayout
 * sizes the header for the translucent status bar. initData then builds the three views, attaches
 * them through CustomViewPagerAdapter and selects the starting tab. After that, tab taps reach
 * switchTabs through onViewClicked, which keeps the tab highlight, bold typeface and pager page in
 * step. Page-view tracking starts in onResume and ends in onPause under the same page name.
 */
package com.garlevel.fs_plus.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.baselib.view.NoScrollViewPager;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.widget.HotWordView1;
import com.garlevel.fs_plus.widget.HotWordView2;
import com.garlevel.fs_plus.widget.HotWordView3;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

public class AllHotWordActivity extends BaseActivity {

    @BindView(R.id.tvNews)
    TextView tvNews;
    @BindView(R.id.tvVideos)
    TextView tvVideos;
    @BindView(R.id.tvTopics)
    TextView tvTopics;
    @BindView(R.id.vp)
    NoScrollViewPager vp;

    /**
     * These values do double duty: they are the "position" extra values and also the pager
     * indices, since switchTabs maps each to the page of the same number.
     */
    public static final int TYPE_NEWS=0;
    public static final int TYPE_VIDEO=1;
    public static final int TYPE_TAG=2;


    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.rv_tool)
    RelativeLayout rvTool;
    @BindView(R.id.iv_back)
    View ivBack;


    /**
     * Opens the activity on the news tab.
     */
    public static void startActivity(Context context){
        startActivity(context,TYPE_NEWS);
    }

    /**
     * The position is read back in initData. A value other than 0, 1 or 2 falls into the default
     * branch of switchTabs, which leaves every tab unselected and the pager on its first page.
     */
    public static void startActivity(Context context,int position){
        Intent intent=new Intent(context, AllHotWordActivity.class);
        intent.putExtra("position",position);
        context.startActivity(intent);
    }

    /**
     * Selects exactly one tab: it sets selected state, bold typeface and pager page together, so
     * all three always agree. An unknown type changes nothing.
     */
    private void switchTabs(int type){
        switch (type){
            case TYPE_NEWS:
                tvNews.setSelected(true);
                tvVideos.setSelected(false);
                tvTopics.setSelected(false);
                tvNews.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvVideos.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvTopics.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                vp.setCurrentItem(0);
                break;
            case TYPE_VIDEO:
                tvNews.setSelected(false);
                tvVideos.setSelected(true);
                tvTopics.setSelected(false);
                tvNews.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvVideos.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvTopics.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                vp.setCurrentItem(1);
                break;

            case TYPE_TAG:
                tvNews.setSelected(false);
                tvVideos.setSelected(false);
                tvTopics.setSelected(true);
                tvNews.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvVideos.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvTopics.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                vp.setCurrentItem(2);
                break;
             default:
                 break;
        }
    }

    /**
     * Serves a fixed array of ready-made views; the pager index is the array index.
     */
    class CustomViewPagerAdapter extends PagerAdapter {

        private View[] customViews;

        public CustomViewPagerAdapter(View[] customViews) {
            this.customViews = customViews;
        }

        /**
         * The same view instance is added back each time it is instantiated. It must therefore
         * have been removed by destroyItem before being added again.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = customViews[position];
            container.addView(view);
            return view;
        }

        /**
         * Undoes instantiateItem so that a later re-add of the same view is not attached to two
         * parents.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return customViews.length;
        }

        /**
         * Identity check works because instantiateItem returns the view itself as the page key.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


    /**
     * The back view closes the page. Each tab id maps to its TYPE_ constant.
     */
    @OnClick({R.id.iv_back,R.id.tvNews,R.id.tvTopics,R.id.tvVideos})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tvNews:
                switchTabs(TYPE_NEWS);
                break;

            case R.id.tvVideos:
                switchTabs(TYPE_VIDEO);
                break;

            case R.id.tvTopics:
                switchTabs(TYPE_TAG);
                break;
        }
    }

    @Override
    protected void initLayout() {

        setContentView(R.layout.activity_allhotword);

        // statusHeight stays 0 when the translucent bar is not applied, so the header adjustments
        // below leave the layout unchanged.
        boolean isSupportTranslucent = StatusBarUtils.setStatusBarTranslucent(getWindow(), true);

        int statusHeight=0;
        if(isSupportTranslucent){
            statusHeight = CommonUtils.getStatusBarHeight(this);
            StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT,false);
        }

        // Header image keeps a 750:420 aspect ratio to screen width. For example, width 1080 gives
        // 420*1080 = 453600, then /750 = 604 (integer division drops .8). Multiplying first avoids
        // losing precision.
        int imgHeight= (420 * CommonUtil.getScreenWidth(mContext)/750);
        ivTopBg.getLayoutParams().height=imgHeight;
        // The toolbar grows by the status bar height and pads its content down by the same amount,
        // so its children sit below the translucent status bar.
        rvTool.getLayoutParams().height=rvTool.getLayoutParams().height+statusHeight;
        rvTool.setPadding(0,statusHeight,0,0);

        vp.setNoScroll(true);

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // All three views get initData before the adapter is set, so their content exists when the
        // pager first shows them.
        HotWordView1 hotWordView1=new HotWordView1(this);
        HotWordView2 hotWordView2=new HotWordView2(this);
        HotWordView3 hotWordView3=new HotWordView3(this);

        hotWordView1.initData();
        hotWordView2.initData();
        hotWordView3.initData();

        // Array order must match TYPE_NEWS, TYPE_VIDEO and TYPE_TAG, because switchTabs addresses
        // pages by those numbers.
        View[] views=new View[]{hotWordView1,hotWordView2,hotWordView3};
        CustomViewPagerAdapter customViewPagerAdapter=new CustomViewPagerAdapter(views);
        vp.setAdapter(customViewPagerAdapter);

        // Defaults to the news tab when no extra was passed.
        int type=getIntent().getIntExtra("position",0);
        switchTabs(type);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Must stay paired with onPageEnd in onPause under the same page name.
        AliQtTracker.onPageStart("hot_spot_ranking_page");
        AliQtTracker.trackHotSpotRankingPage(App.refererPage);

    }

    @Override
    public void onPause() {
        super.onPause();
        AliQtTracker.onPageEnd("hot_spot_ranking_page");
    }

    /**
     * Only defers to the base finish.
     */
    @Override
    public void finish() {
        super.finish();
    }
}
