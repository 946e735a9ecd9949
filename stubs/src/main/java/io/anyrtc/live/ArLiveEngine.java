// Stand-in for anyRTC live's engine: makes players and pushers and holds the audio device manager.
// Nothing is streamed; every call made through it is recorded (getCalls) so a run or test can see it.
package io.anyrtc.live;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ArLiveEngine {
    private static final ArLiveEngine INSTANCE = new ArLiveEngine();

    private final ArDeviceManager deviceManager = new ArDeviceManager();
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    public static ArLiveEngine getInstance() {
        return INSTANCE;
    }

    public ArDeviceManager getDeviceManager() {
        return deviceManager;
    }

    public ArLivePlayer createArLivePlayer(Context context) {
        record("createArLivePlayer");
        return new ArLivePlayer(this);
    }

    public ArLivePusher createArLivePusher(Context context) {
        record("createArLivePusher");
        return new ArLivePusher(this);
    }

    public List<String> getCalls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    void record(String call) {
        calls.add(call);
    }

    static boolean isStreamUrl(String url) {
        if (url == null) return false;
        String u = url.toLowerCase(java.util.Locale.ROOT);
        return u.startsWith("rtmp://") || u.startsWith("http://") || u.startsWith("https://")
                || u.startsWith("webrtc://") || u.startsWith("artc://");
    }
}
