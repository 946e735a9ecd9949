/*
 * Extends XPopup's image viewer and, once the base setup has run, restyles its page indicator. The
 * indicator gets D20 horizontal and D6 vertical padding and is moved to the bottom centre with no
 * start margin.
 */
package com.garlevel.fs_plus.common.dialog

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import com.lxj.xpopup.core.ImageViewerPopupView
import com.garlevel.fs_plus.R

/**
 * [ImageViewerPopupView] 继承类，调整了页码指示器的样式
 *
 * @deprecated 由于限制比较大，只能指定 ImageView 并且 srcView 为 null 时动画效果不完善，将废弃
 */
@Deprecated("由于限制比较大，只能指定 ImageView 并且 srcView 为 null 时动画效果不完善，将废弃")
class MImageViewerPopupView2(context: Context) : ImageViewerPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        // 调整当前指示器样式
        tv_pager_indicator?.apply {
            val horizontalPadding = resources.getDimensionPixelSize(R.dimen.D20)
            val verticalPadding = resources.getDimensionPixelOffset(R.dimen.D6)
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            (layoutParams as FrameLayout.LayoutParams).apply {
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                marginStart = 0
            }
        }
    }
}
