/*
 * Turns content items from pushes, carousel images, ads, feed lists and outside-app links into the
 * screen that shows them. Each entry point reduces its model to a numeric type, an id, a URL and a
 * title, then calls the eight-argument startActivity, which picks the target by type. A few types
 * bypass that dispatch and go to RouteHelper or a broadcast instead. For live items (type 8) the
 * id passed on is the live id, not the news id. The remaining methods each start one screen or
 * launch a mini program.
 */
package com.garlevel.fs_plus.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.garlevel.fs_plus.activity.NewsImgActivity;
import com.garlevel.fs_plus.activity.NewsLiveWebViewActivity;
import com.garlevel.fs_plus.activity.NewsWebViewActivity;
import com.garlevel.fs_plus.activity.SubscribeCategoryActivity;
import com.garlevel.fs_plus.activity.TopicNewsActivity;
import com.garlevel.fs_plus.activity.WebViewActivity;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.common.util.track.PageTrackParams;
import com.garlevel.fs_plus.index.activity.OtherNewsWebViewActivity;
import com.garlevel.fs_plus.model.AdsModel;
import com.garlevel.fs_plus.model.LiveModel;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.model.PushModel;
import com.garlevel.fs_plus.model.RunimgModel;
import com.garlevel.fs_plus.user.util.UserEventTracker;
import com.garlevel.utilcode.util.FormatUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.client.StartAppletRequest;

import java.net.URLDecoder;

public class NewsIntentUtils {

    /**
     * 跳转到文章
     */
    public static void startPushActivity(Context context, PushModel pushModel) {
        if (pushModel == null) {
            return;
        }
        // For a live push (type 8) the live id replaces the article id.
        NewsIntentUtils.startActivity(context, pushModel.getType(),
                pushModel.getType() == 8 ? pushModel.getLiveId() : pushModel.getId(),
                pushModel.getUrl(), pushModel.getTitle(), false);
    }

    public static void startRunimgActivity(Context context, RunimgModel runimgModel) {
        if (runimgModel == null) {
            return;
        }
        // Type 3000 means the image carries a route URL rather than a news item.
        int type = runimgModel.getNewstype();
        if (type == 3000) {
            RouteHelper.redirectToPage(context, runimgModel.getUrl());
        } else {
            // For type 8 with extension data present, the extension's live id and URL are used;
            // otherwise the news id and the image's own URL are used.
            NewsIntentUtils.startActivity(context, runimgModel.getNewstype(), String.valueOf(runimgModel.getNewstype() == 8 && runimgModel.getExts() != null ? runimgModel.getExts().getLiveId() : runimgModel.getNewsid()),
                    runimgModel.getNewstype() == 8 && runimgModel.getExts() != null ? runimgModel.getExts().getUrl() : runimgModel.getUrl(),
                    runimgModel.getTitle(), false);
        }
    }

    public static void startAdsActivity(Context context, AdsModel adsModel) {
        if (adsModel == null) {
            return;
        }
        // An ad without a page link targets a news item: its id, or its link (a link article).
        if (TextUtils.isEmpty(adsModel.getUrl()) && (adsModel.getNewsId() != 0 || !TextUtils.isEmpty(adsModel.getNewsUrl()))) {
            startActivity(context, 0, String.valueOf(adsModel.getNewsId()), adsModel.getNewsUrl(), adsModel.getTitle(), false);
            return;
        }
        // Otherwise the ad's own URL goes to the router, even when it is empty.
        RouteHelper.redirectToPage(context, adsModel.getUrl());
    }

    public static void startActivity(Context context, NewsModel news, boolean isSubscribeItem) {
        // An attached live model takes precedence over the publishing data, and an item with
        // neither opens nothing.
        if (news.getLiveModel() != null) {
            startLiveActivity(context, news.getLiveModel());
            return;
        }
        if (news.getNewsPubExt() == null) {
            return;
        }
        Bundle userTrackParams = null;
        // Recommendation data, if any, travels to the target screen in a track-parameter bundle
        // under the key "aiRce".
        if (news.getAirecResultItem() != null) {
            PageTrackParams params = new PageTrackParams();
            params.putSerializable("aiRce", news.getAirecResultItem());
            userTrackParams = params.toBundle();
        }
        // Items from outside sources get their own screen. The rest go through the type dispatch
        // below along with the item's HTML body and tracking bundle.
        if (news.isNotFoshanPlusNews()) {
            OtherNewsWebViewActivity.startActivity(context, news, userTrackParams);
        } else {
            startActivity(context, news.getNewsPubExt().getType(), String.valueOf(news.getNewsPubExt().getType() == 8 ? news.getNewsPubExt().getLiveId() : news.getId()),
                    news.getNewsPubExt().getUrl(), news.getTitle(), isSubscribeItem, news.getHtmlbody(), userTrackParams);
        }
    }

    /**
     * 启动直播
     *
     */
    public static void startLiveActivity(Context context, LiveModel liveModel) {
        if (liveModel == null) {
            return;
        }
        startNewsLiveActivity(context, String.valueOf(liveModel.getId()), liveModel.getUrl(), liveModel.getTitle());
    }

    /**
     * addComment 是否添加评论数量
     */
    public static void startActivity(Context context, int type, String id, String url, String title, boolean addComment) {
        // Passes no HTML body and no tracking bundle.
        startActivity(context, type, id, url, title, addComment, null, null);
    }

