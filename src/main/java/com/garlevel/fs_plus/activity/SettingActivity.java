/*
 * Builds the settings screen and routes all of its row taps through one click handler. initView
 * sets which rows are visible from App state and saved preferences, and wires the read-count and
 * push switches. initData fills in the cache size and version text, and registers a receiver under
 * "FOSHANLOGINACTION" that finishes the screen; onDestroy removes it by the same name. Logout
 * posts a request, clears App, and broadcasts that action. Invitation input goes from
 * EditStyleDialog to onConfirm and then updateMember, whose success writes the preference flags
 * that initView reads the next time the screen is created.
 */
package com.garlevel.fs_plus.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.DataCleanManager;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.MD5;
import com.garlevel.baselib.utils.ToastUtil;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.baselib.view.CommonDialog;
import com.garlevel.baselib.view.EditStyleDialog;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.PushManager;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.dialog.UpdateDialog;
import com.garlevel.fs_plus.fragment.AudioSettingFragment;
import com.garlevel.fs_plus.model.AdsModel;
import com.garlevel.fs_plus.model.VersionModel;
import com.garlevel.fs_plus.response.VersionResponse;
import com.garlevel.fs_plus.utils.AutoLoginUtil;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.NewsIntentUtils;
import com.garlevel.fs_plus.utils.RomUtil;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.utilcode.util.ResourceUtil;

import kotlin.Unit;

