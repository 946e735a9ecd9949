/*
 * First page of account deletion: it explains the consequences and, for a signed-in user, opens
 * step 2 for a result. When step 2 returns RESULT_OK, this page finishes as well, so the user does
 * not come back to it.
 */
package com.garlevel.fs_plus.activity;

import android.content.Context;
import android.content.Intent;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.databinding.ActivityDeleteAccount1Binding;
import com.garlevel.fs_plus.utils.ClickUtils;

/**
 * 注销账号第一步：说明注销的后果，确认后进入第二步（同意协议并验证短信）。
 * When the account is deleted in step 2, this page closes with it.
 */
public class DeleteAccountActivityStep1 extends BaseActivity {
    /**
     * Request code that onActivityResult matches to recognise step 2's answer.
     */
    static final int REQUEST_DELETE = 1001;

    private ActivityDeleteAccount1Binding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, DeleteAccountActivityStep1.class));
    }

    @Override
    protected void initLayout() {
        binding = ActivityDeleteAccount1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        binding.tvConfirm.setOnClickListener(v -> {
            Tracker.onClick(v);
            // A user who is not signed in is handled by ClickUtils.isNoLogin, and step 2 is not
            // opened.
            if (!ClickUtils.isNoLogin(mContext, true)) {
                startActivityForResult(new Intent(mContext, DeleteAccountActivityStep2.class), REQUEST_DELETE);
            }
        });
    }

    @Override
    public void onResume() {
        StatusBarUtils.setStatusBarStyle(getWindow(), true);
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome, such as backing out of step 2, leaves this page open.
        if (requestCode == REQUEST_DELETE && resultCode == RESULT_OK) {
            finish();
        }
    }
}
