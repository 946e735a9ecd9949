// Stand-in for StarrySky's player. Nothing is decoded: it keeps the playlist, the current item, the
// play/pause state, the speed and the position (which runs with the clock times the speed while playing, up to the item's
// duration when known), and tells the listeners each stage (SWITCH, BUFFERING, PLAYING, PAUSE, IDLE,
// ERROR for an item without a URL) and, once a second while playing, the progress. An item with a
// known duration ends by itself and the repeat mode decides what plays next. Calls run on the main thread.
package com.lzx.starrysky

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.lzx.starrysky.manager.PlaybackStage
import com.lzx.starrysky.notification.INotification

object StarrySky {
    @JvmStatic
    fun with(): PlayerControl = PlayerControl

    object RepeatMode {
        const val REPEAT_MODE_NONE = 100
        const val REPEAT_MODE_ONE = 200
        const val REPEAT_MODE_SHUFFLE = 300
    }

    object PlayerControl {
        private val handler = Handler(Looper.getMainLooper())
        private val eventListeners = LinkedHashMap<String, OnPlayerEventListener>()
        private val progressListeners = LinkedHashMap<String?, OnPlayProgressListener>()
        private val list = ArrayList<SongInfo>()
        private var index = -1
        private var stageName = PlaybackStage.IDLE
        private var basePosition = 0L
        private var playingSince = 0L
        private var repeatMode = RepeatMode.REPEAT_MODE_NONE
        private var loop = false
        private var speed = 1f
        private var install: StarrySkyInstall? = null
        private var notification: INotification? = null

        private val ticker = object : Runnable {
            override fun run() {
                if (stageName != PlaybackStage.PLAYING) return
                val d = duration
                val pos = playingPosition
                progressListeners.values.toList().forEach { it.onPlayProgress(pos, d) }
                if (d > 0 && pos >= d) onItemEnd() else handler.postDelayed(this, 1000)
            }
        }

        internal fun install(config: StarrySkyInstall) {
            install = config
            val app = config.application
            val factory = config.notificationFactory
            // Without a factory no notification is made here, and notificationType is never read;
            // StarrySky instead falls back to a built-in notification of the chosen type.
            notification = if (config.notificationSwitch && app != null && factory != null) {
                factory.build(app, config.notificationConfig)
            } else {
                null
            }
        }

        val playList: List<SongInfo>
            get() = ArrayList(list)

        val isPlaying: Boolean
            get() = stageName == PlaybackStage.PLAYING

        val isPaused: Boolean
            get() = stageName == PlaybackStage.PAUSE

        val playingPosition: Long
            get() {
                val pos = basePosition + if (isPlaying) ((SystemClock.elapsedRealtime() - playingSince) * speed).toLong() else 0
                val d = duration
                return if (d > 0) pos.coerceAtMost(d) else pos
            }

        val duration: Long
            get() = getNowPlayingSongInfo()?.duration?.takeIf { it > 0 } ?: 0L

        val isSkipToNextEnabled: Boolean
            get() = list.isNotEmpty() && (index < list.size - 1 || loop || repeatMode == RepeatMode.REPEAT_MODE_SHUFFLE)

        val isSkipToPreviousEnabled: Boolean
            get() = list.isNotEmpty() && (index > 0 || loop || repeatMode == RepeatMode.REPEAT_MODE_SHUFFLE)

        /** The stage the player is in now (one of the PlaybackStage names). */
        val stage: String
            get() = stageName

        fun getNowPlayingSongInfo(): SongInfo? = list.getOrNull(index)

        fun addPlayerEventListener(listener: OnPlayerEventListener?, tag: String) {
            if (listener == null) eventListeners.remove(tag) else eventListeners[tag] = listener
        }

        fun removePlayerEventListener(tag: String) {
            eventListeners.remove(tag)
        }

        fun setOnPlayProgressListener(listener: OnPlayProgressListener, tag: String?) {
            progressListeners[tag] = listener
        }

        fun removeProgressListener(tag: String) {
            progressListeners.remove(tag)
        }

        fun playMusic(songs: List<SongInfo>, index: Int) {
            list.clear()
            list.addAll(songs)
            playAt(index)
        }

        fun updatePlayList(songs: List<SongInfo>) {
            val current = getNowPlayingSongInfo()
            list.clear()
            list.addAll(songs)
            index = if (current == null) -1 else list.indexOf(current)
            if (index < 0 && current != null) stop(current)
        }

        fun clearPlayList() {
            val current = getNowPlayingSongInfo()
            list.clear()
            index = -1
            if (current != null) stop(current)
        }

