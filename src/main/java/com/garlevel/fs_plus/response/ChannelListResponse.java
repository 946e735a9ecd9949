/*
 * Parses the "data" content into a list of CategoryModel held in data and stores the last
 * element's id in startId; parseJson is unused.
 */
package com.garlevel.fs_plus.response;

import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.CategoryModel;

import java.util.List;

/**
 * 获取栏目
 */

public class ChannelListResponse  extends BaseResponse {
    /**
     * Kept at -1 when the parsed list is null or empty.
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
            // Three channels with ids 1, 2, 3 leave startId at 3.
            startId  = data.get(data.size() -1).getId();
        }
    }

    @Override
    public String getContentName() {
        return "data";
    }
}
