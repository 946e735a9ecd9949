/*
 * Parses the string given to parseInfo into a WalletStatus held in walletStatus, while
 * getContentName returns "data" and parseJson is empty.
 */
package com.garlevel.fs_plus.response;

import android.text.TextUtils;

import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.wallet.data.entity.WalletStatus;

public class WalletStatusResponse extends BaseResponse {
    public WalletStatus walletStatus;

    @Override
    public String getContentName() {
        return "data";
    }

    @Override
    public void parseJson(String json) {

    }

    @Override
    public void parseInfo(String json) {
        // Null or empty input skips Gson and leaves walletStatus null.
        if (!TextUtils.isEmpty(json)) {
            walletStatus = App.getGson().fromJson(json, WalletStatus.class);
        }
    }
}
