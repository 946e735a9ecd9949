/*
 * Parses the "childsCategory" content into a list of CategoryModel stored in data and keeps the
 * last entry's id in startId; parseJson does nothing.
 */
package com.garlevel.fs_plus.response;

import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.CategoryModel;

import java.util.List;

public class CategoryListResponse  extends BaseResponse {
    /**
     * Stays -1 until parseInfo finds at least one element.
     */
    public int startId = -1;
    public List<CategoryModel> data;
    @Override
    public void parseJson(String content) {

    }

    @Override
    public void parseInfo(String content) {
        data = App.getGson().fromJson(content, new TypeToken<List<CategoryModel>>() {
        }.getType());
        if(data != null && data.size() > 0){
            // Ids 5 and 9, in that order, give startId 9.
            startId  = data.get(data.size() -1).getId();
        }
    }

    @Override
    public String getContentName() {
        return "childsCategory";
    }
}
