// Stand-in for anyRTC live's stream pusher. There is no camera, microphone or streaming: it keeps the
// preview view, camera/microphone switches, the URL and whether it is pushing; every call is recorded
// in the engine's call list.
package io.anyrtc.live;

import android.view.View;

public class ArLivePusher {
    private final ArLiveEngine engine;
    private View renderView;
    private String url;
    private boolean pushing;
    private boolean cameraOn;
    private boolean frontCamera = true;
    private boolean microphoneOn;

    ArLivePusher(ArLiveEngine engine) {
        this.engine = engine;
    }

    public void setRenderView(View view) {
        renderView = view;
        engine.record("pusher.setRenderView");
    }

    public int startCamera(boolean front) {
        cameraOn = true;
        frontCamera = front;
        engine.record("pusher.startCamera " + front);
        return 0;
    }

    public int stopCamera() {
        cameraOn = false;
        engine.record("pusher.stopCamera");
        return 0;
    }

    public int switchCamera() {
        frontCamera = !frontCamera;
        engine.record("pusher.switchCamera " + frontCamera);
        return 0;
    }

    public int startMicrophone() {
        microphoneOn = true;
        engine.record("pusher.startMicrophone");
        return 0;
    }

    public int stopMicrophone() {
        microphoneOn = false;
        engine.record("pusher.stopMicrophone");
        return 0;
    }

    /** 0 when pushing starts, -1 for a URL that is not a stream address. */
    public int startPush(String url) {
        engine.record("pusher.startPush " + url);
        if (!ArLiveEngine.isStreamUrl(url)) return -1;
        this.url = url;
        pushing = true;
        return 0;
    }

    public int stopPush() {
        pushing = false;
        engine.record("pusher.stopPush");
        return 0;
    }

    public boolean isPushing() {
        return pushing;
    }

    public boolean isCameraOn() {
        return cameraOn;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public boolean isMicrophoneOn() {
        return microphoneOn;
    }

    public String getUrl() {
        return url;
    }
}
