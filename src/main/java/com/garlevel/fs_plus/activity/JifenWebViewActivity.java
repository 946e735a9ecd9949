/*
 * Shows a web page whose URL and optional title arrive as intent extras, with back, close and
 * share controls. initData checks the extras, sets the title, installs MyWebViewClient with the
 * progress bar and close button, and then lets the base class set up and load the page. The share
 * button opens ShareDialog only when the page has a URL and has nearly finished loading; the
 * dialog calls back through ShareListener to copy the link, change the stored font level or
 * reload. Back walks the page history before leaving the screen, and orientation changes switch
 * the fullscreen window flags.
 */
package com.garlevel.fs_plus.activity;

import android.content.Context;
import android.content.Intent;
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

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.dialog.ShareDialog;
import com.garlevel.fs_plus.model.interfaces.ShareListener;
import com.garlevel.fs_plus.utils.MyWebViewClient;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;

import me.samlss.broccoli.Broccoli;
import me.samlss.broccoli.PlaceholderParameter;

public class JifenWebViewActivity extends BaseWebViewActivity
    implements View.OnClickListener, ShareListener {

    @BindView(R.id.iv_close)
    View ivClose;

    /**
     * Found in initView; several callbacks return early when it is null.
     */
    private WebView mWebView;

    private TextView titleTextView;

    Broccoli mBroccoli = new Broccoli();

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start this screen.
     */
    public static void startActivity(Context context, String redirectUrl, String title) {
        Intent intent = new Intent(context, JifenWebViewActivity.class);
        intent.putExtra("url", redirectUrl);
        intent.putExtra("title", title);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_jifen_webview);
        boolean isSupportTranslucent = StatusBarUtils.setStatusBarTranslucent(getWindow(), true);
        if (isSupportTranslucent) {
            CommonUtils.getStatusBarHeight(JifenWebViewActivity.this);
            StatusBarUtils.setStatusBarColor(getWindow(), 0, false);
        }
    }

    @Override
    protected void initView() {
        progressBar = findViewById(R.id.common_webview_progress);
        mWebView = findViewById(R.id.common_webview);
        titleTextView = findViewById(R.id.tv_title);
    }

    @Override
    protected void initData() {
        // With no url extra there is nothing to load, so the screen shows a message and closes;
        // the return stops the rest of setup on an activity that is finishing.
        if (getIntent() == null || !getIntent().hasExtra("url")) {
            toast("网页链接不存在");
            finish();
            return;
        }

        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // An empty or missing title leaves the layout's default text in place.
        if (!TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
        }

        // Installed before the base setup and the first load, so that load already goes through
        // this client.
        mWebView.setWebViewClient(new MyWebViewClient(title, true, progressBar, ivClose, this));
        initWebView(mWebView, titleTextView, progressBar);
        loadMyUrl(url);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.iv_share).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        StatusBarUtils.setStatusBarStyle(this.getWindow(), true);
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
            // Goes through onBackPressed so the back arrow follows the web history the same way
            // the system back key does.
            onBackPressed();
        } else if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.iv_share) {
            if (mWebView == null) {
                return;
            }
            if (TextUtils.isEmpty(mWebView.getUrl())) {
                toast("分享失败，链接不存在");
                return;
            }
            // WebView progress runs from 0 to 100, so sharing waits until the page is at least 95
            // percent loaded.
            if (mWebView.getProgress() < 95) {
                toast("请等待网页加载完毕");
                return;
            }
            // A title that still reads as an http or https address on that article host is treated
            // as a page that has not finished loading, so sharing is refused.
            if (!TextUtils.isEmpty(titleTextView.getText())
                && (titleTextView.getText().toString().contains("https://") || titleTextView.getText().toString().contains("http://"))
                && titleTextView.getText().toString().contains("mp.weixin.qq.com")) {
                toast("请等待网页加载完毕");
                return;
            }
            // Shares the page's own title and current URL, not the title that came in with the
            // intent.
            new ShareDialog(JifenWebViewActivity.this).show(mWebView.getTitle(),
                null, "https://content.app.example/logo.png", mWebView.getUrl(), JifenWebViewActivity.this);
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            // After any backward step the close button appears, so the user can leave in one tap
            // instead of going back through the whole history.
            findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onLoadTitle(String title) {

    }

    @Override
    public void shareSuccess(Platform platform) {

    }

    @Override
    public void collectNews() {

    }

    @Override
    public void card() {

    }

    @Override
    public void feedbackNews() {

    }

    @Override
    public void hideShareTools(boolean hide) {
        // GONE rather than INVISIBLE, so the hidden button takes no space in the toolbar.
        findViewById(R.id.iv_share).setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    @Override
    public void shareFail() {

    }

    @Override
    public void copyLink() {
        // Checks the URL because the URL is what goes to the clipboard.
        if (mWebView == null || mWebView.getUrl() == null) {
            toast("复制失败，链接不存在");
            return;
        }

        CommonUtils.clipData(mContext, mWebView.getUrl());
        toast("复制成功");
    }

    @Override
    public void fontsize(int level) {
        // Uses the same font preference key as FontSettingActivity, so a level chosen here shows
        // up there as the selected entry.
        SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.font, level);
        setFontSize();
    }

    @Override
    public void refresh() {
        if (mWebView == null) {
            return;
        }
        mWebView.reload();
    }

    private void initPlaceholders() {
        mBroccoli = new Broccoli();
        mBroccoli.addPlaceholders(new PlaceholderParameter.Builder().setView(findViewById(R.id.common_webview))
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
        // Only landscape and portrait are handled; each case clears the opposite flag first, so
        // the two flags are not left set together.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE: // 切换到横屏
            {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            }
            case Configuration.ORIENTATION_PORTRAIT: // 切换到竖屏
            {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            }
        }
    }
}
