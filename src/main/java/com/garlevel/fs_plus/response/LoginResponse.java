/*
 * Parses the "member" content into one UserInfoModel through parseInfo; parseJson ignores its
 * argument, whose name shadows the field.
 */
package com.garlevel.fs_plus.response;

import android.text.TextUtils;

import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.UserInfoModel;

public class LoginResponse extends BaseResponse {
    public UserInfoModel userInfoModel;

    @Override
    public void parseJson(String userInfoModel) {

    }

    @Override
    public void parseInfo(String content) {
        // Null or empty content leaves userInfoModel null.
        if (!TextUtils.isEmpty(content)) {
            userInfoModel = App.getGson().fromJson(content, UserInfoModel.class);
        }
    }

    @Override
    public String getContentName() {
        return "member";
    }
}
