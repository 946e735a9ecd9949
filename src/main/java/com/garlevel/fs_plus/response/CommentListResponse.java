/*
 * Parses the "listreview" content into a list of CommentModel and records the last comment's id as
 * startId; parseJson is empty.
 */
package com.garlevel.fs_plus.response;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.CommentModel;

import java.util.List;

public class CommentListResponse   extends BaseResponse {
    public List<CommentModel> list;
    public int startId = -1;
    @Override
    public void parseJson(String content) {

    }

    @Override
    public void parseInfo(String content) {
        // Null or empty content skips Gson entirely, leaving list null and startId at -1.
        if(!TextUtils.isEmpty(content)) {
            list = App.getGson().fromJson(content, new TypeToken<List<CommentModel>>() {
            }.getType());

            if(list != null &&list.size() > 0){
                // For comments with ids 120, 118, 117, startId becomes 117.
                startId  = list.get(list.size() -1).getId();
            }
        }
    }


    @Override
    public String getContentName() {
        return "listreview";
    }
}
