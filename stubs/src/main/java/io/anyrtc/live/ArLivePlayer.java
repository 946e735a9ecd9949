// Stand-in for anyRTC live's stream player. There is no streaming: it keeps the URL, render view,
// cache and mute settings and whether it is playing; every call is recorded in the engine's call list.
package io.anyrtc.live;

import android.view.View;

public class ArLivePlayer {
    private final ArLiveEngine engine;
    private View renderView;
    private String url;
    private boolean playing;
    private boolean audioPaused;
    private boolean videoPaused;
    private float minCache;
    private float maxCache;

    ArLivePlayer(ArLiveEngine engine) {
        this.engine = engine;
    }

    public void setRenderView(View view) {
        renderView = view;
        engine.record("player.setRenderView");
    }

    public void setCacheParams(float minTime, float maxTime) {
        minCache = minTime;
        maxCache = maxTime;
        engine.record("player.setCacheParams " + minTime + " " + maxTime);
    }

    /** 0 when playing starts, -1 for a URL that is not a stream address. */
    public int startPlay(String url) {
        engine.record("player.startPlay " + url);
        if (!ArLiveEngine.isStreamUrl(url)) return -1;
        this.url = url;
        playing = true;
        return 0;
    }

    public int stopPlay() {
        engine.record("player.stopPlay");
        playing = false;
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void pauseAudio() {
        audioPaused = true;
        engine.record("player.pauseAudio");
    }

    public void resumeAudio() {
        audioPaused = false;
        engine.record("player.resumeAudio");
    }

    public void pauseVideo() {
        videoPaused = true;
        engine.record("player.pauseVideo");
    }

    public void resumeVideo() {
        videoPaused = false;
        engine.record("player.resumeVideo");
    }

    public String getUrl() {
        return url;
    }

    public boolean isAudioPaused() {
        return audioPaused;
    }

    public boolean isVideoPaused() {
        return videoPaused;
    }
}
