/*
 * Hosts one web page in an activity. A caller passes a URL and a title as intent extras; initData
 * checks them, sets up the page client and title bar, and loads the URL. The title-bar buttons
 * then handle back navigation, closing and a share dialog. The activity is also the dialog's
 * callback, so share reporting, link copying, font size, feedback and refresh all act on the same
 * WebView. A broadcast receiver is registered in initListener and unregistered in onDestroy; on
 * the login action it refreshes user info when a token exists, then reloads the page.
 */
package com.garlevel.fs_plus.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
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
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.dialog.ShareDialog;
import com.garlevel.fs_plus.model.interfaces.ShareListener;
import com.garlevel.fs_plus.utils.MyWebViewClient;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;

import me.samlss.broccoli.Broccoli;
import me.samlss.broccoli.PlaceholderParameter;

import org.json.JSONObject;

/**
 * @describe webView 页面
 */
public class WebViewActivity extends BaseWebViewActivity implements View.OnClickListener, ShareListener {
    @BindView(R.id.iv_close)
    View ivClose;
    /**
     * Looked up in initView; initData, the click handlers, the share callbacks and the receiver
     * all read it.
     */
    private WebView mWebView;
    Broccoli mBroccoli = new Broccoli();
    /**
     * Both are filled from the intent extras in initData; title is also the fallback share title.
     */
    String url = "";
    String title = "";
    private TextView titleTextView;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity, such as the
     * application context.
     */
    public static void startActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_webview);
    }

    @Override
    protected void initView() {
        // progressBar is an inherited field, not declared here; it is passed to both the page
        // client and initWebView in initData.
        progressBar = findViewById(R.id.common_webview_progress);
        mWebView = findViewById(R.id.common_webview);
        titleTextView = findViewById(R.id.tv_title);
    }

    /**
     * Does nothing with the reported title, so titleTextView only ever gets the text set in
     * initData.
     */
    @Override
    protected void onLoadTitle(String title) {
    }

    @Override
    protected void initData() {
        // A missing url extra shows a toast and finishes. The return stops the rest of initData
        // from wiring views on an activity that is already finishing.
        if (getIntent() == null || !getIntent().hasExtra("url")) {
            toast("网页链接不存在");
            finish();
            return;
        }
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        // A null or empty title leaves the layout's default text in place.
        if (!TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
        }
        // The client is installed before loadMyUrl, so the first page load already goes through
        // it. It also receives the close button and this activity as its listener.
        mWebView.setWebViewClient(new MyWebViewClient(title, true, progressBar, ivClose, this));
        initWebView(mWebView, titleTextView, progressBar);
        bindTitleBar(findViewById(R.id.rlTitleBar));
        loadMyUrl(url);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.iv_share).setOnClickListener(this);
        // Pairs with the unregisterReceiver in onDestroy. The action string must match the one the
        // login flow broadcasts.
        registerReceiver(mReceiver, new IntentFilter("FOSHANLOGINACTION"));

    }


    @Override
    public void onResume() {
        StatusBarUtils.setStatusBarStyle(getWindow(), true);
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered before the base teardown, matching its registration in
        // initListener.
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Reports the click to the tracker before dispatching on the view id.
        Tracker.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back://返回
                onBackPressed();
                break;
            case R.id.iv_close://关闭
                finish();
                break;
            case R.id.iv_share://分享
                // The share needs the live page URL. The dialog opens only when the WebView exists
                // and its URL is non-empty; otherwise a failure toast is shown.
                if (mWebView == null) return;
                if (TextUtils.isEmpty(mWebView.getUrl())) {
                    toast("分享失败，链接不存在");
                    break;
                }
                ShareDialog shareDialog = new ShareDialog(this);
                String shareUrl = mWebView.getUrl();
                // Title order is the page title, then the intent title, then a fixed default. Only
                // null is checked, so a page with no title and an intent title "News" shares as
                // "News".
                String shareTitle = "佛山+";
                if (mWebView.getTitle() != null) {
                    shareTitle = mWebView.getTitle();
                } else if (this.title != null) {
                    shareTitle = this.title;
                }
                // No description text is sent. The dialog gets a fixed logo image and the current
                // page URL, with this activity as its ShareListener.
                String shareContent = null;
                String imgPath = "https://content.newsportal.example/logo.png";
                shareDialog.show(shareTitle, shareContent, imgPath, shareUrl, this);
                break;
        }
    }

    @Override
    public void hideShareTools(boolean isHide) {
        findViewById(R.id.iv_share).setVisibility(isHide ? View.GONE : View.VISIBLE);
    }

    /**
     * Runs on the login broadcast. With a non-empty token it refreshes user info first, then it
     * always reloads the page.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!TextUtils.isEmpty(App.getToken())) {
                setUserInfo();
            }
            if (mWebView != null) mWebView.reload();
        }
    };

    @Override
    public void onBackPressed() {
        // Back moves through the WebView history first and reveals the close button, so the user
        // can leave a deep page in one tap. The activity's normal back runs only when no history
        // is left.
        if (mWebView.canGoBack()) {
            findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
            mWebView.goBack();
        } else
            super.onBackPressed();
    }

    /**
     * card and collectNews are empty ShareListener callbacks; this screen has no card or collect
     * action.
     */
    @Override
    public void card() {

    }

    @Override
    public void collectNews() {

    }

    @Override
    public void shareSuccess(Platform platform) {
        // Analytics only. Any exception from the trackers or the JSON building is caught and
        // printed, so a failed report never interrupts the share.
        try {
            // The "" + prefix turns a null page title into the text "null" instead of passing
            // null.
            AliQtTracker.trackShareClick("资讯详情页", "", "", "" + mWebView.getTitle(), 7,
                    "资讯", "外链", ShareDialog.convertShareTypeName(platform.getName()));
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("content_name", mWebView.getTitle());
            // JSONObject.put with a null value removes the key, so these fields are missing from
            // the event rather than sent as JSON null.
            jsonObject.put("content_id", null);
            jsonObject.put("content_classify", "链接稿");
            jsonObject.put("content_key", null);
            // The button name is read from a stored preference, with an empty string as the
            // default.
            jsonObject.put("button_name", (String) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.POC_CN, ""));
            jsonObject.put("publish_time", null);
            jsonObject.put("source", null);
            jsonObject.put("journalist_name", null);
            jsonObject.put("editor_name", null);
            jsonObject.put("forward_type", platform.getName());
            AppLog.onEventV3("content_transmit_type", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void shareFail() {

    }

    @Override
    public void copyLink() {
        // Copies the current page URL, which may differ from the launch URL after navigation. A
        // null WebView or null URL only shows a failure toast.
        if (mWebView == null || mWebView.getUrl() == null) {
            toast("复制失败，链接不存在");
            return;
        }
        String url = mWebView.getUrl();
        CommonUtils.clipData(mContext, url);
        toast("复制成功");
    }

    @Override
    public void fontsize(int i) {
        // The size is saved before setFontSize runs, so the stored preference already holds the
        // new value by then.
        SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.font, i);
        setFontSize();
    }

    @Override
    public void feedbackNews() {
        // Opens the complaint screen with a prefix text followed by the current page URL.
        ComplaintActivity.startActivity(mContext, " 来自外链：链接=" + mWebView.getUrl());
    }

    @Override
    public void refresh() {
        if (mWebView == null) return;
        mWebView.reload();
    }

    /**
     * Builds a new placeholder over the WebView using the loading drawable and shows it at once,
     * replacing the earlier Broccoli instance.
     */
    private void initPlaceholders() {
        PlaceholderParameter parameter = new PlaceholderParameter.Builder()
                .setView(findViewById(R.id.common_webview))
                .setDrawable(ContextCompat.getDrawable(mContext, R.drawable.loading_news_detail))
                .build();
        mBroccoli = new Broccoli();
        mBroccoli.addPlaceholders(parameter);
        showPlaceholders();
    }

    private void showPlaceholders() {
        mBroccoli.show();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Each branch clears the opposite flag before adding its own, so the window never has
        // FULLSCREEN and FORCE_NOT_FULLSCREEN together. Other orientation values leave the flags
        // unchanged.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                // 竖屏时退出全屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                // 横屏时全屏显示
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            default:
                break;
        }
    }
}
