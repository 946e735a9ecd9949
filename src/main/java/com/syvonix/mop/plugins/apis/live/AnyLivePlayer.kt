/*
 * Backs a native live-stream view. onCreateView builds an anyRTC player and a SurfaceView, applies
 * the first attributes and returns the view. onUpdateView reapplies whichever attributes were
 * sent, onOperate runs playback commands, and onDestroyView stops and drops the player. The
 * player, the current src and the muted and autoplay flags are shared across these calls, so
 * operations after onDestroyView fail. Success callbacks carry an empty map.
 */
package com.syvonix.mop.plugins.apis.live

import android.content.Context
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import com.syvonix.lib.applet.interfaces.INativeView
import io.anyrtc.live.ArLiveEngine
import io.anyrtc.live.ArLivePlayer
import org.json.JSONObject

/**
 * The applet's live-player component drawn with an anyRTC player. Attributes: src, autoplay, muted,
 * minCache/maxCache (seconds; missing or negative keep the defaults) and soundMode ("speaker" or
 * "ear"). Operations: play, stop, pause, resume, mute.
 */
class AnyLivePlayer : INativeView {
    /**
     * This is null before onCreateView and after onDestroyView. apply and onOperate check it
     * first.
     */
    private var player: ArLivePlayer? = null
    private var src: String = ""
    private var muted = false
    private var autoplay = false

    override fun onCreateView(context: Context, viewId: String, params: JSONObject, callback: INativeView.ICallback): View {
        val livePlayer = ArLiveEngine.getInstance().createArLivePlayer(context)
        player = livePlayer
        val surfaceView = SurfaceView(context)
        // The render view is handed over once its surface exists.
        surfaceView.holder.addCallback(object : DefaultSurfaceHolderCallback() {
            override fun surfaceCreated(holder: SurfaceHolder) {
                livePlayer.setRenderView(surfaceView)
            }
        })
        apply(params, initial = true)
        callback.onSuccess(HashMap())
        return surfaceView
    }

    override fun onUpdateView(params: JSONObject, callback: INativeView.ICallback) {
        apply(params, initial = false)
        callback.onSuccess(HashMap())
    }

    private fun apply(params: JSONObject, initial: Boolean) {
        val livePlayer = player ?: return
        // The first apply sets the cache limits even when both keys are absent, so the defaults of
        // 1 and 3 seconds take effect. Later updates change them only when either key is sent. An
        // update with just one key resets the other to its default.
        if (initial || params.has("minCache") || params.has("maxCache")) {
            val minCache = LiveUtils.checkCacheVal(params.optDoubleOrNull("minCache"), DEFAULT_MIN_CACHE)
            val maxCache = LiveUtils.checkCacheVal(params.optDoubleOrNull("maxCache"), DEFAULT_MAX_CACHE)
            livePlayer.setCacheParams(minCache, maxCache)
        }
        if (params.has("soundMode")) {
            // This passes true for every value except "ear", including empty or unknown strings.
            LiveUtils.switchAudioMode(params.optString("soundMode") != "ear")
        }
        if (params.has("muted")) {
            muted = params.optBoolean("muted")
            if (muted) livePlayer.pauseAudio() else livePlayer.resumeAudio()
        }
        if (params.has("autoplay")) autoplay = params.optBoolean("autoplay")
        // An absent src keeps the current one, so an update without src never restarts playback.
        val newSrc = if (params.has("src")) params.optString("src") else src
        if (newSrc != src) {
            // A new source replaces the stream being played; otherwise only autoplay starts it.
            val wasPlaying = livePlayer.isPlaying
            if (wasPlaying) livePlayer.stopPlay()
            src = newSrc
            // Example: while "a" is playing, src "b" stops "a" and starts "b". If nothing is
            // playing and autoplay is false, "b" is only stored and waits for a play operation. An
            // empty src stops playback without restarting it.
            if (src.isNotEmpty() && (wasPlaying || autoplay)) livePlayer.startPlay(src)
        }
    }

    override fun onOperate(type: String, data: JSONObject, callback: INativeView.ICallback) {
        val livePlayer = player
        if (livePlayer == null) {
            callback.playerOperateFail()
            return
        }
        when (type) {
            "play" -> if (src.isNotEmpty() && livePlayer.startPlay(src) == 0) {
                callback.playerOperateSuccess()
            } else {
                callback.playerOperateFail()
            }
            "stop" -> {
                livePlayer.stopPlay()
                callback.playerOperateSuccess()
            }
            "pause" -> {
                // Pausing silences audio as well as video but leaves muted unchanged.
                livePlayer.pauseVideo()
                livePlayer.pauseAudio()
                callback.playerOperateSuccess()
            }
            "resume" -> {
                livePlayer.resumeVideo()
                // A muted player stays silent after resuming.
                if (!muted) livePlayer.resumeAudio()
                callback.playerOperateSuccess()
            }
            "mute" -> {
                // No operation clears muted. Only an update with muted set to false does.
                muted = true
                livePlayer.pauseAudio()
                callback.playerOperateSuccess()
            }
            else -> callback.playerOperateFail()
        }
    }

    override fun onDestroyView() {
        player?.stopPlay()
        player = null
    }

    private companion object {
        const val DEFAULT_MIN_CACHE = 1f
        const val DEFAULT_MAX_CACHE = 3f

        /**
         * Both an absent key and a value that optDouble cannot read as a number (NaN) become null,
         * which lets checkCacheVal apply the default.
         */
        fun JSONObject.optDoubleOrNull(key: String): Double? =
            if (has(key)) optDouble(key).takeUnless { it.isNaN() } else null
    }
}
