/*
 * Parses the string given to parseInfo as a JSON array of PostTagModel into list, while parseJson
 * is empty and getContentName returns "data".
 */
package com.garlevel.fs_plus.response;

import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.PostTagModel;

import java.util.List;

public class TimelineTagsResponse extends BaseResponse {
    public List<PostTagModel> list;


    @Override
    public String getContentName() {
        return "data";
    }

    @Override
    public void parseJson(String json) {

    }

    @Override
    public void parseInfo(String json) {
        // There is no emptiness check here; a null or empty string makes Gson return null, so list
        // can be null.
        list = App.getGson().fromJson(json, new TypeToken<List<PostTagModel>>() {
        }.getType());
    }
}
