/*
 * Singleton function returning the page tracking parameters that PageTrackParams gives for a fixed
 * code.
 */
package com.garlevel.fs_plus.moment.fragment

import com.garlevel.fs_plus.common.util.track.PageTrackParams

/**
 * 发现页面统计页面参数
 */
object DiscoverPageParams : () -> PageTrackParams {

    override fun invoke(): PageTrackParams {
        return PageTrackParams.getParams(21)
    }
}
