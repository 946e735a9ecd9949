/*
 * Tracks applet lifecycle events in static state that every instance shares: a count of started
 * applet screens and whether one of them is resumed. A start that finds the count at zero asks
 * PushDelayTaskManager to process the SCORE_TOAST task, and destroy tells the background audio
 * service to stop.
 */
package com.garlevel.fs_plus.utils.finapp;

import android.content.Context;
import android.content.Intent;

import com.syvonix.lib.applet.api.media.backgroundaudio.BackgroundAudioService;
import com.syvonix.lib.applet.sdk.api.IAppletLifecycleCallback;
import com.garlevel.fs_plus.common.util.PushDelayTaskManager;

public class FinAppLifecycleCallbackImpl implements IAppletLifecycleCallback {

    private Context mContext;
    /**
     * Incremented on start and decremented on stop; for example, two starts and then one stop
     * leave 1, so the next start does not trigger the task again, while two stops return it to 0
     * so the next one does.
     */
    private static int sActivityCount = 0;
    /**
     * Set on resume and cleared on pause; readable from anywhere through isFinAppAlive.
     */
    private static boolean sIsFinAppAlive = false;

    public static boolean isFinAppAlive(){
        return sIsFinAppAlive;
    }

    public FinAppLifecycleCallbackImpl(Context context) {
        mContext = context;

    }

    @Override
    public void onCreate(String appId) {

    }

    @Override
    public void onInitComplete(String appId) {

    }

    @Override
    public void onFailure(String appId, String errorMessage) {

    }

    @Override
    public void onStart(String appId) {
        if (sActivityCount == 0) {
            PushDelayTaskManager.processTask("SCORE_TOAST", 200L);
        }
        sActivityCount++;
    }

    @Override
    public void onStop(String appId) {
        sActivityCount--;
    }


    @Override
    public void onDestroy(String appId) {
        // 停止后台音频播放
        Intent intent = new Intent(mContext, BackgroundAudioService.class);
        // Sent through startService with action "stop" in the extras, so the service receives it
        // as a start command carrying that action.
        intent.putExtra("action", "stop");
        mContext.startService(intent);
    }

    @Override
    public void onResume(String appId) {
        sIsFinAppAlive = true;
    }

    @Override
    public void onPause(String appId) {
        sIsFinAppAlive = false;
    }
}
