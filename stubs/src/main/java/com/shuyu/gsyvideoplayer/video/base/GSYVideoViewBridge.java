// Stand-in for GSYVideoPlayer's GSYVideoViewBridge: the shared "media player" a player drives.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

import java.util.Map;

public interface GSYVideoViewBridge {
    void initContext(Context context);

    GSYMediaPlayerListener listener();

    GSYMediaPlayerListener lastListener();

    void setListener(GSYMediaPlayerListener listener);

    void setLastListener(GSYMediaPlayerListener listener);

    /**
     * This stub's prepare takes only the URL, headers and looping, whereas the library's also
     * takes speed and cache settings.
     */
    void prepare(String url, Map<String, String> header, boolean looping);

    void start();

    void pause();

    void seekTo(long position);

    long getCurrentPosition();

    long getDuration();

    boolean isPlaying();

    void releaseMediaPlayer();

    int getPlayPosition();

    void setPlayPosition(int position);

    String getPlayTag();

    void setPlayTag(String tag);
}
