// Stand-in for the mini-program SDK's host handler: what the applet asks of the host app.
package com.syvonix.lib.applet.sdk.api;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.syvonix.lib.applet.page.view.moremenu.MoreMenuItem;
import com.syvonix.lib.applet.rest.model.GrayAppletVersionConfig;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

public interface IAppletHandler {
    List<MoreMenuItem> getRegisteredMoreMenuItems(String appId);

    void onRegisteredMoreMenuItemClicked(String appId, String path, String menuItemId, String appInfo,
                                         Bitmap bitmap, IAppletCallback callback);

    void onNavigationBarCloseButtonClicked(String appId);

    void shareAppMessage(String appInfo, Bitmap bitmap, IAppletCallback callback);

    List<GrayAppletVersionConfig> getGrayAppletVersionConfigs(String appletId);

    boolean launchApp(String appParameter);

    Map<String, String> getUserInfo();

    void getPhoneNumber(IAppletCallback callback);

    void chooseAvatar(IAppletCallback callback);

    boolean contact(JSONObject json);

    boolean feedback(Bundle bundle);

    Map<String, String> getWebViewCookie(String url);

    void getJSSDKConfig(JSONObject json, IAppletCallback callback);

    interface IAppletCallback {
        void onSuccess(JSONObject result);

        void onFailure();
    }
}
