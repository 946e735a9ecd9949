// Stand-in for StarrySky's notification hooks: the player tells the notification the app's factory
// builds about every stage change, and stops it when playback stops.
package com.lzx.starrysky.notification

import android.content.Context
import com.lzx.starrysky.SongInfo

interface INotification {
    fun startNotification(songInfo: SongInfo?, playbackStage: String)

    fun stopNotification()
}

fun interface NotificationFactory {
    fun build(context: Context, config: NotificationConfig?): INotification
}
