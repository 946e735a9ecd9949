package com.garlevel.fs_plus.user.data

import android.content.Context
import com.garlevel.fs_plus.utils.SharedPreferencesUtils
import com.garlevel.fs_plus.utils.SharedPreferencesUtils.SpEnum

class UserStorage(private val context: Context) : IUserStorage {

    override fun getSystemMsgUnreadCount(): Int =
        SharedPreferencesUtils.get(context, SpEnum.SystemMsgCount, 0) as? Int ?: 0

    override fun saveSystemMsgUnreadCount(count: Int) {
        SharedPreferencesUtils.set(context, SpEnum.SystemMsgCount, count)
    }

    override fun getUnreadPushNewsCount(): Int =
        SharedPreferencesUtils.get(context, SpEnum.UNREAD_PUSH_NEWS_COUNT, 0) as? Int ?: 0

    override fun saveUnreadPushNewsCount(count: Int) {
        SharedPreferencesUtils.set(context, SpEnum.UNREAD_PUSH_NEWS_COUNT, count)
    }

    override fun getPushNewsListReadTimestamp(): Long =
        SharedPreferencesUtils.get(context, SpEnum.PUSH_NEWS_LIST_READ_TIMESTAMP, 0L) as? Long ?: 0L

    override fun savePushNewsListReadTimestamp(timestamp: Long) {
        SharedPreferencesUtils.set(context, SpEnum.PUSH_NEWS_LIST_READ_TIMESTAMP, timestamp)
    }
}
