/*
 * Declares the contract between a presenter that fetches category data, hot categories, category
 * trees and several kinds of category news, and a view that receives each result through its own
 * success callback. The paged news requests take a specialSno cursor and a size rather than a page
 * number. subscribeCategory carries the category model together with its id and a subscribe flag,
 * and the view hears back through subscribeCategoryDataSuccess.
 */
package com.garlevel.fs_plus.fragment.foshanhao;

import com.teltelix.lib.BaseView;
import com.teltelix.lib.MvpBasePresenter;
import com.garlevel.fs_plus.model.CategoryDataInfo;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.model.CategoryTreeInfo;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.response.FoShanHaoHotResponse;

import java.util.List;

public interface FoshanhaoContact {

    interface presenter extends MvpBasePresenter {

        void getCategoryDatas();

        void getHotCommonCategories(long categoryId, int pageSize);

        void getCategoryTree(boolean loading);

        /**
         * categoryId picks the category; specialSno and size page through its news.
         */
        void getCategoryNews(long categoryId, long specialSno, int size);

        /**
         * isSubscribe is 1 to subscribe, as the fav-news fragment sends it.
         */
        void subscribeCategory(CategoryModel categoryModel,int categoryId, int isSubscribe);

        void getHotCategoryNews(long specialSno, int size);

        void getMyCategoryNews(long specialSno, int size);

        void getAllCategoryNews(long specialSno, int size);

        void getRecommendCategoryNews(long specialSno, int size);
    }

    interface view extends BaseView {
        void getCategoryDatasSuccess(CategoryDataInfo result);

        void getHotCommonCategoriesSuccess(FoShanHaoHotResponse result);

        void getCategoryTreeDataSuccess(List<CategoryTreeInfo> data);

        void getCategoryNewsSuccess(List<NewsModel> data);

        void subscribeCategoryDataSuccess();
        void getHotCategoryNewsSuccess(List<NewsModel> data);
        void getMyCategoryNewsSuccess(List<NewsModel> data);

        void getAllCategoryNewsSuccess(List<NewsModel> data);
        void getRecommendCategoryNewsSuccess(List<NewsModel> data);
    }
}
