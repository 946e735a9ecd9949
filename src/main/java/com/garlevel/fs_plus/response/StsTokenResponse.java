/*
 * Reads a StsTokenModel from the whole JSON given to parseJson. getContentName returns null and
 * parseInfo is empty.
 */
package com.garlevel.fs_plus.response;

import android.text.TextUtils;

import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.StsTokenModel;

public class StsTokenResponse extends BaseResponse {
    public StsTokenModel model;

    @Override
    public void parseJson(String json) {
        // Null or empty input leaves model unchanged, which is null on a new instance.
        if(!TextUtils.isEmpty(json)){
            model = App.getGson().fromJson(json,StsTokenModel.class);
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
