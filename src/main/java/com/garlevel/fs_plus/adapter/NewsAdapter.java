/*
 * Drives a mixed news feed: getItemViewType turns each NewsModel into a view-type number,
 * onCreateViewHolder builds the holder or delegate for that number, and onBindViewHolder fills it
 * and attaches listeners and exposure callbacks. Page context (pageName, channelName, city, the
 * style flags, mCategoryModel) lives in fields that binding, clicks and tracking all read, so rows
 * bound before a setter runs keep the old values until they are rebound; setShowStyle is the one
 * setter that rebinds by itself. Sharing works in two steps: share or shareLive stores the item in
 * sharemodel or shareLiveModel, and onekeyShareListener reads that field when the dialog reports
 * back. Outside douyinStyle, the scroll listener added in the constructor releases this list's
 * playing video once its row leaves the visible range, and in every style it calls play when
 * scrolling stops. setList and addMore rewrite item times and, for some hosting activities, show
 * styles before the base class stores the items.
 */
package com.garlevel.fs_plus.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baseadapter.CommonAdapter;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.MessageListActivity;
import com.garlevel.fs_plus.activity.MomentPosterActivity;
import com.garlevel.fs_plus.activity.SubscribeCategoryActivity;
import com.garlevel.fs_plus.activity.SubscriptionInfoActivity;
import com.garlevel.fs_plus.activity.TopicMoreNewsActivity;
import com.garlevel.fs_plus.activity.TopicNewsActivity;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.ImageHelper;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.common.util.track.PageTrackParams;
import com.garlevel.fs_plus.common.util.track.TrackParamUtil;
import com.garlevel.fs_plus.common.widget.CollapsedTextView;
import com.garlevel.fs_plus.common.widget.ScrollViewHolder;
import com.garlevel.fs_plus.common.widget.WidgetHelper;
import com.garlevel.fs_plus.dialog.ShareDialog;
import com.garlevel.fs_plus.fragment.CardShareFragment;
import com.garlevel.fs_plus.index.adapter.IndexAdScroll2Delegate;
import com.garlevel.fs_plus.index.adapter.IndexAdTagDelegate;
import com.garlevel.fs_plus.index.adapter.IndexScrollVideoHorizontalDelegate;
import com.garlevel.fs_plus.index.adapter.IndexScrollVideoVerticalDelegate;
import com.garlevel.fs_plus.index.adapter.RecommendBarDelegate;
import com.garlevel.fs_plus.index.data.util.OnNewsVideoCompleteListener;
import com.garlevel.fs_plus.index.util.IndexEventTracker;
import com.garlevel.fs_plus.index.util.NewsHelper;
import com.garlevel.fs_plus.index.widget.AutoHorizontalScrollRecyclerView;
import com.garlevel.fs_plus.model.AdsModel;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.model.LiveModel;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.model.NewsPubExtModel;
import com.garlevel.fs_plus.model.RunimgModel;
import com.garlevel.fs_plus.model.SubscriptionItemModel;
import com.garlevel.fs_plus.model.config.BasicDataModel;
import com.garlevel.fs_plus.model.interfaces.ShareListener;
import com.garlevel.fs_plus.moment.util.TimelinePostListHelper;
import com.garlevel.fs_plus.system.util.MusicManager;
import com.garlevel.fs_plus.utils.AssistUtils;
import com.garlevel.fs_plus.utils.BehaviorUtil;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.NewsIntentUtils;
import com.garlevel.fs_plus.utils.PocUtil;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.utils.TextViewLinesUtil;
import com.garlevel.fs_plus.utils.TimeUtils;
import com.garlevel.fs_plus.utils.tracker.TrackerUtils;
import com.garlevel.fs_plus.view.DouyinVideo;
import com.garlevel.fs_plus.view.SampleCoverVideo;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;
import com.garlevel.fs_plus.widget.CategoryMiddleAdsView;
import com.garlevel.fs_plus.widget.CommunityView;
import com.garlevel.fs_plus.widget.HotReview2View;
import com.garlevel.fs_plus.widget.HotReviewView;
import com.garlevel.fs_plus.widget.IndexArea4View;
import com.garlevel.fs_plus.widget.IndexAreaView;
import com.garlevel.fs_plus.widget.IndexAuthorAdsView;
import com.garlevel.fs_plus.widget.IndexContinueLessonsNewsView;
import com.garlevel.fs_plus.widget.IndexFlashView;
import com.garlevel.fs_plus.widget.IndexHotWordView;
import com.garlevel.fs_plus.widget.IndexLessonsProgressView;
import com.garlevel.fs_plus.widget.IndexPopAuthorView;
import com.garlevel.fs_plus.widget.IndexSchoolView;
import com.garlevel.fs_plus.widget.IndexStreetView;
import com.garlevel.fs_plus.widget.IndexTopNewsView;
import com.garlevel.fs_plus.widget.IndexTopicNewsView;
import com.garlevel.fs_plus.widget.IndexTopicView;
import com.garlevel.fs_plus.widget.LiveAnnounceView;
import com.garlevel.fs_plus.widget.MomentEntranceView;
import com.garlevel.fs_plus.widget.MyIndicatorView;
import com.garlevel.fs_plus.widget.NewsGatherScrollView1;
import com.garlevel.fs_plus.widget.NewsVoteView;
import com.garlevel.fs_plus.widget.SubscriptionChannelRecmmendView;
import com.garlevel.fs_plus.widget.SubscriptionChannelTopView;
import com.garlevel.fs_plus.widget.SubscriptionMyChannelTopView;
import com.garlevel.fs_plus.widget.ZoneNewsView;
import com.garlevel.tracker.exposure.ExposureUtil;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.nxg.recyclerview.widget.LooperLinearLayoutManager;
import com.shuyu.gsyvideoplayer.GSYVideoListManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.stx.xhb.androidx.transformers.DepthPageTransformer;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.OnPageItemClickListener;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * Binds NewsModel rows and owns the click listeners for ads, subscriptions, likes and shares; most
 * listeners take their model from the clicked view's tag.
 *
 * Binds every news feed row type by checking the holder's class. One adapter serves ordinary news,
 * video, live, banner, ad and subscription rows, and each branch sets every view it owns because
 * holders are recycled.
 *
 * Adapter for news rows. It is also the item click listener: a click is acted on only when the
 * view's tag is a NewsModel. It then stores page and channel in preferences, sends tracking events
 * and opens the detail page.
 *
 * The holders are inner, non-static classes, so each keeps a reference to this adapter and can
 * read its state, such as mContext.
 *
 * Each nested holder wraps one custom widget. All but BannerViewHolder expect the item view to be
 * that widget itself, not a layout that contains it.
 */
public class NewsAdapter extends BaseRecyclerViewAdapter<NewsModel> implements View.OnClickListener {

    private boolean isLesson = false;


