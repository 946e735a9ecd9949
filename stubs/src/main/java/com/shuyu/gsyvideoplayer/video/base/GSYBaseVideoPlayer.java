// Stand-in for GSYVideoPlayer's (customised fork) player view, with the controls of its layout.
// It inflates getLayoutId() into itself and finds the standard control ids of that layout by name
// (start, surface_container, layout_top, layout_bottom, bottom_progressbar, loading, thumb,
// lock_screen, title, back, fullscreen, progress, current, total, sound, small_close). Playback goes
// through the manager of getGSYVideoManager() (nothing is decoded, see GSYVideoBaseManager); the player
// keeps its URL, title and state, moves through the states as the real one does (normal, preparing,
// playing, pause, complete, error), updates its controls and tells the VideoAllCallBack, progress
// listener and start-button hook. Fullscreen puts a copy of the player over the activity's content.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.StartBtnCallBack;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.Locale;
import java.util.Map;

/**
 * No render view is put into surface_container and no touch gestures are handled in this stub:
 * only clicks and the seek bar act. The library's player adds its render view (a TextureView by
 * default) to that container and handles swipes for seeking, volume and brightness.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, GSYMediaPlayerListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected Context mContext;
    protected AudioManager mAudioManager;
    protected int mCurrentState = -1;
    protected long mCurrentPosition;
    protected long mSeekOnStart = -1;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mLockCurScreen;
    protected boolean mNeedLockFull;
    protected boolean mReleaseWhenLossAudio = true;
    protected boolean mLooping;
    protected boolean mIsTouchWiget = true;
    protected boolean mAutoFullWithSize;
    protected boolean mShowFullAnimation = true;
    protected String mOriginUrl;
    protected String mUrl;
    protected String mTitle;
    protected Map<String, String> mMapHeadData;
    protected File mCachePath;
    protected boolean mCache;
    protected int mPlayPosition = -22;
    protected String mPlayTag = "";

    /** Fork: padding the layouts give the bottom bar (set by the app for tall videos). */
    protected int bp;
    /** Fork: dark styling flag and the item the player shows. */
    protected boolean darkStyle;
    protected Object data;
    protected View.OnClickListener shareListener, commentListener, likeListener, wechatListener,
            sendDamuListener, subscribeListener;
    protected boolean floatLight;
    protected View floatTitle, floatShortTitle, floatTool, floatFull;

    protected View mStartButton;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected ProgressBar mBottomProgressBar;
    protected View mLoadingProgressBar;
    protected ViewGroup mThumbImageViewLayout;
    protected ViewGroup mTextureViewContainer;
    protected ImageView mLockScreen;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected SeekBar mProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected ImageView mSound;
    protected View mSmallClose;

    protected VideoAllCallBack mVideoAllCallBack;
    protected GSYVideoProgressListener mGSYVideoProgressListener;
    protected StartBtnCallBack mStartBtnCallBack;

    /** The player this one is the fullscreen or small-window copy of. */
    protected GSYBaseVideoPlayer mSourcePlayer;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState != CURRENT_STATE_PLAYING) return;
            GSYVideoViewBridge m = getGSYVideoManager();
            long duration = m.getDuration();
            long position = m.getCurrentPosition();
            updateProgress(position, duration);
            if (duration > 0 && position >= duration) {
                if (mLooping) {
                    m.seekTo(0);
                } else {
                    // End of playback is found here by comparing position with duration on each
                    // timer tick. In the library, the media player engine calls onAutoCompletion
                    // through the manager.
                    onAutoCompletion();
                    return;
                }
            }
            mainHandler.postDelayed(this, 1000);
        }
    };

    protected AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = focusChange -> {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            if (mReleaseWhenLossAudio) releaseVideos();
            else onVideoPause();
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            onVideoPause();
        }
    };

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public abstract int getLayoutId();

    protected void init(Context context) {
        mContext = context;
        if (getLayoutId() != 0) View.inflate(context, getLayoutId(), this);
        mStartButton = find("start");
        mTextureViewContainer = find("surface_container");
        mTopContainer = find("layout_top");
        mBottomContainer = find("layout_bottom");
        mBottomProgressBar = find("bottom_progressbar");
        mLoadingProgressBar = find("loading");
        mThumbImageViewLayout = find("thumb");
        mLockScreen = find("lock_screen");
        mTitleTextView = find("title");
        mBackButton = find("back");
        mFullscreenButton = find("fullscreen");
        mProgressBar = find("progress");
        mCurrentTimeTextView = find("current");
        mTotalTimeTextView = find("total");
        mSound = find("sound");
        mSmallClose = find("small_close");
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        for (View v : new View[]{mStartButton, mTextureViewContainer, mThumbImageViewLayout, mLockScreen,
                mBackButton, mFullscreenButton, mSmallClose}) {
            if (v != null) v.setOnClickListener(this);
        }
        if (mProgressBar != null) mProgressBar.setOnSeekBarChangeListener(this);
        if (mLockScreen != null) mLockScreen.setVisibility(GONE);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }

    // ---- setup -------------------------------------------------------------------------------

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, null, title);
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> header, String title) {
        mOriginUrl = url;
        mUrl = url;
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mMapHeadData = header;
        mTitle = title;
        if (mTitleTextView != null) mTitleTextView.setText(title);
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    /**
     * This stub sets up at once. In the library, setUpLazy only stores the arguments, and the real
     * setUp runs when playback is started.
     */
    public void setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> header, String title) {
        setUp(url, cacheWithPlay, cachePath, header, title);
    }

    /** Fork: the last argument is the height the app wants for the video area (0: as laid out). */
    public void setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> header, String title, int height) {
        setUp(url, cacheWithPlay, cachePath, header, title);
        if (height > 0 && mTextureViewContainer != null && mTextureViewContainer.getLayoutParams() != null) {
            mTextureViewContainer.getLayoutParams().height = height;
            mTextureViewContainer.requestLayout();
        }
    }

    public GSYVideoViewBridge getGSYVideoManager() {
        GSYVideoManager.instance().initContext(getContext().getApplicationContext());
        return GSYVideoManager.instance();
    }

    protected boolean backFromFull(Context context) {
        return GSYVideoManager.backFromWindowFull(context);
    }

    protected void releaseVideos() {
        GSYVideoManager.releaseAllVideos();
    }

    protected int getFullId() {
        return GSYVideoManager.FULLSCREEN_ID;
    }

    protected int getSmallId() {
        return GSYVideoManager.SMALL_ID;
    }

    // ---- playback ----------------------------------------------------------------------------

    public void startPlayLogic() {
        prepareVideo();
    }

    protected void prepareVideo() {
        GSYVideoViewBridge m = getGSYVideoManager();
        GSYMediaPlayerListener holder = m.listener();
        if (holder != null && holder != this) holder.onCompletion();
        m.setListener(this);
        m.setPlayTag(mPlayTag);
        m.setPlayPosition(mPlayPosition);
        if (mAudioManager != null) {
            mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
        // mCache and mCachePath are not passed to the manager in this stub. The library's prepare
        // takes them so the video can be cached while it plays.
        m.prepare(mUrl, mMapHeadData, mLooping);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
    }

    @Override
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) return;
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        startAfterPrepared();
    }

    public void startAfterPrepared() {
        GSYVideoViewBridge m = getGSYVideoManager();
        m.start();
        if (mSeekOnStart > 0) {
            m.seekTo(mSeekOnStart);
            mSeekOnStart = -1;
        }
        setStateAndUi(CURRENT_STATE_PLAYING);
        onSurfaceUpdated(null);
        startProgressTimer();
    }

    /** The video surface has a new frame; nothing is drawn here. */
    public void onSurfaceUpdated(Surface surface) {
    }

    @Override
    public void onAutoCompletion() {
        stopProgressTimer();
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        mCurrentPosition = 0;
        if (mVideoAllCallBack != null) mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        if (mAudioManager != null) mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
    }

    @Override
    public void onCompletion() {
        stopProgressTimer();
        setStateAndUi(CURRENT_STATE_NORMAL);
        mCurrentPosition = 0;
        if (mAudioManager != null) mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
    }

    @Override
    public void onError(int what, int extra) {
        stopProgressTimer();
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
    }

    @Override
    public void onVideoPause() {
        if (mCurrentState != CURRENT_STATE_PLAYING && mCurrentState != CURRENT_STATE_PLAYING_BUFFERING_START) return;
        GSYVideoViewBridge m = getGSYVideoManager();
        mCurrentPosition = m.getCurrentPosition();
        m.pause();
        stopProgressTimer();
        setStateAndUi(CURRENT_STATE_PAUSE);
    }

    @Override
    public void onVideoResume() {
        onVideoResume(true);
    }

    public void onVideoResume(boolean seek) {
        if (mCurrentState != CURRENT_STATE_PAUSE) return;
        GSYVideoViewBridge m = getGSYVideoManager();
        if (seek && mCurrentPosition > 0) m.seekTo(mCurrentPosition);
        m.start();
        setStateAndUi(CURRENT_STATE_PLAYING);
        startProgressTimer();
    }

    public void seekTo(long position) {
        GSYVideoViewBridge m = getGSYVideoManager();
        if (m.listener() == this && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
            m.seekTo(position);
        } else {
            mSeekOnStart = position;
        }
    }

    public void clickStartIcon() {
        if (mStartBtnCallBack != null) mStartBtnCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
        if (TextUtils.isEmpty(mUrl)) {
            if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStartError(mOriginUrl, mTitle, this);
            return;
        }
        switch (mCurrentState) {
            case CURRENT_STATE_NORMAL:
            case CURRENT_STATE_ERROR:
            case CURRENT_STATE_AUTO_COMPLETE:
            case -1:
                if (mVideoAllCallBack != null) {
                    if (mCurrentState == CURRENT_STATE_ERROR) mVideoAllCallBack.onClickStartError(mOriginUrl, mTitle, this);
                    else mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
                }
                startPlayLogic();
                break;
            case CURRENT_STATE_PLAYING:
                onVideoPause();
                if (mVideoAllCallBack != null) {
                    if (mIfCurrentIsFullscreen) mVideoAllCallBack.onClickStopFullscreen(mOriginUrl, mTitle, this);
                    else mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
                }
                break;
            case CURRENT_STATE_PAUSE:
                if (mVideoAllCallBack != null) {
                    if (mIfCurrentIsFullscreen) mVideoAllCallBack.onClickResumeFullscreen(mOriginUrl, mTitle, this);
                    else mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
                }
                onVideoResume(false);
                break;
            default:
                break;
        }
    }

    /** The player showing this video now: the fullscreen copy while there is one, else this. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        GSYMediaPlayerListener holder = getGSYVideoManager().listener();
        if (holder instanceof GSYBaseVideoPlayer && ((GSYBaseVideoPlayer) holder).mSourcePlayer == this) {
            return (GSYBaseVideoPlayer) holder;
        }
        return this;
    }

    public int getDuration() {
        GSYVideoViewBridge m = getGSYVideoManager();
        return m.listener() == this ? (int) m.getDuration() : 0;
    }

    public int getCurrentPositionWhenPlaying() {
        if (mCurrentState != CURRENT_STATE_PLAYING && mCurrentState != CURRENT_STATE_PAUSE) return 0;
        GSYVideoViewBridge m = getGSYVideoManager();
        return m.listener() == this ? (int) m.getCurrentPosition() : 0;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    protected void startProgressTimer() {
        mainHandler.removeCallbacks(progressTask);
        mainHandler.postDelayed(progressTask, 1000);
    }

    protected void stopProgressTimer() {
        mainHandler.removeCallbacks(progressTask);
    }

    private void updateProgress(long position, long duration) {
        int percent = duration > 0 ? (int) (position * 100 / duration) : 0;
        if (mProgressBar != null) mProgressBar.setProgress(percent);
        if (mBottomProgressBar != null) mBottomProgressBar.setProgress(percent);
        if (mCurrentTimeTextView != null) mCurrentTimeTextView.setText(time(position));
        if (mTotalTimeTextView != null && duration > 0) mTotalTimeTextView.setText(time(duration));
        if (mGSYVideoProgressListener != null) mGSYVideoProgressListener.onProgress(percent, 0, position, duration);
    }

    private static String time(long ms) {
        long s = ms / 1000;
        return s >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, (s / 60) % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    // ---- state and controls ------------------------------------------------------------------

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                if (mBottomProgressBar != null) mBottomProgressBar.setProgress(100);
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
            default:
                break;
        }
        updateStartImage();
    }

    protected void changeUiToNormal() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
    }

    protected void changeUiToPreparingShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
    }

    protected void changeUiToPlayingShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
    }

    protected void changeUiToPlayingBufferingShow() {
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
    }

    protected void changeUiToPauseShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
    }

    protected void changeUiToCompleteShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
    }

    protected void changeUiToError() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
    }

    protected void updateStartImage() {
        if (mStartButton != null) mStartButton.setSelected(mCurrentState == CURRENT_STATE_PLAYING);
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    protected void onClickUiToggle() {
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        boolean show = mBottomContainer == null || mBottomContainer.getVisibility() != VISIBLE;
        int v = show ? VISIBLE : INVISIBLE;
        setViewShowState(mTopContainer, v);
        setViewShowState(mBottomContainer, v);
        setViewShowState(mStartButton, v);
        setViewShowState(mBottomProgressBar, show ? INVISIBLE : VISIBLE);
        if (mIfCurrentIsFullscreen && mNeedLockFull) setViewShowState(mLockScreen, v);
    }

    /** Double tap on the video: play or pause. */
    protected void touchDoubleUp() {
        clickStartIcon();
    }

    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            clickStartIcon();
        } else if (v == mThumbImageViewLayout) {
            if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStartThumb(mOriginUrl, mTitle, this);
            if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == -1) clickStartIcon();
        } else if (v == mTextureViewContainer) {
            if (mVideoAllCallBack != null) {
                if (mIfCurrentIsFullscreen) mVideoAllCallBack.onClickBlankFullscreen(mOriginUrl, mTitle, this);
                else mVideoAllCallBack.onClickBlank(mOriginUrl, mTitle, this);
            }
            if (mIsTouchWiget || mIfCurrentIsFullscreen) onClickUiToggle();
        } else if (v == mFullscreenButton) {
            if (mIfCurrentIsFullscreen) backFromFull(getContext());
            else startWindowFullscreen(getContext(), false, true);
        } else if (v == mBackButton) {
            if (mIfCurrentIsFullscreen) backFromFull(getContext());
        } else if (v == mLockScreen) {
            mLockCurScreen = !mLockCurScreen;
            mLockScreen.setSelected(mLockCurScreen);
        } else if (v == mSmallClose) {
            hideSmallVideo();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        stopProgressTimer();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mVideoAllCallBack != null) {
            if (mIfCurrentIsFullscreen) mVideoAllCallBack.onClickSeekbarFullscreen(mOriginUrl, mTitle, this);
            else mVideoAllCallBack.onClickSeekbar(mOriginUrl, mTitle, this);
        }
        GSYVideoViewBridge m = getGSYVideoManager();
        long duration = m.getDuration();
        if (m.listener() == this && duration > 0) m.seekTo(seekBar.getProgress() * duration / 100);
        if (mCurrentState == CURRENT_STATE_PLAYING) startProgressTimer();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    // ---- fullscreen and small window ---------------------------------------------------------

    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = GSYVideoBaseManager.activityOf(context);
        if (activity == null) return this;
        ViewGroup content = activity.findViewById(android.R.id.content);
        View old = content.findViewById(getFullId());
        if (old != null) content.removeView(old);
        GSYBaseVideoPlayer full = copy(activity, true);
        if (full == null) return this;
        full.setId(getFullId());
        content.addView(full, new FrameLayout.LayoutParams(-1, -1));
        cloneParams(this, full);
        full.mSourcePlayer = this;
        handOver(full);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
        return full;
    }

    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        Activity activity = GSYVideoBaseManager.activityOf(getContext());
        if (activity == null) return this;
        ViewGroup content = activity.findViewById(android.R.id.content);
        View old = content.findViewById(getSmallId());
        if (old != null) content.removeView(old);
        GSYBaseVideoPlayer small = copy(activity, false);
        if (small == null) return this;
        small.setId(getSmallId());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size.x, size.y);
        lp.gravity = Gravity.END | Gravity.BOTTOM;
        content.addView(small, lp);
        cloneParams(this, small);
        small.mSourcePlayer = this;
        handOver(small);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterSmallWidget(mOriginUrl, mTitle, small);
        return small;
    }

    public void hideSmallVideo() {
        if (mSourcePlayer == null || mIfCurrentIsFullscreen) return;
        GSYBaseVideoPlayer source = mSourcePlayer;
        giveBack(source);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitSmallWidget(mOriginUrl, mTitle, source);
    }

    /** Called on the fullscreen copy when the manager is told to leave fullscreen. */
    @Override
    public void onBackFullscreen() {
        if (!mIfCurrentIsFullscreen || mSourcePlayer == null) return;
        GSYBaseVideoPlayer source = mSourcePlayer;
        giveBack(source);
        source.backToNormal();
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, source);
    }

    /** The player is back from fullscreen: show its controls for its state again. */
    protected void backToNormal() {
        setStateAndUi(mCurrentState);
    }

    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mOriginUrl = from.mOriginUrl;
        to.mUrl = from.mUrl;
        to.mTitle = from.mTitle;
        to.mMapHeadData = from.mMapHeadData;
        to.mCache = from.mCache;
        to.mCachePath = from.mCachePath;
        to.mLooping = from.mLooping;
        to.mPlayTag = from.mPlayTag;
        to.mPlayPosition = from.mPlayPosition;
        to.mNeedLockFull = from.mNeedLockFull;
        to.mReleaseWhenLossAudio = from.mReleaseWhenLossAudio;
        to.mCurrentPosition = from.mCurrentPosition;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mGSYVideoProgressListener = from.mGSYVideoProgressListener;
        to.mStartBtnCallBack = from.mStartBtnCallBack;
        to.darkStyle = from.darkStyle;
        to.data = from.data;
        to.bp = from.bp;
        to.shareListener = from.shareListener;
        to.commentListener = from.commentListener;
        to.likeListener = from.likeListener;
        to.wechatListener = from.wechatListener;
        to.sendDamuListener = from.sendDamuListener;
        to.subscribeListener = from.subscribeListener;
        if (to.mTitleTextView != null) to.mTitleTextView.setText(from.mTitle);
    }

    private GSYBaseVideoPlayer copy(Context context, boolean fullscreen) {
        try {
            if (fullscreen) {
                try {
                    Constructor<? extends GSYBaseVideoPlayer> c = getClass().getConstructor(Context.class, Boolean.class);
                    return c.newInstance(context, Boolean.TRUE);
                } catch (NoSuchMethodException ignored) {
                    // the class has no fullscreen constructor: make a plain copy and mark it
                }
            }
            GSYBaseVideoPlayer p = getClass().getConstructor(Context.class).newInstance(context);
            p.mIfCurrentIsFullscreen = fullscreen;
            return p;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private void handOver(GSYBaseVideoPlayer to) {
        stopProgressTimer();
        GSYVideoViewBridge m = getGSYVideoManager();
        boolean holding = m.listener() == this;
        to.mCurrentState = mCurrentState;
        if (holding) {
            m.setLastListener(this);
            m.setListener(to);
        }
        to.setStateAndUi(mCurrentState);
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            to.onSurfaceUpdated(null);
            to.startProgressTimer();
        }
    }

    private void giveBack(GSYBaseVideoPlayer source) {
        stopProgressTimer();
        GSYVideoViewBridge m = getGSYVideoManager();
        if (m.listener() == this) {
            m.setListener(source);
            m.setLastListener(null);
        }
        cloneParams(this, source);
        source.mCurrentState = mCurrentState;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        if (source.mCurrentState == CURRENT_STATE_PLAYING) source.startProgressTimer();
    }

    // ---- options -----------------------------------------------------------------------------

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    /**
     * Stored only: nothing in this stub reads it. In the library, this flag lets fullscreen choose
     * portrait or landscape from the video's size.
     */
    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    /**
     * Stored only: nothing in this stub reads it, while the library uses it to animate entering
     * and leaving fullscreen.
     */
    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        mReleaseWhenLossAudio = releaseWhenLossAudio;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    public void setStartBtnCallBack(StartBtnCallBack callBack) {
        mStartBtnCallBack = callBack;
    }

    public void setShareListener(View.OnClickListener l) {
        shareListener = l;
    }

    public void setCommentListener(View.OnClickListener l) {
        commentListener = l;
    }

    public void setLikeListener(View.OnClickListener l) {
        likeListener = l;
    }

    public void setWechatListener(View.OnClickListener l) {
        wechatListener = l;
    }

    public void setSendDamuListener(View.OnClickListener l) {
        sendDamuListener = l;
    }

    public void setSubscribeListener(View.OnClickListener l) {
        subscribeListener = l;
    }

    /** Fork: views outside the player that the app shows with it (title, short title, tools, full button). */
    public void setFloatView(boolean isLight, View title, View shortTitle, View tool, View full) {
        floatLight = isLight;
        floatTitle = title;
        floatShortTitle = shortTitle;
        floatTool = tool;
        floatFull = full;
    }

    @Override
    protected void onDetachedFromWindow() {
        stopProgressTimer();
        super.onDetachedFromWindow();
    }
}
