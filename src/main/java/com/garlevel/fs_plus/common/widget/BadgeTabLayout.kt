/*
 * Adds a count badge to each tab: every tab is inflated from a badge item layout, and the two
 * badge methods find that tab's tvBadge view by index to show or hide it.
 */
package com.garlevel.fs_plus.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.garlevel.fs_plus.R

class BadgeTabLayout : SimpleTabLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * 显示角标
     */
    fun showBadgeCount(index: Int, count: Int) {
        // If the index has no tab view or the tab has no badge view, nothing happens.
        getTabItemView(index)?.findViewById<TextView?>(R.id.tvBadge)?.let {
            it.visibility = View.VISIBLE
            // Counts of 100 or more collapse, so 150 shows 99+ while 99 shows 99.
            it.text = if (count < 100) count.toString() else "99+"
        }
    }

    /**
     * 隐藏角标
     */
    fun hideBadge(index: Int) {
        getTabItemView(index)?.findViewById<TextView?>(R.id.tvBadge)?.let {
            it.visibility = View.GONE
        }
    }

    override fun getTabItemLayoutId(): Int = R.layout.view_common_badge_tab_item
}