    /**
     * Set through setOnNewsMoreListener and attached to the ibMore button of the plain, big-image,
     * three-image and video rows on every bind; while it is null those buttons are given a null
     * listener, so tapping them does nothing here.
     */
    private View.OnClickListener mOnNewsMoreListener;
    /**
     * Handles taps on the flash-ad and category-top-ad rows, whose item view tag is replaced
     * during binding by an AdsModel instead of the row's NewsModel, so the adapter's own onClick
     * would ignore them.
     */
    private View.OnClickListener adClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Tracker.onClick(view);
            // Page and channel go to preferences before the tag checks, so even a tap on a view
            // without an AdsModel tag overwrites the stored values.
            SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.POC_PN.getFileName(), SharedPreferencesUtils.SpEnum.POC_PN.getObjectName(), pageName);
            SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.POC_CN.getFileName(), SharedPreferencesUtils.SpEnum.POC_CN.getObjectName(), channelName);
            if (view.getTag() == null) return;
            if (!(view.getTag() instanceof AdsModel)) return;
            AdsModel adsModel = (AdsModel) view.getTag();
            // The ad page opens before any tracking, so an exception while building the tracking
            // data cannot stop the navigation.
            NewsIntentUtils.startAdsActivity(mContext, adsModel);
            // All tracking calls share one try block: an exception from any of them skips the
            // remaining calls and is only printed, never passed on to the click handling.
            try {
                AliQtTracker.trackAdClick(pageName, channelName, city, "", "资讯", adsModel.getId() + "", adsModel.getTitle() + "", "1");
                TrackerUtils.adsByHomeClick(String.valueOf(adsModel.getId()), adsModel.getTitle(), adsModel.getUrl());
                JSONObject adSpace = new JSONObject();
                adSpace.put("module_type", "滚动横条");
                adSpace.put("ad_place", "频道新闻列表");
                adSpace.put("ad_id", adsModel.getId() + "");
                adSpace.put("ad_name", adsModel.getTitle());
                AppLog.onEventV3("ad_space_click", adSpace);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Delete button of ad rows (source "广告"). Its tag is the row's NewsModel, set during binding,
     * and List.remove matches by equals, so the first equal item in the list is the one removed.
     */
    private View.OnClickListener adDelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Tracker.onClick(view);
            if (view.getTag() == null) return;
            if (!(view.getTag() instanceof NewsModel)) return;
            NewsModel adsModel = (NewsModel) view.getTag();
            mList.remove(adsModel);
            // A full rebind is needed because every later row moves up one position, and the
            // rank_num and position values captured at bind time must be refreshed.
            notifyDataSetChanged();
        }
    };
    /**
     * Delegate for view type 976. The first callback opens the tapped item's detail page; the
     * second records a recommendation exposure for the item tagged on the given view. Both return
     * without action when the tag is not a NewsModel.
     */
    private final IndexScrollVideoHorizontalDelegate indexScrollVideoHorizontalDelegate = new IndexScrollVideoHorizontalDelegate(v -> {
        Tracker.onClick(v);
        if (!(v.getTag() instanceof NewsModel)) return;
        NewsModel newsModel = (NewsModel) v.getTag();
        NewsHelper.goNewsDetailPage(mContext, newsModel);
    }, view -> {
        Tracker.onClick(view);
        if (!(view.getTag() instanceof NewsModel)) return;
        NewsModel newsModel = (NewsModel) view.getTag();
        IndexEventTracker.trackRecommendNewsExpose(newsModel);
    });
    /**
     * Same two callbacks as the horizontal delegate, for view type 977: a tap opens the detail
     * page and the second callback records a recommendation exposure for the tagged NewsModel.
     */
    private final IndexScrollVideoVerticalDelegate indexScrollVideoVerticalDelegate = new IndexScrollVideoVerticalDelegate(v -> {
        Tracker.onClick(v);
        if (!(v.getTag() instanceof NewsModel)) return;
        NewsModel newsModel = (NewsModel) v.getTag();
        NewsHelper.goNewsDetailPage(mContext, newsModel);
    }, view -> {
        Tracker.onClick(view);
        if (!(view.getTag() instanceof NewsModel)) return;
        NewsModel newsModel = (NewsModel) view.getTag();
        IndexEventTracker.trackRecommendNewsExpose(newsModel);
    });
    // Show styles: 0 subscription group, 1 timeline category, 2 timeline tag, 3 poster
    private final RecommendBarDelegate mRecommendBarDelegate = new RecommendBarDelegate((view, data) -> {
        // The item tap routes by the entry's show style to the matching page, passing the entry's
        // id and, for the timeline pages, its content type; a style outside 0 to 3 does nothing.
        switch (data.getShowStyle()) {
            case 0:
                SubscribeCategoryActivity.startActivity(mContext, data.getId());
                break;
            case 1:
                TimelinePostListHelper.openCategoryDetail(mContext, data.getId(), data.getContentType());
                break;
            case 2:
                TimelinePostListHelper.openTagDetail(mContext, data.getId(), data.getInnerUrl(), data.getContentType());
                break;
            case 3:
                MomentPosterActivity.startActivity(mContext, data.getId());
                break;
            default:
                break;
        }
        // The delegate takes Kotlin function types, so each callback ends by returning
        // Unit.INSTANCE.
        return Unit.INSTANCE;
    }, (view, data) -> {
        // The subscribe button uses the same style numbers to choose the request; each of those
        // methods also starts the follow animation on the tapped view once the login check passes.
        switch (data.getShowStyle()) {
            case 0:
                subscribeFoshanhao(view, data);
                break;
            case 1:
                subscribeTimelineCategory(view, data);
                break;
            case 2:
                subscribeTimelineTag(view, data);
                break;
            case 3:
                subscribePoster(view, data);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }, (view, data) -> {
        // The third callback follows the entry's inner URL through RouteHelper, whatever its show
        // style.
        RouteHelper.redirectToPage(mContext, data.getInnerUrl());
        return Unit.INSTANCE;
    });

    /**
     * Set by setCategory and passed to the exposure and detail-click trackers and to the area and
     * topic-news widgets; it stays null until setCategory is called.
     */
    private CategoryModel mCategoryModel;
    /**
     * These start empty rather than null, because they are stored in preferences and sent with
     * tracking events.
     *
     * These default to empty strings so tags and trackers never receive null.
     *
     * Empty by default, so needHideCategoryInfo returns false until the page name is set to "订阅号".
     */
    String pageName = "";
    /**
     * Set together with pageName by setPageInfo; most click listeners store it in the POC_CN
     * preference, and it is handed to child widgets and trackers.
     */
    String channelName = "";
    /**
     * setPageCityInfo maps a null city to the empty string, so this field stays non-null.
     */
    String city = "";
    /**
     * Derived in setPageInfo: on the "视频页" page it is channelName followed by "频道列表", on every
     * other page it is empty; sent as the module field of info click and exposure tracking.
     */
    private String moduleName = "";
    /**
     * The live item last passed to shareLive. share clears it and shareLive clears sharemodel, so
     * after either call at most one of the two is non-null, which is how card() tells a news share
     * from a live share.
     */
    private LiveModel shareLiveModel;

    /**
     * Public and also settable through setCommentListener; attached to the black-video row's
     * review button and passed to its video view. While null those views get no comment handler.
     */
    public View.OnClickListener commentListener;
    /**
     * Handed to the black-video row's video view on each bind; set through setSendDamuListener.
     */
    public View.OnClickListener sendDamuListener;
    /**
     * Handed to the black-video row's video view on each bind; set through setSubscribeListener.
     */
    public View.OnClickListener subscribeListener;
    /**
     * Subscribe button of the search subscription row (type 801). The tag is cast to
     * SubscriptionItemModel without a check, so it may only be attached to views tagged with one,
     * as binding does for ivAdd.
     */
    public View.OnClickListener addSubscriptionListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Tracker.onClick(view);
            SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.POC_PN.getFileName(), SharedPreferencesUtils.SpEnum.POC_PN.getObjectName(), pageName);
            SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.POC_CN.getFileName(), SharedPreferencesUtils.SpEnum.POC_CN.getObjectName(), channelName);
            SubscriptionItemModel m = (SubscriptionItemModel) view.getTag();
            // subscription() changes the local subscribed flag only after the request succeeds,
            // then rebinds so the button text and colour follow.
            subscription(m);
        }
    };
    /**
     * Opens the subscription's info page from the row body; like the subscribe button it requires
     * a SubscriptionItemModel tag.
     */
    public View.OnClickListener subscriptionListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Tracker.onClick(view);
            SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.POC_PN.getFileName(), SharedPreferencesUtils.SpEnum.POC_PN.getObjectName(), pageName);
            SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.POC_CN.getFileName(), SharedPreferencesUtils.SpEnum.POC_CN.getObjectName(), channelName);
            SubscriptionItemModel m = (SubscriptionItemModel) view.getTag();
            SubscriptionInfoActivity.startActivity(mContext, m);
        }
    };
    /**
     * Shares the tagged NewsModel through ShareDialog.shareByWechat; it is also handed to the
     * black video view. The tag must be a NewsModel with a pub ext, as the share image and URL are
     * read from it.
     */
    public View.OnClickListener wechatListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Tracker.onClick(view);
            SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.POC_PN.getFileName(), SharedPreferencesUtils.SpEnum.POC_PN.getObjectName(), pageName);
            SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.POC_CN.getFileName(), SharedPreferencesUtils.SpEnum.POC_CN.getObjectName(), channelName);
            NewsModel m = (NewsModel) view.getTag();
            // Share type 1 is used for news items here and in share(); the live listeners pass 3.
            String sharedParam = AliQtTracker.getShareParams(1, m.getId());
            // The tracking parameters are appended with "&" when the URL already has a query and
            // with "?" otherwise; for example ".../a.html?id=7" becomes ".../a.html?id=7&"
            // followed by the parameters.
            ShareDialog.shareByWechat((Activity)mContext, m.getTitle(), m.getDigest(), m.getNewsPubExt().getSharelogo(), m.getNewsPubExt().getUrl() + (m.getNewsPubExt().getUrl().contains("?") ? "&" : "?") + sharedParam, onekeyShareListener);
            // tryGetPageParams runs before the share event so the event carries page parameters
            // found from this view.
            tryGetPageParams(view);
            IndexEventTracker.trackNewsShare(mPageTrackParams, m, ShareDialog.TYPE_WECHAT);
        }
    };

    /**
     * News item of the share dialog currently open; written by share() and read by the
     * onekeyShareListener callbacks after the dialog reports a result.
     */
    private NewsModel sharemodel;
    /**
     * Live counterpart of wechatListener: the tag is a LiveModel, share type 3 is used, and the
     * share image is a fixed address rather than one taken from the model.
     */
    public View.OnClickListener wechatLiveListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Tracker.onClick(view);
            SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.POC_PN.getFileName(), SharedPreferencesUtils.SpEnum.POC_PN.getObjectName(), pageName);
            SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.POC_CN.getFileName(), SharedPreferencesUtils.SpEnum.POC_CN.getObjectName(), channelName);
            LiveModel m = (LiveModel) view.getTag();
            String sharedParam = AliQtTracker.getShareParams(3, m.getId());
            ShareDialog.shareByWechat((Activity)mContext, m.getTitle(), m.getDigest(), "https://content.cityapp.example/applogo.png", m.getUrl() + (m.getUrl().contains("?") ? "&" : "?") + sharedParam, onekeyShareListener);
        }
    };
    /**
     * Opens the full share dialog for the tagged NewsModel; tryGetPageParams runs first so the
     * dialog's channel callback can report page parameters.
     */
    public View.OnClickListener shareListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Tracker.onClick(view);
            SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.POC_PN.getFileName(), SharedPreferencesUtils.SpEnum.POC_PN.getObjectName(), pageName);
            SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.POC_CN.getFileName(), SharedPreferencesUtils.SpEnum.POC_CN.getObjectName(), channelName);
            tryGetPageParams(view);
            share((NewsModel) view.getTag());
        }
    };
    /**
     * Opens the live share dialog for the tagged LiveModel after storing page and channel.
     */
    public View.OnClickListener shareLiveListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Tracker.onClick(view);
            SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.POC_PN.getFileName(), SharedPreferencesUtils.SpEnum.POC_PN.getObjectName(), pageName);
            SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.POC_CN.getFileName(), SharedPreferencesUtils.SpEnum.POC_CN.getObjectName(), channelName);
            shareLive((LiveModel) view.getTag());
        }
    };
    /**
     * Chooses what like() updates on screen from the type of the tapped view: a TextView gets only
     * its count text, a LinearLayout (the black-video like group) supplies its tv_v_like text and
     * iv_v_like icon, and any other view supplies nothing.
     */
    public View.OnClickListener likeListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Tracker.onClick(view);
            SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.POC_PN.getFileName(), SharedPreferencesUtils.SpEnum.POC_PN.getObjectName(), pageName);
            SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.POC_CN.getFileName(), SharedPreferencesUtils.SpEnum.POC_CN.getObjectName(), channelName);
            tryGetPageParams(view);
            if (view instanceof TextView) {
                like((NewsModel) view.getTag(), (TextView) view, null);
            } else if (view instanceof LinearLayout) {
                like((NewsModel) view.getTag(), (TextView) view.findViewById(R.id.tv_v_like), (ImageView) view.findViewById(R.id.iv_v_like));
            } else {
                // With no views given, like() still sends the request but its success handler
                // returns at once, leaving the item's supported flag and count unchanged.
                like((NewsModel) view.getTag(), null, null);
            }
        }
    };
    /**
     * Opens the more-news list for the tagged item's topic, using its topic title and id.
     */
    public View.OnClickListener topicMoreListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Tracker.onClick(view);
            SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.POC_PN.getFileName(), SharedPreferencesUtils.SpEnum.POC_PN.getObjectName(), pageName);
            SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.POC_CN.getFileName(), SharedPreferencesUtils.SpEnum.POC_CN.getObjectName(), channelName);
            NewsModel m = (NewsModel) view.getTag();
            TopicMoreNewsActivity.startActivity(mContext, m.getTopicTitle(), m.getTopicId(), -1);
        }
    };
    /**
     * Result callback given to every share dialog opened from this adapter. shareSuccess and card
     * read sharemodel and shareLiveModel, so they report on whatever item share or shareLive
     * stored last.
     */
    public ShareListener onekeyShareListener = new ShareListener() {
        @Override
        public void shareSuccess(Platform platform) {
            // Any exception, a null sharemodel included, is caught and printed, so the callback
            // then sends nothing. The author value is "author,editor" when either is non-empty
            // (author "A" with a null editor gives "A,null"), otherwise the face title, otherwise
            // "".
            try {
                //首页资讯
                String author = (TextUtils.isEmpty(sharemodel.getAuthor()) && TextUtils.isEmpty(sharemodel.getEditor())) ? (sharemodel.getFace() != null && !TextUtils.isEmpty(sharemodel.getFace().getTitle())) ? sharemodel.getFace().getTitle() : "" : (sharemodel.getAuthor() + "," + sharemodel.getEditor());
                AliQtTracker.trackShareClick("首页", author, sharemodel.getId() + "", sharemodel.getShorttitle() + "", 5, "资讯", "图文", ShareDialog.convertShareTypeName(platform.getName()), sharemodel.getAirecResultItem());
                JSONObject object = new JSONObject();
                object.put("content_name", sharemodel.getShorttitle());
                object.put("content_id", sharemodel.getId());
                object.put("content_classify", PocUtil.getClassify(sharemodel, false));
                object.put("content_key", PocUtil.getKeyWords(sharemodel.getNewsPubExt() != null ? sharemodel.getNewsPubExt().getKeywords() : ""));
                // button_name is read back from the POC_CN preference, which the click listeners
                // set to channelName before a dialog is opened.
                object.put("button_name", (String) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.POC_CN, ""));
                object.put("publish_time", sharemodel.getPublishtime());
                object.put("source", sharemodel.getSource());
                object.put("journalist_name", sharemodel.getAuthor());
                object.put("editor_name", sharemodel.getEditor());
                object.put("forward_type", platform.getName());
                AppLog.onEventV3("content_transmit_type", object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void shareFail() {

        }

        @Override
        public void collectNews() {

        }

        @Override
        public void feedbackNews() {

        }

        @Override
        public void refresh() {

        }

        @Override
        public void copyLink() {

        }

        @Override
        public void fontsize(int num) {

        }

        // Builds a poster share card for whichever item was stored last; with neither stored there
        // is nothing to draw, so it returns without showing the fragment.
        @Override
        public void card() {
            if (sharemodel == null && shareLiveModel == null) {
                return;
            }
            CardShareFragment cardShareFragment = new CardShareFragment();
            // The news branch uses the pub ext face image and URL plus author, editor and source,
            // and reports the chosen share channel; the live branch passes no author or editor and
            // sets no channel callback.
            if (sharemodel != null) {
                //资讯详情页
                AliQtTracker.trackShareClick("资讯详情页", sharemodel.getAuthor() + "," + sharemodel.getEditor(),sharemodel.getId() + "", sharemodel.getTitle() + "", 5, "资讯", "图文", "海报",sharemodel.getAirecResultItem());
                cardShareFragment.setInfo(sharemodel.getNewsPubExt().getFaceimgpath(), sharemodel.getTitle(), sharemodel.getDigest(),
                        sharemodel.getNewsPubExt().getUrl(), sharemodel.getAuthor(), sharemodel.getEditor(), sharemodel.getSource());
                cardShareFragment.setOnShareChooseListener(platformType -> {
                    IndexEventTracker.trackNewsShare(mPageTrackParams, sharemodel, platformType);
                });
            } else {
                AliQtTracker.trackShareClick("资讯详情页",  "" ,shareLiveModel.getId() + "", shareLiveModel.getTitle() + "", 5, "资讯", "图文", "海报");
                cardShareFragment.setInfo(shareLiveModel.getFaceImgPath(), shareLiveModel.getTitle(), shareLiveModel.getDigest(),
                        shareLiveModel.getUrl(), null, null, shareLiveModel.getSource());
            }
            // The card is shown through the support fragment manager, so mContext has to be a
            // FragmentActivity for this cast to succeed.
            cardShareFragment.show(((FragmentActivity) mContext).getSupportFragmentManager(), "");
        }
    };
    /**
     * imgWidth and imgHeight size the thumbnail of the plain row and feed textWidth; all sizes in
     * this block are computed once in the constructor from the screen width.
     */
    private int imgWidth;
    private int imgHeight;

    private int videoHeight;//固定视频高度
    private int threeImgHeight;//三图新闻地高度
    /**
     * Width left for the title beside the thumbnail; the plain row measures its title's line count
     * against it.
     */
    private int textWidth;
    private int videoFullScreenHeight;//全屏高度
    /**
     * Full width minus 32 dp of side margins.
     */
    private int singleLineTextWidth;
    /**
     * Width and 0.625-height of the big-image row's image.
     */
    private int imgBigWidth;
    private int imgBigHeight;
    /**
     * Size of one of the two live tiles placed side by side.
     */
    private int liveSmallWidth;
    private int liveSmallHeight;
    private int waterfallWidth;
    /**
     * Set for TopicNewsActivity, while leftText is set for MessageListActivity and
     * SubscriptionInfoActivity. Either flag makes setList and addMore force item show styles to 1.
     */
    private boolean leftImg;
    /**
     * Used as a flag: 1 turns type-22 items into view type 802 and keeps the top info of a single
     * live row. Binding a video row writes 0 here, which changes both effects for rows handled
     * afterwards.
     */
    private int isFullScreenWidth;
    /**
     * Passed to PocUtil.getClassify in click tracking; true for SubscriptionInfoActivity or when
     * set through its setter.
     */
    private boolean contentFormSubscription;
    private boolean leftText;
    /**
     * Switches several row types to light text on dark backgrounds; douyinStyle has the same
     * effect on most of them.
     */
    private boolean darkStyle;
    private boolean douyinStyle;//是否是抖音风格
    /**
     * Banner mode read during binding: 0 gives the square-ish banner, values above 0 show the page
     * indicator, and -1 shows it only in the first row.
     */
    private int showStyle;

    /**
     * Looked up lazily from the view hierarchy by tryGetPageParams and then reused for later
     * events until it reports an unknown page.
     */
    private PageTrackParams mPageTrackParams;

    /**
     * Only black-video rows bound while this is set get a completion callback installed.
     */
    private OnNewsVideoCompleteListener mVideoCompleteListener;

    /**
     * Kept for play(), which inspects this list's attached child views; assigned at the end of the
     * constructor.
     */
    private XRecyclerView recyclerView;

    /**
     * Precomputes the pixel sizes used by binding, picks the layout flags from the hosting
     * activity, and installs the scroll listener that ties video playback and side-scrolling rows
     * to list scrolling.
     */
    public NewsAdapter(Activity mContext, XRecyclerView recyclerView) {
        super(mContext, recyclerView);
        // Video height is 16:9 of the width inside 16 dp side margins: on a 1080 px screen where
        // 32 dp is 96 px, (1080 - 96) * 0.5625 = 553 px.
        videoHeight = (int) ((CommonUtils.getScreenSize(mContext)[0] - CommonUtils.dip2px(this.mContext, 32)) * 0.5625F);
        // Full-width 16:9 height, used by the big topic row: 1080 px wide gives 607 px.
        videoFullScreenHeight = (int) (CommonUtils.getScreenSize(mContext)[0] * 0.5625F);
        // Three images share the width minus 42 dp, each 0.625 of its width tall: with 42 dp = 126
        // px on 1080 px, 954 / 3 * 0.625 = 198 px.
        threeImgHeight = (int) ((CommonUtils.getScreenSize(mContext)[0] - CommonUtils.dip2px(this.mContext, 42)) / 3.0F * 0.625F);
        // Example with 1080 px and 32 dp = 96 px: 984 * 0.35 = 344 px wide, and the next line
        // gives 344 * 0.625 = 215 px tall.
        imgWidth = (int) ((CommonUtils.getScreenSize(mContext)[0] - CommonUtils.dip2px(this.mContext, 32)) * 0.35F);//占比屏幕的35%
        imgHeight = (int) (imgWidth * 0.625F);
        singleLineTextWidth = CommonUtils.getScreenSize(mContext)[0] - CommonUtils.dip2px(this.mContext, 32);
        // Title width beside the thumbnail: 1080 - 144 - 344 = 592 px on the same example screen.
        textWidth = CommonUtils.getScreenSize(mContext)[0] - CommonUtils.dip2px(this.mContext, 48) - imgWidth;
        imgBigWidth = CommonUtils.getScreenSize(mContext)[0] - CommonUtils.dip2px(this.mContext, 32);
        imgBigHeight = (int) (imgBigWidth * 0.625F);
        // Two live tiles share the width minus 48 dp: (1080 - 144) / 2 = 468 px wide and 263 px
        // tall at 16:9.
        liveSmallWidth = (CommonUtils.getScreenSize(mContext)[0] - CommonUtils.dip2px(this.mContext, 48)) / 2;
        liveSmallHeight = (int) (liveSmallWidth * 0.5625F);
        waterfallWidth = CommonUtils.getScreenSize(mContext)[0] - 3 * mContext.getResources().getDimensionPixelSize(R.dimen.D8);

        // Message and subscription-info pages use leftText, topic pages use leftImg;
        // contentFormSubscription is set only for the subscription-info page.
        if (mContext instanceof MessageListActivity || mContext instanceof SubscriptionInfoActivity) {
            if (mContext instanceof SubscriptionInfoActivity) {
                contentFormSubscription = true;
            }
            leftText = true;
        } else if (mContext instanceof TopicNewsActivity) {
            leftImg = true;
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The visible range comes from xRecyclerView and counts header rows, which is why
                // the play position is shifted by getHeadersCount before it is compared.
                int last = xRecyclerView.getLastVisibleItem();
                int first = xRecyclerView.getFirstVisibleItem();
                int playPosition = GSYVideoManager.instance().getPlayPosition();
                if (playPosition >= 0) {
                    int position = GSYVideoManager.instance().getPlayPosition();// 于滚动时 添加Header会导致播放位置不一致 因此需要注意这里的判断
                    // Only a video whose play tag equals this list's hash code, the tag set on
                    // video rows during binding, is considered, so videos from other lists are
                    // left alone.
                    if (GSYVideoManager.instance().getPlayTag().equals(String.valueOf(xRecyclerView.hashCode()))) {
                        // Example with one header and a playing video at data position 3: it sits
                        // at list index 4, so a visible range of 6 to 10 counts as off screen and
                        // the video is released.
                        if ((position + xRecyclerView.getHeadersCount()) < first || (position + xRecyclerView.getHeadersCount()) > last) {
                            if (!douyinStyle) {
                                GSYVideoManager.releaseAllVideos();
                                // notifyDataSetChanged rebinds every row, so visible video views
                                // are set up again after the release.
                                notifyDataSetChanged();
                            }
                        }
                    }
                }
                 // When scrolling stops, play() starts the row that it targets for the current
                 // style.
                 switch (newState) {
                     case RecyclerView.SCROLL_STATE_IDLE:
                         play();//滑动停止后自动播放
                         break;
                 }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    View v = recyclerView.getChildAt(i);
                    if (v != null && recyclerView.getChildViewHolder(v) != null) {
                        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(v);
                        if (viewHolder instanceof TopicViewNewsHolder) {
                            ((TopicViewNewsHolder) viewHolder).indexTopicNewsView.refreshPos(dy);
                        } else if (viewHolder instanceof ScrollViewHolder) {
                            ((ScrollViewHolder) viewHolder).doScroll(dx, dy);
                        }
                    }
                }
            }
        });
        this.recyclerView = recyclerView;
    }

    public void setContentFormSubscription(boolean contentFormSubscription) {
        this.contentFormSubscription = contentFormSubscription;
    }

    /**
     * Calls playAudio on one fixed child of the list. getChildAt counts attached views from the
     * top of the screen, not adapter positions, so this is whichever row currently sits second
     * (default style) or first (douyinStyle).
     */
    public void play() {
        //滑到播放中的View。
        if (!douyinStyle) {
            View v = recyclerView.getChildAt(1);
            if (v != null && recyclerView.getChildViewHolder(v) != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(v);
                // In the default style only a plain video row starts; every other video is
                // released first and background music is paused.
                if (viewHolder instanceof NewsVideoViewHolder) {
                    NewsVideoViewHolder videoHolder = (NewsVideoViewHolder) viewHolder;
                    GSYVideoManager.releaseAllVideos();
                    videoHolder.videoView.playAudio();
                    MusicManager.pauseMusic();
                }
            }
        } else {
            View v = recyclerView.getChildAt(0);
            if (v != null && recyclerView.getChildViewHolder(v) != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(v);
                // In douyinStyle either video holder kind starts; only the black-video branch
                // releases other list videos beforehand, and music is not paused.
                if (viewHolder instanceof NewsVideoViewHolder) {
                    NewsVideoViewHolder videoHolder = (NewsVideoViewHolder) viewHolder;
                    videoHolder.videoView.playAudio();
                } else if (viewHolder instanceof NewsBlackVideoViewHolder) {
                    GSYVideoListManager.releaseAllVideos();
                    NewsBlackVideoViewHolder videoHolder = (NewsBlackVideoViewHolder) viewHolder;
                    videoHolder.videoView.playAudio();
                }
            }
        }
    }

    /**
     * Maps an item to the number that onCreateViewHolder switches on, in priority order: a
     * new-fragment type above 100 wins, then a vote, then the pub-ext rules; items without a pub
     * ext become 1 and null items defer to the base class.
     */
    @Override
    public int getItemViewType(int position) {
        if (null != getItem(position)) {
            if (getItem(position).getNewFragmentType() > 100) {
                return getItem(position).getNewFragmentType();
            } else if (getItem(position).getNewsvote() != null && !douyinStyle) {
                return 960;
            } else if (getItem(position).getNewsPubExt() != null) {

                // Type-22 items become 802 only while isFullScreenWidth is 1. In douyinStyle, show
                // style 5 or any item with at least one list video becomes 916, the black video
                // row.
                if (getItem(position).getNewsPubExt().getType() == 22 && isFullScreenWidth == 1) {
                    return 2 * 401;
                } else if (getItem(position).getNewsPubExt().getShowstyle() == 5 && douyinStyle) {
                    //图片+视频
                    return 2 * 458;
                } else if (getItem(position).getListvideo() != null && getItem(position).getListvideo().size() > 0 && douyinStyle) {
                    //图片+视频
                    return 2 * 458;
                }
                // Otherwise the raw show style is the type; numbers with no case in
                // onCreateViewHolder, such as 8, fall back to the plain row, whose binding hides
                // the thumbnail for style 8.
                return getItem(position).getNewsPubExt().getShowstyle();
            } else {
                //处理没有type的新闻
                return 1;
            }
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * Builds the holder for a view type: widget rows create their widget in code and use it as the
     * item view, other rows inflate a layout through getView. Any number without a case gets the
     * plain text row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 1:
                return new NewsViewHolder(getView(viewGroup, R.layout.layout_new_item));
            case 2:
                //大图
                return new NewsBigImgViewHolder(getView(viewGroup, R.layout.layout_new_big_img_item));
            case 3:
                //三图
                return new NewsThreeImgViewHolder(getView(viewGroup, R.layout.layout_new_3_item));
            case 5:
                //视频
                return new NewsVideoViewHolder(getView(viewGroup, R.layout.layout_new_video_item));
            case 916:
                return new NewsBlackVideoViewHolder(getView(viewGroup, R.layout.layout_black_video_item));
            case 911:
                return new NewsFlashAdHolder(getView(viewGroup, R.layout.layout_news_flash_ad));
            case 918:
                return new NewsBnnerTopAdHolder(getView(viewGroup, R.layout.layout_news_banner_ad));
            case 915:
                return new LiveReviewHolder(getView(viewGroup, R.layout.layout_live_review_label));
            case 909:
                return new VisitorHolder(getView(viewGroup, R.layout.layout_visitor_label));
            case 908:
                return new RecommendLessonsHolder(getView(viewGroup, R.layout.layout_recommendlessons_label));
            case 101:
            case 111:
                //首页焦点图
                return new BannerViewHolder(getView(viewGroup, R.layout.layout_banner));
            case 107:
                // The ConvenientBanner is created in code without layout params, so the binding
                // branch sets its width and height itself.
                return new LiveRecommendHolder(new ConvenientBanner<NewsModel>(viewGroup.getContext()));
            case 108:
                return new LiveAnnounceHolder(new LiveAnnounceView(viewGroup.getContext()));
            case 109:
                //圈子标签
                return new TopicNewsLabel(getView(viewGroup, R.layout.layout_topic_news_label_item));
            case 803:
                //查看更多
                return new TopicMoreHolder(getView(viewGroup, R.layout.view_topicnews_more));
            case 102:
                //要闻头条
                return new FlashViewHolder(new IndexFlashView(viewGroup.getContext()));
            case 917:
                //要闻头条
                return new TopFlashViewHolder(new IndexTopNewsView(viewGroup.getContext()));
            case 106:
                return new NewsLiveViewHolder(getView(viewGroup, R.layout.layout_new_live_item));
            case 919:
                return new NewsLivesViewHolder(getView(viewGroup, R.layout.layout_new_live_items));
            case 105:
                return new TopicViewHolder(new IndexTopicView(viewGroup.getContext()));
            case 900:
                return new TopicViewNewsHolder(new IndexTopicNewsView(viewGroup.getContext()));
            case 802:
                return new NewsViewBigTopicHolder(getView(viewGroup, R.layout.layout_new_big_topic_item));
            case 901:
                //订阅游览-频道头部
                return new SubscriptionChannelTopViewHolder(new SubscriptionChannelTopView(viewGroup.getContext()));
            case 902:
                //订阅游览-频道推荐
                return new SubscriptionChannelRecmmendViewHolder(new SubscriptionChannelRecmmendView(viewGroup.getContext()));
            case 903:
                //订阅游览-我关注的频道
                return new SubscriptionMyChannelTopViewHolder(new SubscriptionMyChannelTopView(viewGroup.getContext()));
            case 904:
                //订阅游览-大V推荐
                return new IndexPopAuthorViewHolder(new IndexPopAuthorView(viewGroup.getContext()));
            case 905:
                //订阅游览-优秀作者
                return new IndexAuthorAdsViewHolder(new IndexAuthorAdsView(viewGroup.getContext()));
            case 906:
                //企业/街道
                return new StreetViewHolder(new IndexStreetView(viewGroup.getContext()));
            case 907:
                //继续观看
                return new ContinueLessonsHolder(new IndexContinueLessonsNewsView(viewGroup.getContext()));
            case 910:
                //课程进度
                return new LessonProgressHolder(new IndexLessonsProgressView(viewGroup.getContext()));
            case 103:
                return new AreaViewHolder(getView(viewGroup, R.layout.item_index_area_view));
            case 913:
                return new SchoolViewHolder(new IndexSchoolView(viewGroup.getContext()));
            // Types 913 and 914 use the same widget; the holder class decides in onBindViewHolder
            // whether schools or channels are bound.
            case 914:
                return new ChannelViewHolder(new IndexSchoolView(viewGroup.getContext()));
            case 912:
                return new Area4ViewHolder(getView(viewGroup, R.layout.item_index_area4_view));
            case 921:
                return new ZoneHotNewsViewHolder(new ZoneNewsView(viewGroup.getContext()));
            case 922:
                return new HotReview2ViewHolder(new HotReview2View(viewGroup.getContext()));
            case 924:
                return new IndexHotWordViewHolder(new IndexHotWordView(viewGroup.getContext()));
            case 923:
                return new MomentEntranceViewHolder(new MomentEntranceView(viewGroup.getContext()));
            // Type 104 reuses the holder of type 902 and is bound the same way.
            case 104:
                return new SubscriptionChannelRecmmendViewHolder(new SubscriptionChannelRecmmendView(viewGroup.getContext()));
            case 970:
                return new CommunityViewHolder(new CommunityView(viewGroup.getContext()));
            case 960:
                return new NewsVoteViewHolder(new NewsVoteView(viewGroup.getContext()));
            // Five ad slot types use CategoryMiddleAdsView, each with its own holder class so
            // onBindViewHolder can give it its own ad list.
            case 930:
                return new CategoryMiddleAdsViewHolder(new CategoryMiddleAdsView(viewGroup.getContext()));
            case 963:
                return new SecondTopAdsViewHolder(new CategoryMiddleAdsView(viewGroup.getContext()));
            case 961:
                return new GatherNewsViewHolder(new NewsGatherScrollView1(viewGroup.getContext()));
            case 935:
                return new SecondBottomAdsViewHolder(new CategoryMiddleAdsView(viewGroup.getContext()));
            case 966:
                return new SecondTopTopicAdsViewHolder(new CategoryMiddleAdsView(viewGroup.getContext()));
            case 967:
                return new BelowCommunityAdsViewHolder(new CategoryMiddleAdsView(viewGroup.getContext()));
            case 962:
                return new AdTagsViewHolder(new AutoHorizontalScrollRecyclerView(viewGroup.getContext()));
            case 975:
                return new AdScroll2ViewHolder(new RecyclerView(viewGroup.getContext()));
            case 801:
                return new SearchSubscriptionViewHolder(getView(viewGroup, R.layout.layout_top_subscribe_item));
            case 976:
                // Delegate rows: the delegate names the layout and builds its own holder class,
                // which onBindViewHolder recognises by type.
                return indexScrollVideoHorizontalDelegate.createViewHolder(getView(viewGroup, indexScrollVideoHorizontalDelegate.getItemViewLayoutId()));
            case 977:
                return indexScrollVideoVerticalDelegate.createViewHolder(getView(viewGroup, indexScrollVideoVerticalDelegate.getItemViewLayoutId()));
            case 971:
                return mRecommendBarDelegate.createViewHolder(getView(viewGroup, mRecommendBarDelegate.getItemViewLayoutId()));
            default:
                return new NewsViewHolder(getView(viewGroup, R.layout.layout_new_item));
        }
    }

    /**
     * Search result row for one subscription item; its views are bound by ButterKnife.
     *
     * Description：搜索右方订阅列表
     */
    class SearchSubscriptionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_description)
        TextView tvDescription;
        /**
         * A TextView showing "订阅" or "已订阅"; it is tagged with the SubscriptionItemModel for
         * addSubscriptionListener.
         */
        @BindView(R.id.iv_add)
        TextView ivAdd;
        @BindView(R.id.ll_subscription_infos)
        View llSubscriptionInfos;
        @BindView(R.id.tv_type_name)
        TextView tvTypeName;
        /**
         * Binding shows exactly one of line1 and line2, chosen by the item's getShowStlye().
         */
        @BindView(R.id.line1)
        View line1;
        @BindView(R.id.line2)
        View line2;

        public SearchSubscriptionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Besides binding, the scroll listener reaches this holder and passes each vertical step to
     * refreshPos.
     */
    class TopicViewNewsHolder extends RecyclerView.ViewHolder {

        IndexTopicNewsView indexTopicNewsView;

        public TopicViewNewsHolder(View itemView) {
            super(itemView);
            indexTopicNewsView = (IndexTopicNewsView) itemView;
        }
    }

    /**
     * Type 961 row; binding passes the whole NewsModel to the gather widget.
     */
    class GatherNewsViewHolder extends RecyclerView.ViewHolder {

        NewsGatherScrollView1 view;

        public GatherNewsViewHolder(View itemView) {
            super(itemView);
            view = (NewsGatherScrollView1) itemView;
        }


    }

    /**
     * Type 910 row; binding passes the item's lesson progress to the widget.
     */
    class LessonProgressHolder extends RecyclerView.ViewHolder {
        IndexLessonsProgressView indexLessonsProgressView;
        public LessonProgressHolder(View itemView) {
            super(itemView);
            indexLessonsProgressView=(IndexLessonsProgressView)itemView;
        }
    }

    /**
     * Type 802 row with a full-width 16:9 image and the short title.
     */
    class NewsViewBigTopicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public NewsViewBigTopicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Type 907 row; binding passes the item's continue-lessons data to the widget.
     */
    class ContinueLessonsHolder extends RecyclerView.ViewHolder {
        IndexContinueLessonsNewsView indexContinueLessonsNewsView;

        public ContinueLessonsHolder(View itemView) {
            super(itemView);
            indexContinueLessonsNewsView = (IndexContinueLessonsNewsView) itemView;
        }
    }

    /**
     * Type 908 label row. It declares no bound views, so nothing is filled in beyond the common
     * tags set at the top of onBindViewHolder.
     */
    class RecommendLessonsHolder extends RecyclerView.ViewHolder {

        public RecommendLessonsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Type 909 label row; like RecommendLessonsHolder it has no bound views to fill.
     */
    class VisitorHolder extends RecyclerView.ViewHolder {

        public VisitorHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Type 803 row; the whole item view is the button, and binding wires it to topicMoreListener.
     */
    class TopicMoreHolder extends RecyclerView.ViewHolder {

        public TopicMoreHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Type 911 row; binding sizes ivImg to the screen width and 78/375 of it in height and shows
     * the first flash ad.
     */
    class NewsFlashAdHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;

        public NewsFlashAdHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Type 918 row; binding sizes ivImg to the screen width and 143/375 of it in height and shows
     * the first category top ad.
     */
    class NewsBnnerTopAdHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;

        public NewsBnnerTopAdHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The horizontal list side-scrolls as the page scrolls, through doScroll.
     *
     * Horizontal ad strip whose scrolling is driven from the outside through doScroll.
     */
    class AdScroll2ViewHolder extends ScrollViewHolder {
        RecyclerView view;

        public AdScroll2ViewHolder(View itemView) {
            super(itemView);
            view = (RecyclerView) itemView;
            // D8 padding with clipToPadding off lets items scroll under the side padding while the
            // first and last items still start inset.
            int dp8px=mContext.getResources().getDimensionPixelSize(R.dimen.D8);
            view.setPadding(dp8px, 0, dp8px, 0);
            view.setClipToPadding(false);
            view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        }

        @Override
        public void doScroll(int position, int scrolled) {
            view.scrollBy(scrolled / 2, 0);
        }
    }

    /**
     * Type 962 row; the looping layout manager is set once here, so each bind only swaps the
     * adapter.
     */
    class AdTagsViewHolder extends RecyclerView.ViewHolder {
        AutoHorizontalScrollRecyclerView view;

        public AdTagsViewHolder(View view) {
            super(view);
            this.view = (AutoHorizontalScrollRecyclerView) view;
            this.view.setLayoutManager(new LooperLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        }
    }

    /**
     * Binding depends on the holder's class, so two view types that share a holder class are bound
     * the same way. The common tags are written before any branch so click, exposure and share
     * code can read model, position and page context from the item view.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        final NewsModel model = getItem(position);
        // A null item leaves the recycled view as it was, old tags included.
        if (model == null) {
            return;
        }
        // The plain tag holds the model for onClick and several listeners; the keyed tags hold the
        // adapter position, page, channel and city for code that reads them from the view.
        holder.itemView.setTag(model);
        holder.itemView.setTag(R.id.rank_num, position);
        holder.itemView.setTag(R.id.pageName, pageName);
        holder.itemView.setTag(R.id.channelName, channelName);
        holder.itemView.setTag(R.id.cityName, city);
        if (holder instanceof NewsViewHolder) {
            NewsViewHolder viewHolder = (NewsViewHolder) holder;
            // The thumbnail shows only with a face image and a show style other than 8; both views
            // are set each time because the holder may have shown an image for an earlier item.
            if (model.getNewsPubExt() != null && !TextUtils.isEmpty(model.getNewsPubExt().getFaceimgpath())
                    && model.getNewsPubExt().getShowstyle() != 8) {
                viewHolder.flImg.setVisibility(View.VISIBLE);
                viewHolder.ivImg.setVisibility(View.VISIBLE);
                viewHolder.ivImg.setTag(R.id.image_radius, 4);
                loadImg(viewHolder.ivImg, model.getNewsPubExt().getFaceimgpath());
            } else {
                viewHolder.flImg.setVisibility(View.GONE);
                viewHolder.ivImg.setVisibility(View.GONE);
            }
            ((RelativeLayout.LayoutParams) viewHolder.flImg.getLayoutParams()).width = imgWidth;
            ((RelativeLayout.LayoutParams) viewHolder.flImg.getLayoutParams()).height = imgHeight;

            setText(viewHolder.tvTitle, model.getShorttitle());
            //设置广告标签
            String source = model.getSource();
            // Only a source exactly equal to "广告" shows the ad tag and the delete button wired to
            // adDelClickListener; otherwise both are hidden.
            if ("广告".equals(source)) {
                viewHolder.adTag.setVisibility(View.VISIBLE);
                viewHolder.adDel.setVisibility(View.VISIBLE);
                setText(viewHolder.adTag, source);
                viewHolder.adDel.setTag(model);
                viewHolder.adDel.setOnClickListener(adDelClickListener);
            } else {
                viewHolder.adTag.setVisibility(View.GONE);
                viewHolder.adDel.setVisibility(View.GONE);
            }

            // Only the first label is shown; a null or empty list, or an empty first label, hides
            // the label view.
            String label = null;
            if (model.getLabels() != null && !model.getLabels().isEmpty()) {
                label = model.getLabels().get(0);
            }
            viewHolder.tvLabel.setText(label);
            viewHolder.tvLabel.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);

            // The more button is visible only for items whose recommendation source type is
            // "AIREC", yet it is tagged and wired on every bind.
            boolean isAirecItem = model.getAirecResultItem() != null
                    && "AIREC".equals(model.getAirecResultItem().getSourceType());
            viewHolder.ibMore.setVisibility(isAirecItem ? View.VISIBLE : View.GONE);
            viewHolder.ibMore.setTag(model);
            viewHolder.ibMore.setOnClickListener(mOnNewsMoreListener);

            // On the "订阅号" page the channel name and head icon are hidden for every item;
            // elsewhere each hides when its own value is empty.
            boolean hideCategoryInfo = needHideCategoryInfo();
            String channel = null;
            if (model.getCategory() != null) {
                channel = model.getCategory().getName();
            }
            viewHolder.tvChannel.setVisibility(hideCategoryInfo || TextUtils.isEmpty(channel) ? View.GONE : View.VISIBLE);
            viewHolder.tvChannel.setText(channel);

            String imgPath = null;
            if (model.getCategory() != null && model.getCategory().getCategoryExt() != null) {
                imgPath = model.getCategory().getCategoryExt().getImgpath();
            }
            viewHolder.civCategoryHead.setVisibility(hideCategoryInfo || TextUtils.isEmpty(imgPath) ? View.GONE : View.VISIBLE);
            // The head image load runs even while the view is hidden.
            ImageHelper.loadImg(viewHolder.civCategoryHead.getContext(), viewHolder.civCategoryHead, imgPath, R.drawable.img_default_round, R.drawable.img_default_round);

            // The count text is cleared before showHotLogic may fill it, so a recycled row never
            // keeps the previous item's count.
            viewHolder.tvClick.setText("");
            viewHolder.tvClick.setTextColor(0xff999999);
            viewHolder.tvClick.setVisibility(View.VISIBLE);
            viewHolder.tvTime.setVisibility(View.VISIBLE);
            showTimeLogic(model, viewHolder.tvTime);
            // The heat count shows only when App.readCountSetting is 1 and the count is positive;
            // this condition also guarantees showHotLogic a non-null pub ext.
            if (App.readCountSetting == 1 && model.getNewsPubExt() != null && model.getNewsPubExt().getHeatCount() > 0) {
                showHotLogic(model, viewHolder.tvClick, viewHolder.imgHot);
            } else {
                viewHolder.tvClick.setVisibility(View.GONE);
                viewHolder.imgHot.setVisibility(View.GONE);
            }

            // For type-22 items the tag icon replaces the count. For all others tvClick is made
            // visible again; if the heat logic hid it, its text is still the empty string set
            // above, so it shows nothing and the sub-info check below ignores it.
            if (model.getNewsPubExt() != null && model.getNewsPubExt().getType() == 22) {
                viewHolder.tvTag.setVisibility(View.VISIBLE);
                viewHolder.tvClick.setVisibility(View.GONE);
            } else {
                viewHolder.tvTag.setVisibility(View.GONE);
                viewHolder.tvClick.setVisibility(View.VISIBLE);
            }
            AssistUtils.showTotalTime(model, viewHolder.llTotalTime, viewHolder.tvTotalTime);

            // Text sizes in sp follow three bands of App.fontScale: up to 1.0, up to 1.3, and
            // above; fontScale 1.15, for example, gives a 19 sp title and 12 sp meta text.
            if (App.fontScale <= 1.0f) {
                viewHolder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
                viewHolder.tvChannel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
                viewHolder.tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
                viewHolder.adTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
                viewHolder.tvClick.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
                viewHolder.tvTotalTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
            } else if (App.fontScale <= 1.3f) {
                viewHolder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19.0f);
                viewHolder.tvChannel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                viewHolder.tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                viewHolder.adTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                viewHolder.tvClick.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                viewHolder.tvTotalTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
            } else {
                viewHolder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21.0f);
                viewHolder.tvChannel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                viewHolder.tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                viewHolder.adTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                viewHolder.tvClick.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                viewHolder.tvTotalTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
            }

            // Apart from tvClick, text colours are only written in dark or douyinStyle mode;
            // otherwise they keep the values from the inflated layout.
            if (douyinStyle || darkStyle) {
                viewHolder.tvTitle.setTextColor(0xffeeeeee);
                viewHolder.tvChannel.setTextColor(0xff999999);
                viewHolder.tvTime.setTextColor(0xff999999);
                viewHolder.tvClick.setTextColor(0xff999999);
                viewHolder.itemLine.setBackgroundColor(0xff333333);
            }
            // place the info row according to how many lines the title takes
            if (model.getNewsPubExt() != null && model.getNewsPubExt().getShowstyle() != 8) {
                // The info row's margins depend on the title's line count measured against
                // textWidth, so the title text and size set above must come before this block.
                if (App.fontScale <= 1.0f) {
                    int textLine = TextViewLinesUtil.getTextViewLines(viewHolder.tvTitle, textWidth);
                    if (textLine == 1) {
                        RelativeLayout.LayoutParams subInfoParams = (RelativeLayout.LayoutParams) viewHolder.clSubInfo.getLayoutParams();
                        subInfoParams.setMargins(CommonUtils.dip2px(mContext, 16), CommonUtils.dip2px(mContext, 36), CommonUtils.dip2px(mContext, 32) + imgWidth, CommonUtils.dip2px(mContext, 0));
                        viewHolder.clSubInfo.setLayoutParams(subInfoParams);
                    } else if (textLine == 2) {
                        RelativeLayout.LayoutParams subInfoParams = (RelativeLayout.LayoutParams) viewHolder.clSubInfo.getLayoutParams();
                        subInfoParams.setMargins(CommonUtils.dip2px(mContext, 16), CommonUtils.dip2px(mContext, 10), CommonUtils.dip2px(mContext, 32) + imgWidth, CommonUtils.dip2px(mContext, 0));
                        viewHolder.clSubInfo.setLayoutParams(subInfoParams);
                    } else {
                        RelativeLayout.LayoutParams subInfoParams = (RelativeLayout.LayoutParams) viewHolder.clSubInfo.getLayoutParams();
                        // For three or more lines the top margin is 2 dp when the title is taller
                        // than the thumbnail and 10 dp otherwise.
                        if (TextViewLinesUtil.getTextViewheight(viewHolder.tvTitle, textWidth) > imgHeight) {
                            subInfoParams.setMargins(CommonUtils.dip2px(mContext, 16), CommonUtils.dip2px(mContext, 2), CommonUtils.dip2px(mContext, 16), CommonUtils.dip2px(mContext, 12));
                        } else {
                            subInfoParams.setMargins(CommonUtils.dip2px(mContext, 16), CommonUtils.dip2px(mContext, 10), CommonUtils.dip2px(mContext, 16), CommonUtils.dip2px(mContext, 12));
                        }
                        viewHolder.clSubInfo.setLayoutParams(subInfoParams);
                    }
                } else if (App.fontScale <= 1.3f) {
                    // The middle font band uses 32 dp and 5 dp top margins for one and two lines;
                    // the largest band uses 30 dp, and already for two lines it takes the
                    // full-width layout with a 20 dp top margin.
                    int textLines = TextViewLinesUtil.getTextViewLines(viewHolder.tvTitle, textWidth);
                    if (textLines == 1) {
                        RelativeLayout.LayoutParams subInfoParams = (RelativeLayout.LayoutParams) viewHolder.clSubInfo.getLayoutParams();
                        subInfoParams.setMargins(CommonUtils.dip2px(mContext, 16), CommonUtils.dip2px(mContext, 32), CommonUtils.dip2px(mContext, 32) + imgWidth, CommonUtils.dip2px(mContext, 0));
                        viewHolder.clSubInfo.setLayoutParams(subInfoParams);
                    } else if (textLines == 2) {
                        RelativeLayout.LayoutParams subInfoParams = (RelativeLayout.LayoutParams) viewHolder.clSubInfo.getLayoutParams();
                        subInfoParams.setMargins(CommonUtils.dip2px(mContext, 16), CommonUtils.dip2px(mContext, 5), CommonUtils.dip2px(mContext, 32) + imgWidth, CommonUtils.dip2px(mContext, 0));
                        viewHolder.clSubInfo.setLayoutParams(subInfoParams);
                    } else {
                        RelativeLayout.LayoutParams subInfoParams = (RelativeLayout.LayoutParams) viewHolder.clSubInfo.getLayoutParams();
                        subInfoParams.setMargins(CommonUtils.dip2px(mContext, 16), CommonUtils.dip2px(mContext, 2), CommonUtils.dip2px(mContext, 16), CommonUtils.dip2px(mContext, 12));
                        viewHolder.clSubInfo.setLayoutParams(subInfoParams);
                    }
                } else {
                    int textLines = TextViewLinesUtil.getTextViewLines(viewHolder.tvTitle, textWidth);
                    if (textLines == 1) {
                        RelativeLayout.LayoutParams subInfoParams = (RelativeLayout.LayoutParams) viewHolder.clSubInfo.getLayoutParams();
                        subInfoParams.setMargins(CommonUtils.dip2px(mContext, 16), CommonUtils.dip2px(mContext, 30), CommonUtils.dip2px(mContext, 32) + imgWidth, CommonUtils.dip2px(mContext, 0));
                        viewHolder.clSubInfo.setLayoutParams(subInfoParams);
                    } else if (textLines == 2) {
                        RelativeLayout.LayoutParams subInfoParams = (RelativeLayout.LayoutParams) viewHolder.clSubInfo.getLayoutParams();
                        subInfoParams.setMargins(CommonUtils.dip2px(mContext, 16), CommonUtils.dip2px(mContext, 20), CommonUtils.dip2px(mContext, 16), CommonUtils.dip2px(mContext, 12));
                        viewHolder.clSubInfo.setLayoutParams(subInfoParams);
                    } else {
                        RelativeLayout.LayoutParams subInfoParams = (RelativeLayout.LayoutParams) viewHolder.clSubInfo.getLayoutParams();
                        subInfoParams.setMargins(CommonUtils.dip2px(mContext, 16), CommonUtils.dip2px(mContext, 4), CommonUtils.dip2px(mContext, 16), CommonUtils.dip2px(mContext, 12));
                        viewHolder.clSubInfo.setLayoutParams(subInfoParams);
                    }
                }
            } else {
                // Rows without a pub ext or with style 8 have no thumbnail, so the info row takes
                // the full width below the title.
                RelativeLayout.LayoutParams subInfoParams = (RelativeLayout.LayoutParams) viewHolder.clSubInfo.getLayoutParams();
                subInfoParams.setMargins(CommonUtils.dip2px(mContext, 16), CommonUtils.dip2px(mContext, 4), CommonUtils.dip2px(mContext, 16), CommonUtils.dip2px(mContext, 12));
                viewHolder.clSubInfo.setLayoutParams(subInfoParams);
            }

            // The info row is hidden when none of its parts would show: a text part counts only
            // when it is visible and its trimmed text is not empty; the tag, hot icon and delete
            // button count whenever visible.
            if ((!TextUtils.isEmpty(viewHolder.adTag.getText().toString().trim()) && viewHolder.adTag.getVisibility() != View.GONE)
                    || (viewHolder.tvTag.getVisibility() != View.GONE)
                    || (!TextUtils.isEmpty(viewHolder.tvChannel.getText().toString().trim()) && viewHolder.tvChannel.getVisibility() != View.GONE)
                    || (!TextUtils.isEmpty(viewHolder.tvTime.getText().toString().trim()) && viewHolder.tvTime.getVisibility() != View.GONE)
                    || (viewHolder.imgHot.getVisibility() != View.GONE)
                    || (!TextUtils.isEmpty(viewHolder.tvClick.getText().toString().trim()) && viewHolder.tvClick.getVisibility() != View.GONE)
                    || (viewHolder.adDel.getVisibility() != View.GONE)) {
                viewHolder.clSubInfo.setVisibility(View.VISIBLE);
            } else {
                viewHolder.clSubInfo.setVisibility(View.GONE);
            }


            holder.itemView.setTag(R.id.rank_num, position);
            // Taps on the item view go to this adapter's onClick, which reads the model from the
            // plain tag.
            holder.itemView.setOnClickListener(this);

            // Each bind installs a new exposure callback that captures this bind's model and
            // position; the page parameters are looked up inside the callback rather than at bind
            // time.
            ExposureUtil.setExposureListener(holder.itemView, 0F, 0, new ExposureUtil.ExposureCallbackParams() {
                @Override
                public void inExposure(long exposureTime) {
                    tryGetPageParams(holder.itemView);
                    IndexEventTracker.trackNewsItemExpose(mPageTrackParams, model, mCategoryModel, position);
                }
            });

        } else if (holder instanceof NewsViewBigTopicHolder) {
            NewsViewBigTopicHolder viewHolder = (NewsViewBigTopicHolder) holder;
            loadImg(viewHolder.ivImg, model.getNewsPubExt().getFaceimgpath());

            setText(viewHolder.tvTitle, model.getShorttitle());

            // Type 802 image spans the screen width at 16:9, so a 1080 px screen gives a 607 px
            // tall image.
            viewHolder.ivImg.getLayoutParams().height = videoFullScreenHeight;
            holder.itemView.setOnClickListener(this);
        } else if (holder instanceof TopicMoreHolder) {
            TopicMoreHolder viewHolder = (TopicMoreHolder) holder;
            holder.itemView.setTag(model);
            // The whole row opens the topic list through topicMoreListener rather than onClick.
            holder.itemView.setOnClickListener(topicMoreListener);
        } else if (holder instanceof ContinueLessonsHolder) {
            ContinueLessonsHolder viewHolder = (ContinueLessonsHolder) holder;
            // Types 907 and 910 hand their model part straight to the widget, which does its own
            // layout.
            viewHolder.indexContinueLessonsNewsView.setTopicModel(model.getContinueLessons());
        } else if (holder instanceof LessonProgressHolder) {
            LessonProgressHolder viewHolder = (LessonProgressHolder) holder;
            viewHolder.indexLessonsProgressView.setTopicModel(model.getLessonProgress());
        } else if (holder instanceof RecommendLessonsHolder) {
            RecommendLessonsHolder viewHolder = (RecommendLessonsHolder) holder;

        } else if (holder instanceof VisitorHolder) {
            VisitorHolder viewHolder = (VisitorHolder) holder;
        } else if (holder instanceof NewsFlashAdHolder) {
            // Only the first ad of getNewsFlashAds() is shown and tracked, so the list must hold
            // at least one entry for this row.
            NewsFlashAdHolder viewHolder = (NewsFlashAdHolder) holder;
            // The image is as wide as the screen and 78/375 of that in height; a 1080 px screen
            // gives 224 px.
            int[] size = CommonUtils.getScreenSize(mContext);
            ((LinearLayout.LayoutParams) viewHolder.ivImg.getLayoutParams()).width = size[0];
            ((LinearLayout.LayoutParams) viewHolder.ivImg.getLayoutParams()).height = (int) (78f * size[0] / 375f);
            loadImg(viewHolder.ivImg, model.getNewsFlashAds().get(0).getImgpath());
            // The item view tag is replaced by the AdsModel because adClickListener expects one;
            // the NewsModel tag set above is overwritten.
            viewHolder.itemView.setTag(model.getNewsFlashAds().get(0));
            viewHolder.itemView.setOnClickListener(adClickListener);
            // Exposure is sent from binding, not through ExposureUtil, so each rebind of this row
            // reports it again.
            try {
                AliQtTracker.trackAdExpose(pageName, channelName, city, "资讯", "", model.getNewsFlashAds().get(0).getId() + "", model.getNewsFlashAds().get(0).getTitle() + "", position + "");

                TrackerUtils.adsByHomeShow(String.valueOf(model.getNewsFlashAds().get(0).getId()), model.getNewsFlashAds().get(0).getTitle(), model.getNewsFlashAds().get(0).getUrl());
                JSONObject params = new JSONObject();
                params.put("module_type", "滚动横条");
                params.put("ad_place", "资讯中部广告位");
                params.put("ad_id", model.getNewsFlashAds().get(0).getId()+"");
                params.put("ad_name", model.getNewsFlashAds().get(0).getTitle());
                AppLog.onEventV3("ad_space_exposure", params);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (holder instanceof NewsBnnerTopAdHolder) {
            NewsBnnerTopAdHolder viewHolder = (NewsBnnerTopAdHolder) holder;
            // Same as the flash ad, but with getCategoryTopAds() and a height of 143/375 of the
            // width; 1080 px gives 411 px.
            int[] size = CommonUtils.getScreenSize(mContext);
            ((LinearLayout.LayoutParams) viewHolder.ivImg.getLayoutParams()).width = size[0];
            ((LinearLayout.LayoutParams) viewHolder.ivImg.getLayoutParams()).height = (int) (143f * size[0] / 375f);
            loadImg(viewHolder.ivImg, model.getCategoryTopAds().get(0).getImgpath());
            viewHolder.itemView.setTag(model.getCategoryTopAds().get(0));
            viewHolder.itemView.setOnClickListener(adClickListener);
            try {
                AliQtTracker.trackAdExpose(pageName, channelName, city, "资讯", "", model.getCategoryTopAds().get(0).getId() + "", model.getCategoryTopAds().get(0).getTitle() + "", position + "");
                TrackerUtils.adsByHomeShow(String.valueOf(model.getCategoryTopAds().get(0).getId()), model.getCategoryTopAds().get(0).getTitle(), model.getCategoryTopAds().get(0).getUrl());
                JSONObject params = new JSONObject();
                params.put("module_type", "滚动横条");
                params.put("ad_place", "资讯中部广告位");
                params.put("ad_id", model.getCategoryTopAds().get(0).getId()+"");
                params.put("ad_name", model.getCategoryTopAds().get(0).getTitle());
                AppLog.onEventV3("ad_space_exposure", params);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (holder instanceof NewsBigImgViewHolder) {
            NewsBigImgViewHolder viewHolder = (NewsBigImgViewHolder) holder;

            // The image is imgBigWidth wide and 0.625 of it tall, e.g. 984 px gives 615 px; a
            // missing pub ext passes a null path to loadImg.
            viewHolder.ivImg.getLayoutParams().height = imgBigHeight;
            viewHolder.ivImg.setTag(R.id.image_radius, 4);
            loadImg(viewHolder.ivImg, model.getNewsPubExt() == null ? null : model.getNewsPubExt().getFaceimgpath());

            setText(viewHolder.tvTitle, model.getShorttitle());
            //设置广告标签
            String source = model.getSource();
            // Ad rows here use the same "广告" rule and delete button as the plain row.
            if ("广告".equals(source)) {
                viewHolder.adTag.setVisibility(View.VISIBLE);
                viewHolder.adDel.setVisibility(View.VISIBLE);
                setText(viewHolder.adTag, source);
                viewHolder.adDel.setTag(model);
                viewHolder.adDel.setOnClickListener(adDelClickListener);
            } else {
                viewHolder.adTag.setVisibility(View.GONE);
                viewHolder.adDel.setVisibility(View.GONE);
            }

            String label = null;
            if (model.getLabels() != null && !model.getLabels().isEmpty()) {
                label = model.getLabels().get(0);
            }
            viewHolder.tvLabel.setText(label);
            viewHolder.tvLabel.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);

            boolean isAirecItem = model.getAirecResultItem() != null
                    && "AIREC".equals(model.getAirecResultItem().getSourceType());
            viewHolder.ibMore.setVisibility(isAirecItem ? View.VISIBLE : View.GONE);
            viewHolder.ibMore.setTag(model);
            viewHolder.ibMore.setOnClickListener(mOnNewsMoreListener);

            boolean hideCategoryInfo = needHideCategoryInfo();
            String channel = null;
            if (model.getCategory() != null) {
                channel = model.getCategory().getName();
            }
            viewHolder.tvChannel.setVisibility(hideCategoryInfo || TextUtils.isEmpty(channel) ? View.GONE : View.VISIBLE);
            viewHolder.tvChannel.setText(channel);

            String imgPath = null;
            if (model.getCategory() != null && model.getCategory().getCategoryExt() != null) {
                imgPath = model.getCategory().getCategoryExt().getImgpath();
            }
            viewHolder.civCategoryHead.setVisibility(hideCategoryInfo || TextUtils.isEmpty(imgPath) ? View.GONE : View.VISIBLE);
            ImageHelper.loadImg(viewHolder.civCategoryHead.getContext(), viewHolder.civCategoryHead, imgPath, R.drawable.img_default_round, R.drawable.img_default_round);

            // Unlike the plain row, tvClick stays hidden once the heat logic hides it, because no
            // later step in this branch makes it visible.
            showTimeLogic(model, viewHolder.tvTime);
            viewHolder.tvClick.setVisibility(View.VISIBLE);
            if (App.readCountSetting == 1) {
                if (model.getNewsPubExt() != null && model.getNewsPubExt().getHeatCount() > 0) {
                    showHotLogic(model, viewHolder.tvClick, viewHolder.imgHot);
                } else {
                    viewHolder.tvClick.setVisibility(View.GONE);
                    viewHolder.imgHot.setVisibility(View.GONE);
                }
            } else {
                viewHolder.tvClick.setVisibility(View.GONE);
                viewHolder.imgHot.setVisibility(View.GONE);
            }

            if (model.getNewsPubExt() != null && model.getNewsPubExt().getType() == 22) {
                viewHolder.tvTag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvTag.setVisibility(View.GONE);
            }
            AssistUtils.showTotalTime(model, viewHolder.llTotalTime, viewHolder.tvTotalTime);


            // Big-image titles use 17, 19 or 21 sp by font band, slightly smaller than the plain
            // row's 18 sp in the first band.
            if (App.fontScale <= 1.0f) {
                viewHolder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
                viewHolder.tvChannel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
                viewHolder.tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
                viewHolder.adTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
                viewHolder.tvClick.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
                viewHolder.tvTotalTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
            } else if (App.fontScale <= 1.3f) {
                viewHolder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19.0f);
                viewHolder.tvChannel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                viewHolder.tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                viewHolder.adTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                viewHolder.tvClick.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                viewHolder.tvTotalTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
            } else {
                viewHolder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21.0f);
                viewHolder.tvChannel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                viewHolder.tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                viewHolder.adTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                viewHolder.tvClick.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                viewHolder.tvTotalTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
            }


            if (douyinStyle || darkStyle) {
                viewHolder.tvTitle.setTextColor(0xffeeeeee);
                viewHolder.tvChannel.setTextColor(0xff999999);
                viewHolder.tvTime.setTextColor(0xff999999);
                viewHolder.tvClick.setTextColor(0xff999999);
                viewHolder.itemLine.setBackgroundColor(0xff333333);
            }

            holder.itemView.setOnClickListener(this);

            ExposureUtil.setExposureListener(holder.itemView, 0F, 0, new ExposureUtil.ExposureCallbackParams() {
                @Override
                public void inExposure(long exposureTime) {
                    tryGetPageParams(holder.itemView);
                    IndexEventTracker.trackNewsItemExpose(mPageTrackParams, model, mCategoryModel, position);
                }
            });

        } else if (holder instanceof NewsThreeImgViewHolder) {
            NewsThreeImgViewHolder viewHolder = (NewsThreeImgViewHolder) holder;

            // The three images share threeImgHeight; missing pictures become INVISIBLE rather than
            // GONE, so the remaining ones keep their slots in the row.
            viewHolder.llImg.getLayoutParams().height = threeImgHeight;

            if (model.getListpic() != null && model.getListpic().size() > 0) {
                viewHolder.ivImg1.setVisibility(View.VISIBLE);
                viewHolder.ivImg1.setTag(R.id.image_radius, 3);
                loadImg(viewHolder.ivImg1, model.getListpic().get(0).getFilePath());
            } else {
                viewHolder.ivImg1.setVisibility(View.INVISIBLE);
            }

            if (model.getListpic() != null && model.getListpic().size() > 1) {
                viewHolder.ivImg2.setVisibility(View.VISIBLE);
                viewHolder.ivImg2.setTag(R.id.image_radius, 3);
                loadImg(viewHolder.ivImg2, model.getListpic().get(1).getFilePath());
            } else {
                viewHolder.ivImg2.setVisibility(View.INVISIBLE);
            }

            // The third slot also shows a mask and the total picture count, e.g. a list of 5
            // pictures shows "5" over the third image.
            if (model.getListpic() != null && model.getListpic().size() > 2) {
                viewHolder.ivImg3.setVisibility(View.VISIBLE);
                viewHolder.ivImg3Mask.setVisibility(View.VISIBLE);
                viewHolder.tvImgCount.setVisibility(View.VISIBLE);
                viewHolder.ivImg3.setTag(R.id.image_radius, 3);
                loadImg(viewHolder.ivImg3, model.getListpic().get(2).getFilePath());
                setText(viewHolder.tvImgCount, model.getListpic().size() + "");
            } else {
                viewHolder.ivImg3.setVisibility(View.INVISIBLE);
                viewHolder.ivImg3Mask.setVisibility(View.INVISIBLE);
                viewHolder.tvImgCount.setVisibility(View.INVISIBLE);
            }

            setText(viewHolder.tvTitle, model.getShorttitle());

            String label = null;
            if (model.getLabels() != null && !model.getLabels().isEmpty()) {
                label = model.getLabels().get(0);
            }
            viewHolder.tvLabel.setText(label);
            viewHolder.tvLabel.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);

            boolean isAirecItem = model.getAirecResultItem() != null
                    && "AIREC".equals(model.getAirecResultItem().getSourceType());
            viewHolder.ibMore.setVisibility(isAirecItem ? View.VISIBLE : View.GONE);
            viewHolder.ibMore.setTag(model);
            viewHolder.ibMore.setOnClickListener(mOnNewsMoreListener);

            boolean hideCategoryInfo = needHideCategoryInfo();
            String channel = null;
            if (model.getCategory() != null) {
                channel = model.getCategory().getName();
            }
            viewHolder.tvChannel.setVisibility(hideCategoryInfo || TextUtils.isEmpty(channel) ? View.GONE : View.VISIBLE);
            viewHolder.tvChannel.setText(channel);

            String imgPath = null;
            if (model.getCategory() != null && model.getCategory().getCategoryExt() != null) {
                imgPath = model.getCategory().getCategoryExt().getImgpath();
            }
            viewHolder.civCategoryHead.setVisibility(hideCategoryInfo || TextUtils.isEmpty(imgPath) ? View.GONE : View.VISIBLE);
            ImageHelper.loadImg(viewHolder.civCategoryHead.getContext(), viewHolder.civCategoryHead, imgPath, R.drawable.img_default_round, R.drawable.img_default_round);

            viewHolder.tvClick.setVisibility(View.VISIBLE);
            showTimeLogic(model, viewHolder.tvTime);

            // The count is only shown when readCountSetting is 1 and the heat count is positive;
            // in every other case both count views are hidden.
            if (App.readCountSetting == 1) {
                if (model.getNewsPubExt() != null && model.getNewsPubExt().getHeatCount() > 0) {
                    showHotLogic(model, viewHolder.tvClick, viewHolder.imgHot);
                } else {
                    viewHolder.tvClick.setVisibility(View.GONE);
                    viewHolder.imgHot.setVisibility(View.GONE);
                }
            } else {
                viewHolder.tvClick.setVisibility(View.GONE);
                viewHolder.imgHot.setVisibility(View.GONE);
            }

            if (model.getNewsPubExt() != null && model.getNewsPubExt().getType() == 22) {
                viewHolder.tvTag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvTag.setVisibility(View.GONE);
            }

            // This holder has no total-time view, so only title, channel, time, ad tag and count
            // sizes change with the font band.
            if (App.fontScale <= 1.0f) {
                viewHolder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
                viewHolder.tvChannel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
                viewHolder.tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
                viewHolder.adTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
                viewHolder.tvClick.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
            } else if (App.fontScale <= 1.3f) {
                viewHolder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19.0f);
                viewHolder.tvChannel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                viewHolder.tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                viewHolder.adTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                viewHolder.tvClick.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
            } else {
                viewHolder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21.0f);
                viewHolder.tvChannel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                viewHolder.tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                viewHolder.adTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                viewHolder.tvClick.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
            }


            // Same dark colours as the other news rows, including the item divider.
            if (darkStyle || douyinStyle) {
                viewHolder.tvTitle.setTextColor(0xffeeeeee);
                viewHolder.tvChannel.setTextColor(0xff999999);
                viewHolder.tvTime.setTextColor(0xff999999);
                viewHolder.tvClick.setTextColor(0xff999999);
                viewHolder.itemLine.setBackgroundColor(0xff333333);
            }


            holder.itemView.setTag(R.id.rank_num, position);
            holder.itemView.setOnClickListener(this);
            ExposureUtil.setExposureListener(holder.itemView, 0F, 0, new ExposureUtil.ExposureCallbackParams() {
                @Override
                public void inExposure(long exposureTime) {
                    tryGetPageParams(holder.itemView);
                    IndexEventTracker.trackNewsItemExpose(mPageTrackParams, model, mCategoryModel, position);
                }
            });

        } else if (holder instanceof NewsVideoViewHolder) {//资讯视频
            final NewsVideoViewHolder viewHolder = (NewsVideoViewHolder) holder;

            // A recycled holder may have changed these, so line and title visibility, video height
            // and card margins are reset on each bind.
            viewHolder.line1.setVisibility(View.VISIBLE);
            viewHolder.tvTitle.setVisibility(View.VISIBLE);
            viewHolder.rlVideo.getLayoutParams().height = videoHeight;
            ((LinearLayout.LayoutParams) viewHolder.cv_video.getLayoutParams()).setMargins(CommonUtil.dip2px(mContext, 16), CommonUtil.dip2px(mContext, 6),
                    CommonUtil.dip2px(mContext, 16), 0);
            // Binding a video row writes 0 to the shared isFullScreenWidth, which changes
            // getItemViewType for type-22 items and hides the top info of single live rows handled
            // afterwards.
            isFullScreenWidth = 0;
            setText(viewHolder.tvTitle, model.getShorttitle());

            String label = null;
            if (model.getLabels() != null && !model.getLabels().isEmpty()) {
                label = model.getLabels().get(0);
            }
            viewHolder.tvLabel.setText(label);
            viewHolder.tvLabel.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);

            boolean isAirecItem = model.getAirecResultItem() != null
                    && "AIREC".equals(model.getAirecResultItem().getSourceType());
            viewHolder.ibMore.setVisibility(isAirecItem ? View.VISIBLE : View.GONE);
            viewHolder.ibMore.setTag(model);
            viewHolder.ibMore.setOnClickListener(mOnNewsMoreListener);

            boolean hideCategoryInfo = needHideCategoryInfo();
            String channel = null;
            if (model.getCategory() != null) {
                channel = model.getCategory().getName();
            }
            viewHolder.tvChannel.setVisibility(hideCategoryInfo || TextUtils.isEmpty(channel) ? View.GONE : View.VISIBLE);
            viewHolder.tvChannel.setText(channel);

            String imgPath = null;
            if (model.getCategory() != null && model.getCategory().getCategoryExt() != null) {
                imgPath = model.getCategory().getCategoryExt().getImgpath();
            }
            viewHolder.civCategoryHead.setVisibility(hideCategoryInfo || TextUtils.isEmpty(imgPath) ? View.GONE : View.VISIBLE);
            ImageHelper.loadImg(viewHolder.civCategoryHead.getContext(), viewHolder.civCategoryHead, imgPath, R.drawable.img_default_round, R.drawable.img_default_round);
            showTimeLogic(model, viewHolder.tvTime);
            viewHolder.tvClick.setVisibility(View.VISIBLE);
            if (App.readCountSetting == 1) {
                if (model.getNewsPubExt() != null && model.getNewsPubExt().getHeatCount() > 0) {
                    showHotLogic(model, viewHolder.tvClick, viewHolder.imgHot);
                } else {
                    viewHolder.tvClick.setVisibility(View.GONE);
                    viewHolder.imgHot.setVisibility(View.GONE);
                }
            } else {
                viewHolder.tvClick.setVisibility(View.GONE);
                viewHolder.imgHot.setVisibility(View.GONE);
            }
            // vUrl is null when the video list is null, empty or starts with a null entry;
            // setUpLazy then receives that null URL.
            String vUrl = model.getListvideo() == null || model.getListvideo().size() <= 0 ? null : (model.getListvideo().get(0) == null ? null : model.getListvideo().get(0).getFilePath());

            viewHolder.videoView.loadCoverImage(model.getNewsPubExt() == null ? null : model.getNewsPubExt().getFaceimgpath(), model, "adt");
            viewHolder.videoView.setPageInfo(pageName, channelName, city);
            // setUpLazy in GSYVideoPlayer only records the source; the player is prepared when
            // playback is started, for example by play().
            viewHolder.videoView.setUpLazy(vUrl, true, null, null, model.getShorttitle());
            viewHolder.videoView.getTitleTextView().setVisibility(View.GONE);
            viewHolder.videoView.getBackButton().setVisibility(View.GONE);

            // The full-screen button is wired again on each bind so it opens this holder's current
            // video view in a full-screen window.
            viewHolder.videoView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    viewHolder.videoView.startWindowFullscreen(mContext, false, true);
                }
            });

            // The play tag and position let the scroll listener recognise this list's playing
            // video and find its row; the position excludes headers, which the listener adds back.
            viewHolder.videoView.setPlayTag(String.valueOf(xRecyclerView.hashCode()));
            viewHolder.videoView.setPlayPosition(position);
            viewHolder.videoView.setAutoFullWithSize(true);
            viewHolder.videoView.setReleaseWhenLossAudio(false);
            viewHolder.videoView.setShowFullAnimation(true);
            viewHolder.videoView.setIsTouchWiget(false);
            viewHolder.videoView.setIvVwechat(null);
            viewHolder.videoView.setTvPlayTime(viewHolder.llTotalTime);
            AssistUtils.showTotalTime(model, viewHolder.llTotalTime, viewHolder.tvPlayTime);
            // Type-22 video items show the tag icon; others hide it.
            if (model.getNewsPubExt() != null && model.getNewsPubExt().getType() == 22) {
                viewHolder.tvTag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvTag.setVisibility(View.GONE);
            }

            if (App.fontScale <= 1.0f) {
                viewHolder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
                viewHolder.tvChannel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
                viewHolder.tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
                viewHolder.tvClick.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
            } else if (App.fontScale <= 1.3f) {
                viewHolder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19.0f);
                viewHolder.tvChannel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                viewHolder.tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                viewHolder.tvClick.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
            } else {
                viewHolder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21.0f);
                viewHolder.tvChannel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                viewHolder.tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                viewHolder.tvClick.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
            }

            // Only darkStyle recolours this row; in douyinStyle items with show style 5 are given
            // type 916 and bound by the black-video branch instead.
            if (darkStyle) {
                viewHolder.tvTitle.setTextColor(0xffeeeeee);
                viewHolder.tvChannel.setTextColor(0xff999999);
                viewHolder.tvTime.setTextColor(0xff999999);
                viewHolder.tvClick.setTextColor(0xff999999);
                viewHolder.line1.setBackgroundColor(0x00ffffff);
            }


            holder.itemView.setTag(R.id.rank_num, position);
            holder.itemView.setOnClickListener(this);

            // Video rows report exposure through the same news-item tracker as the text and image
            // rows.
            ExposureUtil.setExposureListener(holder.itemView, 0F, 0, new ExposureUtil.ExposureCallbackParams() {
                @Override
                public void inExposure(long exposureTime) {
                    tryGetPageParams(holder.itemView);
                    IndexEventTracker.trackNewsItemExpose(mPageTrackParams, model, mCategoryModel, position);
                }
            });

        } else if (holder instanceof NewsBlackVideoViewHolder) {
            // Type 916 row. The action views are tagged with the model and wired to the adapter's
            // listeners, which find the item through that tag.
            final NewsBlackVideoViewHolder viewHolder = (NewsBlackVideoViewHolder) holder;
            setText(viewHolder.tvTitle1, model.getTitle());
            WidgetHelper.enableClickSpan(viewHolder.tvTitle1);
            viewHolder.llVlike.setTag(model);
            viewHolder.llVlike.setOnClickListener(likeListener);
            viewHolder.ivVshare.setTag(model);
            viewHolder.ivVshare.setOnClickListener(shareListener);
            viewHolder.llShortTitle.setTag(model);
            // The short-title area opens the detail page through onClick unless
            // isNotFoshanPlusNews() is true; for such items the tap does nothing and tvViewMore is
            // made invisible.
            viewHolder.llShortTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    NewsModel news = (NewsModel) v.getTag();
                    if (news.isNotFoshanPlusNews()) {
                        return;
                    }
                    // Delegating to onClick reuses its preference writes, tracking and navigation;
                    // v carries the NewsModel tag set just above.
                    NewsAdapter.this.onClick(v);
                    AliQtTracker.trackVdpDetailClick("视频详情页", news.getAuthor() + "," + news.getEditor(), news.getId() + "", news.getTitle() + "");
                }
            });
            viewHolder.tvViewMore.setVisibility(model.isNotFoshanPlusNews() ? View.INVISIBLE : View.VISIBLE);
            viewHolder.ivReview.setTag(model);
            viewHolder.ivReview.setOnClickListener(commentListener);
            // Same heat rule as the other rows: a positive heat count with readCountSetting 1
            // shows it, anything else hides both views.
            if (App.readCountSetting == 1) {
                if (model.getNewsPubExt() != null && model.getNewsPubExt().getHeatCount() > 0) {
                    showHotLogic(model, viewHolder.tvClick, viewHolder.imgHot);
                } else {
                    viewHolder.tvClick.setVisibility(View.GONE);
                    viewHolder.imgHot.setVisibility(View.GONE);
                }
            } else {
                viewHolder.tvClick.setVisibility(View.GONE);
                viewHolder.imgHot.setVisibility(View.GONE);
            }

            String vUrl = model.getListvideo() == null || model.getListvideo().size() <= 0 ? null : (model.getListvideo().get(0) == null ? null : model.getListvideo().get(0).getFilePath());
            String imgUrl = model.getNewsPubExt() == null ? null : model.getNewsPubExt().getFaceimgpath();
            // Like vUrl above, this is null when the video list is null, empty, or starts with a
            // null entry.
            String videoThumbpath = model.getListvideo() == null || model.getListvideo().size() <= 0 ? null : (model.getListvideo().get(0) == null ? null : model.getListvideo().get(0).getVideothumbpath());
            // The video's own thumbnail is preferred and the pub-ext face image is used only when
            // there is none.
            viewHolder.videoView.loadCoverImage(videoThumbpath != null ? videoThumbpath : imgUrl, model, "adt", true);

            viewHolder.videoView.setPageInfo(pageName, channelName, city);
            viewHolder.videoView.setUpLazy(vUrl, true, null, null, model.getShorttitle(), 0);
            // The comment count shows from 10 upwards; 9 hides it, 12 shows "12".
            showCommentLogic(model, viewHolder.tv_comment, viewHolder.img_comment);
            viewHolder.videoView.getTitleTextView().setVisibility(View.GONE);
            viewHolder.videoView.getBackButton().setVisibility(View.GONE);

            viewHolder.videoView.setPlayTag(String.valueOf(xRecyclerView.hashCode()));
            viewHolder.videoView.setPlayPosition(position);
            viewHolder.videoView.setAutoFullWithSize(true);
            viewHolder.videoView.setReleaseWhenLossAudio(false);
            viewHolder.videoView.setShowFullAnimation(true);
            viewHolder.videoView.setIsTouchWiget(false);

            // The video view forwards its share, comment, like, wechat, sendDamu and subscribe
            // actions to these listeners, which read the model from the tag set right after.
            viewHolder.videoView.setShareListener(shareListener);
            viewHolder.videoView.setCommentListener(commentListener);
            viewHolder.videoView.setLikeListener(likeListener);
            viewHolder.videoView.setWechatListener(wechatListener);
            viewHolder.videoView.setSendDamuListener(sendDamuListener);
            viewHolder.videoView.setSubscribeListener(subscribeListener);
            viewHolder.videoView.setTag(model);
            // The completion callback reads the model from the video view's tag when it fires, not
            // from this bind's model, so it reports the item the view shows at that moment.
            if (mVideoCompleteListener != null) {
                WidgetHelper.setVideoCompleteListener(viewHolder.videoView, true, info -> {
                    Object tag = viewHolder.videoView.getTag();
                    if (!(tag instanceof NewsModel)) {
                        return;
                    }
                    NewsModel newsModel = (NewsModel) tag;
                    mVideoCompleteListener.onComplete(newsModel, info);
                });
            }

            // No click listener is put on the item view in this branch; taps go through the title
            // area and the action views.
            holder.itemView.setTag(R.id.rank_num, position);
            holder.itemView.setTag(model);
            // Exposure is reported with info type 4 and a 1-based rank, so position 0 is sent as
            // "1".
            ExposureUtil.setExposureListener(holder.itemView, 0.0F, 0, new ExposureUtil.ExposureCallbackParams() {
                @Override
                public void inExposure(long exposureTime) {
                    AliQtTracker.trackInfoExpose(pageName, channelName, city, moduleName, model.getId() + "", model.getTitle(), 4, "", "",
                            model.getNewsPubExt() != null ? model.getNewsPubExt().getKeywords() : "", (position + 1) + "",
                            model.getAuthor() + "," + model.getEditor(), "", "", "", model.getAirecResultItem());
                }
            });

        } else if (holder instanceof NewsLiveViewHolder) {//资讯单个直播
            // Type 106 row: every part a recycled holder may have changed is reset first, then one
            // LiveModel is shown.
            NewsLiveViewHolder viewHolder = (NewsLiveViewHolder) holder;
            viewHolder.line1.setVisibility(View.VISIBLE);
            viewHolder.line2.setVisibility(View.GONE);
            viewHolder.llButtomInfo.setVisibility(View.GONE);
            viewHolder.tvTitle.setVisibility(View.GONE);
            viewHolder.tvTitle1.setVisibility(View.GONE);
            viewHolder.tvTime2.setVisibility(View.GONE);
            viewHolder.tvTag1.setVisibility(View.GONE);
            setText(viewHolder.tvTag1, "直播");
            viewHolder.llTopInfo.setVisibility(View.VISIBLE);

            // The previous item is compared so a run of live rows shows the top info only once;
            // the first row has no previous item and keeps it.
            NewsModel newsModel = null;
            if (position != 0) {
                newsModel = getItem(position - 1);
            }

            // hide the top info when the previous item is of the same type or the width mode is not 1
            if (newsModel != null && newsModel.getNewFragmentType() == model.getNewFragmentType()) {
                viewHolder.llTopInfo.setVisibility(View.GONE);
            }
            // The top info is also hidden unless isFullScreenWidth is 1, a value the video branch
            // resets to 0.
            if (isFullScreenWidth != 1) {
                viewHolder.llTopInfo.setVisibility(View.GONE);
            }

            viewHolder.rlVideo.getLayoutParams().height = videoHeight;
            ((LinearLayout.LayoutParams) viewHolder.rlVideo.getLayoutParams()).setMargins(CommonUtil.dip2px(mContext, 16), CommonUtil.dip2px(mContext, 12)
                    , CommonUtil.dip2px(mContext, 16), 0);
            viewHolder.rlVideo.getLayoutParams().height = videoHeight;

            final LiveModel liveModel = model.getLiveModel();
            // Without a LiveModel the rest of the binding is skipped and the row keeps the
            // defaults just set.
            if (liveModel == null) {
                return;
            }
            setText(viewHolder.tvTitle, liveModel.getTitle());
            setText(viewHolder.tvTitle1, liveModel.getTitle());
            setText(viewHolder.tvTitle2, liveModel.getTitle());

            String source = liveModel.getSource();
            // Sources longer than 7 characters are cut to their first 7 followed by "...", so a
            // 10-character source loses its last 3.
            if (source != null && source.length() > 7) {
                source = source.substring(0, 7) + "...";
            }
            setText(viewHolder.tvChannel, source);
            setText(viewHolder.tvTime, liveModel.getStartTime());

            setText(viewHolder.tvTime1, liveModel.getStartTime());
            setText(viewHolder.tvTime2, liveModel.getStartTime());

            viewHolder.ivImg.setTag(R.id.image_radius, 4);
            loadImg(viewHolder.ivImg, liveModel.getFaceImgPath());
            loadImg(viewHolder.ivIcon, liveModel.getSourceIcoPath());
            viewHolder.tvTitle1.setVisibility(View.VISIBLE);
            viewHolder.tvTitle2.setVisibility(View.GONE);
            viewHolder.llButtomInfo.setVisibility(View.VISIBLE);
            viewHolder.ivMask.setVisibility(View.GONE);
            viewHolder.tvLiveStates.setVisibility(View.VISIBLE);
            viewHolder.tvLiveStates1.setVisibility(View.GONE);
            // The animated live icon plays only when the model asks for it and the flag is 0, the
            // live state of the switch below; otherwise it is hidden.
            if (liveModel.isShowLoveAnimation() && liveModel.getFlag() == 0) {
                viewHolder.ivLiveGif.setVisibility(View.VISIBLE);
                AssetStreamLoader assetStreamLoader = new AssetStreamLoader(mContext, "icon_live_a.png");
                APNGDrawable apngDrawable = new APNGDrawable(assetStreamLoader);
                apngDrawable.setLoopLimit(-1);
                viewHolder.ivLiveGif.setImageDrawable(apngDrawable);
                apngDrawable.start();
            } else {
                viewHolder.ivLiveGif.setVisibility(View.GONE);
            }

            int count = liveModel.getRecommendNum();
            viewHolder.tvClick1.setVisibility(View.VISIBLE);
            // 100000 and above shows "10万+" with icon_hot_h, 10000 to 99999 the number with
            // icon_hot, and lower counts the number alone; 25000 shows "25000" with icon_hot.
            setText(viewHolder.tvClick1, count >= 100000 ? "10万+" : ("" + count));
            if (count >= 100000) {
                viewHolder.img_hot.setVisibility(View.VISIBLE);
                viewHolder.img_hot.setImageResource(R.drawable.icon_hot_h);
            } else if (count < 100000 && count >= 10000) {
                viewHolder.img_hot.setVisibility(View.VISIBLE);
                viewHolder.img_hot.setImageResource(R.drawable.icon_hot);
            } else {
                viewHolder.img_hot.setVisibility(View.GONE);
            }
            viewHolder.tvP1.setVisibility(View.GONE);
            viewHolder.tvP2.setVisibility(View.GONE);

            viewHolder.llMidInfo.setVisibility(View.VISIBLE);
            viewHolder.tvTime1.setVisibility(View.GONE);
            int liveState = liveModel.getFlag();
            // Flags 0 to 2 show only the image state icon, so the texts set for them stay hidden;
            // flag 3 shows only the text, and other flags show neither.
            switch (liveState) {
                case 0://直播
                    viewHolder.tvLiveStates.setImageResource(R.drawable.icon_living);
                    viewHolder.tvLiveStates.setVisibility(View.VISIBLE);
                    viewHolder.tvLiveStates1.setVisibility(View.GONE);
                    setText(viewHolder.tvLiveStates1, "直播中");
                    break;
                case 1:
                case 2://回顾
                    viewHolder.tvLiveStates.setImageResource(R.drawable.icon_lived);
                    viewHolder.tvLiveStates.setVisibility(View.VISIBLE);
                    viewHolder.tvLiveStates1.setVisibility(View.GONE);
                    setText(viewHolder.tvLiveStates1, "回顾");
                    break;
                case 3://预告
                    viewHolder.tvLiveStates.setVisibility(View.GONE);
                    viewHolder.tvLiveStates1.setVisibility(View.VISIBLE);
                    setText(viewHolder.tvLiveStates1, "预告");
                    break;
                default:
                    viewHolder.tvLiveStates.setVisibility(View.GONE);
                    viewHolder.tvLiveStates1.setVisibility(View.GONE);
                    break;

            }

            // The share buttons are tagged with the LiveModel, not the NewsModel, because the live
            // listeners cast their tag to LiveModel.
            viewHolder.ivVwechat.setTag(liveModel);
            viewHolder.ivVwechat.setOnClickListener(wechatLiveListener);
            viewHolder.ivVshare.setTag(liveModel);
            viewHolder.ivVshare.setOnClickListener(shareLiveListener);
            if (App.fontScale <= 1.0f) {
                viewHolder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
                viewHolder.tvChannel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
                viewHolder.tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
            } else if (App.fontScale <= 1.3f) {
                viewHolder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19.0f);
                viewHolder.tvChannel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                viewHolder.tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
            } else {
                viewHolder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21.0f);
                viewHolder.tvChannel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                viewHolder.tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
            }

            if (darkStyle || douyinStyle) {
                viewHolder.tvNowLive.setTextColor(0xffeeeeee);
                viewHolder.tvTitle.setTextColor(0xffdddddd);
                viewHolder.tvTitle1.setTextColor(0xffdddddd);
                viewHolder.tvChannel.setTextColor(0xff999999);
                viewHolder.tvTime.setTextColor(0xff999999);
                viewHolder.line1.setBackgroundColor(0x00ffffff);
                viewHolder.ivVwechat.setImageResource(R.drawable.icon_live_wechat_dy);
                viewHolder.ivVshare.setImageResource(R.drawable.icon_live_share_dy);
            }

            holder.itemView.setTag(R.id.rank_num, position);
            // The item view keeps the NewsModel tag set at the top, so onClick opens it as a news
            // item and tracks it with the live type 6.
            holder.itemView.setOnClickListener(this);

            // These final settings override the ones made above: both share buttons end up
            // visible, while the channel, the count and the bottom info end up hidden.
            viewHolder.ivVwechat.setVisibility(View.VISIBLE);
            viewHolder.ivVshare.setVisibility(View.VISIBLE);
            viewHolder.tvChannel.setVisibility(View.GONE);
            viewHolder.tvClick1.setVisibility(View.GONE);
            viewHolder.llButtomInfo.setVisibility(View.GONE);

            // Live exposure uses info type 6 and the live item's id and title rather than the news
            // item's.
            ExposureUtil.setExposureListener(holder.itemView, 0F, 0,
                    new ExposureUtil.ExposureCallbackParams() {
                        @Override
                        public void inExposure(long exposureTime) {
                            AliQtTracker.trackInfoExpose(pageName, channelName, city, moduleName,
                                    liveModel.getId() + "", liveModel.getTitle(), 6, "",
                                    "", "", (position + 1) + "",
                                    "", "", "", "");
                        }
                    });
        } else if (holder instanceof NewsLivesViewHolder) {//资讯流中多个直播
            // Type 919 row with up to two live tiles; the top info is shown only when the previous
            // item has a different new-fragment type.
            NewsLivesViewHolder viewHolder = (NewsLivesViewHolder) holder;
            viewHolder.llTopInfo.setVisibility(View.VISIBLE);
            boolean needShowTop = true;
            NewsModel newsModel = null;
            if (position != 0) {
                newsModel = getItem(position - 1);
            }

            if (newsModel == null || newsModel.getNewFragmentType() != model.getNewFragmentType()) {
                needShowTop = true;
            } else {
                needShowTop = false;
            }

            if (!needShowTop) {
                viewHolder.llTopInfo.setVisibility(View.GONE);
            }

            // The first LiveModel is read without a size check, so getLiveModels() must hold at
            // least one entry.
            final LiveModel l0Model = model.getLiveModels().get(0);

            viewHolder.ivImg0.setTag(R.id.image_radius, 4);
            viewHolder.ivImg0.getLayoutParams().height = liveSmallHeight;
            // Each tile is tagged with a NewsModel wrapping its LiveModel, so onClick opens it
            // like any news item; tiles carry no rank_num tag, so onClick uses rank 0.
            viewHolder.rl0.setTag(new NewsModel(l0Model));
            setText(viewHolder.tvC0, "" + l0Model.getViewersNum());
            setText(viewHolder.tvP0, "" + l0Model.getRecommendNum());
            setText(viewHolder.tvTitle0, l0Model.getTitle());
            loadImg(viewHolder.ivImg0, l0Model.getFaceImgPath());

            // getNumHidden() equal to 1 hides the viewer and recommend counts with INVISIBLE,
            // keeping the tile's layout.
            if (l0Model.getNumHidden() == 1) {
                viewHolder.tvC0.setVisibility(View.INVISIBLE);
                viewHolder.tvP0.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.tvC0.setVisibility(View.VISIBLE);
                viewHolder.tvP0.setVisibility(View.VISIBLE);
            }

            // The second tile is hidden first and shown only when a second live exists; entries
            // beyond the second are not shown.
            viewHolder.rl1.setVisibility(View.GONE);
            if (model.getLiveModels().size() > 1) {
                viewHolder.rl1.setVisibility(View.VISIBLE);
                viewHolder.ivImg1.setTag(R.id.image_radius, 4);
                viewHolder.ivImg1.getLayoutParams().height = liveSmallHeight;
                final LiveModel l1Model = model.getLiveModels().get(1);
                viewHolder.rl1.setTag(new NewsModel(l1Model));
                setText(viewHolder.tvC1, "" + l1Model.getViewersNum());
                setText(viewHolder.tvP1, "" + l1Model.getRecommendNum());
                setText(viewHolder.tvTitle1, l1Model.getTitle());
                loadImg(viewHolder.ivImg1, l1Model.getFaceImgPath());

                if (l1Model.getNumHidden() == 1) {
                    viewHolder.tvC1.setVisibility(View.INVISIBLE);
                    viewHolder.tvP1.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.tvC1.setVisibility(View.VISIBLE);
                    viewHolder.tvP1.setVisibility(View.VISIBLE);
                }
            }

            if (darkStyle || douyinStyle) {
                viewHolder.tvTitle0.setTextColor(0xffeeeeee);
                viewHolder.tvTitle1.setTextColor(0xffeeeeee);
                viewHolder.tvNowlive.setTextColor(0xffeeeeee);
            }

            viewHolder.rl0.setOnClickListener(this);
            viewHolder.rl1.setOnClickListener(this);

        } else if (holder instanceof BannerViewHolder) {//资讯流中banner
            if (model == null || model.getRunimgs() == null || model.getRunimgs().size() == 0) {
                return;
            }
            BannerViewHolder viewHolder = (BannerViewHolder) holder;

            ViewGroup.LayoutParams lp = viewHolder.banner.getLayoutParams();
            // showStyle 0 or type 111 gives a banner as tall as the width minus 32 dp, other modes
            // 0.5626822 of it: on 1080 px with 96 px margins, 984 px or 553 px.
            boolean isRound = showStyle == 0 || 111 == model.getNewFragmentType();
            if (isRound) {
                lp.height = CommonUtils.getScreenSize(mContext)[0] - CommonUtils.dip2px(mContext, 32);
                viewHolder.banner.setLayoutParams(lp);
            } else {
                lp.height = (int) ((CommonUtils.getScreenSize(mContext)[0] - CommonUtils.dip2px(mContext, 32)) * 0.5626822f);
                viewHolder.banner.setLayoutParams(lp);
            }

            ArrayList<ImageView> indicators = new ArrayList<>();

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.bottomMargin = CommonUtils.dip2px(mContext, 4);
            params.rightMargin = CommonUtils.dip2px(mContext, 24);
            // The indicator is visible for showStyle above 0, or for -1 only in the first row; the
            // indicator view receives the image list in every case.
            boolean showIndicator = showStyle > 0 || (showStyle == -1 && position == 0);
            MyIndicatorView myIndicatorView = new MyIndicatorView(mContext, model.getRunimgs(), showIndicator);
            myIndicatorView.setIndicatorStyle(0)
                    .setIndicatorRatio(1f)
                    .setIndicatorRadius(2.0f)
                    .setIndicatorSpacing(2.0f)
                    .setIndicatorSelectedRatio(3.0f)
                    .setIndicatorSelectedRadius(2.0f)
                    .setIndicatorColor(0x4cffffff)
                    .setIndicatorSelectorColor(0xffffffff)
                    .setParams(params);

            // Indicator, holder creator, timing, transformer, click handler and pages are all
            // applied again on each bind; pages turn in 2500 ms and auto-turn every 3500 ms.
            viewHolder.banner.setIndicator(myIndicatorView)
                    .setHolderCreator(new ImageRoundHolderCreator(model.getRunimgs(), showStyle, channelName, city))
                    .setPagerScrollDuration(2500)
                    .setAutoTurningTime(3500)
                    .setPageTransformer(true, new DepthPageTransformer())
                    .setOnPageClickListener(new OnPageItemClickListener() {
                        @Override
                        public void onPageItemClick(View view, int index) {

                            // A page view without a RunimgModel tag is ignored before anything is
                            // stored or tracked.
                            if (!(view.getTag() instanceof RunimgModel)) {
                                return;
                            }

                            SharedPreferencesUtils.put(mContext,
                                    SharedPreferencesUtils.SpEnum.POC_PN.getFileName(),
                                    SharedPreferencesUtils.SpEnum.POC_PN.getObjectName(),
                                    pageName);
                            SharedPreferencesUtils.put(mContext,
                                    SharedPreferencesUtils.SpEnum.POC_CN.getFileName(),
                                    SharedPreferencesUtils.SpEnum.POC_CN.getObjectName(),
                                    channelName);

                            // The index is checked against the bound item's image list before
                            // opening or tracking; tracking ranks are 1-based, so index 0 is
                            // reported as rank 1.
                            if (model != null && model.getRunimgs() != null && model.getRunimgs().size() > index) {
                                NewsIntentUtils.startRunimgActivity(mContext, model.getRunimgs().get(index));
                            }
                            BehaviorUtil.onEvent(mContext, "channel_banner", "channel_banner_action", "channel_banner_item_action");

                            if (model != null && model.getRunimgs() != null && model.getRunimgs().size() > index) {
                                RunimgModel runimg = model.getRunimgs().get(index);
                                try {
                                    AliQtTracker.trackAdClick(pageName, channelName, city,
                                            "", "资讯", (runimg.getId() + ""), (runimg.getTitle() + ""), (index + 1) + "");

                                    TrackerUtils.adsByHomeClick(String.valueOf(runimg.getId()), runimg.getTitle(), runimg.getUrl());
                                    JSONObject params = new JSONObject();
                                    params.put("banner_name", runimg.getTitle());
                                    params.put("banner_id", runimg.getId());
                                    params.put("page_title", channelName);
                                    params.put("rank_num", index + 1);
                                    AppLog.onEventV3("news_click_banner", params);

                                    JSONObject params2 = new JSONObject();
                                    params2.put("module_type", "滚动横条");
                                    params2.put("ad_place", "频道新闻列表");
                                    params2.put("ad_id", runimg.getId()+"");
                                    params2.put("ad_name", runimg.getTitle());
                                    AppLog.onEventV3("ad_space_click", params2);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    })
                    .setPages(
                            model.getRunimgs());
        } else if (holder instanceof TopicViewHolder) {
            TopicViewHolder viewHolder = (TopicViewHolder) holder;
            // The topic widget receives the topic together with channel and city for its own
            // tracking.
            viewHolder.topicView.setTopic(model != null ? model.getTopic() : null, channelName, city);
        } else if (holder instanceof FlashViewHolder) {
            if (model == null) {
                return;
            }
            FlashViewHolder viewHolder = (FlashViewHolder) holder;
            // The flash widget receives the hot words and no second value.
            viewHolder.flashView.setData(model.getHotWords(), null);
        } else if (holder instanceof IndexHotWordViewHolder) {
            IndexHotWordViewHolder viewHolder = (IndexHotWordViewHolder) holder;
            // Only the first hot keyword group is bound, so getZoneHotKeyword() must not be empty.
            viewHolder.flashView.setData(model.getZoneHotKeyword().get(0), pageName, channelName, city);
        } else if (holder instanceof AreaViewHolder) {
            if (model == null) {
                return;
            }
            AreaViewHolder viewHolder = (AreaViewHolder) holder;
            // The area widget also receives mCategoryModel, which stays null until setCategory is
            // called.
            viewHolder.areaView.setList(model != null ? model.getArea() : null, mCategoryModel, channelName, city);
        } else if (holder instanceof Area4ViewHolder) {
            if (model == null) {
                return;
            }
            Area4ViewHolder viewHolder = (Area4ViewHolder) holder;
            viewHolder.areaView.setList(model != null ? model.getAreaFour() : null, channelName, city);
        } else if (holder instanceof StreetViewHolder) {
            if (model == null) {
                return;
            }
            StreetViewHolder viewHolder = (StreetViewHolder) holder;
            viewHolder.areaView.setList(model != null ? model.getStreet() : null);
        } else if (holder instanceof SchoolViewHolder) {
            if (model == null) {
                return;
            }
            SchoolViewHolder viewHolder = (SchoolViewHolder) holder;
            // Schools and channels share the widget; the boolean tells it which of the two it is
            // showing.
            viewHolder.areaView.setList(model.getRecommendSchools(), true);
        } else if (holder instanceof ChannelViewHolder) {
            if (model == null) {
                return;
            }
            ChannelViewHolder viewHolder = (ChannelViewHolder) holder;
            viewHolder.areaView.setList(model.getRecommendChannels(), false);
        } else if (holder instanceof LiveAnnounceHolder) {//直播预告
            if (model == null) {
                return;
            }
            LiveAnnounceHolder viewHolder = (LiveAnnounceHolder) holder;
            // The single | is a non-short-circuit OR; the widget receives true when either style
            // flag is set.
            viewHolder.liveAnnounceView.setData(model.getLiveAnnounce(), douyinStyle | darkStyle);
        } else if (holder instanceof LiveRecommendHolder) {//直播推荐
            if (model == null || model.getLiveRecommend() == null || model.getLiveRecommend().size() == 0) {
                return;
            }
            LiveRecommendHolder viewHolder = (LiveRecommendHolder) holder;
            ViewGroup.LayoutParams lp = viewHolder.banner.getLayoutParams();
            int height = (int) ((CommonUtils.getScreenSize(mContext)[0] - CommonUtil.dip2px(mContext, 32)) * 9f / 16f);
            // The banner was created in code, so its layout params may be null on the first bind;
            // either way it gets full width and a 9:16 height, e.g. (1080 - 96) * 9 / 16 = 553 px.
            if (lp == null) {
                viewHolder.banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            } else {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = height;
                viewHolder.banner.setLayoutParams(lp);
            }
            // Pages are replaced on every bind with a LiveRecommendAdapter per page.
            viewHolder.banner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new LiveRecommendAdapter();
                }
            }, model.getLiveRecommend());
            //设置两个点图片作为翻页指示器，不设置则没有指示器，可以根据自己需求自行配合自己的指示器,不需要圆点指示器可用不设
            if (!viewHolder.banner.isTurning()) {
                // The click listener, indicator and 5000 ms auto-turning are set only while the
                // banner is not already turning, which keeps a turning banner from being restarted
                // on each rebind.
                viewHolder.banner
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                SharedPreferencesUtils.put(mContext,
                                        SharedPreferencesUtils.SpEnum.POC_PN.getFileName(),
                                        SharedPreferencesUtils.SpEnum.POC_PN.getObjectName(),
                                        pageName);
                                SharedPreferencesUtils.put(mContext,
                                        SharedPreferencesUtils.SpEnum.POC_CN.getFileName(),
                                        SharedPreferencesUtils.SpEnum.POC_CN.getObjectName(),
                                        channelName);
                                if (model.getLiveRecommend() != null && model.getLiveRecommend().size() > position) {
                                    NewsIntentUtils.startLiveActivity(mContext, model.getLiveRecommend().get(position));
                                }
                            }
                        }).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setPageIndicator(new int[]{R.drawable.img_banner_indicator_f, R.drawable.img_banner_indicator_t})//设置指示器是否可见
                        .setPointViewVisible(true).startTurning(5000);
            }
            // Refreshes the banner's pages after setPages so it shows the list just set.
            viewHolder.banner.notifyDataSetChanged();
        } else if (holder instanceof LiveReviewHolder) {//直播回顾
        } else if (holder instanceof TopicNewsLabel) {
            TopicNewsLabel viewHolder = (TopicNewsLabel) holder;
            setText(viewHolder.textView, model.getTopicNewsLabel());
        } else if (holder instanceof TopicViewNewsHolder) {
            TopicViewNewsHolder viewHolder = (TopicViewNewsHolder) holder;
            // The topic-news widget is bound here; its scroll position is updated separately by
            // the scroll listener.
            viewHolder.indexTopicNewsView.setTopicModel(model.getTopicModel(), mCategoryModel, city);
        } else if (holder instanceof SubscriptionChannelTopViewHolder) {
            if (model == null) {
                return;
            }
            SubscriptionChannelTopViewHolder viewHolder = (SubscriptionChannelTopViewHolder) holder;
            // The channel top widget receives both the user's subscriptions and the subscription
            // types.
            viewHolder.subscriptionView.setSubscriptionItems(model.getMySubscriptions(), model.getSubscriptionTypes());
        } else if (holder instanceof SubscriptionMyChannelTopViewHolder) {
            if (model == null) {
                return;
            }
            SubscriptionMyChannelTopViewHolder viewHolder = (SubscriptionMyChannelTopViewHolder) holder;
            viewHolder.subscriptionView.setSubscriptionItems(model.getSubscriptionTypes());
        } else if (holder instanceof IndexPopAuthorViewHolder) {
            if (model == null) {
                return;
            }
            IndexPopAuthorViewHolder viewHolder = (IndexPopAuthorViewHolder) holder;
            viewHolder.indexPopAuthorView.setList(model.getPopAuthors());
        } else if (holder instanceof IndexAuthorAdsViewHolder) {
            if (model == null) {
                return;
            }
            IndexAuthorAdsViewHolder viewHolder = (IndexAuthorAdsViewHolder) holder;
            viewHolder.indexAuthorAdsView.setList(model.getAds(), channelName, city);
        } else if (holder instanceof SubscriptionChannelRecmmendViewHolder) {
            if (model == null) {
                return;
            }
            SubscriptionChannelRecmmendViewHolder viewHolder = (SubscriptionChannelRecmmendViewHolder) holder;
            // The flat subscription list is used, with an empty label, when present; otherwise the
            // nested subscription's items and label name.
            if (model.getSubscriptions() != null) {
                viewHolder.subscriptionView.setSubscriptionItems(model.getSubscriptions(), "");
            } else {
                viewHolder.subscriptionView.setSubscriptionItems(model.getSubscription().getSubscriptionItems(), model.getSubscription().getSubscriptionLabelName());
            }
        } else if (holder instanceof SearchSubscriptionViewHolder) {
            // getSubscriptionItemModel() is used without a null check, so type 801 items must
            // carry one.
            final SubscriptionItemModel item = model.getSubscriptionItemModel();
            SearchSubscriptionViewHolder viewHolder = (SearchSubscriptionViewHolder) holder;
            loadImg(viewHolder.ivIcon, item.getImgpath());
            setText(viewHolder.tvName, item.getName());
            setText(viewHolder.tvDescription, item.getDescription());
            // A positive subscribed value shows the grey "已订阅" button; zero or less shows the red
            // "订阅" button. subscription() flips this value and rebinds.
            if (item.getSubscriptioned() > 0) {
                viewHolder.ivAdd.setBackgroundResource(R.drawable.shape_stroke_gray_12);
                viewHolder.ivAdd.setTextColor(mContext.getResources().getColor(R.color.text_color9));
                viewHolder.ivAdd.setText("已订阅");
            } else {
                viewHolder.ivAdd.setBackgroundResource(R.drawable.shape_stroke_red_12);
                viewHolder.ivAdd.setTextColor(mContext.getResources().getColor(R.color.text_color_red_f2));
                viewHolder.ivAdd.setText("订阅");
            }

            if (item.getShowStlye() == 0) {
                viewHolder.line1.setVisibility(View.VISIBLE);
                viewHolder.line2.setVisibility(View.GONE);
            } else {
                viewHolder.line1.setVisibility(View.GONE);
                viewHolder.line2.setVisibility(View.VISIBLE);
            }

            // Both the button and the body are tagged with the SubscriptionItemModel, which their
            // listeners cast without checking.
            viewHolder.ivAdd.setTag(item);
            viewHolder.ivAdd.setOnClickListener(addSubscriptionListener);//订阅回调
            viewHolder.llSubscriptionInfos.setTag(item);
            viewHolder.llSubscriptionInfos.setOnClickListener(subscriptionListener);//条目点击

        } else if (holder instanceof TopFlashViewHolder) {
            TopFlashViewHolder viewHolder = (TopFlashViewHolder) holder;
            // Top news, zone news, hot review and community widgets all receive page, channel and
            // city for their own tracking.
            viewHolder.flashView.setData(model.getTopNews(), pageName, channelName, city);
        } else if (holder instanceof ZoneHotNewsViewHolder) {
            ZoneHotNewsViewHolder viewHolder = (ZoneHotNewsViewHolder) holder;
            viewHolder.view.setData(model.getZoneHotNews(), pageName, channelName, city);
        } else if (holder instanceof MomentEntranceViewHolder) {
            MomentEntranceViewHolder viewHolder = (MomentEntranceViewHolder) holder;
            viewHolder.view.setData(model.getAdvBanner());
            ExposureUtil.setExposureListener(holder.itemView, 0F, 0, new ExposureUtil.ExposureCallbackParams() {
                @Override
                public void inExposure(long exposureTime) {
                    // On exposure every ad in the banner is reported with its 1-based slot, using
                    // App.refererPage as page name; a failure on one ad is printed and the loop
                    // goes on to the next.
                    if (model.getAdvBanner() != null) {
                        int position = 0;
                        for (AdsModel ad : model.getAdvBanner()) {
                            try {
                                AliQtTracker.trackAdExpose(App.refererPage, channelName, city, "资讯中部广告位", "", ad.getId() + "", ad.getTitle() + "", (position + 1) + "");

                                TrackerUtils.adsByHomeShow(String.valueOf(ad.getId()), ad.getTitle(), ad.getUrl());
                                JSONObject params = new JSONObject();
                                params.put("module_type", "滚动横条");
                                params.put("ad_place", "资讯中部广告位");
                                params.put("ad_id", ad.getId()+"");
                                params.put("ad_name", ad.getTitle());
                                AppLog.onEventV3("ad_space_exposure", params);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            position++;
                        }
                    }
                }
            });

        } else if (holder instanceof CategoryMiddleAdsViewHolder) {
            CategoryMiddleAdsViewHolder viewHolder = (CategoryMiddleAdsViewHolder) holder;
            // Each ad slot holder passes its own list from the model to the shared widget class.
            viewHolder.view.setData(model.getCategoryMidAds(), channelName, city);
        } else if (holder instanceof SecondBottomAdsViewHolder) {
            SecondBottomAdsViewHolder viewHolder = (SecondBottomAdsViewHolder) holder;
            viewHolder.view.setData(model.getSecondBottomAds(), channelName, city);
        } else if (holder instanceof SecondTopAdsViewHolder) {
            SecondTopAdsViewHolder viewHolder = (SecondTopAdsViewHolder) holder;
            viewHolder.view.setData(model.getSecondTopAds(), channelName, city);
        } else if (holder instanceof SecondTopTopicAdsViewHolder) {
            SecondTopTopicAdsViewHolder viewHolder = (SecondTopTopicAdsViewHolder) holder;
            viewHolder.view.setData(model.getSecondTopTopicAds(), channelName, city);
        } else if (holder instanceof BelowCommunityAdsViewHolder) {
            BelowCommunityAdsViewHolder viewHolder = (BelowCommunityAdsViewHolder) holder;
            viewHolder.view.setData(model.getBelowCommunityAds(), channelName, city);
        } else if (holder instanceof NewsVoteViewHolder) {
            NewsVoteViewHolder viewHolder = (NewsVoteViewHolder) holder;
            viewHolder.view.setData(model);
            // Vote rows report exposure through the same news-item tracker as news rows.
            ExposureUtil.setExposureListener(holder.itemView, 0F, 0, new ExposureUtil.ExposureCallbackParams() {
                @Override
                public void inExposure(long exposureTime) {
                    tryGetPageParams(holder.itemView);
                    IndexEventTracker.trackNewsItemExpose(mPageTrackParams, model, mCategoryModel, position);
                }
            });
        } else if (holder instanceof HotReviewViewHolder) {
            HotReviewViewHolder viewHolder = (HotReviewViewHolder) holder;
            viewHolder.view.setData(model.getHotReview(), pageName, channelName, city);
        } else if (holder instanceof HotReview2ViewHolder) {
            HotReview2ViewHolder viewHolder = (HotReview2ViewHolder) holder;
            viewHolder.view.setData(model.getHotReview(), pageName, channelName, city);
        } else if (holder instanceof CommunityViewHolder) {
            CommunityViewHolder viewHolder = (CommunityViewHolder) holder;
            viewHolder.view.setData(model.getCommunitiesDatas(), pageName, channelName, city);
        } else if (holder instanceof GatherNewsViewHolder) {
            GatherNewsViewHolder viewHolder = (GatherNewsViewHolder) holder;
            viewHolder.view.setData(model);
        } else if (holder instanceof AdTagsViewHolder) {
            // Auto-scrolling starts without delay, and a new CommonAdapter is built on each bind;
            // tap positions are checked against the bound item's tag list before redirecting.
            AutoHorizontalScrollRecyclerView view = (AutoHorizontalScrollRecyclerView) holder.itemView;
            view.setDelayAfterTouchMs(0);
            view.setDelayStartMs(0);
            view.setAutoScroll(true);
            CommonAdapter<AdsModel> adapter = new CommonAdapter<>(mContext, model.getDataMidTags());
            adapter.setDelegate(new IndexAdTagDelegate());
            adapter.setOnItemClickListener((v, p) -> {
                if (p >= 0 && p < model.getDataMidTags().size()) {
                    RouteHelper.redirectToPage(mContext, model.getDataMidTags().get(p).getUrl());
                }
            });
            view.setAdapter(adapter);
        } else if (holder instanceof AdScroll2ViewHolder) {
            RecyclerView view = (RecyclerView) holder.itemView;
            // The strip gets a new adapter on each bind; its sideways position is driven by
            // doScroll during list scrolling.
            CommonAdapter<AdsModel> adapter = new CommonAdapter<>(mContext, model.getAdvBanner2());
            adapter.setDelegate(new IndexAdScroll2Delegate());
            adapter.setOnItemClickListener((v, p) -> {
                if (p >= 0 && p < model.getAdvBanner2().size()) {
                    RouteHelper.redirectToPage(mContext, model.getAdvBanner2().get(p).getUrl());
                }
            });
            view.setAdapter(adapter);
        } else if (holder instanceof IndexScrollVideoHorizontalDelegate.ScrollVideoViewHolder) {
            indexScrollVideoHorizontalDelegate.updateItem(holder, model, position);
        } else if (holder instanceof IndexScrollVideoVerticalDelegate.ScrollVideoViewHolder) {
            indexScrollVideoVerticalDelegate.updateItem(holder, model, position);
        } else if (holder instanceof RecommendBarDelegate.RecommendBarViewHolder && model.getConfigModule() != null) {
            mRecommendBarDelegate.updateItem(holder, model.getConfigModule(), position);
        }

    }

    public void setCommentListener(View.OnClickListener listener) {
        commentListener = listener;
    }

    /**
     * Opens the detail page for any view tagged with a NewsModel: news and live item views, the
     * live tiles and the black-video title area. It stores page and channel, sends recommendation
     * and page tracking, navigates, and then reports the click.
     */
    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        if (v.getTag() == null) return;
        if (!(v.getTag() instanceof NewsModel)) return;
        SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.POC_PN.getFileName(), SharedPreferencesUtils.SpEnum.POC_PN.getObjectName(), pageName);
        SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.POC_CN.getFileName(), SharedPreferencesUtils.SpEnum.POC_CN.getObjectName(), channelName);
        NewsModel model = (NewsModel) v.getTag();


        // This showstyle is a tracking code, not the layout style: 3 for items with video, 2 for
        // text only and 5 otherwise.
        int showstyle = 5;
        if (model.containVideo()) {
            showstyle = 3;
        } else if (model.onlyText()) {
            showstyle = 2;
        } else {
            showstyle = 5;
        }
        // Video items count as recommendation clicks only in douyinStyle; other items are counted
        // in every style.
        boolean isTrack = model.containVideo() ? douyinStyle ? true : false : true;
        if (isTrack) {
            IndexEventTracker.trackGoRecommendNewsDetail(model);
        }

        tryGetPageParams(v);
        IndexEventTracker.trackGoNewsDetail(mPageTrackParams, model, mCategoryModel);

        // The last argument is false only in douyinStyle.
        NewsHelper.goNewsDetailPage(mContext, model, !douyinStyle);
        // rank_num is the position stored at bind time; views without it, such as the live tiles
        // and the title area, report rank 0.
        int rankNum = 0;
        if (v.getTag(R.id.rank_num) != null) {
            rankNum = (int) v.getTag(R.id.rank_num);
        }
        // On the "搜索" page only the search-result event is sent, with channelName as the clicked
        // class and the 0-based rank.
        if ("搜索".equals(pageName)) {
            try {
                JSONObject object = new JSONObject();
                object.put("click_classify", channelName);
                object.put("rank_num", rankNum + "");
                object.put("content_name", model.getTitle());
                object.put("content_id", model.getId() + "");
                AppLog.onEventV3("search_click_results", object);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            try {
                // Live items are tracked with type 6, type-22 items as special clicks with only
                // the title, and others with the showstyle code; the info-click rank is 1-based.
                if (model.getLiveModel() != null) {
                    AliQtTracker.trackInfoClick(pageName, channelName, city, moduleName, model.getId() + "", model.getTitle(), 6, "", "", model.getNewsPubExt() != null ? model.getNewsPubExt().getKeywords() : "", (rankNum + 1) + "", model.getAuthor() + "," + model.getEditor(), "", "", "", model.getAirecResultItem());
                } else if (model.getNewsPubExt() != null && model.getNewsPubExt().getType() == 22) {
                    AliQtTracker.trackSpecialClick(pageName, channelName, city, model.getTitle() + "", "");
                } else {
                    AliQtTracker.trackInfoClick(pageName, channelName, city, moduleName, model.getId() + "", model.getTitle(), showstyle, "", "", model.getNewsPubExt() != null ? model.getNewsPubExt().getKeywords() : "", (rankNum + 1) + "", model.getAuthor() + "," + model.getEditor(), "", "", "", model.getAirecResultItem());
                }

                // press_click_enter is sent for each non-search click with the 0-based rank and
                // page 0.
                JSONObject object = new JSONObject();
                object.put("module_source", pageName);
                object.put("enter_time", TimeUtils.getTimeStr3());
                object.put("rank_num", rankNum + "");
                object.put("content_id", model.getId());
                object.put("content_name", model.getShorttitle());
                object.put("content_classify", PocUtil.getClassify(model, contentFormSubscription));
                object.put("content_key", PocUtil.getKeyWords(model.getNewsPubExt() != null ? model.getNewsPubExt().getKeywords() : ""));
                object.put("button_name", channelName);
                object.put("publish_time", model.getPublishtime());
                object.put("source", model.getSource());
                object.put("journalist_name", model.getAuthor());
                object.put("editor_name", model.getEditor());
                object.put("page", 0);
                AppLog.onEventV3("press_click_enter", object);


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Prepares items in place before the base class stores them: missing show times are filled
     * from the publish time, and in leftImg or leftText layouts show styles other than 1 and 8
     * become 1, with an empty pub ext created when needed.
     */
    @Override
    public void setList(List<NewsModel> list) {
        if (list != null && list.size() > 0) {
            for (NewsModel model : list) {
                if (model == null)
                    continue;
                if (model.getShowTime() == null) {
                    // getPublishtime is used first and getPublishTime only when it is null.
                    model.setShowTime(TimeUtils.getCommentTextTime(model.getPublishtime() == null ? model.getPublishTime() : model.getPublishtime()));
                }
                // Without either layout flag only the show time is filled in.
                if (!leftImg && !leftText)
                    continue;
                if (model.getNewsPubExt() == null)
                    model.setNewsPubExt(new NewsPubExtModel());
                // A three-image item (style 3) on a topic page becomes style 1 and renders as a
                // plain row; style 8 keeps its row without thumbnail.
                if (model.getNewsPubExt().getShowstyle() != 1 && model.getNewsPubExt().getShowstyle() != 8) {
                    model.getNewsPubExt().setShowstyle(1);
                }
            }
        }
        super.setList(list);
    }

    /**
     * Same preparation as setList, applied to the page being appended.
     */
    @Override
    public void addMore(List<NewsModel> list) {
        if (list != null && list.size() > 0) {
            for (NewsModel model : list) {
                if (model == null)
                    continue;
                if (model.getShowTime() == null) {
                    model.setShowTime(TimeUtils.getCommentTextTime(model.getPublishtime() == null ? model.getPublishTime() : model.getPublishtime()));
                }
                if (!leftImg && !leftText)
                    continue;
                if (model.getNewsPubExt() == null)
                    model.setNewsPubExt(new NewsPubExtModel());
                if (model.getNewsPubExt().getShowstyle() != 1 && model.getNewsPubExt().getShowstyle() != 8) {
                    model.getNewsPubExt().setShowstyle(1);
                }
            }
        }
        super.addMore(list);
    }

    /**
     * Read when view types are computed and when live rows are bound; existing rows keep their
     * types until they are rebound.
     */
    public void setIsFullScreenWidth(int isFullScreenWidth) {
        this.isFullScreenWidth = isFullScreenWidth;
    }


    public void setDouyinStyle(Boolean douyinStyle) {
        this.douyinStyle = douyinStyle;
    }

    public void setDarkStyle(Boolean mDarkStyle) {
        this.darkStyle = mDarkStyle;
    }

    public void setIsLesson(boolean isLesson) {
        this.isLesson = isLesson;
    }

    /**
     * Plays a one-shot follow animation on an ImageView; when it ends the view is hidden, its join
     * icon restored, the item marked subscribed and every row rebound. Other view types get no
     * animation and no update.
     */
    private void doSubscribeAnimation(View view, BasicDataModel item) {
        if (view instanceof ImageView) {
            AssetStreamLoader loader = new AssetStreamLoader(view.getContext(), "icon_moment_focus_a.png");
            final APNGDrawable drawable = new APNGDrawable(loader);
            drawable.setLoopLimit(1);
            drawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                @Override
                public void onAnimationEnd(Drawable entireDrawable) {
                    view.setVisibility(View.GONE);
                    ((ImageView) view).setImageResource(R.drawable.icon_timeline_join);
                    // The item is marked subscribed when the animation ends, before or regardless
                    // of the request result.
                    item.setSubscribe(true);
                    notifyDataSetChanged();
                }
            });
            ((ImageView) view).setImageDrawable(drawable);
        }
    }

    /**
     * Subscribes to a timeline category. When ClickUtils.isNoLogin reports no login nothing
     * happens; otherwise the animation starts and the request is sent, and only a failure produces
     * feedback, through HCUtils.loadFail.
     */
    private void subscribeTimelineCategory(View view, BasicDataModel item) {
        if (!ClickUtils.isNoLogin(mContext, true)) {
            doSubscribeAnimation(view, item);
            new HttpRequest<DefaultResponse>().with(mContext)
                    .setActivityApiCode("timeline/category/subscribe")
                    .addParam("token", App.getToken())
                    .addParam("categoryId", item.getId())
                    .addParam("isSubscribe", true)
                    .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                        @Override
                        public void onSuccess(DefaultResponse obj) {
                        }

                        @Override
                        public void onFail(DefaultResponse obj, String errMsg) {
                            HCUtils.loadFail(mContext, obj, errMsg);
                        }
                    })
                    .post(new DefaultResponse());
        }
    }

    /**
     * Same flow as the category subscription, sending the entry's id as tagId to the timeline tag
     * endpoint.
     */
    private void subscribeTimelineTag(View view, BasicDataModel item) {
        if (!ClickUtils.isNoLogin(mContext, true)) {
            doSubscribeAnimation(view, item);
            new HttpRequest<DefaultResponse>().with(mContext)
                    .setActivityApiCode("timeline/tag/subscribe")
                    .addParam("token", App.getToken())
                    .addParam("tagId", item.getId())
                    .addParam("isSubscribe", true)
                    .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                        @Override
                        public void onSuccess(DefaultResponse obj) {
                        }

                        @Override
                        public void onFail(DefaultResponse obj, String errMsg) {
                            HCUtils.loadFail(mContext, obj, errMsg);
                        }
                    })
                    .post(new DefaultResponse());
        }
    }

    /**
     * Same flow, sending the entry's id as posterMemberId to the timeline poster endpoint.
     */
    private void subscribePoster(View view, BasicDataModel item) {
        if (!ClickUtils.isNoLogin(mContext, true)) {
            doSubscribeAnimation(view, item);
            new HttpRequest<DefaultResponse>().with(mContext)
                    .setActivityApiCode("timeline/poster/subscribe")
                    .addParam("token", App.getToken())
                    .addParam("posterMemberId", item.getId())
                    .addParam("isSubscribe", true)
                    .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                        @Override
                        public void onSuccess(DefaultResponse obj) {
                        }

                        @Override
                        public void onFail(DefaultResponse obj, String errMsg) {
                            HCUtils.loadFail(mContext, obj, errMsg);
                        }
                    })
                    .post(new DefaultResponse());
        }
    }

    /**
     * Same flow for a subscription group, using setApiCode instead of setActivityApiCode and "1"
     * as the subscribe value.
     */
    private void subscribeFoshanhao(View view, BasicDataModel item) {
        if (!ClickUtils.isNoLogin(mContext, true)) {
            doSubscribeAnimation(view, item);
            new HttpRequest<DefaultResponse>().with(mContext)
                    .setApiCode("subscribeCategory")
                    .addParam("token", App.getToken())
                    .addParam("categoryId", item.getId())
                    .addParam("isSubscribe", "1")
                    .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                        @Override
                        public void onSuccess(DefaultResponse obj) {
                        }

                        @Override
                        public void onFail(DefaultResponse obj, String errMsg) {
                            HCUtils.loadFail(mContext, obj, errMsg);
                        }
                    })
                    .post(new DefaultResponse());
        }
    }

    /**
     * Toggles a subscription on the server after the login check. On success the local value flips
     * between 0 and 1, all rows are rebound, and a "SUBSCRIPTION" broadcast asks for an auto
     * refresh when the item is now subscribed.
     */
    private void subscription(SubscriptionItemModel model) {
        if (!ClickUtils.isNoLogin(mContext, true)) {
            new HttpRequest<DefaultResponse>().with(mContext)
                    .setApiCode("subscription")
                    .addParam("token", App.getToken())
                    .addParam("subscriptionId", model.getId())
                    .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                        @Override
                        public void onSuccess(DefaultResponse obj) {
                            model.setSubscriptioned(model.getSubscriptioned() > 0 ? 0 : 1);
                            notifyDataSetChanged();
                            if (model.getSubscriptioned() > 0) {
                                BroadcastManagerUtil.getInstance(mContext).sendBroadcast("SUBSCRIPTION", "autorefresh");
                            }
                        }

                        @Override
                        public void onFail(DefaultResponse obj, String errMsg) {
                            HCUtils.loadFail(mContext, obj, errMsg);
                        }
                    })
                    .post(new DefaultResponse());
        }
    }

    /**
     * Sends a like for an item not yet supported; an already supported item returns before any
     * tracking or request. The like tracker and the content_like event are sent right away, before
     * the request completes.
     */
    private void like(NewsModel model, TextView tvVlike, ImageView ivVlike) {
        if (model.isSupported()) {
            return;
        }
        IndexEventTracker.trackNewsLike(mPageTrackParams, model);
        new HttpRequest<DefaultResponse>().with(mContext)
                .setApiCode("updateNewsLoveCount")
                .addParam("token", App.getToken())
                .addParam("UID", CommonUtils.getDeviceKey(mContext))
                .addParam("newsid", model.getId())
                .addParam("dataId", TextUtils.isEmpty(model.getDataId()) ? null : model.getDataId())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {

                    @Override
                    public void onSuccess(DefaultResponse obj) {
                        // With no views to update the handler returns first, so the item's
                        // supported flag and count stay as they were.
                        if (tvVlike == null && ivVlike == null) {
                            return;
                        }
                        // supported flips and the count moves one step in the same direction, so
                        // an unsupported item at 1234 becomes supported at 1235.
                        model.setSupported(!model.isSupported());
                        int count = model.getNewsPubExt() != null ? model.getNewsPubExt().getLovecount() : 0;
                        count = count + (model.isSupported() ? 1 : -1);
                        // 10000 and up is shown in 万 with one decimal (12345 gives "1.2万"), 1000
                        // to 9999 in K (1500 gives "1.5K"), lower counts as the number, and 0 as
                        // empty text.
                        if (count >= 10000) {
                            float m = count * 1.0f / 10000;
                            DecimalFormat format = new DecimalFormat("0.0");
                            if (tvVlike != null)
                                tvVlike.setText("" + format.format(m) + "万");
                        } else if (count >= 1000 && count < 10000) {
                            float m = count * 1.0f / 1000;
                            DecimalFormat format = new DecimalFormat("0.0");
                            if (tvVlike != null)
                                tvVlike.setText("" + format.format(m) + "K");
                        } else {
                            if (tvVlike != null)
                                tvVlike.setText(count > 0 ? "" + count : "");
                        }
                        if (model.getNewsPubExt() != null) {
                            model.getNewsPubExt().setLovecount(count);
                        }
                        // An ImageView plays the one-shot like animation; without one, a TextView
                        // gets the liked icon on its left. The red text colour depends on
                        // douyinStyle.
                        if (model.isSupported()) {
                            if (ivVlike != null) {
                                AssetStreamLoader loader = new AssetStreamLoader(mContext, "icon_dy_zan_t_a.png");
                                final APNGDrawable drawable = new APNGDrawable(loader);
                                drawable.setLoopLimit(1);
                                ivVlike.setImageDrawable(drawable);
                                drawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                    @Override
                                    public void onAnimationStart(Drawable entireDrawable) {
                                        super.onAnimationStart(entireDrawable);

                                    }

                                    @Override
                                    public void onAnimationEnd(Drawable entireDrawable) {
                                        super.onAnimationEnd(entireDrawable);
                                    }
                                });
                                drawable.start();
                            } else if (tvVlike != null) {
                                Drawable like_t = mContext.getResources().getDrawable(R.drawable.icon_like_t);
                                tvVlike.setCompoundDrawablesWithIntrinsicBounds(like_t, null, null, null);
                            }
                            if (tvVlike != null)
                                tvVlike.setTextColor(douyinStyle ? 0xFFFF433A : 0xFFF21910);
                        } else {
                            // The unliked state restores the plain icon and grey text.
                            if (ivVlike != null) {
                                ivVlike.setImageResource(R.drawable.icon_dy_zan_f);
                            } else if (tvVlike != null) {
                                Drawable like_f = mContext.getResources().getDrawable(R.drawable.icon_like_f);
                                tvVlike.setCompoundDrawablesWithIntrinsicBounds(like_f, null, null, null);
                            }
                            if (tvVlike != null)
                                tvVlike.setTextColor(0xFFCACACA);
                        }
                    }

                    @Override
                    public void onFail(DefaultResponse obj, String errMsg) {
                        HCUtils.loadFail(mContext, obj, errMsg);
                    }
                })
                .post(new DefaultResponse());
        try {
            JSONObject object = new JSONObject();
            object.put("content_name", model.getShorttitle());
            object.put("content_id", model.getId());
            object.put("content_classify", PocUtil.getClassify(model, false));
            object.put("content_key", PocUtil.getKeyWords(model.getNewsPubExt() != null ? model.getNewsPubExt().getKeywords() : ""));
            object.put("button_name", channelName);
            object.put("publish_time", model.getPublishtime());
            object.put("source", model.getSource());
            object.put("journalist_name", model.getAuthor());
            object.put("editor_name", model.getEditor());
            AppLog.onEventV3("content_like", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the item for onekeyShareListener and clears the live item, then shows the share
     * dialog with a mini program path and a channel callback. The pub ext must be non-null, as the
     * URL and logo come from it.
     */
    private void share(NewsModel model) {
        sharemodel = model;
        shareLiveModel = null;
        String param = AliQtTracker.getShareParams(1, Integer.valueOf(model.getId()));
        // Tracking parameters are appended after "&" or "?" as in wechatListener, and the same URL
        // is also turned into the mini program path.
        String url = model.getNewsPubExt().getShareUrl() + (model.getNewsPubExt().getShareUrl().contains("?") ? "&" : "?") + param;

        // The logo flag is true when isNotFoshanPlusNews() is false; QQ is not hidden.
        boolean foshanlogo = !model.isNotFoshanPlusNews();
        boolean hideQQ = false;
        new ShareDialog((Activity) mContext)
                .setWxMiniProgramInfo(model.getNewsPubExt().getWxUserName(), model.getNewsPubExt().getWxRedirectFullPath(url), true)
                .setShareChooseListener(shareChannel -> IndexEventTracker.trackNewsShare(mPageTrackParams, model, shareChannel))
                .show(model.getTitle(), model.getDigest(), model.getNewsPubExt().getSharelogo(), url, onekeyShareListener, hideQQ, foshanlogo, douyinStyle);
    }

    /**
     * Stores the live item and clears the news item, so card() builds a live card; the share image
     * is a fixed address.
     */
    private void shareLive(LiveModel model) {
        sharemodel = null;
        shareLiveModel = model;
        String param = AliQtTracker.getShareParams(3, Integer.valueOf(model.getId()));
        String url = model.getUrl() + (model.getUrl().contains("?") ? "&" : "?") + param;
        new ShareDialog((Activity) mContext)
                .show(model.getTitle(), model.getDigest(), "https://content.newsportal.example/logo.png", url, onekeyShareListener, false, true, douyinStyle);
    }

    public void setCategory(CategoryModel mCategoryModel) {
        this.mCategoryModel = mCategoryModel;
    }

    /**
     * Sets the names used in tags, preferences and tracking; on page "视频页" with channel "X",
     * moduleName becomes "X频道列表".
     */
    public void setPageInfo(String pageName, String channelName) {
        this.pageName = pageName;
        this.channelName = channelName;
        moduleName = "视频页".equals(pageName) ? channelName + "频道列表" : "";
    }

    public void setPageCityInfo(String city) {
        this.city = city == null ? "" : city;
    }

    public int getShowStyle() {
        return showStyle;
    }

    /**
     * Rebinds at once because the banner rows read showStyle during binding.
     */
    public void setShowStyle(int showStyle) {
        this.showStyle = showStyle;
        notifyDataSetChanged();
    }

    public View.OnClickListener getSendDamuListener() {
        return sendDamuListener;
    }

    public void setSendDamuListener(View.OnClickListener sendDamuListener) {
        this.sendDamuListener = sendDamuListener;
    }

    public void setSubscribeListener(View.OnClickListener subscribeListener) {
        this.subscribeListener = subscribeListener;
    }

    public void setVideoCompleteListener(OnNewsVideoCompleteListener l) {
        this.mVideoCompleteListener = l;
    }

    public void setOnNewsMoreListener(View.OnClickListener mOnNewsMoreListener) {
        this.mOnNewsMoreListener = mOnNewsMoreListener;
    }

    /**
     * Hides the time view for null or empty show times; setList and addMore fill these in from the
     * publish time.
     */
    private void showTimeLogic(NewsModel model, TextView mTVTime) {
        if (model.getShowTime() != null && !model.getShowTime().equals("")) {
            mTVTime.setVisibility(View.VISIBLE);
            setText(mTVTime, model.getShowTime());
        } else {
            mTVTime.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the review count only from 10 upwards and hides both views otherwise; a missing pub
     * ext counts as 0.
     */
    private void showCommentLogic(NewsModel model, TextView mTVComment, ImageView mIVComment) {
        int commentCount = model.getNewsPubExt() != null ? model.getNewsPubExt().getReviewcount() : 0;
        if (commentCount >= 10) {
            mTVComment.setVisibility(View.VISIBLE);
            mIVComment.setVisibility(View.VISIBLE);
            setText(mTVComment, commentCount + "");
        } else {
            mTVComment.setVisibility(View.GONE);
            mIVComment.setVisibility(View.GONE);
        }
    }

    /**
     * Requires a non-null pub ext, which every caller checks. 100000 and above shows "10万+" with
     * icon_hot_h, 10000 to 99999 the number with icon_hot, lower values the number without icon.
     */
    private void showHotLogic(NewsModel newsModel, TextView tvClick, ImageView imgHot) {
        int heatCount = newsModel.getNewsPubExt().getHeatCount();
        setText(tvClick, heatCount >= 100000 ? (10 + "万+") : heatCount + "");
        if (heatCount >= 100000) {
            imgHot.setVisibility(View.VISIBLE);
            imgHot.setImageResource(R.drawable.icon_hot_h);
        } else if (heatCount < 100000 && heatCount >= 10000) {
            imgHot.setVisibility(View.VISIBLE);
            imgHot.setImageResource(R.drawable.icon_hot);
        } else {
            imgHot.setVisibility(View.GONE);
        }
    }

    /**
     * Finds page parameters from the view only while none are cached or the cached ones are
     * unknown; once a known page is found, later views reuse it.
     */
    private void tryGetPageParams(View view) {
        if (mPageTrackParams == null || mPageTrackParams.isUnknownPage()) {
            mPageTrackParams = TrackParamUtil.findPageParams(view);
        }
    }

    /**
     * 对于已订阅的新闻，不展示来源信息
     */
    private boolean needHideCategoryInfo() {
        return pageName != null && "订阅号".equals(pageName); // 判断是否在订阅号新闻列表
    }

    /**
     * Type 919 row; the views ending in 0 belong to the first tile and those ending in 1 to the
     * second.
     */
    class NewsLivesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img0)
        ImageView ivImg0;
        @BindView(R.id.tv_nowlive)
        TextView tvNowlive;
        @BindView(R.id.ll_top_info)
        View llTopInfo;
        @BindView(R.id.tv_title0)
        TextView tvTitle0;
        @BindView(R.id.rl_0)
        View rl0;
        @BindView(R.id.tv_c0)
        TextView tvC0;
        @BindView(R.id.tv_p0)
        TextView tvP0;
        @BindView(R.id.iv_img1)
        ImageView ivImg1;

        @BindView(R.id.tv_title1)
        TextView tvTitle1;
        @BindView(R.id.rl_1)
        View rl1;
        @BindView(R.id.tv_c1)
        TextView tvC1;
        @BindView(R.id.tv_p1)
        TextView tvP1;

        public NewsLivesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Type 106 row with several alternative title, time and state views; onBindViewHolder decides
     * which of them end up visible.
     */
    class NewsLiveViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.v_item_live_line)
        View line1;
        @BindView(R.id.v_item_live_padding)
        View line2;
        @BindView(R.id.tv_live_states)
        ImageView tvLiveStates;
        @BindView(R.id.tv_live_states1)
        TextView tvLiveStates1;
        @BindView(R.id.tv_title1)
        TextView tvTitle1;
        @BindView(R.id.tv_time1)
        TextView tvTime1;
        @BindView(R.id.tv_channel1)
        TextView tvChannel1;

        @BindView(R.id.ll_mid_info)
        View llMidInfo;
        @BindView(R.id.tv_title2)
        TextView tvTitle2;
        @BindView(R.id.tv_time2)
        TextView tvTime2;
        @BindView(R.id.tv_tag1)
        TextView tvTag1;

        @BindView(R.id.ll_buttom_info)
        View llButtomInfo;
        @BindView(R.id.img_hot)
        ImageView img_hot;
        @BindView(R.id.tv_click1)
        TextView tvClick1;
        @BindView(R.id.tv_top1)
        TextView tvTop1;

        @BindView(R.id.ll_top_info)
        View llTopInfo;
        @BindView(R.id.tv_nowlive)
        TextView tvNowLive;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rl_video)
        RelativeLayout rlVideo;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_channel)
        TextView tvChannel;
        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.tv_p1)
        TextView tvP1;

        @BindView(R.id.tv_p2)
        TextView tvP2;

        @BindView(R.id.iv_mask)
        ImageView ivMask;
        @BindView(R.id.iv_live_gif)
        ImageView ivLiveGif;

        @BindView(R.id.iv_v_share)
        ImageView ivVshare;
        @BindView(R.id.iv_v_wechat)
        ImageView ivVwechat;
        @BindView(R.id.llRealBottom)
        LinearLayout llRealBottom;

        public NewsLiveViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Type 916 row; play() reaches its videoView when this row is the first attached child in
     * douyinStyle.
     */
    public class NewsBlackVideoViewHolder extends RecyclerView.ViewHolder {
        public NewsBlackVideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.rl_video)
        RelativeLayout rlVideo;
        @BindView(R.id.img_hot)
        ImageView imgHot;//热
        @BindView(R.id.ll_tool)
        LinearLayout llTool;
        @BindView(R.id.img_comment)
        ImageView img_comment;
        /**
         * DouyinVideo instance that also forwards share, comment, like, wechat, sendDamu and
         * subscribe actions to the adapter's listeners.
         */
        @BindView(R.id.video_view)
        public DouyinVideo videoView;
        @BindView(R.id.iv_v_cat)
        ImageView ivCat;
        @BindView(R.id.ll_v_cat)
        View llCat;
        @BindView(R.id.tv_cat_name)
        TextView tvCatName;
        @BindView(R.id.tv_click)
        TextView tvClick;
        @BindView(R.id.ll_v_like)
        LinearLayout llVlike;
        @BindView(R.id.iv_v_share)
        View ivVshare;
        @BindView(R.id.iv_v_like)
        ImageView ivVlike;
        @BindView(R.id.tv_v_like)
        TextView tvVlike;
        @BindView(R.id.tv_title1)
        CollapsedTextView tvTitle1;
        @BindView(R.id.iv_v_review)
        TextView ivReview;
        @BindView(R.id.ll_shortTitle)
        View llShortTitle;
        @BindView(R.id.ivShare)
        View ivShare;
        @BindView(R.id.tv_comment)
        TextView tv_comment;

        @BindView(R.id.ivZan)
        ImageView ivZan;
        @BindView(R.id.tvZan)
        TextView tvZan;
        @BindView(R.id.tvViewMore)
        View tvViewMore;
    }

    /**
     * Type 5 row; play() starts its videoView when this row is the second attached child outside
     * douyinStyle.
     */
    class NewsVideoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_video)
        RelativeLayout rlVideo;
        @BindView(R.id.img_hot)
        ImageView imgHot;
        @BindView(R.id.video_view)
        SampleCoverVideo videoView;
        @BindView(R.id.tv_channel)
        TextView tvChannel;
        @BindView(R.id.ll_total_time)
        LinearLayout llTotalTime;
        @BindView(R.id.tv_play_time)
        TextView tvPlayTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_click)
        TextView tvClick;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.v_item_video_line)
        View line1;
        @BindView(R.id.tv_tag)
        ImageView tvTag;
        @BindView(R.id.tvLabel)
        TextView tvLabel;
        @BindView(R.id.cv_video)
        CardView cv_video;
        @BindView(R.id.ibMore)
        ImageButton ibMore;
        @BindView(R.id.ivCategoryHead)
        CircleImageView civCategoryHead;
        public NewsVideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Type 3 row with up to three images and a picture count over the third.
     */
    class NewsThreeImgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemLine)
        View itemLine;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_tag)
        ImageView tvTag;
        @BindView(R.id.tv_channel)
        TextView tvChannel;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_img)
        LinearLayout llImg;
        @BindView(R.id.tvLabel)
        TextView tvLabel;

        @BindView(R.id.iv_img_1)
        ImageView ivImg1;
        @BindView(R.id.iv_img_2)
        ImageView ivImg2;
        @BindView(R.id.iv_img_3)
        ImageView ivImg3;
        @BindView(R.id.iv_img_3_mask)
        ImageView ivImg3Mask;
        @BindView(R.id.tv_img_count)
        TextView tvImgCount;

        @BindView(R.id.ibMore)
        ImageButton ibMore;
        @BindView(R.id.ivCategoryHead)
        CircleImageView civCategoryHead;
        @BindView(R.id.ad_del)
        View adDel;
        @BindView(R.id.ad_tag)
        TextView adTag;
        @BindView(R.id.tv_click)
        TextView tvClick;
        @BindView(R.id.img_hot)

        ImageView imgHot;
        public NewsThreeImgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Type 2 row with one image at imgBigWidth by imgBigHeight.
     */
    class NewsBigImgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemLine)
        View itemLine;
        @BindView(R.id.tv_tag)
        ImageView tvTag;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_channel)
        TextView tvChannel;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.ll_total_time)
        LinearLayout llTotalTime;
        @BindView(R.id.tv_total_time)
        TextView tvTotalTime;
        @BindView(R.id.tvLabel)
        TextView tvLabel;
        @BindView(R.id.ibMore)
        ImageButton ibMore;
        @BindView(R.id.ivCategoryHead)
        CircleImageView civCategoryHead;
        @BindView(R.id.ad_tag)
        TextView adTag;
        @BindView(R.id.ad_del)
        View adDel;
        @BindView(R.id.tv_click)
        TextView tvClick;
        @BindView(R.id.img_hot)
        ImageView imgHot;


        public NewsBigImgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Type 1 row, also used for every view type that has no case of its own.
     */
    class NewsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemLine)
        View itemLine;
        @BindView(R.id.rl_infos)
        RelativeLayout rlInfos;
        /**
         * Its margins are recomputed on each bind from the title's line count and the font band.
         */
        @BindView(R.id.clSubInfo)
        ConstraintLayout clSubInfo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.fl_img)
        FrameLayout flImg;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_tag)
        ImageView tvTag;
        @BindView(R.id.tv_channel)
        TextView tvChannel;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_total_time)
        TextView tvTotalTime;
        @BindView(R.id.ll_total_time)
        LinearLayout llTotalTime;
        @BindView(R.id.tvLabel)
        TextView tvLabel;
        @BindView(R.id.ivCategoryHead)
        CircleImageView civCategoryHead;
        @BindView(R.id.ibMore)
        ImageButton ibMore;
        @BindView(R.id.ad_tag)
        TextView adTag;
        @BindView(R.id.ad_del)
        View adDel;
        @BindView(R.id.tv_click)
        TextView tvClick;
        @BindView(R.id.img_hot)
        ImageView imgHot;

        public NewsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Type 915 label row; binding sets nothing on it.
     */
    class LiveReviewHolder extends RecyclerView.ViewHolder {
        public LiveReviewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * The item view is the ConvenientBanner itself; ButterKnife has no annotated fields to fill
     * here.
     */
    class LiveRecommendHolder extends RecyclerView.ViewHolder {
        ConvenientBanner banner;

        public LiveRecommendHolder(View itemView) {
            super(itemView);
            banner = (ConvenientBanner) itemView;
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Type 109 row; tv_label is looked up inside the inflated layout.
     */
    class TopicNewsLabel extends RecyclerView.ViewHolder {
        TextView textView;

        public TopicNewsLabel(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_label);
        }

    }

    /**
     * Type 108 row; the item view is the announce widget itself.
     */
    class LiveAnnounceHolder extends RecyclerView.ViewHolder {
        LiveAnnounceView liveAnnounceView;

        public LiveAnnounceHolder(View itemView) {
            super(itemView);
            liveAnnounceView = (LiveAnnounceView) itemView;
        }

    }

    /**
     * Type 105 row; the item view is the topic widget itself.
     */
    class TopicViewHolder extends RecyclerView.ViewHolder {
        IndexTopicView topicView;

        public TopicViewHolder(View itemView) {
            super(itemView);
            topicView = (IndexTopicView) itemView;
        }

    }

    /**
     * Same widget class as SchoolViewHolder; the separate class makes binding pass channels and
     * false instead of schools and true.
     */
    class ChannelViewHolder extends RecyclerView.ViewHolder {
        IndexSchoolView areaView;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            areaView = (IndexSchoolView) itemView;
        }

    }

    /**
     * Type 913 row bound with recommended schools.
     */
    class SchoolViewHolder extends RecyclerView.ViewHolder {
        IndexSchoolView areaView;

        public SchoolViewHolder(View itemView) {
            super(itemView);
            areaView = (IndexSchoolView) itemView;
        }

    }

    /**
     * Type 906 row bound with the street list.
     */
    class StreetViewHolder extends RecyclerView.ViewHolder {
        IndexStreetView areaView;

        public StreetViewHolder(View itemView) {
            super(itemView);
            areaView = (IndexStreetView) itemView;
        }

    }

    /**
     * Type 912 row; the inflated layout's root must itself be an IndexArea4View, as the item view
     * is cast directly.
     */
    class Area4ViewHolder extends RecyclerView.ViewHolder {
        IndexArea4View areaView;

        public Area4ViewHolder(View itemView) {
            super(itemView);
            areaView = (IndexArea4View) itemView;
        }

    }

    /**
     * Type 103 row; the widget is looked up by id inside the inflated layout.
     */
    class AreaViewHolder extends RecyclerView.ViewHolder {
        IndexAreaView areaView;

        public AreaViewHolder(View itemView) {
            super(itemView);
            areaView = (IndexAreaView) itemView.findViewById(R.id.indexAreaView);
        }

    }

    /**
     * Type 970 row bound with the community data.
     */
    class CommunityViewHolder extends RecyclerView.ViewHolder {
        CommunityView view;

        public CommunityViewHolder(View itemView) {
            super(itemView);
            view = (CommunityView) itemView;
        }

    }

    /**
     * Type 922 row bound with the hot review data.
     */
    class HotReview2ViewHolder extends RecyclerView.ViewHolder {
        HotReview2View view;

        public HotReview2ViewHolder(View itemView) {
            super(itemView);
            view = (HotReview2View) itemView;
        }

    }

    /**
     * Bound with the hot review data when such a holder reaches onBindViewHolder.
     */
    class HotReviewViewHolder extends RecyclerView.ViewHolder {
        HotReviewView view;

        public HotReviewViewHolder(View itemView) {
            super(itemView);
            view = (HotReviewView) itemView;
        }

    }


    /**
     * Type 921 row bound with the zone hot news.
     */
    class ZoneHotNewsViewHolder extends RecyclerView.ViewHolder {
        ZoneNewsView view;

        public ZoneHotNewsViewHolder(View itemView) {
            super(itemView);
            view = (ZoneNewsView) itemView;
        }

    }

    /**
     * Type 917 row bound with the top news.
     */
    class TopFlashViewHolder extends RecyclerView.ViewHolder {
        IndexTopNewsView flashView;

        public TopFlashViewHolder(View itemView) {
            super(itemView);
            flashView = (IndexTopNewsView) itemView;
        }

    }

    /**
     * Types 101 and 111; the banner is looked up by id inside the inflated layout.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner2)
        Banner banner;

        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Type 923 row; binding sets the ad banner and reports each ad on exposure.
     */
    class MomentEntranceViewHolder extends RecyclerView.ViewHolder {
        MomentEntranceView view;

        public MomentEntranceViewHolder(View itemView) {
            super(itemView);
            view = (MomentEntranceView) itemView;
        }
    }

    /**
     * Type 930 row fed with getCategoryMidAds().
     */
    class CategoryMiddleAdsViewHolder extends RecyclerView.ViewHolder {
        CategoryMiddleAdsView view;

        public CategoryMiddleAdsViewHolder(View itemView) {
            super(itemView);
            view = (CategoryMiddleAdsView) itemView;
        }
    }

    /**
     * Type 935 row fed with getSecondBottomAds().
     */
    class SecondBottomAdsViewHolder extends RecyclerView.ViewHolder {
        CategoryMiddleAdsView view;

        public SecondBottomAdsViewHolder(View itemView) {
            super(itemView);
            view = (CategoryMiddleAdsView) itemView;
        }
    }

    /**
     * Type 963 row fed with getSecondTopAds().
     */
    class SecondTopAdsViewHolder extends RecyclerView.ViewHolder {
        CategoryMiddleAdsView view;

        public SecondTopAdsViewHolder(View itemView) {
            super(itemView);
            view = (CategoryMiddleAdsView) itemView;
        }
    }

    /**
     * Type 966 row fed with getSecondTopTopicAds().
     */
    class SecondTopTopicAdsViewHolder extends RecyclerView.ViewHolder {
        CategoryMiddleAdsView view;

        public SecondTopTopicAdsViewHolder(View itemView) {
            super(itemView);
            view = (CategoryMiddleAdsView) itemView;
        }
    }

    /**
     * Type 967 row fed with getBelowCommunityAds().
     */
    class BelowCommunityAdsViewHolder extends RecyclerView.ViewHolder {
        CategoryMiddleAdsView view;

        public BelowCommunityAdsViewHolder(View itemView) {
            super(itemView);
            view = (CategoryMiddleAdsView) itemView;
        }
    }

    /**
     * Type 960 row; the vote widget receives the whole NewsModel.
     */
    class NewsVoteViewHolder extends RecyclerView.ViewHolder {
        NewsVoteView view;

        public NewsVoteViewHolder(View itemView) {
            super(itemView);
            view = (NewsVoteView) itemView;
        }
    }

    /**
     * Type 901 row showing the user's subscriptions and the subscription types.
     */
    class SubscriptionChannelTopViewHolder extends RecyclerView.ViewHolder {
        SubscriptionChannelTopView subscriptionView;

        public SubscriptionChannelTopViewHolder(View itemView) {
            super(itemView);
            subscriptionView = (SubscriptionChannelTopView) itemView;
        }
    }

    /**
     * Type 903 row showing the subscription types.
     */
    class SubscriptionMyChannelTopViewHolder extends RecyclerView.ViewHolder {
        SubscriptionMyChannelTopView subscriptionView;

        public SubscriptionMyChannelTopViewHolder(View itemView) {
            super(itemView);
            subscriptionView = (SubscriptionMyChannelTopView) itemView;
        }
    }

    /**
     * Type 904 row showing the popular authors.
     */
    class IndexPopAuthorViewHolder extends RecyclerView.ViewHolder {
        IndexPopAuthorView indexPopAuthorView;

        public IndexPopAuthorViewHolder(View itemView) {
            super(itemView);
            indexPopAuthorView = (IndexPopAuthorView) itemView;
        }
    }

    /**
     * Type 905 row showing the author ads with channel and city.
     */
    class IndexAuthorAdsViewHolder extends RecyclerView.ViewHolder {
        IndexAuthorAdsView indexAuthorAdsView;

        public IndexAuthorAdsViewHolder(View itemView) {
            super(itemView);
            indexAuthorAdsView = (IndexAuthorAdsView) itemView;
        }
    }

    /**
     * Shared by types 902 and 104.
     */
    class SubscriptionChannelRecmmendViewHolder extends RecyclerView.ViewHolder {
        SubscriptionChannelRecmmendView subscriptionView;

        public SubscriptionChannelRecmmendViewHolder(View itemView) {
            super(itemView);
            subscriptionView = (SubscriptionChannelRecmmendView) itemView;
        }
    }

    /**
     * Type 102 row; the item view is the flash widget itself.
     */
    class FlashViewHolder extends RecyclerView.ViewHolder {
        IndexFlashView flashView;

        public FlashViewHolder(View itemView) {
            super(itemView);
            flashView = (IndexFlashView) itemView;
        }
    }

    /**
     * Type 924 row bound with the first hot keyword group.
     */
    class IndexHotWordViewHolder extends RecyclerView.ViewHolder {
        IndexHotWordView flashView;

        public IndexHotWordViewHolder(View itemView) {
            super(itemView);
            flashView = (IndexHotWordView) itemView;
        }
    }}
