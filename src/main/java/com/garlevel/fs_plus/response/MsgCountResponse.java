/*
 * Reads the "count" content as an integer through Gson and stores it in model; parseJson does
 * nothing.
 */
package com.garlevel.fs_plus.response;

import android.text.TextUtils;

import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;

public class MsgCountResponse extends BaseResponse {
    public int model;

    @Override
    public void parseJson(String content) {

    }

    @Override
    public void parseInfo(String content) {
        // Null or empty content skips parsing and leaves model at 0.
        if (!TextUtils.isEmpty(content)) {
            model = App.getGson().fromJson(content, Integer.class);
        }
    }

    @Override
    public String getContentName() {
        return "count";
    }
}
