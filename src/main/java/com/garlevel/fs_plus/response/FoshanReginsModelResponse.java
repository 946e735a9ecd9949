/*
 * Names its content "data" and parses the string given to parseInfo into a list of
 * FoshanReginsModel held in data when that string is non-empty; parseJson does nothing.
 */
package com.garlevel.fs_plus.response;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.FoshanReginsModel;

import java.util.List;

public class FoshanReginsModelResponse extends BaseResponse {

    public List<FoshanReginsModel> data;

    @Override
    public void parseJson(String content) {

    }

    @Override
    public void parseInfo(String content) {
        // Null or empty content leaves data null, so readers must handle null as well as an empty
        // list.
        if (!TextUtils.isEmpty(content)) {
            data = App.getGson().fromJson(content, new TypeToken<List<FoshanReginsModel>>() {
            }.getType());
        }
    }

    @Override
    public String getContentName() {
        return  "data";
    }
}
