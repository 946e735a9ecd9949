package com.garlevel.fs_plus.common.util

/**
 * How a push reached the app.
 */
enum class PushType {
    /** A custom (silent) message. */
    TYPE_MESSAGE,
    /** A notification was shown. */
    TYPE_NOTIFICATION,
    /** The user opened a notification. */
    TYPE_NOTIFICATION_OPEN
}
