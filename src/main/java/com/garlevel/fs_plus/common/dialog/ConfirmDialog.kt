/*
 * Builds a centred confirmation dialog with an optional icon, title, message and up to two
 * buttons, and ties how long it stays open to the activity behind its context. Builder collects
 * the settings, and create() inflates the layout, hides each part whose value is missing and wires
 * the button clicks to the caller's listeners. show() registers the dialog as an observer of that
 * activity's Lifecycle. On ON_DESTROY the dialog clears its button listeners, unregisters itself
 * and dismisses.
 */
package com.garlevel.fs_plus.common.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.applog.tracker.Tracker
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.databinding.DialogCommonConfirmBinding
import com.garlevel.utilcode.util.ActivityUtil
import com.garlevel.utilcode.util.MLog
import com.garlevel.utilcode.util.ScreenUtil

/**
 * 确认弹窗
 */
class ConfirmDialog: Dialog, LifecycleEventObserver {

    constructor(context: Context) : super(context, R.style.BaseDialog)
    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    // 根据屏幕宽度设置 dialog 的宽
    private fun initDialogWidth() {
        // With no window there is nothing to size. The width is 80% of the screen width, so a 1080
        // px screen gives 864 px, and the content behind the dialog is dimmed to 0.6.
        val window = window ?: return
        val dim = 0.6f
        window.setDimAmount(dim);// 设置背景透明度
        val lp = window.attributes
        val popupW = 0.8f
        lp.width = (ScreenUtil.getScreenSize(context).x * popupW).toInt()
        window.setAttributes(lp)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dialog calls onCreate once, on the first show(), so the width is applied before the
        // dialog first appears.
        initDialogWidth()
    }

    override fun show() {
        super.show()
        MLog.d(TAG, "show, lifecycle: $lifecycle, activity context: ${ActivityUtil.getActivityContext(context)}")
        // The observer is added after super.show(). If the context does not resolve to a
        // LifecycleOwner, lifecycle is null and nothing dismisses the dialog automatically when
        // the activity is destroyed.
        lifecycle?.addObserver(this)
    }

    override fun dismiss() {
        MLog.d(TAG, "dismiss, lifecycle: $lifecycle, activity context: ${ActivityUtil.getActivityContext(context)}")
        super.dismiss()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            MLog.d(TAG, "onDestroy, lifecycle: $lifecycle, activity context: ${ActivityUtil.getActivityContext(context)}")
            // Clearing the click listeners drops the lambdas that hold this dialog and the
            // caller's listeners before the dialog is dismissed.
            findViewById<View?>(R.id.btnLeft)?.setOnClickListener(null)
            findViewById<View?>(R.id.btnRight)?.setOnClickListener(null)
            lifecycle?.removeObserver(this)
            dismiss()
        }
    }

    /**
     * This is recomputed from the context on every access, so show() and onStateChanged each look
     * the owner up again rather than caching it.
     */
    private val lifecycle: Lifecycle?
        get() = (ActivityUtil.getActivityContext(context) as? LifecycleOwner)?.lifecycle

    class Builder(private val context: Context) {
        private var title: String? = null
        private var icon: Drawable? = null
        private var message: String? = null
        private var leftButtonText: String? = null
        private var rightButtonText: String? = null
        private var leftClickListener: DialogInterface.OnClickListener? = null
        private var rightClickListener: DialogInterface.OnClickListener? = null
        private var canCancelable = true

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setTopIcon(drawable: Drawable?): Builder {
            this.icon = drawable
            return this
        }

        fun setMessage(message: String?): Builder {
            this.message = message
            return this
        }

        /**
         * 设置左按钮的文案和点击事件（文案不能为空，监听器非空时才会展示按钮）
         */
        fun setLeftButton(text: String?, listener: DialogInterface.OnClickListener?): Builder {
            this.leftButtonText = text
            this.leftClickListener = listener
            return this
        }

        /**
         * 设置右按钮的文案和点击事件（文案不能为空，监听器非空时才会展示按钮）
         */
        fun setRightButton(text: String?, listener: DialogInterface.OnClickListener?): Builder {
            this.rightButtonText = text
            this.rightClickListener = listener
            return this
        }

        fun setCancelable(canCancelable: Boolean): Builder {
            this.canCancelable = canCancelable
            return this
        }

        /**
         * Clicking a button does not dismiss the dialog by itself. The listener receives the
         * dialog and must dismiss it if needed.
         */
        fun create(): ConfirmDialog {
            val dialog = ConfirmDialog(context)
            val binding = DialogCommonConfirmBinding.inflate(LayoutInflater.from(context))
            dialog.setContentView(binding.root)
            binding.ivIcon.visibility = if (icon != null) View.VISIBLE else View.GONE
            binding.ivIcon.setImageDrawable(icon)
            binding.tvTitle.visibility = if (!title.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.tvTitle.text = title
            binding.tvContent.visibility = if (!message.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.tvContent.text = message
            // 左按钮
            if (leftButtonText.isNullOrEmpty() || leftClickListener == null) {
                binding.btnLeft.visibility = View.GONE
                binding.vDivider.visibility = View.GONE
            } else {
                binding.btnLeft.text = leftButtonText
                binding.btnLeft.setOnClickListener {
                    // Tracker.onClick records the click before the caller's listener runs.
                    Tracker.onClick(it)
                    leftClickListener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
                }
            }
            // 右按钮
            if (rightButtonText.isNullOrEmpty() || rightClickListener == null ) {
                binding.btnRight.visibility = View.GONE
                binding.vDivider.visibility = View.GONE
            } else {
                binding.btnRight.text = rightButtonText
                binding.btnRight.setOnClickListener {
                    Tracker.onClick(it)
                    rightClickListener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
                }
            }
            // Passing false stops the back key and outside touches from closing the dialog.
            dialog.setCancelable(canCancelable)
            return dialog
        }

        /**
         * This builds and shows in one step. It returns Unit, so the caller gets no dialog
         * reference to dismiss later.
         */
        fun show() = create().show()
    }

    companion object {
        private const val TAG = "ConfirmDialog"
    }
}
