/*
 * Reads one TimelineCategoryInfoModel from the whole JSON passed to parseJson. getContentName
 * returns null and parseInfo is empty.
 */
package com.garlevel.fs_plus.response;

import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.TimelineCategoryInfoModel;

public class TimelineCategoryInfoResponse extends BaseResponse {
    public TimelineCategoryInfoModel model;
    @Override
    public void parseJson(String json) {
        // Gson returns null for null or empty input, which leaves model null.
        model = App.getGson().fromJson(json,TimelineCategoryInfoModel.class);
    }

    @Override
    public String getContentName() {
        return null;
    }

    @Override
    public void parseInfo(String json) {
    }
}
