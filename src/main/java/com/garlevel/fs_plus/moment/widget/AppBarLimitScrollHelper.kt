/*
 * Limits how far the app bar can collapse, so it never collapses further than the scrolling
 * content below it can fill. limitScrollHeight saves the flags and minimum height of the leading
 * scrolling app bar children in a view tag. It then listens for layout changes of the scroll
 * view's parent. On each layout it measures the content and works out the allowed collapse offset.
 * updateAppBarChild then either restores the saved values or pins one child with
 * exit-until-collapsed and a raised minimum height.
 */
package com.garlevel.fs_plus.moment.widget

import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.moment.data.entity.AppBarParams
import kotlin.math.max

class AppBarLimitScrollHelper(
    private val parent: CoordinatorLayout,
    private val appBar: AppBarLayout,
    private val scrollView: View
) {

    companion object {
        private const val TAG = "AppBarLimitScrollHelper"
        private const val DEBUG = false
    }

    /**
     * Offset used on the last pass; a layout that gives the same offset is ignored, because
     * setting layout params again would request yet another layout.
     */
    private var lastMaxOffset = -1

    fun limitScrollHeight() {
        val scrollViewParent = scrollView.parent as ViewGroup
        for (i in 0 until appBar.childCount) {
            val item = appBar.getChildAt(i)
            // A child that is already tagged keeps its first snapshot, so later calls never record
            // flags that this helper changed itself.
            if (item.getTag(R.id.view_origin_app_bar_params) !is AppBarParams) {
                val params = item.layoutParams as AppBarLayout.LayoutParams
                if (params.scrollFlags and AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL != 0) {
                    item.setTag(
                        R.id.view_origin_app_bar_params,
                        AppBarParams(params.scrollFlags, item.minimumHeight)
                    )
                } else {
                    // Only the leading run of scrolling children is recorded; the first
                    // non-scrolling child ends it.
                    break
                }
            }
        }
        scrollViewParent.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            // The last visible child of the scroll parent is treated as the scrolling body
            var scrollBody: View = scrollView
            for (i in 0 until scrollViewParent.childCount) {
                if (scrollViewParent.getChildAt(i).visibility == View.VISIBLE) {
                    scrollBody = scrollViewParent.getChildAt(i)
                }
            }

            // Content height is the full scroll range for a RecyclerView, the height of its first
            // child for a NestedScrollView, and otherwise the view's own height.
            val scrollBodyHeight = if (scrollBody is RecyclerView) {
                val range = scrollBody.computeVerticalScrollRange()
                range
            } else if (scrollBody is NestedScrollView) {
                val body = if (scrollBody.childCount > 0) {
                    scrollBody.getChildAt(0).height
                } else scrollBody.height
                body
            } else {
                scrollBody.height
            }
            // Example: body 1500, app bar 600 and parent 1800 give 300, so the bar may collapse
            // 300 px. A negative result, from content shorter than the space, is clamped to 0.
            val maxOffset = scrollBodyHeight + appBar.height - parent.height
            // A zero height means the content is not measured yet, so nothing changes.
            if (scrollBodyHeight == 0 || lastMaxOffset == maxOffset) return@addOnLayoutChangeListener
            lastMaxOffset = maxOffset
            updateAppBarChild(max(maxOffset, 0))
        }
    }

    private fun updateAppBarChild(offset: Int) {
        var remainingOffset = offset
        // Sum of what the scrolling children can give up. Non-scrolling children are skipped. A
        // child whose original flags use exit-until-collapsed adds only its height minus its
        // original minimum, and it ends the sum.
        var totalShrinkHeight = 0
        for (i in 0 until appBar.childCount) {
            val item = appBar.getChildAt(i)
            val height = item.measuredHeight
            val params = item.layoutParams as AppBarLayout.LayoutParams
            val originParams = item.getTag(R.id.view_origin_app_bar_params)
            if (params.scrollFlags and AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL == 0) continue
            totalShrinkHeight += height
            if (originParams is AppBarParams &&
                originParams.scrollFlags and AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED != 0
            ) {
                totalShrinkHeight -= originParams.minimumHeight
                break
            }
        }
        // When the content allows at least the natural collapse, the recorded flags and minimum
        // heights are put back on the tagged children.
        if (offset >= totalShrinkHeight) {
            for (i in 0 until appBar.childCount) {
                val item = appBar.getChildAt(i)
                val originParams = item.getTag(R.id.view_origin_app_bar_params)
                val params = item.layoutParams as AppBarLayout.LayoutParams
                if (originParams is AppBarParams) {
                    if (params.scrollFlags and AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL != 0) {
                        if (item.minimumHeight != originParams.minimumHeight) { //还原其他item的minimumHeight
                            item.minimumHeight = originParams.minimumHeight
                        }
                        if (params.scrollFlags != originParams.scrollFlags) { //还原其他item的scrollFlags
                            params.scrollFlags = originParams.scrollFlags
                            item.layoutParams = params
                        }
                    } else break
                }
            }
        } else {
            // Otherwise children are used from the top down. Each child shorter than the remaining
            // offset collapses fully and reduces the offset. The first child that can absorb the
            // rest gets exit-until-collapsed and a minimum height equal to what must stay visible.
            // Example: offset 150 with heights 100 and 200 leaves 50 after the first child, so the
            // second gets minimum height 150.
            for (i in 0 until appBar.childCount) {
                val item = appBar.getChildAt(i)
                val params = item.layoutParams as AppBarLayout.LayoutParams
                if (params.scrollFlags and AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL != 0) {
                    val itemHeight = item.measuredHeight
                    val targetHeight = itemHeight - remainingOffset
                    if (targetHeight >= 0) { // 往上滑动，还没到顶
                        val originParams = item.getTag(R.id.view_origin_app_bar_params)
                        // The original minimum height acts as a floor.
                        item.minimumHeight = max(
                            if (originParams is AppBarParams) originParams.minimumHeight else 0,
                            targetHeight
                        )
                        params.scrollFlags =
                            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                        item.layoutParams = params
                        break
                    } else {
                        remainingOffset = -targetHeight
                    }
                } else break
            }
        }
    }
}
