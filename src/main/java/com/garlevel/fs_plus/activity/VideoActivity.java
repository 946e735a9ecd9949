/*
 * Shows one news video with a like, comment, share and WeChat toolbar. The NewsModel arrives in
 * the intent under "model". initData sizes the video area from the first listvideo entry's width
 * and height, then hands the cover, the path and the computed offset to the DouyinVideo view. It
 * then requests the news details and, on success, swaps in the returned model and redraws through
 * refreshView. refreshView stores the current model as the tag of each action view, and the click
 * listeners read it back from that tag, so they act on whichever model was drawn last. A like is
 * posted to the server, and the count, color and icon change only after the server accepts it.
 */
package com.garlevel.fs_plus.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;

import com.bytedance.applog.tracker.Tracker;
import com.github.gzuliyujiang.imagepicker.ActivityBuilder;
import com.github.gzuliyujiang.imagepicker.CropImageView;
import com.github.gzuliyujiang.imagepicker.ImagePicker;
import com.github.gzuliyujiang.imagepicker.PickCallback;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.dialog.ShareDialog;
import com.garlevel.fs_plus.fragment.CardShareFragment;
import com.garlevel.fs_plus.fragment.NewsCommentDarkFragment;
import com.garlevel.fs_plus.fragment.NewsCommentFragment;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.model.interfaces.ShareListener;
import com.garlevel.fs_plus.response.NewsDetailResponse;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.NewsIntentUtils;
import com.garlevel.fs_plus.view.DouyinVideo;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

import java.text.DecimalFormat;

public class VideoActivity extends BaseActivity implements XRecyclerView.LoadingListener, ShareListener, View.OnClickListener {

