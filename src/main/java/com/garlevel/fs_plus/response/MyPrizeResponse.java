/*
 * Deserializes a prize page into PrizeInfoModel with the app's shared Gson and keeps the last
 * entry's id in startId; parseInfo and getContentName are empty hooks.
 */
package com.garlevel.fs_plus.response;

import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.PrizeInfoModel;

public class MyPrizeResponse extends BaseResponse {
    public int startId;
    public PrizeInfoModel model;

    @Override
    public void parseJson(String json) {
        model = App.getGson().fromJson(json, PrizeInfoModel.class);

        // With no entries, startId keeps its previous value, which is 0 on a new instance.
        if (model.data != null && model.data.size() > 0) {
            startId = model.data.get(model.data.size() - 1).getId();
        }
    }

    @Override
    public void parseInfo(String info) {

    }

    @Override
    public String getContentName() {
        return null;
    }
}
