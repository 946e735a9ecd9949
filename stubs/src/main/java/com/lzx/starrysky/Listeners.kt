// Stand-in for StarrySky's listener interfaces.
package com.lzx.starrysky

import com.lzx.starrysky.manager.PlaybackStage

fun interface OnPlayerEventListener {
    fun onPlaybackStageChange(stage: PlaybackStage)
}

fun interface GlobalPlaybackStageListener {
    fun onPlaybackStageChange(stage: PlaybackStage)
}

fun interface OnPlayProgressListener {
    fun onPlayProgress(currPos: Long, duration: Long)
}
