// Stand-in for Aliyun mobile push's AliyunMessageIntentService. There is no push channel: a run or
// test delivers a push by starting the service with an Intent whose action is one of the ACTION_*
// values below; onStartCommand turns it into the callback the SDK would make.
// Extras: "title", "summary"/"content", "messageId", "extraMap" (a JSON object as a string),
// "openType", "openActivity", "openUrl".
package com.alibaba.sdk.android.push;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Turns each start Intent into one SDK callback chosen by its action, and an absent or unknown
 * action calls nothing. The "extraMap" text goes unparsed to the opened and no-action callbacks.
 * The others get it parsed into a string map, which is empty when the text is absent or not a JSON
 * object. Every start then stops the service with its start id and returns START_NOT_STICKY, so it
 * is not restarted.
 */
public abstract class AliyunMessageIntentService extends Service {
    public static final String ACTION_NOTIFICATION = "aliyun.push.NOTIFICATION";
    public static final String ACTION_MESSAGE = "aliyun.push.MESSAGE";
    public static final String ACTION_OPENED = "aliyun.push.NOTIFICATION_OPENED";
    public static final String ACTION_REMOVED = "aliyun.push.NOTIFICATION_REMOVED";
    public static final String ACTION_CLICKED_NO_ACTION = "aliyun.push.NOTIFICATION_CLICKED_NO_ACTION";
    public static final String ACTION_RECEIVED_IN_APP = "aliyun.push.NOTIFICATION_RECEIVED_IN_APP";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        if (action != null) {
            String title = intent.getStringExtra("title");
            String summary = intent.getStringExtra("summary");
            String extra = intent.getStringExtra("extraMap");
            switch (action) {
                case ACTION_NOTIFICATION:
                    onNotification(this, title, summary, toMap(extra));
                    break;
                case ACTION_MESSAGE:
                    onMessage(this, new CPushMessage(title, intent.getStringExtra("content")));
                    break;
                case ACTION_OPENED:
                    onNotificationOpened(this, title, summary, extra);
                    break;
                case ACTION_REMOVED:
                    onNotificationRemoved(this, intent.getStringExtra("messageId"));
                    break;
                case ACTION_CLICKED_NO_ACTION:
                    onNotificationClickedWithNoAction(this, title, summary, extra);
                    break;
                case ACTION_RECEIVED_IN_APP:
                    onNotificationReceivedInApp(this, title, summary, toMap(extra), intent.getIntExtra("openType", 0),
                            intent.getStringExtra("openActivity"), intent.getStringExtra("openUrl"));
                    break;
                default:
                    break;
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    static Map<String, String> toMap(String json) {
        Map<String, String> map = new HashMap<>();
        if (json == null || json.isEmpty()) return map;
        try {
            JSONObject o = new JSONObject(json);
            for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                String k = it.next();
                map.put(k, o.optString(k));
            }
        } catch (Exception ignored) {
            // not a JSON object: no extras
        }
        return map;
    }

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onMessage(Context context, CPushMessage cPushMessage);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationRemoved(Context context, String messageId);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                                        int openType, String openActivity, String openUrl);
}
