/*
 * Hosts a WebView for H5 pages and bridges them to native app features. Page scripts call methods
 * on the inner bridge object registered as "ZMBridge". Each bridge method packs its arguments into
 * a Bundle and posts a Message to mHandler, which runs the native action and sometimes answers by
 * loading a javascript: URL back into the page, such as fs_setuid, fs_setlocation or fs_setSteps.
 * The chrome client feeds progress, titles, alerts, geolocation prompts, file choosers and
 * fullscreen video into fragment state. An accelerometer listener, registered in onResume and
 * removed in onPause, calls fs_shake once the page has turned shaking on.
 */
package com.garlevel.fs_plus.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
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
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.ToastUtil;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.AuthorInfoActivity;
import com.garlevel.fs_plus.activity.BaseActivity;
import com.garlevel.fs_plus.activity.BaseWebViewActivity;
import com.garlevel.fs_plus.activity.JifenWebViewActivity;
import com.garlevel.fs_plus.activity.MomentPosterActivity;
import com.garlevel.fs_plus.activity.SearchDataNewActivity;
import com.garlevel.fs_plus.activity.SubscribeCategoryActivity;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.data.entity.LocationInfo;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.dialog.ShareDialog;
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
import com.quick.qt.spm.SpmAgent;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

import me.samlss.broccoli.util.LogUtil;

import org.json.JSONObject;

/**
 * Subclasses must implement onLoadTitle and may override loadComplete, postReplay, collection and
 * cancelCollection, which are empty here. The class is its own accelerometer listener, so the
 * sensor callbacks below run on the same instance that holds the shake flag and the WebView.
 */
public abstract class BaseWebViewFragment extends BaseFragment implements SensorEventListener {
    private static final int SHAKE_THRESHOLD = 600;
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    /**
     * Message codes shared by the bridge and mHandler. Each bridge method sets one of these as
     * Message.what, and handleMessage switches on it. Adding a page call therefore needs a
     * distinct code here, a sender in JavaScriptInterface and a matching case in the handler.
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
    /**
     * Assigned in initWebView and driven by MyWebChromeClient.onProgressChanged. It may be null,
     * and the client checks for that before every update.
     */
    public ProgressBar progressBar;
    private TextView tvTitle;
    /**
     * One request code serves every file chooser launch, so onActivityResult cannot tell the
     * launches apart and delivers to whichever callback is pending.
     */
    public static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * Holds the most recent page favicon passed to MyWebChromeClient.onReceivedIcon, or null until
     * one arrives.
     */
    protected Bitmap icon;
    /**
     * Pending callback from onShowFileChooser. It is nulled after it receives a result, so each
     * callback is answered at most once.
     */
    public ValueCallback<Uri[]> uploadMessage;
    /**
     * Pending callback set by the legacy openFileChooser overloads. It takes a single Uri rather
     * than an array.
     */
    private ValueCallback<Uri> mUploadMessage;
    private WebSettings webSettings;
    private WebView mWebView;
    /**
     * Set in initWebView to the app's cache directory and passed to WebSettings as the app cache
     * path.
     */
    public String appCachePath;
    /**
     * Cleared in onDestroy so a destroyed fragment never reports that it needs a refresh.
     */
    public boolean needRefresh = false;
    private MyWebChromeClient myWebChromeClient;
    protected Boolean isNeedLoading = true;

