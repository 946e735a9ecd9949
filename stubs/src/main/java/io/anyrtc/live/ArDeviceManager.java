// Stand-in for anyRTC live's device manager: audio route. Keeps the route it is set to.
package io.anyrtc.live;

public class ArDeviceManager {
    private boolean speakerphoneOn = true;

    public boolean isSpeakerphoneOn() {
        return speakerphoneOn;
    }

    public void setSpeakerphoneOn(boolean on) {
        speakerphoneOn = on;
        ArLiveEngine.getInstance().record("setSpeakerphoneOn " + on);
    }
}
