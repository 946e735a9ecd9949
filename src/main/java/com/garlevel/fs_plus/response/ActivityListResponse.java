/*
 * Names its content "data" and turns the string given to parseInfo into a list of
 * ActivityCategory; parseJson is empty.
 */
package com.garlevel.fs_plus.response;

import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.ActivityCategory;

import java.util.List;

public class ActivityListResponse extends BaseResponse {
    public List<ActivityCategory> list;

    @Override
    public void parseJson(String content) {

    }

    @Override
    public void parseInfo(String content) {
        // The anonymous TypeToken keeps the generic element type; null content leaves list null.
        list = App.getGson().fromJson(content, new TypeToken<List<ActivityCategory>>() {
        }.getType());
    }

    @Override
    public String getContentName() {
        return "data";
    }
}
