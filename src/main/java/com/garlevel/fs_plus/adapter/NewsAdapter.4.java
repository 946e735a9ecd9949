package com.garlevel.fs_plus.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.common.util.track.PageTrackParams;
import com.garlevel.fs_plus.dialog.ShareDialog;
import com.garlevel.fs_plus.index.data.util.OnNewsVideoCompleteListener;
import com.garlevel.fs_plus.index.util.IndexEventTracker;
import com.garlevel.fs_plus.index.util.NewsHelper;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.model.LiveModel;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.model.NewsPubExtModel;
import com.garlevel.fs_plus.model.SubscriptionItemModel;
import com.garlevel.fs_plus.model.config.BasicDataModel;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.PocUtil;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.utils.TimeUtils;

import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONObject;

/**
 * Adapter for news rows. It is also the item click listener: a click is acted on only when the
 * view's tag is a NewsModel. It then stores page and channel in preferences, sends tracking events
 * and opens the detail page.
 */
public class NewsAdapter extends BaseRecyclerViewAdapter<NewsModel> implements View.OnClickListener {

    private int showStyle;
    private int isFullScreenWidth;
    private boolean darkStyle;
    private boolean leftText;
    private boolean leftImg;
    private boolean contentFormSubscription;
    public View.OnClickListener sendDamuListener;
    public View.OnClickListener subscribeListener;
    private PageTrackParams mPageTrackParams;
    public View.OnClickListener commentListener;
    private boolean isLesson = false;
    String pageName = "";
    String channelName = "";
    String city = "";
    private String moduleName = "";
    private View.OnClickListener mOnNewsMoreListener;
    private boolean douyinStyle;

    private CategoryModel mCategoryModel;

