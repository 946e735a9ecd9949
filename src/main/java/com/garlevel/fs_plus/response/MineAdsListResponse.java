/*
 * Converts the "data" content passed to parseInfo into a list of AdsModel; parseJson is empty.
 */
package com.garlevel.fs_plus.response;

import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.AdsModel;

import java.util.List;

/**
 * 我的广告列表
 */

public class MineAdsListResponse extends BaseResponse {

    public List<AdsModel> list;

    @Override
    public void parseJson(String content) {

    }

    @Override
    public void parseInfo(String content) {

        // Unlike AdsResponse there is no empty check, so null content sets list to null.
        list = App.getGson().fromJson(content, new TypeToken<List<AdsModel>>() {
        }.getType());

    }

    @Override
    public String getContentName() {
        return "data";
    }
}
