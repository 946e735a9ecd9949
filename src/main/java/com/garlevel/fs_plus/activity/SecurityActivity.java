/*
 * Shows the account page: rows of the shared layout that belong elsewhere are hidden, and the
 * bound phone is shown masked. The phone is read again on every onResume, so a change made on
 * another screen shows on return. Each of the three account rows checks sign-in before opening its
 * screen.
 */
package com.garlevel.fs_plus.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.databinding.ActivitySecurityBinding;
import com.garlevel.fs_plus.utils.ClickUtils;

/**
 * 账号与安全：绑定手机、我的邀请、注销账号。
 * The layout also holds the setting rows of the system settings page; they are not shown here.
 */
public class SecurityActivity extends BaseActivity implements View.OnClickListener {
    private ActivitySecurityBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SecurityActivity.class));
    }

    @Override
    protected void initLayout() {
        binding = ActivitySecurityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        // The share button and these rows belong to the shared layout and stay hidden on this
        // page.
        binding.ivShare.setVisibility(View.GONE);
        for (View row : new View[]{binding.llAudio, binding.llImg, binding.llTextsize, binding.llNight,
                binding.llVideo, binding.llManageAddress, binding.llInvitation,
                binding.llInvitationCode, binding.llMineInviteCode}) {
            row.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(this);
        binding.llBindPhone.setOnClickListener(this);
        binding.llMyinvitation.setOnClickListener(this);
        binding.llDeleteAccount.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        // Set again on each resume, so a style left by another screen is replaced when this one
        // comes back.
        StatusBarUtils.setStatusBarStyle(getWindow(), true);
        super.onResume();
        // The phone may have been changed, or the member signed in, on another page.
        showPhone();
    }

    private void showPhone() {
        // A stored phone is ignored while signed out: an empty string is passed and the row reads
        // 未绑定.
        binding.tvBindPhone.setText(maskPhone(App.isLogin() ? App.getPhone() : ""));
    }

    /**
     * 13812345678 shows as 138****5678; a number of other length is shown as is, none as "未绑定".
     */
    static String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "未绑定";
        }
        // Any length but 11 skips masking, so a 10-digit number or one with a country prefix shows
        // in full.
        if (phone.length() != 11) {
            return phone;
        }
        // Keeps indexes 0–2 and 7–10 and puts four stars over 3–6, so the result is still 11
        // characters long.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        // Views are matched by identity against the binding's fields.
        if (v == binding.ivBack) {
            finish();
        } else if (v == binding.llBindPhone) {
            // The screen opens only when isNoLogin returns false; the same check guards each row
            // below.
            if (!ClickUtils.isNoLogin(mContext, true)) {
                startActivity(new Intent(mContext, ChangePhoneActivity.class));
            }
        } else if (v == binding.llMyinvitation) {
            if (!ClickUtils.isNoLogin(mContext, true)) {
                MyInviteActivity.startActivity(mContext);
            }
        } else if (v == binding.llDeleteAccount) {
            if (!ClickUtils.isNoLogin(mContext, true)) {
                DeleteAccountActivityStep1.start(mContext);
            }
        }
    }
}
