package com.garlevel.fs_plus.system.util

import android.content.Context
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.manager.PlaybackStage

/**
 * 基于音频播放的全局状态变更进行事件采集
 *
 */
interface IMusicGlobalHandler {
    /**
     * 播放状态发生变更
     * @param [stage] 当前播放阶段
     */
    fun onPlaybackStageChange(stage: PlaybackStage)

    /**
     * 打开详情
     */
    fun openDetail(context: Context, songInfo: SongInfo?): Boolean

    /**
     * 通知栏切换上一首
     */
    fun onNotificationPrevClick(currentSongInfo: SongInfo?): Boolean
    
    /**
     * 通知栏切换下一首
     */
    fun onNotificationNextClick(currentSongInfo: SongInfo?): Boolean
    
    /**
     * 清除
     */
    fun clear()
}
