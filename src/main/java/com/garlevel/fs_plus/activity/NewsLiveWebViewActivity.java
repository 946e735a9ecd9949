/*
 * Shows a live-broadcast page in a WebView and connects it to native collecting, sharing, copying
 * and analytics. Launch extras supply an id and a fallback URL; getNewsData then fetches the live
 * model, uses its URL when present, appends app and user query parameters and loads the page. The
 * model field is state shared by the favorite icon, share cards, text-selection sharing and
 * tracking, which skip their work or catch the failure while it is null. The page calls back
 * through the jsObj bridge, whose methods queue messages on the inherited mHandler, and the
 * activity answers through injected AppBridge.onFavoriteStatusNotify calls. Visible time is summed
 * across onStart/onStop pairs and reported once the activity finishes.
 */
package com.garlevel.fs_plus.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import cn.sharesdk.framework.Platform;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.ImageHelper;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.common.util.track.BytedanceTracker;
import com.garlevel.fs_plus.dialog.ShareDialog;
import com.garlevel.fs_plus.fragment.CardShareFragment;
import com.garlevel.fs_plus.fragment.TextCardShareFragment;
import com.garlevel.fs_plus.model.LiveModel;
import com.garlevel.fs_plus.model.interfaces.ActionSelectListener;
import com.garlevel.fs_plus.model.interfaces.ShareListener;
import com.garlevel.fs_plus.response.NewsLiveDataResponse;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.MyWebViewClient;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.utils.TimeUtils;
import com.garlevel.fs_plus.view.CustomActionWebView;
import com.garlevel.utilcode.util.DateTimeUtil;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;
import me.samlss.broccoli.PlaceholderParameter;

import org.json.JSONObject;

public class NewsLiveWebViewActivity extends BaseWebViewActivity implements ShareListener {

    private CustomActionWebView mWebView;
    private String newsId;
    private String url;
    /**
     * Live details from the last successful fetch; null until then, and set back to null when a
     * successful response carries no model.
     */
    private LiveModel model;
    private ImageView ivCollected;
    private View mBottomBar;

    private int type;
    private String title;
    /**
     * Set in each onStart; mStayTime adds up the milliseconds between each onStart and the
     * following onStop.
     */
    private long mEnterTimestamp;
    private long mStayTime;
    /**
     * Limits the room-entry event to the first successful fetch, even if getNewsData runs again
     * after a page load.
     */
    private boolean mIsFirstIn = true;
    /**
     * Set when a fetch fails and the fallback URL is loaded, so loadComplete does not start
     * another fetch.
     */
    private boolean mSkipRefetch;

