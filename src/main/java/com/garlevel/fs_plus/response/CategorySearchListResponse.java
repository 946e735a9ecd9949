/*
 * Turns the "data" content given to parseInfo into a list of CategoryModel; unlike
 * CategoryListResponse it tracks no startId, and parseJson is empty.
 */
package com.garlevel.fs_plus.response;

import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.CategoryModel;

import java.util.List;

public class CategorySearchListResponse extends BaseResponse {
    public List<CategoryModel> list;

    @Override
    public void parseJson(String content) {

    }

    @Override
    public void parseInfo(String content) {
        // There is no empty check, so null content leaves list null.
        list = App.getGson().fromJson(content, new TypeToken<List<CategoryModel>>() {
        }.getType());
    }

    @Override
    public String getContentName() {
        return "data";
    }
}
