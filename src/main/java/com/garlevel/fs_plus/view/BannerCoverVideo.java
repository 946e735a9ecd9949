/*
 * Video player for banners and lists, built on StandardGSYVideoPlayer and routed through the
 * shared GSYVideoBannerManager. It shows a cover image and a TV-cast button, keeps the top and
 * bottom control bars hidden, and sends analytics events when playback starts and ends. After
 * preparation, startAfterPrepared begins a one-second poll (mUpdateProgress) that copies duration
 * and position into fields. When the player returns to the normal state, changeUiToNormal stops
 * that poll and calls updateMemberNewsFilesPlayed, which saves the position to a local FinalDb
 * table and, for logged-in users, to the server. newsModel should be set before playback, because
 * the event builders read it directly and only a caught exception stops them.
 */
package com.garlevel.fs_plus.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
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
import com.shuyu.gsyvideoplayer.GSYVideoBannerManager;
import com.shuyu.gsyvideoplayer.listener.StartBtnCallBack;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;
import com.zane.androidupnpdemo.ui.MainTvActivity;

import java.util.List;

import net.tsz.afinal.FinalDb;

import org.json.JSONObject;

public class BannerCoverVideo extends StandardGSYVideoPlayer {

    /**
     * Cover URL kept so that the fullscreen copy created in startWindowFullscreen can load the
     * same image.
     */
    String mCoverOriginUrl;

    ImageView mCoverImage;
    ImageView mTvImage;

    int radius;

    boolean needFullScreen;

    View ivVwechat, tvPlayTime;
    public NewsModel newsModel;
    public String tag;
    VideoStateListener videoStateListener;

    /**
     * True unless the player is playing; setLimitState recomputes it after each click toggle, and
     * outside code reads it through getLimitOtherListener.
     */
    boolean limitOtherListener = false;
    /**
     * Page, channel and city labels passed to the trackers; they stay empty strings until
     * setPageInfo is called.
     */
    String pageName = "";
    String channelName = "";
    String city= "";
    /**
     * Last polled duration and position in milliseconds, written by mUpdateProgress every second
     * and reset to 0 in changeUiToNormal after they are saved.
     */
    int duration = 0;
    FinalDb db;
    int playPosition = 0;
    /**
     * Time of the last end-of-play report; setViewShowState uses it to send at most one report per
     * second.
     */
    long lastUploadRecordTime = 0;

    public BannerCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public BannerCoverVideo(Context context) {
        super(context);
    }

    public BannerCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoStateListener(VideoStateListener videoStateListener) {
        this.videoStateListener = videoStateListener;
    }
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

