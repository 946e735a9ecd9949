/*
 * Sends the member's stored longitude and latitude to the server's updateMemberLocation API
 * together with the login token, reading all three from static state on App.
 */
package com.garlevel.fs_plus.utils;

import android.text.TextUtils;

import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.fs_plus.app.App;

public class AutoLoginUtil {
    public static String TAG = "AutoLoginUtil";

    public static void loginHuanxin(){
    }

    public static void getMyfriend(){

    }

    public static void logoutHuanxin(){

    }

    //更新经纬度
    public static void updateLocation(){
        // The request goes out only when longitude, latitude and token are all non-empty;
        // otherwise the call returns without doing anything.
        if (!TextUtils.isEmpty(App.Longitude) && !TextUtils.isEmpty(App.Latitude) && !TextUtils.isEmpty(App.getToken()))
            new HttpRequest<DefaultResponse>()
                    .with(App.getmContext())
                    .setApiCode("updateMemberLocation")
                    .addParam("token", App.getToken())
                    .addParam("longitude",App.Longitude)
                    .addParam("latitude",App.Latitude)
                    .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                        // Both outcomes are ignored, so callers learn nothing about whether the
                        // update reached the server.
                        @Override
                        public void onSuccess(DefaultResponse resp) {

                        }

                        @Override
                        public void onFail(DefaultResponse resp, String errorMsg) {

                        }
                    }).post(new DefaultResponse());
    }
}
