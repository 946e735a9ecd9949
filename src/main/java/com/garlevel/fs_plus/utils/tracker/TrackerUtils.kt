/*
 * Sends homepage banner show and click events through BytedanceTracker, but only while
 * App.refererPage equals "首页". Both pass KEY_MAIN_TOP_LV1 and the value KEY_MAIN_TOP_LV2 maps it
 * to, which is null when no entry exists.
 */
package com.garlevel.fs_plus.utils.tracker

import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.util.track.BytedanceTracker

object TrackerUtils {

	@JvmField
	var KEY_MAIN_TOP_LV1 = ""
	/**
	 * Maps a first-level key to its second-level value, looked up with the current
	 * KEY_MAIN_TOP_LV1.
	 */
	@JvmField
	var KEY_MAIN_TOP_LV2: MutableMap<String, String> = HashMap()

	//----------------------------------------------------------------------------------------------
	// 首页广告曝光、点击
	//----------------------------------------------------------------------------------------------
	/**
	 * 首页广告曝光
	 */
	@JvmStatic
	fun adsByHomeShow(id: String?, title: String?, url: String?) {
		if (App.refererPage == "首页") {
			BytedanceTracker.trackHomepageBannerShow(id, title,
				url, KEY_MAIN_TOP_LV2[KEY_MAIN_TOP_LV1], KEY_MAIN_TOP_LV1)
		}
	}

	/**
	 * 首页广告点击
	 */
	@JvmStatic
	fun adsByHomeClick(id: String?, title: String?, url: String?) {
		if (App.refererPage == "首页") {
			BytedanceTracker.trackHomepageBannerClick(id, title,
				url, KEY_MAIN_TOP_LV2[KEY_MAIN_TOP_LV1], KEY_MAIN_TOP_LV1)
		}
	}
}