    /**
     * addComment 是否添加评论数量
     * htmlBody 直接加载的html数据
     */
    public static void startActivity(Context context, int type, String id, String url, String title, boolean addComment, String htmlBody, Bundle userTrackParams) {
        // Types 2001 and 2002 switch a tab in the running app by broadcast instead of opening a
        // screen, with the type itself as the payload, for example "2001".
        if (type == 2001 || type == 2002) {
            // 发送跳转tab页的广播
            BroadcastManagerUtil.getInstance(context).sendBroadcast("PAGESELECT", "" + type);
        } else if (type == 100) { //跳转到发现订阅页面
            // The id must parse as an int. Null or non-numeric text opens nothing.
            int categoryId;
            try {
                categoryId = Integer.parseInt(id);
            } catch (NumberFormatException e) {
                return;
            }
            SubscribeCategoryActivity.startActivity(context, categoryId);
        } else {
            if (TextUtils.isEmpty(id) || TextUtils.equals(id, "0")) {
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                type = 7;
            }
            if (type == 1) {//图集
                startImgNewsActivity(context, id, addComment ? 1 : 0);
            } else if (type == 22) {//专题稿
                startTopicNewsActivity(context, id, title);
            } else if (type == 7) {//链接稿
                startWebViewActivity(context, url, title);
            } else if (type == 8) {//直播
                startNewsLiveActivity(context, id, url, title);
            } else if (type < 99) {
                startNewsWebActivity(context, id, url, title, addComment ? 1 : 0, htmlBody, userTrackParams);
            } else {
                startWebViewActivity(context, url, title);
            }
        }
    }

    /**
     * 启动图集稿
     */
    public static void startImgNewsActivity(Context context, String id, int addComment) {
        NewsImgActivity.startActivity(context, id, addComment);
    }

    /**
     * 启动webView
     */
    public static void startWebViewActivity(Context context, String url, String title) {
        WebViewActivity.startActivity(context, url, title);
    }

    /**
     * 启动直播
     */
    public static void startNewsLiveActivity(Context context, String id, String url, String title) {
        NewsLiveWebViewActivity.startActivity(context, id, url, title);
    }

    /**
     * 启动复合稿视频稿
     */
    public static void startNewsWebActivity(Context context, String id, String url, String title, int addComment) {
        NewsWebViewActivity.startActivity(context, id, url, title, addComment);
    }

    /**
     * 启动复合稿视频稿
     */
    public static void startNewsWebActivity(Context context, String id, String url, String title, int addComment, String htmlBody, Bundle userTrackParams) {
        NewsWebViewActivity.startActivity(context, id, url, title, addComment, htmlBody, userTrackParams);
    }

    /**
     * 启动专题稿
     */
    public static void startTopicNewsActivity(Context context, String id, String title) {
        TopicNewsActivity.startActivity(context, id, title);
    }

    /**
     * 微信小程序跳转带参数
     */
    public static void launchMiniProgram(Context context, String appId, String originId, String path) {
        // A new API object is created for each launch, and the request is sent without first
        // checking that WeChat is installed.
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = originId; // 填小程序原始id
        req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        msgApi.sendReq(req);
    }

    /**
     * Opens a mini program of the app's own host (appId, with its page path and query). The host
     * keeps one task and process per mini program and needs no X5 web core, so those options
     * change nothing.
     */
    public static void launchFinAppMiniProgram(Context context, String appId, String path, String query,
                                               boolean singleTask, boolean singleProcess, boolean needX5) {
        // Nothing opens for a null context or an empty appId. Otherwise the host is set up through
        // App.initFinApp before the start request is sent.
        if (context == null || TextUtils.isEmpty(appId)) {
            return;
        }
        App.initFinApp();
        FinAppClient.startApplet(context, new StartAppletRequest(appId, "", "", path, query, null));
    }

    /**
     * 用于第三方app跳转
     */
    public static void launchFromOtherApp(Context context, String params) {
        if (context == null || TextUtils.isEmpty(params)) {
            return;
        }
        // Each value is read by name from params. A non-empty "route" takes over and the news
        // fields are ignored.
        String type = HCUtils.getValueByName(params, "type");
        String newsId = HCUtils.getValueByName(params, "newsId");
        String newsUrl = HCUtils.getValueByName(params, "newsUrl");
        String routerUrl = HCUtils.getValueByName(params, "route");
        String actId = HCUtils.getValueByName(params, "promotionId");//点击链接的跳转活动id
        if (TextUtils.isEmpty(routerUrl)) {
            try {
                // newsUrl arrives URL-encoded. If the UTF-8 decode throws, the platform-default
                // decode is tried instead.
                newsUrl = URLDecoder.decode(newsUrl, "utf-8");
            } catch (Exception e) {
                newsUrl = URLDecoder.decode(newsUrl);
            }
            // The title is left empty, type is converted with 0 as the fallback, and a
            // subscription value of exactly 1 becomes the addComment flag.
            int subscription = FormatUtil.toInt(HCUtils.getValueByName(params, "subscription"), 0);//是否需要订阅，是否添加评论角标 0 1
            startActivity(context, FormatUtil.toInt(type, 0), newsId, newsUrl, "", subscription == 1);
        } else {
            RouteHelper.redirectToPage(context, routerUrl);
        }
        // The promotion id is tracked after either branch.
        UserEventTracker.trackPromotion(actId);//点击链接后跳转稿件的活动跟踪
    }
}
