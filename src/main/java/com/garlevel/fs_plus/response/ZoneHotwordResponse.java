/*
 * Parses the string given to parseInfo into a CategoryModel held in model, while getContentName
 * returns "data" and parseJson is empty.
 */
package com.garlevel.fs_plus.response;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.CategoryModel;

public class ZoneHotwordResponse extends BaseResponse {
    public CategoryModel model;

    @Override
    public String getContentName() {
        return "data";
    }

    @Override
    public void parseJson(String json) {

    }

    @Override
    public void parseInfo(String json) {
        if (!TextUtils.isEmpty(json)) {
            // The TypeToken names a non-generic type, so this equals passing CategoryModel.class;
            // null or empty input never reaches it, and model stays null.
            model = App.getGson().fromJson(json, new TypeToken<CategoryModel>() {
            }.getType());
        }
    }
}
