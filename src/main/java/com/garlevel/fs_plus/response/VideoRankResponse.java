/*
 * Parses the string given to parseInfo into a VideoRankModel held in model, while getContentName
 * returns "data" and parseJson is empty.
 */
package com.garlevel.fs_plus.response;

import android.text.TextUtils;

import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.VideoRankModel;

public class VideoRankResponse extends BaseResponse {
    public VideoRankModel model;

    @Override
    public String getContentName() {
        return "data";
    }

    @Override
    public void parseJson(String json) {

    }

    @Override
    public void parseInfo(String json) {
        // Null or empty input skips Gson and leaves model null.
        if (!TextUtils.isEmpty(json)) {
            model = App.getGson().fromJson(json, VideoRankModel.class);
        }
    }
}
