/*
 * Reads the "data" array into TimelineCategoryModel objects in parseInfo. parseJson is empty.
 */
package com.garlevel.fs_plus.response;

import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.TimelineCategoryModel;

import java.util.ArrayList;
import java.util.List;

public class TimelineCategoryPosterResponse extends BaseResponse {


    public ArrayList<TimelineCategoryModel> list;

    @Override
    public void parseJson(String json) {

    }

    @Override
    public String getContentName() {
        return "data";
    }

    @Override
    public void parseInfo(String json) {
        // For a List type, Gson builds an ArrayList by default, and that is the value this
        // ArrayList-typed field receives.
        list = App.getGson().fromJson(json,new TypeToken<List<TimelineCategoryModel>>(){}.getType());
    }
}
