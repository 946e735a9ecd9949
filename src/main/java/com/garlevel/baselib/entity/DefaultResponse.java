package com.garlevel.baselib.entity;

/**
 * For requests whose answer carries nothing beyond ret and msg.
 */
public class DefaultResponse extends BaseResponse {

    @Override
    public void parseJson(String json) {

    }

    @Override
    public void parseInfo(String content) {

    }

    @Override
    public String getContentName() {
        return null;
    }
}
