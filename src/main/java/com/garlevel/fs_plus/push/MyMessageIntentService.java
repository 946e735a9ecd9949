/*
 * Receives callbacks from the Aliyun push service and writes each one to the log under a fixed
 * tag. No handler changes state, shows UI or starts anything, so every push event ends as a single
 * Log.i line.
 */
package com.garlevel.fs_plus.push;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public class MyMessageIntentService extends AliyunMessageIntentService {
    /**
     * Shared log tag, so all push callbacks can be filtered together in logcat.
     */
    private static final String TAG = "MyMessageIntentService";

    /**
     * 推送通知的回调方法
     */
    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        // Only the title and summary are logged; the extras map is ignored here.
        Log.i(TAG, "收到一条推送通知 ： " + title + ", summary:" + summary);
    }

    /**
     * 推送消息的回调方法
     */
    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        // Logs the title and content read from the pushed message object.
        Log.i(TAG, "收到一条推送消息 ： " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    /**
     * 从通知栏打开通知的扩展处理
     */
    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        // The extras come in as a single string here, not a map, so they are logged exactly as
        // received.
        Log.i(TAG, "onNotificationOpened ：  " +
                ": " + title +
                " : " + summary +
                " : " + extraMap);
    }

    /**
     * 通知删除回调
     */
    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        Log.i(TAG, "onNotificationRemoved ： " + messageId);
    }

    /**
     * Runs when a notification is tapped but has no open action configured; it logs the same
     * fields as an opened notification.
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        Log.i(TAG, "onNotificationClickedWithNoAction ：  " +
                ": " + title +
                " : " + summary +
                " : " + extraMap);
    }

    /**
     * 应用处于前台时通知到达回调。
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String summary, String title, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        // The parameters arrive with summary before title, and the log keeps that order, followed
        // by the extras and the open type, activity and URL.
        Log.i(TAG, "onNotificationReceivedInApp ：  "  +
                ": " + summary +
                " : " + title +
                "  " + extraMap +
                " : " + openType +
                " : " + openActivity +
                " : " + openUrl);
    }
}
