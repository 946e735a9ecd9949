/*
 * Reads the "subscription" object into one SubscriptionItemModel in parseInfo. parseJson is empty.
 */
package com.garlevel.fs_plus.response;

import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.SubscriptionItemModel;

public class SubscriptionInfoResponse extends BaseResponse {

    public SubscriptionItemModel model;
    @Override
    public void parseJson(String json) {
    }

    @Override
    public String getContentName() {
        return "subscription";
    }

    @Override
    public void parseInfo(String json) {
        // There is no empty check; Gson returns null for null or empty input, leaving model null.
        model    = App.getGson().fromJson(json, SubscriptionItemModel.class);
    }
}
