/*
 * Reads the "data" array into PosterModel objects in parseInfo, logging the raw JSON at verbose
 * level first. parseJson is empty.
 */
package com.garlevel.fs_plus.response;

import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.PosterModel;

import java.util.List;

public class TimelinePosterListResponse extends BaseResponse {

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
        // The payload is logged before parsing, so it reaches the log even when Gson then fails on
        // it.
        Log.v("jsonjsonjson",json);
        list = App.getGson().fromJson(json,new TypeToken<List<PosterModel>>(){}.getType());
    }
}
