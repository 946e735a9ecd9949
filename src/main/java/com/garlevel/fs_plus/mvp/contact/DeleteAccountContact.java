/*
 * Defines the view and presenter contracts for sending an SMS code and cancelling an account; each
 * presenter request ends in the matching success or failure view callback.
 */
package com.garlevel.fs_plus.mvp.contact;

import com.teltelix.lib.BaseView;
import com.teltelix.lib.MvpBasePresenter;

public interface DeleteAccountContact {

    interface view extends BaseView {
        void sendSmsSuccess();

        void sendSmsFailed(String msg);

        void cancelAccountSuccess();

        void cancelAccountFailed(String msg);

    }

    interface presenter extends MvpBasePresenter {
        void sendSms(String phone, String stamp, int type, String sign);

        void cancelAccount(String token, String code);
    }
}
