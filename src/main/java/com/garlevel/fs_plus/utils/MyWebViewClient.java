/*
 * WebViewClient that decides, link by link, whether the WebView loads a URL itself, hands it to an
 * outside app, or opens it in a new WebViewActivity. It also keeps the host screen's controls in
 * step with page loads. shouldOverrideUrlLoading routes each link through openApp, which uses
 * isInstall to check that some app can take the intent. A page start shows the progress bar, and a
 * page finish shows the close view only while there is back history. A load error closes the
 * host's loading dialog when the host is a BaseWebViewActivity.
 */
package com.garlevel.fs_plus.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.garlevel.fs_plus.activity.BaseWebViewActivity;
import com.garlevel.fs_plus.activity.WebViewActivity;
import com.garlevel.fs_plus.app.App;

import java.util.HashMap;
import java.util.Map;

public class MyWebViewClient extends WebViewClient {
    /**
     * When false, web links clicked inside the page open in a new WebViewActivity with the same
     * title instead of replacing the current page.
     */
    private boolean canOverrideUrlLoading = true;
    private Activity context;
    private ProgressBar mProgressBar;
    private View ivClose;
    private String title;
    private View shareView;

    public MyWebViewClient(String title, boolean canOverrideUrlLoading, ProgressBar mProgressBar, View ivClose, Activity context) {
        this.title = title;
        this.canOverrideUrlLoading = canOverrideUrlLoading;
        this.mProgressBar = mProgressBar;
        this.ivClose = ivClose;
        this.context = context;
        headers = new HashMap<>();
        headers.put("X-Token", App.getToken());
        headers.put("X-version", App.getAppVersion());
        headers.put("fsp-version", App.getAppVersion());
        headers.put("fsp-flavor", App.getChannel());
    }

    private Map<String, String> headers;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return super.shouldInterceptRequest(view, request);
    }

    /**
     * On newer platforms the default implementation of this overload passes the request URL to the
     * String overload below, so the routing there applies on every API level.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return super.shouldOverrideUrlLoading(view, request);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (TextUtils.isEmpty(url)) return false;
        // 微信H5支付页面交由WebView自行加载
        if (url.contains("wx.tenpay.com")) {
            return false;
        }
        if (openApp(url)) {
            return true;
        }
        if (!canOverrideUrlLoading && (url.startsWith("http") || url.startsWith("ftp") || url.startsWith("sftp"))) {
            WebViewActivity.startActivity(context, url, title);
            return true;
        }
        return super.shouldOverrideUrlLoading( view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The close view appears only when back navigation is possible, for example after
        // following one link from the first page.
        if (view.canGoBack()) {
            if (ivClose != null) {
                ivClose.setVisibility(View.VISIBLE);
            }
        } else {
            if (ivClose != null) {
                ivClose.setVisibility(View.GONE);
            }
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
        super.onPageStarted(view, url, favicon);
    }

    /**
     * 非网页链接或apk链接交给外部应用打开
     */
    private boolean openApp(String url) {
        String lowerUrl = url.toLowerCase();
        if ((lowerUrl.startsWith("http") || lowerUrl.startsWith("ftp") || lowerUrl.startsWith("sftp")) && !lowerUrl.endsWith(".apk")) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Clearing the component and selector leaves the intent to be resolved only by its
            // action, category and data.
            intent.setComponent(null);
            intent.setSelector(null);
            if (isInstall(intent)) {
                context.startActivity(intent);
            }
        } catch (Exception e) {
        }
        return true;
    }


    /**
     * Resolves through the application context's PackageManager. MATCH_DEFAULT_ONLY counts only
     * activities that accept CATEGORY_DEFAULT, as startActivity resolution does, so true means at
     * least one such activity matches.
     */
    private boolean isInstall(Intent intent) {
        if (App.getmContext() == null) {
            return false;
        }
        if (App.getmContext().getPackageManager() == null) {
            return false;
        }
        if (App.getmContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
            return false;
        }
        return App.getmContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public MyWebViewClient setShareView(View shareView) {
        this.shareView = shareView;
        return this;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Only a BaseWebViewActivity host gets its loading dialog dismissed; other hosts are left
        // as they are.
        if (context != null && context instanceof BaseWebViewActivity) {
            ((BaseWebViewActivity) context).dissmissLoadingDialog();
        }
    }

}
