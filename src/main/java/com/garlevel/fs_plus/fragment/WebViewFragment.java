/*
 * Shows one fixed web page under a title bar with back, close and share controls, and handles the
 * share dialog's callbacks. initView binds the views and pads the toolbar, and initData sets the
 * title, installs the web client and loads the page only for a logged-in user. A login broadcast
 * registered in initListener refreshes user info and reloads the page. showFragment loads the page
 * if the web view has no URL yet and otherwise reloads it. The web view is destroyed and the login
 * receiver removed in both onDestroy and onDetach.
 */
package com.garlevel.fs_plus.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.ComplaintActivity;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.dialog.ShareDialog;
import com.garlevel.fs_plus.model.interfaces.ShareListener;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.MyWebViewClient;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;

import me.samlss.broccoli.Broccoli;
import me.samlss.broccoli.PlaceholderParameter;

import org.json.JSONObject;

public class WebViewFragment extends BaseWebViewFragment implements View.OnClickListener, ShareListener {
    @BindView(R.id.iv_close)
    View ivClose;
    @BindView(R.id.vTopTools)
    View vTopTools;

    private WebView mWebView;

    private TextView titleTextView;
    /**
     * Placeholder controller; initPlaceholders replaces it with a fresh instance each time it
     * runs.
     */
    Broccoli mBroccoli = new Broccoli();

    /**
     * Page loaded by initData after the login check and by showFragment when the web view is still
     * empty.
     */
    String url = "https://content.newsapp.example/fs-web-1/welfare-sent/#";
    String title = "福利派";

    @Override
    protected int getLayoutResource() {
        return R.layout.franent_webview;
    }

    @Override
    protected void initView() {
        progressBar = (ProgressBar) findViewById(R.id.common_webview_progress);
        mWebView = (WebView) findViewById(R.id.common_webview);
        titleTextView = (TextView) findViewById(R.id.tv_title);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(mContext);
        // Top padding equal to the status-bar height keeps the toolbar's controls out from under
        // the status bar.
        vTopTools.setPadding(0, statusBarHeight, 0, 0);
    }

