/*
 * Reads the "newslist" array into NewsModel objects in parseInfo and records the id of the last
 * item in startId. parseJson is empty.
 */
package com.garlevel.fs_plus.response;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.NewsModel;

import java.util.List;

public class SearchListResponse extends BaseResponse {

    public List<NewsModel> list;

    /**
     * Stays -1 when the input is empty or the parsed list is null or empty. Otherwise it holds the
     * last item's id, so a list with ids 10, 8, 5 gives 5.
     */
    public int startId=-1;
    @Override
    public void parseJson(String json) {

    }

    @Override
    public String getContentName() {
        return "newslist";
    }

    @Override
    public void parseInfo(String json) {
        if(!TextUtils.isEmpty(json)){
            list = App.getGson().fromJson(json,new TypeToken<List<NewsModel>>(){}.getType());
            if(list!=null&&list.size()>0){
                startId = list.get(list.size()-1).getId();
            }
        }
    }
}
