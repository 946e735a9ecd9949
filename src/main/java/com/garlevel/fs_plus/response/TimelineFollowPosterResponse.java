/*
 * Reads the "data" array into PosterModel objects in parseInfo. parseJson is empty.
 */
package com.garlevel.fs_plus.response;

import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.PosterModel;

import java.util.List;

public class TimelineFollowPosterResponse extends BaseResponse {
    public List<PosterModel> list;

    @Override
    public void parseJson(String json) {

    }

    @Override
    public String getContentName() {
        return "data";
    }

    @Override
    public void parseInfo(String json) {
        // Replaces list on every call; null or empty input makes it null.
        list = App.getGson().fromJson(json,new TypeToken<List<PosterModel>>(){}.getType());
    }
}
