/*
 * Shows one news article in a web view and runs everything around it: a header filled from a
 * detail request, an optional video player with a picker grid, article audio playback, likes,
 * comments, subscribing, collecting and several share flows. startActivity writes the launch data
 * into intent extras. initData reads them, loads the article page, and then requests the detail,
 * whose response replaces the placeholder model and picks the subscription, video or audio layout.
 * Field type chooses the branch throughout: 1 is a subscription article, other values a regular
 * article. The model field is shared by every click handler and network callback, so actions taken
 * before the detail arrives see only a placeholder that holds the launch URL.
 */
package com.garlevel.fs_plus.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.google.android.material.appbar.AppBarLayout;
import com.lzx.starrysky.OnPlayerEventListener;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.manager.PlaybackStage;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.ToastUtil;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.VideoNameAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.data.entity.AIRecItem;
import com.garlevel.fs_plus.common.util.ImageHelper;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.common.util.track.PageExpose;
import com.garlevel.fs_plus.common.util.track.PageTrackParams;
import com.garlevel.fs_plus.common.widget.WidgetHelper;
import com.garlevel.fs_plus.dialog.EdtCommentDialog;
import com.garlevel.fs_plus.dialog.ShareDialog;
import com.garlevel.fs_plus.fragment.CardShareFragment;
import com.garlevel.fs_plus.fragment.NewsCommentFragment;
import com.garlevel.fs_plus.fragment.TextCardShareFragment;
import com.garlevel.fs_plus.index.data.IndexExtKt;
import com.garlevel.fs_plus.index.util.IndexEventTracker;
import com.garlevel.fs_plus.index.widget.NestedWebView;
import com.garlevel.fs_plus.index.widget.ZoomLayout;
import com.garlevel.fs_plus.model.NewsMediaModel;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.model.NewsPubExtModel;
import com.garlevel.fs_plus.model.SubscriptionItemModel;
import com.garlevel.fs_plus.model.interfaces.ActionSelectListener;
import com.garlevel.fs_plus.model.interfaces.EdtCommentDialogListener;
import com.garlevel.fs_plus.model.interfaces.ShareListener;
import com.garlevel.fs_plus.moment.data.entity.FileItem;
import com.garlevel.fs_plus.response.NewsDetailResponse;
import com.garlevel.fs_plus.system.util.IFloatViewOwner;
import com.garlevel.fs_plus.system.util.MediaPickHelper;
import com.garlevel.fs_plus.system.util.MusicFloatUtil;
import com.garlevel.fs_plus.system.util.MusicManager;
import com.garlevel.fs_plus.utils.BehaviorUtil;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.MyWebViewClient;
import com.garlevel.fs_plus.utils.PocUtil;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils.SpEnum;
import com.garlevel.fs_plus.view.TempSampleCoverVideo;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * Acts as its own click listener, comment-dialog listener, share listener and float-view owner.
 * The dialogs and views created below are handed this activity, so their callbacks land in the
 * overridden methods further down and work on this activity's model, newsId and type.
 */
public class NewsWebViewActivity extends BaseWebViewActivity implements View.OnClickListener, EdtCommentDialogListener, ShareListener, IFloatViewOwner {

    //评论
    private EdtCommentDialog edtCommentDialog;
    /**
     * Extra keys shared by the writer (startActivity) and the reader (initData). Renaming one side
     * without the other makes the value arrive as null, or as 0 for type.
     */
    private static final String KEY_NEWS_ID = "newsId";
    private static final String KEY_TYPE = "type";
    private static final String KEY_URL = "url";
    private static final String KEY_TITLE = "title";
    private static final String KEY_HTML_BODY = "htmlBody";
    private static final String KEY_OTHER_PARAMS = "otherParams";
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    /**
     * Starts as a placeholder built in initData that holds only the launch URL, and is replaced by
     * the detail response. The response can set it to null, in which case the handlers that check
     * for null return early.
     */
    private NewsModel model;
    /**
     * Set only from a type 1 detail response. The subscribe buttons do nothing while it is null.
     */
    private SubscriptionItemModel subscription;
    /**
     * Recommended articles from a non-subscription detail response. Those with a speech path are
     * appended to playList after this article.
     */
    private List<NewsModel> recommend;
    private NestedWebView mWebView;

    @BindView(R.id.ll_subscription_infos)
    View llSubscriptionInfos;
    @BindView(R.id.ll_nosubscription_infos)
    View llNosubscriptionInfos;
    @BindView(R.id.ll_news_infos)
    View llNewsInfos;

