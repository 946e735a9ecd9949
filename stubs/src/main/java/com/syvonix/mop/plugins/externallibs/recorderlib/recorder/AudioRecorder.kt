// Stand-in for the mini-program plugin library's audio recorder. There is no microphone: start()
// makes the output file and goes to RECORDING; stop(), or the config's duration running out, writes
// the file (empty: no sound was taken), goes back to IDLE and hands the file and the time recorded to
// the file listener. A missing path or a busy recorder is an error.
package com.syvonix.mop.plugins.externallibs.recorderlib.recorder

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.syvonix.mop.plugins.externallibs.recorderlib.recorder.listener.RecordEventListener
import com.syvonix.mop.plugins.externallibs.recorderlib.recorder.listener.RecordFileListener
import com.syvonix.mop.plugins.externallibs.recorderlib.recorder.listener.RecordStateListener
import java.io.File

class AudioRecorder private constructor() {
    enum class RecordState { IDLE, RECORDING, FINISH }

    private val handler = Handler(Looper.getMainLooper())
    private var stateListener: RecordStateListener? = null
    private var eventListener: RecordEventListener? = null
    private var fileListener: RecordFileListener? = null
    private var file: File? = null
    private var startedAt = 0L
    private val limit = Runnable { stop() }

    var state: RecordState = RecordState.IDLE
        private set

    fun setRecordStateListener(listener: RecordStateListener?) {
        stateListener = listener
    }

    fun setRecordEventListener(listener: RecordEventListener?) {
        eventListener = listener
    }

    fun setRecordFileListener(listener: RecordFileListener?) {
        fileListener = listener
    }

    fun start(filePath: String?, config: RecordConfig) {
        if (state == RecordState.RECORDING) {
            error("recorder is busy")
            return
        }
        if (filePath.isNullOrEmpty()) {
            error("no file to record into")
            return
        }
        val out = File(filePath)
        try {
            out.parentFile?.mkdirs()
            out.createNewFile()
        } catch (e: java.io.IOException) {
            error("cannot write $filePath")
            return
        }
        file = out
        startedAt = SystemClock.elapsedRealtime()
        setState(RecordState.RECORDING)
        if (config.duration > 0) handler.postDelayed(limit, config.duration)
    }

    fun stop() {
        if (state != RecordState.RECORDING) return
        handler.removeCallbacks(limit)
        val out = file ?: return
        val time = SystemClock.elapsedRealtime() - startedAt
        file = null
        setState(RecordState.FINISH)
        setState(RecordState.IDLE)
        fileListener?.onRecordFinished(out, time)
    }

    private fun setState(newState: RecordState) {
        state = newState
        stateListener?.onStateChange(newState)
        eventListener?.onStateChanged(newState)
    }

    private fun error(msg: String) {
        stateListener?.onError(msg)
        eventListener?.onError(msg)
    }

    companion object {
        private val INSTANCE = AudioRecorder()

        @JvmStatic
        fun getInstance(): AudioRecorder = INSTANCE
    }
}
