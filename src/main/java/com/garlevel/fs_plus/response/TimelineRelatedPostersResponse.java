/*
 * Deserializes the whole JSON passed to parseJson into a PostRelatedPosterModel, while
 * getContentName returns null and parseInfo is empty, so only parseJson fills model.
 */
package com.garlevel.fs_plus.response;

import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.PostRelatedPosterModel;

public class TimelineRelatedPostersResponse extends BaseResponse {
    public PostRelatedPosterModel model;

    @Override
    public String getContentName() {
        return null;//无跟属性
    }

    @Override
    public void parseJson(String json) {
        model = App.getGson().fromJson(json,PostRelatedPosterModel.class);
    }

    @Override
    public void parseInfo(String json) {
    }
}
