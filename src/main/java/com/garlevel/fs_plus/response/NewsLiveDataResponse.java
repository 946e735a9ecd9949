/*
 * Holds a LiveModel that Gson reads in parseInfo from the JSON passed in, under the content key
 * "liveUrl". parseJson is empty, so model stays null until parseInfo runs.
 */
package com.garlevel.fs_plus.response;

import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.LiveModel;

public class NewsLiveDataResponse extends BaseResponse {
    public LiveModel model;
    
    @Override
    public void parseJson(String json) {
    
    }
    
    @Override
    public String getContentName() {
        return "liveUrl";
    }
    
    @Override
    public void parseInfo(String json) {
        model = App.getGson().fromJson(json,LiveModel.class);
    }
}
