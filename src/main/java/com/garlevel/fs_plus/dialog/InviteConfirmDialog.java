/*
 * Confirmation dialog that shows an invite message and, once the user is logged in and accepts,
 * posts the invite code and the inviting member id to "invite/member/confirm". The constructor
 * builds the view, registers a FOSHANLOGINACTION receiver and sizes the window; dismiss removes
 * that receiver and resets the static showing flag. The request body carries device details plus
 * an MD5 sign built from those same fields. Whatever the server answers, the invite is recorded as
 * submitted in shared preferences and the clipboard is cleared. Only ret == 1 closes the dialog
 * and opens BindSuccessDialog.
 */
package com.garlevel.fs_plus.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.MD5;
import com.garlevel.baselib.utils.ToastUtil;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

public class InviteConfirmDialog extends Dialog {

    /**
     * dismiss resets this to false; this class does not set it to true, so code that shows the
     * dialog has to.
     */
    public static boolean isInviteConfirmDialogShowing;

    private TextView tvMsg;
    private Button btnRight;
    private Button btnLeft;

    private Context context;
    private String memId;
    private String code;
    private String msg;

    /**
     * context must be an Activity, because a successful bind casts it to one to open
     * BindSuccessDialog.
     */
    public InviteConfirmDialog(Context context, String memId, String code, String msg) {
        super(context, R.style.dialog);
        this.context = context;
        this.memId = memId;
        this.code = code;
        this.msg = msg;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_invite_confirm, null);
        setContentView(view);

        tvMsg = view.findViewById(R.id.tvMsg);
        btnLeft = view.findViewById(R.id.btnLeft);
        btnRight = view.findViewById(R.id.btnRight);

        tvMsg.setText(msg);
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                dismiss();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // The request goes out only when ClickUtils.isNoLogin returns false; otherwise the
                // click does nothing here.
                if (!ClickUtils.isNoLogin(context, true)) {
                    addInviteUser();
                }
            }
        });

        // The receiver stays registered until dismiss destroys it under the same action name.
        BroadcastManagerUtil.getInstance(context).addAction("FOSHANLOGINACTION", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

            }
        });
        // Back presses and outside touches cannot close the dialog; only the left button or a
        // successful bind dismisses it.
        setCancelable(false);

        Window window = getWindow();
        // Without a window, the dim and width settings are skipped.
        if (window == null) {
            return;
        }

        window.setDimAmount(0.6f);
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 82% of the screen width; for example, 1080 px gives (int) 885.6 = 885 px.
        params.width = (int) (CommonUtils.getScreenSize(getContext())[0] * 0.82f);
        window.setAttributes(params);
    }

    public void addInviteUser() {
        String imei = CommonUtils.getDeviceKey(context);
        String osVersion = CommonUtils.getSystemVersion();
        String phoneType = CommonUtils.getSystemModel();
        String appVersion = CommonUtils.getAppVersion(context);

        // The sign input joins, with no separators and in this fixed order, device key, "android",
        // OS version, model and app version.
        String md5sign = imei + "android" + osVersion
                + phoneType + appVersion;
        md5sign = MD5.Md5(md5sign);

        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("inviteMemberId", memId);

        map.put("imei", imei);
        map.put("os", "android");
        map.put("osVersion", osVersion);
        map.put("phoneType", phoneType);
        map.put("appVersion", appVersion);
        map.put("sign", md5sign);
        // The map is serialised with the app's Gson into the POST body, while token and code also
        // go as request params.
        String json = App.getGson().toJson(map);

        new HttpRequest<DefaultResponse>().with(context)
                .setActivityApiCode("invite/member/confirm")
                .addParam("token", App.getToken())
                .addParam("code", code)
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    // AddInviteUser is set to 1 and memId is stored as InvitationCode2 before ret
                    // is checked, so a rejected code is recorded the same way as an accepted one.
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        // 标记已提交邀请码
                        SharedPreferencesUtils.put(context, SharedPreferencesUtils.SpEnum.AddInviteUser.getFileName(),
                                SharedPreferencesUtils.SpEnum.AddInviteUser.getObjectName(), 1);
                        SharedPreferencesUtils.put(context,
                                SharedPreferencesUtils.SpEnum.InvitationCode2.getFileName(),
                                SharedPreferencesUtils.SpEnum.InvitationCode2.getObjectName(),
                                memId);
                        CommonUtils.clearClipboard(context);
                        if (response.ret == 1) {
                            dismiss();
                            AliQtTracker.trackInviteSuccess("首页", App.getUid() + "");

                            new BindSuccessDialog((Activity) context).show();
                        } else {
                            ToastUtil.getInstance().show(context, response.message);
                        }
                    }

                    @Override
                    public void onFail(DefaultResponse response, String msg) {
                        // A failed request records the invite and clears the clipboard just as
                        // success does, then shows the server message.
                        SharedPreferencesUtils.put(context, SharedPreferencesUtils.SpEnum.AddInviteUser.getFileName(),
                                SharedPreferencesUtils.SpEnum.AddInviteUser.getObjectName(), 1);
                        SharedPreferencesUtils.put(context,
                                SharedPreferencesUtils.SpEnum.InvitationCode2.getFileName(),
                                SharedPreferencesUtils.SpEnum.InvitationCode2.getObjectName(),
                                memId);
                        CommonUtils.clearClipboard(context);
                        ToastUtil.getInstance().show(context, response.message);
                    }
                })
                .post(new DefaultResponse(), json);
    }

    @Override
    public void dismiss() {
        // Destroying the receiver here pairs with its registration in the constructor; the static
        // flag is cleared before super.dismiss.
        BroadcastManagerUtil.getInstance(context).destroy("FOSHANLOGINACTION");
        isInviteConfirmDialogShowing = false;
        super.dismiss();
    }

}
