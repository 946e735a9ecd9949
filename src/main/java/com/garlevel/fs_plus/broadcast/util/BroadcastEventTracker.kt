package com.garlevel.fs_plus.broadcast.util

import com.garlevel.fs_plus.broadcast.data.entity.FmJieMuFsPlus
import com.garlevel.fs_plus.broadcast.data.entity.ProgramItem
import com.garlevel.fs_plus.broadcast.data.entity.TvChannelEntity
import com.garlevel.fs_plus.common.util.track.AliQtTracker
import com.garlevel.fs_plus.model.DigitModel
import com.garlevel.tracker.TrackManager

object BroadcastEventTracker {
    private const val EVENT_FM_CLICK = "fm_live_click"
    private const val EVENT_TV_CHANGE = "tv_channel_change"
    private const val KEY_FM_ID = "fm_id"
    private const val KEY_FM_NAME = "fm_name"
    private const val KEY_BUTTON_NAME = "button_name"
    private const val KEY_CHANNEL_ID = "channel_id"
    private const val KEY_CHANNEL_NAME = "channel_name"
    private const val KEY_PROGRAM_NAME = "program_name"

    /**
     * A radio programme was opened; buttonName says how (played here, or its live room).
     */
    @JvmStatic
    fun trackFmClick(fm: FmJieMuFsPlus?, buttonName: String) {
        if (fm == null) return
        TrackManager.trackEvent(EVENT_FM_CLICK) {
            put(KEY_FM_ID, fm.id)
            put(KEY_FM_NAME, fm.name)
            put(KEY_BUTTON_NAME, buttonName)
        }
    }

    /**
     * A newspaper of the digital paper list was opened.
     */
    @JvmStatic
    fun trackPaperClick(paper: DigitModel) {
        AliQtTracker.trackDdlpDailyClick(paper.name)
    }

    /**
     * The TV channel shown changed; program is what it plays now.
     */
    @JvmStatic
    fun trackTvChange(channel: TvChannelEntity?, program: ProgramItem) {
        if (channel == null) return
        TrackManager.trackEvent(EVENT_TV_CHANGE) {
            put(KEY_CHANNEL_ID, channel.id ?: "")
            put(KEY_CHANNEL_NAME, channel.name ?: "")
            put(KEY_PROGRAM_NAME, program.name ?: "")
        }
    }
}
