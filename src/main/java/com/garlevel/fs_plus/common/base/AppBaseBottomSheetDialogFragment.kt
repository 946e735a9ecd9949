/*
 * Shows subclass content in a Material bottom sheet that opens fully expanded, with a height from
 * getPeekHeight that is three quarters of the screen unless overridden. onCreateDialog supplies
 * the BottomSheetDialog that onStart casts back, so a subclass that replaces onCreateDialog must
 * still return one.
 */
package com.garlevel.fs_plus.common.base

import android.app.Dialog
import android.os.Bundle
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garlevel.fs_plus.R
import com.garlevel.mvparch.base.BasePresenter

/**
 * 自带降半显示的特性
 */
abstract class AppBaseBottomSheetDialogFragment<V, P : BasePresenter<V>> : AppBaseDialogFragment<V, P>() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(context!!, R.style.ShareDialog)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog as BottomSheetDialog
        val bottomSheet = dialog.delegate.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            // 设置高度,默认是3/4屏幕
            val params = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
            params.height = getPeekHeight()
            bottomSheet.layoutParams = params
            // 初始为展开状态
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * 若不设置则默认是3/4屏
     */
    protected open fun getPeekHeight(): Int {
        // Multiplying before dividing keeps integer precision; for example, 1920 px gives 1920*3/4
        // = 1440.
        return resources.displayMetrics.heightPixels * 3 / 4
    }
}
