/*
 * Reports playback begin and end to SystemEventTracker, but only while the app is in the
 * background, mapping each player stage change to one of those two calls. Its detail and
 * notification callbacks return false, and clear does nothing.
 */
package com.garlevel.fs_plus.system.util

import android.content.Context
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.manager.PlaybackStage
import com.garlevel.fs_plus.app.App
import com.garlevel.utilcode.util.MLog

/**
 * 基于音频播放器操作进行数据行为采集.
 *
 */
class AudioTrackGlobalHandler : IMusicGlobalHandler {

    companion object {
        const val TAG = "AudioTrackGlobalHandler"
    }
    
    override fun openDetail(context: Context, songInfo: SongInfo?): Boolean {  
        return false
    }
    
    override fun onNotificationPrevClick(currentSongInfo: SongInfo?): Boolean {
        return false
    }

    override fun onNotificationNextClick(currentSongInfo: SongInfo?): Boolean {
        return false
    }

    override fun onPlaybackStageChange(stage: PlaybackStage) {  
        // In the foreground nothing is reported. BUFFERING and SWITCH are skipped as well, so a
        // background BUFFERING stage produces no event.
        if (!App.isAppInForeground() && stage.stage != "BUFFERING" && stage.stage != "SWITCH") {
            // app在后台时，非缓冲/切换的状态变更：错误、空闲、暂停视为停止播放，其余视为开始播放，以触发数据上报事件
            val isStop = stage.stage == "ERROR" || stage.stage == "IDLE" || stage.stage == "PAUSE"
            MLog.d(TAG, "onPlaybackStageChange, stage: ${stage.stage}, isStop: $isStop")
            // Any stage other than ERROR, IDLE or PAUSE, including values not named here, counts
            // as a begin.
            if (isStop) {
                SystemEventTracker.applicationPlayBackEnd()
            } else {
                SystemEventTracker.applicationPlayBackBegin()
            }
        }
    }
    
    override fun clear() {}

}
