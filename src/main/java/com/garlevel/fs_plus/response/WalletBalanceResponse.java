/*
 * Parses the string given to parseInfo into a ChangeInfo held in changeInfo, while getContentName
 * returns "data" and parseJson is empty.
 */
package com.garlevel.fs_plus.response;

import android.text.TextUtils;

import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.wallet.data.entity.ChangeInfo;

public class WalletBalanceResponse extends BaseResponse {
    public ChangeInfo changeInfo;

    @Override
    public String getContentName() {
        return "data";
    }

    @Override
    public void parseJson(String json) {

    }

    @Override
    public void parseInfo(String json) {
        // Null or empty input skips Gson and leaves changeInfo null.
        if (!TextUtils.isEmpty(json)) {
            changeInfo = App.getGson().fromJson(json, ChangeInfo.class);
        }
    }
}
