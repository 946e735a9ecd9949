/*
 * Signs the user in on one screen that switches between a phone page and a code page, using either
 * the carrier's one-click page or a phone number with an SMS code. On opening, oneKeyLogin(false)
 * tries the one-click path quietly. The phone path runs sendCode, then shows the code page with a
 * 60-second resend countdown, then calls loginByCode once every digit is typed. Both paths end in
 * onLoginSuccess, which stores the member and closes the screen, either at once or when focus
 * returns after an invite dialog. The countdown and the broadcast receiver are both torn down in
 * onDestroy.
 */
package com.garlevel.fs_plus.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.MD5;
import com.garlevel.baselib.utils.PatternUtils;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.common.widget.ValidCodeInputView;
import com.garlevel.fs_plus.databinding.ActivityLoginBinding;
import com.garlevel.fs_plus.dialog.InviteConfirmDialog;
import com.garlevel.fs_plus.model.UserInfoModel;
import com.garlevel.fs_plus.response.LoginResponse;
import com.garlevel.fs_plus.user.util.VerifyLoginHelper;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.LoginApiUtils;
import com.garlevel.fs_plus.utils.NewsIntentUtils;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.utilcode.util.ResourceUtil;

/**
 * 登录：先试本机号码一键登录（运营商授权页，见 VerifyLoginHelper），不可用或用户选择其他方式时用
 * 手机号 + 短信验证码登录。须先勾选同意用户协议和隐私政策。
 * <p>
 * The one-click page reports back through the "LOGINACTION_BACK" broadcast: TYPE_BACK closes this
 * screen too, the other types leave the phone page showing. On success the member is stored
 * (SharedPreferencesUtils.setUser, which App and HttpRequest read the token from) and
 * "FOSHANLOGINACTION" tells the open screens; an invite waiting on the clipboard is then offered
 * (LoginApiUtils.addInviteUser), and the screen closes once that dialog is gone.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private static final String ACTION_LOGIN_BACK = "LOGINACTION_BACK";
    private static final String AGREEMENT_URL = "https://content.newsapp.example/agreement.html";
    private static final String PRIVACY_URL = "https://content.newsapp.example/privacy.html";
    /** Seconds before another code can be asked for. */
    private static final int COUNT_DOWN = 60;

    private ActivityLoginBinding binding;
    /**
     * Main-thread handler for the resend countdown; countDown is the only callback posted on it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean agreed;
    /** The phone the last code was sent to; the code is checked against it. */
    private String codePhone;
    /**
     * Seconds until tvCode1 may resend; 0 or less means a resend is allowed.
     */
    private int secondsLeft;
    /**
     * Set only after a successful sign-in, so onWindowFocusChanged knows when to close the screen.
     */
    private boolean signedIn;

    private final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            // One tick per second: starting from 60, the label shows 59s, 58s and so on. The tick
            // that reaches 0 shows the plain label, enables the button and posts no further tick.
            secondsLeft--;
            showCountDown();
            if (secondsLeft > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // A context that is not an Activity, such as the application, has no task to join, so
        // Android requires FLAG_ACTIVITY_NEW_TASK to start the screen.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.topTip.setText(R.string.user_welcomeLogin);
        // Only the phone + code and one-click ways are offered here.
        binding.ivLoginPsw.setVisibility(View.GONE);
        binding.llLoginWeixin.setVisibility(View.GONE);
        binding.ivLoginWeixin.setVisibility(View.GONE);
        binding.goToOtherLogin.setVisibility(View.GONE);
        binding.checkboxTip.setVisibility(View.GONE);
        binding.ivDelPhone.setVisibility(View.GONE);
        // The box starts unticked, and the code button stays disabled until the phone field holds
        // 11 characters.
        binding.checkbox.setSelected(false);
        binding.tvCode.setEnabled(false);
        binding.tvAgreement.setText(agreementText());
        // Without LinkMovementMethod, the clickable spans in the agreement text would not receive
        // taps.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        showPhonePage();
    }

    @Override
    protected void initData() {
        BroadcastManagerUtil.getInstance(mContext).addAction(ACTION_LOGIN_BACK, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String type = BroadcastManagerUtil.getBroadcastDefaultCode(intent);
                if (VerifyLoginHelper.TYPE_BACK.equals(type)) {
                    finish();
                } else {
                    showPhonePage();
                }
            }
        });
        // The receiver is registered before the one-click attempt starts, so the one-click page's
        // reply always has a listener.
        oneKeyLogin(false);
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(this);
        binding.ivBack1.setOnClickListener(this);
        binding.ivBacktoPhone.setOnClickListener(this);
        binding.ivDelPhone.setOnClickListener(this);
        binding.tvCode.setOnClickListener(this);
        binding.tvCode1.setOnClickListener(this);
        binding.llPromiss.setOnClickListener(this);
        binding.checkbox.setOnClickListener(this);
        binding.ivLoginOnekey.setOnClickListener(this);
        binding.edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.ivDelPhone.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // Exactly 11 characters enables the send button; the number's format is checked
                // later, in sendCode.
                binding.tvCode.setEnabled(s.length() == 11);
            }
        });
        binding.vceCode.setOnVerificationCodeChangedListener(new ValidCodeInputView.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the previous error text and the red state.
                binding.edtTip2.setText(null);
                binding.vceCode.showError(false);
            }

            @Override
            public void onInputCompleted(CharSequence s) {
                // Uses the phone the code was sent to, not whatever the phone field now holds;
                // loginByCode ignores the call if either value is empty.
                loginByCode(codePhone, s == null ? "" : s.toString());
            }
        });
    }

    @Override
    public void onResume() {
        StatusBarUtils.setStatusBarStyle(getWindow(), true);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Removing pending ticks keeps them from touching views after destroy, and the back
        // receiver is unregistered as well.
        handler.removeCallbacks(countDown);
        BroadcastManagerUtil.getInstance(mContext).destroy(ACTION_LOGIN_BACK);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        if (v == binding.ivBack || v == binding.ivBack1) {
            finish();
        } else if (v == binding.ivBacktoPhone) {
            showPhonePage();
        } else if (v == binding.ivDelPhone) {
            binding.edtPhone.setText(null);
        } else if (v == binding.llPromiss || v == binding.checkbox) {
            agreed = !agreed;
            binding.checkbox.setSelected(agreed);
            // The must-agree tip hides whichever of the two views toggled the box.
            binding.checkboxTip.setVisibility(View.GONE);
        } else if (v == binding.tvCode) {
            sendCode(binding.edtPhone.getText().toString().trim());
        } else if (v == binding.tvCode1) {
            // The resend button acts only after the countdown ends, and it resends to codePhone
            // rather than to the edited field.
            if (secondsLeft <= 0) {
                sendCode(codePhone);
            }
        } else if (v == binding.ivLoginOnekey) {
            oneKeyLogin(true);
        }
    }

    private void showPhonePage() {
        binding.topLayout.setVisibility(View.VISIBLE);
        binding.rvPhone.setVisibility(View.VISIBLE);
        binding.llLoginOther.setVisibility(View.VISIBLE);
        binding.llPromiss.setVisibility(View.VISIBLE);
        binding.rvCode.setVisibility(View.GONE);
        binding.topLayout1.setVisibility(View.GONE);
        binding.rvPhone1.setVisibility(View.GONE);
    }

    /**
     * topLayout stays showing, and focus moves into the code input so typing can start at once.
     */
    private void showCodePage(String phone) {
        binding.rvPhone.setVisibility(View.GONE);
        binding.llLoginOther.setVisibility(View.GONE);
        binding.llPromiss.setVisibility(View.GONE);
        binding.rvCode.setVisibility(View.VISIBLE);
        binding.edtTip1.setText("验证码已发送至 +86 " + phone);
        binding.edtTip2.setText(null);
        binding.vceCode.requestInputFocus();
    }

    /**
     * 一键登录。Started by the user it says why when the number cannot be read; on opening the
     * screen it falls back to the phone page silently.
     */
    private void oneKeyLogin(final boolean byUser) {
        // The carrier may answer after the screen has started closing, and in that case the result
        // is dropped.
        VerifyLoginHelper.preLogin(this, isSuccess -> {
            if (isFinishing()) {
                return;
            }
            // When the pre-check fails, the phone page that is already showing stays; only a tap
            // by the user gets the toast.
            if (!isSuccess) {
                if (byUser) {
                    toast("一键登录暂不可用，请使用手机号登录");
                }
                return;
            }
            VerifyLoginHelper.login(this, false, (ok, token, carrier) -> {
                // A success report with an empty token is treated as a failure and brings back the
                // phone page.
                if (ok && !TextUtils.isEmpty(token)) {
                    verifyOneKeyToken(token, carrier);
                } else if (!isFinishing()) {
                    showPhonePage();
                }
            });
        });
    }

    /**
     * The carrier's token is exchanged for the member at the platform.
     */
    private void verifyOneKeyToken(String token, String carrier) {
        showLoadingDialog();
        // The carrier token is sent together with the carrier name and the app's channel as
        // flavor.
        new HttpRequest<LoginResponse>()
                .with(mContext)
                .setApiCode("member/mobile/verify/tencent")
                .addParam("token", token)
                .addParam("carrier", carrier)
                .addParam("flavor", CommonUtils.getChannel(mContext))
                .setListener(new HttpRequest.OnNetworkListener<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse response) {
                        dissmissLoadingDialog();
                        onLoginSuccess(response.userInfoModel);
                    }

                    @Override
                    public void onFail(LoginResponse response, String message) {
                        dissmissLoadingDialog();
                        // On failure the phone page comes back so the user can sign in by SMS
                        // instead.
                        HCUtils.loadFail(mContext, response, message);
                        showPhonePage();
                    }
                })
                .post(new LoginResponse());
    }

    private void sendCode(final String phone) {
        // The agreement is checked before the number, so an unticked box shows its tip even when
        // the number is also wrong.
        if (!agreed) {
            binding.checkboxTip.setVisibility(View.VISIBLE);
            toast(getString(R.string.user_protocolCheckTip));
            return;
        }
        if (!PatternUtils.mobilePattern(phone)) {
            toast("手机号码格式不正确，请输入正确手机号");
            return;
        }
        showLoadingDialog();
        // The button is disabled while the request runs so it cannot send twice, and both outcomes
        // enable it again.
        binding.tvCode.setEnabled(false);
        String stamp = String.valueOf(System.currentTimeMillis());
        // Signed as the change-phone page signs its code request.
        String sign = MD5.Md5(phone + stamp + "SMS_SIGN_SALT_PLACEHOLDER");
        new HttpRequest<BaseResponse>().with(mContext)
                .setApiCode("sms/phone/code")
                .addParam("phone", phone)
                .addParam("stamp", stamp)
                .addParam("sign", sign)
                .setListener(new HttpRequest.OnNetworkListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        dissmissLoadingDialog();
                        binding.tvCode.setEnabled(true);
                        // codePhone changes only after a successful send, so a failed send to a
                        // new number keeps the earlier target for code checks.
                        codePhone = phone;
                        showCodePage(phone);
                        secondsLeft = COUNT_DOWN;
                        showCountDown();
                        // Any pending tick is removed before posting, so only one countdown runs
                        // after a resend.
                        handler.removeCallbacks(countDown);
                        handler.postDelayed(countDown, 1000);
                    }

                    @Override
                    public void onFail(BaseResponse response, String message) {
                        dissmissLoadingDialog();
                        binding.tvCode.setEnabled(true);
                        HCUtils.loadFail(mContext, response, message);
                    }
                })
                .post(new DefaultResponse());
    }

    private void showCountDown() {
        // For example, 42 seconds left shows "重新获取(42s)" with the button disabled.
        if (secondsLeft > 0) {
            binding.tvCode1.setText("重新获取(" + secondsLeft + "s)");
            binding.tvCode1.setEnabled(false);
        } else {
            binding.tvCode1.setText("重新获取");
            binding.tvCode1.setEnabled(true);
        }
    }

    private void loginByCode(String phone, String code) {
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            return;
        }
        showLoadingDialog();
        new HttpRequest<LoginResponse>()
                .with(mContext)
                .setApiCode("login")
                .addParam("phone", phone)
                .addParam("code", code)
                .addParam("flavor", CommonUtils.getChannel(mContext))
                .setListener(new HttpRequest.OnNetworkListener<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse response) {
                        dissmissLoadingDialog();
                        onLoginSuccess(response.userInfoModel);
                    }

                    @Override
                    public void onFail(LoginResponse response, String message) {
                        dissmissLoadingDialog();
                        // A wrong or expired code: the platform's words go under the input.
                        String msg = response != null && !TextUtils.isEmpty(response.message) ? response.message : message;
                        // The message prefers the response's own text when it has one, and
                        // otherwise uses the message passed to onFail.
                        binding.edtTip2.setText(msg);
                        binding.vceCode.showError(true);
                        HCUtils.loadFail(mContext, response, message);
                    }
                })
                .post(new LoginResponse());
    }

    private void onLoginSuccess(UserInfoModel user) {
        // A response with no member or no token counts as a failure, and the screen stays open.
        if (user == null || TextUtils.isEmpty(user.getToken())) {
            toast("登录失败，请重试");
            return;
        }
        SharedPreferencesUtils.setUser(mContext, user);
        // The new token goes to HttpRequest directly as well as being stored with the member.
        HttpRequest.setToken(user.getToken());
        BroadcastManagerUtil.getInstance(mContext).sendBroadcast("FOSHANLOGINACTION", "");
        toast("登录成功");
        signedIn = true;
        LoginApiUtils.addInviteUser(this);
        // If the invite dialog is showing at this moment, closing waits for onWindowFocusChanged.
        if (!InviteConfirmDialog.isInviteConfirmDialogShowing) {
            finish();
        }
    }

    /**
     * Back from the invite dialogs shown after sign-in.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus comes back when a dialog over this window closes; after sign-in, that is the
        // signal to close the screen.
        if (hasFocus && signedIn && !isFinishing()) {
            finish();
        }
    }

    /**
     * "登录即同意《用户协议》和《隐私政策》" with both titles opening their pages.
     */
    private CharSequence agreementText() {
        SpannableStringBuilder ssb = new SpannableStringBuilder("登录即同意");
        // Each title is wrapped in 《》 for display, while the plain title is passed as the web
        // page's title.
        appendLink(ssb, "《" + getString(R.string.user_userAgreement) + "》", AGREEMENT_URL, getString(R.string.user_userAgreement));
        ssb.append("和");
        appendLink(ssb, "《" + getString(R.string.user_privacyAgreement) + "》", PRIVACY_URL, getString(R.string.user_privacyAgreement));
        return ssb;
    }

    private void appendLink(SpannableStringBuilder ssb, String text, final String url, final String title) {
        final int linkColor = ResourceUtil.getColor(this, R.color.text_color_blue_20);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps later appended text, such as "和", outside the link.
        ssb.append(text, new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                NewsIntentUtils.startWebViewActivity(mContext, url, title);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Links are drawn in the blue link colour with no underline.
                ds.setColor(linkColor);
                ds.setUnderlineText(false);
            }
        }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
