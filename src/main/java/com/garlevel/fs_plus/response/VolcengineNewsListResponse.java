/*
 * Deserializes the full JSON passed to parseJson into a NewsListModel and keeps only its news
 * list, while getContentName returns null and parseInfo is empty.
 */
package com.garlevel.fs_plus.response;

import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.NewsListModel;
import com.garlevel.fs_plus.model.NewsModel;

import java.util.List;

public class VolcengineNewsListResponse extends BaseResponse {
    public List<NewsModel> list;

    @Override
    public String getContentName() {
        return null;
    }

    @Override
    public void parseJson(String json) {
        NewsListModel listModel = App.getGson().fromJson(json, NewsListModel.class);
        // Only the news list is kept; the rest of listModel is dropped after this line.
        list = listModel.getNews();
    }

    @Override
    public void parseInfo(String json) {

    }
}
