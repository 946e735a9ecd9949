/*
 * Turns response content into a list of AiServiceModel with the app-wide Gson, naming "data" as
 * its content key; parseJson only logs its input, while parseInfo fills the list.
 */
package com.garlevel.fs_plus.response;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.AiServiceModel;

import java.util.List;

public class AiServiceConfigResponse extends BaseResponse {

    public List<AiServiceModel> list;

    @Override
    public void parseJson(String json) {
        Log.v("parseJson ", "parseJson  json " + json);
    }

    @Override
    public String getContentName() {
        return "data";
    }

    @Override
    public void parseInfo(String infoContent) {
        Log.v("parseJson ", "parseJson  content " + infoContent);
        if (!TextUtils.isEmpty(infoContent)) {
            // Null or empty content leaves list as it was; the TypeToken carries the element type
            // so Gson builds AiServiceModel objects.
            list = App.getGson().fromJson(infoContent, new TypeToken<List<AiServiceModel>>(){}.getType());
        }
    }

}
