/*
 * Short-video player view that shows a news item's video with like, subscribe, share and author
 * controls, and, in its fullscreen instance, scrolling danmaku built from the item's comments.
 * loadCoverImage stores the NewsModel in data and sizes the cover from the first video's aspect
 * ratio. refreshData then paints counts, like state and the author avatar from data, and it runs
 * again on every visibility change, clone, fullscreen entry and return. When the fullscreen top
 * bar appears, setViewShowState binds newsModel, registers its reviews in commentMap and starts
 * send(), which reposts itself through runnable to replay the comments while showDanma is set.
 * Posting a comment appends it to the reviews and restarts that loop at once.
 */
package com.garlevel.fs_plus.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.ImageHelper;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.model.CommentModel;
import com.garlevel.fs_plus.model.FaceModel;
import com.garlevel.fs_plus.model.NewsMediaModel;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.model.NewsPubExtModel;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.utils.TextViewLinesUtil;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.work.android.loadview.DouyinLoadingBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.Duration;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * @description 抖音短视频
 */
public class DouyinVideo extends ListSampleCoverVideo {
    DanmakuView mDanmu;

    private DanmakuContext danmakuContext;
    /**
     * Parser that yields an empty Danmakus, so the danmaku view starts with nothing and every item
     * on screen comes from addDamu.
     */
    private BaseDanmakuParser mBaseDanmakuParser = new BaseDanmakuParser() {
        @Override
        protected IDanmakus parse() {
            return new Danmakus();
        }
    };

