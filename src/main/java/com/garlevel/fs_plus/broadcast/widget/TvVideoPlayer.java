/*
 * Customises a standard GSY video player with a mute button, a to-TV icon and a start background
 * image. The byStartedClick flag decides whether controls show during buffering and playing. A UI
 * toggle or seek-bar touch sets it, and a return to the normal UI clears it. While it is false,
 * those states hide the bottom bar, start button and to-TV icon. The thumbnail layout can be shown
 * through init and setViewShowState, but only a surface update hides it.
 */
package com.garlevel.fs_plus.broadcast.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.fs_plus.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class TvVideoPlayer extends StandardGSYVideoPlayer {

    private ImageView mTvImage;
    private ImageView mIvStartBg;

    private OnMuteChangeListener mOnMuteChangeListener;
    protected boolean byStartedClick;

    public TvVideoPlayer(Context context) {
        super(context);
    }

    public TvVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // The click handler reads mOnMuteChangeListener when clicked, so a listener assigned later
        // is still called.
        if (mSound != null) {
            mSound.setVisibility(View.VISIBLE);
            setOnMuteChangeListener(mOnMuteChangeListener);
        }

        mTvImage = findViewById(R.id.toTv);
        mIvStartBg = findViewById(R.id.ivStartBg);
        if (null != mThumbImageViewLayout
                && (mCurrentState == -1 || mCurrentState == 0 || mCurrentState == 7)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
    }


    public ImageView getToTvView() {
        return mTvImage;
    }

    public ImageView getSoundView() {
        return mSound;
    }

    public interface OnMuteChangeListener {
        void onMuteChange(boolean isMute);
    }

    public void setOnMuteChangeListener(OnMuteChangeListener onMuteChangeListener) {
        mOnMuteChangeListener = onMuteChangeListener;
        if (mSound != null) {
            mSound.setOnClickListener(view -> {
                Tracker.onClick(view);
                // Mute lives on the shared GSYVideoManager instance, not this view; the icon and
                // listener use the value read back after toggling.
                GSYVideoManager.instance().setNeedMute(!GSYVideoManager.instance().isNeedMute());
                mSound.setImageResource(GSYVideoManager.instance().isNeedMute() ? R.drawable.icon_sound_close : R.drawable.icon_sound_open);
                if (mOnMuteChangeListener != null)
                    mOnMuteChangeListener.onMuteChange(GSYVideoManager.instance().isNeedMute());
            });
        }
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        return super.startWindowFullscreen(context, actionBar, statusBar);
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean hideStatusBar) {
        // The cast relies on the small-window player being this class; its start button is hidden
        // and then set to null on that copy.
        TvVideoPlayer tvVideoPlayer = (TvVideoPlayer) super.showSmallVideo(size, actionBar, hideStatusBar);
        tvVideoPlayer.mStartButton.setVisibility(GONE);
        tvVideoPlayer.mStartButton = null;
        return tvVideoPlayer;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_broadcast_live_tv_video;
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // The only place the thumbnail is hidden, since setViewShowState ignores any non-VISIBLE
        // request for it.
        if (null != mThumbImageViewLayout && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // Requests to hide the thumbnail layout are dropped; all other views get the base
        // behaviour.
        if (view != mThumbImageViewLayout || visibility == VISIBLE) {
            super.setViewShowState(view, visibility);
        }
    }

    @Override
    protected void onClickUiToggle() {
        // The to-TV icon is shown on every tap, even in locked fullscreen, where the method
        // returns before the base toggle and only the lock button is added.
        setViewShowState(mTvImage, View.VISIBLE);
        // 全屏锁定时只显示锁屏按钮
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, View.VISIBLE);
            return;
        }
        // Records that the user asked for controls, so the buffering and playing states stop
        // hiding them.
        byStartedClick = true;
        super.onClickUiToggle();
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        setViewShowState(mIvStartBg, View.VISIBLE);
        // Cleared so the next playback starts with controls hidden again.
        byStartedClick = false;
    }

    /**
     * 准备中UI显示逻辑
     */
    @Override
    @SuppressLint("WrongConstant")
    @SuppressWarnings("all")
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();

        // Sets the bottom container's horizontal margins to bp before hiding it; the start
        // background is shown only outside fullscreen.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBottomContainer.getLayoutParams();
        layoutParams.setMargins(bp, 0, bp, 0);
        if (!mIfCurrentIsFullscreen) {
            setViewShowState(mIvStartBg, View.VISIBLE);
        }
        setViewShowState(mBottomContainer, View.INVISIBLE);
        setViewShowState(mStartButton, View.INVISIBLE);
        setViewShowState(mTvImage, View.INVISIBLE);
    }

    @Override
    @SuppressLint("WrongConstant")
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        if (!byStartedClick) {
            setViewShowState(mBottomContainer, View.INVISIBLE);
            setViewShowState(mTvImage, View.INVISIBLE);
        }
    }

    /**
     * 播放中UI显示逻辑
     */
    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();

        setViewShowState(mIvStartBg, View.INVISIBLE);

        if (!byStartedClick) {
            setViewShowState(mBottomContainer, View.INVISIBLE);
            setViewShowState(mStartButton, View.INVISIBLE);
            setViewShowState(mTvImage, View.INVISIBLE);
        }
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();

        // Hides these controls after preparing whatever byStartedClick holds.
        setViewShowState(mStartButton, View.INVISIBLE);
        setViewShowState(mBottomContainer, View.INVISIBLE);
        setViewShowState(mTvImage, View.INVISIBLE);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // A seek-bar drag counts as a request for controls, like a tap.
        byStartedClick = true;
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    protected void updateStartImage() {
        // Custom play and pause images apply only when the start button is an ImageView; pause
        // shows for state 2, play for every other state.
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == 2) {
                imageView.setImageResource(R.drawable.icon_tv_pause);
            } else {
                imageView.setImageResource(R.drawable.icon_tv_play);
            }
        } else {
            super.updateStartImage();
        }
    }
}
