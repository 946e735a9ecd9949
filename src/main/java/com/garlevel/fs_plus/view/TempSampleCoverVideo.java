package com.garlevel.fs_plus.view;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

/**
 * The cover video at the top of an article page. It plays through a manager of its own instead
 * of the shared GSYVideoManager, so list players elsewhere neither stop it nor are stopped by
 * it. Its fullscreen copy shares that manager; the page frees it with releaseManager.
 */
public class TempSampleCoverVideo extends SampleCoverVideo {

    private static final int FULLSCREEN_ID = 0x7f0f1011;
    private static final int SMALL_ID = 0x7f0f1012;

    private TempManager mTmpManager;

    public TempSampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public TempSampleCoverVideo(Context context) {
        super(context);
    }

    public TempSampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        if (mTmpManager == null) {
            mTmpManager = new TempManager();
        }
        mTmpManager.initContext(getContext().getApplicationContext());
        return mTmpManager;
    }

    /** Stops and frees this player's own manager. */
    public void releaseManager() {
        if (mTmpManager != null) {
            mTmpManager.releaseMediaPlayer();
        }
    }

    @Override
    protected boolean backFromFull(Context context) {
        return mTmpManager != null && mTmpManager.back(context);
    }

    @Override
    protected void releaseVideos() {
        releaseManager();
    }

    @Override
    protected int getFullId() {
        return FULLSCREEN_ID;
    }

    @Override
    protected int getSmallId() {
        return SMALL_ID;
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        // The fullscreen or small-window copy plays through the same manager.
        if (from instanceof TempSampleCoverVideo && to instanceof TempSampleCoverVideo) {
            ((TempSampleCoverVideo) to).mTmpManager = (TempManager) ((TempSampleCoverVideo) from).getGSYVideoManager();
        }
    }

    private static class TempManager extends GSYVideoBaseManager {
        boolean back(Context context) {
            return backFromFull(context, FULLSCREEN_ID);
        }
    }
}
