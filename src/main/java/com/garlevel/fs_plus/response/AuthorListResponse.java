/*
 * Parses the "authors" content into a list of AuthorModel and records the id of its last entry as
 * startId; parseJson is unused.
 */
package com.garlevel.fs_plus.response;

import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.AuthorModel;

import java.util.List;

public class AuthorListResponse  extends BaseResponse {
    /**
     * Stays -1 when the parsed list is null or empty.
     */
    public int  startId = -1;
    public List<AuthorModel> list;
    @Override
    public void parseJson(String content) {

    }

    @Override
    public void parseInfo(String content) {
        list = App.getGson().fromJson(content, new TypeToken<List<AuthorModel>>() {
        }.getType());

        if(list != null && list.size() > 0){
            // For ids 10, 7, 4, the last element gives startId 4.
            startId  = list.get(list.size() -1).getId();
        }
    }

    @Override
    public String getContentName() {
        return "authors";
    }
}
