/*
 * Reads a PointModel with Gson from the whole JSON passed to parseJson. getContentName returns
 * null and parseInfo is empty.
 */
package com.garlevel.fs_plus.response;

import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.PointModel;

public class PointResponse extends BaseResponse {

    public PointModel model;
    @Override
    public void parseJson(String json) {
        model = App.getGson().fromJson(json,PointModel.class);
    }

    @Override
    public String getContentName() {
        return null;
    }

    @Override
    public void parseInfo(String json) {

    }
}
