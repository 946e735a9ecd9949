/*
 * Receives JPush callbacks and routes them into the app. Custom messages whose content type is
 * MEMBER_POINTS are turned into a PushModel and processed on the main thread by
 * PushProcessManager. Notification arrivals and clicks forward their extras string to App as a
 * Message tagged receive or click-open, and a click first clears the badge. Registration saves the
 * push id; the remaining callbacks only log after calling super.
 */
package com.garlevel.fs_plus.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.PushManager;
import com.garlevel.fs_plus.common.util.PushProcessManager;
import com.garlevel.fs_plus.common.util.PushType;
import com.garlevel.fs_plus.model.PushModel;
import com.garlevel.fs_plus.system.util.ScoreToastPushProcessor;
import com.garlevel.utilcode.util.MLog;

import org.json.JSONException;
import org.json.JSONObject;

public class MyJPushMessageReceiver extends JPushMessageReceiver {

    private static final String TAG = "MyJPushMessageReceiver";


    /**
     * Bound to the main looper, so push processing posted from onMessage runs on the UI thread
     * whichever thread JPush calls the receiver on.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Passed as Message.what by sendMessage: 0 for an arrived notification, 1 for an opened one.
     */
    private static final int TYPE_RECEIVE = 0;//收到消息
    private static final int TYPE_CLICK_OPEN = 1;//点击打开消息

    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
        MLog.d(TAG, "[onRegister], registration id: " + s);
        // Stores the registration id through PushManager each time JPush reports it.
        PushManager.savePushId(context, s);
    }

    //接收到消息
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        MLog.d(TAG, "[onMessage], customMessage: " + customMessage);
        if (customMessage == null) {
            return;
        }
        try {
            String contentType = getMessageContentType(customMessage);
            if ("MEMBER_POINTS".equals(contentType)) {
                MLog.d(TAG, "[onMessage], type: " + contentType + ", message: "
                        + customMessage.message);
                // ScoreToastPushProcessor builds the PushModel from the raw message text, and a
                // null result stops processing before anything is posted.
                PushModel pushModel = ScoreToastPushProcessor.getPushModel(customMessage.message);
                if (pushModel == null) {
                    return;
                }
                // 切换到主线程处理推送
                mHandler.post(() ->
                        PushProcessManager.processPush(context, pushModel, PushType.TYPE_MESSAGE, App.isAppActive)
                );
            }
        } catch (Exception e) {
            // An exception during type lookup or PushModel building is logged as a warning and
            // swallowed, so the callback returns normally.
            MLog.w(TAG, "[onMessage], exception: " + e.getMessage());
        }
    }

    //通知消息到达
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        MLog.d(TAG, "[onNotifyMessageArrived], message: " + notificationMessage);
        if (notificationMessage == null) {
            return;
        }
        try {
            String notificationExtras = notificationMessage.notificationExtras;
            MLog.d(TAG, "[onNotifyMessageArrived], extras: " + notificationExtras);
            // Only the extras string is forwarded, and a null extras value is still sent as the
            // Message obj.
            sendMessage(notificationExtras, TYPE_RECEIVE);
        } catch (Exception e) {
            MLog.w(TAG, "[onNotifyMessageArrived], exception: " + e.getMessage());
        }
    }

    //通知点击回调
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        MLog.d(TAG, "[onNotifyMessageOpened], message: " + notificationMessage);
        if (notificationMessage == null) {
            return;
        }
        try {
            // The badge is cleared before forwarding, so it is reset even if forwarding the extras
            // throws.
            PushManager.clearBadge(context);

            String notificationExtras = notificationMessage.notificationExtras;
            MLog.d(TAG, "[onNotifyMessageOpened], extras: " + notificationExtras);

            sendMessage(notificationExtras, TYPE_CLICK_OPEN);
        } catch (Exception e) {
            MLog.w(TAG, "[onNotifyMessageOpened], exception: " + e.getMessage());
        }
    }

    @Override
    public void onConnected(Context context, boolean b) {
        super.onConnected(context, b);
        MLog.d(TAG, "[onConnected], isConnected: " + b);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        super.onCommandResult(context, cmdMessage);

        MLog.d(TAG, "[onCommandResult], cmdMessage: " + cmdMessage);

        // Only command results with cmd 10000 and an extras bundle are read, for their token and
        // platform values.
        if (cmdMessage != null && 10000 == cmdMessage.cmd && cmdMessage.extra != null) {
            int rom_type;
            String token = cmdMessage.extra.getString("token");
            rom_type = cmdMessage.extra.getInt("platform");

            String rom_name;
            // Maps the platform number to a vendor name used only in the log line (for example, 4
            // gives OPPO and any unlisted number gives unknown); the token itself is never logged,
            // only whether it is null.
            switch (rom_type) {
                case 6:
                    rom_name = "ASUS";
                    break;
                case 8:
                    rom_name = "FCM";
                    break;
                case 2:
                    rom_name = "华为";
                    break;
                case 3:
                    rom_name = "魅族";
                    break;
                case 4:
                    rom_name = "OPPO";
                    break;
                case 5:
                    rom_name = "VIVO";
                    break;
                case 1:
                    rom_name = "小米";
                    break;
                case 7:
                    rom_name = "荣耀";
                    break;
                default:
                    rom_name = "unknown";
            }
            MLog.d(TAG, "[onCommandResult], rom: " + rom_name + ", hasToken: " + (token != null));
        }
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        MLog.d(TAG, "[onNotificationSettingsCheck], isOn: " + isOn + ", source: " + source);
    }


    /**
     * Prefers the message's own contentType, and if that is null or empty it reads
     * messageContentType from the extra JSON; for example, extra
     * {"messageContentType":"MEMBER_POINTS"} yields MEMBER_POINTS. When neither gives a value it
     * returns the original null or empty contentType, so the equals check in onMessage fails.
     */
    private String getMessageContentType(CustomMessage message) {
        String contentType = message.contentType;
        if (!(contentType == null || contentType.isEmpty())) {
            return contentType;
        }
        if (message.extra != null && !message.extra.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(message.extra);
                if (jsonObject.has("messageContentType")) {
                    return jsonObject.getString("messageContentType");
                }
            } catch (JSONException e) {
                // Malformed extra JSON is only printed, and the method falls through to return the
                // original contentType.
                e.printStackTrace();
            }
        }
        return contentType;
    }

    private void sendMessage(String msg, int what) {
        // Takes a Message from the platform pool rather than allocating one, then hands it to App
        // with the extras string as obj.
        Message message = Message.obtain();
        message.what = what;
        message.obj = msg;
        App.sendMessage(message);
    }
}
