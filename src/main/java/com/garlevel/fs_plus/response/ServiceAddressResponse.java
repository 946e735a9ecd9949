/*
 * Reads the "serverAreas" array into ServiceAddressModel objects in parseInfo. parseJson is empty.
 */
package com.garlevel.fs_plus.response;

import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.ServiceAddressModel;

import java.util.List;

public class ServiceAddressResponse extends BaseResponse {

    public List<ServiceAddressModel> list;
    @Override
    public void parseJson(String json) {

    }

    @Override
    public String getContentName() {
        return "serverAreas";
    }

    @Override
    public void parseInfo(String json) {
        // There is no empty check here; Gson returns null for null or empty input, so list can end
        // up null.
        list = App.getGson().fromJson(json,new TypeToken<List<ServiceAddressModel>>(){}.getType());
    }
}
