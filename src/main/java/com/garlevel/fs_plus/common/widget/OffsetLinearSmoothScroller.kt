/*
 * A smooth scroller whose snap preferences can be overridden, and whose start-snapped targets can
 * be shifted by a one-shot offset.
 */
package com.garlevel.fs_plus.common.widget

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class OffsetLinearSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    /**
     * Extra pixels added only when snapping to start; onStop clears it, so it must be set again
     * before each scroll.
     */
    var offset: Int? = null
    var horizontalSnap: Int? = null
    var verticalSnap: Int? = null

    override fun getHorizontalSnapPreference(): Int {
        return horizontalSnap ?: super.getHorizontalSnapPreference()
    }

    override fun getVerticalSnapPreference(): Int {
        return verticalSnap ?: super.getVerticalSnapPreference()
    }


    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        val result = super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference)
        // A null offset leaves the base distance unchanged. With viewStart 300 and boxStart 0 the
        // base is -300; an offset of 40 makes it -260, leaving the item 40 px past the box start.
        val finalOffset = offset ?: return result
        return when (snapPreference) {
            SNAP_TO_START -> {
                result + finalOffset
            }
            SNAP_TO_END -> {
                result
            }
            SNAP_TO_ANY -> {
                result
            }
            else -> result
        }
    }

    override fun onStop() {
        super.onStop()
        offset = null
    }
}
