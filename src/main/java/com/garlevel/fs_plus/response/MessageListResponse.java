/*
 * Parses the "news" content into a list of NewsModel and keeps the last item's push id, not its
 * id, as startId; parseJson does nothing.
 */
package com.garlevel.fs_plus.response;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.NewsModel;

import java.util.List;

public class MessageListResponse extends BaseResponse {

    public int startId = -1;
    public List<NewsModel> list;

    @Override
    public void parseJson(String content) {

    }

    @Override
    public void parseInfo(String content) {
        if (!TextUtils.isEmpty(content)) {
            list = App.getGson().fromJson(content, new TypeToken<List<NewsModel>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                // Uses getPushId, so for items with push ids 50 and 47, startId is 47 whatever
                // their ordinary ids are.
                startId = list.get(list.size() - 1).getPushId();
            }
        }
    }

    @Override
    public String getContentName() {
        return "news";
    }
}
