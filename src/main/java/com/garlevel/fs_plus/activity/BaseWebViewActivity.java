/*
 * Hosts a web page in a WebView and connects it to native features. initWebView sets up the
 * WebView and registers a JavaScriptInterface under the name ZMBridge. Each bridge method packs
 * its arguments into a Bundle on a Message and posts it to mHandler, and handleMessage dispatches
 * on the integer codes declared below. Results go back to the page by loading "javascript:" URLs
 * that call page functions such as fs_setSteps or fs_setuid. The class also saves and shares
 * long-pressed images on AsyncTasks, answers file-chooser uploads in onActivityResult, shows
 * full-screen video in a black holder, and turns accelerometer shakes into fs_shake calls.
 * Subclasses call initWebView before any loadMyUrl and supply onLoadTitle and hideShareTools.
 */
package com.garlevel.fs_plus.activity;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.huawei.hms.hihealth.result.HealthKitAuthResult;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.ToastUtil;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.data.entity.LocationInfo;
import com.garlevel.fs_plus.common.util.PermissionHelper;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.dialog.ShareDialog;
import com.garlevel.fs_plus.fragment.DownloadShareFragment;
import com.garlevel.fs_plus.fragment.NewsCommentFragment;
import com.garlevel.fs_plus.model.AuthorModel;
import com.garlevel.fs_plus.moment.activity.PostFindJournalistActivity;
import com.garlevel.fs_plus.system.util.location.LocationHelper;
import com.garlevel.fs_plus.utils.BitmapUtils;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.CookieHelper;
import com.garlevel.fs_plus.utils.FsStreetPostUtil;
import com.garlevel.fs_plus.utils.NewsIntentUtils;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.utils.step.OnStepListner;
import com.garlevel.fs_plus.utils.step.StepUtil;
import com.garlevel.fs_plus.utils.step.emui.EmuiStepUtil;
import com.quick.qt.spm.SpmAgent;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import ecomm.lib_comm.permission.UsesPermission;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

import me.samlss.broccoli.util.LogUtil;

import org.json.JSONObject;

/**
 * Also the accelerometer listener for shake detection; registerSensor registers it, and onDestroy
 * unregisters it only if registration happened.
 */
public abstract class BaseWebViewActivity extends BaseActivity implements SensorEventListener {


    /**
     * Set by initWebView to the absolute path of the app's cache directory, which is also handed
     * to the WebView as its app cache path.
     */
    public String appCachePath;

    /**
     * When non-empty, setUserInfo passes it to the page's fs_setHtmlbody after the user token, so
     * a subclass must set it before the page asks for user info.
     */
    protected String htmlbody;


    /**
     * Message.what codes shared by the bridge methods and handleMessage; each posted code must
     * match exactly one case there, so values must stay distinct.
     */
    protected static final int clearCache = 0;
    protected static final int viewArticle = 1;
    protected static final int share = 2;
    protected static final int postReplay = 3;
    protected static final int searchByTag = 4;
    protected static final int showReply = 5;
    protected static final int login = 6;
    protected static final int getUserinfo = 7;
    protected static final int showAuthor = 8;
    protected static final int getfontsize = 9;
    protected static final int getLocation = 10;
    protected static final int freshLocation = 11;
    protected static final int setImgs = 12;
    protected static final int showImg = 13;
    protected static final int launchMiniProgram = 14;
    protected static final int getuid = 15;
    protected static final int launchSubscribeChannel = 16;
    protected static final int collection = 21;
    protected static final int cancelCollection = 22;
    protected static final int exitClick = 23;
    protected static final int closeWebView = 24;
    protected static final int goToMainPage = 25;
    protected static final int openShake = 26;
    protected static final int closeShake = 27;
    protected static final int vibrate = 28;
    protected static final int shareImg = 29;
    protected static final int gotoAuthor = 30;
    protected static final int gotByRoute = 31;
    protected static final int hideShareTools = 32;
    protected static final int viewWithNoActionbar = 33;
    protected static final int reload = 34;
    protected static final int findJournalist = 35;
    protected static final int showPersonalCard = 36;
    protected static final int selectButtomTab = 37;
    protected static final int logout = 38;
    protected static final int postToFsStreet = 39;
    protected static final int getSteps = 40;
    protected static final int toggleTitleBar = 41;
    protected static final int toggleBottomBar = 42;
    /**
     * Null until bindTitleBar or bindBottomBar runs; while null, the toggleTitleBar and
     * toggleBottomBar messages change nothing.
     */
    private View mTitleBar;
    private View mBottomBar;

    /**
     * Last favicon reported by MyWebChromeClient.onReceivedIcon; null until the page reports one.
     */
    protected Bitmap icon;
    private MyWebChromeClient myWebChromeClient;
    public ProgressBar progressBar;
    /**
     * onDestroy resets this to false.
     */
    public boolean needRefresh = false;
    protected Boolean isNeedLoading = true;
    private WebView mWebView;


