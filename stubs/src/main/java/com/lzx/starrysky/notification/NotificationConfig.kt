// Stand-in for StarrySky's notification settings; keeps what the app sets.
package com.lzx.starrysky.notification

import android.app.PendingIntent
import android.os.Bundle

/**
 * The real StarrySky notification settings offer many more options than these five; anything else
 * the app expects to configure does not exist in this stub.
 */
class NotificationConfig private constructor(
    val targetClass: String?,
    val targetClassBundle: Bundle?,
    val pendingIntentMode: Int,
    val preIntent: PendingIntent?,
    val nextIntent: PendingIntent?,
) {
    class Builder {
        private var targetClass: String? = null
        private var targetClassBundle: Bundle? = null
        private var pendingIntentMode: Int = 0
        private var preIntent: PendingIntent? = null
        private var nextIntent: PendingIntent? = null

        fun setTargetClass(targetClass: String?) = apply { this.targetClass = targetClass }
        fun setTargetClassBundle(bundle: Bundle?) = apply { this.targetClassBundle = bundle }
        fun setPendingIntentMode(mode: Int) = apply { this.pendingIntentMode = mode }
        fun setPreIntent(intent: PendingIntent?) = apply { this.preIntent = intent }
        fun setNextIntent(intent: PendingIntent?) = apply { this.nextIntent = intent }
        fun build() = NotificationConfig(targetClass, targetClassBundle, pendingIntentMode, preIntent, nextIntent)
    }
}