    // 监听从H5跳转过来的消息
    @SuppressLint("HandlerLeak")
    protected Handler mHandler = new Handler() {
        // The no-argument Handler binds to the looper of the thread that constructs the fragment,
        // normally the main thread. Bridge calls arrive on the WebView's JavaScript thread.
        // Routing them through this handler lets each case touch views, show dialogs and start
        // activities safely on the UI thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle b;
            // Cases read Bundle keys that must match those written by the corresponding
            // JavaScriptInterface method. A missing key yields null for strings and the default
            // for primitives.
            switch (msg.what) {
                case clearCache:
                    try {
                        // Only the back/forward history is cleared. Cached resources and cookies
                        // are left untouched.
                        BaseWebViewFragment.this.mWebView.clearHistory();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case viewArticle:
                    b = msg.getData();
                    // The keys "Id", "newsType" and "url" are written by
                    // JavaScriptInterface.viewArticle.
                    String newsId = b.getString("Id");
                    int newsType = b.getInt("newsType");
                    String url = b.getString("url");
                    NewsIntentUtils.startActivity(mContext, newsType, newsId, url, null,false);
                    break;
                case share:
                    b = msg.getData();
                    String title = b.getString("title");
                    String description = b.getString("desc");
                    String imgUrl = b.getString("img");
                    String url2 = b.getString("url");
                    // A shareType of -1 from the page makes showShareDialog pass null as the share
                    // type instead of a number.
                    int subtype = b.getInt("shareType");
                    showShareDialog(title, description, imgUrl, url2, subtype);
                    break;
                case postReplay:
                    b = msg.getData();
                    String commentId = b.getString("Id");
                    String replyId = b.getString("reviewId");
                    String source = b.getString("source");
                    String account = b.getString("userName");
                    postReplay(commentId, replyId, source, account);
                    break;
                case searchByTag:
                    b = msg.getData();
                    String tag = b.getString("tag");
                    String index = b.getString("index");
                    SearchDataNewActivity.startActivity(mContext, tag, index);
                    break;
                case showReply:
                    b = msg.getData();
                    String newsId_comment = b.getString("Id");
                    // Falls back to source 0 when the sender did not include the key.
                    int sourceType = b.getInt("source", 0);
                    NewsCommentFragment commentFragment = new NewsCommentFragment();
                    commentFragment.setData(newsId_comment, sourceType);
                    commentFragment.show(getChildFragmentManager(), "");
                    break;
                case login:
                    b = msg.getData();
                    String json = b.getString("Id");
                    // The ClickUtils.isNoLogin check, called with true, is the only effect of this
                    // case. Both outcomes end handling here.
                    if (ClickUtils.isNoLogin(mContext, true)) {
                        return;
                    }
                    break;
                case getuid:
                    setUId();
                    break;
                case getUserinfo:
                    setUserInfo();
                    break;
                case showAuthor:
                    try {
                        b = msg.getData();
                        String artid = b.getString("Id");
                        // Integer.parseInt throws on null or non-numeric ids. The empty catch
                        // means a bad id simply opens nothing.
                        AuthorInfoActivity.startActivity(mContext, Integer.parseInt(artid));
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
                    b = msg.getData();
                    String jsonString = b.getString("json");
                    ((BaseActivity) getActivity()).setImgs(jsonString);
                    break;
                case showImg:
                    b = msg.getData();
                    String str = b.getString("index");
                    ((BaseActivity) getActivity()).showImg(Integer.parseInt(str), mWebView);
                    break;
                case launchMiniProgram:
                    b = msg.getData();
                    String appId = b.getString("appId");
                    String userName = b.getString("userName");
                    String path = b.getString("path");
                    launchMiniProgram(appId, userName, path);
                    break;
                case launchSubscribeChannel:
                    try {
                        b = msg.getData();
                        String cid = b.getString("cid");
                        // Only NumberFormatException is caught. The bridge turns a null cid into
                        // the text "null", which fails to parse and lands in that catch, so
                        // nothing opens.
                        SubscribeCategoryActivity.startActivity(mContext, Integer.parseInt(cid));
                    } catch (NumberFormatException e) {
                    }
                    break;
                case collection:
                    collection();
                    break;
                case cancelCollection:
                    cancelCollection();
                    break;
                case goToMainPage:
                    // Sends the PAGESELECT broadcast with a fixed value; selectButtomTab uses the
                    // same action with a page-supplied index.
                    BroadcastManagerUtil.getInstance(mContext).sendBroadcast("PAGESELECT", "996");
                    break;
                case openShake:
                    // onSensorChanged reads this flag, so shake events reach the page only between
                    // openShake and closeShake.
                    isOpenShake = true;
                    break;
                case closeShake:
                    isOpenShake = false;
                    break;
                case vibrate:
                    try {
                        // vibrator is first obtained in onResume. Before that it is null, and the
                        // catch absorbs the resulting exception. The duration is 500 ms.
                        vibrator.vibrate(500);
                    } catch (Exception e) {
                    }
                    break;
                case shareImg:
                    b = msg.getData();
                    // imgurl is a shared field that the long-press menu also writes. The task
                    // below reads it later on a background thread, so the task uses whichever URL
                    // was stored last.
                    imgurl = b.getString("img");
                    int shareType = b.getInt("shareType");
                    new SaveAndShareImage(shareType).execute();
                    break;
                case gotoAuthor:
                    try {
                        b = msg.getData();
                        String postCreatorId = b.getString("Id");

                        try {
                            JSONObject object = new JSONObject();
                            object.put("from_position", "网页");
                            // Logs an analytics event before opening the poster page. A failure
                            // here is printed and does not stop navigation.
                            AppLog.onEventV3("foshanfun_enter_poster", object);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        MomentPosterActivity.startActivity(mContext, Integer.parseInt(postCreatorId));
                    } catch (Exception e) {
                    }
                    break;
                case gotByRoute:
                    try {
                        b = msg.getData();
                        String route = b.getString("route");
                        // Route strings are resolved by RouteHelper. Any exception, including one
                        // from a null route, is swallowed.
                        RouteHelper.redirectToPage(mContext, route);
                    } catch (Exception e) {

                    }
                    break;
                case hideShareTools:
                    b = msg.getData();
                    boolean hidden = b.getBoolean("hidden");
                    break;
                case viewWithNoActionbar:
                    b = msg.getData();
                    String url3 = b.getString("url");
                    JifenWebViewActivity.startActivity(mContext, url3, "");
                    break;
                case reload:
                    Log.v("reload", "Id  = ");
                    // Reloads the current page in place. Any JavaScript state on the page is lost.
                    mWebView.reload();
                    break;
                case findJournalist:
                    try {
                        b = msg.getData();
                        String authorInfoJson = b.getString("author");
                        // Parses the author JSON into AuthorModel with the shared Gson instance.
                        // Malformed JSON throws, and the error is printed instead of opening the
                        // page.
                        AuthorModel fsAuthor = App.getGson().fromJson(authorInfoJson, AuthorModel.class);
                        PostFindJournalistActivity.startActivity(mContext, fsAuthor);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case showPersonalCard:

                    // The card dialog opens only when the user is logged in, as judged by
                    // ClickUtils.isNoLogin.
                    if (!ClickUtils.isNoLogin(mContext, true)) {
                        new DownloadShareFragment().show(getChildFragmentManager(), "");
                    }

                    break;
                case selectButtomTab:
                    b = msg.getData();
                    String position = b.getString("index");
                    // The index arrives as text from selectButtomTab and is forwarded unchanged as
                    // the PAGESELECT broadcast value.
                    BroadcastManagerUtil.getInstance(mContext).sendBroadcast("PAGESELECT", position);
                    break;
                case logout:
                    // Session data is cleared first, then FOSHANLOGINACTION is broadcast, so
                    // listeners see the cleared state.
                    App.clear();
                    BroadcastManagerUtil.getInstance(mContext).sendBroadcast("FOSHANLOGINACTION", "");
                    break;
                case postToFsStreet:
                    b = msg.getData();
                    String postJson = b.getString("postJson");
                    FsStreetPostUtil.postToFsStreet(mContext, postJson);
                    break;
                case getSteps:
                    if (mWebView != null) {
                        // mContext is cast to Activity for StepUtil. The count is returned through
                        // the callback as a bare number; for example, 3521 becomes
                        // javascript:fs_setSteps(3521).
                        StepUtil.getTodaySteps((Activity) mContext, new OnStepListner() {
                            @Override
                            public void onStepCount(int stepCount) {
                                Tracker.loadUrl(mWebView, "javascript:fs_setSteps(" +  stepCount + ")");
                            }
                        });
                    }
                    break;
            }
        }
    };

    public class JavaScriptInterface {
        Context mContext;

        JavaScriptInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void viewArticle(String newsId, int newsType, String url) {
            // The pattern shared by every method below: build a fresh Message, put the arguments
            // under the keys the handler case reads, set the what-code and post it.
            Message m = new Message();
            Bundle b = new Bundle();
            b.putString("Id", newsId);
            b.putInt("newsType", newsType);
            b.putString("url", url);
            m.what = viewArticle;
            m.setData(b);
            mHandler.sendMessage(m);
        }

        @JavascriptInterface
        public void viewWithNoActionbar(String url) {
            Message m = new Message();
            Bundle b = new Bundle();
            b.putString("url", url);
            m.what = viewWithNoActionbar;
            m.setData(b);
            mHandler.sendMessage(m);
        }

        @JavascriptInterface
        public void reload() {
            // Logs a fixed tag and message only; the page gets no reply.
            Log.v("reload", "Id  = ");
            Message m = new Message();
            m.what = reload;
            mHandler.sendMessage(m);
        }

        @JavascriptInterface
        public void share(String title, String description, String imgUrl, String url, int shareType) {
            Message m = new Message();
            Bundle b = new Bundle();
            b.putString("title", title);
            b.putString("desc", description);
            b.putString("img", imgUrl);
            b.putString("url", url);
            b.putInt("shareType", shareType);
            m.what = share;
            m.setData(b);
            mHandler.sendMessage(m);
        }

        @JavascriptInterface
        public void shareImg(String imgUrl, int shareType) {
            Message m = new Message();
            Bundle b = new Bundle();
            b.putString("img", imgUrl);
            b.putInt("shareType", shareType);
            m.what = shareImg;
            m.setData(b);
            mHandler.sendMessage(m);
        }

        @JavascriptInterface
        public void hideShareTools(boolean hidden) {
            Message m = new Message();
            m.what = hideShareTools;
            Bundle b = new Bundle();
            b.putBoolean("hidden", hidden);
            m.setData(b);
            mHandler.sendMessage(m);
        }

        @JavascriptInterface
        public void postReplay(String commentId, String replyId, String source, String account) {

            Message m = new Message();
            Bundle b = new Bundle();
            b.putString("Id", commentId);
            b.putString("reviewId", replyId);
            b.putString("source", source);
            b.putString("userName", account);
            m.what = postReplay;
            m.setData(b);
            mHandler.sendMessage(m);
        }

        @JavascriptInterface
        public void searchByTag(String tag) {
            Message m = new Message();
            Bundle b = new Bundle();
            b.putString("tag", tag);
            m.what = searchByTag;
            m.setData(b);
            mHandler.sendMessage(m);
        }

        @JavascriptInterface
        public void showReply(String newsId, int sourceType) {
            Message m = new Message();
            Bundle b = new Bundle();
            b.putString("Id", newsId);
            b.putInt("source", sourceType);
            m.what = showReply;
            m.setData(b);
            mHandler.sendMessage(m);
        }

        @JavascriptInterface
        public void login() {
            Message m = new Message();
            m.what = login;
            mHandler.sendMessage(m);
        }

        @JavascriptInterface
        public void getuid() {
            Message m = new Message();
            m.what = getuid;
            mHandler.sendMessage(m);
        }

        @JavascriptInterface
        public void getUserinfo() {
            Message m = new Message();
            m.what = getUserinfo;
            mHandler.sendMessage(m);
        }

        @JavascriptInterface
        public void showAuthor(String Id) {
            Message m = new Message();
            Bundle b = new Bundle();
            b.putString("Id", Id);
            m.what = showAuthor;
            m.setData(b);
            mHandler.sendMessage(m);
        }

        @JavascriptInterface
        public void gotoAuthor(String Id) {
            Message m = new Message();
            Bundle b = new Bundle();
            b.putString("Id", Id);
            m.what = gotoAuthor;
            m.setData(b);
            mHandler.sendMessage(m);
        }

        @JavascriptInterface
        public void getfontsize() {
            Message m = new Message();
            m.what = getfontsize;
            mHandler.sendMessage(m);
        }

        @JavascriptInterface
        public void getLocation() {
            Message m = new Message();
            m.what = getLocation;
            mHandler.sendMessage(m);
        }

        @JavascriptInterface
        public void freshLocation() {
            Message m = new Message();
            m.what = freshLocation;
            mHandler.sendMessage(m);
        }

        @JavascriptInterface
        public void setImgs(String json) {
            Message m = new Message();
            Bundle b = new Bundle();
            b.putString("json", json);
            m.what = setImgs;
            m.setData(b);
            mHandler.sendMessage(m);
        }

        @JavascriptInterface
        public void showImg(int index) {
            Message m = new Message();
            Bundle b = new Bundle();
            // The int is sent as a string, so 3 becomes "3"; the showImg case parses it back.
            b.putString("index", index + "");
            m.what = showImg;
            m.setData(b);
            mHandler.sendMessage(m);
        }

        @JavascriptInterface
        public void launchMiniProgram(String appId, String userName, String path) {
            Message m = new Message();
            Bundle b = new Bundle();
            // Concatenating with "" turns a null appId or userName into the text "null". A null
            // path becomes an empty string instead.
            b.putString("appId", appId + "");
            b.putString("userName", userName + "");
            b.putString("path", path == null ? "" : path);
            m.what = launchMiniProgram;
            m.setData(b);
            mHandler.sendMessage(m);
        }

        @JavascriptInterface
        public void closeWebView() {
            Message m = new Message();
            m.what = closeWebView;
            mHandler.sendMessage(m);
        }

        @JavascriptInterface
        public void goToMainPage() {
            Message m = new Message();
            m.what = goToMainPage;
            mHandler.sendMessage(m);
        }

        @JavascriptInterface
        public void pushCategory(String cid) {
            Message m = new Message();
            Bundle b = new Bundle();
            // A null cid becomes "null" here, which the handler's parseInt rejects.
            b.putString("cid", cid + "");
            m.what = launchSubscribeChannel;
            m.setData(b);
            mHandler.sendMessage(m);
        }

        @JavascriptInterface
        public void openShake() {
            Message m = new Message();
            m.what = openShake;
            mHandler.sendMessage(m);
        }

        @JavascriptInterface
        public void closeShake() {
            Message m = new Message();
            m.what = closeShake;
            mHandler.sendMessage(m);
        }

        @JavascriptInterface
        public void vibrate() {
            Message m = new Message();
            m.what = vibrate;
            mHandler.sendMessage(m);
        }

        @JavascriptInterface
        public void gotByRoute(String route) {
            Message m = new Message();
            Bundle b = new Bundle();
            // A null route becomes the text "null" before it reaches RouteHelper.
            b.putString("route", route + "");
            m.what = gotByRoute;
            m.setData(b);
            mHandler.sendMessage(m);
        }


        @JavascriptInterface
        public void findJournalist(String fsAuthor) {
            Message m = new Message();
            Bundle b = new Bundle();
            // A null JSON argument becomes "null", which Gson can parse into a null model.
            b.putString("author", fsAuthor + "");
            m.what = findJournalist;
            m.setData(b);
            mHandler.sendMessage(m);
        }

        @JavascriptInterface
        public void showPersonalCard() {
            Message m = new Message();
            m.what = showPersonalCard;
            mHandler.sendMessage(m);
        }

        /**
         * 切换底部标签
         */
        @JavascriptInterface
        public void selectButtomTab(int position) {
            Message m = new Message();
            Bundle b = new Bundle();
            // The position is carried as text so it can be sent as a broadcast value without
            // conversion.
            b.putString("index", position + "");
            m.what = selectButtomTab;
            m.setData(b);
            mHandler.sendMessage(m);
        }

        /**
         * 退出登录
         */
        @JavascriptInterface
        public void logout(int type) {
            Message m = new Message();
            m.what = logout;
            mHandler.sendMessage(m);
        }

        @JavascriptInterface
        public void postToFsStreet(String postJson) {
            Message m = new Message();
            Bundle b = new Bundle();
            b.putString("postJson", postJson);
            m.what = postToFsStreet;
            m.setData(b);
            mHandler.sendMessage(m);
        }

        /**
         * 获取步数
         */
        @JavascriptInterface
        public void getSteps() {
            Message m = new Message();
            m.what = getSteps;
            mHandler.sendMessage(m);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {

        super.onCreateContextMenu(menu, v, menuInfo);
        MenuItem.OnMenuItemClickListener li = new MenuItem.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Tracker.onMenuItemClick(item);
                // Titles are compared against the same literals passed to menu.add below, so a
                // title changed in one place must be changed in both. Share type 1 maps to
                // shareByWechatMomentImg and 0 to shareByWechatImg in SaveAndShareImage.
                if (item.getTitle() == "保存到手机") {
                    new SaveImage().execute();
                } else if (item.getTitle() == "分享到朋友圈") {
                    new SaveAndShareImage(1).execute();
                } else if (item.getTitle() == "分享给朋友") {
                    new SaveAndShareImage(0).execute();
                } else {
                    return false;
                }
                return true;
            }
        };

        // Only the WebView is registered for a context menu, so other views fall through and get
        // no items.
        if (v instanceof WebView) {
            WebView.HitTestResult result = ((WebView) v).getHitTestResult();

            // getHitTestResult can return null when nothing was hit, and then no menu items are
            // added.
            if (null == result)
                return;

            int type = result.getType();

            // 如果是图片类型或者是带有图片链接的类型
            if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                // 获取用户点击的图片的URL
                imgurl = result.getExtra();
                // The clicked image URL, or data URL, is stored in imgurl before any item is
                // chosen, so the menu actions read it when clicked.
                LogUtil.logI(imgurl);
                menu.setHeaderTitle("提示");
                // 添加菜单项
                menu.add(0, v.getId(), 0, "分享到朋友圈").setOnMenuItemClickListener(li);
                // 添加菜单项
                menu.add(0, v.getId(), 1, "分享给朋友").setOnMenuItemClickListener(li);
                // 添加菜单项
                menu.add(0, v.getId(), 2, "保存到手机").setOnMenuItemClickListener(li);
            }
        }
    }

    /**
     * Convenience overload that always allows the extra query parameters to be appended.
     */
    protected void loadMyUrl(String url) {
        loadMyUrl(url, true);
    }

    protected void loadMyUrl(String url, boolean appendParams) {
        // A null or empty URL is ignored without loading anything.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.toLowerCase().contains("http")) {
            url = "http://" + url;
        }
        // 直播页面追加设备、版本、渠道和登录信息
        if (appendParams && url.contains("live.portal.example")) {
            // For live pages the device key, app version and channel are appended. Because
            // withDevice always contains "?" after this step, the token is always joined with "&".
            // For example, host/live?id=5 becomes
            // host/live?id=5&fs_device=K&app-version=V&flavor=C&fs_token=T.
            String withDevice = url + (url.contains("?") ? "&fs_device=" : "?fs_device=")
                    + CommonUtils.getDeviceKey(mContext) + "&app-version=" + App.getAppVersion()
                    + "&flavor=" + App.getChannel();
            url = withDevice + (withDevice.contains("?") ? "&fs_token=" : "?fs_token=") + App.getToken();
        }
        // The phone parameter is always joined with "&", so it relies on the URL already having a
        // query string; for example, inner.html?a=1 becomes inner.html?a=1&phone=P.
        if (url.contains("inner.html")) {
            url = url + "&phone=" + App.getPhone();
        }
        // Before initWebView runs, mWebView is null and the URL is dropped.
        if (mWebView != null) {
            Tracker.loadUrl(mWebView, url);
        }
    }

    @SuppressLint("NewApi")
    public void initWebView(WebView webView, TextView textView, ProgressBar progressBar) {
        this.progressBar = progressBar;
        this.tvTitle = textView;
        mWebView = webView;
        // Paired with SpmAgent.detach in onDestroy.
        SpmAgent.attach(webView);
        webSettings = mWebView.getSettings();
        webSettings.setDomStorageEnabled(true);
        //确认是否支持js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);  // 设置可以访问文件
        webSettings.setAppCacheEnabled(true);//开启缓存

        // 设置此属性，可任意比例缩放。
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // 缓存类型
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Sets the cache size to 8 * 1024 * 1024 = 8,388,608 bytes, or 8 MB.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024L);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // 允许加载Http与Https混合内容
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        try {
            // Calls setAllowUniversalAccessFromFileURLs(false) through reflection on API 16 and
            // later. getMethod throws NoSuchMethodException rather than returning null, and the
            // catch below prints it.
            if (Build.VERSION.SDK_INT >= 16) {
                Class<?> clazz = webSettings.getClass();
                Method method = clazz.getMethod(
                        "setAllowUniversalAccessFromFileURLs", boolean.class);
                if (method != null) {
                    method.invoke(webSettings, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDomStorageEnabled(true);

        // The contains check stops the app marker from being appended twice if initWebView runs
        // again on the same settings.
        String ua = webSettings.getUserAgentString();
        // 在UserAgent中追加应用标识
        if (ua == null || !ua.contains("com.cmstop.fsj")) {
            ua = ua + "com.cmstop.fsj";
            webSettings.setUserAgentString(ua);
        }

        //设置缓存路径
        appCachePath = getContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        myWebChromeClient = new MyWebChromeClient();
        // Keeping a reference to the client lets the fragment reach the same instance that handles
        // progress, titles and fullscreen video.
        mWebView.setWebChromeClient(myWebChromeClient);
        Tracker.loadUrl(webView, "javascript:alert(injectedObject.toString())");
        // Page scripts reach the bridge as window.ZMBridge, for example ZMBridge.share(title,
        // desc, img, url, -1).
        mWebView.addJavascriptInterface(new JavaScriptInterface(mContext), "ZMBridge");
        // Downloads are handed to the host's BaseActivity.downloadBySystem along with the content
        // disposition and MIME type, so the host must be a BaseActivity.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                ((BaseActivity) getActivity()).downloadBySystem(url, contentDisposition, mimetype);
            }
        });
        // Without this registration a long press on the WebView would never reach
        // onCreateContextMenu.
        registerForContextMenu(mWebView);
        // Existing cookies for the WebView are deleted before initCookie sets them again, so stale
        // values do not survive into the new session.
        CookieHelper.deleteCookie(mContext,mWebView);
        CookieHelper.initCookie(mContext,mWebView);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (mUploadMessage != null) {
                    // A null intent with RESULT_OK delivers null to the legacy callback.
                    Uri result = intent == null ? null : intent.getData();
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
                if (uploadMessage != null) {
                    Uri result = intent == null ? null : intent.getData();
                    // With a null intent the array callback receives new Uri[]{null}, not null.
                    uploadMessage.onReceiveValue(new Uri[]{result});
                    uploadMessage = null;
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                }
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
            }
        }
    }

