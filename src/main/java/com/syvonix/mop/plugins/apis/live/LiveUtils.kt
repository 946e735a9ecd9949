/*
 * Small helpers for live settings: falling back to a default for an unusable cached number, and
 * routing audio to the speaker or the earpiece.
 */
package com.syvonix.mop.plugins.apis.live

import io.anyrtc.live.ArLiveEngine

object LiveUtils {
    fun checkCacheVal(value: Double?, defaultValue: Float): Float {
        // Null or negative values give the default, e.g. -1.0 returns defaultValue while 2.5
        // returns 2.5f.
        return value?.takeIf { !(it < 0) }?.toFloat() ?: defaultValue
    }

    /**
     * 切换扬声器听筒
     * true: 扬声器  false：听筒
     */
    fun switchAudioMode(isSpeaker: Boolean) {
        val engine = ArLiveEngine.getInstance()
        val deviceManager = engine.deviceManager

        when (isSpeaker) {
            true -> deviceManager.isSpeakerphoneOn = true
            false -> deviceManager.isSpeakerphoneOn = false
        }
    }
}
