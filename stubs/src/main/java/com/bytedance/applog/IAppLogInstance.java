// Stand-in for Bytedance AppLog's IAppLogInstance (a separately configured event reporter).
package com.bytedance.applog;

import android.content.Context;

import org.json.JSONObject;

public interface IAppLogInstance {
    void init(Context context, InitConfig config);

    void start();

    void setEncryptAndCompress(boolean enable);

    void onEventV3(String event);

    void onEventV3(String event, JSONObject params);

    String getUserUniqueID();

    void setUserUniqueID(String id);
}
