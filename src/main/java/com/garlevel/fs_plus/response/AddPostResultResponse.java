/*
 * Deserializes the string passed to parseInfo into one AddPostResultMvcModel held in data;
 * parseJson is empty and the content name is "data".
 */
package com.garlevel.fs_plus.response;

import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.AddPostResultMvcModel;

public class AddPostResultResponse extends BaseResponse {
    public AddPostResultMvcModel data;

    @Override
    public void parseJson(String content) {

    }

    @Override
    public void parseInfo(String content) {
        // Null content yields a null data field.
        data = App.getGson().fromJson(content, AddPostResultMvcModel.class);
    }

    @Override
    public String getContentName() {
        return "data";
    }
}
