/*
 * Reads the "subscriptionNews" array into NewsModel objects in parseInfo and keeps the last item's
 * id in startId.
 */
package com.garlevel.fs_plus.response;

import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.NewsModel;

import java.util.List;

public class SubscriptionNewsResponse extends BaseResponse {

    public List<NewsModel> list;

    /**
     * Defaults to 0 and is left unchanged when the list is null or empty. Otherwise it is the last
     * id, so ids 30, 21, 12 give 12.
     */
    public int startId;

    @Override
    public void parseJson(String json) {

    }

    @Override
    public String getContentName() {
        return "subscriptionNews";
    }

    @Override
    public void parseInfo(String json) {
        list = App.getGson().fromJson(json,new TypeToken<List<NewsModel>>(){}.getType());
        if(list!=null&&list.size()>0){
            startId = list.get(list.size()-1).getId();
        }
    }
}
