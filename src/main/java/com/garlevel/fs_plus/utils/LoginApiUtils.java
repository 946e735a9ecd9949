/*
 * Runs a third-party login through ShareSDK and reports the result on the main thread to one
 * OnLoginListener; it also offers a clipboard-driven invite prompt. Callers set the platform name
 * and listener before calling login. The platform callbacks turn each user-info result into a
 * Message on a main-looper Handler, and handleMessage maps it to a status: 1 for success, 2 for
 * cancelled, 3 for error. The static invite methods check stored flags and InviteConfirmDialog's
 * static showing flag before parsing the clipboard and opening that dialog.
 */
package com.garlevel.fs_plus.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.fs_plus.dialog.InviteConfirmDialog;

import java.util.HashMap;

public class LoginApiUtils implements Handler.Callback, PlatformActionListener {
    /**
     * Message codes passed from the platform callbacks to handleMessage.
     */
    private final static int MSG_AUTH_CANCEL = 1;
    private final static int MSG_AUTH_ERROR = 2;
    private final static int MSG_AUTH_COMPLETE = 3;
    private Handler handler;
    private OnLoginListener loginListener;
    private String platform;
    private Context context;

    public LoginApiUtils() {
        // Bound to the main looper so that handleMessage, and with it the listener, runs on the
        // main thread whichever thread the callbacks arrive on.
        handler = new Handler(Looper.getMainLooper(), this);
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setOnLoginListener(OnLoginListener loginListener) {
        this.loginListener = loginListener;
    }

    /**
     * 第三方登录
     */
    public void login(Context context) {
        this.context = context.getApplicationContext();
        // A null platform name or an unknown platform returns without ever calling the listener.
        if (this.platform == null)
            return;
        Platform plat = ShareSDK.getPlatform(platform);
        if (plat == null)
            return;
        // A stored authorization is removed first, so the user authorizes again instead of reusing
        // it.
        if (plat.isAuthValid()) {
            plat.removeAccount(true);
        }
        plat.setPlatformActionListener(this);
        // Null asks for the logged-in user's own profile; the outcome arrives in onComplete,
        // onError or onCancel.
        plat.showUser(null);
    }

    public boolean handleMessage(Message msg) {
        // The listener must be set before login, since each case calls it without a null check.
        switch (msg.what) {
            case MSG_AUTH_CANCEL: {
                loginListener.onLogin(null, 2);
            }
            break;
            case MSG_AUTH_ERROR: {
                Throwable throwable = (Throwable) msg.obj;
                loginListener.onLogin(null, 3);
                throwable.printStackTrace();
            }
            break;
            case MSG_AUTH_COMPLETE: {
                Object[] objs = (Object[]) msg.obj;
                // objs[0] holds the platform name packed in onComplete, and that name is what
                // reaches the listener's first parameter.
                String openId = (String) objs[0];
                HashMap<String, Object> userMap = (HashMap<String, Object>) objs[1];
                loginListener.onLogin(openId, 1);
            }
            break;
        }
        return false;
    }

    /**
     * 取消授权回调
     */
    public void onCancel(Platform plat, int action) {
        // Only user-info actions are forwarded; other actions are ignored.
        if (action == Platform.ACTION_USER_INFOR) {
            Message msg = new Message();
            msg.what = MSG_AUTH_CANCEL;
            msg.arg2 = action;
            msg.obj = plat;
            handler.sendMessage(msg);
        }
    }

    /**
     * 失败回调
     */
    public void onError(Platform plat, int action, Throwable t) {
        if (action == Platform.ACTION_USER_INFOR) {
            Message msg = new Message();
            msg.what = MSG_AUTH_ERROR;
            msg.arg2 = action;
            msg.obj = t;
            handler.sendMessage(msg);
        }
        // The stack trace is printed for every action, forwarded or not.
        t.printStackTrace();
    }

    /**
     * 成功回调
     */
    public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
        if (action == Platform.ACTION_USER_INFOR) {
            Message msg = new Message();
            msg.what = MSG_AUTH_COMPLETE;
            msg.arg2 = action;
            // The name and the result map go into one array because a Message carries a single
            // obj.
            msg.obj = new Object[]{plat.getName(), res};
            handler.sendMessage(msg);
        }
    }

    public interface OnLoginListener {
        /**
         * status is 1 for success, 2 for cancel and 3 for error. platform is null unless the login
         * succeeded.
         */
        boolean onLogin(String platform, int status);
    }

    public static void addInviteUser(Context context) {
        // A stored AddInviteUser value of 1, or a dialog already showing, ends the check. Both
        // stored flags default to 0 when unset.
        if ((int) SharedPreferencesUtils.read(context, SharedPreferencesUtils.SpEnum.AddInviteUser.getFileName(),
                SharedPreferencesUtils.SpEnum.AddInviteUser.getObjectName(), 0) == 1) {
            return;
        }
        if (InviteConfirmDialog.isInviteConfirmDialogShowing) {
            return;
        }
        int persimmionInitClipboard = (int) SharedPreferencesUtils.read(context, SharedPreferencesUtils.SpEnum.PersimmionInitClipboard.getFileName(),
                SharedPreferencesUtils.SpEnum.PersimmionInitClipboard.getObjectName(), 0);
        CommonUtils.getChannel(context);
        // The clipboard is read only when the stored PersimmionInitClipboard value is non-zero.
        if (persimmionInitClipboard != 0) {
            addInviteUserByClipboard(context);
        }
    }

    public static void addInviteUserByClipboard(Context context) {
        if ((int) SharedPreferencesUtils.read(context, SharedPreferencesUtils.SpEnum.AddInviteUser.getFileName(),
                SharedPreferencesUtils.SpEnum.AddInviteUser.getObjectName(), 0) == 1) {
            return;
        }
        if (InviteConfirmDialog.isInviteConfirmDialogShowing) {
            return;
        }
        String clipboardText = CommonUtils.getClipData(context);
        if (TextUtils.isEmpty(clipboardText)) {
            return;
        }
        // The text must be this prefix followed by three space-separated fields. Example: prefix +
        // "A1 S2 P3" gives inviter code "A1", sign id "S2" and phone number "P3". Fewer than three
        // fields does nothing, and fields after the third are ignored.
        String start = "【佛山+客户端】";
        if (!clipboardText.startsWith(start)) {
            return;
        }
        // replace drops every occurrence of the prefix, not just the leading one.
        String subClipboardText = clipboardText.replace(start, "");
        String[] split = subClipboardText.split(" ");
        if (split.length < 3) {
            return;
        }
        String inviterCode = split[0];
        String signId = split[1];
        String phoneNum = split[2];
        new InviteConfirmDialog(context, inviterCode, signId, phoneNum).show();
        // The flag is set after show, so later calls return early while it stays true.
        InviteConfirmDialog.isInviteConfirmDialogShowing = true;
    }

    public interface OnNextListener {
        void next();
    }
}
