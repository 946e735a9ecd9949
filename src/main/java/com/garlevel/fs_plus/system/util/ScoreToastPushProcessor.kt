/*
 * Shows a score toast through App.showTaskComplete for message pushes of type SCORE_TOAST with a
 * non-empty title. If the app has not started, the toast is deferred through PushDelayTaskManager
 * under DELAY_TASK. getPushModel builds such a model from a raw message string.
 */
package com.garlevel.fs_plus.system.util

import android.content.Context

import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.util.IPushProcessor
import com.garlevel.fs_plus.common.util.PushDelayTaskManager
import com.garlevel.fs_plus.common.util.PushType
import com.garlevel.fs_plus.model.PushModel
import com.garlevel.utilcode.util.MLog

import kotlin.jvm.JvmStatic

class ScoreToastPushProcessor : IPushProcessor {

    /**
     * Only TYPE_MESSAGE is considered. True is returned for both an immediate and a deferred
     * toast.
     */
    override fun processPush(context: Context, model: PushModel, type: PushType, isAppStart: Boolean): Boolean {
        if (PushType.TYPE_MESSAGE != type) {
            return false
        }
        if (MESSAGE_TYPE == model.messageType && !model.title.isNullOrEmpty()) {
            if (isAppStart) {
                toastScore(model.title)
            } else {
                MLog.d("ScoreToastPushProcessor", "delay task")
                PushDelayTaskManager.delayTask(DELAY_TASK) {
                    toastScore(model.title)
                }
            }
            return true
        }
        return false
    }

    private fun toastScore(message: String) {
        MLog.d("ScoreToastPushProcessor", "toastScore, message: $message")
        App.showTaskComplete(message)
    }

    companion object {
        const val DELAY_TASK = "SCORE_TOAST"
        private const val MESSAGE_TYPE = "SCORE_TOAST"

        @JvmStatic
        fun getPushModel(message: String?): PushModel? {
            if (message.isNullOrEmpty()) {
                return null
            }
            // Emptiness is checked before trimming, so "  " passes the check and becomes an empty
            // title, which processPush then rejects with false.
            return PushModel().apply {
                this.messageType = MESSAGE_TYPE
                this.title = message.trim()
            }
        }
    }
}
