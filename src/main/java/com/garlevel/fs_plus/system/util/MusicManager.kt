/*
 * Wraps the StarrySky player behind static calls. init configures the library, and its
 * notification prev/next buttons are sent as broadcasts to MusicNotificationReceiver; the other
 * methods forward to StarrySky.with(), so init must run first. Tagged IMusicGlobalHandler
 * instances live in an insertion-ordered map seeded with a default handler. Detail opening,
 * notification button clicks and playback stage changes walk that map from newest to oldest, so
 * the default handler is consulted last.
 */
package com.garlevel.fs_plus.system.util

import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import com.lzx.starrysky.GlobalPlaybackStageListener
import com.lzx.starrysky.OnPlayProgressListener
import com.lzx.starrysky.OnPlayerEventListener
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.StarrySky
import com.lzx.starrysky.StarrySkyInstall
import com.lzx.starrysky.manager.PlaybackStage
import com.lzx.starrysky.notification.NotificationConfig
import com.lzx.starrysky.notification.imageloader.GlideImageLoader
import com.garlevel.fs_plus.system.receiver.MusicNotificationReceiver
import com.garlevel.fs_plus.system.receiver.MusicSystemNotification
import com.garlevel.fs_plus.utils.SharedPreferencesUtils
import com.garlevel.utilcode.util.MLog

import kotlin.jvm.JvmStatic

/**
 * Singleton, so the handler registry and isInit are shared by the whole process.
 */
object MusicManager {

    const val HEAD_IS_LIVE = "isLive"
    const val HEAD_SORT_TYPE = "sortType"
    const val HEAD_MUSIC_TYPE = "musicType"
    private const val DEFAULT_HANDLER = "MusicDefaultHandler"

    @JvmStatic
    var isInit = false
        private set
    /**
     * Insertion order matters because dispatch walks the keys backwards, so tags registered later
     * are asked first. Re-registering an existing tag replaces the value but keeps the tag's
     * original position.
     */
    private val globalHandlers: LinkedHashMap<String, IMusicGlobalHandler> =
        linkedMapOf(DEFAULT_HANDLER to DefaultGlobalHandler())
    /**
     * Scratch list reused by every dispatch to snapshot the keys before handlers run. A handler
     * can therefore register another during a dispatch without a ConcurrentModificationException;
     * a tag added mid-dispatch is not visited until the next one.
     */
    private val globalHandlerKeys: ArrayList<String> = arrayListOf()

    @JvmStatic
    fun init(application: Application) {
        // FLAG_IMMUTABLE exists from API 23 (M) on; older releases get no flags.
        val pendingIntentFlag =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_IMMUTABLE
            }
            else {
                0
            }
        // Both intents are explicit to this app's package. They share request code 100 but differ
        // in action, so PendingIntent keeps them as two separate entries rather than one
        // overwriting the other.
        val prevIntent = Intent(application, MusicNotificationReceiver::class.java).apply {
            this.setPackage(application.packageName)
            this.action = "com.lzx.starrysky.prev"
        }
        val nextIntent = Intent(application, MusicNotificationReceiver::class.java).apply {
            this.setPackage(application.packageName)
            this.action = "com.lzx.starrysky.next"
        }
        val notificationBuilder = NotificationConfig.Builder().apply {
            setTargetClass("com.garlevel.fs_plus.system.receiver.MusicNotificationReceiver")
            setTargetClassBundle(Bundle())
            // 1: pending intents are sent as broadcasts
            setPendingIntentMode(1)
            setPreIntent(
                PendingIntent.getBroadcast(
                    application,
                    100,
                    prevIntent,
                    pendingIntentFlag
                )
            )
            setNextIntent(
                PendingIntent.getBroadcast(
                    application,
                    100,
                    nextIntent,
                    pendingIntentFlag
                )
            )
        }