    public void setCommentListener(View.OnClickListener listener) {
        commentListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Runs before the tag checks, so every click is passed to the tracker, even on views with
        // no NewsModel tag.
        Tracker.onClick(v);
        if (v.getTag() == null) return;
        if (!(v.getTag() instanceof NewsModel)) return;
        SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.POC_PN.getFileName(), SharedPreferencesUtils.SpEnum.POC_PN.getObjectName(), pageName);
        SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.POC_CN.getFileName(), SharedPreferencesUtils.SpEnum.POC_CN.getObjectName(), channelName);
        NewsModel model = (NewsModel) v.getTag();


        // Style code sent with the click event: 3 for video, 2 for text-only, 5 otherwise. The
        // initial 5 is always overwritten by the branch below.
        int showstyle = 5;
        if (model.containVideo()) {
            showstyle = 3;
        } else if (model.onlyText()) {
            showstyle = 2;
        } else {
            showstyle = 5;
        }
        // Video items are reported to the recommendation tracker only in douyinStyle; every
        // non-video item is always reported.
        boolean isTrack = model.containVideo() ? douyinStyle ? true : false : true;
        if (isTrack) {
            IndexEventTracker.trackGoRecommendNewsDetail(model);
        }

        // Must run before trackGoNewsDetail, which reads mPageTrackParams.
        tryGetPageParams(v);
        IndexEventTracker.trackGoNewsDetail(mPageTrackParams, model, mCategoryModel);

        // Navigation happens before the event payloads are built, so an exception in the tracking
        // blocks below only loses the event, never the page change.
        NewsHelper.goNewsDetailPage(mContext, model, !douyinStyle);
        // rankNum is 0 when the view carries no rank tag. It is sent as-is to the search and
        // press_click_enter events but as rankNum + 1 to AliQtTracker, so position 0 is reported
        // there as "1".
        int rankNum = 0;
        if (v.getTag(R.id.rank_num) != null) {
            rankNum = (int) v.getTag(R.id.rank_num);
        }
        // Only for this exact page name is the click reported as search_click_results; every other
        // page goes through AliQtTracker and press_click_enter.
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
                if (model.getLiveModel() != null) {
                    // Live items always report style 6, whatever showstyle was computed above.
                    AliQtTracker.trackInfoClick(pageName, channelName, city, moduleName, model.getId() + "", model.getTitle(), 6, "", "", model.getNewsPubExt() != null ? model.getNewsPubExt().getKeywords() : "", (rankNum + 1) + "", model.getAuthor() + "," + model.getEditor(), "", "", "", model.getAirecResultItem());
                } else if (model.getNewsPubExt() != null && model.getNewsPubExt().getType() == 22) {
                    AliQtTracker.trackSpecialClick(pageName, channelName, city, model.getTitle() + "", "");
                } else {
                    AliQtTracker.trackInfoClick(pageName, channelName, city, moduleName, model.getId() + "", model.getTitle(), showstyle, "", "", model.getNewsPubExt() != null ? model.getNewsPubExt().getKeywords() : "", (rankNum + 1) + "", model.getAuthor() + "," + model.getEditor(), "", "", "", model.getAirecResultItem());
                }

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
     * Must stay in step with addMore: both prepare models the same way before handing the list to
     * the base adapter. A null or empty list is passed on unchanged.
     */
    @Override
    public void setList(List<NewsModel> list) {
        if (list != null && list.size() > 0) {
            for (NewsModel model : list) {
                if (model == null)
                    continue;
                // showTime is filled once for every non-null model, whatever the layout. It uses
                // getPublishtime and falls back to getPublishTime when that is null.
                if (model.getShowTime() == null) {
                    model.setShowTime(TimeUtils.getCommentTextTime(model.getPublishtime() == null ? model.getPublishTime() : model.getPublishtime()));
                }
                // The showstyle rewrite applies only in left-image or left-text layouts. There any
                // style other than 1 or 8 becomes 1, and a missing ext is created first so the
                // rewrite cannot hit null.
                if (!leftImg && !leftText)
                    continue;
                if (model.getNewsPubExt() == null)
                    model.setNewsPubExt(new NewsPubExtModel());
                if (model.getNewsPubExt().getShowstyle() != 1 && model.getNewsPubExt().getShowstyle() != 8) {
                    model.getNewsPubExt().setShowstyle(1);
                }
            }
        }
        super.setList(list);
    }

    /**
     * Same preparation as setList, applied to the appended page only.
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
     * Plays the subscribe animation once (loop limit 1). Only when it ends is the item marked
     * subscribed, the icon reset for reuse and the list rebound. A view that is not an ImageView
     * gets no animation, and the item is not marked.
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
                    item.setSubscribe(true);
                    notifyDataSetChanged();
                }
            });
            ((ImageView) view).setImageDrawable(drawable);
        }
    }

    private void subscribeTimelineCategory(View view, BasicDataModel item) {
        if (!ClickUtils.isNoLogin(mContext, true)) {
            // The animation starts before the request returns. The subscribed state is set by the
            // animation end, not by onSuccess, and onFail only shows the error.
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

    private void subscribeFoshanhao(View view, BasicDataModel item) {
        if (!ClickUtils.isNoLogin(mContext, true)) {
            doSubscribeAnimation(view, item);
            // Unlike the timeline endpoints, this call goes through setApiCode and sends
            // isSubscribe as the string "1" rather than a boolean.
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

    private void subscription(SubscriptionItemModel model) {
        if (!ClickUtils.isNoLogin(mContext, true)) {
            new HttpRequest<DefaultResponse>().with(mContext)
                    .setApiCode("subscription")
                    .addParam("token", App.getToken())
                    .addParam("subscriptionId", model.getId())
                    .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                        @Override
                        public void onSuccess(DefaultResponse obj) {
                            // The local state flips only after the server succeeds. A refresh
                            // broadcast is sent only when the new state is subscribed.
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

    private void like(NewsModel model, TextView tvVlike, ImageView ivVlike) {
        // Liking is one-way here: an item already supported returns before any tracking or
        // request.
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
                        // With neither view present, success changes nothing, not even the model's
                        // supported flag.
                        if (tvVlike == null && ivVlike == null) {
                            return;
                        }
                        // Because of the early return above, this always turns supported on, so
                        // count is the stored lovecount plus 1. With no ext the count starts at 0
                        // and is not stored back.
                        model.setSupported(!model.isSupported());
                        int count = model.getNewsPubExt() != null ? model.getNewsPubExt().getLovecount() : 0;
                        count = count + (model.isSupported() ? 1 : -1);
                        // Display rule examples: 12345 gives 1.2345 and shows "1.2万"; 1500 shows
                        // "1.5K"; 0 or less shows an empty string.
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
                        // When ivVlike exists it takes the animated icon. Otherwise the icon is
                        // drawn as the text's left compound drawable.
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

    private NewsModel sharemodel;
    private LiveModel shareLiveModel;

    private void share(NewsModel model) {
        // Exactly one of sharemodel and shareLiveModel is set for each share; the other is
        // cleared.
        sharemodel = model;
        shareLiveModel = null;
        // The first argument is 1 for news shares and 3 for live shares below.
        String param = AliQtTracker.getShareParams(1, Integer.valueOf(model.getId()));
        // The tracking param is joined with "&" when the share URL already has a query, else with
        // "?". Example: "a?x=1" becomes "a?x=1&" + param, and "a" becomes "a?" + param.
        String url = model.getNewsPubExt().getShareUrl() + (model.getNewsPubExt().getShareUrl().contains("?") ? "&" : "?") + param;

        boolean foshanlogo = !model.isNotFoshanPlusNews();
        boolean hideQQ = false;
        new ShareDialog((Activity) mContext)
                .setWxMiniProgramInfo(model.getNewsPubExt().getWxUserName(), model.getNewsPubExt().getWxRedirectFullPath(url), true)
                .setShareChooseListener(shareChannel -> IndexEventTracker.trackNewsShare(mPageTrackParams, model, shareChannel))
                .show(model.getTitle(), model.getDigest(), model.getNewsPubExt().getSharelogo(), url, onekeyShareListener, hideQQ, foshanlogo, douyinStyle);
    }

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

    public void setPageInfo(String pageName, String channelName) {
        this.pageName = pageName;
        this.channelName = channelName;
        // moduleName is non-empty only for this one page name, where it is channelName plus a
        // fixed suffix. Otherwise it is "".
        moduleName = "视频页".equals(pageName) ? channelName + "频道列表" : "";
    }

    public void setPageCityInfo(String city) {
        // Null is stored as "" so tracking calls always get a non-null city.
        this.city = city == null ? "" : city;
    }

    public int getShowStyle() {
        return showStyle;
    }

    public void setShowStyle(int showStyle) {
        // Changing the style rebinds every row.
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

    private OnNewsVideoCompleteListener mVideoCompleteListener;

    public void setVideoCompleteListener(OnNewsVideoCompleteListener l) {
        this.mVideoCompleteListener = l;
    }

    public void setOnNewsMoreListener(View.OnClickListener mOnNewsMoreListener) {
        this.mOnNewsMoreListener = mOnNewsMoreListener;
    }

    private void showTimeLogic(NewsModel model, TextView mTVTime) {
        // Time is hidden when showTime is null or empty.
        if (model.getShowTime() != null && !model.getShowTime().equals("")) {
            mTVTime.setVisibility(View.VISIBLE);
            setText(mTVTime, model.getShowTime());
        } else {
            mTVTime.setVisibility(View.GONE);
        }
    }

    private void showCommentLogic(NewsModel model, TextView mTVComment, ImageView mIVComment) {
        int commentCount = model.getNewsPubExt() != null ? model.getNewsPubExt().getReviewcount() : 0;
        // Counts under 10 hide both the number and the icon. This includes items with no ext,
        // which count as 0.
        if (commentCount >= 10) {
            mTVComment.setVisibility(View.VISIBLE);
            mIVComment.setVisibility(View.VISIBLE);
            setText(mTVComment, commentCount + "");
        } else {
            mTVComment.setVisibility(View.GONE);
            mIVComment.setVisibility(View.GONE);
        }
    }

}
