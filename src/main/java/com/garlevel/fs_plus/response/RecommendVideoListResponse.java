/*
 * Builds a list of video news in parseInfo from an array of ModuleModel configs under the content
 * key "data". A config is kept only if its type is 70 and it has basic data. The NewsModel made
 * from its first basic-data entry must also contain video.
 */
package com.garlevel.fs_plus.response;

import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.index.data.util.NewsEntityEx;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.model.config.ModuleModel;

import java.util.ArrayList;
import java.util.List;

public class RecommendVideoListResponse extends BaseResponse {
    /**
     * Non-null whenever parseInfo returns normally: it is created before the null check, so a null
     * config array yields an empty list.
     */
    public List<NewsModel> list;

    @Override
    public void parseJson(String json) {

    }

    @Override
    public String getContentName() {
        return "data";
    }

    @Override
    public void parseInfo(String json) {
        List<ModuleModel> configs = App.getGson().fromJson(json,new TypeToken<List<ModuleModel>>(){}.getType());

        list =new ArrayList<>();
        if (configs == null) {
            return;
        }
        NewsModel news;
        for ( ModuleModel config:configs ) {
            // 只处理类型为 70 的模块
            if(  70 !=config.getType() ) {
                continue;
            }
            
            // 获取 新闻实体
            if (config.getBasicData() == null || config.getBasicData().isEmpty() )  {
                continue;
            }
            
            // Only the first basic-data entry is converted, so a type-70 module with three entries
            // adds at most one NewsModel. The -1 and null arguments go to toCommonNews as they
            // stand.
            news = NewsEntityEx.toCommonNews( config.getBasicData().get(0), -1, null);

            // 过滤  非视频新闻
            if( ! news.containVideo() ){
                continue;
            }
            
            list.add(news);
        }
    }
}
