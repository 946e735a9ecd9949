/*
 * Holds two follow-related fragments in a ViewPager, under two text tabs whose colour and size
 * mark the selected page. selIndex is the state both directions share. A tab click sets it and
 * moves the pager. A page change from a swipe or setCurrentItem sets it from the position and
 * restyles the tabs through selTab. The starting page can come from the "selIndex" intent extra,
 * and tracking brackets onResume and onPause.
 */
package com.garlevel.fs_plus.activity;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.adapter.FragmentAdapter;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.fragment.MyChannelFragment;
import com.garlevel.fs_plus.fragment.MyFollowListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注列表
 */

public class MyFollowListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    View ivBack;
    @BindView(R.id.iv_home)
    View ivHome;
    @BindView(R.id.tvTabFSH)
    TextView tvTabFSH;
    @BindView(R.id.tvTabFSJ)
    TextView tvTabFSJ;
    @BindView(R.id.view_pager_main)
    ViewPager viewPager;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> listTitle = new ArrayList<>();

    /**
     * These are pager positions that follow the order fragments are added in initData: 0 is
     * MyFollowListFragment and 1 is MyChannelFragment.
     */
    public static final int TYPE_TIMELINE = 0;      // 时间线
    public static final int TYPE_SUBSCRIBE = 1;     // 分组



    private int selIndex = TYPE_TIMELINE;


    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MyFollowListActivity.class);
        context.startActivity(intent);
    }
    /**
     * The given index becomes the starting page; use TYPE_TIMELINE or TYPE_SUBSCRIBE, since only
     * two fragments exist.
     */
    public static void startActivity(Context context,int selIndex) {
        Intent intent = new Intent(context, MyFollowListActivity.class);
        intent.putExtra("selIndex",selIndex);
        context.startActivity(intent);
    }


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_follow_list);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

        // Without the extra the first page, TYPE_TIMELINE (0), is selected.
        selIndex = getIntent().getIntExtra("selIndex",TYPE_TIMELINE);

        fragmentList.add(new MyFollowListFragment());
        fragmentList.add(new MyChannelFragment());

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), listTitle, fragmentList);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // Keeps selIndex equal to the visible page, so the tab styling follows swipes as
                // well as tab clicks.
                selIndex = position;
                selTab();
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // selTab is called directly because setCurrentItem to the page already showing (0 by
        // default) raises no onPageSelected, and the tabs would otherwise stay unstyled.
        selTab();
        viewPager.setCurrentItem(selIndex);
    }
    /**
     * The selected tab gets 18sp text in the darker 0xff333333 and the other gets 16sp in
     * 0xff666666; for example, selIndex 1 enlarges and darkens tvTabFSH.
     */
    public void selTab(){
        if(selIndex == TYPE_SUBSCRIBE){
            tvTabFSJ.setTextColor(0xff666666);
            tvTabFSH.setTextColor(0xff333333);
            tvTabFSJ.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvTabFSH.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }else{
            tvTabFSJ.setTextColor(0xff333333);
            tvTabFSH.setTextColor(0xff666666);
            tvTabFSJ.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvTabFSH.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(this);
        tvTabFSJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // tvTabFSJ selects index 0 and tvTabFSH index 1; the tab restyling happens through
                // onPageSelected when the page actually changes.
                selIndex = TYPE_TIMELINE;
                viewPager.setCurrentItem(selIndex);
            }
        });
        tvTabFSH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                selIndex = TYPE_SUBSCRIBE;
                viewPager.setCurrentItem(selIndex);
            }
        });
    }

    @Override
    public void onResume() {
        StatusBarUtils.setStatusBarStyle(getWindow(),true);
        super.onResume();
        AliQtTracker.onPageStart("attention_page");
        AliQtTracker.trackAttentionPage("我的页");
    }

    @Override
    public void onPause() {
        super.onPause();
        AliQtTracker.onPageEnd("attention_page");
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        if (v == ivBack) {
            finish();
        } else if (v == ivHome) {
        }
    }

}
