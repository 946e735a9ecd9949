/*
 * A video player view built on the GSY standard player that shows a cover image, reshapes the
 * control UI and reports play start and play end events to two analytics trackers. Callers set the
 * news item and cover through loadCoverImage and the page fields through setPageInfo; the
 * analytics payloads and the file lookup read these fields later. After preparation,
 * startAfterPrepared starts mUpdateProgress, which samples duration and position every second.
 * When the player returns to normal, changeUiToNormal stops that loop, stores the last position
 * locally and on the server through updateMemberNewsFilesPlayed, and then zeroes the counters.
 * seekByRecord reads the stored position back.
 */
package com.garlevel.fs_plus.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.model.NewsMediaModel;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.model.VideoRecordModel;
import com.garlevel.fs_plus.model.interfaces.VideoStateListener;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.PocUtil;
import com.garlevel.fs_plus.utils.TimeUtils;
import com.shuyu.gsyvideoplayer.listener.StartBtnCallBack;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.zane.androidupnpdemo.ui.MainTvActivity;

import java.util.List;

import net.tsz.afinal.FinalDb;

import org.json.JSONObject;

/**
 * Its layout comes from getLayoutId, and init looks up the thumbImage and toTv views in it.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {

    /**
     * Filled by setNewsModel or loadCoverImage. It supplies the ids, titles and keywords for every
     * analytics payload, and the video list that getFileId searches.
     */
    public NewsModel newsModel;
    /**
     * Created lazily by getDb. The save and update calls in updateMemberNewsFilesPlayed use this
     * field directly.
     */
    FinalDb db;
    ImageView mCoverImage;
    ImageView mTvImage;

    View ivVwechat;
    View tvPlayTime;
    String mCoverOriginUrl;
    int radius;
    private String tag;
    String pageName = "";
    String channelName = "";
    String city = "";

    /**
     * Sampled every 1000 ms by mUpdateProgress and reset to 0 in changeUiToNormal. playPosition is
     * the value that gets persisted and compared against 5000.
     */
    int duration = 0;
    int playPosition = 0;
    /**
     * Timestamp of the last play end report from setViewShowState, used to allow at most one
     * report per second.
     */
    long lastUploadRecordTime = 0;

    public void setVideoStateListener(VideoStateListener videoStateListener) {
        this.videoStateListener = videoStateListener;
    }

    VideoStateListener videoStateListener;

    public void setIvVwechat(View ivVwechat) {
        this.ivVwechat = ivVwechat;
    }

    public void setTvPlayTime(View tvPlayTime) {
        this.tvPlayTime = tvPlayTime;
    }

    public void setNewsModel(NewsModel newsModel) {
        this.newsModel = newsModel;
    }

    public NewsModel getNewsModel() {
        return newsModel;
    }

    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        // Must run first, because the findViewById lookups below need the views that the base init
        // sets up.
        super.init(context);

        mCoverImage = (ImageView) findViewById(R.id.thumbImage);
        mTvImage = (ImageView) findViewById(R.id.toTv);
        // The cover stays shown only before playback has a state (-1), in the normal state or
        // after an error.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
        mTvImage.setVisibility(GONE);
        // Hands the current mOriginUrl to MainTvActivity as the "videourl" extra. With no url set,
        // a tap only reaches the tracker.
        mTvImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (mOriginUrl != null) {
                    Intent intent = new Intent(context, MainTvActivity.class);
                    intent.putExtra("videourl", mOriginUrl);
                    context.startActivity(intent);
                }

            }
        });
        setStartBtnCallBack(new StartBtnCallBack() {
            @Override
            public void onClickStartIcon(String url, Object... objects) {
                // Logs only when starting from the normal state, so resuming after a pause sends
                // no second "videobroadcast_play" event.
                if (mCurrentState == CURRENT_STATE_NORMAL) {
                    if (needFullScreen) {
                        // Fullscreen is entered 500 ms after the tap, and only when the
                        // five-argument loadCoverImage stored needFullScreen as true.
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startWindowFullscreen(context, false, true);
                            }
                        }, 500);
                    }
                    // Any exception while building the payload, such as a null newsModel, is
                    // printed and skips only the event.
                    try {
                        JSONObject obj1 = new JSONObject();
                        obj1.put("is_auto", false);//true-自动播放 false-非自动播放
                        obj1.put("is_renew", false);//true-自动续播 false-非自动续播
                        obj1.put("play_time", TimeUtils.getTimeStr3());//String类型，播放时间
                        obj1.put("content_name", newsModel.getShorttitle());//String类型，播放内容名称
                        obj1.put("content_id", newsModel.getId());//Number类型，播放id
                        obj1.put("content_classify", PocUtil.getClassify(newsModel, false));//String类型，内容所属分类
                        obj1.put("content_key", PocUtil.getKeyWords(newsModel.getNewsPubExt() != null ?
                                newsModel.getNewsPubExt().getKeywords() : ""));
                        obj1.put("button_name", channelName);//String类型，播放栏目
                        obj1.put("publish_time", newsModel.getPublishtime());//String类型，发布时间
                        AppLog.onEventV3("videobroadcast_play", obj1);
                    } catch (Exception ed) {
                        ed.printStackTrace();
                    }
                }
            }
        });

        // Clears the start icon; updateStartImage sets the play or pause drawable later.
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            imageView.setImageDrawable(null);
        }
    }

    /**
     * Delegates with false. The four-argument overload does not store its boolean, so
     * needFullScreen changes only through the five-argument overload.
     */
    public void loadCoverImage(String url, NewsModel newsModel, String tag) {
        loadCoverImage(url, newsModel, tag, false);
    }

    boolean needFullScreen;

    public void loadCoverImage(String url, NewsModel newsModel, String tag, int radius, boolean needFullScreen) {
        this.radius = radius;
        this.needFullScreen = needFullScreen;
        loadCoverImage(url, newsModel, tag, false);
    }

    public void loadCoverImage(String url, NewsModel newsModel, String tag, boolean needFullScreen) {
        this.tag = tag;
        mCoverOriginUrl = url;
        this.newsModel = newsModel;
        // The radius goes on the cover view as a tag keyed image_radius. The default of 0 leaves
        // the tag unset.
        if (radius > 0) {
            mCoverImage.setTag(R.id.image_radius, radius);
        }
        HCUtils.loadWebImg(mContext, mCoverImage, url, R.drawable.shape_tag_tran, R.drawable.shape_tag_tran);
    }


    public void loadCoverImage(String url) {
        mCoverOriginUrl = url;
        HCUtils.loadWebImg(mContext, mCoverImage, url);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover;
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The base class returns a separate player instance for fullscreen. The cover is reloaded
        // on it through the one-argument overload, so newsModel and tag are not carried over.
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        SampleCoverVideo sampleCoverVideo = (SampleCoverVideo) gsyBaseVideoPlayer;
        sampleCoverVideo.loadCoverImage(mCoverOriginUrl);
        return gsyBaseVideoPlayer;
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        // The small-window copy hides its start button and drops the reference. Its instanceof
        // checks on mStartButton then fail, because null is never an instance.
        SampleCoverVideo sampleCoverVideo = (SampleCoverVideo) super.showSmallVideo(size, actionBar, statusBar);
        sampleCoverVideo.mStartButton.setVisibility(GONE);
        sampleCoverVideo.mStartButton = null;

        return sampleCoverVideo;
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // Hides the cover once the surface has produced frames. This is the only place in this
        // class that hides it.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // Blocks every attempt to hide the cover through this path, so the base UI changes cannot
        // remove it before frames arrive.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        // Treats any view made visible while the bottom bar is at 98 or more as completion. A UI
        // change that shows several views within milliseconds sends one report, because the 1000
        // ms window blocks the rest.
        if (visibility == VISIBLE && mBottomProgressBar != null && mBottomProgressBar.getProgress() >= 98) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastUploadRecordTime > 1000) {
                lastUploadRecordTime = currentTime;
                //上报播放完成事件
                if (newsModel != null) {
                    try {
                        // getDuration is passed both as the total and as the played time, with the
                        // finished flag set, because reaching this point means playback is taken
                        // as complete.
                        AliQtTracker.trackVideoPlay(pageName, channelName, city,
                                "" + newsModel.getId(), "" + newsModel.getTitle(), "", "", "", getDuration(), getDuration(), "是", "自动播放");
                        JSONObject obj1 = new JSONObject();
                        obj1.put("is_auto", false);//true-自动播放 false-非自动播放
                        obj1.put("content_name", newsModel.getShorttitle());//String类型，播放内容名称
                        obj1.put("content_id", newsModel.getId());//Number类型，播放id
                        obj1.put("content_classify", PocUtil.getClassify(newsModel, false));//String类型，内容所属分类
                        obj1.put("content_key", PocUtil.getKeyWords(newsModel.getNewsPubExt() != null ?
                                newsModel.getNewsPubExt().getKeywords() : ""));
                        obj1.put("button_name", channelName);//String类型，播放栏目
                        obj1.put("publish_time", newsModel.getPublishtime());//String类型，发布时间
                        obj1.put("play_duration", getDuration());//number类型，实际播放时长
                        obj1.put("is_finish", true);//boolean类型，是否播放完成
                        AppLog.onEventV3("videobroadcast_play_end", obj1);
                    } catch (Exception ed) {
                        ed.printStackTrace();
                    }
                }
            }
        }
        super.setViewShowState(view, visibility);
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            // This local value hides the duration field. currentTime is the progress bar value
            // from getCurrentPosition, which the code treats as a percentage.
            int duration = getDuration();
            long currentTime = getCurrentPosition();
            // Logs nothing if the length or progress is still zero, for example when the view
            // detaches before playback started.
            if (duration == 0 || currentTime == 0) {
                super.onDetachedFromWindow();
                return;
            }
            // Played time is the length times percent / 100. For example, 120000 with progress 40
            // gives 48000. The finished flag is set only at exactly 100.
            AliQtTracker.trackVideoPlay(pageName, channelName, city,
                    "" + newsModel.getId(), "" + newsModel.getTitle(), "", "", "", getDuration(), duration * currentTime / 100, "" + (currentTime == 100 ? "是" : "否"), "自动播放");
            JSONObject obj1 = new JSONObject();
            obj1.put("is_auto", false);//true-自动播放 false-非自动播放
            obj1.put("content_name", newsModel.getShorttitle());//String类型，播放内容名称
            obj1.put("content_id", newsModel.getId());//Number类型，播放id
            obj1.put("content_classify", PocUtil.getClassify(newsModel, false));//String类型，内容所属分类
            obj1.put("content_key", PocUtil.getKeyWords(newsModel.getNewsPubExt() != null ?
                    newsModel.getNewsPubExt().getKeywords() : ""));
            obj1.put("button_name", channelName);//String类型，播放栏目
            obj1.put("publish_time", newsModel.getPublishtime());//String类型，发布时间
            obj1.put("play_duration", duration * currentTime / 100);//number类型，实际播放时长
            obj1.put("is_finish", currentTime == 100);//boolean类型，是否播放完成
            AppLog.onEventV3("videobroadcast_play_end", obj1);
        } catch (Exception ed) {
            ed.printStackTrace();
        }
        // The base detach still runs after a logging failure, because the catch does not return.
        super.onDetachedFromWindow();
    }

    protected boolean byStartedClick;

    @Override
    protected void onClickUiToggle() {
        // When fullscreen is locked, a tap only shows the lock icon and does not toggle the
        // controls.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        // Marks that the user has interacted, so the buffering and playing UI changes stop hiding
        // the bottom bar and start button. It is cleared in changeUiToNormal.
        byStartedClick = true;
        super.onClickUiToggle();
    }

    public void seekByRecord() {
        VideoRecordModel videoRecordModel = getRecord();
        if (videoRecordModel != null) {
            // Also sets playPosition, so stopping before the first sample still saves the restored
            // position rather than nothing.
            playPosition = videoRecordModel.getPlayerTime();
            seekTo(videoRecordModel.getPlayerTime());
        }
    }

    public void playAudio() {
        // Starts playback first and then reports it with is_auto true, which separates it from a
        // start-icon tap.
        startPlayLogic();
        try {
            JSONObject obj1 = new JSONObject();
            obj1.put("is_auto", true);//true-自动播放 false-非自动播放
            obj1.put("is_renew", false);//true-自动续播 false-非自动续播
            obj1.put("play_time", TimeUtils.getTimeStr3());//String类型，播放时间
            obj1.put("content_name", newsModel.getShorttitle());//String类型，播放内容名称
            obj1.put("content_id", newsModel.getId());//Number类型，播放id
            obj1.put("content_classify", PocUtil.getClassify(newsModel, false));//String类型，内容所属分类
            obj1.put("content_key", PocUtil.getKeyWords(newsModel.getNewsPubExt() != null ?
                    newsModel.getNewsPubExt().getKeywords() : ""));
            obj1.put("button_name", channelName);//String类型，播放栏目
            obj1.put("publish_time", newsModel.getPublishtime());//String类型，发布时间
            AppLog.onEventV3("videobroadcast_play", obj1);
        } catch (Exception ed) {
            ed.printStackTrace();
        }
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        // The sampling loop must stop before the save, so playPosition is final. The save must
        // also run before the counters are zeroed below, or it would store 0 and be skipped.
        removeCallbacks(mUpdateProgress);
        updateMemberNewsFilesPlayed();
        duration = 0;
        playPosition = 0;
        byStartedClick = false;
        if (videoStateListener != null) {
            videoStateListener.onState(1);
        }
        if (ivVwechat != null) {
            ivVwechat.setVisibility(GONE);
        }
        initPlayView();
    }

    public int getFileId() {
        // Returns 0 when there is no model or no entry whose file path equals mOriginUrl. If
        // several match, the last one wins.
        if (newsModel == null) return 0;
        int fileId = 0;
        List<NewsMediaModel> list = newsModel.getListvideo();
        for (NewsMediaModel newsMediaModel : list) {
            if (newsMediaModel.getFilePath().equals(mOriginUrl)) {
                fileId = newsMediaModel.getId();
            }
        }
        return fileId;
    }

    public FinalDb getDb() {
        if (db == null) {
            db = FinalDb.create(App.getmContext());
        }
        return db;
    }

    public VideoRecordModel getRecord() {
        int fileId = getFileId();
        // Builds the where clause by concatenating the int fileId and uses only the first row
        // found.
        List<VideoRecordModel> list = getDb().findAllByWhere(VideoRecordModel.class, "fileId = " +
                fileId);
        if (list != null && list.size() > 0)
            return list.get(0);
        return null;
    }

    /**
     * 更新播放时间
     */
    public void updateMemberNewsFilesPlayed() {
        try {
            int fileId = getFileId();
            // The local record is written only for a positive position. It updates the existing
            // row for this file or inserts a new one.
            if (this.playPosition > 0) {
                VideoRecordModel videoRecordModel = getRecord();
                if (videoRecordModel == null) {
                    VideoRecordModel v = new VideoRecordModel();
                    v.setFileId(fileId);
                    v.setPlayerTime(playPosition);
                    // db is non-null here because getRecord just went through getDb.
                    db.save(v);
                } else {
                    videoRecordModel.setPlayerTime(playPosition);
                    db.update(videoRecordModel);
                }
            }
            // The server sync needs a logged-in user and a position of at least 5000. For example,
            // 4200 is saved locally but never sent.
            if (ClickUtils.isNoLogin(mContext, false)) return;
            if (playPosition < 5000) return;
            new HttpRequest<DefaultResponse>().with(mContext)
                    .setApiCode("updateMemberNewsFilesPlayed")
                    .addParam("token", App.getToken())
                    .addParam("newsFilesId", fileId)
                    .addParam("playedTime", playPosition)
                    .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                        @Override
                        public void onSuccess(DefaultResponse m) {
                        }

                        @Override
                        public void onFail(DefaultResponse m, String msg) {
                            HCUtils.loadFail(mContext, m, msg);
                        }
                    }).post(new DefaultResponse());
        } catch (Exception e) {
        }
    }

    /**
     * 准备播放时，切换UI
     */
    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        ((RelativeLayout.LayoutParams) mBottomContainer.getLayoutParams()).setMargins(bp, 0, bp, 0);
        Debuger.printfLog("Sample changeUiToPreparingShow");
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    /**
     * 缓冲时，切换UI
     */
    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        // Before any user interaction, buffering keeps the controls hidden, even though the base
        // method may have shown them.
        if (!byStartedClick) {
            //第一次，缓冲，不显示底部进度条和开始按钮
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    /**
     * 当播放时，切换UI
     */
    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        // Sends a "MUSIC" broadcast with "stop" each time playback UI appears. The listener gets
        // state 1, the same value changeUiToNormal sends.
        BroadcastManagerUtil.getInstance(mContext).sendBroadcast(
                "MUSIC", "stop");
        if (videoStateListener != null) {
            videoStateListener.onState(1);
        }
        if (ivVwechat != null) {
            ivVwechat.setVisibility(VISIBLE);
        }
        Debuger.printfLog("Sample changeUiToPlayingShow");
        if (!byStartedClick) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        // The returned record is not used here.
        getRecord();
        Debuger.printfLog("Sample startAfterPrepared");
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        // Starts the one-second sampling loop. mUpdateProgress reposts itself until
        // changeUiToNormal removes it.
        postDelayed(mUpdateProgress, 1000);
        if (tvPlayTime != null)
            tvPlayTime.setVisibility(GONE);
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        // After a natural end, shows the play-time label again and clears the start icon, as
        // changeUiToNormal also does.
        initPlayView();
    }

    private void initPlayView() {
        if (tvPlayTime != null) {
            tvPlayTime.setVisibility(VISIBLE);
        }
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            imageView.setImageDrawable(null);
        }
    }

    /**
     * 每秒记录一次总时长和当前播放位置
     */
    public Runnable mUpdateProgress = new Runnable() {
        @Override
        public void run() {
            // Samples both values before reposting, so duration and playPosition are at most about
            // a second old.
            duration = getDuration();
            playPosition = getCurrentPositionWhenPlaying();
            postDelayed(mUpdateProgress, 1000);
        }
    };


    @Override
    protected void updateStartImage() {
        // Swaps in the pause drawable only while playing. Any other state shows the play drawable,
        // and a start button that is not an ImageView falls back to the base icons.
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.video_pause_dy);
            } else {
                imageView.setImageResource(R.drawable.video_play_dy);
            }
        } else {
            super.updateStartImage();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Dragging the seek bar counts as interaction, just like a tap.
        byStartedClick = true;
        super.onStartTrackingTouch(seekBar);
    }

    /**
     * Returns the bottom progress bar's value, not a time in milliseconds. onDetachedFromWindow
     * uses it as a percentage.
     */
    public long getCurrentPosition() {
        return mBottomProgressBar.getProgress();
    }

    /**
     * These values feed AliQtTracker and the "button_name" field. They stay empty strings until
     * this is called.
     */
    public void setPageInfo(String pageName, String channelName, String city) {
        this.pageName = pageName;
        this.channelName = channelName;
        this.city = city;
    }
}