    /**
     * Routes WebView chrome events into fragment state. Progress and title updates go to the views
     * given to initWebView, alerts and geolocation prompts become dialogs, file choosers go
     * through startActivityForResult, and fullscreen video goes to showCustomView and
     * hideCustomView.
     */
    public final class MyWebChromeClient extends WebChromeClient {
        WebChromeClient.CustomViewCallback mCallback;

        @Override
        @JavascriptInterface
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            //handle Alert here, message is Alert message, can use AlertDialog or just Toast
            result.confirm();
            // result.confirm() has already run above, so the page's alert() returns at once. The
            // dialog only shows the message; its button confirms the same result again.
            AlertDialog.Builder b = new AlertDialog.Builder(mContext)
                    .setTitle(R.string.app_name)
                    .setMessage(message)
                    .setPositiveButton("ok",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(
                                        DialogInterface dialog, int which) {
                                    Tracker.onClick(dialog, which);
                                    result.confirm();
                                }
                            });
            b.setCancelable(false);
            b.create();
            b.show();
            // Returning true tells WebView the alert was handled here, so it does not show its own
            // dialog.
            return true; // I handled it
        }


        @Override
        public void onReceivedIcon(WebView view, Bitmap bmp) {
            // Stored for subclasses, for example as a share thumbnail; the default handling still
            // runs afterwards.
            icon = bmp;
            super.onReceivedIcon(view, bmp);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin,
                                                       final GeolocationPermissions.Callback callback) {
            AlertDialog.Builder b = new AlertDialog.Builder(mContext)
                    .setTitle(R.string.app_name)
                    .setMessage("是否允许 " + origin + " 获取您的位置？")
                    .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The third argument is retain=false, so the choice is not remembered
                            // and the same origin is asked again next time.
                            callback.invoke(origin, true, false);
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, false, false);
                        }
                    });
            b.setCancelable(false);
            b.show();
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @SuppressWarnings("unused")
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
        }

        @SuppressWarnings("unused")
        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(
                    Intent.createChooser(i, "File Browser"),
                    FILECHOOSER_RESULTCODE);
        }

        @SuppressWarnings("unused")
        public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                    String acceptType, String capture) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
        }

        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Any earlier pending callback is answered with null before it is replaced, so WebView
            // is not left waiting for a chooser that was abandoned.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }

            uploadMessage = filePathCallback;

            // createIntent builds the chooser from the page's accept types and multiple-selection
            // flag.
            Intent intent = fileChooserParams.createIntent();
            try {
                startActivityForResult(intent, FILECHOOSER_RESULTCODE);
            } catch (ActivityNotFoundException e) {
                // When no app can handle the intent, the callback is dropped, and returning false
                // tells WebView this client will not call it.
                uploadMessage = null;
                return false;
            }
            return true;
        }

        @Override
        public void onProgressChanged(WebView view,
                                      int newProgress) {
            Tracker.onProgressChanged(this, view, newProgress);
            if (progressBar != null) {
                progressBar.setProgress(newProgress);
            }
            // At 100 percent the loadComplete hook runs, which does nothing unless a subclass
            // overrides it.
            if (newProgress >= 100) {
                loadComplete();
            }
        }

        //webview回调网页标题
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (tvTitle != null) {
                // A null or empty title shows as an empty string, but onLoadTitle still receives
                // the raw value.
                tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
            }
            onLoadTitle(title);
        }

        @Override
        public void onShowCustomView(
                View view, WebChromeClient.CustomViewCallback customViewCallback) {
            // Fullscreen requests, typically from HTML5 video, are handed to the fragment, which
            // owns the decor view changes.
            showCustomView(view, customViewCallback);
        }

        @Override
        public void onHideCustomView() {
            hideCustomView();
        }
    }

    /**
     * Called on every title update with the raw title, which may be null or empty.
     */
    protected abstract void onLoadTitle(String title);

    /**
     * Hook called whenever progress reaches 100; empty by default.
     */
    protected void loadComplete() {
    }

    /**
     * customView is non-null exactly while fullscreen content is showing. Both showCustomView and
     * hideCustomView use it as their guard.
     */
    private View customView;
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private WebChromeClient.CustomViewCallback xCustomViewCallback;

    /**
     * Black container placed over the whole window for fullscreen content. onTouchEvent returns
     * true so touches that the content leaves unhandled are consumed here and do not reach the
     * views underneath in the decor.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        // The window's decor view is a FrameLayout, so the holder can be stacked over the whole
        // activity with MATCH_PARENT in both directions.
        FrameLayout decor = (FrameLayout) getActivity().getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(mContext);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        // The callback is kept so hideCustomView can tell WebView that fullscreen has ended.
        customViewCallback = callback;
    }

    private void hideCustomView() {

        // A hide without an earlier show does nothing, which also covers repeated hide calls.
        if (customView == null) {
            return;
        }

        setStatusBarVisibility(true);

        FrameLayout decor = (FrameLayout) getActivity().getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // Notifying the callback lets WebView return the content to the page; the WebView is then
        // made visible again.
        customViewCallback.onCustomViewHidden();
        mWebView.setVisibility(View.VISIBLE);
    }

    private void setStatusBarVisibility(boolean visible) {
        // setFlags changes only the bits in the mask. Passing 0 clears FLAG_FULLSCREEN so the
        // status bar shows, and passing FLAG_FULLSCREEN sets it to hide the status bar.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getActivity().getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @JavascriptInterface
    public void clearCache() {
        // Posts code 0 so the history clear in the handler runs on the handler's thread.
        Message msg = new Message();
        msg.what = clearCache;
        mHandler.sendMessage(msg);
    }

    @Override
    public void onResume() {
        try {
            // Resumes WebView processing that onPause suspended. Any exception from the reflective
            // call is printed and does not stop the resume.
            if (mWebView != null) {
                mWebView.onResume();
                mWebView.getClass().getMethod("onResume").invoke(mWebView, (Object[]) null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The sensor manager and vibrator are fetched on the first resume only, which needs an
        // attached activity.
        if (mSensorManager == null) {
            mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
            vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        }
        // Registering here and unregistering in onPause means no accelerometer events arrive while
        // the fragment is paused.
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);

        super.onResume();
    }

    @Override
    public void onPause() {
        try {
            if (mWebView != null) {
                mWebView.onPause();
                mWebView.getClass().getMethod("onPause").invoke(mWebView, (Object[]) null);
            }

            // This call sits inside the try, so if onResume never ran and mSensorManager is null,
            // the exception is caught instead of stopping super.onPause.
            mSensorManager.unregisterListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        try {
            // Deletes the WebView database files by name from the host activity when the fragment
            // is destroyed.
            getActivity().deleteDatabase("webview.db");
            getActivity().deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
        SpmAgent.detach();
        if (mWebView != null) {
            // Setting the field to null after destroy makes later handler messages and sensor
            // events, which check it for null, skip instead of touching a destroyed view.
            mWebView.destroy();
            mWebView = null;
        }
        if (xCustomViewCallback != null) {
            xCustomViewCallback = null;
        }
        needRefresh = false;
        super.onDestroy();
    }

    /**
     * Shake state. The flag is toggled by the page through openShake and closeShake, and
     * lastUpdate times the debounce in onSensorChanged.
     */
    private boolean isOpenShake = false;
    private SensorManager mSensorManager;

    /**
     * Time in milliseconds of the last fs_shake sent. It starts at 0, so the first qualifying
     * shake always passes the 2000 ms gap check.
     */
    private long lastUpdate = 0;
    private float last_x;
    private float last_y;
    private float last_z;
    private Vibrator vibrator;

    @Override
    public void onSensorChanged(SensorEvent event) {
        int sensorType = event.sensor.getType();
        //values[0]:X轴，values[1]：Y轴，values[2]：Z轴
        float[] values = event.values;
        if (sensorType == Sensor.TYPE_ACCELEROMETER) {
            long currentTime = System.currentTimeMillis();

            // Accelerometer values are in m/s² and include gravity of about 9.8, so a phone lying
            // still does not pass the 14 limit. A reading of (2, 15, 3) passes on the Y axis.
            if ((Math.abs(values[0]) > 14 || Math.abs(values[1]) > 14 || Math.abs(values[2]) > 14)) {

                // Shakes are debounced to one per 2000 ms. With a shake sent at t=10000, a shake
                // at 11500 is ignored and one at 12100 fires. lastUpdate only advances while
                // shaking is enabled.
                if (isOpenShake && (currentTime - lastUpdate) > 2000) {
                    lastUpdate = currentTime;
                    if (mWebView != null) {
                        Tracker.loadUrl(mWebView, "javascript:fs_shake()");
                    }
                }
            }

        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public void launchMiniProgram(String appId, String userName, String path) {
        // A new API object is created on each call from the given app id string. The request goes
        // to the released build of the mini program, identified by userName, at the given path.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 填小程序原始id
        req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     * Empty hooks reached from the handler's postReplay, collection and cancelCollection cases.
     * Subclasses override them to act.
     */
    public void postReplay(String commentId, String replyId, String source, String account) {

    }

    public void collection() {
    }

    public void cancelCollection() {
    }

    public void showShareDialog(String title, String description, String imgUrl, String url, int shareType) {
        // A share type of -1 passes null to ShareDialog.show, and any other value is passed
        // through as a number.
        if (shareType == -1) {
            new ShareDialog(getActivity()).show(title, description, imgUrl, url, null);
        } else {
            new ShareDialog(getActivity()).show(title, description, imgUrl, url, shareType);
        }
    }

    public void setUserInfo() {
        Log.v("getUserinfo", "setUserInfo");
        // The token and user fields are pushed only when BaseWebViewActivity.isOwnPage accepts the
        // current URL, and not before initWebView has run.
        if (mWebView != null && BaseWebViewActivity.isOwnPage(mWebView.getUrl())) {
            // fs_main receives the token and device key first, then fs_setUserInfo receives the
            // name, photo and uid, each as a quoted string argument.
            Tracker.loadUrl(mWebView, "javascript:fs_main('" + App.getToken() + "','"+ CommonUtils.getDeviceKey(mContext) +"')");
            Tracker.loadUrl(mWebView, "javascript:fs_setUserInfo('" + App.getUserName() + "','" + App.getPhoto() + "','" + App.getUid() + "')");
        }
    }

    private void setUId() {
        if (mWebView != null && BaseWebViewActivity.isOwnPage(mWebView.getUrl())) {
            // Same gate as setUserInfo; sends only the token and device key.
            Tracker.loadUrl(mWebView, "javascript:fs_setuid('" + App.getToken() + "','"+ CommonUtils.getDeviceKey(mContext) +"')");
        }
    }

    public void setFontSize() {
        if (mWebView != null) {
            // The stored font preference falls back to 1 when unset and is passed to the page as a
            // bare number.
            int fontSize = (int) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.font, 1);
            Tracker.loadUrl(mWebView, "javascript:fs_setfontsize(" + fontSize + ")");
        }
    }

    public void setLocation() {
        if (mWebView != null) {
            // Sends the cached App.Longitude and App.Latitude without requesting a new fix;
            // freshLocation requests one first.
            Tracker.loadUrl(mWebView, "javascript:fs_setlocation('" + App.Longitude + "','" + App.Latitude + "')");
        }
    }

    public void freshLocation() {
        // requireContext throws if the fragment is detached. On success the page receives
        // App.Longitude and App.Latitude rather than fields of the LocationInfo argument. Failure
        // sends nothing, so the page keeps its old values.
        LocationHelper.getLocation(requireContext(),new LocationHelper.OnLocationListener() {
            @Override
            public void onLocationSuccess(LocationInfo location) {
                if (mWebView != null) {
                    Tracker.loadUrl(mWebView, "javascript:fs_setlocation('" + App.Longitude + "','" + App.Latitude + "')");
                }
            }

            @Override
            public void onLocationFailure() {

            }
        });

    }


    /**
     * Saves the image in imgurl to the external Download folder on a background thread. The result
     * is the saved file path, or a failure message that starts with a fixed prefix, and
     * onPostExecute shows it as a toast.
     */
    private class SaveImage extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... theUrl) {

            String result = "";
            try {
                String DOWNLOAD_DIR = Environment.getExternalStorageDirectory().toString();
                File path1 = new File(DOWNLOAD_DIR + "/Download");

                // mkdirs creates the Download folder and any missing parents; its result is not
                // checked.
                if (!path1.exists()) {
                    path1.mkdirs();
                }

                // Two inputs are handled: a data: URL with base64 content is decoded locally, and
                // anything else is downloaded over HTTP.
                if (!imgurl.startsWith("data:image")) {
                    int i = imgurl.lastIndexOf(".");

                    String haz = imgurl.substring(i);

                    if (haz.contains("?")) {
                        haz = haz.substring(0, haz.indexOf("?"));
                    }
                    if (haz.contains("&")) {
                        haz = haz.substring(0, haz.indexOf("&"));
                    }

                    // The file name is the current time in milliseconds plus the extension, so
                    // saves made in different milliseconds do not overwrite each other.
                    File imageFile = new File(DOWNLOAD_DIR + "/Download/" + new Date().getTime() + haz);

                    URL url = new URL(imgurl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    conn.setConnectTimeout(20000);
                    InputStream inputstream = null;
                    int code = conn.getResponseCode();
                    // Only a 200 response opens the stream. For any other status the stream stays
                    // null, the read below throws, and the outer catch returns the failure text.
                    if (code == 200) {
                        inputstream = conn.getInputStream();
                    }

                    byte[] buffer = new byte[4096];
                    int len = 0;
                    FileOutputStream outstream = new FileOutputStream(imageFile);

                    while ((len = inputstream.read(buffer)) != -1) {
                        outstream.write(buffer, 0, len);
                    }

                    outstream.close();

                    return imageFile.getAbsolutePath();
                } else {
                    File imageFile = new File(DOWNLOAD_DIR + "/Download/" + new Date().getTime() + ".png");
                    try {
                        Bitmap bitmap = null;
                        byte[] imagedate = new byte[0];

                        try {
                            //base64转Bitmap
                            imagedate = Base64.decode(imgurl.split(",")[1], Base64.DEFAULT);
                            bitmap = BitmapFactory.decodeByteArray(imagedate, 0, imagedate.length);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        FileOutputStream out = new FileOutputStream(imageFile);
                        // PNG is lossless, so the quality value 90 does not affect the output. If
                        // decoding failed, bitmap is still null here and the outer catch returns
                        // the failure text.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                        out.flush();
                        out.close();
                        Log.i("TAG", "已经保存");
                        return imageFile.getAbsolutePath();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            } catch (Exception e) {
                result = "保存失败！" + e.getLocalizedMessage();
            }
            return result;
        }

        // onPostExecute displays the results of the AsyncTask.
        @Override
        protected void onPostExecute(String result) {

            LogUtil.logI(result);
            // The returned path is announced to the media scanner so the saved image shows up in
            // gallery apps.
            Uri localUri = Uri.fromFile(new File(result));
            Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", localUri);
            getContext().sendBroadcast(localIntent);

            ToastUtil.getInstance().show(mContext, result);
        }
    }

    /**
     * Image URL or data URL shared by the long-press menu, the shareImg bridge case and both save
     * tasks, each of which reads the latest value.
     */
    private String imgurl;

    /**
     * Saves the image in imgurl to the app's disk cache and then shares it. A type of 1 goes to
     * shareByWechatMomentImg, 0 goes to shareByWechatImg, and any other value saves without
     * sharing. An empty result means nothing is shared.
     */
    private class SaveAndShareImage extends AsyncTask<String, Void, String> {
        int type = 0;

        public SaveAndShareImage(int shareType) {
            this.type = shareType;
        }

        @Override
        protected String doInBackground(String... theUrl) {
            String result = "";
            try {
                if (!imgurl.startsWith("data:image")) {
                    String path = BitmapUtils.getDiskCachePath(mContext);
                    int i = imgurl.lastIndexOf(".");

                    String haz = imgurl.substring(i);

                    if (haz.contains("?")) {
                        haz = haz.substring(0, haz.indexOf("?"));
                    }
                    if (haz.contains("&")) {
                        haz = haz.substring(0, haz.indexOf("&"));
                    }

                    // Unlike SaveImage, the file goes to the path from
                    // BitmapUtils.getDiskCachePath, named with the millisecond time plus the
                    // extension taken from the URL.
                    File imageFile = new File(path, new Date().getTime() + haz);

                    URL url = new URL(imgurl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    conn.setConnectTimeout(20000);
                    InputStream inputstream = null;
                    int code = conn.getResponseCode();
                    // A non-200 status leaves the stream null, and the outer catch then returns an
                    // empty string, so no share happens.
                    if (code == 200) {
                        inputstream = conn.getInputStream();
                    }

                    byte[] buffer = new byte[4096];
                    int len = 0;
                    FileOutputStream outstream = new FileOutputStream(imageFile);

                    while ((len = inputstream.read(buffer)) != -1) {
                        outstream.write(buffer, 0, len);
                    }

                    outstream.close();

                    return imageFile.getAbsolutePath();
                } else {
                    Bitmap bitmap = null;
                    byte[] imagedate = new byte[0];
                    try {
                        //base64转Bitmap
                        imagedate = Base64.decode(imgurl.split(",")[1], Base64.DEFAULT);
                        bitmap = BitmapFactory.decodeByteArray(imagedate, 0, imagedate.length);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // If decoding failed, bitmap is null and the exception from
                        // saveBitmapToCache is printed, leaving the result empty.
                        return BitmapUtils.saveBitmapToCache(mContext, bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } catch (Exception e) {
                // 失败时返回空路径，不进行分享
            }
            return result;
        }

        // onPostExecute displays the results of the AsyncTask.
        @Override
        protected void onPostExecute(String result) {

            LogUtil.logI(result);
            // Sharing needs a non-empty path. The current page URL is passed along as the link, so
            // mWebView must still exist when the task finishes.
            if (!TextUtils.isEmpty(result)) {
                if (type == 1) {
                    ShareDialog.shareByWechatMomentImg((Activity) mContext, "title", "title2", result, mWebView.getUrl(), null);
                } else if (type == 0) {
                    ShareDialog.shareByWechatImg((Activity) mContext, "title", "title2", result, mWebView.getUrl(), null);
                }
            }
        }
    }
}
