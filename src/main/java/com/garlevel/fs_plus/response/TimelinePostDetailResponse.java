/*
 * Reads the "post" object into one PostModel in parseInfo. parseJson is empty, and null or empty
 * input leaves model null.
 */
package com.garlevel.fs_plus.response;

import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.PostModel;

public class TimelinePostDetailResponse extends BaseResponse {

    public PostModel model;

    @Override
    public void parseJson(String json) {

    }

    @Override
    public String getContentName() {
        return "post";
    }

    @Override
    public void parseInfo(String json) {
        model = App.getGson().fromJson(json,PostModel.class);
    }
}
