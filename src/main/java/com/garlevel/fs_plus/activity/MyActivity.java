/*
 * Hosts the "my" page: it sets its layout, styles the status bar and reports page start and end to
 * AliQtTracker around each period the page is visible. In initData it registers a receiver for the
 * "FOSHANLOGINACTION" action through BroadcastManagerUtil, and that receiver closes the page when
 * the action arrives. onDestroy removes the receiver under the same action name.
 */
package com.garlevel.fs_plus.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;

public class MyActivity extends BaseActivity {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {

        setContentView(R.layout.activity_my);

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

        // The same action string is passed to destroy in onDestroy, so the two must change
        // together.
        BroadcastManagerUtil.getInstance(mContext).addAction("FOSHANLOGINACTION" , new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initListener() {
    }

    /**
     * 状态栏沉浸
     */
    @Override
    public void onResume() {
        // The alpha byte of the colour is ff, so the bar colour is fully opaque. The false flag
        // and the style call below are applied on every resume.
        StatusBarUtils.setStatusBarColor(getWindow(), (int)0xfff7f7f8, false);
        StatusBarUtils.setStatusBarStyle(getWindow(), true);
        super.onResume();

        // onPageStart here pairs with onPageEnd in onPause, so each resume opens one my_page
        // interval and the next pause closes it.
        AliQtTracker.onPageStart("my_page");
        AliQtTracker.trackMyPage(App.refererPage);
    }

    @Override
    public void onPause() {
        super.onPause();
        AliQtTracker.onPageEnd("my_page");
    }

    @Override
    protected void onDestroy() {
        BroadcastManagerUtil.getInstance(mContext).destroy("FOSHANLOGINACTION");
        super.onDestroy();
    }
}
