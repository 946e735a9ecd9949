/*
 * Reports an ad exposure whenever a ViewPager page is selected, using the ad at the same index in
 * the list; the scroll callbacks do nothing.
 */
package com.garlevel.fs_plus.moment.fragment

import androidx.viewpager.widget.ViewPager
import com.garlevel.fs_plus.moment.data.entity.AdBannerInfo
import com.garlevel.fs_plus.moment.util.TimelineEventTracker

class FloatAdPageChangeListener(
    private val ads: List<AdBannerInfo>
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // do nothing
    }

    override fun onPageScrollStateChanged(state: Int) {
        // do nothing
    }

    override fun onPageSelected(position: Int) {
        // With 3 ads, position 3 returns early; an empty list gives the empty range 0..-1, so
        // nothing is tracked.
        if (position !in 0..ads.size - 1) return

        TimelineEventTracker.trackDiscoverAdExposed(ads[position].ad)
    }
}
