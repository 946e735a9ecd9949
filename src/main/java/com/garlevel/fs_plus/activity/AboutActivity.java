/*
 * Shows a static about screen whose only action is the back view, which closes the activity.
 * ivBack is set by AboutActivity_ViewBinding, so it must be bound before initListener attaches
 * this activity as its click listener. onResume applies the status-bar style before calling the
 * superclass.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;

import butterknife.BindView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;

public class AboutActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    View ivBack;

    public AboutActivity() {
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_about);
    }

    @Override
    protected void initView() {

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
        //设置状态栏字体颜色
        StatusBarUtils.setStatusBarStyle(getWindow(), true);
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);

        // Checks by reference against the bound back view, so a click on any other view is only
        // tracked.
        if (v == ivBack) {
            finish();
        }

    }
}
