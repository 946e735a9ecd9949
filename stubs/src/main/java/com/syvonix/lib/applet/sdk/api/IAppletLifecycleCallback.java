// Stand-in for the mini-program SDK's applet lifecycle callback.
package com.syvonix.lib.applet.sdk.api;

public interface IAppletLifecycleCallback {
    void onCreate(String appId);

    void onInitComplete(String appId);

    void onFailure(String appId, String errMsg);

    void onStart(String appId);

    void onResume(String appId);

    void onPause(String appId);

    void onStop(String appId);

    void onDestroy(String appId);
}