    /**
     * Must run before loadMyUrl, because loadMyUrl loads nothing while mWebView is null; the title
     * view and progress bar kept here are what MyWebChromeClient updates.
     */
    public void initWebView(WebView webView, TextView tvTitle, ProgressBar progressBar) {
        this.progressBar = progressBar;
        this.tvTitle = tvTitle;
        mWebView = webView;
        // Paired with SpmAgent.detach in onDestroy.
        SpmAgent.attach(mWebView);
        webSettings = mWebView.getSettings();
        //允许启用DOM存储API(又名“本地存储”)。
        webSettings.setDomStorageEnabled(true);
//设置是否应启用JavaScript。
        webSettings.setJavaScriptEnabled(true);
//设置是否确保启用了地理定位API
        webSettings.setGeolocationEnabled(true);
        webSettings.setAllowFileAccess(true);
        //启用或禁用应用程序缓存api。
        webSettings.setAppCacheEnabled(true);
        // With wide viewport and overview mode, the page's viewport meta tag is honoured and the
        // content is zoomed out to fit the screen width on first load.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
//设置是否应该支持使用屏幕上的缩放机制
        webSettings.setBuiltInZoomControls(true);

        // NARROW_COLUMNS reflows text columns to the screen width where possible.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
//为此WebView设置渲染优先级。当前此值被所有WebView每个进程
// （即进程共存的所有WebView）使用。每次更改此值时，应用程序
// 应确保所有与之共存的WebView（通过将此值设置为每个值）具有相同的值。
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // 8 * 1024 * 1024 = 8,388,608 bytes, an 8 MiB cap on the application cache.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        // LOAD_DEFAULT reuses cached responses as the HTTP cache headers allow, and goes to the
        // network otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and up, an https page may still load some http subresources (images,
            // media) instead of having them blocked.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // These calls repeat values already set above, so the settings end up the same whichever
        // call runs last.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The setter is looked up by reflection on API 16 and up and called with false; any
        // failure is printed and ignored so the rest of the setup still runs.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Method m = webSettings.getClass().getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (m != null) {
                    m.invoke(webSettings, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        webSettings.setPluginState(WebSettings.PluginState.ON);

        webSettings.setDomStorageEnabled(true);
        // The marker is appended only when absent, so calling initWebView again on the same
        // WebView does not stack it twice.
        String ua = webSettings.getUserAgentString();
        if (ua == null || !ua.contains("com.cmstop.fsj"))
            webSettings.setUserAgentString(ua + "com.cmstop.fsj");
        appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        // Kept in a field as well as installed, so the same client instance handles progress,
        // title, file choosers and full-screen video.
        myWebChromeClient = new MyWebChromeClient();
        mWebView.setWebChromeClient(myWebChromeClient);
        // Goes through Tracker.loadUrl, as every page load and script injection in this class
        // does, so the analytics library sees it.
        Tracker.loadUrl(mWebView, "javascript:alert(injectedObject.toString())");
        // Page scripts call window.ZMBridge.<method>(...); on API 17 and up only the
        // @JavascriptInterface methods of JavaScriptInterface are reachable from the page.
        mWebView.addJavascriptInterface(new JavaScriptInterface(this), "ZMBridge");
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

                // Only URL, content disposition and MIME type are passed on; user agent and
                // content length are dropped.
                downloadBySystem(url, contentDisposition, mimetype);

            }


        });

        // Needed so a long press on the WebView reaches onCreateContextMenu.
        this.registerForContextMenu(mWebView);

        // Cookie setup runs last, after the WebView and its settings are ready.
        CookieHelper.initCookie(mContext, mWebView);

    }

    /**
     * Registers the view that the page can show or hide through toggleTitleBar.
     */
    protected void bindTitleBar(View view) {
        mTitleBar = view;
    }

    /**
     * Registers the view that the page can show or hide through toggleBottomBar.
     */
    protected void bindBottomBar(View view) {
        mBottomBar = view;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Image URL or data URI shared by onCreateContextMenu, the shareImg message and both
     * AsyncTasks; the tasks read it when doInBackground runs, not when they are created, so a
     * newer long press or shareImg call changes what a pending task saves.
     */
    private String imgurl;


    /**
     * Builds a three-item menu only when the long-pressed target is an image or an image inside a
     * link; for anything else the menu stays as the superclass left it.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        final MenuItem.OnMenuItemClickListener listener = new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                Tracker.onMenuItemClick(menuItem);
                // All three titles go through the same permission check, which matches on the
                // title again to choose the task; other items return false so normal menu handling
                // continues.
                if (menuItem.getTitle() == "保存到手机") {
                    checkPermissionAndSave(menuItem);

                } else if (menuItem.getTitle() == "分享到朋友圈") {
                    checkPermissionAndSave(menuItem);

                } else if (menuItem.getTitle() == "分享给朋友") {
                    checkPermissionAndSave(menuItem);

                } else {
                    return false;
                }
                return true;
            }
        };
        if (v instanceof WebView) {
            // getHitTestResult can return null, and then no menu is added.
            WebView.HitTestResult result = ((WebView) v).getHitTestResult();
            if (null == result)
                return;
            int type = result.getType();
            if (type == WebView.HitTestResult.IMAGE_TYPE
                    || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                // 处理长按事件需要的数据
                imgurl = result.getExtra();
                LogUtil.logI(imgurl);
                menu.setHeaderTitle("提示");
                // The order arguments 0, 1 and 2 fix the display order: moments, friend, save.
                menu.add(0, v.getId(), 0, "分享到朋友圈").setOnMenuItemClickListener(listener);
                menu.add(0, v.getId(), 1, "分享给朋友").setOnMenuItemClickListener(listener);
                menu.add(0, v.getId(), 2, "保存到手机").setOnMenuItemClickListener(listener);
            }
        }
    }

    /**
     * Downloads or decodes imgurl into the app's cache and then opens a WeChat share; type 1
     * shares to moments, type 0 to a friend, and any other type saves without sharing.
     */
    private class SaveAndShareImage extends AsyncTask<String, Void, String> {
        int type = 0;

        public SaveAndShareImage(int type) {
            this.type = type;
        }

        @Override
        protected String doInBackground(String... strings) {

            // An empty path means failure; onPostExecute skips sharing when it gets one.
            String path = "";
            try {

                Bitmap myBitmap = null;
                // For "data:image/png;base64,<payload>" the split on "," gives the payload as
                // element 1, which is Base64-decoded into a Bitmap; a decode failure leaves
                // myBitmap null.
                if (imgurl.startsWith("data:image")) {
                    //Base64解码
                    try {
                        String[] base64Url = imgurl.split(",");
                        String imgStr = base64Url[1];
                        byte[] b = Base64.decode(imgStr, Base64.DEFAULT);
                        myBitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Returns the saved file's path directly, so the data-URI branch never
                        // reaches the code that sets path below.
                        return BitmapUtils.saveBitmapToCache(mContext, myBitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // The extension is the text from the last "." up to any "?" or "&": for
                    // ".../pic.jpg?w=100" substring gives ".jpg?w=100" and the cut at "?" gives
                    // ".jpg".
                    String savePath = BitmapUtils.getDiskCachePath(mContext);
                    int index = imgurl.lastIndexOf(".");
                    String exName = imgurl.substring(index);
                    if (exName.contains("?")) {
                        int index2 = exName.indexOf("?");
                        exName = exName.substring(0, index2);
                    }
                    // Same trim for "&": ".png&x=1" becomes ".png".
                    if (exName.contains("&")) {
                        int index2 = exName.indexOf("&");
                        exName = exName.substring(0, index2);
                    }
                    // The file name is the current time in milliseconds followed by the extension,
                    // which keeps successive saves from overwriting each other.
                    File dest = new File(savePath, new Date().getTime() + exName);

                    URL url = new URL(imgurl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    //设置超时间为20秒
                    conn.setConnectTimeout(20 * 1000);
                    //设置请求方式，默认是GET
                    conn.setRequestMethod("GET");
                    InputStream is = null;
                    // On any status other than 200 is stays null, the read below throws, and the
                    // outer catch leaves path empty.
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        is = conn.getInputStream();// 获取输入流
                    }
                    int len = 0;
                    // Copies in 4 KiB chunks until read returns -1 at end of stream.
                    byte[] buffer = new byte[1024 * 4];
                    FileOutputStream os = new FileOutputStream(dest);
                    while ((len = is.read(buffer)) != -1) {
                        os.write(buffer, 0, len);
                    }

                    os.close();
                    // path is set only after the whole body has been written and the stream
                    // closed.
                    path = dest.getAbsolutePath();
                }

            } catch (Exception e) {
            }
            return path;
        }

        @Override
        protected void onPostExecute(String msg) {
            LogUtil.logI(msg);
            if (!TextUtils.isEmpty(msg)) {
                if (type == 1) {
                    ShareDialog.shareByWechatMomentImg((Activity) mContext, "title", "title2", msg, mWebView.getUrl(), null);

                } else if (type == 0) {
                    ShareDialog.shareByWechatImg((Activity) mContext, "title", "title2", msg, mWebView.getUrl(), null);
                }
            }


        }
    }

    /**
     * Saves imgurl into the Download folder of external storage and reports the outcome as a
     * toast; doInBackground returns the file's path on success, "保存失败！" plus the exception message
     * on an uncaught failure, or an empty string when a data-URI save hits a file error.
     */
    private class SaveImage extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            try {

                String storagePath = Environment.getExternalStorageDirectory().toString();
                File dir = new File(storagePath + "/Download");

                // mkdirs creates Download and any missing parents; its result is not checked.
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                Bitmap myBitmap = null;
                if (imgurl.startsWith("data:image")) {


                    // Data URIs are always written as PNG, named by the current time in
                    // milliseconds.
                    File dest = new File(storagePath + "/Download/" + new Date().getTime() + ".png");
                    try {
                        //Base64解码
                        try {
                            String[] base64Url = imgurl.split(",");
                            String imgStr = base64Url[1];
                            byte[] b = Base64.decode(imgStr, Base64.DEFAULT);
                            myBitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        FileOutputStream out = new FileOutputStream(dest);
                        // PNG is lossless, so the quality value 90 has no effect.
                        myBitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                        out.flush();
                        out.close();
                        Log.i("TAG", "已经保存");
                        return dest.getAbsolutePath();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    // Same extension rule as SaveAndShareImage: from the last "." up to any "?" or
                    // "&".
                    int index = imgurl.lastIndexOf(".");
                    String exName = imgurl.substring(index);
                    if (exName.contains("?")) {
                        int index2 = exName.indexOf("?");
                        exName = exName.substring(0, index2);
                    }
                    if (exName.contains("&")) {
                        int index2 = exName.indexOf("&");
                        exName = exName.substring(0, index2);
                    }
                    File dest = new File(storagePath + "/Download/" + new Date().getTime() + exName);

                    URL url = new URL(imgurl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    //设置超时间为20秒
                    conn.setConnectTimeout(20 * 1000);
                    //设置请求方式，默认是GET
                    conn.setRequestMethod("GET");
                    InputStream is = null;
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        is = conn.getInputStream();// 获取输入流
                    }
                    int len = 0;
                    byte[] buffer = new byte[1024 * 4];
                    FileOutputStream os = new FileOutputStream(dest);
                    while ((len = is.read(buffer)) != -1) {
                        os.write(buffer, 0, len);
                    }

                    os.close();

                    return dest.getAbsolutePath();
                }

            } catch (Exception e) {
                // The error text takes the place of a path; onPostExecute toasts it as is.
                return "保存失败！" + e.getLocalizedMessage();
            }
            return "";
        }

        @Override
        protected void onPostExecute(String msg) {
            LogUtil.logI(msg);
            // The returned string is both scanned and shown, so the media scanner indexes a saved
            // file for the gallery, and a failure message simply appears in the toast.
            Uri uri = Uri.fromFile(new File(msg));
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            ToastUtil.getInstance().show(mContext, msg);
        }
    }

    /**
     * 判断授权
     */
    public void checkPermissionAndSave(MenuItem item) {
        ArrayList<String> p = new ArrayList<>();
        Collections.addAll(p, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        String[] permissions = p.toArray(new String[0]);
        new UsesPermission(getActivity(), mContext, permissions) {

            @Override
            protected void onTrue(ArrayList<String> successPS) {
                super.onTrue(successPS);
                // Title-to-task mapping: save runs SaveImage, moments runs SaveAndShareImage(1),
                // friend runs SaveAndShareImage(0), matching that task's type values.
                if (item.getTitle() == "保存到手机") {
                    new SaveImage().execute();
                } else if (item.getTitle() == "分享到朋友圈") {
                    new SaveAndShareImage(1).execute();

                } else if (item.getTitle() == "分享给朋友") {
                    new SaveAndShareImage(0).execute();

                }
            }

            @Override
            protected void onFalse(ArrayList<String> permissionS, ArrayList<String> denyPS, ArrayList<String> alreadyDenyPS) {
                super.onFalse(permissionS, denyPS, alreadyDenyPS);
                ToastUtil.getInstance().show(mContext, "请先开启相应权限");
            }

            @Override
            protected String onTips(int reqPermissionCode, ArrayList<String> permissionS, boolean isAlreadyDeny) {
                // Only request code 0 gets the write-permission hint; other codes get an empty
                // tip.
                if (reqPermissionCode == 0) {
                    return mContext.getString(R.string.common_writePermissionHint);
                }
                return "";
            }


            @Override
            protected void onTipsDialogView(String tips, boolean isAlreadyDeny, int reqPermissionCode, ArrayList<String> permissionS, boolean isCacel, Runnable callback, Runnable noShow) {
                super.onTipsDialogView(tips, isAlreadyDeny, reqPermissionCode, permissionS, isCacel, callback, noShow);
            }
        };
    }


    /**
     * 加载网页
     */

    protected void loadMyUrl(String url) {
        // Same as loadMyUrl(url, true), so own live-page URLs get the device and token parameters.
        loadMyUrl(url, true);
    }

    protected void loadMyUrl(String url2, boolean isLoadUrl) {
        if (TextUtils.isEmpty(url2))
            return;
        if (!url2.toLowerCase().contains("http"))
            url2 = "http://" + url2;
        if (isLoadUrl && url2.contains("live.newsapp.example")) {
            if (url2.contains("?")) {
                url2 += "&fs_device=";
            } else {
                url2 += "?fs_device=";
            }
            url2 += CommonUtils.getDeviceKey(mContext);

            url2 = url2 + "&app-version=" + App.getAppVersion() + "&flavor=" + App.getChannel();
            // After the fs_device step the URL already holds "?", so the token is joined with "&".
            if (url2.contains("?")) {
                url2 += "&fs_token=";
            } else {
                url2 += "?fs_token=";
            }
            url2 += App.getToken();

        }
        // Checked regardless of isLoadUrl; the phone is appended with "&" whatever the URL already
        // has.
        if (url2.contains("inner.html")) {
            url2 += "&phone=" + App.getPhone();
        }

        // Nothing loads until initWebView has set mWebView.
        if (mWebView != null && url2 != null) {
            Tracker.loadUrl(mWebView, url2);

        }
    }


    /**
     * Both set by initWebView; tvTitle receives the page title in
     * MyWebChromeClient.onReceivedTitle.
     */
    private TextView tvTitle;
    private WebSettings webSettings;


    /**
     * Finishes file-chooser uploads and the step-count authorization flow; every other request
     * code only reaches the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILECHOOSER_RESULTCODE) {

            if (resultCode == RESULT_OK) {

                if (null != mUploadMessage) {
                    // When the camera wrote to the EXTRA_OUTPUT file it returns no data, so
                    // imageUri, set in openChooser, is used instead.
                    Uri result = data == null ? imageUri : data.getData();
                    mUploadMessage.onReceiveValue(result);
                    // Each callback is answered once and cleared, so the page can open a new
                    // chooser later.
                    mUploadMessage = null;

                }

                if (null != uploadMessage) {
                    Uri[] result = new Uri[1];
                    if (data == null) {
                        result[0] = imageUri;
                    } else {
                        result[0] = data.getData();
                    }

                    uploadMessage.onReceiveValue(result);
                    uploadMessage = null;

                }
            } else if (resultCode == RESULT_CANCELED) {
                // On cancel both callbacks get null, which tells the page no file was chosen and
                // releases the chooser.
                if (null != mUploadMessage) {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                }

                if (null != uploadMessage) {

                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
            }
        }

        if (requestCode == 100002) {
            // Results for request code 100002 are parsed as a health-kit authorization; a null or
            // unsuccessful result shows the same failure toast.
            HealthKitAuthResult result = EmuiStepUtil.getService(this).parseHealthKitAuthResultFromIntent(data);
            if (result == null) {
                ToastUtil.getInstance().show(mContext, "获取步数失败");
                return;
            }
            if (result.isSuccess()) {
                // On success today's count is pushed to the page, so 4321 steps becomes
                // "javascript:fs_setSteps(4321)".
                EmuiStepUtil.getToday(BaseWebViewActivity.this, new OnStepListner() {
                    @Override
                    public void onStepCount(int stepCount) {
                        Tracker.loadUrl(mWebView, "javascript:fs_setSteps(" + stepCount + ")");
                    }
                });
            } else {
                ToastUtil.getInstance().show(mContext, "获取步数失败");
            }
        }
    }

    /**
     * mUploadMessage serves the single-Uri openFileChooser overloads, uploadMessage serves
     * onShowFileChooser, and imageUri names the file the camera should write; all three are
     * consumed in onActivityResult.
     */
    private ValueCallback<Uri> mUploadMessage;
    public ValueCallback<Uri[]> uploadMessage;
    private Uri imageUri;
    /**
     * One request code for every chooser launch, so onActivityResult answers whichever callback is
     * pending.
     */
    public final static int FILECHOOSER_RESULTCODE = 1;

    public final class MyWebChromeClient extends WebChromeClient {
        /**
         * valueAnimator holds the running progress-bar animation so the next progress update can
         * cancel it.
         */
        WebChromeClient.CustomViewCallback mCallback;
        ValueAnimator valueAnimator;

        /**
         * result.confirm() runs before the dialog appears, so the page's script continues without
         * waiting; the OK button confirms again. Returning true stops the WebView from showing its
         * own alert, and the dialog cannot be cancelled, so OK is the only way to close it.
         */
        @Override
        @JavascriptInterface
        public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {
            result.confirm();
            AlertDialog.Builder builder = new AlertDialog.Builder(BaseWebViewActivity.this)
                    .setTitle(R.string.app_name)
                    .setMessage(message)
                    .setPositiveButton("ok",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    Tracker.onClick(dialog, which);
                                    result.confirm();
                                }
                            });
            builder.setCancelable(false);
            builder.create();
            builder.show();
            return true;
        }

        /**
         * Keeps the favicon in the activity's icon field before passing it on.
         */
        public void onReceivedIcon(WebView view, Bitmap bitmap) {
            icon = bitmap;
            super.onReceivedIcon(view, bitmap);
        }


        /**
         * The first callback given to checkLocationPermission answers the page with a refusal and
         * the second with a grant; retain is false both times, so the WebView does not remember
         * the answer and the page is asked again next time.
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            PermissionHelper.checkLocationPermission(BaseWebViewActivity.this, granted -> {
                callback.invoke(origin, false, false);
                return Unit.INSTANCE;
            }, () -> {
                callback.invoke(origin, true, false);
                return Unit.INSTANCE;
            });

        }

        public void openFileChooser(ValueCallback<android.net.Uri> valueCallback) {
            mUploadMessage = valueCallback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            BaseWebViewActivity.this.startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);

        }

        /**
         * Overload that takes a MIME type; the type is ignored and any file may be picked.
         */
        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            mUploadMessage = valueCallback;

            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");

            BaseWebViewActivity.this.startActivityForResult(
                    Intent.createChooser(i, "File Browser"),
                    FILECHOOSER_RESULTCODE);
        }

        /**
         * Three-argument overload; accept type and capture are ignored and only images are
         * offered.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String AcceptType, String capture) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            BaseWebViewActivity.this.startActivityForResult(
                    Intent.createChooser(i, "File Chooser"),
                    FILECHOOSER_RESULTCODE);
        }

        /**
         * A callback still pending from an earlier chooser is answered with null first, since the
         * WebView waits for one reply per chooser. Returning true promises a later reply through
         * onActivityResult. The chooser opens only from the second callback given to
         * checkCaptureImagePermission; the first is null.
         */
        @Override
        public boolean onShowFileChooser(
                WebView webView, ValueCallback<Uri[]> filePathCallback,
                FileChooserParams fileChooserParams) {
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            uploadMessage = filePathCallback;
            PermissionHelper.checkCaptureImagePermission(BaseWebViewActivity.this, null, () -> {
                openChooser();
                return Unit.INSTANCE;
            });

            return true;
        }

        /**
         * Offers the file picker plus every installed camera app in one chooser. Each camera
         * intent writes to IMG_<milliseconds>.jpg under Pictures/FSPApp, whose URI is kept in
         * imageUri for onActivityResult.
         */
        private void openChooser() {


            File imageStorageDir = new File(
                    Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES)
                    , "FSPApp");
            if (!imageStorageDir.exists()) {
                imageStorageDir.mkdirs();
            }
            File file = new File(imageStorageDir + File.separator + "IMG_"
                    + String.valueOf(System.currentTimeMillis())
                    + ".jpg");

            imageUri = Uri.fromFile(file);

            final List<Intent> cameraIntents = new ArrayList<Intent>();
            final Intent captureIntent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            // 获取系统相机拍照程序列表
            java.util.List<ResolveInfo> listCam = getPackageManager()
                    .queryIntentActivities(captureIntent, 0);
            // One explicit intent per camera activity found, each pointed at the same output URI,
            // so whichever camera is chosen writes the same file.
            for (ResolveInfo res : listCam) {
                String packageName = res.activityInfo.packageName;
                final Intent intent = new Intent(captureIntent);
                intent.setComponent(new ComponentName(res.activityInfo.packageName,
                        res.activityInfo.name));
                intent.setPackage(packageName);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                cameraIntents.add(intent);
            }

            // 创建文件选择Intent
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");


            Intent chooserIntent = Intent.createChooser(i, "上传文件");
            // 直接调用相机和文件选择
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                    cameraIntents.toArray(new Parcelable[]{}));
            startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE);
        }//end openChooser()

        /**
         * Animates the bar from its current value to the new progress over 500 ms, cancelling any
         * running animation first. If the bar is at 30 and 80 arrives, it runs 30→80; if 100 then
         * arrives while the bar shows 55, it runs 55→100 and hides the bar on each frame once
         * progress is 100.
         */
        public void onProgressChanged(WebView view, int progress) {
            Tracker.onProgressChanged(this, view, progress);
            if (progressBar != null) {


                int currentProgress = progressBar.getProgress();
                if (valueAnimator != null) {
                    valueAnimator.cancel();
                    valueAnimator.removeAllUpdateListeners();

                    // Re-read after cancel so the new animation starts where the cancelled one
                    // stopped.
                    currentProgress = progressBar.getProgress();
                }
                valueAnimator = ValueAnimator.ofInt(currentProgress, progress);
                valueAnimator.setDuration(500);
                valueAnimator.start();
                // The listener is added right after start on the same thread, before the first
                // animation frame is delivered, so no frame is missed.
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int currentValue = (Integer) animation.getAnimatedValue();
                        if (progressBar != null) {


                            progressBar.setProgress(currentValue);

                            if (progress >= 100) {
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }


            // The loading dialog closes once progress passes 95; loadComplete runs only when it
            // reaches 100.
            if (progress > 95)
                dissmissLoadingDialog();
            if (progress >= 100) {
                loadComplete();
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (tvTitle != null) {
                tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
            }
            onLoadTitle(title);
        }

        /*  支持全屏  */

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            showCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            hideCustomView();
        }

    } // end class MyWebChromeClient

    /**
     * Called for every title the page reports, after tvTitle has been updated.
     */
    protected abstract void onLoadTitle(String title);

    /**
     * customView is non-null exactly while full-screen video is showing; onBackPressed and
     * hideCustomView test it.
     */
    private View customView;
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;

    /** Cleared by disableVideo(): the page's videos then never go full screen. */
    private boolean videoEnabled = true;

    /**
     * Turns off full-screen video for this page; a video that asks for it is told it was closed.
     */
    protected void disableVideo() {
        videoEnabled = false;
    }

    /**
     * Puts the video view into a black FullscreenHolder laid over the window's decor view, lets
     * orientation follow the sensor and hides the status bar; the saved callback is what
     * hideCustomView later calls.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null || !videoEnabled) {
            callback.onCustomViewHidden();
            return;
        }

        getWindow().getDecorView();

        // The decor view is used as a FrameLayout so the holder can cover the whole window with
        // COVER_SCREEN_PARAMS.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    //隐藏视频全屏
    private void hideCustomView() {
        if (customView == null) {
            return;
        }

        setStatusBarVisibility(true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        mWebView.setVisibility(View.VISIBLE);
    }

    private void setStatusBarVisibility(boolean visible) {
        // setFlags(flag, FLAG_FULLSCREEN) changes only that bit: visible gives setFlags(0, mask),
        // clearing full screen, and hidden gives setFlags(FLAG_FULLSCREEN, mask), setting it.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Black backdrop behind the full-screen video.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {

            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));

        }


        /**
         * Consumes every touch the video view leaves unhandled, so none reach the page underneath.
         */
        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }

    }

    /**
     * Fills the parent in both directions; used for the video inside the holder and for the holder
     * inside the decor view.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Posts the clearCache code; its case in handleMessage clears the WebView's back/forward
     * history.
     */
    @JavascriptInterface
    public void clearCache() {
        Message msg = new Message();
        msg.what = clearCache;
        mHandler.sendMessage(msg);
    }

    /**
     * Methods called from page JavaScript run on a WebView background thread, so each one only
     * builds a Message and posts it to mHandler, which runs the work on the main thread. The
     * Bundle keys used here must match those read in handleMessage.
     */
    public class JavaScriptInterface {
        Context mContext;

        /**
         * Instantiate the interface and set the context
         */

        JavaScriptInterface(Context c) {

            mContext = c;
        }

        /**
         * Keys "Id", "newsType" and "url" are read back by the viewArticle case and passed to
         * NewsIntentUtils.startActivity.
         */
        @JavascriptInterface
        public void viewArticle(String id, int newsType,String url) {
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putString("Id", id);
            data.putInt("newsType", newsType);
            data.putString("url",url);
            msg.what = com.garlevel.fs_plus.activity.BaseWebViewActivity.viewArticle;
            msg.setData(data);
            mHandler.sendMessage(msg);
        }

        //没有导航栏的公共网页
        @JavascriptInterface
        public void viewWithNoActionbar(String url) {
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putString("url", url);
            msg.what = com.garlevel.fs_plus.activity.BaseWebViewActivity.viewWithNoActionbar;
            msg.setData(data);
            mHandler.sendMessage(msg);
        }

        @JavascriptInterface
        public void reload() {
            Message msg = new Message();
            msg.what = com.garlevel.fs_plus.activity.BaseWebViewActivity.reload;
            mHandler.sendMessage(msg);
        }

        /**
         * A shareType of -1 opens the share dialog without a preset target; see showShareDialog.
         */
        @JavascriptInterface
        public void share(String title, String desc, String img, String url, int shareType) {
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putString("title", title);
            data.putString("desc", desc);
            data.putString("img", img);
            data.putString("url", url);
            data.putInt("shareType", shareType);
            msg.what = com.garlevel.fs_plus.activity.BaseWebViewActivity.share;
            msg.setData(data);
            mHandler.sendMessage(msg);
        }

        /**
         * The image URL travels under "img"; the handler stores it in imgurl and starts
         * SaveAndShareImage with shareType as its type, 1 for moments and 0 for a friend.
         */
        @JavascriptInterface
        public void shareImg(String url, int shareType) {
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putString("img", url);
            data.putInt("shareType", shareType);
            msg.what = com.garlevel.fs_plus.activity.BaseWebViewActivity.shareImg;
            msg.setData(data);
            mHandler.sendMessage(msg);
        }

        /**
         * Handed to the subclass's hideShareTools on the main thread.
         */
        @JavascriptInterface
        public void hideShareTools(boolean isHidden) {
            Message msg = new Message();
            msg.what = com.garlevel.fs_plus.activity.BaseWebViewActivity.hideShareTools;
            Bundle data = new Bundle();
            data.putBoolean("hidden", isHidden);
            msg.setData(data);
            mHandler.sendMessage(msg);
        }

        /**
         * The reply target travels under "reviewId" and reaches postReplay as replayTo.
         */
        @JavascriptInterface
        public void postReplay(String id, String re, String source, String userName) {
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putString("Id", id);
            data.putString("reviewId", re);
            data.putString("source", source);
            data.putString("userName", userName);
            msg.what = com.garlevel.fs_plus.activity.BaseWebViewActivity.postReplay;
            msg.setData(data);
            mHandler.sendMessage(msg);

        }

        @JavascriptInterface
        public void searchByTag(String tag) {
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putString("tag", tag);
            msg.what = com.garlevel.fs_plus.activity.BaseWebViewActivity.searchByTag;
            msg.setData(data);
            mHandler.sendMessage(msg);
        }

        /**
         * source is read back with a default of 0 and given to NewsCommentFragment as its type.
         */
        @JavascriptInterface
        public void showReply(String id, int source) {
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putString("Id", id);
            data.putInt("source", source);

            msg.what = com.garlevel.fs_plus.activity.BaseWebViewActivity.showReply;
            msg.setData(data);
            mHandler.sendMessage(msg);
        }

        @JavascriptInterface
        public void login() {
            Message msg = new Message();
            msg.what = com.garlevel.fs_plus.activity.BaseWebViewActivity.login;
            mHandler.sendMessage(msg);
        }

        /**
         * The reply comes back through fs_setuid, and only when the current page is one of the own
         * domains.
         */
        @JavascriptInterface
        public void getuid() {
            Message msg = new Message();
            msg.what = com.garlevel.fs_plus.activity.BaseWebViewActivity.getuid;
            mHandler.sendMessage(msg);
        }

        /**
         * The reply comes back through fs_main, fs_setHtmlbody and fs_setUserInfo, again only on
         * own pages.
         */
        @JavascriptInterface
        public void getUserinfo() {
            Message msg = new Message();
            msg.what = com.garlevel.fs_plus.activity.BaseWebViewActivity.getUserinfo;
            mHandler.sendMessage(msg);
        }

        @JavascriptInterface
        public void showAuthor(String id) {

        }

        /**
         * Id must be a decimal integer; the handler parses it, and a parse failure is swallowed so
         * nothing opens.
         */
        @JavascriptInterface
        public void gotoAuthor(String id) {
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putString("Id", id);
            msg.what = com.garlevel.fs_plus.activity.BaseWebViewActivity.gotoAuthor;
            msg.setData(data);
            mHandler.sendMessage(msg);
        }

        @JavascriptInterface
        public void getfontsize() {
            Message msg = new Message();
            msg.what = com.garlevel.fs_plus.activity.BaseWebViewActivity.getfontsize;
            mHandler.sendMessage(msg);

        }

        /**
         * getLocation replies with the stored coordinates at once, while freshLocation below asks
         * for a new fix first.
         */
        @JavascriptInterface
        public void getLocation() {
            Message msg = new Message();
            msg.what = com.garlevel.fs_plus.activity.BaseWebViewActivity.getLocation;
            mHandler.sendMessage(msg);
        }

        @JavascriptInterface
        public void freshLocation() {
            Message msg = new Message();
            msg.what = com.garlevel.fs_plus.activity.BaseWebViewActivity.freshLocation;
            mHandler.sendMessage(msg);
        }

        @JavascriptInterface
        public void setImgs(String json) {
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putString("json", json);
            msg.what = com.garlevel.fs_plus.activity.BaseWebViewActivity.setImgs;
            msg.setData(data);
            mHandler.sendMessage(msg);
        }

        /**
         * The int travels as a string and is parsed back in the handler, so the round trip cannot
         * fail.
         */
        @JavascriptInterface
        public void showImg(int index) {
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putString("index", "" + index);
            msg.what = com.garlevel.fs_plus.activity.BaseWebViewActivity.showImg;
            msg.setData(data);
            mHandler.sendMessage(msg);
        }

        /**
         * ""+ turns a null appId or userName into the text "null", while a null path becomes "".
         */
        @JavascriptInterface
        public void launchMiniProgram(String appId, String userName, String path) {
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putString("appId", "" + appId);
            data.putString("userName", "" + userName);
            data.putString("path", path == null ? "" : path);
            msg.what = com.garlevel.fs_plus.activity.BaseWebViewActivity.launchMiniProgram;
            msg.setData(data);
            mHandler.sendMessage(msg);
        }

        @JavascriptInterface
        public void closeWebView() {
            Message msg = new Message();
            msg.what = closeWebView;
            mHandler.sendMessage(msg);
        }

        /**
         * The handler finishes this activity and then broadcasts PAGESELECT with "996".
         */
        @JavascriptInterface
        public void goToMainPage() {
            Message msg = new Message();
            msg.what = com.garlevel.fs_plus.activity.BaseWebViewActivity.goToMainPage;
            mHandler.sendMessage(msg);
        }


        /**
         * Uses the launchSubscribeChannel code; the handler parses cid as an int and opens
         * SubscribeCategoryActivity.
         */
        @JavascriptInterface
        public void pushCategory(String cid) {
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putString("cid", "" + cid);
            msg.what = com.garlevel.fs_plus.activity.BaseWebViewActivity.launchSubscribeChannel;
            msg.setData(data);
            mHandler.sendMessage(msg);
        }

        /**
         * Turns shake reporting on and registers the accelerometer listener if it is not
         * registered yet.
         */
        @JavascriptInterface
        public void openShake() {
            Message msg = new Message();
            msg.what = com.garlevel.fs_plus.activity.BaseWebViewActivity.openShake;
            mHandler.sendMessage(msg);

        }

        /**
         * Only clears the flag; the listener stays registered until onDestroy and its events are
         * ignored.
         */
        @JavascriptInterface
        public void closeShake() {
            Message msg = new Message();
            msg.what = com.garlevel.fs_plus.activity.BaseWebViewActivity.closeShake;
            mHandler.sendMessage(msg);
        }

        /**
         * Vibrates for 500 ms; vibrator is set only by registerSensor, so before openShake the
         * call throws and the handler swallows it.
         */
        @JavascriptInterface
        public void vibrate() {
            Message msg = new Message();
            msg.what = com.garlevel.fs_plus.activity.BaseWebViewActivity.vibrate;
            mHandler.sendMessage(msg);
        }

        @JavascriptInterface
        public void gotByRoute(String route) {
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putString("route", "" + route);
            msg.what = com.garlevel.fs_plus.activity.BaseWebViewActivity.gotByRoute;
            msg.setData(data);
            mHandler.sendMessage(msg);
        }

        /**
         * author is a JSON object parsed into AuthorModel in the handler; a user who is not logged
         * in is sent to login instead.
         */
        @JavascriptInterface
        public void findJournalist(String author) {
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putString("author", "" + author);
            msg.what = com.garlevel.fs_plus.activity.BaseWebViewActivity.findJournalist;
            msg.setData(data);
            mHandler.sendMessage(msg);
        }

        @JavascriptInterface
        public void showPersonalCard() {
            Message msg = new Message();
            msg.what = com.garlevel.fs_plus.activity.BaseWebViewActivity.showPersonalCard;
            mHandler.sendMessage(msg);
        }

        /**
         * index travels as a string and is broadcast as PAGESELECT before this activity finishes.
         */
        @JavascriptInterface
        public void selectButtomTab(int index) {
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putString("index", "" + index);
            msg.what = com.garlevel.fs_plus.activity.BaseWebViewActivity.selectButtomTab;
            msg.setData(data);
            mHandler.sendMessage(msg);
        }

        /**
         * The argument is not passed on; the handler clears App state and broadcasts
         * FOSHANLOGINACTION.
         */
        @JavascriptInterface
        public void logout(int i) {
            Message msg = new Message();
            msg.what = com.garlevel.fs_plus.activity.BaseWebViewActivity.logout;
            mHandler.sendMessage(msg);
        }

        /**
         * The JSON string is passed unchanged to FsStreetPostUtil.postToFsStreet.
         */
        @JavascriptInterface
        public void postToFsStreet(String json) {
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putString("postJson", json);
            msg.what = com.garlevel.fs_plus.activity.BaseWebViewActivity.postToFsStreet;
            msg.setData(data);
            mHandler.sendMessage(msg);
        }

        /**
         * The count arrives asynchronously and is pushed to the page through fs_setSteps.
         */
        @JavascriptInterface
        public void getSteps() {
            Message msg = new Message();
            msg.what = com.garlevel.fs_plus.activity.BaseWebViewActivity.getSteps;
            mHandler.sendMessage(msg);
        }

        /**
         * show is read back with a default of true and has effect only after bindTitleBar.
         */
        @JavascriptInterface
        public void toggleTitleBar(boolean show) {
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putBoolean("show", show);
            msg.what = com.garlevel.fs_plus.activity.BaseWebViewActivity.toggleTitleBar;
            msg.setData(data);
            mHandler.sendMessage(msg);
        }

        /**
         * Same as toggleTitleBar, for the view given to bindBottomBar.
         */
        @JavascriptInterface
        public void toggleBottomBar(boolean show) {
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putBoolean("show", show);
            msg.what = com.garlevel.fs_plus.activity.BaseWebViewActivity.toggleBottomBar;
            msg.setData(data);
            mHandler.sendMessage(msg);
        }

    }

    /**
     * Receives the page's hideShareTools request on the main thread.
     */
    public abstract void hideShareTools(boolean isHidden);

    /**
     * Hook run from onProgressChanged once progress reaches 100; empty here.
     */
    protected void loadComplete() {
    }

    /**
     * Created during field initialization on the main thread, so the no-argument Handler is bound
     * to the main looper and every case below runs on the UI thread. Cases that use mWebView run
     * after posting, when onDestroy may already have nulled it.
     */
    protected Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case clearCache:
                    try {
                        mWebView.clearHistory();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case viewArticle:
                    // Variables declared in one case stay in scope for the cases below it, which
                    // is why later cases assign id, newsType, shareType and tag_id without
                    // declaring them.
                    String id = msg.getData().getString("Id");
                    int newsType = msg.getData().getInt("newsType");
                    String url = msg.getData().getString("url");
                    NewsIntentUtils.startActivity(mContext, newsType, id, url, null, false);
                    break;
                case share:
                    String title = msg.getData().getString("title");
                    String desc = msg.getData().getString("desc");
                    String img = msg.getData().getString("img");
                    String url2 = msg.getData().getString("url");
                    int shareType = msg.getData().getInt("shareType");
                    showShareDialog(title, desc, img, url2, shareType);
                    break;
                case shareImg:

                    // imgurl is set before the task starts, so doInBackground reads this URL
                    // rather than one from a long press.
                    imgurl = msg.getData().getString("img");
                    shareType = msg.getData().getInt("shareType");

                    new SaveAndShareImage(shareType).execute();
                    break;
                case postReplay:
                    String commentId = msg.getData().getString("Id");
                    String replayTo = msg.getData().getString("reviewId");
                    String source = msg.getData().getString("source");
                    String userName = msg.getData().getString("userName");
                    postReplay(commentId, replayTo, source, userName);
                    break;
                case searchByTag:
                    String tag = msg.getData().getString("tag");
                    String tag_id = msg.getData().getString("index");
                    SearchDataNewActivity.startActivity(mContext, tag, tag_id);
                    overridePendingTransition(R.anim.push_up_in, R.anim.push_down_out);

                    break;
                case showReply:
                    id = msg.getData().getString("Id");
                    // Defaults to 0 when the page sent no source.
                    newsType = msg.getData().getInt("source", 0);
                    NewsCommentFragment commentFragment = new NewsCommentFragment();
                    commentFragment.setData(id, newsType);
                    commentFragment.show(getSupportFragmentManager(), "");
                    break;
                case login:
                    id = msg.getData().getString("Id");
                    // The result is ignored; the call is made only for its effect with the second
                    // argument true.
                    ClickUtils.isNoLogin(mContext, true);
                    break;
                case getuid:
                    setUId();
                    break;
                case getUserinfo:
                    setUserInfo();
                    break;
                case showAuthor:
                    // A non-numeric Id makes parseInt throw, and the empty catch drops the
                    // request.
                    try {
                        id = msg.getData().getString("Id");
                        AuthorInfoActivity.startActivity(mContext, Integer.parseInt(id));

                    } catch (Exception e) {

                    }
                    break;
                case gotoAuthor:
                    try {
                        id = msg.getData().getString("Id");
                        try {
                            // An analytics event marking entry from a web page is sent before the
                            // poster page opens; if it fails, the page still opens.
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("from_position", "网页");
                            AppLog.onEventV3("foshanfun_enter_poster", jsonObject);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        MomentPosterActivity.startActivity(mContext, Integer.parseInt(id));

                    } catch (Exception e) {

                    }
                    break;
                case getfontsize:
                    setFontSize();
                    break;
                case getLocation:
                    setLocation();
                    break;
                case freshLocation:
                    freshLocation();
                    break;
                case setImgs:
                    String json = msg.getData().getString("json");
                    setImgs(json);
                    break;
                case showImg:
                    tag_id = msg.getData().getString("index");

                    showImg(Integer.parseInt(tag_id), mWebView);
                    break;
                case launchMiniProgram:
                    String appId = msg.getData().getString("appId");
                    String miniSource = msg.getData().getString("userName");
                    String path = msg.getData().getString("path");
                    launchMiniProgram(appId, miniSource, path);
                    break;
                case launchSubscribeChannel:
                    String cid = msg.getData().getString("cid");
                    SubscribeCategoryActivity.startActivity(mContext, Integer.parseInt(cid));
                    break;
                case collection:
                    collection();
                    break;
                case cancelCollection:
                    cancelCollection();
                    break;
                case exitClick:
                    onBackPressed();
                    break;
                case closeWebView:
                    finish();
                    break;
                case goToMainPage:
                    // finish does not stop this method, so the broadcast is still sent after it.
                    finish();
                    BroadcastManagerUtil.getInstance(mContext).sendBroadcast("PAGESELECT", "996");
                    break;
                case openShake:
                    isOpenShake = true;
                    // registerSensor returns at once if already registered, so repeated openShake
                    // calls register the listener once.
                    registerSensor();
                    break;
                case closeShake:
                    isOpenShake = false;
                    break;
                case vibrate:
                    try {
                        vibrator.vibrate(500);
                    } catch (Exception e) {

                    }
                    break;
                case gotByRoute:
                    try {
                        String route = msg.getData().getString("route");
                        RouteHelper.redirectToPage(mContext, route);
                    } catch (Exception e) {

                    }
                    break;
                case hideShareTools:
                    boolean isHidden = msg.getData().getBoolean("hidden");

                    hideShareTools(isHidden);
                    break;
                case viewWithNoActionbar:
                    String url3 = msg.getData().getString("url");
                    JifenWebViewActivity.startActivity(mContext, url3, "");
                    break;
                case reload:
                    mWebView.reload();
                    break;
                case findJournalist:
                    try {
                        String author = msg.getData().getString("author");
                        AuthorModel authorModel = App.getGson().fromJson(author, AuthorModel.class);

                        // Returning here skips the activity start; it leaves handleMessage just as
                        // break would.
                        if (ClickUtils.isNoLogin(mContext, true)) {
                            return;
                        }
                        PostFindJournalistActivity.startActivity(mContext, authorModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case showPersonalCard:
                    if (ClickUtils.isNoLogin(mContext, true)) {
                        return;
                    }
                    DownloadShareFragment fragment = new DownloadShareFragment();
                    fragment.show(getSupportFragmentManager(), "");
                    break;
                case selectButtomTab:
                    String index = msg.getData().getString("index");
                    // The tab selection is broadcast first so the receiving screen can switch
                    // before this activity closes.
                    BroadcastManagerUtil.getInstance(mContext).sendBroadcast("PAGESELECT", index);
                    finish();
                    break;
                case logout:
                    App.clear();
                    BroadcastManagerUtil.getInstance(mContext).sendBroadcast("FOSHANLOGINACTION", "");
                    break;
                case postToFsStreet:
                    String postJson = msg.getData().getString("postJson");
                    FsStreetPostUtil.postToFsStreet(mContext, postJson);
                    break;
                case getSteps:
                    if (mWebView != null) {
                        // The listener may fire later, and it writes to the page through mWebView
                        // as it is at that moment.
                        StepUtil.getTodaySteps((Activity) mContext, new OnStepListner() {
                            @Override
                            public void onStepCount(int stepCount) {
                                Tracker.loadUrl(mWebView, "javascript:fs_setSteps(" + stepCount + ")");
                            }
                        });
                    }
                    break;
                case toggleTitleBar:
                    if (mTitleBar != null) {
                        // A missing key counts as show.
                        boolean show = msg.getData().getBoolean("show", true);
                        mTitleBar.setVisibility(show ? View.VISIBLE : View.GONE);
                    }
                    break;
                case toggleBottomBar:
                    if (mBottomBar != null) {
                        boolean show = msg.getData().getBoolean("show", true);
                        mBottomBar.setVisibility(show ? View.VISIBLE : View.GONE);
                    }
                    break;
            }
        }

        ;
    };

    /**
     * Hooks for the collection codes and postReplay; empty here, so those messages do nothing
     * unless a subclass overrides them.
     */
    public void cancelCollection() {

    }

    public void collection() {

    }

    public void postReplay(String commentId, String replayTo, String source, String userName) {

    }


    /**
     * isOpenShake and isRegisterSensor are switched by the openShake/closeShake cases and
     * registerSensor; lastUpdate holds the time of the last reported shake and starts at 0.
     */
    private boolean isOpenShake = false;
    private SensorManager mSensorManager;
    private static final int SHAKE_THRESHOLD = 600;
    private float last_x;
    private float last_y;
    private float last_z;
    //记录上一次传感器摇动时间
    private long lastUpdate;
    private boolean isRegisterSensor = false;
    private Vibrator vibrator;


    /**
     * Builds a WeChat mini-program launch for the given user name and page path in its release
     * build, and sends it through the WeChat API.
     */
    public void launchMiniProgram(String appId, String userName, String path) {
        // 1. 初始化一个WXLaunchMiniProgram.Req
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

        req.userName = userName;
        req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        // 2. 调用api接口，发送数据到微信
        api.sendReq(req);
    }

    /**
     * shareType -1 calls the overload with a null target; any other value is boxed and passed as
     * the preset target.
     */
    public void showShareDialog(String title, String desc, String img, String url, int shareType) {
        if (shareType == -1) {
            new ShareDialog(this).show(title, desc, img, url, null);
        } else {
            new ShareDialog(this).show(title, desc, img, url, shareType);
        }

    }


    /**
     * The app's own web domains. Only a page on one of them, or on one of their subdomains, is handed
     * the login token, device key and user info.
     */
    private static final String[] OWN_DOMAINS = {"newsapp.example", "newsportal.example", "portal.example", "cityapp.example", "foshanplus.com"};

    /**
     * Whether url is a page of the app's own, by its host (see OWN_DOMAINS); null gives false.
     */
    public static boolean isOwnPage(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        if (host != null) {
            for (String domain : OWN_DOMAINS) {
                // A host matches when it equals a listed domain D or ends with "." + D, so "a.D"
                // matches while "xD", without the dot, does not.
                if (host.equals(domain) || host.endsWith("." + domain)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sends the token and device key through fs_main first, then the HTML body when set, then
     * name, photo and uid through fs_setUserInfo. The values are placed between single quotes in
     * the script, and nothing is sent when the current URL is not an own page.
     */
    public void setUserInfo() {
        if (mWebView != null && isOwnPage(mWebView.getUrl())) {
            Tracker.loadUrl(mWebView, "javascript:fs_main('" + App.getToken() + "','" + CommonUtils.getDeviceKey(mContext) + "')");
            if (!TextUtils.isEmpty(htmlbody)) {

                // JSONObject.quote wraps the body in double quotes and escapes quotes, backslashes
                // and control characters, so it becomes a valid JavaScript string literal.
                mWebView.evaluateJavascript("javascript:fs_setHtmlbody(" + JSONObject.quote(htmlbody) + ")", null);
            }
            Tracker.loadUrl(mWebView, "javascript:fs_setUserInfo('" + App.getUserName() + "','" + App.getPhoto() + "','" + App.getUid() + "')");
        }
    }
    /**
     * Sends the same token and device key as fs_main, through fs_setuid, on own pages only.
     */
    private void setUId() {
        if (mWebView != null && isOwnPage(mWebView.getUrl())) {
            Tracker.loadUrl(mWebView, "javascript:fs_setuid('" + App.getToken() + "','" + CommonUtils.getDeviceKey(mContext) + "')");

        }
    }


    public void setFontSize() {
        if (mWebView != null) {
            // A stored font size is sent as is; 1 is used when nothing is stored.
            int fontSize = (int) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.font, 1);
            Tracker.loadUrl(mWebView, "javascript:fs_setfontsize(" + fontSize + ")");
        }
    }

    /**
     * Sends the stored App.Longitude and App.Latitude, longitude first, without asking for a new
     * fix.
     */
    public void setLocation() {
        if (mWebView != null) {
            Tracker.loadUrl(mWebView, "javascript:fs_setlocation('" + App.Longitude + "','" + App.Latitude + "')");
        }
    }

    /**
     * Asks LocationHelper for a new fix; on success the page gets App.Longitude and App.Latitude
     * rather than locationInfo's fields, and on failure the page gets no reply.
     */
    public void freshLocation() {
        LocationHelper.getLocation(this, new LocationHelper.OnLocationListener() {
            @Override
            public void onLocationSuccess(LocationInfo locationInfo) {
                if (mWebView != null) {
                    Tracker.loadUrl(mWebView, "javascript:fs_setlocation('" + App.Longitude + "','" + App.Latitude + "')");
                }
            }

            @Override
            public void onLocationFailure() {

            }
        });
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Resumes the WebView before isPause is cleared and the superclass runs; any exception is
     * printed and resume continues.
     */
    @Override
    public void onResume() {
        try {
            if (mWebView != null) {
                mWebView.onResume();
                mWebView.getClass().getMethod("onResume").invoke(mWebView, (Object[]) null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        isPause = false;
        super.onResume();

    }

    /**
     * Set by onPause and cleared by onResume; onSensorChanged ignores shakes while it is true.
     */
    private boolean isPause = false;

    /**
     * Registers this activity for accelerometer events at the normal rate, at most once per
     * instance. The sensor manager and the vibrator used by the vibrate case are obtained on the
     * first call only.
     */
    public void registerSensor() {
        if (isRegisterSensor)
            return;
        isRegisterSensor = true;

        if (null == mSensorManager) {
            // 获取传感器管理器的实例
            mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        }
        Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // 注册列传感器，获取TYPE_ACCELEROMETER下的数据
        mSensorManager.registerListener(this, sensor,
                SensorManager.SENSOR_DELAY_NORMAL);

    }

    /**
     * Pauses the WebView, then sets isPause so shakes are ignored in the background.
     */
    public void onPause() {

        try {
            if (mWebView != null) {
                mWebView.onPause();
                mWebView.getClass().getMethod("onPause").invoke(mWebView, (Object[]) null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        isPause = true;
        super.onPause();

    }

    /**
     * Deletes the WebView databases, detaches analytics and the clients, removes the WebView from
     * its parent before destroying it, and nulls mWebView so null-checked code later does nothing.
     * Any exception is printed, so super.onDestroy still runs.
     */
    public void onDestroy() {

        try {
            this.deleteDatabase("webview.db");
            this.deleteDatabase("webviewCache.db");
            SpmAgent.detach();

            if (mWebView != null) {
                mWebView.setWebViewClient(null);
                mWebView.setWebChromeClient(null);
                mWebView.clearHistory();
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
                mWebView.destroy();
                mWebView = null;
            }
            if (xCustomViewCallback != null)
                xCustomViewCallback = null;
            needRefresh = false;

            // The sensor listener is removed only if registerSensor ran.
            if (isRegisterSensor)
                mSensorManager.unregisterListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    private WebChromeClient.CustomViewCallback xCustomViewCallback;

    /**
     * Back first leaves full-screen video, then goes back in the page history, and only then
     * closes the activity.
     */
    @Override
    public void onBackPressed() {
        if (customView != null) {//网页内全屏播放的返回事件
            hideCustomView();
        } else if (mWebView.canGoBack()) {//网页返回事件
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }

    }


    /**
     * A shake is any axis above 14 m/s², which gravity alone (about 9.8) does not reach. It is
     * reported through fs_shake only while shake is on, the activity is resumed, and more than
     * 2000 ms have passed since the last report. With values (3, 15.2, 9.8), 15.2 > 14 counts;
     * since lastUpdate starts at 0, the first shake always passes the time check.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // 传感器信息改变时执行该方法
        int sensorType = event.sensor.getType();
        float[] values = event.values;
        if (sensorType == Sensor.TYPE_ACCELEROMETER) {
            long currentUpdateTime = System.currentTimeMillis();
            // 任一轴加速度超过阈值视为摇动，两次摇动间隔至少2秒
            boolean isShake = (Math.abs(values[0]) > 14 || Math.abs(values[1]) > 14 || Math.abs(values[2]) > 14);
            if (isShake && isOpenShake && isPause == false && (currentUpdateTime - lastUpdate) > 2000) {
                lastUpdate = currentUpdateTime;

                if (mWebView != null) {
                    Tracker.loadUrl(mWebView, "javascript:fs_shake()");
                }
            }
        }
    }
}
