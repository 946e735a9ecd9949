/*
 * Reads the "serverTypes" array into ServerTypeModel objects in parseInfo, replacing list on every
 * call. parseJson is empty.
 */
package com.garlevel.fs_plus.response;

import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.ServerTypeModel;

import java.util.List;

public class ServiceResponse extends BaseResponse {

    public List<ServerTypeModel> list;
    @Override
    public void parseJson(String json) {

    }

    @Override
    public String getContentName() {
        return "serverTypes";
    }

    @Override
    public void parseInfo(String json) {
        // Gson returns null for null or empty input, which leaves list null.
        list = App.getGson().fromJson(json,new TypeToken<List<ServerTypeModel>>(){}.getType());
    }
}
