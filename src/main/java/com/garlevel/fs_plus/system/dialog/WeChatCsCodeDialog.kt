/*
 * Shows a QR code image loaded from a URL in a dialog with a close button, and ties the dialog to
 * the lifecycle of the activity behind its context. Builder.create inflates the binding, sets it
 * as content, loads the image with a default placeholder and wires the tracked close click. When
 * show() runs, the dialog registers itself as an observer on that activity's lifecycle. On
 * ON_DESTROY it clears its listeners, unregisters and dismisses, so it does not outlive the
 * activity. onCreate fixes the window width from a dimension resource.
 */
package com.garlevel.fs_plus.system.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.widget.ImageButton

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.bytedance.applog.tracker.Tracker
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.databinding.DialogSystemWechatCsQrcodeBinding
import com.garlevel.utilcode.util.ActivityUtil

class WeChatCsCodeDialog : Dialog, LifecycleEventObserver {

    constructor(context: Context) : super(context, R.style.BaseDialog)
    constructor(context: Context, themeResId: Int) : super(context, themeResId)


    /**
     * Called from onCreate and does nothing if there is no window; only the width is set, in
     * pixels from D250, and the dim amount is 0.6.
     */
    private fun initDialogWidth() {
        val window: Window = window ?: return
        window.setDimAmount(0.6f)
        val lp = window.attributes
        lp.width = context.resources.getDimensionPixelSize(R.dimen.D250)
        window.attributes = lp
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialogWidth()
    }

    override fun show() {
        super.show()
        // Observing starts only once the dialog is shown; if the context resolves to no
        // LifecycleOwner, the dialog will not dismiss itself when the activity is destroyed.
        lifecycle?.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_DESTROY is acted on; listeners are cleared before dismiss so nothing still
        // references the click lambda or dismiss listener.
        if (Lifecycle.Event.ON_DESTROY == event) {
            clear()
            lifecycle?.removeObserver(this)
            dismiss()
        }
    }

    fun clear() {
        // The safe call on findViewById leaves this a no-op when no content with ibClose was set.
        findViewById<ImageButton>(R.id.ibClose)?.setOnClickListener(null)
        setOnDismissListener(null)
    }

    private val lifecycle: Lifecycle?
        get() {
            // The getter runs again on every access, so add and remove each resolve the activity
            // anew.
            val lifecycleActivity: Context? = ActivityUtil.getActivityContext(context)
            return if (lifecycleActivity is LifecycleOwner) {
                lifecycleActivity.lifecycle
            } else null
        }

    class Builder constructor(private val activityContext: Context) {
        fun create(qrCodeUrl: String): Dialog? {
            // An empty URL yields null, so callers must handle a missing dialog.
            if (qrCodeUrl.isEmpty()) {
                return null
            }
            val dialog = WeChatCsCodeDialog(activityContext)
            val dialogBinding = DialogSystemWechatCsQrcodeBinding.inflate(
                LayoutInflater.from(
                    activityContext
                )
            )
            dialog.setContentView(dialogBinding.root)

            ImageHelper.loadImg(
                activityContext,
                dialogBinding.ivQrCode,
                qrCodeUrl,
                R.drawable.img_default,
                R.drawable.img_default
            )

            // 关闭点击事件
            dialogBinding.ibClose.setOnClickListener {
                Tracker.onClick(it)
                dialog.dismiss()
            }
            dialog.setCancelable(true)
            return dialog
        }
    }
}
