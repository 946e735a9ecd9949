/*
 * Connects the applet's native live-pusher view to an anyRTC pusher. The four state fields are
 * merged from each params object by apply, so a key left out keeps its earlier value. onCreateView
 * builds the pusher and its SurfaceView and starts the camera, microphone and, when asked, the
 * push from that state. onUpdateView compares the state before and after apply and calls the
 * pusher only for what changed. onOperate needs the pusher made by onCreateView, and onDestroyView
 * stops it and drops it, so any later operation fails.
 */
package com.syvonix.mop.plugins.apis.live

import android.content.Context
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import com.syvonix.lib.applet.interfaces.INativeView
import io.anyrtc.live.ArLiveEngine
import io.anyrtc.live.ArLivePusher
import org.json.JSONObject

/**
 * The applet's live-pusher component drawn with an anyRTC pusher. Attributes: url, autopush, muted,
 * enableCamera, devicePosition ("front" or "back"). Operations: start, stop, pause, resume,
 * switchCamera, startPreview, stopPreview. A URL the engine does not take fails start with the
 * illegal-URL result.
 */
class AnyLivePusher : INativeView {
    /**
     * Null before onCreateView and after onDestroyView; while null, onOperate fails every
     * operation and onUpdateView only records the new state.
     */
    private var pusher: ArLivePusher? = null
    private var url: String = ""
    private var muted = false
    private var enableCamera = true
    /**
     * True for the front camera; any devicePosition other than "back" gives true.
     */
    private var frontCamera = true

    override fun onCreateView(context: Context, viewId: String, params: JSONObject, callback: INativeView.ICallback): View {
        val livePusher = ArLiveEngine.getInstance().createArLivePusher(context)
        pusher = livePusher
        val preview = SurfaceView(context)
        preview.holder.addCallback(object : DefaultSurfaceHolderCallback() {
            override fun surfaceCreated(holder: SurfaceHolder) {
                // The pusher is given the view to draw on only once its surface exists, which is
                // after this method has returned the preview.
                livePusher.setRenderView(preview)
            }
        })
        // Applied before anything starts, so the first params decide the camera, its side and the
        // microphone.
        apply(params)
        if (enableCamera) livePusher.startCamera(frontCamera)
        if (!muted) livePusher.startMicrophone()
        // autopush is read here only and never stored; with an empty url nothing is pushed even
        // when autopush is true, and the startPush result is not checked.
        if (params.optBoolean("autopush", false) && url.isNotEmpty()) livePusher.startPush(url)
        callback.onSuccess(HashMap())
        return preview
    }

    override fun onUpdateView(params: JSONObject, callback: INativeView.ICallback) {
        val livePusher = pusher
        // The old values are kept so that only changes reach the pusher, e.g. params holding just
        // muted:true stop the microphone and leave the camera alone.
        val wasFront = frontCamera
        val wasCamera = enableCamera
        val wasMuted = muted
        apply(params)
        if (livePusher != null) {
            if (wasCamera != enableCamera) {
                if (enableCamera) livePusher.startCamera(frontCamera) else livePusher.stopCamera()
            } else if (enableCamera && wasFront != frontCamera) {
                livePusher.switchCamera()
            }
            if (wasMuted != muted) {
                if (muted) livePusher.stopMicrophone() else livePusher.startMicrophone()
            }
        }
        callback.onSuccess(HashMap())
    }

    private fun apply(params: JSONObject) {
        if (params.has("url")) url = params.optString("url")
        if (params.has("muted")) muted = params.optBoolean("muted")
        if (params.has("enableCamera")) enableCamera = params.optBoolean("enableCamera")
        // A missing key keeps the current side, while a non-string value ends up as front.
        if (params.has("devicePosition")) frontCamera = params.optString("devicePosition") != "back"
    }

    override fun onOperate(type: String, data: JSONObject, callback: INativeView.ICallback) {
        val livePusher = pusher
        if (livePusher == null) {
            callback.pusherOperateFail()
            return
        }
        when (type) {
            "start" -> if (url.isNotEmpty() && livePusher.startPush(url) == 0) {
                callback.pusherOperateSuccess()
            } else {
                callback.pusherURLIllegal()
            }
            "stop" -> {
                livePusher.stopPush()
                callback.pusherOperateSuccess()
            }
            // Pausing keeps the stream but sends neither picture nor sound until resumed.
            "pause" -> {
                livePusher.stopCamera()
                livePusher.stopMicrophone()
                callback.pusherOperateSuccess()
            }
            "resume" -> {
                // Resume follows the stored flags, so a muted pusher stays silent after resume
                // even though pause stopped the microphone anyway.
                if (enableCamera) livePusher.startCamera(frontCamera)
                if (!muted) livePusher.startMicrophone()
                callback.pusherOperateSuccess()
            }
            "switchCamera" -> {
                // The stored side is flipped as well, so a later resume or update starts the
                // camera on the side now in use.
                frontCamera = !frontCamera
                livePusher.switchCamera()
                callback.pusherOperateSuccess()
            }
            "startPreview" -> {
                // The camera starts whatever enableCamera says, and the flag is left unchanged for
                // later updates to compare against.
                livePusher.startCamera(frontCamera)
                callback.pusherOperateSuccess()
            }
            "stopPreview" -> {
                livePusher.stopCamera()
                callback.pusherOperateSuccess()
            }
            else -> callback.pusherOperateFail()
        }
    }

    override fun onDestroyView() {
        pusher?.let {
            it.stopPush()
            it.stopCamera()
            it.stopMicrophone()
        }
        pusher = null
    }
}
