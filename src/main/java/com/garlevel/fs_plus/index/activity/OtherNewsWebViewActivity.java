/*
 * Shows an external news article in a WebView and wraps it with a bottom bar for writing and
 * opening comments, liking and sharing. Launch extras carry the article id, an optional source url
 * and a title. initData reads them, loads the url at once when present, and always requests the
 * article detail. That response fills the shared model field, which the comment-sheet, share and
 * copy handlers need before they act. The response also drives the like count, comment badge,
 * title bar and one-time guide tips. Likes and comments are posted to the server and patched into
 * the local model on success, and page time is measured from onResume to onPause, with a read
 * percentage reported on leave.
 */
package com.garlevel.fs_plus.index.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import cn.sharesdk.framework.Platform;

import com.bytedance.applog.tracker.Tracker;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.BaseWebViewActivity;
import com.garlevel.fs_plus.activity.ComplaintActivity;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.data.entity.AIRecItem;
import com.garlevel.fs_plus.common.util.ImageHelper;
import com.garlevel.fs_plus.common.util.track.PageExpose;
import com.garlevel.fs_plus.common.util.track.PageTrackParams;
import com.garlevel.fs_plus.common.widget.WidgetHelper;
import com.garlevel.fs_plus.databinding.ActivityIndexOtherNewsWebviewBinding;
import com.garlevel.fs_plus.dialog.EdtCommentDialog;
import com.garlevel.fs_plus.dialog.ShareDialog;
import com.garlevel.fs_plus.fragment.CardShareFragment;
import com.garlevel.fs_plus.fragment.NewsCommentFragment;
import com.garlevel.fs_plus.fragment.TextCardShareFragment;
import com.garlevel.fs_plus.index.util.IndexEventTracker;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.model.interfaces.ActionSelectListener;
import com.garlevel.fs_plus.model.interfaces.EdtCommentDialogListener;
import com.garlevel.fs_plus.model.interfaces.ShareListener;
import com.garlevel.fs_plus.moment.data.entity.FileItem;
import com.garlevel.fs_plus.response.NewsDetailResponse;
import com.garlevel.fs_plus.system.util.IFloatViewOwner;
import com.garlevel.fs_plus.system.util.MediaPickHelper;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.MyWebViewClient;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import static com.garlevel.baselib.utils.CommonUtils.getDeviceKey;
import static com.garlevel.fs_plus.utils.SharedPreferencesUtils.SpEnum.CardTip;
import static com.garlevel.fs_plus.utils.SharedPreferencesUtils.SpEnum.PraiseTip;
import static com.garlevel.fs_plus.utils.SharedPreferencesUtils.SpEnum.REWARD_SHARE;

/**
 * Passes itself as the listener to the comment dialog and the share dialogs, so callbacks such as
 * onSendComment, card, copyLink and refresh arrive in this class.
 */
public class OtherNewsWebViewActivity extends BaseWebViewActivity implements EdtCommentDialogListener, ShareListener, IFloatViewOwner {
    /**
     * 来源url
     */
    private static final String KEY_URL = "url";
    /**
     * 新闻dataid
     */
    private static final String KEY_DATA_ID = "dataId";
    /**
     * Title shown in the title bar and given to the WebView client before the detail response
     * arrives.
     */
    private static final String KEY_TITLE = "title";
    /**
     * Bundle of page-tracking parameters; only the NewsModel overload of startActivity puts it in
     * the intent.
     */
    private static final String KEY_OTHER_PARAMS = "otherParams";
    /**
     * Asynchronous callbacks check this for null before they touch any view.
     */
    ActivityIndexOtherNewsWebviewBinding mBinding;
    /**
     * Null until getNewsData succeeds; handlers that depend on it return early while it is null.
     */
    private NewsModel model;
    /**
     * Created once in postReplay and then reused, so onSendComment can dismiss it and, on failure,
     * show the same instance again; onSendComment relies on postReplay having run first.
     */
    private EdtCommentDialog edtCommentDialog;
    private String dataId;
    /**
     * Launch url; when it is non-empty it is loaded immediately, and the detail response neither
     * reloads it nor replaces it.
     */
    private String url;
    /**
     * Tracking parameters passed to the share, like, comment and page-leave tracking calls.
     */
    private final PageTrackParams mPageParams =  PageTrackParams.getParams(23);
    /**
     * Stays false until the detail response allows likes; the praise guide tip is shown only while
     * it is true.
     */
    private boolean mShowLike = false;
    /**
     * Optional recommendation item sent with the page-leave event; it stays null when the tracking
     * params lack it or hold another type.
     */
    private AIRecItem mAIRecItem;

