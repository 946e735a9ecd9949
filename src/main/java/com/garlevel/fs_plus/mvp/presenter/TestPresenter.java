/*
 * Loads two paged lists from the Api test1 and test2 endpoints and hands the converted items to
 * the attached view. Each method builds an inline Consumer and a parameter map of page size, page,
 * type and the App token. It then passes both to unifiedGetDataRequest. The test1 request also
 * carries readState.
 */
package com.garlevel.fs_plus.mvp.presenter;

import com.teltelix.lib.BasePresenterImpl;
import com.teltelix.lib.ResponseModel;
import com.teltelix.lib.common.Api;
import com.teltelix.lib.common.PublicParameterUtil;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.PostModel;
import com.garlevel.fs_plus.model.PostMsgModel;
import com.garlevel.fs_plus.mvp.contact.TestContact;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestPresenter extends BasePresenterImpl<TestContact.view> implements TestContact.presenter {
    public TestPresenter(TestContact.view view) {
        super(view);
    }

    @Override
    public void getTestData(int pageSize, int page, String type, String readState) {
        Consumer<ResponseModel> consumer = new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel response) throws Exception {
                // The attached check comes first, so a detached view gets neither the dialog
                // dismissal nor any data.
                if (isViewAttached()) {
                    view.dismissLoadingDialog();
                    if (isReturnOk(response)) {
                        // getListData turns the response into a list of PostMsgModel objects for
                        // getTestData1Success.
                        List<PostMsgModel> list = getListData(response, PostMsgModel.class);
                        view.getTestData1Success(list);
                    }else {
                        // On a failed return only the error message is shown; unlike
                        // DeleteAccountPresenter there is no view failure callback and no 401
                        // broadcast.
                        showErrorMsg(response);
                    }
                }
            }
        };
        HashMap<String, String> headerParams = PublicParameterUtil.getHeaderMap(mContext);
        HashMap<String, String> valueParams = new HashMap<>();
        // pageSize and page are sent as decimal strings (for example, page 3 becomes "3"); type
        // and readState go in unchanged.
        valueParams.put("pageSize", pageSize + "");
        valueParams.put("page", page + "");
        valueParams.put("type", type);
        valueParams.put("readState", readState);
        // An empty string is used when App has no token, so the token key is always present in the
        // map.
        valueParams.put("token", App.getToken() != null ? App.getToken() : "");
        unifiedGetDataRequest(Api.getInstance().test1(headerParams, formatBaseRequestParameter(valueParams)), consumer);
    }

    @Override
    public void getTestListData(int pageSize, int page, String type) {
        Consumer<ResponseModel> consumer = new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel response) throws Exception {
                if (isViewAttached()) {
                    view.dismissLoadingDialog();
                    if (isReturnOk(response)) {
                        // Same flow as getTestData, but the items are converted to PostModel and
                        // go to getTestListDataSuccess.
                        List<PostModel> list = getListData(response, PostModel.class);
                        view.getTestListDataSuccess(list);
                    }else {
                        showErrorMsg(response);
                    }
                }
            }
        };
        HashMap<String, String> headerParams = PublicParameterUtil.getHeaderMap(mContext);
        HashMap<String,String> bodyParams = new HashMap<>();
        bodyParams.put("pageSize", pageSize+"");
        bodyParams.put("page", page+"");
        bodyParams.put("type", type);
        bodyParams.put("token", App.getToken() != null ? App.getToken() : "");
        unifiedGetDataRequest(Api.getInstance().test2(headerParams, formatBaseRequestParameter(bodyParams)), consumer);
    }
}
