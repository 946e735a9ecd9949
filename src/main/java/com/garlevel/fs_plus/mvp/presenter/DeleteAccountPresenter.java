/*
 * Sends the SMS-code request and the account-cancellation request through Api. Each request
 * carries header parameters from PublicParameterUtil and a string map wrapped by
 * formatBaseRequestParameter. Both methods build an inline Consumer. If the view is still
 * attached, the Consumer dismisses its loading dialog and calls the success or failure callback. A
 * 401 result also sends the FOSHANEXIT broadcast.
 */
package com.garlevel.fs_plus.mvp.presenter;

import com.teltelix.lib.BasePresenterImpl;
import com.teltelix.lib.ResponseModel;
import com.teltelix.lib.common.Api;
import com.teltelix.lib.common.PublicParameterUtil;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.mvp.contact.DeleteAccountContact;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 类介绍：注销账号
 **/

public class DeleteAccountPresenter extends BasePresenterImpl<DeleteAccountContact.view> implements DeleteAccountContact.presenter {

    public DeleteAccountPresenter(DeleteAccountContact.view views) {
        super(views);
    }

    @Override
    public void sendSms(String phone, String stamp, int type, String sign) {
        // Runs on each response, and nothing reaches the view once it has detached, so a detached
        // view gets no callbacks.
        Consumer<ResponseModel> consumer = new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel response) throws Exception {
                if (isViewAttached()) {
                    view.dismissLoadingDialog();
                    if (isReturnOk(response)) {
                        view.sendSmsSuccess();
                    } else {
                        view.sendSmsFailed(response.getErrmsg());
                        showErrorMsg(response);
                        // Besides the failure callback and the error message, a 401 ret sends the
                        // FOSHANEXIT broadcast through BroadcastManagerUtil.
                        if (response.getRet() == 401) {//token过期，重新登录
                            BroadcastManagerUtil.getInstance(mContext).sendBroadcast("FOSHANEXIT");
                        }
                    }
                }
            }
        };
        HashMap<String, String> headerParams = PublicParameterUtil.getHeaderMap(mContext);
        HashMap<String, String> valueParams = new HashMap<>();
        // Every value is sent as a string, so the int type is converted by concatenation (for
        // example, 2 becomes "2"); sign is added unchanged.
        valueParams.put("phone", phone + "");
        valueParams.put("stamp", stamp + "");
        valueParams.put("type", type + "");
        valueParams.put("sign", sign);
        unifiedGetDataRequest(Api.getInstance().smsPhoneCode(headerParams, formatBaseRequestParameter(valueParams)), consumer);
    }

    @Override
    public void cancelAccount(String token, String code) {
        Consumer<ResponseModel> consumer = new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel response) throws Exception {
                if (isViewAttached()) {
                    view.dismissLoadingDialog();
                    if (isReturnOk(response)) {
                        view.cancelAccountSuccess();
                    } else {
                        view.cancelAccountFailed(response.getErrmsg());
                        showErrorMsg(response);
                        if (response.getRet() == 401) {//token过期，重新登录
                            BroadcastManagerUtil.getInstance(mContext).sendBroadcast("FOSHANEXIT");
                        }
                    }
                }
            }
        };
        HashMap<String, String> headerParams = PublicParameterUtil.getHeaderMap(mContext);
        HashMap<String, String> valueParams = new HashMap<>();
        // The token sent is App's current token, falling back to an empty string when App has
        // none.
        valueParams.put("token", App.getToken() == null ? "" : App.getToken());
        valueParams.put("code", code + "");
        // Uses the deleteAccount endpoint with the same header and parameter wrapping as sendSms,
        // and passes this method's consumer as the response callback.
        unifiedGetDataRequest(Api.getInstance().deleteAccount(headerParams, formatBaseRequestParameter(valueParams)), consumer);
    }

}
