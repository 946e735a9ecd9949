package com.garlevel.fs_plus.user.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import java.util.concurrent.CopyOnWriteArrayList

/**
 * All instances share one set of listeners, so a change sent from any screen reaches every badge.
 */
class UserMessageManager(context: Context) : IUserMessageManager {

    override fun registerUnreadMsgChange(lifecycle: Lifecycle, listener: (Boolean) -> Unit) {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        listeners.add(listener)
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                listeners.remove(listener)
            }
        })
    }

    override fun sendUnreadMsgChange(hasUnread: Boolean) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            listeners.forEach { it(hasUnread) }
        } else {
            MAIN.post { listeners.forEach { it(hasUnread) } }
        }
    }

    private companion object {
        val listeners = CopyOnWriteArrayList<(Boolean) -> Unit>()
        val MAIN = Handler(Looper.getMainLooper())
    }
}
