package com.garlevel.fs_plus.common.util.track

import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.utils.tracker.TrackerUtils

/**
 * Values every page event carries.
 */
object PagePresetProp {

    /** The page the user came from. */
    @JvmStatic
    fun getSourceOfFlow(): String = App.refererPage ?: ""

    /** The news channel on top of the home page. */
    @JvmStatic
    fun getCurrentChannelName(): String = TrackerUtils.KEY_MAIN_TOP_LV2[TrackerUtils.KEY_MAIN_TOP_LV1]
        ?: TrackerUtils.KEY_MAIN_TOP_LV1
}
