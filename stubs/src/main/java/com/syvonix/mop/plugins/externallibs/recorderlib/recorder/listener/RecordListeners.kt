// Stand-in for the mini-program plugin library's recorder listeners.
package com.syvonix.mop.plugins.externallibs.recorderlib.recorder.listener

import com.syvonix.mop.plugins.externallibs.recorderlib.recorder.AudioRecorder
import java.io.File

/** The recorder's state and errors. */
interface RecordStateListener {
    fun onStateChange(state: AudioRecorder.RecordState)

    fun onError(error: String?)
}

/** The recorder's state changes and errors, as the applet APIs report them. */
interface RecordEventListener {
    fun onStateChanged(state: AudioRecorder.RecordState)

    fun onError(error: String?)
}

/** A recording is finished and its file written. */
interface RecordFileListener {
    fun onRecordFinished(file: File, duration: Long)
}