    private TextView titleTextView;
    private TextView tvCommentNum;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_name_top)
    TextView tvNameTop;
    @BindView(R.id.tv_news_title)
    TextView tvNewTitle;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.iv_add)
    TextView ivAdd;
    @BindView(R.id.tv_add_top)
    TextView tvAddTop;
    @BindView(R.id.ll_top_util_sub)
    View llTopUtilSub;
    @BindView(R.id.ll_top_util_base)
    View llTopUtilBase;
    @BindView(R.id.iv_play_audio)
    ImageView ivplayAudio;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.iv_icon_top)
    ImageView ivIconTop;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_description1)
    TextView tvDescription1;
    @BindView(R.id.iv_tool)
    ImageView ivTool;


    //专门用于播放
    @BindView(R.id.video_view)
    TempSampleCoverVideo videoView;
    @BindView(R.id.ll_video)
    View llVideo;

    @BindView(R.id.iv_close)
    View ivClose;
    /**
     * newsId, url and type are copied from the intent in initData. type defaults to 0 when the
     * extra is absent, and 1 switches on the subscription layout, API and header.
     */
    private String newsId;
    private String url;
    private int type;
    /**
     * Mirrors whether this article's audio is playing. The player listener, the play button and
     * onPause each set it and then call freshPalyBtn, so the icon always follows this flag.
     */
    public boolean isPlaying = false;
    public boolean isTrack = false;
    /**
     * Set once in initView and used as the height of the player and as the base height of the
     * video holder.
     */
    private int videoHeight;
    /**
     * Filled from the detail response only when the video layout is used.
     */
    private List<NewsMediaModel> listvideo;
    @BindView(R.id.videoHold)
    View videoHold;
    @BindView(R.id.tv_title_v)
    TextView tvTitleV;
    @BindView(R.id.ll_web_video)
    LinearLayout llWebVideo;

    @BindView(R.id.zlParent)
    ZoomLayout zlParent;

    @BindView(R.id.tip_container)
    View tipContainer;

    @BindView(R.id.tip_gif)
    ImageView tipGif;

    @BindView(R.id.tip_card)
    ImageView tipCard;

    @BindView(R.id.tip_praise)
    ImageView tipPraise;

    /**
     * Built in the no-video branch of the detail response: this article comes first, followed by
     * recommended articles that have audio. It is handed to the music manager when the play button
     * starts a track that is not this article.
     */
    private ArrayList<SongInfo> playList;


    @BindView(R.id.img_zan)
    ImageView imgZan;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.flLike)
    View flLike;

    @BindView(R.id.iv_share_wechat)
    ImageView ivShareWchat;

    @BindView(R.id.ivRedPacket)
    ImageView ivRedPacket;

    /**
     * True only when the global like switch and the article's love-logo state both hold. It
     * controls the like bar and whether the praise tip may appear.
     */
    private boolean mShowLike = false;
    /**
     * Font level from 0 to 3, read from preferences in initData. Pinch gestures move lastLevel,
     * and level follows only when the two differ, so pinching again at a limit neither toasts nor
     * saves.
     */
    int level = 0;
    int lastLevel = 0;

    /**
     * Convenience overload with no HTML body and no extra tracking params.
     */
    public static void startActivity(Context context, String newsId, String url, String title, int type) {
        startActivity(context, newsId, url, title, type, null, null);
    }

    /**
     * An empty htmlBody and a null otherParams are left out of the intent, so initData reads them
     * back as null. FLAG_ACTIVITY_NEW_TASK lets callers that hold a non-activity context start
     * this screen.
     */
    public static void startActivity(Context context, String newsId, String url, String title, int type, String htmlBody, Bundle otherParams) {
        Intent intent = new Intent(context, NewsWebViewActivity.class);
        intent.putExtra(KEY_NEWS_ID, newsId);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_TYPE, type);
        if (!TextUtils.isEmpty(htmlBody)) {
            intent.putExtra(KEY_HTML_BODY, htmlBody);
        }
        if (otherParams != null) {
            intent.putExtra(KEY_OTHER_PARAMS, otherParams);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_news_webview);
    }

    @Override
    protected void initView() {
        // The player stays disabled and the like bar hidden until the detail response decides
        // whether the video layout and likes apply.
        disableVideo();
        flLike.setVisibility(View.GONE);
        progressBar = findViewById(R.id.progressBar);
        mWebView = findViewById(R.id.web_view);
        titleTextView = findViewById(R.id.tv_title);
        tvCommentNum = findViewById(R.id.tv_comment_num);


        // 0.5625 is 9/16. If the first value from getScreenSize is 1080, the height is 1080 ×
        // 0.5625 = 607.5, truncated to 607.
        videoHeight = (int) (CommonUtils.getScreenSize(mContext)[0] * 0.5625f);
        //视频高度处理
        isNeedLoading = false;
        // Loads the reward image whose path is stored in preferences; when nothing is stored, the
        // default is an empty string.
        if(ivRedPacket != null){
            String imgch = (String) SharedPreferencesUtils.get(this, SharedPreferencesUtils.SpEnum.REWARD_SHARE,"");
            ImageHelper.loadImg(this, ivRedPacket, imgch);
        }
        

        // Records the deepest app bar collapse seen so far, which getReadPercent adds to the web
        // scroll. Example: an offset of −300 gives a distance of 300. Once the distance reaches
        // the height of the info block, the compact top name appears, plus the subscription top
        // bar for type 1; scrolling back hides them again.
        appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            int scrolledDistance = -verticalOffset;
            if (scrolledDistance > maxAppBarVerticalScroll) {
                maxAppBarVerticalScroll = scrolledDistance;
            }

            if (scrolledDistance >= llNewsInfos.getHeight()) {
                if (type == 1) {//订阅号
                    llTopUtilSub.setVisibility(View.VISIBLE);
                }
                tvNameTop.setVisibility(View.VISIBLE);

            } else {
                if (type == 1) {
                    llTopUtilSub.setVisibility(View.GONE);
                }
                tvNameTop.setVisibility(View.INVISIBLE);
            }
        });
        // The compact name starts invisible rather than gone, so it keeps its space in the toolbar
        // before the first offset callback.
        tvNameTop.setVisibility(View.INVISIBLE);
    }

    protected void initData() {
        // Reads back exactly the extras that startActivity wrote. htmlbody is a base-class field,
        // set here from the optional extra.
        newsId = getIntent().getStringExtra(KEY_NEWS_ID);
        url = getIntent().getStringExtra(KEY_URL);
        String title = getIntent().getStringExtra(KEY_TITLE);
        type = getIntent().getIntExtra(KEY_TYPE, 0);
        htmlbody = getIntent().getStringExtra(KEY_HTML_BODY);
        Bundle otherParams = getIntent().getBundleExtra(KEY_OTHER_PARAMS);
        // The recommendation item is kept only when the stored value really is an AIRecItem. It is
        // later passed to the page-leave tracking in onPause.
        Serializable aiRce = PageTrackParams.getParams(otherParams).getSerializable("aiRce");
        if (aiRce instanceof AIRecItem) {
            mAIRecItem = (AIRecItem) aiRce;
        }


        // A placeholder with only the launch URL, so sharing and copying have a link even before
        // getNewsData replaces the model.
        model = new NewsModel();
        model.setNewsPubExt(new NewsPubExtModel());
        if (!TextUtils.isEmpty(url)) {
            model.getNewsPubExt().setUrl(url);
        }

        if (!TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
            setText(tvNewTitle, title);
        }
        // The client is installed before initWebView, so the base setup runs with this client
        // already attached.
        mWebView.setWebViewClient(new MyWebViewClient(title, false, progressBar, ivClose, this));
        initWebView(mWebView, titleTextView, progressBar);
        // Adds two items to the text-selection menu: copy and share. Copy puts the selected text
        // on the clipboard. Share opens a text card built from the selection and the current
        // model, so before the detail arrives only the URL is filled.
        List<String> actions = new ArrayList<>();
        actions.add("复制");
        actions.add("分享");
        mWebView.setActionList(actions);
        mWebView.linkJSInterface();
        mWebView.setActionSelectListener(new ActionSelectListener() {
            @Override
            public void onClick(String action, String selectContsnt) {
                if ("复制".equals(action)) {
                    CommonUtils.clipData(mContext, selectContsnt);
                    toast("复制成功");
                } else if ("分享".equals(action)) {
                    TextCardShareFragment dialog = new TextCardShareFragment();
                    dialog.setInfo(model.getNewsPubExt().getFaceimgpath(), model.getTitle(), selectContsnt,
                            model.getNewsPubExt().getUrl(), model.getAuthor(), model.getEditor(), model.getSource());
                    dialog.show(getSupportFragmentManager(), "");
                }
            }
        });

        // Level 1 is the default, the standard size, when no font preference has been stored.
        level = lastLevel = (int) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.font, 1);
        // Each scale event moves the level by one step and clamps it to 0–3; a scale of exactly 1
        // changes nothing. Example: at level 3 a zoom-in makes lastLevel 4, which is clamped back
        // to 3, so nothing happens. A zoom-out then makes it 2, which toasts the new size, saves
        // it and calls setFontSize.
        zlParent.setOnScaleListener(scale -> {
            if (scale < 1) {
                lastLevel--;
            }
            if (scale > 1) {
                lastLevel++;
            }
            if (lastLevel > 3) {
                lastLevel = 3;
            }
            if (lastLevel < 0) {
                lastLevel = 0;
            }

            if (level != lastLevel) {
                level = lastLevel;
                switch (level) {
                    case 0:
                        ToastUtil.getInstance().show(mContext, "小字号");
                        break;
                    case 1:
                        ToastUtil.getInstance().show(mContext, "标准字号");
                        break;
                    case 2:
                        ToastUtil.getInstance().show(mContext, "大字号");
                        break;
                    case 3:
                        ToastUtil.getInstance().show(mContext, "特大字号");
                        break;
                }
                SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.font, level);
                setFontSize();
            }
        });


        // The first layout pass is chosen from the launch type alone. The detail response adjusts
        // it later, for example by turning on the video block.
        if (type == 1) {
            llNewsInfos.setVisibility(View.VISIBLE);
            llSubscriptionInfos.setVisibility(View.VISIBLE);
            llNosubscriptionInfos.setVisibility(View.GONE);
            llVideo.setVisibility(View.GONE);
            ivplayAudio.setVisibility(View.GONE);
            ivTool.setVisibility(View.GONE);
            ivIcon.setVisibility(View.VISIBLE);
            ivIconTop.setVisibility(View.VISIBLE);
            ivAdd.setVisibility(View.VISIBLE);
            tvAddTop.setVisibility(View.VISIBLE);
        } else {
            llNewsInfos.setVisibility(View.VISIBLE);
            llSubscriptionInfos.setVisibility(View.GONE);
            llNosubscriptionInfos.setVisibility(View.VISIBLE);
            llVideo.setVisibility(View.GONE);
            ivplayAudio.setVisibility(View.VISIBLE);
            ivTool.setVisibility(View.VISIBLE);
            llTopUtilSub.setVisibility(View.VISIBLE);

            // In the regular layout the subscription icons and add buttons are hidden, and the
            // play button ends up hidden. The detail response shows it only when the article has a
            // speech path.
            ivIcon.setVisibility(View.GONE);
            ivIconTop.setVisibility(View.GONE);
            ivAdd.setVisibility(View.GONE);
            tvAddTop.setVisibility(View.GONE);
            ivplayAudio.setVisibility(View.GONE);

        }
        if (type == 1) {
            // Both branches load the same detail page keyed by newsId.
            loadMyUrl("https://content.newsportal.example/simpleNewsDetails.html?newsId=" + newsId);
        } else {
            loadMyUrl("https://content.newsportal.example/simpleNewsDetails.html?newsId=" + newsId);
        }
        // The detail request is asynchronous. The layout above holds until its callback runs, and
        // any action taken meanwhile uses the placeholder model.
        getNewsData();
        initPlaceholders();
    }

    protected void initListener() {
        // Every view registered here goes through the single onClick switch below.
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_comment).setOnClickListener(this);
        findViewById(R.id.iv_comment).setOnClickListener(this);
        findViewById(R.id.iv_share).setOnClickListener(this);
        findViewById(R.id.iv_tool).setOnClickListener(this);
        findViewById(R.id.iv_share_wechat).setOnClickListener(this);

        findViewById(R.id.img_zan).setOnClickListener(this);
        findViewById(R.id.tv_zan).setOnClickListener(this);

        findViewById(R.id.iv_back_v).setOnClickListener(this);

        findViewById(R.id.tip_card).setOnClickListener(this);
        findViewById(R.id.tip_praise).setOnClickListener(this);


        ivAdd.setOnClickListener(this);
        tvAddTop.setOnClickListener(this);
        ivplayAudio.setOnClickListener(this);

        // Registered under the class's simple name, which is the same key onDestroy uses to remove
        // it. Any stage whose song is not this article's audio sets isPlaying to false, so a track
        // started elsewhere resets the button.
        MusicManager.addPlayerEventListener(new OnPlayerEventListener() {
            @Override
            public void onPlaybackStageChange(PlaybackStage stage) {
                if (IndexExtKt.checkNewsAudio(stage.getSongInfo(), newsId)) {
                    // Only the PLAYING stage counts as playing. Any other stage of this article's
                    // own audio, such as a pause, sets the button back.
                    if (stage.getStage().equals("PLAYING")) {
                        isPlaying = true;
                        freshPalyBtn();
                    } else {
                        isPlaying = false;
                        freshPalyBtn();
                    }
                } else {
                    isPlaying = false;
                    freshPalyBtn();
                }
            }
        }, this.getClass().getSimpleName());
    }

    /**
     * Switches the play icon to match isPlaying. It does not touch the music manager itself.
     */
    public void freshPalyBtn() {
        if (isPlaying) {
            ivplayAudio.setImageResource(R.drawable.icon_audio_top_listenning);
        } else {
            ivplayAudio.setImageResource(R.drawable.icon_audio_top_nolistenning);
        }
    }


    @Override
    public void onResume() {
        // The status bar style is applied before super.onResume. The page-start tracking here
        // pairs with the page-end calls in onPause.
        StatusBarUtils.setStatusBarStyle(getWindow(), true);
        super.onResume();
        // Resumes the player that onPause paused.
        videoView.getCurrentPlayer().onVideoResume();

        AliQtTracker.onPageStart("info_page");
        PageExpose.trackPageStart(NewsWebViewActivity.class.getName());


    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        // Computed once before the switch and empty while model is null. The share cases append it
        // to the article URL.
        String shareParams = model != null ? AliQtTracker.getShareParams(1, model.getId()) : "";
        switch (view.getId()) {
            // Direct WeChat share without opening the dialog.
            case R.id.iv_share_wechat:
                if (model == null) {
                    return;
                }
                //分享信息
                String shareUrl1 = "";
                if (model.getNewsPubExt() != null && model.getNewsPubExt().getUrl() != null) {
                    // Share parameters are joined with & when the URL already has a query, else
                    // with ?. Example: a.html?id=1 becomes a.html?id=1&params.
                    shareUrl1 = model.getNewsPubExt().getUrl() + (model.getNewsPubExt().getUrl().contains("?") ? "&" : "?") + shareParams;
                }
                // The mini-program redirect is built from the URL that already carries the share
                // params.
                String redirectPath1 = null;
                if (model.getNewsPubExt() != null) {
                    redirectPath1 = model.getNewsPubExt().getWxRedirectFullPath(shareUrl1);
                }
                // With no mini-program user name or redirect path, the link is shared as a plain
                // WeChat link. Otherwise it is shared as a mini program, with the link passed
                // along too.
                if (model.getNewsPubExt() == null || TextUtils.isEmpty(model.getNewsPubExt().getWxUserName()) || TextUtils.isEmpty(redirectPath1)) {
                    ShareDialog.shareByWechat((Activity) mContext, model.getTitle(), model.getDigest(), model.getNewsPubExt().getSharelogo(), shareUrl1, this);
                } else {
                    ShareDialog.shareByWechatMini((Activity) mContext, model.getNewsPubExt().getWxUserName(), redirectPath1, model.getTitle(), model.getDigest(), model.getNewsPubExt().getSharelogo(), shareUrl1, true, this);
                }
                // The share is recorded as a WeChat share on both paths, as soon as the share call
                // is made.
                IndexEventTracker.trackNewsShare(mPageParams, model, ShareDialog.TYPE_WECHAT);
                break;
            // Opens the full share dialog. The choose listener records whichever channel the user
            // picks.
            case R.id.iv_share:
                if (model == null) {
                    return;
                }

                //分享信息
                //期望是直接跳转到微信小程序
                String shareUrl = "";
                if (model.getNewsPubExt() != null && model.getNewsPubExt().getUrl() != null) {
                    shareUrl = model.getNewsPubExt().getUrl() + (model.getNewsPubExt().getUrl().contains("?") ? "&" : "?") + shareParams;
                }
                // This activity is passed as the listener, so results come back through
                // shareSuccess, copyLink and the other overrides below.
                new ShareDialog(this)
                        .setWxMiniProgramInfo(model.getNewsPubExt().getWxUserName(), model.getNewsPubExt().getWxRedirectFullPath(shareUrl), true)
                        .setShareChooseListener(modeType -> {
                            //记录用户主动分享行为(应用内分享)
                            IndexEventTracker.trackNewsShare(mPageParams, model, modeType);
                        })
                        .show(model.getTitle(), model.getDigest(), model.getNewsPubExt().getSharelogo(), shareUrl, this, false, true);
                break;
            // Same link as iv_share, but opens the dialog variant that also takes the current
            // collected state, so the dialog can reflect whether the article is already collected.
            case R.id.iv_tool:
                if (model == null) {
                    return;
                }

                //分享信息
                //期望是直接跳转到微信小程序
                String shareUrl2 = "";
                if (model.getNewsPubExt() != null && model.getNewsPubExt().getUrl() != null) {
                    shareUrl2 = model.getNewsPubExt().getUrl() + (model.getNewsPubExt().getUrl().contains("?") ? "&" : "?") + shareParams;
                }
                new ShareDialog(this)
                        .setWxMiniProgramInfo(model.getNewsPubExt().getWxUserName(), model.getNewsPubExt().getWxRedirectFullPath(shareUrl2), true)
                        .setShareChooseListener(modeType -> {
                            //记录用户主动分享行为(应用内分享)
                            IndexEventTracker.trackNewsShare(mPageParams, model, modeType);
                        })
                        .showWithFont(model.getTitle(), model.getDigest(), model.getNewsPubExt().getSharelogo(), shareUrl2, this, true, true, true, model.isCollected(), true);
                break;
            // Both back buttons go through onBackPressed, so the web history is stepped back
            // first.
            case R.id.iv_back:
            case R.id.iv_back_v:
                onBackPressed();
                break;
            // An article that is already liked returns at once. Otherwise the liked look and the
            // animation start before the request; like() then sends the request and sets the final
            // count and look on success.
            case R.id.img_zan:
            case R.id.tv_zan:
                //点赞
                if (model.isSupported()) {
                    return;
                }
                tvZan.setTextColor(0xFFFF2D3C);
                tvZan.setBackgroundResource(R.drawable.shape_round_6_lightred);
                imgZan.setImageResource(R.drawable.icon_news_zan_t);

                tipGif.setVisibility(View.VISIBLE);
                AssetStreamLoader assetStreamLoader = new AssetStreamLoader(mContext, "like_gif_a.png");
                APNGDrawable apngDrawable = new APNGDrawable(assetStreamLoader);
                // A loop limit of 1 plays the animation once. The end callback resets and stops
                // it, hides the view and clears the drawable, so the next like starts a fresh
                // animation.
                apngDrawable.setLoopLimit(1);
                tipGif.setImageDrawable(apngDrawable);
                apngDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                    @Override
                    public void onAnimationStart(Drawable drawable) {
                        super.onAnimationStart(drawable);

                    }

                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        super.onAnimationEnd(drawable);

                        apngDrawable.reset();
                        apngDrawable.stop();
                        tipGif.setVisibility(View.GONE);
                        tipGif.setImageDrawable(null);

                    }
                });
                apngDrawable.start();
                like();
                break;
            case R.id.iv_comment:
                // The comment list gets the current model and type, and the shared page params for
                // tracking.
                NewsCommentFragment dialog = new NewsCommentFragment();
                dialog.setData(model, type);
                dialog.setPageTrackParams(mPageParams);
                dialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.iv_close:
                // Closes at once, skipping web history; the finish override still records played
                // videos.
                finish();
                break;
            case R.id.tv_comment:
                // Requires a login, then opens the comment editor for this article with no parent
                // comment.
                if (ClickUtils.isNoLogin(mContext, true)) {
                    return;
                }
                postReplay(newsId, null, null, null);
                break;
            case R.id.iv_play_audio:
                // The flag flips first so the icon reacts at once. If the current track is this
                // article, it pauses or resumes that track. Otherwise it loads playList and plays
                // this article from the start with the floating player on, whichever way the flag
                // was flipped.
                isPlaying = !isPlaying;
                freshPalyBtn();
                SongInfo info = MusicManager.getNowPlayingSongInfo();
                if (IndexExtKt.checkNewsAudio(info, newsId)) {
                    if (!isPlaying) {
                        MusicManager.pauseMusic();
                    } else {
                        MusicManager.restoreMusic();
                        MusicFloatUtil.INSTANCE.showMusicFloat(NewsWebViewActivity.this);
                    }
                } else {
                    MusicManager.updatePlayList(playList);
                    MusicManager.playMusicById(newsId);
                    MusicFloatUtil.INSTANCE.setFloatEnable(true);
                    MusicFloatUtil.INSTANCE.showMusicFloat(NewsWebViewActivity.this);
                }
                // Logs the listen event on every tap, both for play and for pause.
                BehaviorUtil.onEvent(mContext, "listen_news", "listen_news_action", "listen_news_action");
                break;
            case R.id.iv_add:
            case R.id.tv_add_top:
                // Does nothing until a type 1 detail has supplied a subscription, and then also
                // requires a login.
                if (subscription != null) {
                    if (ClickUtils.isNoLogin(mContext, true)) {
                        return;
                    }
                    subscription();
                }
                break;
            case R.id.tip_card:
                // Dismissing the card tip can lead to the praise tip. The praise tip shows only if
                // it has never been shown and likes are visible, and it is marked as shown in the
                // same step.
                tipCard.setVisibility(View.GONE);
                int isShow = (int) SharedPreferencesUtils.read(NewsWebViewActivity.this, SpEnum.PraiseTip.getFileName(), SpEnum.PraiseTip.getObjectName(), 0);
                if (isShow == 0 && mShowLike) {
                    tipPraise.setVisibility(View.VISIBLE);
                    //保存为已显示
                    SharedPreferencesUtils.put(mContext, SpEnum.PraiseTip.getFileName(), SpEnum.PraiseTip.getObjectName(), 1);
                } else {
                    tipPraise.setVisibility(View.GONE);
                }
                break;
            case R.id.tip_praise:
                tipPraise.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen resets the play icon. The player listener sets it again on the next
        // stage change.
        isPlaying = false;
        freshPalyBtn();
        videoView.getCurrentPlayer().onVideoPause();
        AliQtTracker.onPageEnd("info_page");
        // Pairs with trackPageStart in onResume. The callback gets the time on the page and
        // reports it with the model, the recommendation item and the read percentage.
        PageExpose.trackPageEnd(NewsWebViewActivity.class.getName(), (duration, params) -> {
            IndexEventTracker.trackNewsDetailPageLeave(mPageParams, model, mAIRecItem, getReadPercent(), duration);
            return Unit.INSTANCE;
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Finishes and releases the player after super.onDestroy; then the player listener is
        // removed under the same key used in initListener.
        videoView.onCompletion();
        videoView.releaseManager();
        MusicManager.removePlayerEventListener(this.getClass().getSimpleName());
    }

    @Override
    public void postReplay(String objectId, String reviewIdParent, String parentName, String nickname) {
        // One dialog is created and reused. Its listener and target ids are set again on every
        // call, so a reply reuses the same dialog with new ids.
        if (edtCommentDialog == null) {
            edtCommentDialog = new EdtCommentDialog(this);
        }
        edtCommentDialog.setEdtCommentDialogListener(this);
        edtCommentDialog.setUserInfoIdNickName(objectId, nickname, reviewIdParent);
        edtCommentDialog.show();
    }


    /**
     * The card tip shows only on the first detail load ever and is marked as shown at once. The
     * praise tip can show only on a later load, because isShow is read before it is written.
     * Example: on first launch isShow is 0, so the card tip shows and the praise tip stays hidden.
     * On the next launch isShow is 1 and praise is 0, so with likes visible the praise tip shows
     * and is marked.
     */
    private void showGuidePopup() {
        //判断是否已经显示了
        if (tipCard == null) {
            return;
        }
        int isShow = (int) SharedPreferencesUtils.read(NewsWebViewActivity.this, SharedPreferencesUtils.SpEnum.CardTip.getFileName(), SpEnum.CardTip.getObjectName(), 0);
        int praise = (int) SharedPreferencesUtils.read(NewsWebViewActivity.this, SharedPreferencesUtils.SpEnum.PraiseTip.getFileName(), SpEnum.PraiseTip.getObjectName(), 0);

        if (isShow == 0) {
            tipCard.setVisibility(View.VISIBLE);
            SharedPreferencesUtils.put(mContext, SpEnum.CardTip.getFileName(), SpEnum.CardTip.getObjectName(), 1);
        } else {
            tipCard.setVisibility(View.GONE);
        }

        if (isShow == 1 && praise == 0 && mShowLike) {
            tipPraise.setVisibility(View.VISIBLE);
            //保存为已显示
            SharedPreferencesUtils.put(mContext, SpEnum.PraiseTip.getFileName(), SpEnum.PraiseTip.getObjectName(), 1);
        } else {
            tipPraise.setVisibility(View.GONE);
        }

    }

    /**
     * 收藏
     */
    private void collected() {
        // The analytics event is sent before the request, and any failure building it is only
        // printed. The loading dialog is dismissed in both callbacks.
        showLoadingDialog();
        try {
            JSONObject collectJsonObject = new JSONObject();
            collectJsonObject.put("content_name", model.getShorttitle());
            collectJsonObject.put("content_id", model.getId());
            collectJsonObject.put("content_classify", PocUtil.getClassify(model, false));
            collectJsonObject.put("content_key", PocUtil.getKeyWords(model.getNewsPubExt() != null ? model.getNewsPubExt().getKeywords() : ""));
            collectJsonObject.put("button_name", (String) SharedPreferencesUtils.get(mContext, SpEnum.POC_CN, ""));
            collectJsonObject.put("publish_time", model.getPublishtime());
            collectJsonObject.put("source", model.getSource());
            collectJsonObject.put("journalist_name", model.getAuthor());
            collectJsonObject.put("editor_name", model.getEditor());
            AppLog.onEventV3("content_favorite", collectJsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpRequest<DefaultResponse> httpRequest = new HttpRequest<>();
        // relationId is the launch newsId and type the launch type, not values taken from the
        // detail model.
        httpRequest.with(mContext).addParam("relationId", newsId).addParam("type", type).addParam("token", App.getToken()).setApiCode("collection").setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
            @Override
            public void onSuccess(DefaultResponse response) {
                dissmissLoadingDialog();
                // On success the local flag is flipped instead of read from the response, so the
                // toast and tracking describe the new state.
                model.setCollected(!model.isCollected());
                toast(model.isCollected() ? "收藏成功" : "取消收藏成功");
                // The tracking call gets false when the article is now collected and true when it
                // was just removed.
                boolean isCollectionSuc = model.isCollected() ? true : false;
                try {
                    if (isCollectionSuc) {
                        AliQtTracker.trackCollectionClick("资讯详情页", model.getAuthor() + ',' + model.getEditor(),
                                newsId + "", model.getTitle() + "", 5, false, model.getAirecResultItem());
                    } else {
                        AliQtTracker.trackCollectionClick("资讯详情页", model.getAuthor() + ',' + model.getEditor(),
                                newsId + "", model.getTitle() + "", 5, true, model.getAirecResultItem());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFail(DefaultResponse response, String errMsg) {
                dissmissLoadingDialog();
                HCUtils.loadFail(mContext, response, errMsg);
            }
        }).post(new DefaultResponse());
    }

    /**
     * 点赞
     */
    private void like() {
        // Repeats the onClick check, so a like on an already-liked model sends nothing.
        if (model.isSupported()) {
            return;
        }
        IndexEventTracker.trackNewsLike(mPageParams, model);
        HttpRequest<DefaultResponse> httpRequest = new HttpRequest<>();
        httpRequest.with((mContext))
                .setApiCode("updateNewsLoveCount")
                .addParam("token", App.getToken())
                .addParam("UID", CommonUtils.getDeviceKey(mContext))
                .addParam("newsid", model.getId())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        model.setSupported(!model.isSupported());
                        // The count is the stored love count plus one if the article is now liked,
                        // or minus one otherwise. It is written back below, so the next toggle
                        // starts from it. Formatting: 12345 → "1.2万", 1500 → "1.5K", 999 → "999".
                        int likeCount = (model.getNewsPubExt() != null ? model.getNewsPubExt().getLovecount() : 0) + (model.isSupported() ? 1 : -1);
                        if (likeCount >= 10000) {
                            DecimalFormat df = new DecimalFormat("0.0");
                            tvZan.setText(df.format((float) likeCount / 10000) + "万");
                        } else if (likeCount >= 1000 && likeCount < 10000) {
                            DecimalFormat df = new DecimalFormat("0.0");
                            tvZan.setText(df.format((float) likeCount / 1000) + "K");
                        } else {
                            tvZan.setText("" + likeCount);
                        }
                        if (model.getNewsPubExt() != null ) {
                            model.getNewsPubExt().setLovecount(likeCount);
                        }

                        // The final look follows the toggled flag, overriding the optimistic look
                        // set in onClick.
                        if (model.isSupported()) {
                            tvZan.setTextColor(0xFFFF2D3C);
                            tvZan.setBackgroundResource(R.drawable.shape_round_6_lightred);
                            imgZan.setImageResource(R.drawable.icon_news_zan_t);
                        } else {
                            tvZan.setTextColor(0xFF333333);
                            tvZan.setBackgroundResource(R.drawable.shape_round_6_lightgray);
                            imgZan.setImageResource(R.drawable.icon_news_zan_f);
                        }

                    }

                    @Override
                    public void onFail(DefaultResponse response, String errMsg) {
                        HCUtils.loadFail(mContext, response, errMsg);
                    }
                }).post(new DefaultResponse());

    }


    private void getNewsData() {
        HttpRequest<NewsDetailResponse> httpRequest = new HttpRequest<>();
        // Sends the id under both newsid and newsId. The API is chosen by type: 0 asks for the
        // news detail, and any other value asks for the subscription detail.
        httpRequest.with((mContext))
                .addParam("newsid", newsId)
                .addParam("newsId", newsId)
                .addParam("token", App.getToken())
                .addParam("UID", CommonUtils.getDeviceKey(mContext))
                .setApiCode(type == 0 ? "getNewsDetailsById" : "subscriptionNewsDetails")
                .setListener(new HttpRequest.OnNetworkListener<NewsDetailResponse>() {
                    @Override
                    public void onSuccess(NewsDetailResponse response) {
                        // Type 1 reads the news and the subscription. Other types read data and
                        // the recommendations and send info-page tracking, whose exceptions are
                        // swallowed.
                        if (type == 1) {
                            model = response.model.getNews();
                            subscription = response.model.getSubscription();
                        } else {
                            model = response.model.getData();
                            recommend = response.model.getRecommend();
                            try {
                                AliQtTracker.trackInfoPage(App.refererPage, "", "",
                                        "", "", model.getId()+"", model.getTitle()+"", 5,
                                        "", "", "", "", "", "");
                            } catch (Exception e) {

                            }
                        }

                        // A null detail stops here, and the layout set in initData stays as it
                        // was.
                        if (model == null) {
                            return;
                        }
                        // Keeps the launch URL when the detail has none, so sharing and copying
                        // still have a link.
                        if (TextUtils.isEmpty(model.getNewsPubExt().getUrl()) && !TextUtils.isEmpty(url)) {
                            model.getNewsPubExt().setUrl(url);
                        }
                        //记录用户开启文章详情的动作事件
                        IndexEventTracker.trackNewsDetailOpen(model);
                        // The like look comes from the server's supported flag, not from anything
                        // done locally.
                        if (model.isSupported()) {
                            tvZan.setTextColor(0xFFFF2D3C);
                            tvZan.setBackgroundResource(R.drawable.shape_round_6_lightred);
                            imgZan.setImageResource(R.drawable.icon_news_zan_t);
                        } else {
                            tvZan.setTextColor(0xFF333333);
                            tvZan.setBackgroundResource(R.drawable.shape_round_6_lightgray);
                            imgZan.setImageResource(R.drawable.icon_news_zan_f);
                        }
                        //点赞数目更新
                        int likeCount = (model.getNewsPubExt() != null ? model.getNewsPubExt().getLovecount() : 0);
                        if (likeCount >= 10000) {
                            DecimalFormat df = new DecimalFormat("0.0");
                            tvZan.setText(df.format((float) likeCount / 10000) + "万");
                        } else if (likeCount >= 1000 && likeCount < 10000) {
                            DecimalFormat df = new DecimalFormat("0.0");
                            tvZan.setText(df.format((float) likeCount / 1000) + "K");
                        } else {
                            tvZan.setText("" + likeCount);
                        }

                        // Zero hides the badge, and more than 99 shows "99+". Example: 150 →
                        // "99+", 7 → "7".
                        if (model.getNewsPubExt().getReviewcount() > 0) {
                            tvCommentNum.setVisibility(View.VISIBLE);
                            tvCommentNum.setText(model.getNewsPubExt().getReviewcount() > 99 ? "99+" : String.valueOf(model.getNewsPubExt().getReviewcount()));
                        } else {
                            tvCommentNum.setVisibility(View.GONE);
                        }

                        //对新闻进行判断
                        if (type == 1) {
                            //赋值
                            loadImg(ivIcon, subscription.getImgpath());
                            // The subscription header shows the article title, the source as the
                            // name and the publish time as the description. The compact top bar
                            // repeats the icon and source.
                            setText(tvNewTitle, model.getTitle());
                            setText(tvName, model.getSource());
                            setText(tvDescription, model.getPublishTime());

                            loadImg(ivIconTop, subscription.getImgpath());
                            setText(tvNameTop, model.getSource());
                            toolbar.setBackgroundColor(mContext.getResources().getColor(R.color.bg_color_write_ff));
                            //更新订阅状态
                            if (subscription.getSubscriptioned() > 0) {
                                // A subscriptioned value above 0 means already subscribed, shown
                                // as the grey followed label; otherwise the red subscribe label.
                                // subscription() repeats this styling after toggling.
                                ivAdd.setBackgroundResource(R.drawable.shape_stroke_gray_12);
                                ivAdd.setTextColor(mContext.getResources().getColor(R.color.text_color9));
                                ivAdd.setText("已订阅");


                                tvAddTop.setBackgroundResource(R.drawable.shape_stroke_gray_12);
                                tvAddTop.setTextColor(mContext.getResources().getColor(R.color.text_color9));
                                tvAddTop.setText("已订阅");
                            } else {
                                ivAdd.setBackgroundResource(R.drawable.shape_stroke_red_12);
                                ivAdd.setTextColor(mContext.getResources().getColor(R.color.text_color_red_f2));
                                ivAdd.setText("订阅");

                                tvAddTop.setBackgroundResource(R.drawable.shape_stroke_red_12);
                                tvAddTop.setTextColor(mContext.getResources().getColor(R.color.text_color_red_f2));
                                tvAddTop.setText("订阅");
                            }
                        } else {
                            //赋值
                            loadImg(ivIcon, model.getNewsPubExt().getFaceimgpath());
                            // The header puts the source and publish time on one line. When the
                            // source is null, only the time is shown.
                            setText(tvNewTitle, model.getTitle());
                            setText(tvName1, model.getSource() != null ? model.getSource() + " " + model.getPublishtime() : "" + model.getPublishtime());
                            tvName1.setVisibility(View.VISIBLE);
                            tvDescription1.setVisibility(View.GONE);
                            setText(tvNameTop, model.getTitle());
                            setText(tvTitleV, model.getTitle());

                            //获取到视频之后,这里就需要区分了
                            if (model.getListvideo() != null && model.getListvideo().size() > 0 && model.getNewsPubExt().getDetailHiddenFiles() == 0) {

                                // The video layout applies only when there is at least one video
                                // and detailHiddenFiles is 0. The toolbar turns transparent over
                                // the player, and the audio button and top tools are hidden.
                                llNewsInfos.setVisibility(View.VISIBLE);
                                llNewsInfos.setPadding(0, 0, 0, 0);
                                llVideo.setVisibility(View.VISIBLE);
                                toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
                                llTopUtilBase.setVisibility(View.GONE);
                                llTopUtilSub.setVisibility(View.GONE);
                                ivplayAudio.setVisibility(View.GONE);
                                //视频的话，需要单独处理
                                //gridview来显示列表
                                int index = 1;
                                // Numbers the videos from 1 and preselects the first, which
                                // matches the default playback set up below.
                                for (NewsMediaModel mediaModel : model.getListvideo()) {
                                    mediaModel.setLocalName("视频 " + index);
                                    if (index == 1) {
                                        mediaModel.setSel(true);
                                    }
                                    index++;
                                }
                                listvideo = model.getListvideo();
                                // Four names fit per grid row. Example: 5 videos → ceil(5/4) = 2
                                // rows → a grid height of 2 × 54 dp.
                                int rows = (int) Math.ceil(model.getListvideo().size() / 4f);
                                int gridViewHeight = rows * CommonUtil.dip2px(mContext, 54f);
                                LinearLayout.LayoutParams gridViewParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, gridViewHeight);
                                GridView gridView = findViewById(R.id.grid_view);
                                View v_hot = findViewById(R.id.v_hot);
                                gridView.setLayoutParams(gridViewParam);
                                VideoNameAdapter serviceViewAdapter = new VideoNameAdapter(mContext, model.getListvideo());
                                // Marks only the clicked position as selected, refreshes the
                                // names, and starts that item's file in the same player.
                                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                        Tracker.onItemClick(adapterView, view, i, l);

                                        //修改选择
                                        NewsMediaModel tab = (NewsMediaModel) adapterView.getItemAtPosition(i);
                                        int index = 0;
                                        for (NewsMediaModel mediaModel : model.getListvideo()) {
                                            if (index == i) {
                                                mediaModel.setSel(true);
                                            } else {
                                                mediaModel.setSel(false);
                                            }
                                            index++;
                                        }
                                        //刷新
                                        serviceViewAdapter.notifyDataSetChanged();
                                        //播放
                                        String clarity = tab.getFilePath();
                                        videoView.setUpLazy(clarity, true, null, null, model.getShorttitle());
                                        videoView.playAudio();
                                    }
                                });
                                gridView.setAdapter(serviceViewAdapter);
                                // With more than one video, the grid and its divider show, and the
                                // holder grows by the grid height. A single video reserves only
                                // the player height.
                                if (model.getListvideo().size() > 1) {
                                    v_hot.setVisibility(View.VISIBLE);
                                    videoHold.setVisibility(View.VISIBLE);
                                    videoHold.getLayoutParams().height = videoHeight + gridViewHeight;
                                } else {
                                    v_hot.setVisibility(View.GONE);
                                    videoHold.setVisibility(View.VISIBLE);
                                    videoHold.getLayoutParams().height = videoHeight;
                                }
                                videoView.getLayoutParams().height = videoHeight;
                                //初始化视频的默认展示
                                String clarity;
                                // Defaults to the first video's path, or to null when the list or
                                // its first entry is missing.
                                if (model.getListvideo() != null && model.getListvideo().size() > 0 && model.getListvideo().get(0) != null) {
                                    clarity = model.getListvideo().get(0).getFilePath();
                                } else {
                                    clarity = null;
                                }
                                //用来作为背景将切实的视频点击将要播放的图做背景
                                videoView.loadCoverImage(model.getNewsPubExt() != null ? model.getNewsPubExt().getFaceimgpath() : null, model, "act");
                                videoView.setUpLazy(clarity, true, null, null, model.getShorttitle());
                                videoView.playAudio();

                                // Article audio and its floating player are stopped, so they do
                                // not play over the video.
                                MusicFloatUtil.INSTANCE.dismissMusicFloat();
                                MusicManager.pauseMusic();

                                //增加title
                                videoView.getTitleTextView().setVisibility(View.GONE);
                                //设置返回键
                                videoView.getBackButton().setVisibility(View.GONE);
                                //设置全屏按键功能,这是使用的是源码里的函数
                                videoView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                                    // The default fullscreen handling is replaced so the button
                                    // opens the window fullscreen directly.
                                    @Override
                                    public void onClick(View v) {
                                        Tracker.onClick(v);

                                        //直接横屏
                                        videoView.startWindowFullscreen(mContext, false, true);
                                    }
                                });
                                //是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏，注意，这时候默认旋转无效
                                videoView.setAutoFullWithSize(true);
                                //音频焦点冲突时是否释放
                                videoView.setReleaseWhenLossAudio(false);
                                //全屏动画
                                videoView.setShowFullAnimation(true);
                                //小屏时不触摸滑动
                                videoView.setIsTouchWiget(false);
                            } else {
                                //没有视频
                                llNewsInfos.setVisibility(View.VISIBLE);
                                // Without video, the play button shows only when a speech path
                                // exists.
                                llVideo.setVisibility(View.GONE);
                                toolbar.setBackgroundColor(getResources().getColor(R.color.bg_color_write_ff));
                                ivplayAudio.setVisibility(View.VISIBLE);
                                //如果有音频才添加播放
                                String audioStr = model.getNewsPubExt().getSpeechPath();
                                if (audioStr != null && audioStr.length() > 0) {
                                    ivplayAudio.setVisibility(View.VISIBLE);
                                } else {
                                    ivplayAudio.setVisibility(View.GONE);
                                }


                                // This article is always the first entry. Recommendations are
                                // added only when they have a non-empty speech path.
                                playList = new ArrayList<SongInfo>();
                                playList.add(IndexExtKt.toSong(model));

                                if (recommend != null && recommend.size() > 0) {
                                    for (NewsModel item : recommend) {
                                        if (item.getNewsPubExt() != null && !TextUtils.isEmpty(item.getNewsPubExt().getSpeechPath())) {
                                            playList.add(IndexExtKt.toSong(item));
                                        }
                                    }
                                }


                            }
                        }
                        // The like bar and the praise tip need this flag, so showGuidePopup runs
                        // only after it has been set.
                        mShowLike = App.isNewsShowLike && model.getNewsPubExt().isLoveLogoState() ? true : false;
                        flLike.setVisibility(mShowLike ? View.VISIBLE : View.GONE);
                        showGuidePopup();
                    }

                    @Override
                    public void onFail(NewsDetailResponse response, String errMsg) {
                        // On failure only the error is reported, and the placeholder model and
                        // initial layout remain.
                        HCUtils.loadFail(mContext, response, errMsg);
                    }
                }).get(new NewsDetailResponse());
    }


    /**
     * 订阅
     */
    private void subscription() {
        HttpRequest<DefaultResponse> httpRequest = new HttpRequest<>();
        httpRequest.with((mContext))
                .setApiCode("subscription")
                .addParam("token", App.getToken())
                .addParam("subscriptionId", subscription.getId())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        // Toggles locally on success: 1 becomes 0, 0 becomes 1, and any value
                        // above 1 also becomes 0.
                        subscription.setSubscriptioned(subscription.getSubscriptioned() > 0 ? 0 : 1);
                        if (subscription.getSubscriptioned() > 0) {
                            ivAdd.setBackgroundResource(R.drawable.shape_stroke_gray_12);
                            ivAdd.setTextColor(mContext.getResources().getColor(R.color.text_color9));
                            ivAdd.setText("已订阅");

                            tvAddTop.setBackgroundResource(R.drawable.shape_stroke_gray_12);
                            tvAddTop.setTextColor(mContext.getResources().getColor(R.color.text_color9));
                            tvAddTop.setText("已订阅");
                        } else {
                            ivAdd.setBackgroundResource(R.drawable.shape_stroke_red_12);
                            ivAdd.setTextColor(mContext.getResources().getColor(R.color.text_color_red_f2));
                            ivAdd.setText("订阅");

                            tvAddTop.setBackgroundResource(R.drawable.shape_stroke_red_12);
                            tvAddTop.setTextColor(mContext.getResources().getColor(R.color.text_color_red_f2));
                            tvAddTop.setText("订阅");
                        }
                    }

                    @Override
                    public void onFail(DefaultResponse response, String errMsg) {
                        HCUtils.loadFail(mContext, response, errMsg);
                    }
                }).post(new DefaultResponse());
    }

    @Override
    public void onBackPressed() {
        // Steps back through the page history first. The close button is shown then, so the user
        // can leave in one tap from inside the page.
        if (mWebView.canGoBack()) {
            findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onSendComment(String content, String newsid, String reviewid, String url, Object source) {
        // The editor is dismissed before the request is sent, and onFail shows it again.
        edtCommentDialog.dismiss();

        //用户发表评论的主动操作
        IndexEventTracker.trackNewsCommentClick(mPageParams, model);

        showLoadingDialog();
        HttpRequest<DefaultResponse> httpRequest = new HttpRequest<>();
        // source sends the launch type, and region is sent as empty text when App.region is null.
        httpRequest.with((mContext)).addParam("newsid", newsid).addParam("content", content).addParam("token", App.getToken()).addParam("source", type).addParam("reviewid", reviewid).addParam("images", url).addParam("region", App.region != null ? App.region : "").setApiCode("addNewsReview").setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
            @Override
            public void onSuccess(DefaultResponse response) {
                dissmissLoadingDialog();
                toast("评论成功，待审核");
                if (model != null && model.getNewsPubExt() != null) {
                    // The local review count goes up by one and the badge is shown with the new
                    // number. The page is then told through replySuccess, with the type as
                    // argument.
                    model.getNewsPubExt().setReviewcount(model.getNewsPubExt().getReviewcount() + 1);
                    tvCommentNum.setVisibility(View.VISIBLE);
                    tvCommentNum.setText(String.valueOf(model.getNewsPubExt().getReviewcount()));
                    if (mWebView != null) {
                        Tracker.loadUrl(mWebView, "javascript:replySuccess(" + type + ")");

                    }
                    IndexEventTracker.trackNewsCommentSuccess(mPageParams, model);
                }
            }

            @Override
            public void onFail(DefaultResponse response, String errMsg) {
                dissmissLoadingDialog();
                HCUtils.loadFail(mContext, response, errMsg);
                edtCommentDialog.show();
            }
        }).post(new DefaultResponse());
    }

    @Override
    public void shareSuccess(Platform platform) {
        try {
            //post一个分享的信息
            AliQtTracker.trackShareClick("资讯详情页", model.getAuthor() + ',' + model.getEditor(), newsId + "", model.getTitle() + "", 5, "资讯", "图文", ShareDialog.convertShareTypeName(platform.getName()), model.getAirecResultItem());

            JSONObject shareJsonObject = new JSONObject();
            shareJsonObject.put("content_name", model.getShorttitle());
            shareJsonObject.put("content_id", model.getId());
            shareJsonObject.put("content_classify",  PocUtil.getClassify(model,false));
            shareJsonObject.put("content_key", PocUtil.getKeyWords(model.getNewsPubExt()!=null? model.getNewsPubExt().getKeywords(): ""));
            shareJsonObject.put("button_name", (String) SharedPreferencesUtils.get(mContext, SpEnum.POC_CN, ""));
            shareJsonObject.put("publish_time", model.getPublishtime());
            shareJsonObject.put("source", model.getSource());
            shareJsonObject.put("journalist_name", model.getAuthor());
            shareJsonObject.put("editor_name", model.getEditor());
            shareJsonObject.put("forward_type", platform.getName());
            AppLog.onEventV3("content_transmit_type", shareJsonObject);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void shareFail() {

    }

    @Override
    public void copyLink() {
        // Copying fails when there is no model, no extension or an empty URL. The copied link is
        // the bare URL, without share params.
        if (model == null || model.getNewsPubExt() == null || TextUtils.isEmpty(model.getNewsPubExt().getUrl())) {
            toast("复制失败，链接不存在");
            return;
        }
        CommonUtils.clipData(mContext, model.getNewsPubExt().getUrl());
        toast("复制成功");
    }

    @Override
    public void fontsize(int fontsize) {
        //设置字号
        level = fontsize;
        // Keeps both levels equal, so the next pinch starts from the chosen size.
        lastLevel = level;
        SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.font, level);
        setFontSize();
        String[] fonts = new String[]{"change_font_item_small", "change_font_item_standard", "change_font_item_big", "change_font_item_superbig"};
        // The event label comes from the chosen level. Example: 2 → change_font_item_big. Levels
        // of 4 or more fall back to the standard label.
        BehaviorUtil.onEvent(mContext, "change_font", "change_font_action", fontsize < fonts.length ? fonts[fontsize] : fonts[1]);
    }

    @Override
    public void card() {
        //分享图文,海报
        AliQtTracker.trackShareClick("资讯详情页", model.getAuthor() + ',' + model.getEditor(),
                newsId + "", model.getTitle() + "", 5, "资讯", "图文", "海报", model.getAirecResultItem());
        CardShareFragment dialog = new CardShareFragment();
        dialog.setInfo(model.getNewsPubExt().getFaceimgpath(), model.getTitle(), model.getDigest(), model.getNewsPubExt().getUrl(), model.getAuthor(), model.getEditor(), model.getSource());
        dialog.setOnShareChooseListener(modeType -> IndexEventTracker.trackNewsShare(mPageParams, model, modeType));
        dialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void collectNews() {
        // The login check comes before the model check, so a signed-out user is sent to log in
        // even before the detail arrives.
        if (ClickUtils.isNoLogin(mContext, true)) {
            return;
        }
        if (model == null) {
            return;
        }
        collected();
    }

    @Override
    public void feedbackNews() {
        // The article id is passed to the complaint screen inside the text it opens with.
        ComplaintActivity.startActivity(mContext, " " + "来自稿件：id=" + newsId);
    }

    @Override
    public void refresh() {
        // The page is reloaded only after a model exists.
        if (model == null) {
            return;
        }
        mWebView.reload();
    }

    @Override
    public void finish() {
        // Records played videos only when the player was given a model. Both close and back reach
        // this through finish.
        if (videoView.getNewsModel() != null) {
            videoView.updateMemberNewsFilesPlayed();
        }
        super.finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Portrait clears fullscreen and forces the status bar back. Landscape does the reverse,
        // so a landscape video covers the status bar.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT://竖屏
                //退出全屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                //显示状态栏
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE://横屏
                //取消强制非全屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                //全屏
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Picked images: every non-empty path is compressed and broadcast as IMGBACK, one
                // broadcast per image. Nothing is sent if the first path is empty. The loop
                // variable model is local and does not touch the article field.
                case 2001:
                    //图片
                    if (data != null) {

                        List<String> images = new ArrayList<>();
                        List<FileItem> models = MediaPickHelper.getPickerResult(data);
                        if (models != null && models.size() > 0) {
                            for (FileItem model : models) {
                                images.add(model.getFilePath());
                            }
                        }

                        if (images.size() > 0 && !TextUtils.isEmpty(images.get(0)))
                            for (String filepath : images) {
                                if (!TextUtils.isEmpty(filepath)) {
                                    BroadcastManagerUtil.getInstance(mContext).sendBroadcast("IMGBACK", CommonUtils.getCompressImgPath(mContext, filepath));
                                }

                            }
                    }
                    break;

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * The largest app bar collapse seen; it only grows and is added to the web scroll when
     * computing the read percentage.
     */
    private int maxAppBarVerticalScroll = 0;

    /**
     * The result is (scroll + viewport) × 100 / content, rounded, where scroll is the web view's
     * max scroll plus the app bar collapse and content includes the app bar range. Example: 2000 +
     * 300 scroll, a 1500 viewport and 5000 + 300 content → 3800 × 100 / 5300 ≈ 71.7 → 72. Zero
     * content, or a viewport at least as tall as the content, counts as 100.
     */
    private long getReadPercent() {
        if (mWebView == null) {
            return 0;
        }
        int webViewMaxScrollY = mWebView.getMaxScrollHeight();
        int currentScrollY = webViewMaxScrollY + maxAppBarVerticalScroll;
        int webViewHeight = zlParent.getHeight();
        int webViewContentHeight = WidgetHelper.getRealContentHeight(mWebView) + appBar.getTotalScrollRange();
        if (webViewContentHeight == 0 || webViewHeight >= webViewContentHeight) {
            return 100;
        }
        return Math.round((currentScrollY + webViewHeight) * 100d / webViewContentHeight);
    }

    /**
     * Shared tracking params passed to every IndexEventTracker call and to the comment fragment.
     */
    private final PageTrackParams mPageParams = PageTrackParams.getParams(6);
    /**
     * Set in initData only when the launch params carry an AIRecItem, and passed to the page-leave
     * tracking.
     */
    private AIRecItem mAIRecItem = null;


    /**
     * Called at the end of initData and has no body here.
     */
    private void initPlaceholders() {
    }

    private void showPlaceholders() {
    }


    @Override
    public void hideShareTools(boolean hasWeiXin){
    }

    @Override
    protected void onLoadTitle(String title) {
    }
}