    public static final int REQUEST_CODE_IMAGE = 100;
    @BindView(R.id.ll_top_title)
    LinearLayout llTopTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_shortTitle)
    View llShortTitle;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.tv_channel)
    TextView tvChannel;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_click)
    TextView tvClick;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.video_view)
    public DouyinVideo videoView;
    @BindView(R.id.v_item_video_line)
    View line1;
    @BindView(R.id.v_item_video_padding)
    View line2;
    @BindView(R.id.img_full)
    ImageView imgFull;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.ll_v_like)
    LinearLayout llVlike;
    @BindView(R.id.iv_v_like)
    ImageView ivVlike;
    @BindView(R.id.tv_v_like)
    TextView tvVlike;
    @BindView(R.id.iv_v_review)
    TextView ivReview;
    @BindView(R.id.iv_v_wechat)
    View ivVwechat;
    @BindView(R.id.iv_v_share)
    View ivVshare;
    /**
     * Current news item: first read from the intent, then replaced by the server copy in
     * getNewsData, and read by refreshView, card, share and the like path.
     */
    NewsModel model;
    @BindView(R.id.tv_play_time)
    TextView tvPlayTime;
    @BindView(R.id.rv_tool)
    RelativeLayout rvTool;
    @BindView(R.id.iv_back)
    View ivBack;
    /**
     * Chooses the dark comment dialog, the liked text color and the style flag passed to
     * ShareDialog; it starts true and is not reassigned in this class.
     */
    boolean douyinStyle = true;

    /**
     * Opens the screen for one item, storing the model under the "model" key that initData reads
     * back with getSerializableExtra. FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity
     * Context.
     */
    public static void startActivity(Context context, NewsModel model) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("model", model);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_video);
        final int height;
        // When the status bar can be made translucent, content draws beneath it, so its height is
        // kept to push the toolbar down; otherwise no offset is applied.
        if (StatusBarUtils.setStatusBarTranslucent(getWindow(), true)) {
            height = CommonUtils.getStatusBarHeight(this);
            StatusBarUtils.setStatusBarColor(getWindow(), 0, false);
        } else {
            height = 0;
        }
        // Grows the toolbar by the status bar height and pads its top by the same amount, so its
        // own content keeps its size below the bar: a 144px toolbar with a 72px status bar becomes
        // 216px tall with 72px top padding.
        int marginTop = height + (int) (rvTool.getLayoutParams().height);
        rvTool.getLayoutParams().height = marginTop;
        rvTool.setPadding(0,height,0,0);
    }

    @Override
    protected void initView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The model must be in the intent, because every later step dereferences it.
        model = (NewsModel) getIntent().getSerializableExtra("model");
        // Draws the intent copy first, so the title, counts and tags show before getNewsData
        // answers.
        refreshView();
        float needHeight = 0;
        boolean isLight = false;
        // Only the first video entry drives the layout; with no entries, the margins and
        // visibility from the layout file stay as they are and needHeight stays 0.
        if (model.getListvideo() != null && model.getListvideo().size() > 0) {
            int w = model.getListvideo().get(0).getWidth();
            int h = model.getListvideo().get(0).getHeight();

            // Portrait video (narrower than tall): scales the screen height by w/h to get the
            // width the video would take at full screen height, and hides the top title, short
            // title and fullscreen button.
            if (w < h) {
                int screenX = CommonUtils.getScreenSize(mContext)[0];
                float allNeedHeight = (float) CommonUtils.getScreenSize(mContext)[1] * w / h;
                // If that width covers the screen width, the video box keeps zero margins.
                if (allNeedHeight >= screenX) {
                    needHeight = 0;
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rlVideo.getLayoutParams();
                    lp.setMargins(0, 0, 0, 0);
                    llTopTitle.setVisibility(View.INVISIBLE);
                    llShortTitle.setVisibility(View.GONE);
                    imgFull.setVisibility(View.GONE);
                } else {
                    // Otherwise half the gap is negative: with a 1080x1920 screen and a 400x1000
                    // video, 1920*400/1000 = 768, so needHeight = (int)((768 - 1080) / 2) = -156
                    // and the box gets 156px side margins.
                    needHeight = (int) ((allNeedHeight - screenX) / 2.0f);

                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rlVideo.getLayoutParams();
                    lp.setMargins((int) -needHeight, 0, (int) -needHeight, 0);
                    llTopTitle.setVisibility(View.INVISIBLE);
                    llShortTitle.setVisibility(View.GONE);
                    imgFull.setVisibility(View.GONE);

                }
                // isLight goes to setFloatView: true for portrait video, false for landscape or
                // square.
                isLight = true;
            } else {
                // Landscape or square video: no margins, and the top title and fullscreen button
                // are shown.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rlVideo.getLayoutParams();
                lp.setMargins(0, 0, 0, 0);
                llTopTitle.setVisibility(View.VISIBLE);
                llShortTitle.setVisibility(View.GONE);
                imgFull.setVisibility(View.VISIBLE);
                isLight = false;
            }
        }

        // 视频地址
        String videoPath = (null != model.getListvideo() && model.getListvideo().size() > 0 && null != model.getListvideo().get(0)) ? model.getListvideo().get(0).getFilePath() : null;
        // The cover comes from the first video's thumbnail, falls back to the NewsPubExt face
        // image, and is null if both are absent.
        String imgPath = model.getNewsPubExt() == null ? null : model.getNewsPubExt().getFaceimgpath();
        if (null != model.getListvideo() && model.getListvideo().size() > 0 && null != model.getListvideo().get(0)) {
            if (null != model.getListvideo().get(0).getVideothumbpath()) {
                imgPath = model.getListvideo().get(0).getVideothumbpath();
            }
        }
        videoView.loadCoverImage(imgPath, model, "adt", true);
        // needHeight is passed as an int: either 0 or the negative half-gap computed above.
        videoView.setUpLazy(videoPath, true, null, null, model.getShorttitle(), (int) needHeight);
        videoView.setFloatView(isLight, tvTitle, llShortTitle, llTool, imgFull);
        videoView.getTitleTextView().setVisibility(View.GONE);
        videoView.getBackButton().setVisibility(View.GONE);
        // Replaces the player's fullscreen button action with startWindowFullscreen on this
        // activity's context.
        videoView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                videoView.startWindowFullscreen(mContext, false, true);
            }
        });

        // The play tag comes from this view instance's hash code and is paired with play position
        // 0.
        videoView.setPlayTag(String.valueOf(videoView.hashCode()));
        videoView.setPlayPosition(0);
        videoView.setAutoFullWithSize(true);
        videoView.setReleaseWhenLossAudio(false);
        videoView.setShowFullAnimation(true);
        videoView.setIsTouchWiget(false);

        // Runs after the player is configured; its response refreshes only the text, counts and
        // tags, not the video setup.
        getNewsData();
    }


    /**
     * Redraws the text, counts and like state from the current model and re-tags each action view
     * with it, so after the model is replaced all listeners act on the new object. A missing
     * NewsPubExt shows 0 for both counts.
     */
    public void refreshView() {
        setText(tvTitle, model.getShorttitle());
        setText(tvTitle1, model.getTitle());
        int like = (model.getNewsPubExt() == null ? 0 : model.getNewsPubExt().getLovecount());
        int review = (model.getNewsPubExt() == null ? 0 : model.getNewsPubExt().getReviewcount());
        tvVlike.setText("" + like);
        ivReview.setText("" + review);
        // A supported item is one already liked: red icon and text, otherwise grey.
        if (model.isSupported()) {
            ivVlike.setImageResource(R.drawable.icon_dy_zan_t);
            tvVlike.setTextColor(0xffff433a);
        } else {
            ivVlike.setImageResource(R.drawable.icon_dy_zan_f);
            tvVlike.setTextColor(0xffcacaca);
        }
        llVlike.setTag(model);
        llVlike.setOnClickListener(likeListener);
        ivVwechat.setTag(model);
        ivVwechat.setOnClickListener(wechatListener);
        ivVshare.setTag(model);
        ivVshare.setOnClickListener(shareListener);
        llShortTitle.setTag(model);
        // The activity itself handles short-title clicks, through onClick below.
        llShortTitle.setOnClickListener(this);
        ivReview.setTag(model);
        ivReview.setOnClickListener(commentListener);
    }

    /**
     * Shares straight to WeChat with the tagged model's title, digest, share logo and URL; this
     * activity receives the share callbacks.
     */
    public View.OnClickListener wechatListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            NewsModel model = (NewsModel) v.getTag();
            ShareDialog.shareByWechat((Activity) mContext, model.getTitle(), model.getDigest(), model.getNewsPubExt().getSharelogo(), model.getNewsPubExt().getUrl(), VideoActivity.this);
        }
    };


    public View.OnClickListener shareListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            NewsModel model = (NewsModel) v.getTag();
            share(model);
        }
    };


    /**
     * Opens a comment sheet for the tagged model; the dark variant is used while douyinStyle is
     * true.
     */
    public View.OnClickListener commentListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            NewsModel model = (NewsModel) v.getTag();
            if (!douyinStyle) {
                NewsCommentFragment dialog = new NewsCommentFragment();
                dialog.setData(model, 0);
                dialog.show(getSupportFragmentManager(), "");
            }else {
                NewsCommentDarkFragment dialog = new NewsCommentDarkFragment();
                dialog.setData(model, 0);
                dialog.show(getSupportFragmentManager(), "");

            }
        }
    };

    public View.OnClickListener likeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            // Handles either a bare TextView or a container; llVlike is a LinearLayout, so its
            // count text and icon are found by id and both are updated.
            if (v instanceof TextView) {
                like((NewsModel) v.getTag(), (TextView) v, null);
            } else if (v instanceof LinearLayout) {
                like((NewsModel) v.getTag(), ((TextView) v.findViewById(R.id.tv_v_like)), (ImageView) v.findViewById(R.id.iv_v_like));
            }
        }
    };


    private PickCallback cropCallback;

    @Override
    protected void initListener() {
        cropCallback = new PickCallback() {
            @Override
            public void onPermissionDenied(String[] permissions, String message) {
                Toast.makeText(VideoActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void cropConfig(ActivityBuilder builder) {
                builder.setMultiTouchEnabled(true)
                        .setGuidelines(CropImageView.Guidelines.ON_TOUCH);
            }

            // A null crop result sends nothing; otherwise the compressed image path is sent
            // through BroadcastManagerUtil with the "IMGBACK" key.
            @Override
            public void onCropImage(Uri uri) {
                if (uri == null) {
                    return;
                }
                BroadcastManagerUtil.getInstance(mContext).sendBroadcast("IMGBACK", CommonUtils.getCompressImgPath(uri.getPath()));
            }
        };
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.v("changeUiToNormal", "updateMemberNewsFilesPlayed onPause");
    }

    /**
     * Playback and seeking are posted on the video view with delays of 100ms and 150ms, so
     * playAudio runs before seekByRecord.
     */
    @Override
    public void onResume() {
        StatusBarUtils.setStatusBarStyle(getWindow(), true);
        try {
            videoView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    videoView.playAudio(); //统一在这里进行初始化播放

                }
            }, 100);
            videoView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    videoView.seekByRecord();

                }
            }, 150);
        } catch (Exception e) {

        }
        super.onResume();
    }



    /**
     * Handles the short-title click by opening the tagged model through NewsIntentUtils.
     */
    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        NewsModel model = (NewsModel) v.getTag();
        NewsIntentUtils.startActivity(mContext, model, false);
    }


    @Override
    public void shareSuccess(Platform platform) {

    }

    @Override
    public void shareFail() {

    }

    /**
     * Builds the card share sheet from the model field rather than a view tag, so it uses whatever
     * model refreshView drew last.
     */
    @Override
    public void card() {
        CardShareFragment shareFragment = new CardShareFragment();
        shareFragment.setInfo(model.getNewsPubExt().getFaceimgpath(),
                model.getTitle(),
                model.getDigest(),
                model.getNewsPubExt().getUrl(),
                model.getAuthor(), model.getEditor(), model.getSource());
        shareFragment.show(getSupportFragmentManager(), "");
    }


    @Override
    public void collectNews() {
    }

    /**
     * Opens ComplaintActivity without passing the news item.
     */
    @Override
    public void feedbackNews() {
        startActivity(new Intent(mContext, ComplaintActivity.class));
    }


    @Override
    public void copyLink() {
    }

    @Override
    public void fontsize(int fontsize) {
    }

    /**
     * 视频点赞
     */
    private void like(NewsModel newsModel, TextView videoLikeTx, ImageView videoLikeImg) {
        // The request is sent only for items not yet liked. Either view argument may be null, and
        // each UI step checks it.
        if (newsModel.isSupported()) {
            return;
        }
        new HttpRequest<DefaultResponse>()
                .with(mContext)
                .setApiCode("updateNewsLoveCount")
                .addParam("token", App.getToken())
                .addParam("UID", CommonUtils.getDeviceKey(mContext))
                .addParam("newsid", newsModel.getId())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        // Local state flips only after the server accepts; the new count is the
                        // old lovecount plus 1 when now liked, minus 1 otherwise.
                        newsModel.setSupported(!newsModel.isSupported());
                        int commentCount = newsModel.getNewsPubExt() == null ? 0 : newsModel.getNewsPubExt().getLovecount();
                        commentCount = (commentCount + (newsModel.isSupported() ? 1 : -1));
                        // Counts are shortened with one decimal: 12345 shows as 1.2万, 1500 as
                        // 1.5K, 999 as 999, and 0 or below as empty text.
                        if (commentCount >= 10000) {
                            float m = commentCount / 10000f;
                            DecimalFormat df = new DecimalFormat("0.0");
                            if (videoLikeTx != null) {
                                videoLikeTx.setText(df.format(m) + "万");
                            }

                        } else if (commentCount >= 1000 && commentCount < 10000) {
                            float n = commentCount / 1000f;
                            DecimalFormat df = new DecimalFormat("0.0");
                            if (videoLikeTx != null) {
                                videoLikeTx.setText(df.format(n) + "K");
                            }
                        } else {
                            if (videoLikeTx != null) {
                                videoLikeTx.setText(commentCount > 0 ? (commentCount + "") : "");
                            }

                        }
                        // The adjusted count is written back so that a later refreshView shows the
                        // same number; without NewsPubExt only the label changes.
                        if (newsModel.getNewsPubExt() != null) {
                            newsModel.getNewsPubExt().setLovecount(commentCount);
                        }
                        // Liked: plays the APNG asset once when there is an icon view, or
                        // otherwise swaps the TextView's left drawable.
                        if (newsModel.isSupported()) {
                            if (videoLikeImg != null) {


                                AssetStreamLoader loader = new AssetStreamLoader(mContext, "icon_dy_zan_t_a.png");

                                APNGDrawable apngDrawable = new APNGDrawable(loader);
                                apngDrawable.setLoopLimit(1);
                                videoLikeImg.setImageDrawable(apngDrawable);
                                apngDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                    @Override
                                    public void onAnimationStart(Drawable drawable) {
                                        super.onAnimationStart(drawable);
                                    }

                                    @Override
                                    public void onAnimationEnd(Drawable drawable) {
                                        super.onAnimationEnd(drawable);
                                    }
                                });
                                apngDrawable.start();
                            } else if (videoLikeTx != null) {
                                videoLikeTx.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_like_t), null, null, null);
                            }
                            if (videoLikeTx != null) {
                                if (!douyinStyle) {
                                    videoLikeTx.setTextColor(0xfff21910);
                                } else {
                                    videoLikeTx.setTextColor(0xffff433a);
                                }
                            }
                        } else {
                            if (videoLikeImg != null) {
                                videoLikeImg.setImageResource(R.drawable.icon_dy_zan_f);
                            } else if (videoLikeTx != null) {
                                videoLikeTx.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_like_f), null, null, null);
                            }
                            if (videoLikeTx != null) {
                                videoLikeTx.setTextColor(0xffcacaca);
                            }

                        }

                    }

                    @Override
                    public void onFail(DefaultResponse response, String error) {
                        // A failure leaves the model and views unchanged and is reported through
                        // HCUtils.loadFail.
                        HCUtils.loadFail(mContext, response, error);
                    }
                })
                .post(new DefaultResponse());
    }

    /**
     * 分享
     */
    private void share(NewsModel model) {
        // Opens the share sheet with the title, digest, share logo and URL; this activity is the
        // listener, so its ShareListener methods above receive the callbacks.
        new ShareDialog((Activity) mContext)
                .show(model.getTitle(),
                        model.getDigest(),
                        model.getNewsPubExt().getSharelogo(),
                        model.getNewsPubExt().getUrl(),
                        this, false, true, douyinStyle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the ImagePicker singleton so its pick and crop flow can finish.
        ImagePicker.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go to ImagePicker as well, so it can continue or report a denial.
        ImagePicker.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Requests the full record with newsid, token and device key by GET. On success the returned
     * data replaces the model and the screen is redrawn; on failure the intent copy stays on
     * screen.
     */
    private void getNewsData() {
        new HttpRequest<NewsDetailResponse>()
                .with(mContext)
                .addParam("newsid", model.getId())
                .addParam("token", App.getToken())
                .addParam("UID", CommonUtils.getDeviceKey(mContext))
                .setApiCode("getNewsDetailsById")
                .setListener(new HttpRequest.OnNetworkListener<NewsDetailResponse>() {
                    @Override
                    public void onSuccess(NewsDetailResponse result) {
                        model = result.model.getData();
                        refreshView();
                    }

                    @Override
                    public void onFail(NewsDetailResponse response, String error) {

                    }
                })
                .get(new NewsDetailResponse());
    }
}
