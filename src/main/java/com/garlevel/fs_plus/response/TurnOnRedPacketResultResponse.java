/*
 * Parses the string given to parseInfo into a CommonActivityModel held in mTurnOnResult, logging
 * the raw string first; parseJson only logs its input, and getContentName returns "data".
 */
package com.garlevel.fs_plus.response;

import android.text.TextUtils;
import android.util.Log;

import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.system.data.entity.CommonActivityModel;

/**
 * 开通、兑换红包返回数据
 */
public class TurnOnRedPacketResultResponse extends BaseResponse {
    public CommonActivityModel mTurnOnResult;

    @Override
    public String getContentName() {
        return "data";
    }

    @Override
    public void parseJson(String json) {
        Log.v("parseJson ", "parseJson  json " + json);

    }

    @Override
    public void parseInfo(String json) {
        Log.v("parseJson ", "parseJson  content " + json);


        // Null or empty content skips Gson and leaves mTurnOnResult null.
        if (!TextUtils.isEmpty(json)) {
            mTurnOnResult = App.getGson().fromJson(json, CommonActivityModel.class);
        }
    }
}
