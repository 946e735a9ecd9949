/*
 * Parses the "author" content into a single AuthorModel through parseInfo; parseJson is empty.
 */
package com.garlevel.fs_plus.response;

import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.AuthorModel;

public class AuthorResponse  extends BaseResponse {
    public AuthorModel author;

    @Override
    public void parseJson(String content) {

    }

    @Override
    public void parseInfo(String content) {
        // The TypeToken wraps a non-generic type, so it resolves to the same type as
        // AuthorModel.class.
        author = App.getGson().fromJson(content, new TypeToken<AuthorModel>() {
        }.getType());
    }

    @Override
    public String getContentName() {
        return "author";
    }
}
