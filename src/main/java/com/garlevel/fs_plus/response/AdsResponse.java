/*
 * Names its content "ads" and parses the string given to parseInfo into one AdsModel; parseJson
 * does nothing.
 */
package com.garlevel.fs_plus.response;

import android.text.TextUtils;

import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.AdsModel;

public class AdsResponse extends BaseResponse {

    public AdsModel model;

    @Override
    public void parseJson(String content) {

    }

    @Override
    public void parseInfo(String content) {
        // Null or empty content skips Gson and leaves model at null.
        if (!TextUtils.isEmpty(content)) {
            model = App.getGson().fromJson(content, AdsModel.class);
        }
    }

    @Override
    public String getContentName() {
        return "ads";
    }
}
