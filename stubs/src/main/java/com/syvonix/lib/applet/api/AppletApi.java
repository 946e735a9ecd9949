// Stand-in for the mini-program SDK's extension API base class. The host registers API classes with
// FinAppClient; each applet page (FinAppHomeActivity) makes one of each, with itself as context, and
// sends it the calls of the names apis() lists.
package com.syvonix.lib.applet.api;

import android.content.Context;

import com.syvonix.lib.applet.interfaces.ICallback;

import org.json.JSONObject;

public abstract class AppletApi {
    private final Context context;

    public AppletApi(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** The API names this class answers. */
    public abstract String[] apis();

    /** A call from the applet with the given id; by default the same as the call without it. */
    public void invoke(String appId, String event, JSONObject param, ICallback callback) {
        invoke(event, param, callback);
    }

    public void invoke(String event, JSONObject param, ICallback callback) {
    }

    public void onCreate() {
    }

    public void onDestroy() {
    }
}
