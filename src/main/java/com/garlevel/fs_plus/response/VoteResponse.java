/*
 * Parses the string given to parseInfo into a NewsVoteExtModel, while getContentName returns
 * "newsvote" and parseJson is empty.
 */
package com.garlevel.fs_plus.response;

import android.text.TextUtils;

import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.NewsVoteExtModel;

public class VoteResponse extends BaseResponse {
    public NewsVoteExtModel newsVoteExtModel;

    @Override
    public String getContentName() {
        return "newsvote";
    }

    @Override
    public void parseJson(String json) {

    }

    @Override
    public void parseInfo(String json) {
        // Null or empty input skips Gson and leaves newsVoteExtModel null.
        if (!TextUtils.isEmpty(json)) {
            newsVoteExtModel = App.getGson().fromJson(json, NewsVoteExtModel.class);
        }
    }
}
