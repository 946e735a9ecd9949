/*
 * Handles red packet pushes: a push whose messageType is REDPACKET and whose json is not empty is
 * parsed into PrizeInfo and shown in RedPacketActivity. Opening the notification launches it at
 * once. An arriving notification with isPop 1 launches at once if the app has started, and is
 * otherwise queued with PushDelayTaskManager under DELAY_TASK.
 */
package com.garlevel.fs_plus.system.util

import android.content.Context

import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.util.IPushProcessor
import com.garlevel.fs_plus.common.util.PushDelayTaskManager
import com.garlevel.fs_plus.common.util.PushType
import com.garlevel.fs_plus.model.PushModel
import com.garlevel.fs_plus.system.activity.RedPacketActivity
import com.garlevel.fs_plus.system.data.entity.PrizeInfo
import com.garlevel.utilcode.util.MLog

class RedPacketPushProcessor : IPushProcessor {

    /**
     * Returns true when it took the push. Plain messages, and notifications whose isPop is not 1,
     * fall through as false.
     */
    override fun processPush(context: Context, model: PushModel, type: PushType, isAppStart: Boolean): Boolean {
        var result = false
        if (model.messageType != null && "REDPACKET" == model.messageType && !model.json.isNullOrEmpty()) {
            if (PushType.TYPE_NOTIFICATION_OPEN == type) {
                result = launchRedPacket(context, model)
            }
            else if (PushType.TYPE_NOTIFICATION == type && 1 == model.isPop && isAppStart) {
                result = launchRedPacket(context, model)
            }
            else if (PushType.TYPE_NOTIFICATION == type && 1 == model.isPop && !isAppStart) {
                MLog.d("RedPacketPushProcessor", "delay task")
                PushDelayTaskManager.delayTask(DELAY_TASK) {
                    launchRedPacket(context, model)
                }
                // True here means accepted for later, not launched; a failure inside the deferred
                // launch is not reported back.
                result = true
            }
        }
        return result
    }

    private fun launchRedPacket(context: Context, pushModel: PushModel): Boolean {
        MLog.d("RedPacketPushProcessor", "launchRedPacket")
        // Parse and start failures are caught and become false, so malformed json never escapes
        // processPush.
        return try {
            val prizeInfo = App.getGson().fromJson(pushModel.json, PrizeInfo::class.java)
            RedPacketActivity.startActivity(context, prizeInfo)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    companion object {
        const val DELAY_TASK = "RED_PACKET_PUSH_TASK"
    }
}