    @Override
    protected void init(Context context) {

        // The parent init inflates getLayoutId(), so the views looked up below exist only after
        // this call.
        super.init(context);
        mCoverImage = (ImageView) findViewById(R.id.thumbImage);
        mTvImage = (ImageView) findViewById(R.id.toTv);
        // The thumbnail layer is visible only while nothing is playing: at state -1, the normal
        // state or the error state.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1 ||
                        mCurrentState == CURRENT_STATE_NORMAL ||
                        mCurrentState == CURRENT_STATE_ERROR)
        ) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }

        mTvImage.setVisibility(GONE);
        mTvImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // The cast screen needs a URL, so a click before any URL is set does nothing.
                if (mOriginUrl != null) {
                    Intent i = new Intent(context, MainTvActivity.class);
                    i.putExtra("videourl", mOriginUrl);
                    context.startActivity(i);
                }
            }
        });

        //清除开始按钮图片
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            imageView.setImageDrawable(null);
        }

        setStartBtnCallBack(new StartBtnCallBack() {
            @Override
            public void onClickStartIcon(String url, Object... objects) {
                // The start event is sent only for clicks made in state 0; clicks in other states
                // send nothing.
                if (mCurrentState == 0) {
                    if (needFullScreen) {
                        // Fullscreen opens 500 ms after the click instead of at once.
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                BannerCoverVideo.this.startWindowFullscreen(context, false, true);
                            }
                        }, 500);
                    }
                    // Any failure while building the event, such as a missing newsModel, is
                    // printed and the event is dropped; playback is not affected.
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("is_auto", false);
                        jsonObject.put("is_renew",false);
                        jsonObject.put("play_time", TimeUtils.getTimeStr3());
                        jsonObject.put("content_name",newsModel.getShorttitle());
                        jsonObject.put("content_id",newsModel.getId());
                        jsonObject.put("content_classify", PocUtil.getClassify(newsModel, false));
                        jsonObject.put("content_key", PocUtil.getKeyWords(newsModel.getNewsPubExt() != null ? newsModel.getNewsPubExt().getKeywords() : ""));
                        jsonObject.put("button_name", channelName);
                        jsonObject.put("publish_time", newsModel.getPublishtime());
                        AppLog.onEventV3("videobroadcast_play",jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_banner_cover;
    }


    public void loadCoverImage(String url) {
        mCoverOriginUrl = url;
        HCUtils.loadWebImg(mContext, mCoverImage, url);
    }

    public void loadCoverImage(NewsMediaModel mediaModel, int imgWidth, String thumb, String url) {
        // With no thumbnail and no URL, the method leaves both the layout and the image unchanged.
        if (TextUtils.isEmpty(thumb) && TextUtils.isEmpty(url)) {
            return;
        }

        int mediaWidth = mediaModel.getWidth();
        int mediaHeight = mediaModel.getHeight();
        // Only landscape media resize the cover, keeping the media's aspect ratio at the given
        // width. For example, imgWidth 1080 with 1920x1080 media gives height (int)(1080 * 0.5625)
        // = 607. Portrait and square media keep the current layout size.
        if (mediaWidth > mediaHeight) {
            ViewGroup.LayoutParams params = mCoverImage.getLayoutParams();
            params.width = imgWidth;
            params.height = (int) ((float) imgWidth * ((float) mediaHeight / mediaWidth));
            mCoverImage.setLayoutParams(params);
        }

        // Prefers the thumbnail and falls back to the video URL when the thumbnail is empty.
        mCoverOriginUrl = thumb;
        if (TextUtils.isEmpty(thumb)) {
            mCoverOriginUrl = url;
        }

        HCUtils.loadWebImg(mContext, mCoverImage, mCoverOriginUrl);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer player = super.startWindowFullscreen(context, actionBar, statusBar);
        // The cast works because the library builds the fullscreen player as an instance of this
        // same class. Loading the cover again here gives the new copy the same thumbnail.
        BannerCoverVideo cover = (BannerCoverVideo) player;
        cover.loadCoverImage(this.mCoverOriginUrl);
        return player;
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        BannerCoverVideo videoPlayer = (BannerCoverVideo) super.showSmallVideo(size, actionBar, statusBar);
        //隐藏开始按钮
        videoPlayer.mStartButton.setVisibility(View.GONE);
        videoPlayer.mStartButton = null;
        return videoPlayer;
    }

    @Override
    protected void releaseVideos() {
        // Releases the players held by the banner manager, not the default GSY manager. This
        // matches getGSYVideoManager.
        GSYVideoBannerManager.releaseAllVideos();
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // The thumbnail is hidden here by a direct visibility call, because setViewShowState
        // refuses to hide it. Once frames reach the surface, the cover is no longer needed.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        // After every state change the top and bottom bars are hidden again, whatever the parent
        // showed.
        updateBackground();
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // setViewShowState can never hide the thumbnail layer; only onSurfaceUpdated hides it
        // directly.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }

        // Treats a show request with bottom progress at 98 or more as the end of play, because the
        // bar is not always at exactly 100 when controls reappear. The one-second throttle below
        // stops repeated show calls from sending duplicate reports.
        if (visibility == VISIBLE &&
                mBottomProgressBar != null &&
                mBottomProgressBar.getProgress() >= 98) {
            long currTime = System.currentTimeMillis();
            if (currTime - lastUploadRecordTime > 1000) {
                lastUploadRecordTime = currTime;
                if (newsModel != null) {
                    try {
                        AliQtTracker.trackVideoPlay(
                                pageName,
                                channelName,
                                city,
                                newsModel.getId() + "",
                                newsModel.getTitle() + "",
                                "", "", "", getDuration(), getDuration(), "是", "自动播放");
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("is_auto", false);
                        jsonObject.put("content_name",newsModel.getShorttitle());
                        jsonObject.put("content_id",newsModel.getId());
                        jsonObject.put("content_classify", PocUtil.getClassify(newsModel, false));
                        jsonObject.put("content_key", PocUtil.getKeyWords(newsModel.getNewsPubExt() != null ? newsModel.getNewsPubExt().getKeywords() : ""));
                        jsonObject.put("button_name", channelName);
                        jsonObject.put("publish_time", newsModel.getPublishtime());
                        jsonObject.put("play_duration", getDuration());
                        jsonObject.put("is_finish",true);
                        AppLog.onEventV3("videobroadcast_play_end",jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // The parent call still runs for every view except a thumbnail being hidden, so the
        // reporting above never blocks the visibility change.
        super.setViewShowState(view, visibility);
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            int duration = getDuration();
            long currpos = getCurrentPosition();
            // With no duration or no progress, no end event is sent; the parent's detach still
            // runs on this path and on the normal path.
            if (duration == 0 || currpos == 0) {
                super.onDetachedFromWindow();
                return;
            }
            // currpos is a progress percentage, not a time. Played time is estimated as duration *
            // currpos / 100: 60000 ms at 40 gives 24000 ms. The finished flag takes the first
            // string only when progress is exactly 100.
            AliQtTracker.trackVideoPlay(
                    pageName,
                    channelName,
                    city,
                    newsModel.getId() + "",
                    newsModel.getTitle() + "",
                    "", "", "", getDuration(), getDuration() * currpos / 100, currpos == 100 ? "是" : "" + "否", "自动播放");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("is_auto", false);
            jsonObject.put("content_name", newsModel.getShorttitle());
            jsonObject.put("content_id", newsModel.getId());
            jsonObject.put("content_classify", PocUtil.getClassify(newsModel, false));
            jsonObject.put("content_key", PocUtil.getKeyWords(newsModel.getNewsPubExt() != null ? newsModel.getNewsPubExt().getKeywords() : ""));
            jsonObject.put("button_name", channelName);
            jsonObject.put("publish_time", newsModel.getPublishtime());
            jsonObject.put("play_duration", getDuration() * currpos / 100);
            jsonObject.put("is_finish", currpos == 100);
            AppLog.onEventV3("videobroadcast_play_end",jsonObject);

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onClickUiToggle() {
        // In locked fullscreen a tap only shows the lock button and does not toggle the other
        // controls.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }

        // Marks the controls as user-requested, so the buffering and playing UI handlers stop
        // hiding the bottom bar and start button.
        byStartedClick = true;

        super.onClickUiToggle();

        updateBackground();

        setLimitState();
    }

    //是否调用其他监听事件
    public void setLimitOtherListener(boolean limitOtherListener) {
        this.limitOtherListener = limitOtherListener;
    }

    public boolean getLimitOtherListener() {
        return limitOtherListener;
    }

    /**
     * Other listeners are limited whenever the player is in any state other than playing.
     */
    private void setLimitState() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            limitOtherListener = false;
        } else {
            limitOtherListener = true;
        }
    }

    private void updateBackground() {
        setViewShowState(mTopContainer, GONE);
        setViewShowState(mBottomContainer, GONE);
    }

    public long getCurrentPosition() {
        // Returns the bottom progress bar's value instead of a playback time; onDetachedFromWindow
        // treats it as a percentage.
        return mBottomProgressBar.getProgress();
    }

    public void setPageInfo(String pageName, String channelName, String city) {
        this.pageName = pageName;
        this.channelName = channelName;
        this.city = city;
    }
    protected boolean byStartedClick;

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        ((RelativeLayout.LayoutParams) mBottomContainer.getLayoutParams()).setMargins(bp, 0, bp, 0);
        Debuger.printfLog("Sample changeUiToPreparingShow");
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        // Controls stay hidden during buffering unless the user has tapped or dragged the seek bar
        // since the last reset.
        if (!byStartedClick) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        // The poll is stopped before saving, so playPosition cannot change while it is written.
        // The save must come before the reset below, or the stored position would be 0 and nothing
        // would be saved.
        removeCallbacks(mUpdateProgress);
        updateMemberNewsFilesPlayed();
        duration = 0;
        playPosition = 0;
        // Resetting the flag makes the next playback start with hidden controls again.
        byStartedClick = false;
        if (videoStateListener != null) {
            videoStateListener.onState(1);
        }
        if (ivVwechat != null) {
            ivVwechat.setVisibility(GONE);
        }
        initPlayView();
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        // Asks the music player to stop, so audio from both does not play together.
        BroadcastManagerUtil.getInstance(mContext).sendBroadcast("MUSIC","stop");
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
        // The result is not used here. The call runs getDb, which creates the db field that
        // updateMemberNewsFilesPlayed later uses directly.
        getRecord();
        Debuger.printfLog("Sample startAfterPrepared");

        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);


        // Starts the one-second position poll; it re-posts itself until changeUiToNormal removes
        // it.
        postDelayed(mUpdateProgress, 1000);
        if (tvPlayTime != null) {
            tvPlayTime.setVisibility(View.GONE);
        }
    }

    /**
     * Seeks to the saved position and copies it into playPosition, so stopping before the first
     * poll still keeps that position instead of saving nothing.
     */
    public void seekByRecord() {
        VideoRecordModel recordModel = getRecord();
        if (recordModel != null) {
            playPosition = recordModel.getPlayerTime();
            seekTo(recordModel.getPlayerTime());
        }
    }

    public Runnable mUpdateProgress = new Runnable() {
        @Override
        public void run() {
            duration = getDuration();
            playPosition = getCurrentPositionWhenPlaying();
            // Reschedules itself, so the poll keeps running once started; removeCallbacks in
            // changeUiToNormal is the only place that stops it.
            postDelayed(mUpdateProgress, 1000);
        }
    };

    /**
     * Starts playback and logs it as an automatic play. onAutoCompletion calls this, so a finished
     * video starts again and logs another automatic play.
     */
    public void playAudio() {
        startPlayLogic();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("is_auto", true);
            jsonObject.put("is_renew", false);
            jsonObject.put("play_time", TimeUtils.getTimeStr3());
            jsonObject.put("content_name",newsModel.getShorttitle());
            jsonObject.put("content_id",newsModel.getId());
            jsonObject.put("content_classify",PocUtil.getClassify(newsModel,false));
            jsonObject.put("content_key",PocUtil.getKeyWords(newsModel.getNewsPubExt() != null ? newsModel.getNewsPubExt().getKeywords() : ""));
            jsonObject.put("button_name",channelName);
            jsonObject.put("publish_time",newsModel.getPublishtime());
            AppLog.onEventV3("videobroadcast_play", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resume() {
        //恢复上次的时间start
        if ((mCurrentPosition == 0) && (mCurrentState == CURRENT_STATE_PAUSE)) {
            getGSYVideoManager().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
            if (mAudioManager != null && !mReleaseWhenLossAudio) {
                //获取焦点以便失去焦点后监听
                mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }
        } else {
            onVideoResume(false);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Dragging the seek bar counts as a user interaction, so later buffering or playing
        // updates keep the controls visible.
        byStartedClick = true;
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        // Restores the play-time label and the empty start icon before looping back into
        // playAudio.
        initPlayView();
        playAudio();
    }

    private void initPlayView() {
        if (tvPlayTime != null) {
            tvPlayTime.setVisibility(View.VISIBLE);
        }
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            imageView.setImageDrawable(null);
        }
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // Binds the shared banner manager to the application context on every call, so it never
        // holds an activity context. The fullscreen, small-window and release methods use the same
        // manager.
        GSYVideoBannerManager.instance().initContext(getContext().getApplicationContext());
        return GSYVideoBannerManager.instance();
    }

    @Override
    protected boolean backFromFull(Context context) {
        return GSYVideoBannerManager.backFromWindowFull(context);
    }

    @Override
    protected void updateStartImage() {
        // Both branches clear the background, so an ImageView start button shows no state image;
        // other button types use the parent's image.
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setBackgroundResource(0);
            } else {
                imageView.setBackgroundResource(0);
            }
        } else {
            super.updateStartImage();
        }
    }

    @Override
    protected int getFullId() {
        // Fullscreen and small-window IDs come from the banner manager, so backFromFull and
        // releaseVideos find the windows this player created.
        return GSYVideoBannerManager.FULLSCREEN_ID;
    }

    @Override
    protected int getSmallId() {
        return GSYVideoBannerManager.SMALL_ID;
    }

    public void releaseManager() {
        GSYVideoBannerManager.instance().releaseMediaPlayer();
    }

    interface ClickUIListener{
        void clickUI(int UIState);
    }

    public int getFileId(){
        if(newsModel == null){
            return 0;
        }
        List<NewsMediaModel> list = newsModel.getListvideo();
        int id = 0;
        // The loop does not stop at the first match, so the last entry whose file path equals the
        // current URL sets the ID. The result is 0 when there is no model or no match.
        for(NewsMediaModel model:list){
           if(model.getFilePath().equals(mOriginUrl)){
               id = model.getId();
           }
        }
        return id;
    }

    public FinalDb getDb(){
        // The database is opened lazily with the application context and then reused.
        if(db == null){
            db = FinalDb.create(App.getmContext());
        }
        return db;
    }

    public VideoRecordModel getRecord(){
        int fileId = getFileId();
        // Records are matched by file ID, and the first match is returned; with no match the
        // result is null. A file ID of 0 queries for records stored with ID 0.
        List<VideoRecordModel> list = getDb().findAllByWhere(VideoRecordModel.class,"fileId = "+fileId);
        VideoRecordModel recordModel = null;
        if(list != null && list.size()>0){
            recordModel = list.get(0);
        }
        return recordModel;
    }

    public void updateMemberNewsFilesPlayed(){
        try {
            int fileId = getFileId();
            // The local record is written only when some position was recorded. It is inserted the
            // first time and updated afterwards. db is not null here, because getRecord has just
            // created it through getDb.
            if(playPosition > 0){
                VideoRecordModel recordModel = getRecord();
                if(recordModel == null){
                    recordModel = new VideoRecordModel();
                    recordModel.setFileId(fileId);
                    recordModel.setPlayerTime(playPosition);
                    db.save(recordModel);
                }else{
                    recordModel.setPlayerTime(playPosition);
                    db.update(recordModel);
                }
            }
            // The server update is skipped for users who are not logged in. The local save above
            // still happens.
            if (ClickUtils.isNoLogin(mContext,false)) {
                return;
            }
            // Positions under 5000 ms are kept only locally. For example, 3000 ms is saved to the
            // database but not sent to the server, while 12000 ms is sent as playedTime.
            if(playPosition < 5000){
                return;
            }
            new HttpRequest<DefaultResponse>()
                    .with(mContext)
                    .setApiCode("updateMemberNewsFilesPlayed")
                    .addParam("token", App.getToken())
                    .addParam("newsFilesId",fileId)
                    .addParam("playedTime",playPosition)
                    .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                        @Override
                        public void onSuccess(DefaultResponse bean) {
                        }
                        @Override
                        public void onFail(DefaultResponse bean, String error) {
                            // A failed request is only reported through HCUtils.loadFail; the
                            // local record stays as saved and nothing is retried.
                            HCUtils.loadFail(mContext, bean, error);
                        }
                    })
                    .post(new DefaultResponse());
        } catch (Exception e) {

        }

    }
}