    /**
     * Set only in the prepared() callback and cleared on detach; send() reschedules itself only
     * while this is true.
     */
    private boolean showDanma = false;
    /**
     * The user's danmaku switch, on by default; while it is false addDamu drops every item.
     */
    private boolean isDanmaYes = true;
    /**
     * Wall-clock millis of the last restart-from-start in setViewShowState, compared there to
     * throttle restarts.
     */
    private long lastUploadRecordTime = 0;
    /**
     * Handler for the img_full button: hides the button and enters fullscreen through
     * fullscreen(), which does nothing while the player is still in its normal state.
     */
    public OnClickListener listener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            findViewById(R.id.img_full).setVisibility(GONE);
            fullscreen();
        }
    };

    int curId = 0;

    /**
     * Comment lists keyed by news id, filled when the fullscreen top bar shows; send() reads the
     * current item's list from here rather than from newsModel.
     */
    private HashMap<Integer, List<CommentModel>> commentMap = new HashMap<>();

    /**
     * Posted by send() with postDelayed to repeat itself; the restart paths remove it first so an
     * earlier pending run is not left queued.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            send();

        }
    };

    public DouyinVideo(Context context) {
        super(context);
        init();
    }

    public DouyinVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Like the other constructors, passes its arguments to the parent and then runs init(), which
     * branches on mIfCurrentIsFullscreen.
     */
    public DouyinVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        init();
    }

    /**
     * True when the last cover loaded was a portrait video at least as tall as 16:9; written by
     * loadCoverImage.
     */
    boolean isSmallVideo = false;

    /**
     * Wires the views of the inflated layout; the fullscreen branch builds the danmaku and comment
     * UI, and the other branch shows the list-style title and toolbar.
     */
    public void init() {
        darkStyle = true;
        findViewById(R.id.img_full).setVisibility(GONE);
        findViewById(R.id.img_full).setOnClickListener(listener);
        ImageView ivRedPacket = (ImageView) findViewById(R.id.ivRedPacket);
        if (ivRedPacket != null) {
            // The image URL is read from shared preferences under REWARD_SHARE, and only when the
            // layout has this view.
            String url = (String) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.REWARD_SHARE, "");
            ImageHelper.loadImg(mContext, ivRedPacket, url);
        }
        mDanmu = findViewById(R.id.dmView);
        // Only fullscreen instances create a danmaku context; the view is prepared with the empty
        // parser, and playback and the first send() wait for the prepared() callback.
        if (mIfCurrentIsFullscreen) {
            mDanmu.enableDanmakuDrawingCache(true);
            danmakuContext = DanmakuContext.create();
            danmakuContext.setScaleTextSize(1.1f);
            mDanmu.prepare(mBaseDanmakuParser, danmakuContext);

            mDanmu.setCallback(new DrawHandler.Callback() {
                @Override
                public void updateTimer(DanmakuTimer timer) {
                }

                @Override
                public void drawingFinished() {
                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                }

                @Override
                public void prepared() {
                    // showDanma must be true before send() runs, or send() would not schedule its
                    // next round.
                    showDanma = true;
                    mDanmu.start();
                    send();
                }
            });
        }
        if (mIfCurrentIsFullscreen) {
            findViewById(R.id.fullscreen).setVisibility(VISIBLE);
            findViewById(R.id.ll_shortTitle).setVisibility(GONE);
            findViewById(R.id.ll_tool).setVisibility(GONE);
            findViewById(R.id.vTool).setVisibility(VISIBLE);
            findViewById(R.id.ivShare).setVisibility(VISIBLE);


            // In fullscreen the bottom bar is fixed at 88dp tall with 48dp padding on the sides
            // and bottom.
            int height2 = CommonUtils.dip2px(mContext, 88);

            int width2 = CommonUtils.dip2px(mContext, 48);
            RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) findViewById(R.id.layout_bottom).getLayoutParams();
            params5.height = height2;
            findViewById(R.id.layout_bottom).setPadding(width2, 0, width2, width2);
            final ImageView ivDamu = findViewById(R.id.ivDamu);
            ivDamu.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    // Turning danmaku off wipes what is on screen; turning it back on shows
                    // nothing new until send() next runs, because addDamu checks this flag for
                    // each item.
                    isDanmaYes = !isDanmaYes;
                    ivDamu.setImageResource(isDanmaYes ? R.drawable.icon_danmu_yes : R.drawable.icon_danmu_no);
                    if (!isDanmaYes) {
                        mDanmu.clear();
                        mDanmu.removeAllDanmakus(true);
                    }

                }
            });
            final EditText btnComment = findViewById(R.id.btnComment);
            // Handles the keyboard's send action: checks login, hides the keyboard, adds the text
            // as a local comment and replays the danmaku at once.
            btnComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        //发送
                        if (ClickUtils.isNoLogin(mContext, true)) {
                            return false;
                        }
                        CommonUtils.hideKeyboard(btnComment, (Activity) mContext);

                        // Blank or whitespace-only input is ignored, while the message kept below
                        // is the untrimmed text.
                        if (TextUtils.isEmpty(btnComment.getText().toString().trim())) {
                            return false;
                        }
                        String msg = btnComment.getText().toString();

                        // A missing reviews list is created and stored on the model so the new
                        // comment has a list to join.
                        List<CommentModel> listComments = newsModel.getReviews();
                        if (listComments == null) {
                            listComments = new ArrayList<>();
                            newsModel.setReviews(listComments);
                        }
                        CommentModel commentModel = new CommentModel();
                        commentModel.setBody(msg);
                        listComments.add(commentModel);
                        // Clearing the screen and cancelling the pending run before send() makes
                        // the new comment show now, with the whole list replayed from the start,
                        // instead of after the current delay.
                        mDanmu.clear();
                        mDanmu.removeAllDanmakus(true);
                        removeCallbacks(runnable);
                        send();

                        btnComment.setText("");
                        // The text box was just cleared, so the message travels to
                        // sendDamuListener as the view's tag.
                        if (sendDamuListener != null) {
                            btnComment.setTag(msg);
                            sendDamuListener.onClick(btnComment);
                        }

                    }

                    // Returns false in every case, so the editor action is never reported as
                    // consumed.
                    return false;
                }
            });

        } else {
            // List mode: short title and toolbar shown, fullscreen-only controls hidden, bottom
            // bar margins reset to zero.
            findViewById(R.id.fullscreen).setVisibility(GONE);
            findViewById(R.id.ll_shortTitle).setVisibility(VISIBLE);
            findViewById(R.id.ll_tool).setVisibility(VISIBLE);
            findViewById(R.id.vTool).setVisibility(GONE);
            findViewById(R.id.ivShare).setVisibility(GONE);
            RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) findViewById(R.id.layout_bottom).getLayoutParams();
            params5.setMargins(0, 0, 0, 0);
        }

    }

    @Override
    public int getLayoutId() {
        // darkStyle is also set here, as the layout id is fetched.
        darkStyle = true;
        return R.layout.video_layout_dy;
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // The short title sits 78dp from the right, and 40dp above the bottom while the bottom
        // controls are visible, 0dp when they are hidden.
        if (view == mBottomContainer) {
            if (visibility == VISIBLE) {
                int width2 = CommonUtils.dip2px(mContext, 78);
                int height = CommonUtils.dip2px(mContext, 40);
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) findViewById(R.id.ll_shortTitle).getLayoutParams();
                params5.setMargins(0, 0, width2, height);
                // Near the end of the video: restart from the beginning, at most once per second
                if (mBottomProgressBar != null) {
                    if (mBottomProgressBar.getProgress() >= 98) {
                        long time = System.currentTimeMillis();
                        // Progress 98 or more restarts with seekTo(0) and playAudio(), but only if
                        // over 1000 ms have passed since the last restart.
                        if (time - lastUploadRecordTime > 1000) {
                            lastUploadRecordTime = time;
                            seekTo(0);
                            playAudio();
                        }
                    }
                }

            } else {
                int width2 = CommonUtils.dip2px(mContext, 78);
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) findViewById(R.id.ll_shortTitle).getLayoutParams();
                params5.setMargins(0, 0, width2, 0);
            }
        }
        // The loading indicator is mirrored by a DouyinLoadingBarView: shown in white when loading
        // starts, its animator stopped and view hidden when loading ends.
        if (view == mLoadingProgressBar) {
            if (visibility == VISIBLE) {
                DouyinLoadingBarView loadingBarView = findViewById(R.id.douyinLoadingBarView);
                loadingBarView.setVisibility(VISIBLE);
                loadingBarView.setColor("ffffff");
            } else {
                DouyinLoadingBarView loadingBarView = findViewById(R.id.douyinLoadingBarView);
                loadingBarView.stopAnimator();
                loadingBarView.setVisibility(GONE);
            }
        }
        if (view == mTopContainer) {
            if (visibility == VISIBLE) {
                // Only a fullscreen instance with data binds the top bar; this is also where
                // newsModel, which send() depends on, is assigned.
                if (mIfCurrentIsFullscreen && data != null) {
                    final NewsModel model = (NewsModel) data;
                    newsModel = model;
                    getTitleTextView().setVisibility(VISIBLE);
                    getTitleTextView().setText(model.getShorttitle());
                    findViewById(R.id.ivShare).setTag(model);
                    findViewById(R.id.ivZan).setTag(model);
                    findViewById(R.id.ivShare).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tracker.onClick(v);
                            if (shareListener != null) {
                                shareListener.onClick(v);
                            }
                        }
                    });

                    findViewById(R.id.ivZan).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tracker.onClick(v);
                            // Liking works one way: a second tap on an already liked item returns
                            // at once; the first tap marks it, adds one to the local love count,
                            // updates the label and then notifies likeListener.
                            boolean supported = model.isSupported();
                            if (supported) {
                                return;
                            }
                            model.setSupported(!model.isSupported());
                            if (model.isSupported()) {
                                ((ImageView) findViewById(R.id.ivZan)).setImageResource(R.drawable.icon_timeline_post_zan2_sel);
                                ((TextView) findViewById(R.id.tvZan)).setTextColor(0xFFFF433A);
                            } else {
                                ((ImageView) findViewById(R.id.ivZan)).setImageResource(R.drawable.icon_timeline_post_zan2);
                                ((TextView) findViewById(R.id.tvZan)).setTextColor(0xFF333333);
                            }
                            model.getNewsPubExt().setLovecount(model.getNewsPubExt().getLovecount() + 1);
                            ((TextView) findViewById(R.id.tvZan)).setText("" + model.getNewsPubExt().getLovecount());

                            if (likeListener != null) {
                                likeListener.onClick(v);
                            }

                        }
                    });
                    // Registers this item's reviews under its id, then clears the screen and
                    // restarts the send() loop for the new item; any exception is printed and
                    // ignored.
                    commentMap.put(newsModel.getId(), newsModel.getReviews());
                    try {
                        mDanmu.clear();
                        mDanmu.removeAllDanmakus(true);
                        removeCallbacks(runnable);
                        send();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }


        // Runs for every view and visibility passed in, before the parent applies the visibility.
        refreshData();


        super.setViewShowState(view, visibility);
    }

    /**
     * Repaints likes, review count, subscribe button and author block from data; returns early
     * with no data or when the hosting activity is finishing.
     */
    public void refreshData() {
        if (data == null) {
            return;
        }
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        NewsModel model = (NewsModel) data;
        // Counts default to 0 when the model has no NewsPubExt.
        int lovecount = 0;
        if (model.getNewsPubExt() != null) {
            lovecount = model.getNewsPubExt().getLovecount();
        }

        ((TextView) findViewById(R.id.tvZan)).setText("" + lovecount);


        ((TextView) findViewById(R.id.tv_v_like)).setText("" + lovecount);
        int reviewcount = 0;
        if (model.getNewsPubExt() != null) {
            reviewcount = model.getNewsPubExt().getReviewcount();
        }
        ((TextView) findViewById(R.id.iv_v_review)).setText("" + reviewcount);
        if (model.isSupported()) {
            ((ImageView) findViewById(R.id.ivZan)).setImageResource(R.drawable.icon_timeline_post_zan2_sel);
            ((TextView) findViewById(R.id.tvZan)).setTextColor(0xFFFF433A);

            ((ImageView) findViewById(R.id.iv_v_like)).setImageResource(R.drawable.icon_dy_zan_t);
            ((TextView) findViewById(R.id.tv_v_like)).setTextColor(0xFFFF433A);
        } else {
            ((ImageView) findViewById(R.id.ivZan)).setImageResource(R.drawable.icon_timeline_post_zan2);
            ((TextView) findViewById(R.id.tvZan)).setTextColor(0xFF333333);

            ((ImageView) findViewById(R.id.iv_v_like)).setImageResource(R.drawable.icon_dy_zan_f);
            ((TextView) findViewById(R.id.tv_v_like)).setTextColor(0xFFCACACA);
        }

        ImageView imgAdd = (ImageView) findViewById(R.id.imgAdd);
        // The subscribe button shows only when the author allows subscription; its icon reflects
        // the current subscribe state.
        if (model.getFace() != null && model.getFace().enableSubscribe()) {
            imgAdd.setImageResource(model.getFace() != null && model.getFace().isSubscribeState() ? R.drawable.icon_video_gou : R.drawable.icon_video_add);
            imgAdd.setVisibility(VISIBLE);
        } else {
            // INVISIBLE, unlike GONE, keeps the button's space in the layout.
            imgAdd.setVisibility(View.INVISIBLE);
        }
        // The like row shows only when the item's love-logo flag and the global App.isNewsShowLike
        // are both true.
        boolean isTureDy = model.getNewsPubExt() != null && model.getNewsPubExt().isLoveLogoState() && App.isNewsShowLike;
        findViewById(R.id.ll_v_like).setVisibility(isTureDy ? VISIBLE : GONE);
        findViewById(R.id.flLike).setVisibility(isTureDy ? VISIBLE : GONE);
        ((TextView) findViewById(R.id.tv_cat_name)).setText("");
        if (model.getFace() != null) {
            CircleImageView imgAdd2 = (CircleImageView) findViewById(R.id.iv_v_cat);
            imgAdd2.setBorderColor(0xFFF7F7F8);
            imgAdd2.setBorderWidth(2);
            ImageHelper.loadImg(mContext, imgAdd2, model.getFace().getImage(), R.drawable.icon_video_head_dark, R.drawable.icon_video_head_dark);

            // Click handlers read the author from the view's tag, so each click routes to the
            // author bound in the latest refresh.
            findViewById(R.id.ll_v_cat).setTag(model.getFace());
            findViewById(R.id.ll_v_cat).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    if (v.getTag() instanceof FaceModel) {
                        FaceModel faceModel = (FaceModel) v.getTag();
                        RouteHelper.redirectToPage(mContext, faceModel.getUrl());
                    }

                }
            });
            ((TextView) findViewById(R.id.tv_cat_name)).setText("@" + model.getFace().getTitle());
            ((TextView) findViewById(R.id.tv_cat_name)).setTag(model.getFace());
            findViewById(R.id.tv_cat_name).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    if (v.getTag() instanceof FaceModel) {
                        FaceModel faceModel = (FaceModel) v.getTag();
                        RouteHelper.redirectToPage(mContext, faceModel.getUrl());
                    }

                }
            });

            findViewById(R.id.imgAdd).setTag(model.getFace());
            findViewById(R.id.imgAdd).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    // After the login check, flips the author's subscribe state, swaps the icon
                    // and passes the view, with the author as tag, to subscribeListener.
                    if (!ClickUtils.isNoLogin(mContext, true)) {

                        if (v.getTag() != null && v.getTag() instanceof FaceModel) {
                            FaceModel fm = (FaceModel) v.getTag();
                            fm.setSubscribeState(!fm.isSubscribeState());
                            if (fm.isSubscribeState()) {
                                ((ImageView) findViewById(R.id.imgAdd)).setImageResource(R.drawable.icon_video_gou);
                            } else {
                                ((ImageView) findViewById(R.id.imgAdd)).setImageResource(R.drawable.icon_video_add);
                            }
                            if (subscribeListener != null) {
                                subscribeListener.onClick(v);
                            }

                        }
                    }
                }
            });

        } else {
            // With no author, the handlers are removed so an earlier author's page or subscription
            // can no longer be reached, and the default avatar is shown.
            findViewById(R.id.ll_v_cat).setOnClickListener(null);
            findViewById(R.id.tv_cat_name).setOnClickListener(null);
            findViewById(R.id.imgAdd).setOnClickListener(null);
            CircleImageView imgAdd2 = (CircleImageView) findViewById(R.id.iv_v_cat);
            imgAdd2.setBorderColor(0xFFF7F7F8);
            imgAdd2.setBorderWidth(2);
            imgAdd2.setImageResource(R.drawable.icon_video_head_dark);
        }
    }

    @Override
    public void loadCoverImage(String url, NewsModel newsModel1, String p, boolean isShowIcon) {
        // Stores the model and repaints before sizing, then sizes the cover and its background
        // from the first video's dimensions, if any, before the parent loads the image.
        data = newsModel1;
        refreshData();
        if (newsModel1.getListvideo() != null && newsModel1.getListvideo().size() > 0) {
            int width = newsModel1.getListvideo().get(0).getWidth();
            int height = newsModel1.getListvideo().get(0).getHeight();
            // Zero or negative sizes become 1 so the ratio below never divides by zero.
            if (width <= 0) {
                width = 1;
            }
            if (height <= 0) {
                height = 1;
            }
            // Height over width, e.g. a 1080x1920 video gives 1.78 and a 1920x1080 one gives
            // 0.5625.
            float scale = height / (float) width;
            // Portrait video at least as tall as 16:9
            if (scale >= (16f / 9f)) {
                isSmallVideo = true;
                findViewById(R.id.img_full).setVisibility(View.GONE);
                int screenW = CommonUtils.getScreenSize(mContext)[0];
                // Width the video would have if scaled to fill the screen height minus 50dp and
                // the status bar, less the screen width; e.g. a 1080x2340 screen at density 3 with
                // a 72px status bar leaves 2118px, 2118 x 0.5625 = 1191, minus 1080 gives 111.
                float by = (CommonUtils.getScreenSize(mContext)[1]
                        - CommonUtil.dip2px(mContext, 50)
                        - CommonUtils.getStatusBarHeight((Activity) mContext)
                        ) * (float) width / height - screenW;
                // Half of that overflow, 55 in the example, is stored in bp.
                bp = (int) (by / 2);
                ((RelativeLayout.LayoutParams) mCoverImage.getLayoutParams()).width = screenW;
                ((RelativeLayout.LayoutParams) mCoverImage.getLayoutParams()).height = (int) (scale * screenW);
                ((RelativeLayout.LayoutParams) findViewById(R.id.thumbImagebg).getLayoutParams()).width = screenW;
                ((RelativeLayout.LayoutParams) findViewById(R.id.thumbImagebg).getLayoutParams()).height = (int) (scale * screenW);
            } else {
                isSmallVideo = false;
                // Only landscape videos offer the fullscreen button; cover and background lose
                // their margins and are sized to screen width, e.g. a 0.5625 ratio on a 1080px
                // screen gives 607px tall.
                if (width > height) {
                    findViewById(R.id.img_full).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.img_full).setVisibility(View.GONE);
                }
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) findViewById(R.id.surface_container).getLayoutParams();
                params5.setMargins(0, 0, 0, 0);
                params5 = (RelativeLayout.LayoutParams) mCoverImage.getLayoutParams();
                params5.setMargins(0, 0, 0, 0);
                int screenW = CommonUtils.getScreenSize(mContext)[0];
                ((RelativeLayout.LayoutParams) mCoverImage.getLayoutParams()).width = screenW;
                ((RelativeLayout.LayoutParams) mCoverImage.getLayoutParams()).height = (int) (screenW * scale);
                params5 = (RelativeLayout.LayoutParams) findViewById(R.id.thumbImagebg).getLayoutParams();
                params5.setMargins(0, 0, 0, 0);
                ((RelativeLayout.LayoutParams) findViewById(R.id.thumbImagebg).getLayoutParams()).width = screenW;
                ((RelativeLayout.LayoutParams) findViewById(R.id.thumbImagebg).getLayoutParams()).height = (int) (screenW * scale);
            }
        }
        super.loadCoverImage(url, newsModel1, p, isShowIcon);
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        // Repaints after the parent copies state between player instances, so the target shows the
        // copied data.
        super.cloneParams(from, to);
        refreshData();
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The fullscreen button is hidden while in fullscreen and shown again by backToNormal.
        findViewById(R.id.img_full).setVisibility(GONE);
        refreshData();
        return super.startWindowFullscreen(context, actionBar, statusBar);
    }

    @Override
    protected void backToNormal() {
        findViewById(R.id.img_full).setVisibility(VISIBLE);
        refreshData();
        super.backToNormal();
    }

    @Override
    protected void touchDoubleUp() {
        super.touchDoubleUp();
    }

    @Override
    protected void onClickUiToggle() {
        // A tap on the video calls clickStartIcon() instead of the parent's UI toggle.
        clickStartIcon();

    }

    public void fullscreen() {
        // Fullscreen is refused while the player is still in the normal state.
        if (mCurrentState == CURRENT_STATE_NORMAL) {
            return;
        }
        startWindowFullscreen(mContext, false, true);
    }

    /**
     * Queues one right-to-left scrolling item: desc as text, time as its on-screen duration in ms,
     * position as its start on the danmaku timeline, white text or green when highlighted.
     */
    private void addDamu(String desc, boolean isHighlight, int time, long position) {
        if (!isDanmaYes) {
            return;
        }
        // danmakuContext is created only by fullscreen instances; any exception here is printed
        // and the item skipped.
        try {

            BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
            danmaku.text = desc;
            danmaku.padding = 25;
            danmaku.priority = 0;
            danmaku.textSize = CommonUtils.dip2px(mContext, 18);
            danmaku.duration = new Duration(time);
            danmaku.setTime(position);
            danmaku.textColor = android.graphics.Color.argb(255, 255, 255, 255);
            if (isHighlight) {
                danmaku.textColor = Color.GREEN;
            }
            mDanmu.addDanmaku(danmaku);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one round of danmaku for the current item's comments, then reposts runnable while
     * showDanma is set, so the same list replays in a loop.
     */
    public synchronized void send() {

        // A null list, when no comments were registered for this id, makes the next try come after
        // 1000 ms.
        List<CommentModel> msgs = commentMap.get(newsModel.getId());
        int delaytime = 4000;
        if (msgs != null) {
            int i = 0;
            int lineMax = 1;
            for (CommentModel comment : msgs) {
                String msg = comment.getBody();
                float lWidth = TextViewLinesUtil.getTextWidth(mContext, msg, 18);
                // Lines needed at 18 size across the screen width, capped at 2; e.g. widths 500,
                // 1500 and 3000 on a 1080px screen give 1, 2 and 2.
                int line = (int) Math.ceil(lWidth / CommonUtils.getScreenSize(mContext)[0]);
                if (line >= 2) {
                    line = 2;
                    lineMax = 2;
                }
                // Durations are 4000 ms per line and starts are staggered 300 ms apart: the
                // example above gives 4000, 8000 and 8000 ms starting at now, now+300 and now+600.
                addDamu(msg, false, 4000 * line, mDanmu.getCurrentTime() + 300 * i++);
            }
            // The next round waits for the longest duration, 8000 ms if any comment needed two
            // lines, otherwise 4000 ms.
            delaytime = 4000 * lineMax;
        }
        if (showDanma) {
            if (msgs == null) {
                postDelayed(runnable, 1000);
            } else {
                postDelayed(runnable, delaytime);
            }
        }
    }

    @Override
    protected void detachViewFromParent(int index) {
        // Cancels the pending send() run before the parent detaches the child view.
        removeCallbacks(runnable);
        super.detachViewFromParent(index);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the send() loop and releases the prepared danmaku view when leaving the window.
        removeCallbacks(runnable);
        // Only fullscreen instances prepared the danmaku view; clearing showDanma also stops a
        // send() call already running from posting again.
        if (mIfCurrentIsFullscreen) {
            showDanma = false;
            mDanmu.release();
        }
        super.onDetachedFromWindow();
    }

}
