/*
 * Names its content "data" and reads the string given to parseInfo as one
 * TimelineAdvertisementModel stored in adsModel; parseJson is empty.
 */
package com.garlevel.fs_plus.response;

import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.TimelineAdvertisementModel;

/**
 * 时间轴 广告
 */

public class AllAdvertisementResponse extends BaseResponse {
    public TimelineAdvertisementModel adsModel;

    @Override
    public void parseJson(String content) {

    }

    @Override
    public void parseInfo(String content) {
        // Unlike AdsResponse there is no empty check: null content leaves adsModel null, and
        // malformed text makes Gson throw.
        adsModel = App.getGson().fromJson(content, TimelineAdvertisementModel.class);
    }

    @Override
    public String getContentName() {
        return "data";
    }
}
