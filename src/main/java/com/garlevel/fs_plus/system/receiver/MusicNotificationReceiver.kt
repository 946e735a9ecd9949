/*
 * Handles broadcasts from the music notification. An intent with no action carries a "songInfo"
 * extra, and its song detail is opened. The next and previous actions apply to the song now
 * playing, through MusicManager.
 */
package com.garlevel.fs_plus.system.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.lzx.starrysky.SongInfo
import com.garlevel.fs_plus.system.util.MusicManager

class MusicNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        if (intent.action == null) {
            val songInfo: SongInfo? =
                intent.getParcelableExtra("songInfo")
            songInfo?.let { MusicManager.openSongDetail(context, it) }
            // Return here so an intent with no action never falls into the action handling below.
            return
        }
        // If nothing is playing, next and prev are ignored; any other action also does nothing.
        val songInfo: SongInfo = MusicManager.getNowPlayingSongInfo() ?: return
        when (intent.action) {
            "com.lzx.starrysky.next" -> {
                MusicManager.notificationNextClick(songInfo)
            }
            "com.lzx.starrysky.prev" -> {
                MusicManager.notificationPrevClick(songInfo)
            }
        }
    }
}