        fun playMusicById(songId: String?) {
            val i = list.indexOfFirst { it.songId == songId }
            if (i >= 0) playAt(i)
        }

        fun playMusicByInfo(songInfo: SongInfo?) {
            if (songInfo == null) return
            var i = list.indexOf(songInfo)
            if (i < 0) {
                list.add(songInfo)
                i = list.size - 1
            }
            playAt(i)
        }

        fun addSongInfo(songInfo: SongInfo) {
            if (!list.contains(songInfo)) list.add(songInfo)
        }

        fun addSongInfo(index: Int, songInfo: SongInfo) {
            if (list.contains(songInfo)) return
            val at = index.coerceIn(0, list.size)
            list.add(at, songInfo)
            if (this.index >= at) this.index++
        }

        fun pauseMusic() {
            if (!isPlaying) return
            basePosition = playingPosition
            handler.removeCallbacks(ticker)
            setStage(PlaybackStage.PAUSE)
        }

        fun restoreMusic() {
            if (!isPaused) return
            startClock()
            setStage(PlaybackStage.PLAYING)
        }

        fun stopMusic() {
            val current = getNowPlayingSongInfo() ?: return
            stop(current)
        }

        fun seekTo(pos: Long) {
            val d = duration
            basePosition = if (d > 0) pos.coerceIn(0, d) else pos.coerceAtLeast(0)
            playingSince = SystemClock.elapsedRealtime()
        }

        fun skipToNext() {
            nextIndex(manual = true)?.let { playAt(it) }
        }

        fun skipToPrevious() {
            if (list.isEmpty()) return
            val prev = when {
                repeatMode == RepeatMode.REPEAT_MODE_SHUFFLE -> list.indices.random()
                index > 0 -> index - 1
                loop -> list.size - 1
                else -> return
            }
            playAt(prev)
        }

        /** Plays at this multiple of the normal speed (refer: times the current speed instead). */
        fun onDerailleur(refer: Boolean, multiple: Float) {
            val pos = playingPosition
            speed = if (refer) speed * multiple else multiple
            basePosition = pos
            playingSince = SystemClock.elapsedRealtime()
        }

        fun getPlaybackSpeed(): Float = speed

        fun setRepeatMode(repeatMode: Int, isLoop: Boolean) {
            this.repeatMode = repeatMode
            this.loop = isLoop
        }

        private fun nextIndex(manual: Boolean): Int? {
            if (list.isEmpty()) return null
            return when {
                repeatMode == RepeatMode.REPEAT_MODE_SHUFFLE -> list.indices.random()
                !manual && repeatMode == RepeatMode.REPEAT_MODE_ONE -> if (loop) index else null
                index < list.size - 1 -> index + 1
                loop -> 0
                else -> null
            }
        }

        private fun onItemEnd() {
            val next = nextIndex(manual = false)
            if (next == null) {
                basePosition = duration
                handler.removeCallbacks(ticker)
                setStage(PlaybackStage.IDLE)
            } else {
                playAt(next)
            }
        }

        private fun playAt(i: Int) {
            val song = list.getOrNull(i) ?: return
            handler.removeCallbacks(ticker)
            val switched = i != index
            index = i
            basePosition = 0
            if (switched) setStage(PlaybackStage.SWITCH)
            if (song.songUrl.isEmpty()) {
                setStage(PlaybackStage.ERROR, "empty song url")
                return
            }
            // BUFFERING is followed at once by PLAYING because no stream is fetched. Any item with
            // a URL therefore plays here, while in StarrySky a stream that cannot be loaded ends
            // in ERROR.
            setStage(PlaybackStage.BUFFERING)
            startClock()
            setStage(PlaybackStage.PLAYING)
        }

        private fun startClock() {
            playingSince = SystemClock.elapsedRealtime()
            handler.removeCallbacks(ticker)
            handler.postDelayed(ticker, 1000)
        }

        private fun stop(song: SongInfo) {
            handler.removeCallbacks(ticker)
            basePosition = 0
            stageName = PlaybackStage.IDLE
            dispatch(PlaybackStage(PlaybackStage.IDLE, song))
            notification?.stopNotification()
        }

        private fun setStage(name: String, error: String? = null) {
            stageName = name
            dispatch(PlaybackStage(name, getNowPlayingSongInfo(), error))
            notification?.startNotification(getNowPlayingSongInfo(), name)
        }

        private fun dispatch(stage: PlaybackStage) {
            eventListeners.values.toList().forEach { it.onPlaybackStageChange(stage) }
            install?.globalListener?.onPlaybackStageChange(stage)
        }
    }
}
