/*
 * Keeps the string passed to parseInfo verbatim in data, with no JSON parsing; parseJson ignores
 * its argument, and the content name is "data".
 */
package com.garlevel.fs_plus.response;

import com.garlevel.baselib.entity.BaseResponse;

public class AddTimelineTagConfigResultResponse extends BaseResponse {
    public String data;

    @Override
    public void parseJson(String data) {

    }

    @Override
    public void parseInfo(String content) {
        this.data = content;
    }

    @Override
    public String getContentName() {
        return "data";
    }
}
