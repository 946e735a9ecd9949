/*
 * Second page of account deletion: the user ticks the agreement, confirms, and then enters an SMS
 * code in a dialog, while the presenter makes the requests. The dialog's send action asks the
 * presenter for a code, and its confirm action asks it to cancel the account. The presenter
 * answers through the view methods here. Success clears the stored member, broadcasts the sign-out
 * and returns RESULT_OK to step 1.
 */
package com.garlevel.fs_plus.activity;

import android.view.ViewGroup;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.MD5;
import com.garlevel.baselib.utils.ToastUtil;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.baselib.view.LoadingDialog;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.databinding.ActivityDeleteAccount2Binding;
import com.garlevel.fs_plus.dialog.SendMsgDialog;
import com.garlevel.fs_plus.mvp.contact.DeleteAccountContact;
import com.garlevel.fs_plus.mvp.presenter.DeleteAccountPresenter;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.NewsIntentUtils;
import com.teltelix.lib.base.MvpBaseActivity;

/**
 * 注销账号第二步：勾选同意注销协议后，向绑定手机发验证码，输入验证码确认注销。
 * A deleted account is signed out as the settings page signs out: the stored member is cleared
 * and FOSHANLOGINACTION is sent; RESULT_OK closes step 1 too.
 */
public class DeleteAccountActivityStep2 extends MvpBaseActivity<DeleteAccountContact.presenter>
        implements DeleteAccountContact.view {
    /** 短信类型：注销账号。 */
    private static final int SMS_TYPE_DELETE_ACCOUNT = 4;

    private ActivityDeleteAccount2Binding binding;
    private LoadingDialog loadingDialog;
    private boolean agreed;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_delete_account2;
    }

    @Override
    public DeleteAccountContact.presenter initPresenter() {
        return new DeleteAccountPresenter(this);
    }

    @Override
    protected void initView() {
        // The base class has already inflated getContentLayout, so the binding attaches to that
        // first child of the content view instead of inflating a second copy.
        ViewGroup content = findViewById(android.R.id.content);
        binding = ActivityDeleteAccount2Binding.bind(content.getChildAt(0));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        binding.checkbox.setSelected(false);
        binding.llPromiss.setOnClickListener(v -> {
            Tracker.onClick(v);
            // Each tap flips the flag, the checkbox's selected state mirrors it, and the confirm
            // button reads the flag.
            agreed = !agreed;
            binding.checkbox.setSelected(agreed);
        });
        binding.tvAgreement.setOnClickListener(v -> {
            Tracker.onClick(v);
            NewsIntentUtils.startWebViewActivity(mContext, "https://content.newsapp.example/agreement.html", "用户协议");
        });
        binding.tvConfirm.setOnClickListener(v -> {
            Tracker.onClick(v);
            // The agreement is checked first and sign-in second; the SMS dialog opens only when
            // both pass.
            if (!agreed) {
                ToastUtil.getInstance().show(mContext, "请先阅读并同意注销协议");
                return;
            }
            if (ClickUtils.isNoLogin(mContext, true)) {
                return;
            }
            showSmsDialog();
        });
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onResume() {
        StatusBarUtils.setStatusBarStyle(getWindow(), true);
        super.onResume();
    }

    private void showSmsDialog() {
        // The phone is read once and used both for display in the dialog and for signing the code
        // request.
        final String phone = App.getPhone();
        SendMsgDialog dialog = new SendMsgDialog(this);
        dialog.setPhone(phone);
        dialog.setISendMsgDialog(new SendMsgDialog.ISendMsgDialog() {
            @Override
            public void onConfirm(String code) {
                showLoadingDialog();
                presenter.cancelAccount(App.getToken(), code);
            }

            @Override
            public void onStartSend() {
                // The sign is the MD5 of the phone, the current milliseconds and a fixed suffix,
                // and the same stamp is sent alongside it.
                String stamp = String.valueOf(System.currentTimeMillis());
                // Signed as the change-phone page signs its code request.
                String sign = MD5.Md5(phone + stamp + "SMS_SIGN_SALT_PLACEHOLDER");
                presenter.sendSms(phone, stamp, SMS_TYPE_DELETE_ACCOUNT, sign);
            }
        });
        dialog.show();
    }

    @Override
    public void showLoadingDialog(String msg, boolean isCancel) {
        // One dialog is created on first use and reused afterwards; the message and the cancel
        // flag are ignored.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void sendSmsSuccess() {
        ToastUtil.getInstance().show(mContext, "验证码已发送");
    }

    @Override
    public void sendSmsFailed(String msg) {
    }

    @Override
    public void cancelAccountSuccess() {
        ToastUtil.getInstance().show(mContext, "账号已注销");
        // The stored member is cleared before the broadcast goes out and the result is set.
        App.clear();
        BroadcastManagerUtil.getInstance(mContext).sendBroadcast("FOSHANLOGINACTION", "");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void cancelAccountFailed(String msg) {
    }

    @Override
    public void requestError(String msg) {
        // Any request error closes the dialog and shows the message, and the page stays open.
        dismissLoadingDialog();
        ToastUtil.getInstance().show(mContext, msg);
    }

    @Override
    public void unLogin() {
        ClickUtils.isNoLogin(mContext, true);
    }

    @Override
    protected void onDestroy() {
        // Closes a dialog that is still showing, which includes the one left open by
        // cancelAccountSuccess, and detaches the presenter before the base class tears down.
        dismissLoadingDialog();
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }
}
