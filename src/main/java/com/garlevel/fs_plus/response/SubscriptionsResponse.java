/*
 * Reads an array of SubscriptionItemModel in parseInfo under a content key the caller supplies,
 * and keeps the last item's id in startId. Until setContentName is called, getContentName returns
 * null. parseJson is empty.
 */
package com.garlevel.fs_plus.response;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.SubscriptionItemModel;

import java.util.List;

public class SubscriptionsResponse extends BaseResponse {

    public List<SubscriptionItemModel> list;

    /**
     * Holds the last item's id as a String, as returned by getId. It stays "-1" when the input is
     * empty or the list is null or empty.
     */
    public String startId = "-1";

    private String contentName;

    @Override
    public void parseJson(String json) {

    }

    @Override
    public String getContentName() {
        return contentName;
    }

    /**
     * Returns this so the key can be set in the same expression that creates the response, e.g.
     * new SubscriptionsResponse().setContentName(key).
     */
    public SubscriptionsResponse setContentName(String contentName) {
        this.contentName = contentName;
        return this;
    }

    @Override
    public void parseInfo(String json) {
        if(!TextUtils.isEmpty(json)){
            list = App.getGson().fromJson(json, new TypeToken<List<SubscriptionItemModel>>() {}.getType());
            if(list!=null&&list.size()>0){
                startId = list.get(list.size()-1).getId();
            }
        }
    }
}