        // Caching is off, but the cap is still set to 1024 * 1024 * 1024 = 1073741824 bytes (1
        // GiB). That product fits in Int before it is widened to Long.
        StarrySkyInstall.init(application)
            .setDebug(false)
            .startForegroundByWorkManager(false)
            .setOpenCache(false)
            .setAutoManagerFocus(true)
            .setCacheMaxBytes((1024 * 1024 * 1024).toLong())
            .setImageLoader(GlideImageLoader())
            .setNotificationSwitch(true)
            .setGlobalPlaybackStageListener(object : GlobalPlaybackStageListener {
                // Speed is reapplied each time the stage reaches PLAYING, before handlers hear
                // about it, so the speed stored in preferences takes effect on every start or
                // resume.
                override fun onPlaybackStageChange(stage: PlaybackStage) {
                    if (stage.stage == PlaybackStage.PLAYING) changePlayerSpeed(application)
                    dispatchPlaybackStageChange(stage)
                }
            })
            .setNotificationType(2)
            .setNotificationFactory(MusicSystemNotification.FACTORY)
            .setNotificationConfig(notificationBuilder.build())
            .apply()
        // Set only after apply() returns, so a throw during setup leaves isInit false.
        isInit = true
    }

    @JvmStatic
    fun registerGlobalHandler(handler: IMusicGlobalHandler, tag: String) {
        // put returns the handler previously stored under the same tag, and that handler gets
        // clear() before it is dropped. A new tag returns null, so nothing is cleared.
        globalHandlers.put(tag, handler)?.clear()
    }

    @JvmStatic
    fun addPlayerEventListener(listener: OnPlayerEventListener?, tag: String) {
        StarrySky.with().addPlayerEventListener(listener, tag)
    }

    @JvmStatic
    fun setOnPlayProgressListener(listener: OnPlayProgressListener, tag: String?) {
        StarrySky.with().setOnPlayProgressListener(listener, tag)
    }

    @JvmStatic
    fun removePlayerEventListener(tag: String) {
        StarrySky.with().removePlayerEventListener(tag)
    }

    @JvmStatic
    fun removeProgressListener(tag: String) {
        StarrySky.with().removeProgressListener(tag)
    }

    @JvmStatic
    fun playMusicList(list: List<SongInfo>, index: Int) {
        StarrySky.with().playMusic(list, index)
    }

    @JvmStatic
    fun updatePlayList(list: List<SongInfo>) {
        StarrySky.with().updatePlayList(list)
    }

    @JvmStatic
    fun getPlayList(): List<SongInfo> {
        return StarrySky.with().playList
    }

    @JvmStatic
    fun clearPlayList() {
        StarrySky.with().clearPlayList()
    }

    @JvmStatic
    fun playMusicById(songId: String?) {
        StarrySky.with().playMusicById(songId)
    }

    @JvmStatic
    fun playMusicByInfo(songInfo: SongInfo?) {
        StarrySky.with().playMusicByInfo(songInfo)
    }

    @JvmStatic
    fun addSongInfo(index: Int, songInfo: SongInfo?) {
        // Null song info is ignored silently instead of being passed to the player.
        if (songInfo == null) return
        StarrySky.with().addSongInfo(index, songInfo)
    }

    @JvmStatic
    fun addSongInfo(songInfo: SongInfo?) {
        if (songInfo == null) return
        StarrySky.with().addSongInfo(songInfo)
    }

    /**
     * Plays at the speed the audio settings stored (SP speed, 1x when unset); also applied each time
     * playback starts.
     */
    @JvmStatic
    fun changePlayerSpeed(context: Context) {
        StarrySky.with().onDerailleur(false, SharedPreferencesUtils.get(context, SharedPreferencesUtils.SpEnum.speed, 1f) as Float)
    }

    @JvmStatic
    fun stopMusic() {
        StarrySky.with().stopMusic()
    }

    @JvmStatic
    fun pauseMusic() {
        StarrySky.with().pauseMusic()
    }

    @JvmStatic
    fun restoreMusic() {
        StarrySky.with().restoreMusic()
    }

    @JvmStatic
    fun seekTo(pos: Long) {
        StarrySky.with().seekTo(pos)
    }


    @JvmStatic
    fun isSkipToNextEnabled(): Boolean {
        return StarrySky.with().isSkipToNextEnabled
    }

    @JvmStatic
    fun isSkipToPreviousEnabled(): Boolean {
        return StarrySky.with().isSkipToPreviousEnabled
    }

    @JvmStatic
    fun skipToNext() {
        StarrySky.with().skipToNext()
    }

    @JvmStatic
    fun skipToPrevious() {
        StarrySky.with().skipToPrevious()
    }

    @JvmStatic
    fun getNowPlayingSongInfo(): SongInfo? {
        return StarrySky.with().getNowPlayingSongInfo()
    }

    @JvmStatic
    fun isPlaying(): Boolean {
        return StarrySky.with().isPlaying
    }

    @JvmStatic
    fun isPaused(): Boolean {
        return StarrySky.with().isPaused
    }

    @JvmStatic
    fun getPlayingPosition(): Long {
        return StarrySky.with().playingPosition
    }

    @JvmStatic
    fun getDuration(): Long {
        return StarrySky.with().duration
    }

    /* *
     * @param repeatMode C.REPEAT_MODE_OFF
     * C.REPEAT_MODE_ONE
     * C.REPEAT_MODE_ALL
     * C.REPEAT_MODE_SHUFFLE
     *
     * @param isLoop 开启此模式，只有在 REPEAT_MODE_ONE 模式的时候才会生效
     */
    @JvmStatic
    fun setRepeatMode(repeatMode: Int, isLoop: Boolean) {
        StarrySky.with().setRepeatMode(repeatMode, isLoop)
    }

    @JvmStatic
    fun openSongDetail(context: Context, songInfo: SongInfo?) {
        if (songInfo == null) return
        // Handlers are tried newest first, and the first whose openDetail returns true ends the
        // search. For example, with keys [MusicDefaultHandler, A, B] the indices run 2, 1, 0, so B
        // is asked, then A, then the default. If none returns true, nothing happens.
        globalHandlerKeys.apply {
            clear()
            addAll(globalHandlers.keys)
            var indexKey = size - 1
            var index: Int
            while (indexKey >= 0) {
                // Post-decrement: index takes the current position while indexKey moves to the
                // next lower one, so the loop ends after index 0.
                index = indexKey--
                globalHandlers[get(index)]?.also { handler ->
                    MLog.d("MusicManager", "openSongDetail, handler: $handler")
                    if (handler.openDetail(context, songInfo)) {
                        return
                    }
                }
            }
        }
    }

    @JvmStatic
    fun notificationNextClick(songInfo: SongInfo?) {
        if (songInfo == null) return
        // Same newest-first walk as openSongDetail, stopping at the first handler that reports it
        // handled the next click.
        globalHandlerKeys.apply {
            clear()
            addAll(globalHandlers.keys)
            var indexKey = size - 1
            var index: Int
            while (indexKey >= 0) {
                index = indexKey--
                globalHandlers[get(index)]?.also { handler ->
                    MLog.d("MusicManager", "notificationNextClick, handler: $handler")
                    if (handler.onNotificationNextClick(songInfo)) {
                        return
                    }
                }
            }
        }
    }

    @JvmStatic
    fun notificationPrevClick(songInfo: SongInfo?) {
        if (songInfo == null) return
        // Same walk again, for the previous button.
        globalHandlerKeys.apply {
            clear()
            addAll(globalHandlers.keys)
            var indexKey = size - 1
            var index: Int
            while (indexKey >= 0) {
                index = indexKey--
                globalHandlers[get(index)]?.also { handler ->
                    MLog.d("MusicManager", "notificationPrevClick, handler: $handler")
                    if (handler.onNotificationPrevClick(songInfo)) {
                        return
                    }
                }
            }
        }
    }


    /**
     * Unlike the click paths, every handler is notified whatever the others do; there is no early
     * stop.
     */
    private fun dispatchPlaybackStageChange(stage: PlaybackStage) {
        globalHandlerKeys.apply {
            clear()
            addAll(globalHandlers.keys)
            var indexKey = size - 1
            var index: Int
            while (indexKey >= 0) {
                index = indexKey--
                globalHandlers[get(index)]?.also { handler ->
                    MLog.d("MusicManager", "dispatchPlaybackStageChange, handler: $handler")
                    handler.onPlaybackStageChange(stage)
                }
            }
        }
    }
}
