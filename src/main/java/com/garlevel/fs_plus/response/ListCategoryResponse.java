/*
 * Deserializes the whole body given to parseJson into one CategoryListModel; parseInfo is empty
 * and getContentName returns null.
 */
package com.garlevel.fs_plus.response;

import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.CategoryListModel;

public class ListCategoryResponse extends BaseResponse {
    public CategoryListModel model;

    @Override
    public void parseJson(String content) {
        // Null content leaves model null.
        model = App.getGson().fromJson(content, CategoryListModel.class);
    }

    @Override
    public void parseInfo(String content) {

    }

    @Override
    public String getContentName() {
        return null;
    }
}
