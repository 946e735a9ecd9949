/*
 * Anchors the dialog window to the bottom edge at full screen width each time the fragment starts.
 */
package com.garlevel.fs_plus.common.base

import android.view.Gravity
import android.view.WindowManager
import com.garlevel.mvparch.base.BasePresenter

/**
 * BottomDialog
 */
abstract class AppBaseBottomDialogFragment<V, P : BasePresenter<V>> : AppBaseDialogFragment<V, P>() {

    override fun onStart() {
        super.onStart()
        val attributes = dialog?.window?.attributes ?: return
        attributes.gravity = Gravity.BOTTOM
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        // Assigning the attributes back makes the window apply the changed gravity and width.
        dialog?.window?.attributes = attributes
    }
}
