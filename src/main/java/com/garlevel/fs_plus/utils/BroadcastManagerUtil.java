/*
 * Registers broadcast receivers on the application context, sends broadcasts confined to this
 * app's package, and unregisters receivers by action or all at once. A single lazily made instance
 * keeps a map from action to receiver and a list of every registered receiver. addAction fills
 * both, destroy removes one entry from each, and destroyAll empties both.
 */
package com.garlevel.fs_plus.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class BroadcastManagerUtil {
    private Context mContext;
    private Map<String, BroadcastReceiver> receiverMap;
    private ArrayList<BroadcastReceiver> receiverList;
    private static BroadcastManagerUtil instance;

    private BroadcastManagerUtil(Context context) {
        // Keeping the application context means the shared instance does not hold on to whichever
        // Activity first asked for it.
        this.mContext = context.getApplicationContext();
        this.receiverMap = new HashMap<String, BroadcastReceiver>();
        this.receiverList = new ArrayList<BroadcastReceiver>();
    }

    public static BroadcastManagerUtil getInstance(Context mContext) {
        if (instance == null) {
            instance = new BroadcastManagerUtil(mContext);
        }
        return instance;
    }

    /**
     * 注册广播
     *
     * @param mRegAction
     * @param mRegReceiver
     */
    public void addAction(String mRegAction, BroadcastReceiver mRegReceiver) {
        try {
            // 广播发送者与广播接收者的纽带，(只有Action相同时接收者才可能收到指定的广播消息)，提供addAction方法来增加Action
            IntentFilter intentFilter = new IntentFilter();
            // 添加要注册的广播类型
            intentFilter.addAction(mRegAction);
            // On Android 13 and later the receiver is registered as not exported, so it only gets
            // broadcasts from this app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mContext.registerReceiver(mRegReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                mContext.registerReceiver(mRegReceiver, intentFilter);
            }

            // Reached only after registration succeeds. A second receiver for the same action
            // replaces the map entry, yet both stay registered and listed, so destroy on that
            // action unregisters only the newer one.
            receiverMap.put(mRegAction, mRegReceiver);
            receiverList.add(mRegReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //发送不带code 不带参数的广播
    public void sendBroadcast(String ation) {
        sendBroadcast(ation, "");
    }

    //发送带code 不带参数的广播
    public void sendBroadcast(String ation, String code) {
        Intent intent = new Intent();
        intent.setAction(ation);
        // The code travels under the extra key "String"; the one-argument overload sends "", so
        // readers see "" rather than null.
        intent.putExtra("String", code);
        sendBroadcast(intent);
    }

    //获取intent 携带的 code
    public static String getBroadcastDefaultCode(Intent intent) {
        if (intent == null) return null;
        String code = intent.getStringExtra("String");
        return code;
    }

    //发送带code 带参数的广播 传入Intent
    public void sendBroadcast(String ation, Intent intent) {
        intent.setAction(ation);
        sendBroadcast(intent);
    }

    //发送传入的 Intent
    public void sendBroadcast(Intent intent) {
        // Implicit intents are pinned to this package so they reach the not-exported receivers and
        // no other app.
        if (intent.getComponent() == null && intent.getPackage() == null) {
            intent.setPackage(mContext.getPackageName());
        }
        mContext.sendBroadcast(intent);
    }

    //取消注册广播
    public void destroy(String mRegAction) {
        if (receiverMap != null) {
            BroadcastReceiver receiver = receiverMap.remove(mRegAction);
            if (receiver != null) {
                receiverList.remove(receiver);
                mContext.unregisterReceiver(receiver);
            }
        }
    }

    //取消所有注册广播
    public void destroyAll() {
        if (receiverList != null) {
            // Iterating a set copy unregisters a receiver listed twice only once, since a second
            // unregister would throw IllegalArgumentException.
            for (BroadcastReceiver broadcastReceiver : new HashSet<BroadcastReceiver>(receiverList)) {
                mContext.unregisterReceiver(broadcastReceiver);
            }
        }
        receiverList.clear();
        receiverMap.clear();
    }
}
