package com.garlevel.fs_plus.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;

import cn.sharesdk.framework.Platform;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.MomentPosterActivity;
import com.garlevel.fs_plus.activity.SubscribeCategoryActivity;
import com.garlevel.fs_plus.activity.SubscriptionInfoActivity;
import com.garlevel.fs_plus.activity.TopicMoreNewsActivity;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.common.util.track.PageTrackParams;
import com.garlevel.fs_plus.dialog.ShareDialog;
import com.garlevel.fs_plus.fragment.CardShareFragment;
import com.garlevel.fs_plus.index.adapter.IndexScrollVideoHorizontalDelegate;
import com.garlevel.fs_plus.index.adapter.IndexScrollVideoVerticalDelegate;
import com.garlevel.fs_plus.index.adapter.RecommendBarDelegate;
import com.garlevel.fs_plus.index.data.util.OnNewsVideoCompleteListener;
import com.garlevel.fs_plus.index.util.IndexEventTracker;
import com.garlevel.fs_plus.index.util.NewsHelper;
import com.garlevel.fs_plus.model.AdsModel;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.model.LiveModel;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.model.SubscriptionItemModel;
import com.garlevel.fs_plus.model.interfaces.ShareListener;
import com.garlevel.fs_plus.moment.util.TimelinePostListHelper;
import com.garlevel.fs_plus.utils.NewsIntentUtils;
import com.garlevel.fs_plus.utils.PocUtil;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.utils.tracker.TrackerUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * Binds NewsModel rows and owns the click listeners for ads, subscriptions, likes and shares; most
 * listeners take their model from the clicked view's tag.
 */
public class NewsAdapter extends BaseRecyclerViewAdapter<NewsModel> implements View.OnClickListener {

