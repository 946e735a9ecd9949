/*
 * Forwards app lifecycle and playback events to ZmyTracker. Going to the background while
 * MusicManager reports playing also records a playback-begin event right after the back event.
 */
package com.garlevel.fs_plus.system.util

import com.garlevel.fs_plus.common.util.track.ZmyTracker

import kotlin.jvm.JvmStatic

object SystemEventTracker {

    @JvmStatic
    fun applicationExit() {
        ZmyTracker.applicationExit()
    }

    @JvmStatic
    fun applicationActive() {
        ZmyTracker.applicationActive()
    }

    @JvmStatic
    fun applicationBack() {
        ZmyTracker.applicationBack()
        if (MusicManager.isPlaying()) {
            applicationPlayBackBegin()
        }
    }

    @JvmStatic
    fun applicationPlayBackBegin() {
        ZmyTracker.applicationPlayBackBegin()
    }

    @JvmStatic
    fun applicationPlayBackEnd() {
        ZmyTracker.applicationPlayBackEnd()
    }
}
