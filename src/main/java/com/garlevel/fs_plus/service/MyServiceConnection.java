/*
 * Keeps the binder from a MyService binding in a static field so other code can reach the player
 * controls; the field is set when the connection is made and cleared when it is lost or the
 * binding dies, so readers must check it for null.
 */
package com.garlevel.fs_plus.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * 自定义 ServiceConnection
 */
@Deprecated
public class MyServiceConnection implements ServiceConnection {

    public static MyService.IPersonalInif musicService;

    /**
     * 当与 Service 连接成功时调用，保存 Service 传过来的 Binder 对象
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast succeeds only for the in-process MyBinder that MyService.onBind returns.
        musicService = (MyService.IPersonalInif) service;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        musicService = null;
    }

    @Override
    public void onBindingDied(ComponentName name) {
        musicService = null;
    }

}
