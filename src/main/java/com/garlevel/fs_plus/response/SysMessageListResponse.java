/*
 * Reads the "messages" array into SysMsgModel objects in parseInfo and records the last message's
 * id in startId. parseJson is empty.
 */
package com.garlevel.fs_plus.response;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.SysMsgModel;

import java.util.List;

public class SysMessageListResponse extends BaseResponse {

    public List<SysMsgModel> list;

    /**
     * Stays -1 until a non-empty list is parsed; after that it is the last element's id, so ids 7,
     * 6, 3 give 3.
     */
    public int startId=-1;

    @Override
    public void parseJson(String json) {

    }

    @Override
    public String getContentName() {
        return "messages";
    }

    @Override
    public void parseInfo(String json) {
        if(!TextUtils.isEmpty(json)){
            list = App.getGson().fromJson(json,new TypeToken<List<SysMsgModel>>(){}.getType());
            if(list!=null&&list.size()>0){
                startId = list.get(list.size()-1).getId();
            }
        }
    }
}
