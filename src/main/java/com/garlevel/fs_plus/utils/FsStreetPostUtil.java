/*
 * Sends the given text to the timeline/post API together with the login token. On success it shows
 * a toast and, when the response carries a lottery activity, opens the red packet screen with it.
 * Failures are passed to HCUtils.loadFail.
 */
package com.garlevel.fs_plus.utils;

import android.content.Context;

import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.ToastUtils;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.response.AddPostResultResponse;
import com.garlevel.fs_plus.system.activity.RedPacketActivity;

public class FsStreetPostUtil {

    public static void postToFsStreet(Context mContext, String content) {
        // Returns before any request is built when the login check reports no login, so no post
        // goes out without a session token.
        if (ClickUtils.isNoLogin(mContext, true)) {
            return;
        }
        // The content string is handed to post() alongside a fresh response instance.
        new HttpRequest<AddPostResultResponse>().with(mContext)
                .addParam("token", App.getToken())
                .setActivityApiCode("timeline/post")
                .setListener(new HttpRequest.OnNetworkListener<AddPostResultResponse>() {
                    @Override
                    public void onSuccess(AddPostResultResponse response) {
                        // Each link in the chain is null-checked, so a missing data or activity
                        // object skips the red packet screen without throwing.
                        if (response.data != null && response.data.getActivity() != null && response.data.getActivity().isLottery()) {
                            RedPacketActivity.startActivity(mContext,response.data.getActivity());
                        }
                        // The success toast appears whether or not the red packet screen was
                        // opened.
                        ToastUtils.shortToast(mContext, "发布成功");
                    }

                    @Override
                    public void onFail(AddPostResultResponse um, String status) {
                        // The failed response and its status string are passed on unchanged.
                        HCUtils.loadFail(mContext, um, status);
                    }
                }).post(new AddPostResultResponse(), content);
    }
}
