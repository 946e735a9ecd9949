/*
 * Converts the "data" content passed to parseInfo into a list of NewsModel; it records no start
 * id, and parseJson is empty.
 */
package com.garlevel.fs_plus.response;

import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.NewsModel;

import java.util.List;

/**
 * 热门视频列表
 */

public class HotVideoListResponse  extends BaseResponse {
    public List<NewsModel> list;

    @Override
    public void parseJson(String content) {

    }

    @Override
    public void parseInfo(String content) {
        // Null content leaves list null; malformed JSON makes Gson throw.
        list = App.getGson().fromJson(content, new TypeToken<List<NewsModel>>() {
        }.getType());
    }

    @Override
    public String getContentName() {
        return "data";
    }
}
