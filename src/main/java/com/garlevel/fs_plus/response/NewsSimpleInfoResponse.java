/*
 * Reads a NewsSimpleInfoModel from the whole JSON given to parseJson. getContentName returns null
 * and parseInfo does nothing, so parseJson is the only place model is set.
 */
package com.garlevel.fs_plus.response;

import android.text.TextUtils;

import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.NewsSimpleInfoModel;

public class NewsSimpleInfoResponse extends BaseResponse {
    public NewsSimpleInfoModel model;
    @Override
    public void parseJson(String json) {
        // Null or empty input is skipped, which leaves model null instead of passing it to Gson.
        if(!TextUtils.isEmpty(json)){
            model = App.getGson().fromJson(json,NewsSimpleInfoModel.class);
        }
    }
    
    @Override
    public String getContentName() {
        return null;
    }

    @Override
    public void parseInfo(String json) {

    }
}
