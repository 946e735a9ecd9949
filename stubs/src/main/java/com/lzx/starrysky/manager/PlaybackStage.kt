// Stand-in for StarrySky's PlaybackStage: the player's stage and the item it concerns.
package com.lzx.starrysky.manager

import com.lzx.starrysky.SongInfo

class PlaybackStage(
    val stage: String,
    val songInfo: SongInfo? = null,
    val errorMsg: String? = null,
) {
    override fun toString(): String = "PlaybackStage(stage=$stage, songInfo=$songInfo, errorMsg=$errorMsg)"

    companion object {
        const val IDLE = "IDLE"
        const val PLAYING = "PLAYING"
        const val PAUSE = "PAUSE"
        const val BUFFERING = "BUFFERING"
        const val ERROR = "ERROR"
        const val SWITCH = "SWITCH"
    }
}
