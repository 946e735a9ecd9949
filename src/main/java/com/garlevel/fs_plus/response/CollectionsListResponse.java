/*
 * Parses the "collections" content into a list of CollectionsModel and saves the last item's id as
 * startId; parseJson does nothing.
 */
package com.garlevel.fs_plus.response;

import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.CollectionsModel;

import java.util.List;

public class CollectionsListResponse  extends BaseResponse {
    /**
     * -1 means parseInfo produced no items.
     */
    public int startId = -1;
    public List<CollectionsModel> list;
    @Override
    public void parseJson(String content) {

    }

    @Override
    public void parseInfo(String content) {
        list = App.getGson().fromJson(content, new TypeToken<List<CollectionsModel>>() {
        }.getType());
        if(list!=null && list.size()>0){
            // Only the final element is read: with ids 40, 38, 35, startId becomes 35.
            startId  = list.get(list.size() -1).getId();
        }
    }

    @Override
    public String getContentName() {
        return "collections";
    }
}
