/*
 * A plain holder for a NewsModel list and a CategoryRecommendDataInfo list; it extends nothing and
 * has no parsing methods of its own.
 */
package com.garlevel.fs_plus.response;

import com.garlevel.fs_plus.model.CategoryRecommendDataInfo;
import com.garlevel.fs_plus.model.NewsModel;

import java.util.List;

public class FoShanHaoHotResponse {
    public List<NewsModel> data;
    public List<CategoryRecommendDataInfo> modules;
}