    private boolean isLesson = false;
    private View.OnClickListener mOnNewsMoreListener;
    private View.OnClickListener adClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Tracker.onClick(view);
            // Page and channel names are stored before the tag check, so they are written even
            // when the click is then ignored; the share-success event later reads POC_CN back.
            SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.POC_PN.getFileName(), SharedPreferencesUtils.SpEnum.POC_PN.getObjectName(), pageName);
            SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.POC_CN.getFileName(), SharedPreferencesUtils.SpEnum.POC_CN.getObjectName(), channelName);
            // Clicks whose tag is not an AdsModel stop here without navigating or tracking.
            if (view.getTag() == null) return;
            if (!(view.getTag() instanceof AdsModel)) return;
            AdsModel adsModel = (AdsModel) view.getTag();
            NewsIntentUtils.startAdsActivity(mContext, adsModel);
            // Tracking runs after navigation has started, and its failures are caught so they
            // cannot break the click.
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
    private View.OnClickListener adDelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Tracker.onClick(view);
            if (view.getTag() == null) return;
            if (!(view.getTag() instanceof NewsModel)) return;
            NewsModel adsModel = (NewsModel) view.getTag();
            // remove() drops the first element equal to the tagged model; the whole list is
            // redrawn because its position is not known here.
            mList.remove(adsModel);
            notifyDataSetChanged();
        }
    };
    /**
     * The first callback opens the detail page and the second reports an exposure; both ignore
     * views whose tag is not a NewsModel.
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
        // Unknown show styles do nothing.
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
        // The callbacks are Kotlin function types returning Unit, so each lambda must return
        // Unit.INSTANCE.
        return Unit.INSTANCE;
    }, (view, data) -> {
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
        RouteHelper.redirectToPage(mContext, data.getInnerUrl());
        return Unit.INSTANCE;
    });
    private CategoryModel mCategoryModel;
    /**
     * These start empty rather than null, because they are stored in preferences and sent with
     * tracking events.
     */
    String pageName = "";
    String channelName = "";
    String city = "";
    private String moduleName = "";
    private LiveModel shareLiveModel;

    public View.OnClickListener commentListener;
    public View.OnClickListener sendDamuListener;
    public View.OnClickListener subscribeListener;
    public View.OnClickListener addSubscriptionListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Tracker.onClick(view);
            SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.POC_PN.getFileName(), SharedPreferencesUtils.SpEnum.POC_PN.getObjectName(), pageName);
            SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.POC_CN.getFileName(), SharedPreferencesUtils.SpEnum.POC_CN.getObjectName(), channelName);
            // The tag must be a SubscriptionItemModel; any other type fails the cast.
            SubscriptionItemModel m = (SubscriptionItemModel) view.getTag();
            subscription(m);
        }
    };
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
    public View.OnClickListener wechatListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Tracker.onClick(view);
            SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.POC_PN.getFileName(), SharedPreferencesUtils.SpEnum.POC_PN.getObjectName(), pageName);
            SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.POC_CN.getFileName(), SharedPreferencesUtils.SpEnum.POC_CN.getObjectName(), channelName);
            NewsModel m = (NewsModel) view.getTag();
            // News shares pass type 1 here; live shares pass 3.
            String sharedParam = AliQtTracker.getShareParams(1, m.getId());
            // Adds the share parameters with "&" if the URL already has a query, else with "?";
            // "a?id=5" becomes "a?id=5&" plus the params. Requires getNewsPubExt() and its URL to
            // be non-null.
            ShareDialog.shareByWechat((Activity)mContext, m.getTitle(), m.getDigest(), m.getNewsPubExt().getSharelogo(), m.getNewsPubExt().getUrl() + (m.getNewsPubExt().getUrl().contains("?") ? "&" : "?") + sharedParam, onekeyShareListener);
            // Runs before trackNewsShare, which reads mPageTrackParams.
            tryGetPageParams(view);
            IndexEventTracker.trackNewsShare(mPageTrackParams, m, ShareDialog.TYPE_WECHAT);
        }
    };
    private NewsModel sharemodel;
    public View.OnClickListener wechatLiveListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Tracker.onClick(view);
            SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.POC_PN.getFileName(), SharedPreferencesUtils.SpEnum.POC_PN.getObjectName(), pageName);
            SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.POC_CN.getFileName(), SharedPreferencesUtils.SpEnum.POC_CN.getObjectName(), channelName);
            LiveModel m = (LiveModel) view.getTag();
            String sharedParam = AliQtTracker.getShareParams(3, m.getId());
            // Live items share with a fixed logo image instead of a per-item one.
            ShareDialog.shareByWechat((Activity)mContext, m.getTitle(), m.getDigest(), "https://content.cityapp.example/applogo.png", m.getUrl() + (m.getUrl().contains("?") ? "&" : "?") + sharedParam, onekeyShareListener);
        }
    };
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
    public View.OnClickListener shareLiveListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Tracker.onClick(view);
            SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.POC_PN.getFileName(), SharedPreferencesUtils.SpEnum.POC_PN.getObjectName(), pageName);
            SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.POC_CN.getFileName(), SharedPreferencesUtils.SpEnum.POC_CN.getObjectName(), channelName);
            shareLive((LiveModel) view.getTag());
        }
    };
    public View.OnClickListener likeListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Tracker.onClick(view);
            SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.POC_PN.getFileName(), SharedPreferencesUtils.SpEnum.POC_PN.getObjectName(), pageName);
            SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.POC_CN.getFileName(), SharedPreferencesUtils.SpEnum.POC_CN.getObjectName(), channelName);
            tryGetPageParams(view);
            // A TextView is itself the like label; a LinearLayout holds the label and icon as
            // children; any other view passes neither.
            if (view instanceof TextView) {
                like((NewsModel) view.getTag(), (TextView) view, null);
            } else if (view instanceof LinearLayout) {
                like((NewsModel) view.getTag(), (TextView) view.findViewById(R.id.tv_v_like), (ImageView) view.findViewById(R.id.iv_v_like));
            } else {
                like((NewsModel) view.getTag(), null, null);
            }
        }
    };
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
    public ShareListener onekeyShareListener = new ShareListener() {
        @Override
        public void shareSuccess(Platform platform) {
            // Any missing model field or JSON error is caught here, so a failed report never
            // escapes the share callback.
            try {
                //首页资讯
                String author = (TextUtils.isEmpty(sharemodel.getAuthor()) && TextUtils.isEmpty(sharemodel.getEditor())) ? (sharemodel.getFace() != null && !TextUtils.isEmpty(sharemodel.getFace().getTitle())) ? sharemodel.getFace().getTitle() : "" : (sharemodel.getAuthor() + "," + sharemodel.getEditor());
                AliQtTracker.trackShareClick("首页", author, sharemodel.getId() + "", sharemodel.getShorttitle() + "", 5, "资讯", "图文", ShareDialog.convertShareTypeName(platform.getName()), sharemodel.getAirecResultItem());
                JSONObject object = new JSONObject();
                object.put("content_name", sharemodel.getShorttitle());
                object.put("content_id", sharemodel.getId());
                object.put("content_classify", PocUtil.getClassify(sharemodel, false));
                // Keywords fall back to "" when the model has no NewsPubExt.
                object.put("content_key", PocUtil.getKeyWords(sharemodel.getNewsPubExt() != null ? sharemodel.getNewsPubExt().getKeywords() : ""));
                // Reads back the channel name that the click listeners store under POC_CN before
                // they act, so the event carries the channel of the last clicked list.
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

        @Override
        public void card() {
            // Nothing is shown when neither model is set; when both are set, the news model wins
            // and the live model is ignored.
            if (sharemodel == null && shareLiveModel == null) {
                return;
            }
            CardShareFragment cardShareFragment = new CardShareFragment();
            if (sharemodel != null) {
                //资讯详情页
                AliQtTracker.trackShareClick("资讯详情页", sharemodel.getAuthor() + "," + sharemodel.getEditor(),sharemodel.getId() + "", sharemodel.getTitle() + "", 5, "资讯", "图文", "海报",sharemodel.getAirecResultItem());
                cardShareFragment.setInfo(sharemodel.getNewsPubExt().getFaceimgpath(), sharemodel.getTitle(), sharemodel.getDigest(),
                        sharemodel.getNewsPubExt().getUrl(), sharemodel.getAuthor(), sharemodel.getEditor(), sharemodel.getSource());
                // Only the news branch reports which platform was chosen from the card.
                cardShareFragment.setOnShareChooseListener(platformType -> {
                    IndexEventTracker.trackNewsShare(mPageTrackParams, sharemodel, platformType);
                });
            } else {
                // The live branch has no author, editor or recommendation item to report.
                AliQtTracker.trackShareClick("资讯详情页",  "" ,shareLiveModel.getId() + "", shareLiveModel.getTitle() + "", 5, "资讯", "图文", "海报");
                cardShareFragment.setInfo(shareLiveModel.getFaceImgPath(), shareLiveModel.getTitle(), shareLiveModel.getDigest(),
                        shareLiveModel.getUrl(), null, null, shareLiveModel.getSource());
            }
            // mContext must be a FragmentActivity, or this cast throws.
            cardShareFragment.show(((FragmentActivity) mContext).getSupportFragmentManager(), "");
        }
    };
    private int imgWidth;
    private int imgHeight;
    private int videoHeight;
    private int threeImgHeight;
    private int textWidth;
    private int videoFullScreenHeight;
    private int singleLineTextWidth;
    private int imgBigWidth;
    private int imgBigHeight;
    private int liveSmallWidth;
    private int liveSmallHeight;
    private int waterfallWidth;
    private boolean leftImg;
    private int isFullScreenWidth;
    private boolean contentFormSubscription;
    private boolean leftText;
    private boolean darkStyle;
    private boolean douyinStyle;
    private int showStyle;
    private PageTrackParams mPageTrackParams;
    private OnNewsVideoCompleteListener mVideoCompleteListener;
    private XRecyclerView recyclerView;

}
