// Stand-in for RichAuth one-click sign-in (the carrier confirms the SIM's phone number and hands back
// a token). There is no carrier here: the phone number is the one the run gives in the system property
// "standin.richauth.phone" (operator type in "standin.richauth.operator", default "1"). Without it,
// pre-login and login fail through their failure callbacks. With it, login shows the sign-in page
// (the app's content view, the masked number, the login button and the privacy box); tapping login
// with the box ticked hands back the token "standin-richauth-<phone>", without it shows the check tip.
package com.rich.oauth.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rich.oauth.callback.InitCallback;
import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;

import org.json.JSONObject;

public class RichAuth {
    private static final RichAuth INSTANCE = new RichAuth();

    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean initialized;
    private boolean debugMode;
    private int overTime;
    private UIConfigBuild lastUiConfig;
    private Dialog page;

    public static RichAuth getInstance() {
        return INSTANCE;
    }

    private static String phone() {
        return System.getProperty("standin.richauth.phone");
    }

    public void init(Context context, String appId, InitCallback callback) {
        initialized = !TextUtils.isEmpty(appId);
        main.post(() -> {
            if (callback == null) return;
            if (initialized) callback.onInitSuccess();
            else callback.onInitFailure("empty appId");
        });
    }

    /**
     * Kept but never read in this stub, so it changes no logging, unlike the real SDK, where it
     * turns on debug logging.
     */
    public void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Kept but never read in this stub. No request waits here, so nothing can time out, unlike the
     * real SDK, where this value sets the timeout.
     */
    public void setOverTime(int millis) {
        overTime = millis;
    }

    public String getOperatorType(Context context) {
        return TextUtils.isEmpty(phone()) ? "0" : System.getProperty("standin.richauth.operator", "1");
    }

    public void preLogin(Activity activity, PreLoginCallback callback) {
        final String failure = failure();
        main.post(() -> {
            if (callback == null) return;
            if (failure == null) callback.onPreLoginSuccess();
            else callback.onPreLoginFailure(failure);
        });
    }

    private String failure() {
        if (!initialized) return "not initialized";
        if (TextUtils.isEmpty(phone())) return "no mobile number available";
        return null;
    }

    public void login(Activity activity, TokenCallback callback, UIConfigBuild config) {
        lastUiConfig = config;
        final String failure = failure();
        main.post(() -> {
            if (failure != null) {
                callback.onTokenFailureResult(failure);
                return;
            }
            showPage(activity, callback, config);
            callback.onAuthLoginListener(activity);
        });
    }

    public void closeOauthPage() {
        Dialog d = page;
        page = null;
        if (d != null && d.isShowing()) d.dismiss();
    }

    /** The configuration of the last login call. */
    public UIConfigBuild getLastUiConfig() {
        return lastUiConfig;
    }

    public boolean isPageShowing() {
        return page != null && page.isShowing();
    }

    private void showPage(Activity activity, TokenCallback callback, UIConfigBuild c) {
        closeOauthPage();
        final String number = phone();
        FrameLayout root = new FrameLayout(activity);
        View content = c.authContentView;
        if (content != null) {
            if (content.getParent() instanceof ViewGroup) ((ViewGroup) content.getParent()).removeView(content);
            root.addView(content, new FrameLayout.LayoutParams(-1, -1));
        }
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        form.setGravity(Gravity.CENTER_HORIZONTAL);
        form.setPadding(dp(activity, c.logBtnMarginLeft), dp(activity, c.numFieldOffsetY), dp(activity, c.logBtnMarginRight), 0);

        TextView numberView = new TextView(activity);
        numberView.setText(mask(number));
        if (c.numberSize > 0) numberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, c.numberSize);
        numberView.setTextColor(c.numberColor);
        form.addView(numberView);

        Button loginButton = new Button(activity);
        loginButton.setText(c.loginBtnText);
        if (c.loginBtnBg != 0) loginButton.setBackgroundResource(c.loginBtnBg);
        if (c.loginBtnTextColor != 0) loginButton.setTextColor(c.loginBtnTextColor);
        if (c.loginBtnTextSize > 0) loginButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, c.loginBtnTextSize);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, c.loginBtnHight > 0 ? dp(activity, c.loginBtnHight) : -2);
        lp.topMargin = dp(activity, Math.max(0, c.logBtnOffsetY - c.numFieldOffsetY));
        form.addView(loginButton, lp);

        CheckBox privacy = new CheckBox(activity);
        privacy.setChecked(c.protocolSelected);
        privacy.setText(privacyText(c));
        privacy.setTextColor(c.clauseBaseColor);
        form.addView(privacy);
        root.addView(form, new FrameLayout.LayoutParams(-1, -2));

        privacy.setOnCheckedChangeListener((b, checked) -> {
            callback.onCheckboxCheckedChange(checked);
            if (checked) callback.onCheckboxChecked(activity, new JSONObject());
        });
        loginButton.setOnClickListener(v -> {
            JSONObject info = new JSONObject();
            try {
                info.put("isChecked", privacy.isChecked());
            } catch (Exception ignored) {
                // a boolean always fits
            }
            callback.onLoginClickStart(activity, info);
            if (!privacy.isChecked()) {
                Toast.makeText(activity, c.checkTipText, Toast.LENGTH_SHORT).show();
                callback.onLoginClickComplete(activity, info);
                return;
            }
            callback.onLoginClickComplete(activity, info);
            callback.onTokenSuccessResult("standin-richauth-" + number, getOperatorType(activity));
            if (c.autoClosAuthPage) closeOauthPage();
        });

        Dialog d = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        d.setContentView(root);
        d.setOnCancelListener(x -> {
            page = null;
            callback.onPressBackListener(activity);
        });
        page = d;
        d.show();
    }

    private static String privacyText(UIConfigBuild c) {
        StringBuilder sb = new StringBuilder(c.privacyContentText == null ? "" : c.privacyContentText);
        for (String name : new String[]{c.protocolName, c.secondProtocolName}) {
            if (TextUtils.isEmpty(name)) continue;
            sb.append(' ').append(c.privacyBookSymbol ? "《" + name + "》" : name);
        }
        return sb.toString();
    }

    private static String mask(String number) {
        if (number == null || number.length() < 7) return number;
        return number.substring(0, 3) + "****" + number.substring(number.length() - 4);
    }

    private static int dp(Context context, int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }
}
