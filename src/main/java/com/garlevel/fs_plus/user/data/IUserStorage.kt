package com.garlevel.fs_plus.user.data

/**
 * The member's message counts kept on the device.
 */
interface IUserStorage {
    fun getSystemMsgUnreadCount(): Int
    fun saveSystemMsgUnreadCount(count: Int)
    fun getUnreadPushNewsCount(): Int
    fun saveUnreadPushNewsCount(count: Int)
    /** When the pushed-news list was last read (ms); 0 before. */
    fun getPushNewsListReadTimestamp(): Long
    fun savePushNewsListReadTimestamp(timestamp: Long)
}
