/*
 * Hosts a NewsFragment declared in the layout and points it at a category built from the launching
 * intent: its id comes from the "cid" string extra and its name is fixed. The back view only
 * finishes the activity.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;

import butterknife.BindView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.fragment.NewsFragment;
import com.garlevel.fs_plus.model.CategoryModel;

public class AllFlashActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    View ivBack;

    private NewsFragment newsFragment;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_all_flash);
    }

    @Override
    protected void initView() {
        // The lookup needs the layout set in initLayout to be in place, and the cast assumes that
        // container holds a NewsFragment.
        newsFragment = (NewsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        CategoryModel item = new CategoryModel();
        // "cid" must be a decimal integer string, so "12" gives id 12. A missing extra or a
        // non-numeric value makes parseInt throw a NumberFormatException while the screen is
        // starting.
        item.setId(Integer.parseInt(getIntent().getStringExtra("cid")));
        item.setName("即时快讯");
        newsFragment.setCategoryModel(false, item,0);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);

        if (v==ivBack){
            finish();
        }

    }


    @Override
    public void onResume() {
        //设置状态栏字体颜色
        StatusBarUtils.setStatusBarStyle(getWindow(), true);
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
