/*
 * Deserializes the string given to parseInfo into a single PosterModel held in posterModel, while
 * parseJson does nothing and getContentName returns "data".
 */
package com.garlevel.fs_plus.response;

import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.PosterModel;

public class TimelinePosterResponse extends BaseResponse {
    public PosterModel posterModel;

    @Override
    public String getContentName() {
        return "data";
    }

    @Override
    public void parseJson(String json) {

    }

    @Override
    public void parseInfo(String json) {
        // Null or empty input makes Gson return null, so posterModel stays null.
        posterModel = App.getGson().fromJson(json, new TypeToken<PosterModel>() {
        }.getType());
    }
}
