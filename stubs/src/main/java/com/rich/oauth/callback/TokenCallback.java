// Stand-in for RichAuth's login-page callback.
package com.rich.oauth.callback;

import android.content.Context;

import org.json.JSONObject;

public interface TokenCallback {
    void onLoginClickStart(Context context, JSONObject jsonObject);

    void onLoginClickComplete(Context context, JSONObject jsonObject);

    void onCheckboxChecked(Context context, JSONObject jsonObject);

    void onAuthLoginListener(Context context);

    void onPressBackListener(Context context);

    void onTokenSuccessResult(String token, String carrier);

    void onTokenFailureResult(String error);

    void onCheckboxCheckedChange(boolean isChecked);
}