    /**
     * Left empty, so page titles reported through this hook never replace the fixed title set in
     * initData.
     */
    @Override
    protected void onLoadTitle(String title) {
    }

    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
        }
        // The client gets the fixed title, the progress bar, the close button and the hosting
        // activity.
        mWebView.setWebViewClient(new MyWebViewClient(title, true, progressBar, ivClose, getActivity()));

        initWebView(mWebView, titleTextView, progressBar);

        // When no login is found nothing loads here; showFragment later loads the url because the
        // web view still has none.
        boolean isNoLogin = ClickUtils.isNoLogin(mContext, false);
        if (!isNoLogin) {
            loadMyUrl(url);
        }

    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);

        findViewById(R.id.iv_share).setOnClickListener(this);

        // Registered under the action name that onDestroy and onDetach later remove; user info is
        // refreshed only when a non-empty token exists, and the page is then reloaded.
        BroadcastManagerUtil.getInstance(mContext).addAction("FOSHANLOGINACTION", new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) { // 接受广播
                if (!TextUtils.isEmpty(App.getToken())) { // 更新登录信息
                    setUserInfo();
                }
                // mWebView is nulled on destroy, so a late broadcast must not touch it.
                if (mWebView != null) {
                    mWebView.reload();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        // Only the share button is handled; back and close clicks reach here but match no case.
        switch (v.getId()) {
            case R.id.iv_share:
                //分享
                if (mWebView == null) return;
                if (TextUtils.isEmpty(mWebView.getUrl())) {
                    toast("分享失败，链接不存在");
                } else if (mWebView.getProgress() < 95) {
                    toast("请等待网页加载完毕");
                } else if (!TextUtils.isEmpty(titleTextView.getText()) && (titleTextView.getText().toString().contains("https://") || titleTextView.getText().toString().contains("http://")) && titleTextView.getText().toString().contains("mp.weixin.qq.com")) {
                    toast("请等待网页加载完毕");
                } else {
                    // Shares the page's own title, no description, a fixed logo image and the
                    // current URL, with this fragment as the callback listener.
                    new ShareDialog(getActivity()).
                            show(mWebView.getTitle(), null, "https://content.newsapp.example/logo.png", mWebView.getUrl(), this);
                }

                break;
        }
    }

    /**
     * 分享成功回调
     */
    @Override
    public void shareSuccess(Platform platform) {
        // JSONObject.put declares JSONException, and any failure here only prints a stack trace,
        // so a share is never interrupted by its analytics.
        try {
            AliQtTracker.trackShareClick("资讯详情页", "", "", mWebView.getTitle() + "", 5, "资讯", "图文", ShareDialog.convertShareTypeName(platform.getName()));

            JSONObject sharePropertiesJso = new JSONObject();
            sharePropertiesJso.put("content_name", mWebView.getTitle()); //内容名称
            // Putting a null value removes the key in org.json, so this key and the other null
            // ones are absent from the sent event.
            sharePropertiesJso.put("content_id", null);  //内容id
            sharePropertiesJso.put("content_classify", "链接稿"); //内容分类
            sharePropertiesJso.put("content_key", null);  //内容关键词
            // Button name comes from the value stored under the POC_CN preference key, or an empty
            // string if none.
            sharePropertiesJso.put("button_name", SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.POC_CN, "")); //按钮名称
            sharePropertiesJso.put("publish_time", null); // 内容发布时间
            sharePropertiesJso.put("source", null); // 内容来源
            sharePropertiesJso.put("journalist_name", null); //记者名字
            sharePropertiesJso.put("editor_name", null); // 编辑名字
            sharePropertiesJso.put("forward_type", platform.getName()); // 转发类型
            AppLog.onEventV3("content_transmit_type", sharePropertiesJso);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void shareFail() {
    }

    @Override
    public void copyLink() {
        // A web view that is destroyed or has no URL yet cannot be copied, so an error toast is
        // shown instead.
        if (mWebView == null || mWebView.getUrl() == null) {
            toast("复制失败，链接不存在");
        } else {
            CommonUtils.clipData(mContext, mWebView.getUrl());
            toast("复制成功");
        }
    }

    @Override
    public void fontsize(int index) {
        //保存记录到本地
        SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.font, index);
        setFontSize();
    }

    @Override
    public void collectNews() {

    }

    @Override
    public void feedbackNews() {
        ComplaintActivity.startActivity(mContext, " 来自外链：链接=" + mWebView.getUrl());
    }

    @Override
    public void card() {

    }

    @Override
    public void refresh() {
        // Ignored after destroy, when mWebView has been set to null.
        if (mWebView == null) return;
        mWebView.reload();
    }

    @Override
    public void showFragment() {
        // An empty URL means the page was never loaded, for example when initData skipped it for a
        // logged-out user.
        if (TextUtils.isEmpty(mWebView.getUrl())) {
            loadMyUrl(url);
        } else {
            refresh();
        }
    }

    /**
     * Covers the web view with the loading drawable as a placeholder and shows it at once.
     */
    private void initPlaceholders() {
        mBroccoli = new Broccoli();
        mBroccoli.addPlaceholders(new PlaceholderParameter.Builder()
                .setView(findViewById(R.id.common_webview))
                .setDrawable(ContextCompat.getDrawable(mContext, R.drawable.loading_news_detail))
                .build());
        showPlaceholders();
    }

    private void showPlaceholders() {
        mBroccoli.show();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        // History is cleared before destroy; nulling the field makes the other guarded methods
        // skip the web view afterwards.
        if (mWebView != null) {
            mWebView.clearHistory();
            mWebView.destroy();
            mWebView = null;
        }
        BroadcastManagerUtil.getInstance(mContext).destroy("FOSHANLOGINACTION");
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Same teardown as onDestroy; whichever runs second finds mWebView already null and skips
        // destroying it again.
        if (mWebView != null) {
            mWebView.clearHistory();
            mWebView.destroy();
            mWebView = null;
        }
        BroadcastManagerUtil.getInstance(mContext).destroy("FOSHANLOGINACTION");
        super.onDetach();
    }
}
