/*
 * Parses the "digitNewspaper" content into a list of DigitModel through parseInfo; parseJson is
 * empty.
 */
package com.garlevel.fs_plus.response;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.DigitModel;

import java.util.List;

public class DigitNewsPaperResponse extends BaseResponse {
    public List<DigitModel> list;

    @Override
    public void parseJson(String content) {

    }

    @Override
    public void parseInfo(String content) {
        // When content is null or empty, Gson is not called and list stays null rather than an
        // empty list.
        if (!TextUtils.isEmpty(content)) {
            list = App.getGson().fromJson(content, new TypeToken<List<DigitModel>>() {
            }.getType());
        }
    }

    @Override
    public String getContentName() {
        return "digitNewspaper";
    }


}
