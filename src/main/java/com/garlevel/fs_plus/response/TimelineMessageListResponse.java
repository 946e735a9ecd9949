/*
 * Reads the "data" array into PostMsgModel objects in parseInfo and keeps the last message's
 * creation time in createTime. parseJson is empty.
 */
package com.garlevel.fs_plus.response;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.PostMsgModel;

import java.util.List;

public class TimelineMessageListResponse extends BaseResponse {
    public List<PostMsgModel> list;

    /**
     * Stays -1 until a non-empty list is parsed; after that it is the last item's createTime, so
     * times 500, 420 give 420.
     */
    public long createTime=-1;

    @Override
    public void parseJson(String json) {

    }

    @Override
    public String getContentName() {
        return "data";
    }

    @Override
    public void parseInfo(String json) {
        if(!TextUtils.isEmpty(json)){
            list = App.getGson().fromJson(json,new TypeToken<List<PostMsgModel>>(){}.getType());
            if(list!=null&&list.size()>0){
                createTime = list.get(list.size()-1).getCreateTime();
            }
        }
    }
}
