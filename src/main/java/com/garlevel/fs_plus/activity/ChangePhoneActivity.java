/*
 * Lets the user bind a phone number to the account, or replace the bound one, using an SMS code.
 * The stored login phone, read in initData, decides the mode: when it is non-empty, the user must
 * also retype it, and both getCode and bind check that entry before the new number. getCode sends
 * a signed code request and, on success, starts a background countdown that drives the code
 * button. bind submits the old number, new number and code, then saves the returned user and token
 * and closes the screen.
 */
package com.garlevel.fs_plus.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.PatternUtils;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.UserInfoModel;
import com.garlevel.fs_plus.response.LoginResponse;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

/**
 * Clicks on the code button, back arrow and bind button all reach onClick through the generated
 * binding.
 */
public class ChangePhoneActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.view_edt_phone)
    View viewEdtPhone;
    @BindView(R.id.edt_new_phone)
    EditText edtNewPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.iv_back)
    View ivBack;

    /**
     * An empty value means no phone is bound yet, which switches the screen to first-time binding.
     */
    private String phone;


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_change_phone);
    }

    @Override
    protected void initView() {
        // Hides the old-number field and its companion view when no phone is bound, since there is
        // nothing to confirm.
        edtPhone.setVisibility(TextUtils.isEmpty(phone) ? View.GONE : View.VISIBLE);
        viewEdtPhone.setVisibility(TextUtils.isEmpty(phone) ? View.GONE : View.VISIBLE);
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Reads the saved login phone with an empty default; the title then reads "bind phone"
        // when empty and "change binding" otherwise.
        phone = (String) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.LoginPhone, "");
        tvTop.setText(TextUtils.isEmpty(phone) ? "绑定手机" : "更换绑定");
        edtPhone.setVisibility(TextUtils.isEmpty(phone) ? View.GONE : View.VISIBLE);
        viewEdtPhone.setVisibility(TextUtils.isEmpty(phone) ? View.GONE : View.VISIBLE);

    }

    @Override
    public void onResume() {
        // Reapplies the status bar style each time the screen returns to the foreground.
        StatusBarUtils.setStatusBarStyle(getWindow(), true);
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick({R.id.tv_code, R.id.iv_back, R.id.btn_bind})
    @Override
    public void onClick(View v) {
        // Reports the click to the AppLog tracker before dispatching by view id.
        Tracker.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_bind:
                bind();
                break;
            case R.id.tv_code:
                getCode();
                break;
            default:

                break;
        }
    }

    /**
     * Runs its checks in the same order as getCode; a failed check only shows a toast and returns
     * before any request or loading dialog.
     */
    private void bind() {

        String oldPhone = edtPhone.getText().toString();
        // The old number is checked only when one is stored; otherwise the hidden field's text is
        // sent as oldPhone unchecked.
        if (!TextUtils.isEmpty(phone)) {
            if (!PatternUtils.mobilePattern(oldPhone)) {
                toast("原有手机号码格式不正确，请输入正确手机号");
                return;
            }
            // The entry must match the stored number exactly: stored "13800000000" with
            // "13800000001" typed stops here.
            if (!TextUtils.equals(phone, oldPhone)) {
                toast("原有手机号码输入错误");
                return;
            }
        }

        String newPhone = edtNewPhone.getText().toString().trim();
        if (!PatternUtils.mobilePattern(newPhone)) {
            toast("新手机号码格式不正确，请输入正确手机号");
            return;
        }
        String code = edtCode.getText().toString().trim();
        // Only emptiness after trimming is checked; the code's format is left to the server.
        if (TextUtils.isEmpty(code)) {
            toast("请输入验证码");
            return;
        }


        showLoadingDialog();
        new HttpRequest<LoginResponse>().with(this)
                .setApiCode("updateBindPhone")
                .addParam("token", App.getToken())
                .addParam("oldPhone", oldPhone)
                .addParam("newPhone", newPhone)
                .addParam("code", code)
                .setListener(new HttpRequest.OnNetworkListener<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse response) {
                        // The returned user replaces the saved one, and its token is installed for
                        // later requests before the screen closes.
                        dissmissLoadingDialog();
                        UserInfoModel userInfoModel = response.userInfoModel;
                        SharedPreferencesUtils.setUser(mContext,userInfoModel);
                        HttpRequest.setToken(userInfoModel.getToken());
                        toast(response.message);
                        finish();
                    }

                    @Override
                    public void onFail(LoginResponse response, String toastMsg) {
                        dissmissLoadingDialog();
                        HCUtils.loadFail(ChangePhoneActivity.this, response, toastMsg);
                    }
                })
                .post(new LoginResponse());
    }

    /**
     * Applies the same checks as bind on the old and new numbers, but the code field is not
     * needed. The code button is disabled before the request so taps cannot send more while it is
     * pending; onFail re-enables it.
     */
    private void getCode() {
        if (!TextUtils.isEmpty(phone)) {
            if (!PatternUtils.mobilePattern(edtPhone.getText().toString().trim())) {
                toast("原有手机号码格式不正确，请输入正确手机号");
                return;
            }
            if (!TextUtils.equals(phone, edtPhone.getText().toString().trim())) {
                toast("原有手机号码输入错误");
                return;
            }
        }
        String newPhone = edtNewPhone.getText().toString().trim();
        if (!PatternUtils.mobilePattern(newPhone)) {
            toast("新手机号码格式不正确，请输入正确手机号");
            return;
        }

        showLoadingDialog();
        tvCode.setClickable(false);
        // The sign is the MD5 hex of new phone, then stamp, then the fixed salt. For phone
        // "13800000000" and stamp "1000", it hashes "138000000001000" followed by the salt. The
        // stamp is sent alongside so the same input can be rebuilt from the params.
        String stamp = String.valueOf(System.currentTimeMillis());
        String sign = mad5(newPhone + stamp + "SMS_SIGN_SALT_PLACEHOLDER");
        new HttpRequest<BaseResponse>().with(this)
                .setApiCode("sms/phone/code")
                .addParam("phone", newPhone)
                .addParam("stamp", stamp)
                .addParam("sign", sign)
                .setListener(new HttpRequest.OnNetworkListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        toast(response.message);
                        dissmissLoadingDialog();
                        // isRun must be set before the thread starts, because the countdown
                        // returns at its first check while it is false.
                        isRun = true;
                        new Thread(runnable).start();
                    }

                    @Override
                    public void onFail(BaseResponse response, String toastMsg) {
                        tvCode.setClickable(true);
                        dissmissLoadingDialog();
                        HCUtils.loadFail(mContext, response, toastMsg);
                    }
                })
                .post(new DefaultResponse());
       // The analytics event is logged whatever the request's outcome; any exception from building
       // it is printed and ignored.
       try {
            JSONObject params = new JSONObject();
            params.put("get_scene", "更换手机");
            AppLog.onEventV3("verification_get", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared between the UI thread and the countdown thread; clearing it stops the countdown at
     * its next check without restoring the button.
     */
    private boolean isRun = false;

    /**
     * 验证码倒计时
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvCode.setClickable(false);
                }
            });
            for (int i = 60; i > 0; i--) {
                // Returning here leaves the button disabled and showing the last count.
                if (!isRun) return;
                final int finalI = i;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvCode.setText("重新获取(" + finalI + ")");
                    }
                });
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (!isRun) return;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvCode.setClickable(true);
                    tvCode.setText("重新获取");
                }
            });
            // Cleared so that only a new successful getCode starts another countdown.
            isRun = false;
        }
    };

    /***
     * MD5加码 生成32位md5码
     */
    public String mad5(String inStr) {

        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("md5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
        byte[] byteArray = inStr.getBytes();
        byte[] md5Bytes = md5.digest(byteArray);
        StringBuffer hexValue = new StringBuffer();
        for (int i = 0; i < md5Bytes.length; i++) {
            // Masks the signed byte to 0..255, so byte -1 becomes 255 ("ff"). Values below 16 get
            // a leading zero so each byte yields two digits: 10 becomes "0a".
            int val = ((int) md5Bytes[i]) & 0xff;
            if (val < 16) {
                hexValue.append("0");
            }
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }
}