    /**
     * The url extra is written only when the model has a newsPubExt, so initData can receive a
     * null url and then waits for the detail response.
     */
    public static void startActivity(Context context, NewsModel model, Bundle pageParams) {
        Intent intent = new Intent(context, OtherNewsWebViewActivity.class);
        intent.putExtra(KEY_DATA_ID, model.getDataId());
        if (model.getNewsPubExt() != null) {
            intent.putExtra(KEY_URL, model.getNewsPubExt().getUrl());
        }
        intent.putExtra(KEY_TITLE, model.getTitle());
        intent.putExtra(KEY_OTHER_PARAMS, pageParams);
        // FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * This overload sends no tracking bundle, so the KEY_OTHER_PARAMS extra is absent when
     * initData reads it.
     */
    public static void startActivity(Context context, String dataId, String url, String title) {
        Intent intent = new Intent(context, OtherNewsWebViewActivity.class);
        intent.putExtra(KEY_DATA_ID, dataId);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, title);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        // mBinding is assigned here, and every other method reaches its views through it.
        mBinding = ActivityIndexOtherNewsWebviewBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());
    }

    @Override
    protected void initView() {
        disableVideo();
        // The like area stays hidden until the detail response decides mShowLike.
        mBinding.bottomBar.flLike.setVisibility(View.GONE);
        // The REWARD_SHARE preference holds an image url for the red-packet tip and defaults to an
        // empty string.
        String url = (String) SharedPreferencesUtils.get(this, REWARD_SHARE, "");
        ImageHelper.loadImg(this, mBinding.tipsContainer.ivRedPacket, url);
        // The title is kept invisible until the scroll listener below reveals it.
        mBinding.tvTitle.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initData() {
        dataId = getIntent().getStringExtra(KEY_DATA_ID);
        url = getIntent().getStringExtra(KEY_URL);
        String title = getIntent().getStringExtra(KEY_TITLE);

        // This extra is absent when the four-argument startActivity overload was used.
        Bundle pageParams = getIntent().getBundleExtra(KEY_OTHER_PARAMS);
        PageTrackParams pageTrackParams = PageTrackParams.getParams(pageParams);
        // The key "aiRce" is used exactly as written; the instanceof check filters out both null
        // and values of any other type.
        Serializable aiRecItem = pageTrackParams.getSerializable("aiRce");
        if (aiRecItem instanceof  AIRecItem) {
            mAIRecItem = (AIRecItem) aiRecItem;
        }

        if (!TextUtils.isEmpty(title)) {
            mBinding.tvTitle.setText(title);
        }
        mBinding.webView.setWebViewClient(new MyWebViewClient(title, false, mBinding.progressBar, mBinding.ibClose, this));
        initWebView(mBinding.webView, mBinding.tvTitle, mBinding.progressBar);
        // These names label the text-selection actions, and the listener below matches on the same
        // strings, so any rename has to change both places.
        List<String> list = new ArrayList<>();
        list.add("复制");
        list.add("分享");
        mBinding.webView.setActionList(list);
        mBinding.webView.linkJSInterface();
        mBinding.webView.setActionSelectListener(new ActionSelectListener() {
            @Override
            public void onClick(String name,String value) {
                // The copy action puts the selected text on the clipboard.
                if ("复制".equals(name)) {
                    CommonUtils.clipData(mContext,value);
                    toast("复制成功");
                } else if ("分享".equals(name)) {
                    // Sharing selected text needs the article's cover, title and authorship, so it
                    // does nothing until the detail has loaded.
                    if(model == null){
                        return;
                    }
                    TextCardShareFragment cardShareFragment = new TextCardShareFragment();
                    // The selected text is passed as the card body; the cover and url become null
                    // when newsPubExt is missing.
                    cardShareFragment.setInfo(model.getNewsPubExt() != null ? model.getNewsPubExt().getFaceimgpath() : null, model.getTitle(),value,
                            model.getNewsPubExt() != null ? model.getNewsPubExt().getUrl() : null,model.getAuthor(),model.getEditor(),model.getSource());
                    cardShareFragment.show(getSupportFragmentManager(), "");
                }
            }
        });

            //滚动大于100
            int titleShowScrollY = getResources().getDimensionPixelOffset(R.dimen.D100);
            // The title bar text appears once the page has scrolled more than the D100 dimension
            // in pixels and hides again when the page scrolls back above that point.
            mBinding.webView.setOnScrollChangeListener((scrollX, scrollY, oldScrollX, oldScrollY) -> {

                    mBinding.tvTitle.setVisibility(scrollY > titleShowScrollY ? View.VISIBLE : View.INVISIBLE);
            });

        // When a url was given at launch, the page starts loading without waiting for the detail
        // request; otherwise the detail response supplies the url.
        if (!TextUtils.isEmpty(url)) {
            loadMyUrl(url);
        }

        // The detail request is sent even when a url is already loading, because the model it
        // returns drives the bottom bar and the share actions.
        getNewsData();
    }

    @Override
    protected void initListener() {
        mBinding.ibBack.setOnClickListener(v -> {
            Tracker.onClick(v);
            // onBackPressed steps back through the WebView history first, while the close button
            // finishes the screen directly.
            onBackPressed();
        });
        mBinding.ibClose.setOnClickListener(v -> {
            Tracker.onClick(v);
            finish();
        });
        mBinding.bottomBar.tvComment.setOnClickListener(v -> {
            Tracker.onClick(v);
            // Users who are not logged in stop here, before the comment dialog opens.
            if (ClickUtils.isNoLogin(mContext, true))
                return;
            // A null review id and nickname mean a top-level comment on the article rather than a
            // reply.
            postReplay(dataId, null, null, null);//写评论
        });
        mBinding.bottomBar.ivComment.setOnClickListener(v -> {//打开评论区
            Tracker.onClick(v);
            if (model == null)
                return;
            NewsCommentFragment commentFragment = new NewsCommentFragment();
            // The comment sheet is built from the loaded model, which is why the handler waits for
            // it.
            commentFragment.setData(model, 2);
            commentFragment.setPageTrackParams(mPageParams);
            commentFragment.show(getSupportFragmentManager(), "");
        });

        mBinding.bottomBar.ivShare.setOnClickListener(v -> {//打开分享
            Tracker.onClick(v);
            if (model == null)
                return;
            // shareUrl falls back to an empty string, so the redirect-path call and the dialog
            // always receive a non-null string.
            String shareUrl = "";
            if (model.getNewsPubExt() != null && model.getNewsPubExt().getShareUrl() != null) {
                shareUrl = model.getNewsPubExt().getShareUrl();
            }
            //初始化分享dialog
            new ShareDialog(OtherNewsWebViewActivity.this)
                    .setWxMiniProgramInfo(model.getNewsPubExt() != null ? model.getNewsPubExt().getWxUserName() : null, model.getNewsPubExt() != null ? model.getNewsPubExt().getWxRedirectFullPath(shareUrl) : null, true)
                    .setShareChooseListener((type) -> IndexEventTracker.trackNewsShare(mPageParams, model, type))
                    .show(model.getTitle(), model.getDigest(), model.getNewsPubExt() != null ? model.getNewsPubExt().getSharelogo() : null, shareUrl, OtherNewsWebViewActivity.this, false, false);
        });

        // Same as the bottom share button, except that the first of the two trailing booleans
        // passed to show is true here.
        mBinding.ibTool.setOnClickListener(v -> {//打开分享
            Tracker.onClick(v);
            if (model == null)
                return;
            String shareUrl = "";
            if (model.getNewsPubExt() != null && model.getNewsPubExt().getShareUrl() != null) {
                shareUrl = model.getNewsPubExt().getShareUrl();
            }
            //初始化分享dialog
            new ShareDialog(OtherNewsWebViewActivity.this)
                    .setWxMiniProgramInfo(model.getNewsPubExt() != null ? model.getNewsPubExt().getWxUserName() : null, model.getNewsPubExt() != null ? model.getNewsPubExt().getWxRedirectFullPath(shareUrl) : null, true)
                    .setShareChooseListener((type) -> IndexEventTracker.trackNewsShare(mPageParams, model, type))
                    .show(model.getTitle(), model.getDigest(), model.getNewsPubExt() != null ? model.getNewsPubExt().getSharelogo() : null, shareUrl, OtherNewsWebViewActivity.this, true, false);
        });
        mBinding.bottomBar.ivShareWechat.setOnClickListener(view -> {//分享到微信
            Tracker.onClick(view);
            if (model == null)
                return;
            String shareUrl = "";
            if (model.getNewsPubExt() != null && model.getNewsPubExt().getShareUrl() != null) {
                shareUrl = model.getNewsPubExt().getShareUrl();
            }
            // The mini-program path can only be built when newsPubExt exists.
            String miniPath = null;
            if (model.getNewsPubExt() != null) {
                miniPath = model.getNewsPubExt().getWxRedirectFullPath(shareUrl);
            }
            // Falls back to a plain WeChat share when there is no extension, no mini-program user
            // name or an empty path; a non-empty name and a non-empty path together send the
            // mini-program share instead.
            if (model.getNewsPubExt() == null || TextUtils.isEmpty(model.getNewsPubExt().getWxUserName()) || TextUtils.isEmpty(miniPath)) {
                ShareDialog.shareByWechat((Activity) mContext, model.getTitle(),
                        model.getDigest(), model.getNewsPubExt() != null ? model.getNewsPubExt().getSharelogo() : null, shareUrl, this);
            } else {
                ShareDialog.shareByWechatMini((Activity) mContext, model.getNewsPubExt().getWxUserName(), miniPath, model.getTitle(),
                        model.getDigest(), model.getNewsPubExt().getSharelogo(), shareUrl, true, this);
            }
            // Tracked as TYPE_WECHAT whichever branch ran, right after the share was started
            // rather than when it succeeds.
            IndexEventTracker.trackNewsShare(mPageParams, model, ShareDialog.TYPE_WECHAT);
        });
        //发送赞
        View.OnClickListener likeListener = v -> {
            Tracker.onClick(v);
            // A post that is already liked gets no animation and no request.
            if (model.isSupported()) //已经赞过了，就不用再请求接口
                return;
            //赞变色
            mBinding.bottomBar.tvZan.setTextColor(0xffffffff & 0xffff2d3c);
            mBinding.bottomBar.tvZan.setBackgroundResource(R.drawable.shape_round_6_lightred);
            mBinding.bottomBar.imgZan.setImageResource(R.drawable.icon_news_zan_t);
            mBinding.tipsContainer.tipGif.setVisibility(View.VISIBLE);
            // Loads the APNG animation from the app assets for the like burst overlay.
            final AssetStreamLoader loader = new AssetStreamLoader(mContext, "like_gif_a.png");
            APNGDrawable drawable = new APNGDrawable(loader);
            // Playing the animation once lets onAnimationEnd fire, and that callback hides the
            // overlay.
            drawable.setLoopLimit(1); //播放次数
            mBinding.tipsContainer.tipGif.setImageDrawable(drawable);
            drawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                @Override
                public void onAnimationStart(Drawable drawable) {
                    super.onAnimationStart(drawable);
                }

                @Override
                public void onAnimationEnd(Drawable animDrawable) {
                    super.onAnimationEnd(animDrawable);
                    // The animation can end after the views are gone, so the callback stops here
                    // when the binding is null.
                    if (mBinding == null) return;
                    // Resetting, stopping and clearing the drawable means the next click builds
                    // and plays a fresh animation.
                    drawable.reset();
                    drawable.stop();
                    mBinding.tipsContainer.tipGif.setVisibility(View.GONE);
                    mBinding.tipsContainer.tipGif.setImageDrawable(null);
                }
            });
            drawable.start();
            // like() checks isSupported again before it sends anything.
            like();
        };
        mBinding.bottomBar.tvZan.setOnClickListener(likeListener);
        mBinding.bottomBar.imgZan.setOnClickListener(likeListener);

        //提示弹窗
        mBinding.tipsContainer.tipCard.setOnClickListener(v -> {
            Tracker.onClick(v);
            mBinding.tipsContainer.tipCard.setVisibility(View.GONE);
            // A stored 0 means the praise tip has not been shown yet.
            int isShowPraise = (int) SharedPreferencesUtils.read(this, PraiseTip.getFileName(), PraiseTip.getObjectName(),0);
            // Dismissing the card tip leads into the praise tip once, and only when the like area
            // is visible; storing 1 stops it from ever showing again.
            if (isShowPraise == 0 && mShowLike) {
                mBinding.tipsContainer.tipPraise.setVisibility(View.VISIBLE);
                SharedPreferencesUtils.put(mContext, PraiseTip.getFileName(), PraiseTip.getObjectName(), 1);
            } else {
                mBinding.tipsContainer.tipPraise.setVisibility(View.GONE);
            }
        });
        mBinding.tipsContainer.tipPraise.setOnClickListener(v -> {
            Tracker.onClick(v);
            mBinding.tipsContainer.tipPraise.setVisibility(View.GONE);
        });
    }

    @Override
    public void onResume() {
        // The status bar style is set before super.onResume runs.
        StatusBarUtils.setStatusBarStyle(getWindow(), true);
        super.onResume();
        // Starts a timer keyed by the class name; onPause ends it with the same key.
        PageExpose.trackPageStart(OtherNewsWebViewActivity.class.getName());
    }

    @Override
    public void onPause() {
        // The callback receives the measured duration and reports it with the read percentage
        // taken at pause time; model may still be null if the detail never loaded.
        PageExpose.trackPageEnd(OtherNewsWebViewActivity.class.getName(), (duration, params) -> {
            IndexEventTracker.trackNewsDetailPageLeave(mPageParams, model, mAIRecItem, getReadPercent(), duration);
            return Unit.INSTANCE;
        });
        // The page-leave tracking is queued before super.onPause runs.
        super.onPause();
    }

    @Override
    public void shareSuccess(Platform platform) {

    }

    @Override
    public void shareFail() {
    }

    /**
     * 评论
     *
     * @param dataId
     */
    @Override
    public void postReplay(String dataId, String reviewId, String userId, String nickName) {
        if (edtCommentDialog == null) {
            edtCommentDialog = new EdtCommentDialog(this);
        }
        // The listener is set on every call, so the send callback always returns to onSendComment
        // here.
        edtCommentDialog.setEdtCommentDialogListener(this);
        // nickName and reviewId are null for a top-level comment.
        edtCommentDialog.setUserInfoIdNickName(dataId, nickName, reviewId);
        edtCommentDialog.show();
    }

    @Override
    public void hideShareTools(boolean isHide) {

    }

    /**
     * 字体选择
     *
     * @param k
     */
    @Override
    public void fontsize(int k) {

    }

    /**
     * Titles reported by loaded pages are ignored; the title bar text comes from the launch extra
     * and the detail response.
     */
    @Override
    protected void onLoadTitle(String title) {
    }

    /**
     * 第一次展示卡片指引浮层，之后展示点赞指引浮层（各只展示一次）
     */
    private void showGuidePopup() {
        // Called from the detail callback, after mShowLike has been set.
        if (mBinding == null)
            return;

        // Each flag is 0 while its tip is unseen and 1 once it has been shown.
        int isShowCard = (int) SharedPreferencesUtils.read(this, CardTip.getFileName(), CardTip.getObjectName(), 0);
        int isShowPraise = (int) SharedPreferencesUtils.read(this, PraiseTip.getFileName(), PraiseTip.getObjectName(),0);

        if (isShowCard == 0) {
            mBinding.tipsContainer.tipCard.setVisibility(View.VISIBLE);
            SharedPreferencesUtils.put(mContext, CardTip.getFileName(), CardTip.getObjectName(), 1);
        } else {
            mBinding.tipsContainer.tipCard.setVisibility(View.GONE);
        }

        // The praise tip needs the card flag to have been 1 when it was read, so both tips never
        // show on the same opening. On a first open the card tip shows; on a later open with
        // praise still 0 and likes shown, the praise tip shows; after that, neither tip appears.
        if (isShowCard == 1 && isShowPraise == 0 && mShowLike) {
            mBinding.tipsContainer.tipPraise.setVisibility(View.VISIBLE);
            SharedPreferencesUtils.put(mContext, PraiseTip.getFileName(), PraiseTip.getObjectName(), 1);
        } else {
            mBinding.tipsContainer.tipPraise.setVisibility(View.GONE);
        }
    }

    /**
     * 赞
     */
    private void like() {
        // This repeats the click listener's guard, so a post that is already liked never triggers
        // a request.
        if (model.isSupported()) //已经赞过了，就不用再请求接口
            return;
        // The like is tracked before the request and regardless of its outcome.
        IndexEventTracker.trackNewsLike(mPageParams, model);
        new HttpRequest<DefaultResponse>()
                .with(mContext)
                .setApiCode("updateNewsLoveCount")
                .addParam("token", App.getToken())
                .addParam("UID", getDeviceKey(mContext))
                .addParam("dataId", model.getDataId())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        if (mBinding == null) return;
                        // like() only runs while the post is not yet liked, so this flips the flag
                        // to true and the count below moves up by one.
                        model.setSupported(!model.isSupported());
                        // For example, a stored lovecount of 9999 becomes 10000 after the +1.
                        int lovecount = (model.getNewsPubExt() != null ? model.getNewsPubExt().getLovecount() : 0) + (!model.isSupported() ? -1 : 1);
                        // With DecimalFormat "0.0", 12345 shows as "1.2万", 1500 as "1.5K" and 999
                        // as "999".
                        if ((lovecount >= 10000)) {
                            DecimalFormat decimalFormat = new DecimalFormat("0.0");
                            mBinding.bottomBar.tvZan.setText(decimalFormat.format((float) lovecount / 10000) + "万");
                        } else if (lovecount >= 1000 && lovecount < 10000) {
                            DecimalFormat decimalFormat = new DecimalFormat("0.0");
                            mBinding.bottomBar.tvZan.setText(decimalFormat.format((float) lovecount / 1000) + "K");
                        } else {
                            mBinding.bottomBar.tvZan.setText(lovecount + "");
                        }
                        if (model.getNewsPubExt() != null) {
                            // Writing the count back lets any later count start from the updated
                            // value.
                            model.getNewsPubExt().setLovecount(lovecount);
                        }

                        if (model.isSupported()) {//赞变色
                            mBinding.bottomBar.tvZan.setTextColor(0xffffffff & 0xffff2d3c);
                            mBinding.bottomBar.tvZan.setBackgroundResource(R.drawable.shape_round_6_lightred);
                            mBinding.bottomBar.imgZan.setImageResource(R.drawable.icon_news_zan_t);
                        } else {//赞不变色
                            mBinding.bottomBar.tvZan.setTextColor(0xffffffff & 0xff333333);
                            mBinding.bottomBar.tvZan.setBackgroundResource(R.drawable.shape_round_6_lightgray);
                            mBinding.bottomBar.imgZan.setImageResource(R.drawable.icon_news_zan_f);
                        }
                    }

                    @Override
                    public void onFail(DefaultResponse response, String errorMsg) {
                        HCUtils.loadFail(mContext, response, errorMsg);
                    }
                }).post(new DefaultResponse());
    }

    /**
     * 获取新闻
     */
    private void getNewsData() {
        // Sent as a GET request; the response replaces model as a whole.
        new HttpRequest<NewsDetailResponse>()
                .with(mContext)
                .addParam("dataId", dataId)
                .addParam("token", App.getToken())
                .addParam("UID", getDeviceKey(mContext))
                .setApiCode("getNewsDetailsById")
                .setListener(new HttpRequest.OnNetworkListener<NewsDetailResponse>() {
                    @Override
                    public void onSuccess(NewsDetailResponse response) {
                        // model is assigned before the checks, so a response without data leaves
                        // it null and the handlers that check it stay inactive.
                        model = response.model.getData();
                        if (model != null && model.getNewsPubExt() != null) {
                            if (mBinding == null) return;
                            IndexEventTracker.trackNewsDetailOpen(model);
                            // When the detail has no url, the launch url is stored into it, so
                            // copyLink and later actions can still use a url.
                            if (TextUtils.isEmpty(model.getNewsPubExt().getUrl())) {//如果网页为空
                                if (!TextUtils.isEmpty(url))//url不为空则重赋值url
                                    model.getNewsPubExt().setUrl(url);
                            }
                            // The page is loaded here only when the launch url was empty, because
                            // a non-empty launch url was already loaded in initData.
                            if (TextUtils.isEmpty(url))
                                loadMyUrl(model.getNewsPubExt().getUrl());
                            if (model.isSupported()) {//赞变色
                                mBinding.bottomBar.tvZan.setTextColor(0xffffffff & 0xffff2d3c);
                                mBinding.bottomBar.tvZan.setBackgroundResource(R.drawable.shape_round_6_lightred);
                                mBinding.bottomBar.imgZan.setImageResource(R.drawable.icon_news_zan_t);
                            } else {//赞不变色
                                mBinding.bottomBar.tvZan.setTextColor(0xffffffff & 0xff333333);
                                mBinding.bottomBar.tvZan.setBackgroundResource(R.drawable.shape_round_6_lightgray);
                                mBinding.bottomBar.imgZan.setImageResource(R.drawable.icon_news_zan_f);
                            }
                            // Formatted the same way as in like(): 12345 shows as "1.2万", 1500 as
                            // "1.5K".
                            int lovecount = model.getNewsPubExt() != null ? model.getNewsPubExt().getLovecount() : 0;
                            if ((lovecount >= 10000)) {
                                DecimalFormat decimalFormat = new DecimalFormat("0.0");
                                mBinding.bottomBar.tvZan.setText(decimalFormat.format((float) lovecount / 10000) + "万");
                            } else if (lovecount >= 1000 && lovecount < 10000) {
                                DecimalFormat decimalFormat = new DecimalFormat("0.0");
                                mBinding.bottomBar.tvZan.setText(decimalFormat.format((float) lovecount / 1000) + "K");
                            } else {
                                mBinding.bottomBar.tvZan.setText(lovecount + "");
                            }
                            // The comment badge is capped, so 120 shows as "99+", 5 shows as "5"
                            // and 0 hides the badge.
                            if (model.getNewsPubExt().getReviewcount() > 0) {
                                mBinding.bottomBar.tvCommentNum.setVisibility(View.VISIBLE);
                                mBinding.bottomBar.tvCommentNum.setText(model.getNewsPubExt().getReviewcount() > 99 ? "99+" : model.getNewsPubExt().getReviewcount() + "");
                            } else mBinding.bottomBar.tvCommentNum.setVisibility(View.GONE);

                            setText(mBinding.tvTitle, model.getTitle());
                            mBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.bg_color_write_ff));

                            // Likes are shown only when the app-wide switch and this article's own
                            // flag are both true.
                            mShowLike = App.isNewsShowLike && model.getNewsPubExt().isLoveLogoState();
                            mBinding.bottomBar.flLike.setVisibility(mShowLike ? View.VISIBLE : View.GONE);

                            // Runs after mShowLike is set, because the praise tip depends on it.
                            showGuidePopup();
                        }
                    }

                    @Override
                    public void onFail(NewsDetailResponse response, String errorMsg) {
                        HCUtils.loadFail(mContext, response, errorMsg);
                    }
                }).get(new NewsDetailResponse());
    }

    @Override
    public void onBackPressed() {
        if (mBinding == null) {
            super.onBackPressed();
        } else if (mBinding.webView.canGoBack()) { //网页可返回直接返回
            // After going back inside the page, the close button is revealed so the user can leave
            // the whole screen in one tap.
            mBinding.ibClose.setVisibility(View.VISIBLE);
            mBinding.webView.goBack(); //goBack()表示返回WebView的上一页面
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onSendComment(String content, String dataId, String reviewId, String images, Object call) {
        // The comment click is tracked before the request is sent.
        IndexEventTracker.trackNewsCommentClick(mPageParams, model);
        // The dialog is dismissed while the request runs and shown again in onFail.
        edtCommentDialog.dismiss();
        showLoadingDialog();
        new HttpRequest<DefaultResponse>()
                .with(mContext)
                .addParam("dataId", dataId)
                .addParam("content", content)
                .addParam("token", App.getToken())
                .addParam("source", 2)
                .addParam("reviewid", reviewId)
                .addParam("images", images)
                .addParam("region", App.region != null ? App.region : "")
                .setApiCode("addNewsReview")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        dissmissLoadingDialog();
                        toast("评论成功，待审核");
                        if (model != null && model.getNewsPubExt() != null) {
                            if (mBinding == null) return;
                            // The local count is raised by one; this badge shows the raw number
                            // without the "99+" cap used when the detail loads.
                            model.setReviewcount(model.getNewsPubExt().getReviewcount() + 1);
                            mBinding.bottomBar.tvCommentNum.setVisibility(View.VISIBLE);
                            mBinding.bottomBar.tvCommentNum.setText(String.valueOf(model.getNewsPubExt().getReviewcount()));
                            IndexEventTracker.trackNewsCommentSuccess(mPageParams, model);
                        }
                    }

                    @Override
                    public void onFail(DefaultResponse response, String errorMsg) {
                        dissmissLoadingDialog();
                        HCUtils.loadFail(mContext, response, errorMsg);
                        // Showing the dialog again lets the user retry after a failed send.
                        edtCommentDialog.show();
                    }
                }).post(new DefaultResponse());
    }

    @Override
    public void collectNews() {

    }

    @Override
    public void card() {
        // Reads model and newsPubExt without checks, so it expects the detail to have loaded; the
        // share dialogs that call it are opened only when model is set.
        CardShareFragment cardShareFragment = new CardShareFragment();
        cardShareFragment.setInfo(model.getNewsPubExt().getFaceimgpath(), model.getTitle(),
                model.getDigest(), model.getNewsPubExt().getShareUrl(),
                model.getAuthor(), model.getEditor(), model.getSource());
        cardShareFragment.setOnShareChooseListener((type) -> IndexEventTracker.trackNewsShare(mPageParams, model, type));
        cardShareFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void copyLink() {
        // Shows a failure toast when there is no model, no extension or an empty url.
        if (model == null || model.getNewsPubExt() == null || TextUtils.isEmpty(model.getNewsPubExt().getUrl())) {
            toast("复制失败，链接不存在");
            return;
        }
        CommonUtils.clipData(mContext, model.getNewsPubExt().getUrl());
        toast("复制成功");
    }

    @Override
    public void feedbackNews() {
        // The complaint text carries the article's dataId.
        ComplaintActivity.startActivity(mContext, " 来自稿件：id=" + dataId);
    }

    @Override
    public void refresh() {
        // Reload only after the detail has loaded.
        if (model == null)
            return;
        if (mBinding == null)
            return;
        mBinding.webView.reload();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {//横屏时全屏，竖屏时退出全屏
        super.onConfigurationChanged(newConfig);
        // Landscape forces the window to fullscreen, and portrait swaps the flags back.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE://横屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT://竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only picker results for RC_PICK_MEDIA are handled. Each non-empty path is compressed
        // and sent as an "IMGBACK" broadcast, one per image.
        if (resultCode == Activity.RESULT_OK && requestCode == MediaPickHelper.RC_PICK_MEDIA && intent != null) {
            List<String> imgs = new ArrayList<>();
            List<FileItem> list = MediaPickHelper.getPickerResult(intent);
            if (list != null && list.size() > 0) {
                for (FileItem m : list) {
                    imgs.add(m.getFilePath());
                }
            }

            // The loop runs only when the first path is non-empty, and empty paths after it are
            // skipped: ["", "a"] sends nothing, while ["a", "", "b"] sends two broadcasts.
            if (imgs.size() > 0 && !TextUtils.isEmpty(imgs.get(0))) {
                for (String path : imgs) {
                    if (!TextUtils.isEmpty(path)) {
                        BroadcastManagerUtil.getInstance(mContext).sendBroadcast("IMGBACK", CommonUtils.getCompressImgPath(mContext, path));
                    }
                }
            }
        }
    }

    // 浏览进度
    private long getReadPercent() {
        // Reports 0 when the views are gone.
        if (mBinding == null) {
            return 0;
        }
        int scrollY = mBinding.webView.getMaxScrollHeight();
        int screenHeight = mBinding.webView.getHeight();
        int webContentHeight = WidgetHelper.getRealContentHeight(mBinding.webView);
        // A page with unknown height, or one that fits on the screen, counts as fully read.
        if (webContentHeight == 0 || screenHeight >= webContentHeight) {
            return 100;
        } else {
            int webScrollHeight = scrollY + screenHeight;
            // For example, a getMaxScrollHeight of 600, a view height of 800 and a content height
            // of 2000 give (600 + 800) * 100 / 2000 = 70.
            double process = webScrollHeight * 100D / webContentHeight;
            return Math.round(process);
        }
    }
}
