/*
 * Builds and shows a check-in result card and ties the dialog to its host activity's lifecycle.
 * The Builder holds a CheckInResult, and create inflates the layout and fills the avatar, names,
 * day count, time and points. show on the dialog registers it as an observer of the lifecycle of
 * the activity behind its context. On ON_DESTROY it clears its click and dismiss listeners,
 * unregisters and dismisses itself. onCreate sets the width to 95% of the screen and the dim
 * amount.
 */
package com.garlevel.fs_plus.moment.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.applog.tracker.Tracker
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.databinding.DialogMomentProgramCheckInSuccessBinding
import com.garlevel.fs_plus.moment.data.entity.CheckInResult
import com.garlevel.fs_plus.utils.TimeUtils
import com.garlevel.utilcode.util.ActivityUtil
import com.garlevel.utilcode.util.ScreenUtil

class ProgramCheckInSuccessDialog : Dialog, LifecycleEventObserver {

    class Builder(private val activityContext: Context) {

        private var info: CheckInResult? = null

        fun setCheckInResult(info: CheckInResult): Builder {
            this.info = info
            return this
        }

        /**
         * Returns null when setCheckInResult was never called, so Builder.show then does nothing.
         */
        fun create(): Dialog? {
            return info?.let { info ->
                val dialog = ProgramCheckInSuccessDialog(activityContext)
                val binding = DialogMomentProgramCheckInSuccessBinding.inflate(LayoutInflater.from(activityContext))
                dialog.setContentView(binding.root)

                // 打卡
                if (info.points > 0L) {
                    // 获得积分
                    binding.gPoints.visibility = View.VISIBLE
                    binding.tvScore.text = info.points.toString()
                    binding.ivCheckInSuccess.visibility = View.INVISIBLE
                } else {
                    binding.gPoints.visibility = View.INVISIBLE
                    binding.ivCheckInSuccess.visibility = View.VISIBLE
                }
                binding.tvUserName.text = info.memberNickname
                ImageHelper.loadCircleImg(binding.ivUserHead.context, binding.ivUserHead, info.memberPhoto)
                binding.tvProgramName.text = info.programName
                binding.tvDayCount.text = info.programCheckInCount.toString()
                // A timestamp of zero or less leaves the time text empty instead of formatting it.
                binding.tvCheckInTime.text = if (info.timestamp > 0L) TimeUtils.getTimeStr3(info.timestamp) else ""

                binding.ibClose.setOnClickListener { dialog.dismiss() }
                dialog.setCancelable(true)
                dialog
            }
        }

        fun show() {
            create()?.show()
        }
    }

    constructor(context: Context) : super(context, R.style.BaseDialog)
    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    private fun initDialogWidth() {
        window?.let {
            it.setDimAmount(0.6F)
            val params = it.attributes
            // For example, a screen 1080 px wide gives a dialog 1026 px wide.
            params.width = (ScreenUtil.getScreenSize(context).x * 0.95F).toInt()
            it.attributes = params
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialogWidth()
    }

    override fun show() {
        super.show()
        // The observer is added only after showing. If the context does not resolve to a
        // LifecycleOwner, nothing is observed and the dialog is not dismissed automatically.
        lifecycle?.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (Lifecycle.Event.ON_DESTROY == event) {
            // Listeners are cleared before dismiss, so any dismiss listener is detached before it
            // can fire during the activity's destruction.
            clear()
            lifecycle?.removeObserver(this)
            dismiss()
        }
    }

    fun clear() {
        findViewById<ImageButton>(R.id.ibClose)?.setOnClickListener(null)
        setOnDismissListener(null)
    }

    private val lifecycle: Lifecycle?
        get() = (ActivityUtil.getActivityContext(context) as? LifecycleOwner)?.lifecycle

}
