/*
 * Video player view on the GSY standard player that shows a cover image until the surface updates.
 * It keeps the bottom bar and start button hidden while buffering and playing until the user has
 * touched the player. byStartedClick carries that touch: the UI toggle and the seek bar set it,
 * changeUiToNormal clears it, and the state overrides read it. Normal and playing states report to
 * an optional VideoStateListener, and the playing state also sends a MUSIC/stop broadcast. The
 * cover URL is kept so that full-screen copies made by the base class can load it again.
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

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.interfaces.VideoStateListener;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.HCUtils;
import com.shuyu.gsyvideoplayer.listener.StartBtnCallBack;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.zane.androidupnpdemo.ui.MainTvActivity;

public class TimelinePostVideo extends StandardGSYVideoPlayer {
    int radius;
    /**
     * Cover URL stored by loadCoverImage and reused for the full-screen copy.
     */
    String mCoverOriginUrl;
    ImageView mCoverImage;
    ImageView mTvImage;
    View tvPlayTime;     //时间
    private String tag;

    public TimelinePostVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public TimelinePostVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimelinePostVideo(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover;
    }

    VideoStateListener videoStateListener;
    public void setVideoStateListener(VideoStateListener videoStateListener) {
        this.videoStateListener = videoStateListener;
    }


    /**
     * The base init runs first so the views and base fields exist before they are read here.
     */
    @Override
    protected void init(final Context context) {
        super.init(context);
        mCoverImage = findViewById(R.id.thumbImage);
        mTvImage = findViewById(R.id.toTv);
        // The thumbnail is shown when the state is -1, normal or error.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
        // The TV button starts hidden; its click does nothing until mOriginUrl is set, and then it
        // opens MainTvActivity with that URL under the videourl extra.
        mTvImage.setVisibility(GONE);
        mTvImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (mOriginUrl != null){
                    Intent intent = new Intent(context,MainTvActivity.class);
                    intent.putExtra("videourl",mOriginUrl);
                    context.startActivity(intent);

                }
            }
        });
        setStartBtnCallBack(new StartBtnCallBack() {
            @Override
            public void onClickStartIcon(String url, Object... objects) {
                switch (mCurrentState) {
                            case CURRENT_STATE_NORMAL:
                            case CURRENT_STATE_AUTO_COMPLETE:
                                break;
                            case CURRENT_STATE_PLAYING:
                                break;
                            case CURRENT_STATE_PAUSE:
                                break;
                        }
            }
        });
    }


    /**
     * Both overloads store the URL, then load it with a transparent shape as both placeholder and
     * error image.
     */
    public void loadCoverImage(String url) {
        this.mCoverOriginUrl = url;
        HCUtils.loadWebImg(mContext, mCoverImage, url, R.drawable.shape_tag_tran, R.drawable.shape_tag_tran);
    }
    public void loadCoverImage(String url, ImageView.ScaleType scaleType) {
        this.mCoverOriginUrl = url;
        mCoverImage.setScaleType(scaleType);
        HCUtils.loadWebImg(mContext, mCoverImage, url, R.drawable.shape_tag_tran, R.drawable.shape_tag_tran);
    }


    /**
     * Loads the stored cover again on the new full-screen instance returned by the base class.
     */
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        TimelinePostVideo gsyBaseVideoPlayer = (TimelinePostVideo) super.startWindowFullscreen(context, actionBar, statusBar);
        gsyBaseVideoPlayer.loadCoverImage(mCoverOriginUrl);
        return gsyBaseVideoPlayer;
    }
    /**
     * The small floating player shows no start button: it is hidden and its reference cleared on
     * that instance.
     */
    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        TimelinePostVideo gsyVideoPlayer = (TimelinePostVideo) super.showSmallVideo(size, actionBar, statusBar);
        gsyVideoPlayer.mStartButton.setVisibility(GONE);
        gsyVideoPlayer.mStartButton = null;
        return gsyVideoPlayer;
    }

    /**
     * Calls setVisibility directly because setViewShowState below refuses to hide the thumbnail.
     */
    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == View.VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }
    /**
     * Requests to hide the thumbnail are dropped; only requests to show it reach the base class.
     */
    @Override
    protected void setViewShowState(View view, int visibility) {
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    /**
     * True after a tap on the player or a drag on the seek bar; while false, buffering and playing
     * keep the bottom bar and start button hidden.
     */
    protected boolean byStartedClick;

    /**
     * In locked full screen a tap only shows the lock button and leaves the flag unchanged;
     * otherwise the tap is marked before the base toggle.
     */
    @Override
    protected void onClickUiToggle() {
        //mLockCurScreen 锁定屏幕键是否锁定了屏幕
        //mNeedLockFull 是否需要计入全屏

        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        } else
            byStartedClick = true;

        super.onClickUiToggle();

    }


    int duration = 0;  //记载播放时长
    int playPosition = 0;//获取当前播放位置

    /**
     * ui切换为 正常
     */
    @Override
    protected void changeUiToNormal() {
        // Clears the counters and the touch flag, so the controls start hidden again on the next
        // play, and reports state 1.
        super.changeUiToNormal();
        duration = 0;
        playPosition = 0;
        byStartedClick = false;
        if(videoStateListener !=null){
            videoStateListener.onState(1);
        }
        if (tvPlayTime != null) {
            tvPlayTime.setVisibility(GONE);
        }
    }

    @Override
    protected void changeUiToPreparingShow() {
        // Preparing always hides the bottom bar and start button, whatever the flag; the bottom
        // container gets equal left and right margins on its existing params.
        super.changeUiToPreparingShow();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mBottomContainer.getLayoutParams();
        lp.setMargins(bp, 0, bp, 0);

        Debuger.printfLog("Sample " + "changeUiToPreparingShow");
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample " + "changeUiToPlayingBufferingShow");
        // Before any touch, buffering keeps the controls hidden.
        if (!byStartedClick) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        // Sent on every switch to the playing UI, together with state 1 for the listener.
        BroadcastManagerUtil.getInstance(mContext).sendBroadcast("MUSIC", "stop");
        if(videoStateListener !=null){
            videoStateListener.onState(1);
        }
        Debuger.printfLog("Sample " + "changeUiToPlayingShow");
        if (!byStartedClick) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample " + "startAfterPrepared");

        // After preparation only the thin bottom progress bar stays visible.
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Dragging the seek bar counts as a touch, so later buffering and playing states stop
        // forcing the controls hidden.
        byStartedClick = true;
        super.onStartTrackingTouch(seekBar);
    }


}
