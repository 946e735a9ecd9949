/*
 * Points a SampleCoverVideo at GSYVideoListManager. Every overridden hook returns that manager's
 * singleton, static helpers or view ids, so all players of this class share one list manager.
 */
package com.garlevel.fs_plus.view;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.GSYVideoListManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

public class ListSampleCoverVideo extends SampleCoverVideo {
    private GSYVideoListManager mTempManager;

    public ListSampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public ListSampleCoverVideo(Context context) {
        super(context);
    }

    public ListSampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // The singleton is given the application context rather than this view's context before it
        // is returned.
        GSYVideoListManager.instance().initContext(getContext().getApplicationContext());
        return GSYVideoListManager.instance();
    }

    @Override
    protected boolean backFromFull(Context context) {
        return GSYVideoListManager.backFromWindowFull(context);
    }

    @Override
    protected void releaseVideos() {
        GSYVideoListManager.releaseAllVideos();
    }

    @Override
    protected int getFullId() {
        return GSYVideoListManager.FULLSCREEN_ID;
    }

    @Override
    protected int getSmallId() {
        return GSYVideoListManager.SMALL_ID;
    }

    /**
     * Releases the media player of the shared singleton, which every player of this class uses.
     */
    public void releaseManager() {
        GSYVideoListManager.instance().releaseMediaPlayer();
    }

}
