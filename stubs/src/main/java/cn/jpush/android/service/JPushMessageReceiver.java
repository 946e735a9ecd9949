// Stand-in for JPush's JPushMessageReceiver. There is no push server: a run or test delivers a push
// by sending this receiver an Intent with one of the ACTION_* actions below and the matching extras;
// onReceive turns it into the same callback the SDK would make. The base callbacks keep what they get.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_REGISTER = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_ARRIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_CONNECTION = "cn.jpush.android.intent.CONNECTION";
    public static final String ACTION_COMMAND = "cn.jpush.android.intent.COMMAND";

    /** Extras: "registrationId"; "message", "contentType", "extra"; "notificationExtras";
     *  "connected"; "cmd" and the Bundle "cmdExtra". */
    public static String registrationId;
    /**
     * These public static fields exist only in this stub, not in JPush: the base callbacks below
     * write the latest delivery into them so a test can read it back.
     */
    public static boolean connected;
    public static CustomMessage lastMessage;
    public static NotificationMessage lastNotification;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (action == null) return;
        switch (action) {
            case ACTION_REGISTER:
                onRegister(context, intent.getStringExtra("registrationId"));
                break;
            case ACTION_MESSAGE: {
                CustomMessage m = new CustomMessage();
                m.message = intent.getStringExtra("message");
                m.contentType = intent.getStringExtra("contentType");
                m.extra = intent.getStringExtra("extra");
                onMessage(context, m);
                break;
            }
            case ACTION_NOTIFICATION_ARRIVED:
            case ACTION_NOTIFICATION_OPENED: {
                NotificationMessage n = new NotificationMessage();
                n.notificationExtras = intent.getStringExtra("notificationExtras");
                if (ACTION_NOTIFICATION_OPENED.equals(action)) onNotifyMessageOpened(context, n);
                else onNotifyMessageArrived(context, n);
                break;
            }
            case ACTION_CONNECTION:
                onConnected(context, intent.getBooleanExtra("connected", false));
                break;
            case ACTION_COMMAND: {
                CmdMessage c = new CmdMessage();
                c.cmd = intent.getIntExtra("cmd", 0);
                c.extra = intent.getBundleExtra("cmdExtra");
                onCommandResult(context, c);
                break;
            }
            default:
                break;
        }
    }

    public void onRegister(Context context, String registrationId) {
        JPushMessageReceiver.registrationId = registrationId;
    }

    public void onMessage(Context context, CustomMessage customMessage) {
        lastMessage = customMessage;
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        lastNotification = message;
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        lastNotification = message;
    }

    public void onConnected(Context context, boolean isConnected) {
        connected = isConnected;
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    /**
     * No action in onReceive leads here, so the stub never calls this callback, whereas the SDK
     * calls it after it checks the notification settings.
     */
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }
}
