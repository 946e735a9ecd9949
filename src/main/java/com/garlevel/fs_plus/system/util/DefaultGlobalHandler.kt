/*
 * Handles notification previous and next clicks by skipping through MusicManager. Detail opening
 * returns false, while stage changes and clear do nothing.
 */
package com.garlevel.fs_plus.system.util

import android.content.Context
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.manager.PlaybackStage

class DefaultGlobalHandler : IMusicGlobalHandler {
    
    override fun openDetail(context: Context, songInfo: SongInfo?): Boolean {
        return false
    }

    override fun onNotificationNextClick(currentSongInfo: SongInfo?): Boolean {
        if (MusicManager.isSkipToNextEnabled()) {// 通知栏点击切换下一个
            MusicManager.skipToNext()
        }
        // Returns true even when skipping is disabled and no skip happened.
        return true
    }

    override fun onNotificationPrevClick(currentSongInfo: SongInfo?): Boolean {
        if (MusicManager.isSkipToPreviousEnabled()) {// 通知栏点击切换上一个
            MusicManager.skipToPrevious()
        }
        return true
    }

    override fun onPlaybackStageChange(stage: PlaybackStage) {
        
    }
    
    override fun clear() {        
    }
}