    Broccoli mBroccoli=new Broccoli();

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity context; no "type" extra is added
     * here, so initData reads 0.
     */
    public static void startActivity(Context mContext,String newsId, String url, String title){
        Intent intent =new Intent(mContext, NewsLiveWebViewActivity.class);
        intent.putExtra("newsId",newsId);
        intent.putExtra("url",url);
        intent.putExtra("title",title);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_news_live_webview);
    }

    @Override
    protected void initView() {
        progressBar=findViewById(R.id.progress);
        mWebView = findViewById(R.id.web_view);
        ivCollected = findViewById(R.id.iv_collected);
        mBottomBar = findViewById(R.id.ll_bottom);
        // The bridge is registered under the name jsObj before any page loads, so scripts on the
        // first load can already call it.
        mWebView.addJavascriptInterface(new JavaScriptInterface(this), "jsObj");
        ImageView ivShare =  findViewById(R.id.ivRedPacket);
        if (ivShare != null) {
            // The image address is kept in shared preferences under REWARD_SHARE and falls back to
            // an empty string; nothing happens if the layout has no such view.
            ImageHelper.loadImg(this, ivShare, (String) SharedPreferencesUtils.get(this, SharedPreferencesUtils.SpEnum.REWARD_SHARE, ""));
        }
    }

    @Override
    protected void initData() {
        newsId = getIntent().getStringExtra("newsId");
        url=getIntent().getStringExtra("url");
        title=getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", 0);
        // The client gets the title, the progress bar and this activity before initWebView
        // configures the same view.
        mWebView.setWebViewClient(new MyWebViewClient(title,true, progressBar, null,this));
        initWebView(mWebView,null,progressBar);
        bindBottomBar(mBottomBar);
        List<String> list=new ArrayList<>();
        // These labels form the text-selection menu, and the listener below matches on the same
        // strings, so a label changed here must be changed there too.
        list.add("复制");
        list.add("分享");
        mWebView.setActionList(list);
        mWebView.linkJSInterface();
        mWebView.setActionSelectListener(new ActionSelectListener() {
            @Override
            public void onClick(String item, String selectedText) {
                if("复制".equals(item)){
                    CommonUtils.clipData(mContext,selectedText);
                    toast("复制成功");
                }else if("分享".equals(item) && model != null){
                    TextCardShareFragment textCardShareFragment = new TextCardShareFragment();
                    textCardShareFragment.setInfo(model.getFaceImgPath(), model.getTitle(), selectedText, model.getUrl(), null, null, model.getSource());
                    textCardShareFragment.show(((FragmentActivity) mContext).getSupportFragmentManager(), "");
                }
            }
        });
        // The fetch starts only after the WebView is configured, because onSuccess loads the
        // resulting URL straight into it.
        getNewsData();
    }

    @Override
    protected void initListener() {
        BroadcastManagerUtil.getInstance(mContext).addAction("FOSHANLOGINACTION", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // User info is refreshed only when a token exists, but the page is reloaded in
                // either case.
                if(!TextUtils.isEmpty(App.getToken())){
                    setUserInfo();
                }
                if(mWebView != null){
                    mWebView.reload();
                }
            }
        });
    }

    @Override
    public void onResume() {
        // The status bar style is applied before super.onResume runs.
        StatusBarUtils.setStatusBarStyle(getWindow(),true);
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Restarted on every return to the foreground, so time spent in the background is not
        // counted.
        mEnterTimestamp = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Example: visible 30 s, sent to the background, then visible 12 s gives 42000 ms; the
        // cast below reports 42 s, and integer division turns 42999 ms into 42 as well.
        mStayTime += (System.currentTimeMillis() - mEnterTimestamp);
        // Reported only when the activity is finishing and the model is loaded; any error from
        // parsing the start time is swallowed so closing goes on.
        if (isFinishing() && model != null) {
            try {
                BytedanceTracker.trackRoomCloseClick(model.getTitle(), String.valueOf(model.getId()), TimeUtils.getTimeStr3(DateTimeUtil.convertStrToDate(model.getStartTime(), "yyyy-MM-dd HH:mm")), (int) (mStayTime / 1000), null, model.getSource());
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onDestroy() {
        BroadcastManagerUtil.getInstance(mContext).destroy("FOSHANLOGINACTION");
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onLoadTitle(String title) {
    }

    @Override
    public void collectNews() {
    }

    @Override
    public void shareSuccess(Platform platform) {
        try {
            // Sends the share event to two analytics trackers with the platform name; any
            // exception, including one from a null model, is caught and printed so it does not
            // propagate.
            AliQtTracker.trackShareClick("直播页",  "", newsId + "", model.getTitle() + "", 5, "资讯", "图文", ShareDialog.convertShareTypeName(platform.getName()));
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("content_name", model.getTitle());
            jsonObject.put("content_id", model.getId());
            jsonObject.put("content_classify", "直播稿");
            jsonObject.put("content_key", null);
            jsonObject.put("button_name", (String) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.POC_CN, ""));
            jsonObject.put("publish_time", null);
            jsonObject.put("source", model.getSource());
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
        // The url field holds the launch URL or the model URL taken in onSuccess, without the
        // isApp or user parameters added for loading.
        if (TextUtils.isEmpty(url)) {
            toast("复制失败，链接不存在");
            return;
        }
        CommonUtils.clipData(mContext, url);
        toast("复制成功");
    }

    @Override
    public void fontsize(int progress) {
    }

    @Override
    public void card() {
        // Poster sharing needs the model's image, title, digest and URL, so it is skipped before
        // details load.
        if (model == null) return;
        AliQtTracker.trackShareClick("直播页",  "", newsId + "", model.getTitle() + "", 5, "资讯", "图文", "海报");
        CardShareFragment cardShareFragment = new CardShareFragment();
        cardShareFragment.setInfo(model.getFaceImgPath(), model.getTitle(), model.getDigest(), model.getUrl(), null, null, model.getSource());
        cardShareFragment.show(((FragmentActivity) mContext).getSupportFragmentManager(), "");
    }

    @Override
    public void feedbackNews() {
        // Sends the WebView's current URL, which includes the appended query parameters and any
        // navigation inside the page.
        ComplaintActivity.startActivity(mContext,  " 来自直播：链接="+mWebView.getUrl());
    }

    @Override
    public void refresh() {
        mWebView.reload();
    }

    @Override
    public void hideShareTools(boolean flag) {

    }

    // 收藏
    @Override
    public void collection() {
        if (model == null) return;

        // When not logged in, the page is told the item is not collected (0) and nothing is stored
        // locally or sent.
        if (ClickUtils.isNoLogin(mContext, true)) {
            Tracker.loadUrl(mWebView, "javascript:AppBridge.onFavoriteStatusNotify(0)");
            return;
        } else {
            // The model and icon change before the request is sent and stay changed whatever the
            // response is.
            model.setCollected(true);
            ivCollected.setImageResource(model.isCollected() ? R.drawable.icon_live_collect_t : R.drawable.icon_live_collect);
            // Collecting and cancelling both call the same collection request, which carries no
            // collected flag.
            collected();
            try {
                // The last argument is false here and true in cancelCollection; tracking errors
                // are swallowed.
                AliQtTracker.trackCollectionClick("资讯详情页", "",  model.getId() + "", model.getTitle() + "", 6, false);
            } catch (Exception e) {
            }
        }
    }

    // 取消收藏
    @Override
    public void cancelCollection() {
        if (model == null) return;

        if (ClickUtils.isNoLogin(mContext, true)) {
            Tracker.loadUrl(mWebView, "javascript:AppBridge.onFavoriteStatusNotify(0)");
            return;
        } else {
            model.setCollected(false);
            ivCollected.setImageResource(model.isCollected() ? R.drawable.icon_live_collect_t : R.drawable.icon_live_collect);
            collected();
            try {
                AliQtTracker.trackCollectionClick("资讯详情页", "",  model.getId() + "", model.getTitle() + "", 6, true);
            } catch (Exception e) {
            }
        }
    }

    // 根据ID获取新闻详情
    public void getNewsData(){
        // Requests the live details by liveId with the current token as a GET; both callbacks
        // below run from this single request.
        new HttpRequest<NewsLiveDataResponse>()
                .with(mContext)
                .addParam("liveId",newsId)
                .addParam("token", App.getToken())
                .setApiCode("getLiveUrlById")
                .setListener(new HttpRequest.OnNetworkListener<NewsLiveDataResponse>() {
                    @Override
                    public void onSuccess(NewsLiveDataResponse response) {
                        // Assigned before the null check, so an empty response also clears a model
                        // from an earlier fetch.
                        model = response.model;
                        if (model == null) {
                            return;
                        }
                        if (mWebView == null) {
                            return;
                        }

                        // This local shadows the field, which is why the field is always written
                        // with the qualified name below.
                        String url = null;
                        if (!TextUtils.isEmpty(model.getUrl())) {
                            // A non-empty model URL replaces the launch URL in the field, so later
                            // copyLink calls and fallbacks use it.
                            NewsLiveWebViewActivity.this.url = model.getUrl();
                        }

                        // Example: "a/live" becomes "a/live?isApp=1" and "a/live?id=5" becomes
                        // "a/live?id=5&isApp=1", so the parameters below can always start with
                        // "&".
                        url = NewsLiveWebViewActivity.this.url + (NewsLiveWebViewActivity.this.url.contains("?") ? ("&" + "isApp=1") : ("?" + "isApp=1"));
                        if (App.isLogin()) {
                            // Name and photo are URL-encoded with the one-argument
                            // URLEncoder.encode, which uses the platform default charset.
                            url += "&nick=" + URLEncoder.encode(App.getUserName()) + "&headImg=" + URLEncoder.encode(App.getPhoto());
                        }

                        loadMyUrl(url,false);

                        // 埋点
                        if (mIsFirstIn) {
                            mIsFirstIn = false;
                            try {
                                BytedanceTracker.trackHomeRoomClick(model.getTitle(), String.valueOf(model.getId()), TimeUtils.getTimeStr3(DateTimeUtil.convertStrToDate(model.getStartTime(), "yyyy-MM-dd HH:mm")), TimeUtils.getTimeStr3(), null, model.getSource());
                            } catch (Exception e) {
                            }
                        }

                        // The native icon and the page's favorite button are both synced from the
                        // server flag, with the page notified after the load is requested.
                        ivCollected.setImageResource(model.isCollected() ? R.drawable.icon_live_collect_t : R.drawable.icon_live_collect);
                        Tracker.loadUrl(mWebView, "javascript:AppBridge.onFavoriteStatusNotify(" + (model.isCollected() ? 1 : 0) + ")");
                    }

                    @Override
                    public void onFail(NewsLiveDataResponse response, String message) {
                        HCUtils.loadFail(mContext, response, message);
                        // On failure the error is shown and the launch URL is loaded with the same
                        // parameters; nothing is loaded when no URL is known.
                        if (!TextUtils.isEmpty(NewsLiveWebViewActivity.this.url)) {
                            String url = NewsLiveWebViewActivity.this.url + (NewsLiveWebViewActivity.this.url.contains("?") ? ("&" + "isApp=1") : ("?" + "isApp=1"));
                            if (App.isLogin()) {
                                url += "&nick=" + URLEncoder.encode(App.getUserName()) + "&headImg=" + URLEncoder.encode(App.getPhoto());
                            }
                            // Set before loadMyUrl so the loadComplete that follows this load
                            // already sees it.
                            mSkipRefetch = true;
                            loadMyUrl(url, false);
                        }
                    }
                }).get(new NewsLiveDataResponse());
    }

    //收藏接口
    private void collected() {
        // The loading dialog is dismissed in both callbacks, so it cannot stay open after a
        // response.
        showLoadingDialog();
        new HttpRequest<DefaultResponse>()
                .with(mContext)
                .addParam("relationId", newsId)
                .addParam("type", 2)
                .addParam("token", App.getToken())
                .setApiCode("collection")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        dissmissLoadingDialog();
                    }

                    @Override
                    public void onFail(DefaultResponse response, String message) {
                        dissmissLoadingDialog();
                        HCUtils.loadFail(mContext, response, message);
                    }
                }).post(new DefaultResponse());
    }

    @Override
    public void showShareDialog(String title, String desc, String img, String url, int shareType) {

        // 直播分享统计
        if (!TextUtils.isEmpty(url) && url.contains("live.foshanplus.com") && model != null) {
            String params = AliQtTracker.getShareParams(3, Integer.valueOf(model.getId()));
            url += (url.contains("?") ? ("&" + params) : ("?" + params));
        }

        // -1 opens the full dialog with this activity as ShareListener, so shareSuccess, copyLink
        // and card are called back; any other value shares directly with that type.
        if (-1 == shareType) {
            new ShareDialog(this).show(title, desc, img, url, this, false, true);
        } else {
            new ShareDialog(this).show(title, desc, img, url, shareType);
        }
    }

    /**
     * Methods called from page scripts; bridge calls arrive on a WebView background thread, so
     * each one only posts a message code to mHandler, where the actual handling happens.
     */
    public class JavaScriptInterface {
        Context mContext;

        JavaScriptInterface(Context c){
            mContext=c;
        }

        @JavascriptInterface
        public void liveCollection() {
            Message m = new Message();
            m.what = 21;
            mHandler.sendMessage(m);
        }

        @JavascriptInterface
        public void liveCancelCollection() {
            Message m = new Message();
            m.what = 22;
            mHandler.sendMessage(m);
        }

        @JavascriptInterface
        public void shareWebView(String title, String desc, String icon, String url) {
            Message m = new Message();
            Bundle b = new Bundle();
            b.putString("title", title);
            b.putString("desc", desc);
            b.putString("img", icon);
            b.putString("url", url);
            // -1 is the value showShareDialog treats as a request for the full share dialog.
            b.putInt("shareType", -1);
            m.what = 2;
            m.setData(b);
            mHandler.sendMessage(m);
        }

        @JavascriptInterface
        public void exitClick() {
            Message m = new Message();
            m.what = 23;
            mHandler.sendMessage(m);
        }
    }

    @Override
    protected void loadComplete() {
        super.loadComplete();
        // Fetches details again after a page load only while model is still null and no fetch has
        // failed (a failed fetch loads the page itself, and a page can report 100% more than once).
        // Once set, nothing more is requested from here.
        if (this.model == null && !mSkipRefetch) getNewsData();
    }
    private void initPlaceholders(){
        // Each call builds a new Broccoli that covers the web view with the loading drawable, then
        // shows it.
        mBroccoli=new Broccoli();
        mBroccoli.addPlaceholders(new PlaceholderParameter.Builder()
                        .setView(findViewById(R.id.web_view))
                        .setDrawable(ContextCompat.getDrawable(mContext, R.drawable.loading_news_detail))
                        .build()
        );
        showPlaceholders();
    }

    private void showPlaceholders(){
        mBroccoli.show();
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Landscape swaps the forced-windowed flag for fullscreen, portrait does the reverse, and
        // other orientations leave the window flags as they are.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            default:
                break;
        }
    }
}
