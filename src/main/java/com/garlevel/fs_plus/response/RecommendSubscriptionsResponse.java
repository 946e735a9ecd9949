/*
 * Reads a JSON array into SubscriptionItemModel objects in parseInfo, under the content key
 * "subscriptions". parseJson is empty.
 */
package com.garlevel.fs_plus.response;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.SubscriptionItemModel;

import java.util.List;

public class RecommendSubscriptionsResponse extends BaseResponse {

    public List<SubscriptionItemModel> list;

    @Override
    public void parseJson(String json) {

    }

    @Override
    public String getContentName() {
        return "subscriptions";
    }

    @Override
    public void parseInfo(String json) {
        // Null or empty input leaves list null rather than empty.
        if(!TextUtils.isEmpty(json)){
            // The anonymous TypeToken subclass keeps the generic element type, which Gson needs to
            // build SubscriptionItemModel elements.
            list =  App.getGson().fromJson(json, new TypeToken<List<SubscriptionItemModel>>(){}.getType());
        }
    }
}
