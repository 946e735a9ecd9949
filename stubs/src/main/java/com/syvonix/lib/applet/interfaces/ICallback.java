// Stand-in for the mini-program SDK's API callback: the result an API hands back to the applet.
package com.syvonix.lib.applet.interfaces;

import org.json.JSONObject;

public interface ICallback {
    void onSuccess(JSONObject result);

    void onFail(JSONObject result);
}
