package com.garlevel.fs_plus.user.util

import androidx.lifecycle.Lifecycle

/**
 * Tells the screens showing unread badges that the stored counts changed.
 */
interface IUserMessageManager {
    /**
     * listener runs on the main thread after each change until lifecycle is destroyed; it gets
     * whether there are unread messages.
     */
    fun registerUnreadMsgChange(lifecycle: Lifecycle, listener: (Boolean) -> Unit)

    fun sendUnreadMsgChange(hasUnread: Boolean)
}
