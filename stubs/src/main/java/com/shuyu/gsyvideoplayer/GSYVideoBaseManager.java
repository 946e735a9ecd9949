// Part of the GSYVideoPlayer stand-in: the shared "media player" behind a manager. Nothing is decoded:
// prepare() answers onPrepared on the main thread (onError for an empty URL), and the position runs
// with the clock while playing. The duration is the one the run gives (system property
// "standin.video.durationMs"; 0, the default, means unknown, as for a live stream). It keeps the URL,
// header and play tag/position it was given.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.lang.ref.WeakReference;
import java.util.Map;

public abstract class GSYVideoBaseManager implements GSYVideoViewBridge {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private WeakReference<GSYMediaPlayerListener> listener;
    private WeakReference<GSYMediaPlayerListener> lastListener;
    private Context context;
    private String url;
    private Map<String, String> header;
    private boolean prepared;
    private boolean playing;
    private long basePosition;
    private long playingSince;
    private int playPosition = -22;
    private String playTag = "";
    private boolean needMute;
    private int generation;

    @Override
    public void initContext(Context context) {
        this.context = context;
    }

    @Override
    public GSYMediaPlayerListener listener() {
        return listener == null ? null : listener.get();
    }

    @Override
    public GSYMediaPlayerListener lastListener() {
        return lastListener == null ? null : lastListener.get();
    }

    @Override
    public void setListener(GSYMediaPlayerListener l) {
        listener = l == null ? null : new WeakReference<>(l);
    }

    @Override
    public void setLastListener(GSYMediaPlayerListener l) {
        lastListener = l == null ? null : new WeakReference<>(l);
    }

    @Override
    public void prepare(String url, Map<String, String> header, boolean looping) {
        this.url = url;
        this.header = header;
        prepared = false;
        playing = false;
        basePosition = 0;
        final int gen = ++generation;
        MAIN.post(() -> {
            if (gen != generation) return;
            GSYMediaPlayerListener l = listener();
            if (TextUtils.isEmpty(this.url)) {
                if (l != null) l.onError(1, -1004);
                return;
            }
            prepared = true;
            if (l != null) l.onPrepared();
        });
    }

    @Override
    public void start() {
        if (!prepared || playing) return;
        playing = true;
        playingSince = SystemClock.elapsedRealtime();
    }

    @Override
    public void pause() {
        if (!playing) return;
        basePosition = getCurrentPosition();
        playing = false;
    }

    @Override
    public void seekTo(long position) {
        long d = getDuration();
        basePosition = Math.max(0, d > 0 ? Math.min(position, d) : position);
        playingSince = SystemClock.elapsedRealtime();
    }

    @Override
    public long getCurrentPosition() {
        long pos = basePosition + (playing ? SystemClock.elapsedRealtime() - playingSince : 0);
        long d = getDuration();
        // In this stub, reaching the duration only stops the position from growing: isPlaying
        // stays true and onAutoCompletion is never sent. In GSYVideoPlayer, the media player
        // reports the end of the stream and the listener gets onAutoCompletion.
        return d > 0 ? Math.min(pos, d) : pos;
    }

    @Override
    public long getDuration() {
        // GSYVideoPlayer gets the duration from its media player, but this stub rereads the system
        // property on every call. A value changed mid-run therefore takes effect at once: with
        // 60000, a clock-driven position of 75000 reads back as 60000.
        return prepared ? Long.getLong("standin.video.durationMs", 0L) : 0L;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void releaseMediaPlayer() {
        generation++;
        url = null;
        header = null;
        prepared = false;
        playing = false;
        basePosition = 0;
        playTag = "";
        playPosition = -22;
    }

    @Override
    public int getPlayPosition() {
        return playPosition;
    }

    @Override
    public void setPlayPosition(int position) {
        playPosition = position;
    }

    @Override
    public String getPlayTag() {
        return playTag;
    }

    @Override
    public void setPlayTag(String tag) {
        playTag = tag;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    /** The URL last prepared (null after release). */
    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeader() {
        return header;
    }

    /** Stops whoever holds this player and releases it. */
    protected void releaseAll() {
        GSYMediaPlayerListener l = listener();
        if (l != null) l.onCompletion();
        releaseMediaPlayer();
        setListener(null);
        setLastListener(null);
    }

    protected void pauseHolder() {
        GSYMediaPlayerListener l = listener();
        if (l != null) l.onVideoPause();
    }

    protected void resumeHolder() {
        GSYMediaPlayerListener l = listener();
        if (l != null) l.onVideoResume();
    }

    /** Leaves fullscreen if the activity of the context shows a fullscreen player with that id. */
    protected boolean backFromFull(Context context, int fullId) {
        Activity activity = activityOf(context);
        if (activity == null) return false;
        ViewGroup content = activity.findViewById(android.R.id.content);
        View full = content == null ? null : content.findViewById(fullId);
        if (full == null) return false;
        GSYMediaPlayerListener l = listener();
        if (l != null) {
            l.onBackFullscreen();
        } else if (full.getParent() instanceof ViewGroup) {
            ((ViewGroup) full.getParent()).removeView(full);
        }
        return true;
    }

    public static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
