// Stand-in for the mini-program SDK's native-view contract: a host class that draws a component of
// the applet page (e.g. live-player, live-pusher) with Android views. The host SDK makes it with its
// no-argument constructor, asks for its view, passes on the component's attribute changes and
// operations, and destroys it with the page.
package com.syvonix.lib.applet.interfaces;

import android.content.Context;
import android.view.View;

import org.json.JSONObject;

import java.util.Map;

public interface INativeView {
    /** Makes the view for the component with the attributes the page gives. */
    View onCreateView(Context context, String viewId, JSONObject params, ICallback callback);


    /** The page changed some attributes. */
    void onUpdateView(JSONObject params, ICallback callback);

    /** The page called an operation of the component (e.g. "play", "stop"). */
    void onOperate(String type, JSONObject data, ICallback callback);

    void onDestroyView();

    interface ICallback {
        void onSuccess(Map<String, Object> result);

        void onFail(Map<String, Object> result);
    }
}
