/*
 * Reads the "notSubscriptionCategories" array into CategoryModel objects in parseInfo. Both parse
 * methods log the JSON they receive at verbose level, but only parseInfo stores anything.
 */
package com.garlevel.fs_plus.response;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.CategoryModel;

import java.util.List;

public class SubcribeCategoryResponse extends BaseResponse {

    /**
     * Null unless parseInfo received non-empty JSON.
     */
    public List<CategoryModel> notSubscriptionCategories;

    @Override
    public void parseJson(String json) {
        Log.v("parseJson ", "parseJson  json " +json);
    }

    @Override
    public void parseInfo(String json) {
        // The payload is logged before the empty check, so empty input is logged too.
        Log.v("parseJson ", "parseJson  content " +json);

        if(!TextUtils.isEmpty(json)){
            notSubscriptionCategories = App.getGson().fromJson(json,new TypeToken<List<CategoryModel>>(){}.getType());
        }
    }

    @Override
    public String getContentName() {
        return "notSubscriptionCategories";
    }
}
