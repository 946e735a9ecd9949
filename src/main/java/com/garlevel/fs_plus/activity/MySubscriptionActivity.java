/*
 * Shows one subscription list, chosen by an integer type passed in the launching Intent.
 * startActivity packs the type as the "type" extra. initView reads it back, builds one title and
 * one matching fragment, gives both to a FragmentAdapter on the ViewPager, and links the tab
 * layout to the pager 100 ms later. The back button finishes the activity, and each resume
 * reapplies the status bar style.
 */
package com.garlevel.fs_plus.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.adapter.FragmentAdapter;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.fragment.MyAuthorFragment;
import com.garlevel.fs_plus.fragment.MyChannelFragment;
import com.garlevel.fs_plus.fragment.MyChannelNewsFragment;
import com.garlevel.fs_plus.fragment.MySubscriptionFragment;
import com.garlevel.fs_plus.view.MySubscriptionTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:我的订阅
 */
public class MySubscriptionActivity extends BaseActivity implements View.OnClickListener {


    /**
     * These fields stay non-private because MySubscriptionActivity_ViewBinding, in the same
     * package, assigns them directly.
     */
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.my_tab)
    MySubscriptionTabLayout myTab;

    @BindView(R.id.iv_back)
    View ivBack;
    /**
     * Parallel to listTitle: entry i of each list belongs together, and initView adds exactly one
     * entry to both.
     */
    private List<Fragment> fragmentList;
    private List<String> listTitle;

    public int type;//0佛山号  1记者  2订阅号新闻  其他订阅号


    public static void startActivity(Context active, int type) {

        Intent i = new Intent(active, MySubscriptionActivity.class);
        i.putExtra("type", type);
        active.startActivity(i);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_my_subscription);

    }

    @Override
    protected void initView() {
        // The int put by startActivity comes back boxed as an Integer, which is Serializable, so
        // the cast holds. The extra must be present, since unboxing a null throws
        // NullPointerException.
        type = (Integer) getIntent().getSerializableExtra("type");
        listTitle = new ArrayList<String>();
        fragmentList = new ArrayList<Fragment>();
        if (type == 0) {
            listTitle.add("佛山号");
            MySubscriptionFragment fragment = new MySubscriptionFragment();
            fragmentList.add(fragment);
        } else if (type == 1) {
            listTitle.add("记者");
            MyAuthorFragment fragment = new MyAuthorFragment();
            fragmentList.add(fragment);

        } else if (type == 2) {
            listTitle.add("订阅号新闻");
            MyChannelNewsFragment fragment = new MyChannelNewsFragment();
            fragmentList.add(fragment);
        } else {
            listTitle.add("订阅号");
            MyChannelFragment fragment = new MyChannelFragment();
            fragmentList.add(fragment);
        }

        FragmentAdapter adapter = new FragmentAdapter<>(getSupportFragmentManager(), listTitle, fragmentList);
        viewPager.setAdapter(adapter);
        // Posted to the tab layout's queue, so the pager is linked 100 ms later, after the adapter
        // set above is in place.
        myTab.postDelayed(new Runnable() {
            @Override
            public void run() {
                myTab.setupWithViewPager(viewPager);
            }
        }, 100);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        StatusBarUtils.setStatusBarStyle(getWindow(), true);
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        if (v == ivBack) {
            finish();
        }
    }


}
