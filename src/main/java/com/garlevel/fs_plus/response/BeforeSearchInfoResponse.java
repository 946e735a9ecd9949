/*
 * Converts the string passed to parseInfo into one BeforeSearchInfo object held in
 * mBeforeSearchInfo; the no-argument constructor does no work, parseJson is empty, and the content
 * name is "data".
 */
package com.garlevel.fs_plus.response;

import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.BeforeSearchInfo;

public class BeforeSearchInfoResponse extends BaseResponse {
    public BeforeSearchInfo mBeforeSearchInfo;

    public BeforeSearchInfoResponse() {

    }

    @Override
    public void parseJson(String content) {

    }

    @Override
    public void parseInfo(String content) {
        mBeforeSearchInfo = App.getGson().fromJson(content, BeforeSearchInfo.class);
    }

    @Override
    public String getContentName() {
        return "data";
    }
}