/**
 * 【设置】<br/>
 * 点击音频设置弹出对话框<br/>
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener,
        EditStyleDialog.EditStyleDialogListener {
    @BindView(R.id.iv_back)
    View ivBack;
    @BindView(R.id.ll_myinvitation)
    View llMyinvitation;
    @BindView(R.id.ll_invitation_code)
    View llInvitationCodee;
    @BindView(R.id.tv_invitation_code)
    TextView tvInvitationCode;

    @BindView(R.id.ll_invitation)
    View llInvitation;
    @BindView(R.id.btn_out)
    TextView btn_out;
    @BindView(R.id.tv_in_vision_new)
    TextView tvInVisionNew;
    @BindView(R.id.tv_in_vision)
    TextView tvInVision;
    @BindView(R.id.tv_vision)
    TextView tvVision;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.ll_activity)
    View llActivity;
    @BindView(R.id.line_activity)
    View lineActivity;
    @BindView(R.id.tv_activity_name)
    TextView tvActivityName;
    @BindView(R.id.switch_button)
    SwitchCompat switchButton;
    @BindView(R.id.switch_button_read)
    SwitchCompat switchButtonRead;
    @BindView(R.id.ll_step_setting)
    LinearLayout llStepSetting;
    @BindView(R.id.ll_step_line)
    View llStepLine;
    @BindView(R.id.ll_delete_account)
    LinearLayout ll_delete_account;
    @BindView(R.id.ll_security)
    LinearLayout ll_security;
    @BindView(R.id.ll_privacy_setting)
    LinearLayout ll_privacy_setting;

    /**
     * Created on the first version check that finds an update, then reused by later checks, so
     * repeated taps show the same dialog object.
     */
    private UpdateDialog updateDialog;

    /**
     * Created on the first tap of the invitation row with this activity as its listener, so
     * onConfirm and cancel below receive the dialog's results.
     */
    private EditStyleDialog editStyleDialog;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void initView() {
        //活动入口
        if (App.settingsAd != null && App.settingsAd.size() > 0) {
            lineActivity.setVisibility(View.VISIBLE);
            llActivity.setVisibility(View.VISIBLE);
            tvActivityName.setText(App.settingsAd.get(0).getSummary());
        } else {
            lineActivity.setVisibility(View.GONE);
            llActivity.setVisibility(View.GONE);
        }

        // The flag reads 0 when it has never been written; updateMember's success stores 1, so a
        // nonzero value means a code was bound and saved on this device.
        int Invitation = (int) SharedPreferencesUtils.read(this,
                SharedPreferencesUtils.SpEnum.Invitation.getFileName(),
                SharedPreferencesUtils.SpEnum.Invitation.getObjectName(), 0);
        String InvitationCodee = (String) SharedPreferencesUtils.read(this,
                SharedPreferencesUtils.SpEnum.InvitationCode.getFileName(),
                SharedPreferencesUtils.SpEnum.InvitationCode.getObjectName(), "");

        // Both branches hide the code entry row; only the bound-code row differs, and it shows
        // when the flag is nonzero.
        if (Invitation == 0) {
            llInvitation.setVisibility(View.GONE);
            llInvitationCodee.setVisibility(View.GONE);
        } else {
            llInvitation.setVisibility(View.GONE);
            llInvitationCodee.setVisibility(View.VISIBLE);
            tvInvitationCode.setText("");
        }

        switchButton.setAnimation(null);
        switchButtonRead.setAnimation(null);
        // The default of 1 means a fresh install shows the read-count switch on; any stored value
        // other than 1 shows it off.
        int ReadCountSetting = (int) SharedPreferencesUtils.read(this,
                SharedPreferencesUtils.SpEnum.ReadCountSetting.getFileName(),
                SharedPreferencesUtils.SpEnum.ReadCountSetting.getObjectName(), 1);

        if (ReadCountSetting == 1) {//开启统计
            switchButtonRead.setChecked(true);
        } else {//关闭统计
            switchButtonRead.setChecked(false);
        }

        // The listener is attached after the saved state is applied, so restoring that state
        // writes nothing back. Each user toggle writes 1 or 0 both to preferences and to
        // App.readCountSetting, keeping the in-memory copy equal to the stored one.
        switchButtonRead.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Tracker.onCheckedChanged(buttonView, isChecked);
                SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.ReadCountSetting.getFileName(),
                        SharedPreferencesUtils.SpEnum.ReadCountSetting.getObjectName(), (isChecked ? 1 : 0));
                App.readCountSetting = isChecked ? 1 : 0;
            }
        });

        // The callback receives whether push is stopped, and the switch shows the inverse; the
        // lambda returns Unit.INSTANCE because the callback is a Kotlin function type returning
        // Unit.
        PushManager.isPushStop(getApplicationContext(), pushStop -> {
            switchButton.setChecked(!pushStop);
            return Unit.INSTANCE;
        });

        // Checking resumes push and unchecking stops it; both calls take the application context
        // rather than this activity.
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Tracker.onCheckedChanged(buttonView, isChecked);
                if (isChecked) {
                    PushManager.resumePush(SettingActivity.this.getApplicationContext());
                } else {
                    PushManager.stopPush(SettingActivity.this.getApplicationContext());
                }
            }
        });

        // The step-setting row and its divider appear only when RomUtil.isEmui() is true, and are
        // hidden otherwise.
        if (RomUtil.isEmui()) {
            llStepLine.setVisibility(View.VISIBLE);
            llStepSetting.setVisibility(View.VISIBLE);
        } else {
            llStepLine.setVisibility(View.GONE);
            llStepSetting.setVisibility(View.GONE);
        }

        // getAppRecordNum returns text carrying a URLSpan; the link movement method is what makes
        // a tap on that span open its link.
        TextView tvRecordNum = findViewById(R.id.tvRecordNum);
        tvRecordNum.setText(getAppRecordNum());
        tvRecordNum.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        try {
            // Reading the cache size can throw; in that case the label keeps its layout text and
            // the exception is only printed.
            tvCache.setText(DataCleanManager.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvInVision.setText("检查更新");

        tvVision.setText("佛山+ 版本号" + App.getAppVersion());
        // The new-version hint shows only when needUpdate reports the installed version behind
        // App.getNewVersion(), and it then names that version.
        boolean newsVersion = CommonUtils.needUpdate(CommonUtils.getAppVersion(mContext), App.getNewVersion());
        if (!newsVersion) {
            tvInVisionNew.setVisibility(View.GONE);
        } else {
            tvInVisionNew.setVisibility(View.VISIBLE);
            tvInVisionNew.setText("检测到新版本v" + App.getNewVersion() + "，安装体验新功能吧！");
        }

        // The same action name is sent by the logout case in onClick and removed in onDestroy, so
        // the string must match in all three places for the receiver to fire and be released.
        BroadcastManagerUtil.getInstance(mContext).addAction("FOSHANLOGINACTION", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The receiver is removed before super.onDestroy so a logout broadcast arriving later
        // cannot call finish on a destroyed activity.
        BroadcastManagerUtil.getInstance(mContext).destroy("FOSHANLOGINACTION");
        super.onDestroy();
    }

    private void loginOut() {
        // The token is read when the parameter is added, so the logout case can clear App right
        // after this call and the request still carries it. Both callbacks are empty, so the
        // server's answer has no effect on the screen.
        new HttpRequest<DefaultResponse>()
                .with(this)
                .setApiCode("logout")
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {

                    }

                    @Override
                    public void onFail(DefaultResponse response, String errMsg) {
                    }
                })
                .post(new DefaultResponse());
        // This runs right after the request is posted, not after its response.
        AutoLoginUtil.logoutHuanxin();
    }

    @OnClick({R.id.ll_about_us, R.id.btn_out, R.id.iv_back, R.id.ll_agreement, R.id.ll_clear,
            R.id.ll_privacy, R.id.ll_feedback, R.id.ll_activity, R.id.ll_textsize,
            R.id.ll_version,
            R.id.ll_audio,
            R.id.ll_myinvitation,
            R.id.ll_invitation,
            R.id.ll_step_setting,
            R.id.ll_delete_account,
            R.id.ll_security,
            R.id.llSdkPrivacy,
            R.id.llPrivacyCollecttion,
            R.id.ll_privacy_setting
    })
    public void onClick(View v) {
        // Every bound click is reported to Tracker first, including taps that are rejected by a
        // login check below.
        Tracker.onClick(v);
        switch (v.getId()) {
            case R.id.ll_feedback:// 意见反馈
                // isNoLogin returning true stops here, so feedback opens only for a logged-in
                // user.
                if (ClickUtils.isNoLogin(this, true)) {
                    return;
                }
                startActivity(new Intent(mContext, FeedbackActivity.class));
                break;
            // 返回
            case R.id.iv_back:
                finish();
                break;

            case R.id.ll_clear: // 清理缓存
                // The dialog can't be dismissed by back or outside taps; only the positive button
                // clears the cache, then re-reads the size so the label shows what remains.
                new CommonDialog.Builder(mContext)
                        .setCancelable(false)
                        .setMessage("确定清除缓存吗？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Tracker.onClick(dialog, which);
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Tracker.onClick(dialog, which);
                                dialog.dismiss();
                                DataCleanManager.clearAllCache(mContext);
                                try {
                                    tvCache.setText(DataCleanManager.getTotalCacheSize(mContext));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).show();
                break;

            case R.id.ll_version:// 检查更新
                getAppVersion();
                break;

            case R.id.btn_out:// 退出登录
                // Order matters: loginOut captures the token before App.clear runs. The broadcast
                // also reaches this screen's own receiver, which calls finish as well.
                loginOut();

                App.clear();
                // BroadcastManager
                BroadcastManagerUtil.getInstance(mContext).sendBroadcast("FOSHANLOGINACTION", "");
                finish();
                break;

            // 用户协议
            case R.id.ll_agreement: // 用户协议
                NewsIntentUtils.startWebViewActivity(mContext, "https://content.newsapp.example/agreement.html", "用户协议");
                break;

            case R.id.ll_privacy: // 隐私政策
                NewsIntentUtils.startWebViewActivity(mContext, "https://content.newsapp.example/privacy.html", "隐私政策");
                break;

            case R.id.ll_about_us: // 关于我们
                startActivity(new Intent(mContext, AboutActivity.class));
                break;

            case R.id.ll_activity: // 活动
                // Uses the same first item whose summary labels the row; the row is reachable only
                // when initView found the list non-empty.
                AdsModel adsModel = App.settingsAd.get(0);
                NewsIntentUtils.startAdsActivity(mContext, adsModel);
                break;

            case R.id.ll_textsize: // 字体大小
                startActivity(new Intent(mContext, FontSettingActivity.class));
                break;

            case R.id.ll_audio: // 音频设置
                // The sheet is shown with an empty tag, so it can't later be found by tag in the
                // fragment manager.
                new AudioSettingFragment().show(getSupportFragmentManager(), "");
                break;
            case R.id.ll_invitation:
                // Created once and reused; confirming sends the entered text to onConfirm, which
                // decides whether the dialog's input is accepted.
                if (editStyleDialog == null)
                    editStyleDialog = new EditStyleDialog(mContext, this);
                editStyleDialog.setTitle("请输入邀请码").show();
                break;
            case R.id.ll_myinvitation:
                // Unlike feedback, this checks with mContext and opens the screen only when
                // isNoLogin returns false.
                if (!ClickUtils.isNoLogin(mContext, true)) {
                    MyInviteActivity.startActivity(mContext);
                }
                break;
            case R.id.ll_step_setting:
                //启动计步设置界面
                startActivity(new Intent(mContext, StepActivity.class));
                break;
            case R.id.ll_delete_account:
                //注销账号
                DeleteAccountActivityStep1.start(mContext);
                break;
            case R.id.ll_security:
                //账号安全
                SecurityActivity.start(mContext);
                break;

            case R.id.llSdkPrivacy:
                NewsIntentUtils.startWebViewActivity(mContext, "https://content.newsapp.example/web-1/app-privacy/#/", "第三方信息共享清单");
                break;
            case R.id.llPrivacyCollecttion:
                NewsIntentUtils.startWebViewActivity(mContext, "https://content.newsapp.example/web-1/app-privacy/#/person", "个人信息收集清单");
                break;
            case R.id.ll_privacy_setting:
                //隐私设置
                PrivacySettingActivity.start(mContext);
                break;
        }
    }

    @Override
    public void onResume() {
        // The status bar style is set before super.onResume, then page timing starts under
        // "settings_page", which onPause ends with the same name.
        StatusBarUtils.setStatusBarStyle(getWindow(), true);
        super.onResume();
        AliQtTracker.onPageStart("settings_page");
        AliQtTracker.trackSettingsPage("我的页");
    }

    @Override
    public void onPause() {
        super.onPause();
        AliQtTracker.onPageEnd("settings_page");
    }

    @Override
    public boolean onConfirm(String msg) {
        // Returning false rejects the input with a toast. Empty text and anything over 18
        // characters fail here, and updateMember then rejects under 6, so only lengths 6 to 18
        // reach the request; for example "abc" passes this method but is refused there.
        if (TextUtils.isEmpty(msg)) {
            toast("请输入邀请码");
            return false;
        }
        if (msg.length() > 18) {
            toast("超出最长限制");
            return false;
        }
        updateMember(msg);
        return true;
    }

    @Override
    public void cancel() {

    }

    // 绑定邀请码
    private void updateMember(final String invitationCode) {

        // This check comes before showLoadingDialog, so the early return leaves no loading dialog
        // to dismiss.
        if (TextUtils.isEmpty(invitationCode) || invitationCode.length() < 6) {
            ToastUtil.getInstance().show(mContext, "请输入正确的邀请码");
            return;
        }
        showLoadingDialog();
        String channel = CommonUtils.getChannel(this);
        String appVersion = CommonUtils.getAppVersion(this);
        String imei = CommonUtils.getDeviceKey(this);//设备ID
        String systemVersion = CommonUtils.getSystemVersion();//系统版本号
        String systemModel = CommonUtils.getSystemModel();//手机型号
        // The signature is MD5 taken over the concatenation of MD5 of the device key and MD5 of
        // the code, and is sent as the sign parameter alongside the raw values.
        String signMD5 = MD5.Md5(MD5.Md5(imei) + MD5.Md5(invitationCode));
        // The code is sent under the "phone" parameter, and memid is an empty string when
        // App.getUid() is null.
        new HttpRequest<BaseResponse>()
                .with(this)
                .setApiCode("addInvitePhone")
                .addParam("imei", imei)
                .addParam("phone", invitationCode)
                .addParam("phoneType", systemModel)
                .addParam("channelId", channel)
                .addParam("os", "android")
                .addParam("osVersion", systemVersion)
                .addParam("appVersion", appVersion)
                .addParam("sign", signMD5)
                .addParam("memid", App.getUid() != null ? App.getUid() : "")
                .setListener(new HttpRequest.OnNetworkListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Both callbacks dismiss the loading dialog shown before the request.
                        // Success writes the flag 1 and the code, then sets the rows the way
                        // initView does for a nonzero flag, so the screen matches the saved state
                        // without being recreated.
                        dissmissLoadingDialog();
                        ToastUtil.getInstance().show(mContext, "绑定成功");
                        SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.Invitation
                                .getFileName(), SharedPreferencesUtils.SpEnum.Invitation
                                .getObjectName(), 1);

                        SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.InvitationCode.getFileName(),
                                SharedPreferencesUtils.SpEnum.InvitationCode.getObjectName(), invitationCode);
                        llInvitation.setVisibility(View.GONE);
                        llInvitationCodee.setVisibility(View.VISIBLE);
                        tvInvitationCode.setText("");

                    }

                    @Override
                    public void onFail(BaseResponse response, String errMsg) {
                        dissmissLoadingDialog();
                        // Failure handling is delegated to HCUtils.loadFail with the response and
                        // message; the saved flag and code stay unchanged.
                        HCUtils.loadFail(mContext, response, errMsg);
                    }
                })
                .post(new DefaultResponse());
    }

    /**
     * 获取版本信息
     */
    private void getAppVersion() {
        // The channel from CommonUtils.getChannel is sent twice, as flavor and as cid, together
        // with type 1, the token and the installed version, using a GET request.
        new HttpRequest<VersionResponse>()
                .with(mContext)
                .setApiCode("getAppVersion")
                .addParam("type", 1)
                .addParam("flavor", CommonUtils.getChannel(mContext))
                .addParam("token", App.getToken())
                .addParam("cid", CommonUtils.getChannel(mContext))
                .addParam("version", CommonUtils.getAppVersion(mContext))
                .setListener(new HttpRequest.OnNetworkListener<VersionResponse>() {
                    @Override
                    public void onSuccess(VersionResponse response) {
                        VersionModel model = response.model;
                        // App.versionModel is replaced only by a non-null model, so a response
                        // without one keeps any earlier model there.
                        if (model != null) {
                            App.versionModel = model;
                        }
                        String currentVersion = CommonUtils.getAppVersion(mContext);
                        // A null model counts as no update, which also keeps the else branch from
                        // dereferencing it.
                        boolean isFlag = model != null && CommonUtils.needUpdate(currentVersion,
                                model.getVersion());
                        if (!isFlag) {
                            toast("当前已是最新版本");
                        } else {
                            // The forced flag is set from needUpdate of the installed version
                            // against the model's forced version before the dialog receives the
                            // model.
                            model.setForced(CommonUtils.needUpdate(currentVersion, model.getForcedversion()));
                            if (updateDialog == null) {
                                // The dialog is built with getActivity() and a null second
                                // argument, then shown with each new model.
                                updateDialog = new UpdateDialog(getActivity(), null);
                            }
                            updateDialog.show(model);
                        }
                    }

                    @Override
                    public void onFail(VersionResponse response, String errMsg) {
                        // Errors go to HCUtils.loadFail; neither App.versionModel nor the dialog
                        // is touched.
                        HCUtils.loadFail(mContext, response, errMsg);
                    }
                }).get(new VersionResponse());
    }

    //应用备案号
    private CharSequence getAppRecordNum() {
        // The link colour is resolved once and captured by the span below, so the drawn text uses
        // this colour rather than the theme's link colour.
        int appLinkColor = ResourceUtil.getColor(this, R.color.text_color_blue_20);

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(getString(R.string.user_recordNumPrefix)).append("：")
                .append("粤ICP备18035756号-4A", new URLSpan("https://beian.miit.gov.cn/") {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(appLinkColor);
                        ds.setUnderlineText(true);
                    }
                }, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ssb;
    }

}
