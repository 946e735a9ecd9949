/*
 * Parses the string given to parseInfo as a JSON array of NewsModel, and takes the sno of the last
 * item as the startId cursor; getContentName returns "news".
 */
package com.garlevel.fs_plus.response;

import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.NewsModel;

import java.util.List;

public class TopicMoreNewsResponse extends BaseResponse {

    public List<NewsModel> list;//UI数据

    public int startId;//游标值,取最后一条新闻的sno

    @Override
    public String getContentName() {
        return "news";
    }

    @Override
    public void parseJson(String json) {

    }

    @Override
    public void parseInfo(String json) {
        list = App.getGson().fromJson(json, new TypeToken<List<NewsModel>>() {
        }.getType());
        // startId stays 0 when the list is null or empty; for items with sno 50, 42, 37 it becomes
        // 37.
        if (this.list != null && this.list.size() > 0) {
            startId = this.list.get(list.size() - 1).getSno();
        }
    }
}
