/*
 * Parses the "news" content into a list of NewsModel, forces every item's publish style to 0, and
 * records the last item's id in startid; parseJson is empty.
 */
package com.garlevel.fs_plus.response;

import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.NewsModel;

import java.util.List;

public class AuthorNewsResponse extends BaseResponse {
    /**
     * Has no initializer, unlike the other list responses, so it stays 0, not -1, when the list is
     * null or empty.
     */
    public int startid;
    public List<NewsModel> list;


    @Override
    public void parseJson(String content) {

    }

    @Override
    public void parseInfo(String content) {
        list = App.getGson().fromJson(content, new TypeToken<List<NewsModel>>() {
        }.getType());
        if (list != null && list.size() > 0) {
            for (NewsModel mode : list) {
                // Overwrites showstyle with 0 whatever value the JSON carried.
                mode.getNewsPubExt().setShowstyle(0);
            }
            startid = list.get(list.size() - 1).getId();
        }
    }

    @Override
    public String getContentName() {
        return "news";
    }
}
