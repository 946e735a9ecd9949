/*
 * Extends CustomCameraView so the host can swap the capture bar's right-hand icon and handle its
 * click. Every constructor calls initViewEx after super, so the capture_layout child must exist by
 * then. The bar's right click goes through the replaceable customRightListener.
 */
package com.garlevel.fs_plus.system.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.luck.lib.camerax.CustomCameraView
import com.luck.lib.camerax.widget.CaptureLayout
import com.garlevel.fs_plus.R

class MCameraView : CustomCameraView {
    private var captureView: CaptureLayout? = null
    private var customRightListener: View.OnClickListener? = null

    constructor(context: Context) : super(context) {
        initViewEx()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViewEx()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViewEx()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The listener is dropped on detach and must be set again if the view is attached again.
        customRightListener = null
    }

    fun setCustomRightListener(listener: View.OnClickListener?) {
        this.customRightListener = listener
    }

    fun setCustomRightIcon(resId: Int) {
        captureView?.setIconSrc(0, resId)
    }

    private fun initViewEx() {
        captureView = findViewById(R.id.capture_layout)
        captureView?.setRightClickListener {
            // Passes this camera view as the click source, not the icon itself.
            customRightListener?.onClick(this)
        }
    }
}
