// Stand-in for the mini-program plugin library's recorder settings.
package com.syvonix.mop.plugins.externallibs.recorderlib.recorder

import android.media.MediaRecorder

class RecordConfig {
    var sampleRate: Int = 16000
    var source: Int = MediaRecorder.AudioSource.DEFAULT
    var recordDir: String = ""
    var format: RecordFormat = RecordFormat.MP3
    var bitRate: Int = 16
    /** Longest recording in milliseconds; 0 means no limit. */
    var duration: Long = 0

    enum class RecordFormat(val extension: String) {
        PCM(".pcm"), WAV(".wav"), AAC(".aac"), MP3(".mp3")
    }
}
