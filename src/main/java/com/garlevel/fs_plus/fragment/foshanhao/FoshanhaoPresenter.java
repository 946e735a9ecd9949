/*
 * Runs the Foshanhao category and news requests and passes each result back to the view. Every
 * public method follows the same two steps. First it builds a Consumer that, while the view is
 * attached, dismisses the loading dialog and then either parses the body and calls the matching
 * success callback, or reports requestError plus showErrorMsg. Then it builds the shared header
 * map and a parameter map that always holds the token, and gives the Api call and the consumer to
 * unifiedGetDataRequest. Paged feeds send specialSno as a cursor and count as the batch size.
 */
package com.garlevel.fs_plus.fragment.foshanhao;

import android.content.Intent;

import com.teltelix.lib.BasePresenterImpl;
import com.teltelix.lib.ResponseModel;
import com.teltelix.lib.common.Api;
import com.teltelix.lib.common.PublicParameterUtil;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.CategoryDataInfo;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.model.CategoryTreeInfo;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.response.FoShanHaoHotResponse;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

/**
 * The view is handed to BasePresenterImpl and each consumer reaches it through the inherited view
 * field, always after checking isViewAttached. A response that arrives after the view is detached
 * is dropped: the dialog is not dismissed and no callback runs.
 */
public class FoshanhaoPresenter extends BasePresenterImpl<FoshanhaoContact.view> implements FoshanhaoContact.presenter {
    public FoshanhaoPresenter(FoshanhaoContact.view view) {
        super(view);
    }

