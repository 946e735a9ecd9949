/*
 * Parses the string given to parseInfo into a single TimelineTagConfigModel stored in data, while
 * getContentName returns "data" and parseJson is empty.
 */
package com.garlevel.fs_plus.response;

import android.text.TextUtils;

import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.PageData;
import com.garlevel.fs_plus.model.TimelineTagConfigModel;

public class TimelineTagConfigResponse extends BaseResponse {

    private PageData pageData;

    public TimelineTagConfigModel data;


    @Override
    public String getContentName() {
        return "data";
    }

    @Override
    public void parseJson(String json) {

    }

    @Override
    public void parseInfo(String json) {
        // A null or empty string skips Gson and leaves data null.
        if (!TextUtils.isEmpty(json)) {
            data = App.getGson().fromJson(json,TimelineTagConfigModel.class);
        }
    }
}
