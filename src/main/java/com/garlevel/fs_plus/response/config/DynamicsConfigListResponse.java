/*
 * Parses a response whose content sits under the "data" key into a list of modules, then flattens
 * those modules into news items and a sequence number for the category given at construction. The
 * category must therefore be passed in before parseInfo runs, because the conversion reads it.
 */
package com.garlevel.fs_plus.response.config;

import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.index.data.entity.ModuleToNewsListResult;
import com.garlevel.fs_plus.index.data.util.NewsEntityEx;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.model.config.ModuleModel;

import java.util.List;

public class DynamicsConfigListResponse extends BaseResponse {

    private CategoryModel mCategoryModel;
    public List<ModuleModel> modules;
    public List<NewsModel> list;
    /**
     * Stays -1 until parseInfo copies the sequence number out of the conversion result.
     */
    public long sno = -1;

    public DynamicsConfigListResponse(CategoryModel categoryModel) {
        mCategoryModel = categoryModel;
    }

    @Override
    public String getContentName() {
        return "data";
    }

    @Override
    public void parseJson(String json) {

    }

    @Override
    public void parseInfo(String jsonElement) {
        // The anonymous TypeToken subclass keeps the generic List<ModuleModel> type at runtime,
        // which Gson needs to build ModuleModel elements rather than untyped maps.
        modules = App.getGson().fromJson(jsonElement, new TypeToken<List<ModuleModel>>() {}.getType());
        ModuleToNewsListResult result = NewsEntityEx.convertModuleList2NewsModelList(modules, mCategoryModel);
        list = result.getNewsList();
        sno = result.getSno();
    }

}
