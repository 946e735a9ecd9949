/*
 * Deserializes the full JSON handed to parseJson into a PostTagInfoModel, while getContentName
 * returns null and parseInfo does nothing.
 */
package com.garlevel.fs_plus.response;

import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.PostTagInfoModel;

public class TimelineTagResponse extends BaseResponse {
    public PostTagInfoModel model;

    @Override
    public String getContentName() {
        return null;//无跟属性
    }

    @Override
    public void parseJson(String json) {
        // The TypeToken names a non-generic type, so this behaves like passing
        // PostTagInfoModel.class.
        model = App.getGson().fromJson(json, new TypeToken<PostTagInfoModel>() {
        }.getType());
    }

    @Override
    public void parseInfo(String json) {
    }
}
