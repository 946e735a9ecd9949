/*
 * Parses the string given to parseInfo as a JSON array of TimelineTagAppendChooseModel into data,
 * and skips the parse when the string is null or empty.
 */
package com.garlevel.fs_plus.response;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.PageData;
import com.garlevel.fs_plus.model.TimelineTagAppendChooseModel;

import java.util.List;

public class TimelineTagConfigChooseResponse extends BaseResponse {

    private PageData pageData;

    public List<TimelineTagAppendChooseModel> data;//数据


    @Override
    public String getContentName() {
        return "data";
    }

    @Override
    public void parseJson(String json) {

    }

    @Override
    public void parseInfo(String json) {
        // With null or empty json, data stays null rather than becoming an empty list, so callers
        // must check for null before iterating.
        if (!TextUtils.isEmpty(json)) {
            data = App.getGson().fromJson(json,new TypeToken<List<TimelineTagAppendChooseModel>>(){}.getType());
        }
    }
}
