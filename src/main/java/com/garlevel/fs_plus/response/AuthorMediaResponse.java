/*
 * Parses the "newsMedia" content into a list of MediaModel and keeps the last item's id in
 * startId; parseJson does nothing.
 */
package com.garlevel.fs_plus.response;

import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.MediaModel;

import java.util.List;

public class AuthorMediaResponse extends BaseResponse {
    /**
     * Remains -1 if parsing yields null or an empty list, so -1 marks that no items arrived.
     */
    public int startId = -1;
    public List<MediaModel> list;

    @Override
    public void parseJson(String content) {

    }

    @Override
    public void parseInfo(String content) {
        list = App.getGson().fromJson(content, new TypeToken<List<MediaModel>>() {
        }.getType());
        if (list != null && list.size() > 0) {
            // With two items of ids 30 and 21, startId becomes 21.
            startId = list.get(list.size() - 1).getId();
        }
    }

    @Override
    public String getContentName() {
        return "newsMedia";
    }
}
