/*
 * Singleton function that reports a discover-page ad exposure by passing the banner's ad to
 * TimelineEventTracker.
 */
package com.garlevel.fs_plus.moment.fragment

import com.garlevel.fs_plus.moment.data.entity.AdBannerInfo
import com.garlevel.fs_plus.moment.util.TimelineEventTracker

object DiscoverAdExposureTracker : (AdBannerInfo) -> Unit {

    override fun invoke(bannerInfo: AdBannerInfo) {
        TimelineEventTracker.trackDiscoverAdExposed(bannerInfo.ad)
    }
}
