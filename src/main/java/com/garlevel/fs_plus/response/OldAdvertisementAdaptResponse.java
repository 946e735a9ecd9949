/*
 * Builds a list of AdsModel objects in parseInfo from a NewsCategoryAds payload under the content
 * key "data", copying id, title, url and image path from each entry. parseJson is empty.
 */
package com.garlevel.fs_plus.response;

import android.text.TextUtils;

import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.index.data.entity.NewsCategoryAds;
import com.garlevel.fs_plus.model.AdsModel;
import com.garlevel.fs_plus.model.IconEntranceModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 适配广告
 *      将广告数据中的 rightFloating 入口转换为 AdsModel 列表
 */
public class OldAdvertisementAdaptResponse extends BaseResponse {

    /**
     * Stays null, not empty, when the input is empty or the payload has no entries. Otherwise it
     * holds one AdsModel per entry, in source order.
     */
    public List<AdsModel> model;

    @Override
    public void parseJson(String json) {

    }

    @Override
    public String getContentName() {
        return "data";
    }

    @Override
    public void parseInfo(String json) {
        if(!TextUtils.isEmpty(json)){
            NewsCategoryAds ads = App.getGson().fromJson(json,NewsCategoryAds.class);
            // A null result from Gson, a missing entry list and an empty one each skip building
            // model, so no null is dereferenced below.
            if(ads!=null&&ads.getRightFloating()!=null&&!ads.getRightFloating().isEmpty()){
                model = new ArrayList<>();
                for(IconEntranceModel entrance:ads.getRightFloating()){
                    AdsModel adsModel = new AdsModel();
                    adsModel.setId(entrance.getId());
                    adsModel.setTitle(entrance.getTitle());
                    adsModel.setUrl(entrance.getUrl());
                    adsModel.setImgPath(entrance.getImgPath());
                    // The same image path goes into both setImgPath and setImgpath, so code
                    // reading either property sees one value.
                    adsModel.setImgpath(entrance.getImgPath());
                    model.add(adsModel);
                }
            }
        }
    }
}
