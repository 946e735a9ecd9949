/*
 * Shows a vertical two-page banner of hot-ranking content that users cannot swipe. Two buttons on
 * the left jump between the pages, and a tab image shows which one is selected. setData builds two
 * DataBean entries and passes them, with the NewsModel, to GatherScrollItemAdapter. Both the
 * buttons and the page-change callback go through switchTab to keep the tab image in step.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.GatherScrollItemAdapter;
import com.garlevel.fs_plus.model.DataBean;
import com.garlevel.fs_plus.model.HotInfo;
import com.garlevel.fs_plus.model.NewsModel;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;

public class NewsGatherScrollView1 extends LinearLayout implements View.OnClickListener {

    private Context context;
    private LinearLayout llframe;
    NewsModel newsModel;
    Banner mbanner;
    GatherScrollItemAdapter mGatherScrollItemAdapter;
    private int currentPage = 0;
    HotInfo mHotinfo;
    ImageView llleft_tab,img_left1,img_left2;
    public NewsGatherScrollView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public NewsGatherScrollView1(Context context) {
        this(context, null);
    }

    public NewsGatherScrollView1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.layout_news_gather_scrollitem_vert, this);
        llframe=findViewById(R.id.llframe);
        ViewGroup.LayoutParams layoutParams=llframe.getLayoutParams();
        int width= CommonUtils.getScreenSize(context)[0];
        // The frame is the screen width minus 29dp.
        layoutParams.width=width- CommonUtils.dip2px(context,29);
        llframe.setLayoutParams(layoutParams);
        mbanner= findViewById(R.id.banner);
        llleft_tab=findViewById(R.id.llleft_tab);
        img_left1=findViewById(R.id.img_left1);
        img_left2=findViewById(R.id.img_left2);
        img_left1.setOnClickListener(this);
        img_left2.setOnClickListener(this);

        // Sets the first tab image before any data arrives.
        switchTab(0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    /**
     * An index other than 0 or 1 leaves the image unchanged.
     */
    private void switchTab(int index){
        if (index==0){
            llleft_tab.setImageResource(R.drawable.ic_left_hotrank_1);
        }else if (index==1){
            llleft_tab.setImageResource(R.drawable.ic_left_hotrank_2);
        }
    }

    public void setData(NewsModel newsModel) {
        // A null model or a missing hotInfo is ignored, and the current pages stay as they are.
        if (newsModel==null||newsModel.getHotInfo() == null) return;
        this.newsModel = newsModel;
       mHotinfo = newsModel.getHotInfo();
        ArrayList<DataBean> dataBeans = new ArrayList<>();

        DataBean dataBean1 = new DataBean();
        // Page order is fixed: the first page gets viewType 2 and the second gets viewType 1.
        dataBean1.viewType=2;
        DataBean dataBean2=new DataBean();
        dataBean2.viewType=1;

        dataBeans.add(dataBean1);
        dataBeans.add(dataBean2);
        mGatherScrollItemAdapter=new GatherScrollItemAdapter(dataBeans,context,newsModel);
        // User swiping is turned off, so users change pages with the left buttons.
        mbanner.setAdapter(mGatherScrollItemAdapter)
                .setUserInputEnabled(false)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The selected position is used directly as the tab index, 0 or 1.
                        switchTab(position);

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                .setOrientation(1);
        switchTab(0);
        // Banner item 1 is the first page, matching img_left1. Item 2 is the second page, matching
        // img_left2.
        mbanner.setCurrentItem(1);


    }


    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        if (v.getId()==R.id.img_left1){
            switchTab(0);
            // The loop is stopped around the jump and started again afterwards.
            mbanner.stop();
            mbanner.setCurrentItem(1);
            mbanner.start();
        }else if (v.getId()==R.id.img_left2){
            switchTab(1);
            mbanner.stop();
            mbanner.setCurrentItem(2);
            mbanner.start();
        }

    }
}
