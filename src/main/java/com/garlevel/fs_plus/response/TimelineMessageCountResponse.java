/*
 * Reads the "counts" array into PostMsgCountModel objects in parseInfo. parseJson does nothing.
 */
package com.garlevel.fs_plus.response;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.PostMsgCountModel;

import java.util.List;

public class TimelineMessageCountResponse extends BaseResponse {

    public List<PostMsgCountModel> list;


    @Override
    public void parseJson(String json) {

    }

    @Override
    public String getContentName() {
        return "counts";
    }

    @Override
    public void parseInfo(String json) {
        // Null or empty input is skipped, which leaves list as it was (null on a new instance).
        if(!TextUtils.isEmpty(json)){
            list = App.getGson().fromJson(json,new TypeToken<List<PostMsgCountModel>>(){}.getType());
        }
    }
}
