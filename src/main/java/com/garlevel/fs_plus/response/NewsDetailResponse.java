/*
 * Deserializes the JSON body into a NewsDetailModel with the app's shared Gson; parseInfo is empty
 * and getContentName returns null, so parseJson is the only method here that fills the response.
 */
package com.garlevel.fs_plus.response;

import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.NewsDetailModel;

public class NewsDetailResponse extends BaseResponse {

    public NewsDetailModel model;

    @Override
    public void parseJson(String json) {
        model = App.getGson().fromJson(json, NewsDetailModel.class);
    }

    @Override
    public void parseInfo(String info) {
    }

    @Override
    public String getContentName() {
        return null;
    }


}
