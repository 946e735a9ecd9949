/*
 * Reads the "data" array into TimelineCategoryModel objects in parseInfo. parseJson is empty.
 */
package com.garlevel.fs_plus.response;

import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.TimelineCategoryModel;

import java.util.List;

public class TimelineAllTagsResponse extends BaseResponse {
    public List<TimelineCategoryModel> list;

    @Override
    public void parseJson(String json) {

    }

    @Override
    public String getContentName() {
        return "data";
    }

    @Override
    public void parseInfo(String json) {
        // There is no empty check: Gson returns null for null or empty input and throws on
        // malformed JSON.
        list = App.getGson().fromJson(json,new TypeToken<List<TimelineCategoryModel>>(){}.getType());
    }
}