    /**
     * The flag is sent as the literal string "true" or "false", and a successful body is parsed as
     * a list of CategoryTreeInfo through getListData.
     */
    @Override
    public void getCategoryTree(boolean isLoadChildTypesCategories) {
        Consumer<ResponseModel> consumer =new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseModel) throws Exception {
                // The dialog is dismissed on both success and failure, but only inside this
                // attached check.
                if (isViewAttached()) {
                    view.dismissLoadingDialog();
                    if (isReturnOk(responseModel)){
                        view.getCategoryTreeDataSuccess(getListData(responseModel,CategoryTreeInfo.class));

                    } else {
                        view.requestError(responseModel.getErrmsg());
                        showErrorMsg(responseModel);
                    }
                }
            }
        };
        HashMap<String, String> headMap = PublicParameterUtil.getHeaderMap(mContext);
        HashMap<String, String> params = new HashMap<>();
        // A null token is replaced with "" so the token key is always present with a string value;
        // every request below repeats this pattern.
        params.put("token", App.getToken() == null ? "" : App.getToken());
        params.put("loadChildTypesCategories", isLoadChildTypesCategories ? "true" : "false");
        // Headers come from mContext, and the parameters pass through formatBaseRequestParameter
        // before the Api call is built; the call and its consumer then go together to
        // unifiedGetDataRequest.
        unifiedGetDataRequest(Api.getInstance().getCategoryTree(headMap, formatBaseRequestParameter(params)), consumer);
    }

    /**
     * model is the caller's own list item and is changed in place when the request fails, while
     * categoryId is the value actually sent. isSubscribe is sent unchanged, and the rollback below
     * checks it against 1.
     */
    @Override
    public void subscribeCategory(final CategoryModel model,int categoryId,final int isSubscribe) {
        Consumer<ResponseModel> consumer =new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseModel) throws Exception {
                if (isViewAttached()) {
                    view.dismissLoadingDialog();
                    if (isReturnOk(responseModel)){
                        view.subscribeCategoryDataSuccess();
                        Intent intent_process = new Intent();
                        // The broadcast carries the requested isSubscribe value and the model's id.
                        // Receivers of SUBSCRIPT_NEWS_CATE match items on
                        // that id.
                        intent_process.putExtra("isSubscribe", isSubscribe);
                        intent_process.putExtra("id", model.getId());
                        intent_process.setAction("SUBSCRIPT_NEWS_CATE");
                        BroadcastManagerUtil.getInstance(mContext).sendBroadcast(intent_process);

                    } else {
                        // Rolls back the flag the caller set before sending. A failed subscribe
                        // (isSubscribe 1) resets the model to 0, and any other requested value
                        // resets it to 1. Nothing notifies an adapter here, so the reverted state
                        // appears only when the list is next redrawn.
                        model.setIsMemberSubscribe(isSubscribe == 1 ? 0 : 1);
                        view.requestError(responseModel.getErrmsg());
                        showErrorMsg(responseModel);
                        // A 401 result also broadcasts FOSHANEXIT, after the error has been shown.
                        // Only this request and getMyCategoryNews do this.
                        if (responseModel.getRet() == 401){
                            BroadcastManagerUtil.getInstance(mContext).sendBroadcast("FOSHANEXIT");
                        }
                    }
                }
            }
        };
        HashMap<String, String> headMap = PublicParameterUtil.getHeaderMap(mContext);
        HashMap<String, String> params = new HashMap<>();
        params.put("token", App.getToken() == null ? "" : App.getToken());
        // Numbers are sent as decimal strings, e.g. categoryId 42 becomes "42" and isSubscribe 1
        // becomes "1".
        params.put("categoryId", categoryId + "");
        params.put("isSubscribe",isSubscribe+"");
        unifiedGetDataRequest(Api.getInstance().subscribeCategory(headMap, formatBaseRequestParameter(params)), consumer);
    }

    /**
     * Sends only the token; unlike the list requests, the body is parsed as one CategoryDataInfo
     * through getModelData.
     */
    @Override
    public void getCategoryDatas() {
        Consumer<ResponseModel> consumer =new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseModel) throws Exception {
                if (isViewAttached()) {
                    view.dismissLoadingDialog();
                    if (isReturnOk(responseModel)){
                        view.getCategoryDatasSuccess(getModelData(responseModel,CategoryDataInfo.class));

                    } else {
                        view.requestError(responseModel.getErrmsg());
                        showErrorMsg(responseModel);
                    }
                }
            }
        };
        HashMap<String, String> headMap = PublicParameterUtil.getHeaderMap(mContext);
        HashMap<String, String> params = new HashMap<>();
        params.put("token", App.getToken() == null ? "" : App.getToken());
        unifiedGetDataRequest(Api.getInstance().getCategoryDatas(headMap, formatBaseRequestParameter(params)), consumer);
    }

    /**
     * specialSno is the cursor the caller holds, the specialSno of its last received item or -1
     * for a first page, and count is the batch size asked for. Both are sent as decimal strings,
     * e.g. -1 becomes "-1".
     */
    @Override
    public void getHotCategoryNews(long specialSno,int count) {
        Consumer<ResponseModel> consumer =new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseModel) throws Exception {
                if (isViewAttached()) {
                    view.dismissLoadingDialog();
                    if (isReturnOk(responseModel)){
                        view.getHotCategoryNewsSuccess(getListData(responseModel,NewsModel.class));

                    } else {
                        view.requestError(responseModel.getErrmsg());
                        showErrorMsg(responseModel);
                    }
                }
            }
        };
        HashMap<String, String> headMap = PublicParameterUtil.getHeaderMap(mContext);
        HashMap<String, String> params = new HashMap<>();
        params.put("token", App.getToken() == null ? "" : App.getToken());
        params.put("specialSno", specialSno + "");
        params.put("count", count+"");
        unifiedGetDataRequest(Api.getInstance().getHotCategoryNews(headMap, formatBaseRequestParameter(params)), consumer);
    }

    /**
     * Uses the same cursor and count parameters as the news feeds, but the body is parsed into a
     * single FoShanHaoHotResponse rather than a list.
     */
    @Override
    public void getHotCommonCategories(long specialSno, int count) {
        Consumer<ResponseModel> consumer =new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseModel) throws Exception {
                if (isViewAttached()) {
                    view.dismissLoadingDialog();
                    if (isReturnOk(responseModel)){
                        view.getHotCommonCategoriesSuccess(getModelData(responseModel,FoShanHaoHotResponse.class));

                    } else {
                        view.requestError(responseModel.getErrmsg());
                        showErrorMsg(responseModel);
                    }
                }
            }
        };
        HashMap<String, String> headMap = PublicParameterUtil.getHeaderMap(mContext);
        HashMap<String, String> params = new HashMap<>();
        params.put("token", App.getToken() == null ? "" : App.getToken());
        params.put("specialSno", specialSno + "");
        params.put("count", count+"");
        unifiedGetDataRequest(Api.getInstance().getHotCommonCategories(headMap, formatBaseRequestParameter(params)), consumer);
    }

    /**
     * FoshanhaoRecommendNewsFragment uses this for both refresh and load-more. Its
     * getRecommendCategoryNewsSuccess reads the last item of the returned list to advance the
     * cursor for the next call.
     */
    @Override
    public void getRecommendCategoryNews(long specialSno, int count) {
        Consumer<ResponseModel> consumer =new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseModel) throws Exception {
                if (isViewAttached()) {
                    view.dismissLoadingDialog();
                    if (isReturnOk(responseModel)){
                        view.getRecommendCategoryNewsSuccess(getListData(responseModel,NewsModel.class));

                    } else {
                        view.requestError(responseModel.getErrmsg());
                        showErrorMsg(responseModel);
                    }
                }
            }
        };
        HashMap<String, String> headMap = PublicParameterUtil.getHeaderMap(mContext);
        HashMap<String, String> params = new HashMap<>();
        params.put("token", App.getToken() == null ? "" : App.getToken());
        params.put("specialSno", specialSno + "");
        params.put("count", count+"");
        unifiedGetDataRequest(Api.getInstance().getRecommendCategoryNews(headMap, formatBaseRequestParameter(params)), consumer);
    }

    /**
     * Same request shape as the recommend feed; only the Api endpoint and the view callback that
     * receives the NewsModel list differ.
     */
    @Override
    public void getAllCategoryNews(long specialSno, int count) {
        Consumer<ResponseModel> consumer =new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseModel) throws Exception {
                if (isViewAttached()) {
                    view.dismissLoadingDialog();
                    if (isReturnOk(responseModel)){
                        view.getAllCategoryNewsSuccess(getListData(responseModel,NewsModel.class));

                    } else {
                        view.requestError(responseModel.getErrmsg());
                        showErrorMsg(responseModel);
                    }
                }
            }
        };
        HashMap<String, String> headMap = PublicParameterUtil.getHeaderMap(mContext);
        HashMap<String, String> params = new HashMap<>();
        params.put("token", App.getToken() == null ? "" : App.getToken());
        params.put("specialSno", specialSno + "");
        params.put("count", count+"");
        unifiedGetDataRequest(Api.getInstance().getAllCategoryNews(headMap, formatBaseRequestParameter(params)), consumer);
    }

    /**
     * This is the only list request whose error path also sends FOSHANEXIT when the result code is
     * 401.
     */
    @Override
    public void getMyCategoryNews(long specialSno, int count) {
        Consumer<ResponseModel> consumer =new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseModel) throws Exception {
                if (isViewAttached()) {
                    view.dismissLoadingDialog();
                    if (isReturnOk(responseModel)){
                        view.getMyCategoryNewsSuccess(getListData(responseModel,NewsModel.class));

                    } else {
                        view.requestError(responseModel.getErrmsg());
                        showErrorMsg(responseModel);
                        if (responseModel.getRet() == 401){
                            BroadcastManagerUtil.getInstance(mContext).sendBroadcast("FOSHANEXIT");
                        }
                    }
                }
            }
        };
        HashMap<String, String> headMap = PublicParameterUtil.getHeaderMap(mContext);
        HashMap<String, String> params = new HashMap<>();
        params.put("token", App.getToken() == null ? "" : App.getToken());
        params.put("specialSno", specialSno + "");
        params.put("count", count+"");
        unifiedGetDataRequest(Api.getInstance().getMyCategoryNews(headMap, formatBaseRequestParameter(params)), consumer);
    }

    /**
     * Adds typeId, as a decimal string, to the usual token, specialSno and count parameters.
     */
    @Override
    public void getCategoryNews(long typeId, long specialSno, int count) {
        Consumer<ResponseModel> consumer =new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseModel) throws Exception {
                if (isViewAttached()) {
                    view.dismissLoadingDialog();
                    if (isReturnOk(responseModel)){
                        view.getCategoryNewsSuccess(getListData(responseModel,NewsModel.class));

                    } else {
                        view.requestError(responseModel.getErrmsg());
                        showErrorMsg(responseModel);
                    }
                }
            }
        };
        HashMap<String, String> headMap = PublicParameterUtil.getHeaderMap(mContext);
        HashMap<String, String> params = new HashMap<>();
        params.put("token", App.getToken() == null ? "" : App.getToken());
        params.put("typeId", typeId + "");
        params.put("specialSno", specialSno + "");
        params.put("count", count+"");
        unifiedGetDataRequest(Api.getInstance().getCategoryNews(headMap, formatBaseRequestParameter(params)), consumer);
    }

}
