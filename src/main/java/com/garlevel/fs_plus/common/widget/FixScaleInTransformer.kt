package com.garlevel.fs_plus.common.widget

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/**
 * Page transformer that shrinks the side pages to MIN_SCALE. Unlike a plain scale-in transformer
 * it works out each page's position from where the page really is inside a pager that has
 * padding or shows its neighbours, so the centre page is exactly at full size.
 */
class FixScaleInTransformer : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val pager = page.parent as? ViewPager
        var fixedPosition = position
        if (pager != null) {
            val clientWidth = pager.measuredWidth - pager.paddingLeft - pager.paddingRight
            if (clientWidth > 0) {
                fixedPosition = (page.left - pager.scrollX - pager.paddingLeft).toFloat() / clientWidth
            }
        }
        val width = page.width.toFloat()
        val height = page.height.toFloat()
        page.pivotY = height / 2
        // Side pages shrink toward the centre page, so the gaps beside it stay even.
        page.pivotX = if (fixedPosition < 0) width else if (fixedPosition > 0) 0f else width / 2
        val scale = if (abs(fixedPosition) >= 1) MIN_SCALE else 1 - (1 - MIN_SCALE) * abs(fixedPosition)
        page.scaleX = scale
        page.scaleY = scale
    }

    companion object {
        private const val MIN_SCALE = 0.85f
    }
}
