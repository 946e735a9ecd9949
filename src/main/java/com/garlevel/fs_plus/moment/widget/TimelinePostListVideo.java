/*
 * A video player view built on GSYVideoPlayer's standard player that keeps a cover image on top
 * until video frames arrive. The cover is shown after init in state -1, normal or error, and again
 * after completion. Within this class it is hidden only in onSurfaceUpdated, because
 * setViewShowState drops any request to hide it. The class also swaps the start button icons,
 * keeps only the lock button togglable in locked fullscreen, and uses its own layout, which must
 * contain the thumbImage view that loadCoverImage fills.
 */
package com.garlevel.fs_plus.moment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.utils.HCUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class TimelinePostListVideo extends StandardGSYVideoPlayer {

    private ImageView mCoverImage;

    public TimelinePostListVideo(Context context) {
        super(context);
    }

    public TimelinePostListVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        // If the layout from getLayoutId lacks thumbImage, this stays null and both loadCoverImage
        // methods fail.
        mCoverImage = findViewById(R.id.thumbImage);

        // Shows the cover container at start only in state -1, normal or error; the null check
        // covers layouts without that container.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Passes the same shape_tag_tran resource for both drawable arguments of loadWebImg.
     */
    public void loadCoverImage(String url) {
        HCUtils.loadWebImg(mContext, mCoverImage, url, R.drawable.shape_tag_tran, R.drawable.shape_tag_tran);
    }

    public void loadCoverImage(String url, ImageView.ScaleType scaleType) {
        mCoverImage.setScaleType(scaleType);
        HCUtils.loadWebImg(mContext, mCoverImage, url, R.drawable.shape_tag_tran, R.drawable.shape_tag_tran);
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // The first surface update hides the cover; later calls skip this because the cover is no
        // longer visible.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == View.VISIBLE) {
            mThumbImageViewLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // 封面只允许被设为可见，隐藏由onSurfaceUpdated处理
        if (view != mThumbImageViewLayout || visibility == VISIBLE) {
            super.setViewShowState(view, visibility);
        }
    }

    @Override
    protected void onClickUiToggle() {
        // In fullscreen with the screen locked and lock mode required, a tap only shows the lock
        // button and skips the base toggle, so the other controls stay hidden.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        super.onClickUiToggle();
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        // After completion the bottom bar is hidden and the cover is shown again directly.
        setViewShowState(mBottomContainer, INVISIBLE);
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();

        // The cast assumes mBottomContainer sits in a RelativeLayout, otherwise it throws
        // ClassCastException. The existing params object is changed so left and right margins
        // become bp and top and bottom become 0.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mBottomContainer.getLayoutParams();
        lp.setMargins(bp, 0, bp, 0);
    }

    @Override
    protected void updateStartImage() {
        // Custom icons apply only when the start button is an ImageView; any other view type keeps
        // the base class handling.
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            // video_pause_dy is shown only while playing; every other state, including paused and
            // completed, shows icon_moment_play.
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.video_pause_dy);
            } else {
                imageView.setImageResource(R.drawable.icon_moment_play);
            }
        } else {
            super.updateStartImage();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_timeline_post_list_video;
    }

}
