package com.garlevel.fs_plus.common.util

import android.content.Context
import com.garlevel.fs_plus.model.PushModel
import com.garlevel.fs_plus.system.util.RedPacketPushProcessor
import com.garlevel.fs_plus.system.util.ScoreToastPushProcessor

/**
 * Offers a push to each processor in turn; the first that handles it ends the round.
 */
object PushProcessManager {

    private val processors: List<IPushProcessor> = listOf(
        RedPacketPushProcessor(),
        ScoreToastPushProcessor()
    )

    /**
     * Returns whether a processor handled the push; isAppStart tells whether the app is in front.
     */
    @JvmStatic
    fun processPush(context: Context, model: PushModel?, type: PushType, isAppStart: Boolean): Boolean {
        if (model == null) {
            return false
        }
        return processors.any { it.processPush(context, model, type, isAppStart) }
    }
}
