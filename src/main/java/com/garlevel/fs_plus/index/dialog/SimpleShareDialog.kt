/*
 * Builds and shows a bottom-sheet share dialog. The nested Builder collects options through
 * chained setters. Its create() inflates the layout, applies dark and title styling, and wires
 * each share button to the callback with a type constant. It also fills an optional horizontal
 * list of card actions. Once shown, the dialog observes the host activity's lifecycle, found
 * through the context on each access, and dismisses itself on ON_DESTROY.
 */
package com.garlevel.fs_plus.index.dialog

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.databinding.DialogIndexSimpleShareBinding
import com.garlevel.fs_plus.index.adapter.ShareCardSampleDelegate
import com.garlevel.fs_plus.index.data.entity.ShareCardAction
import com.garlevel.utilcode.util.ActivityUtil
import com.garlevel.utilcode.util.MLog
import com.garlevel.utilcode.util.ResourceUtil

/**
 * 纯客户端分享对话框
 */
class SimpleShareDialog : BottomSheetDialog, LifecycleEventObserver {

    /**
     * The TYPE_ constants, 1 to 5, are the type values passed to IShareCallback.onShareIconClick
     * to tell which button was tapped.
     */
    companion object {
        private const val TAG = "SimpleShareDialog"

        /**
         * 分享事件
         *
         * - 微信
         * - 微信朋友圈
         * - QQ
         */
        const val TYPE_WECHAT = 1
        const val TYPE_WECHAT_MOMENTS = 2
        const val TYPE_QQ = 3

        /**
         * 新浪微博
         */
        const val TYPE_SINA_WEIBO = 4

        /**
         * 分享为图片
         */
        const val TYPE_CARD = 5
    }

    /**
     * Applies the R.style.ShareDialog theme to the bottom sheet.
     */
    constructor(context: Context) : super(context, R.style.ShareDialog)

    /**
     * Setters only store values and return this for chaining. Each create() inflates a new binding
     * and makes a new dialog, so calling show() twice opens two dialogs.
     */
    class Builder(private val context: Context) {
        private var showDark: Boolean = false
        private var shareCardActions: List<ShareCardAction>? = null
        private var shareLinkTitle: String? = null//分享链接的标题
        private var needShareCard: Boolean = false//分享卡片 是否显示
        private var shareCallback: IShareCallback? = null
        private var titleGravity: Int = Gravity.START//标题的对齐方式
        // The default is read in pixels from a dimension resource and later applied with
        // COMPLEX_UNIT_PX, so setTitleSize expects pixels too.
        private var titleSize: Float = context.resources
            .getDimension(R.dimen.text_size_medium)//标题文字大小
        // A style constant such as Typeface.BOLD, applied on top of each title's current typeface.
        private var titleTypeface: Int = Typeface.NORMAL//文字加粗

        fun setShowDark(dark: Boolean): Builder {
            this.showDark = dark
            return this
        }

        // The same list serves as the adapter data and as the lookup for the clicked position.
        fun setShareCardActions(actions: List<ShareCardAction>): Builder {
            this.shareCardActions = actions
            return this
        }

        fun setNeedShareCard(need: Boolean): Builder {
            this.needShareCard = need
            return this
        }

        fun setShareCallback(callback: IShareCallback): Builder {
            this.shareCallback = callback
            return this
        }

        fun setTitleGravity(gravity: Int): Builder {
            this.titleGravity = gravity
            return this
        }

        fun setShareLinkTitle(text: String?): Builder {
            this.shareLinkTitle = text
            return this
        }

        fun setTitleSize(sizePx: Float): Builder {
            this.titleSize = sizePx
            return this
        }

        fun setTitleTypeface(typeface: Int): Builder {
            this.titleTypeface = typeface
            return this
        }

        // Content is set first so the binding's views belong to the dialog. Then dark styling,
        // title styling, button wiring and the card list are applied in that order.
        fun create(): SimpleShareDialog {
            val dialog = SimpleShareDialog(context)
            val binding = DialogIndexSimpleShareBinding.inflate(LayoutInflater.from(context))
            dialog.setContentView(binding.root)
            // 样式适配
            updateDark(binding)
            //适配标题
            initTitleStyle(binding)

            // 分享图片适配
            binding.vShareLinkPanel.vPlaceholder.visibility =
                if (needShareCard) View.GONE else View.VISIBLE
            // Exactly one of the placeholder and the image button is visible, depending on
            // needShareCard.
            binding.vShareLinkPanel.btnShareImg.visibility =
                if (needShareCard) View.VISIBLE else View.GONE
            binding.vShareLinkPanel.btnShareImg.setOnClickListener {
                Tracker.onClick(it)
                // With no callback the click is only tracked. These buttons never dismiss the
                // dialog themselves; the callback gets the dialog so it can decide.
                shareCallback?.onShareIconClick(dialog, TYPE_CARD)
            }
            // 微信
            binding.vShareLinkPanel.btnShareWechat.setOnClickListener {
                Tracker.onClick(it)
                shareCallback?.onShareIconClick(dialog, TYPE_WECHAT)
            }
            // 朋友圈
            binding.vShareLinkPanel.btnShareMoment.setOnClickListener {
                Tracker.onClick(it)
                shareCallback?.onShareIconClick(dialog, TYPE_WECHAT_MOMENTS)
            }
            // 微博
            binding.vShareLinkPanel.btnShareSina.setOnClickListener {
                Tracker.onClick(it)
                shareCallback?.onShareIconClick(dialog, TYPE_SINA_WEIBO)
            }
            // QQ
            binding.vShareLinkPanel.btnShareQQ.setOnClickListener {
                Tracker.onClick(it)
                shareCallback?.onShareIconClick(dialog, TYPE_QQ)
            }
            // 取消
            binding.btnShareCancel.setOnClickListener {
                // Cancel is the only button that closes the dialog directly.
                Tracker.onClick(it)
                dialog.dismiss()
            }
            // 设置静态分享的数据
            if (shareCardActions.isNullOrEmpty()) {
                // A null or empty action list hides both the card title and the list.
                binding.tvShareCardTitle.visibility = View.GONE
                binding.rvShareCardList.visibility = View.GONE
            } else {
                binding.tvShareCardTitle.visibility = View.VISIBLE
                binding.rvShareCardList.visibility = View.VISIBLE
                binding.rvShareCardList.layoutManager = LinearLayoutManager(
                    context, RecyclerView.HORIZONTAL, false
                )
                binding.rvShareCardList.adapter = CommonAdapter(context, shareCardActions).apply {
                    setDelegate(ShareCardSampleDelegate())
                    // getOrNull makes a position outside the list do nothing instead of throwing.
                    setOnItemClickListener { _, pos ->
                        val action = shareCardActions?.getOrNull(pos)
                        if (action != null) {
                            // The dialog is closed before the action runs, so the action starts
                            // with the sheet already dismissed.
                            dialog.dismiss()
                            action.shareAction.invoke()
                        }
                    }
                }
            }

            return dialog
        }

        fun show() {
            // Convenience for create() then show(); the built dialog is not returned.
            create().show()
        }

        private fun initTitleStyle(binding: DialogIndexSimpleShareBinding) {
            // A null or empty title hides the view; the text is still assigned either way.
            binding.tvShareLinkTitle.visibility =
                if (shareLinkTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvShareLinkTitle.text = shareLinkTitle
            (binding.tvShareLinkTitle.layoutParams as? LinearLayout.LayoutParams)?.gravity =
                titleGravity
            (binding.tvShareCardTitle.layoutParams as? LinearLayout.LayoutParams)?.gravity =
                titleGravity
            // Both titles share one size and, above, one gravity. The gravity is set only when the
            // layout params are LinearLayout params.
            binding.tvShareLinkTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
            binding.tvShareCardTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
            // Passing the view's own typeface keeps its font family and changes only the style.
            binding.tvShareLinkTitle.setTypeface(binding.tvShareLinkTitle.typeface, titleTypeface)
            binding.tvShareCardTitle.setTypeface(binding.tvShareCardTitle.typeface, titleTypeface)
        }

        private fun updateDark(binding: DialogIndexSimpleShareBinding) {
            // Without dark mode the layout's own styling stays as it is; only dark mode overrides
            // colors and backgrounds.
            if (!showDark) {
                return
            }

            // main
            binding.llShareContainer.setBackgroundResource(R.drawable.shape_top_round_black)

            // actions view
            binding.vShareLinkPanel.btnShareImg.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ResourceUtil.getDrawable(context, R.drawable.dark_ssdk_oks_classic_card),
                null,
                null
            )
            // All five share buttons get the same dark-mode text color; only the image button also
            // swaps its top drawable.
            val btnTextColor = ResourceUtil.getColor(context, R.color.text_color9)
            binding.vShareLinkPanel.btnShareImg.setTextColor(btnTextColor)
            binding.vShareLinkPanel.btnShareWechat.setTextColor(btnTextColor)
            binding.vShareLinkPanel.btnShareMoment.setTextColor(btnTextColor)
            binding.vShareLinkPanel.btnShareSina.setTextColor(btnTextColor)
            binding.vShareLinkPanel.btnShareQQ.setTextColor(btnTextColor)

            // title
            val textColor = ResourceUtil.getColor(context, R.color.bg_color_gray)
            binding.tvShareLinkTitle.setTextColor(textColor)
            binding.tvShareCardTitle.setTextColor(textColor)

            // cancel btn
            binding.btnShareCancel.setBackgroundResource(R.drawable.shape_round_22_black)
            binding.btnShareCancel.setTextColor(
                ResourceUtil.getColor(context, R.color.bg_color_gray_DD)
            )
        }

    }

    /**
     * The observer is added after the dialog is shown. If the context has no LifecycleOwner
     * activity, lifecycle is null and the dialog will not close on its own when the host is
     * destroyed.
     */
    override fun show() {
        super.show()
        MLog.d(
            TAG,
            "show, lifecycle: ${lifecycle}, activity context: ${ActivityUtil.getActivityContext(context)}"
        )
        // 宿主销毁时关闭对话框
        lifecycle?.addObserver(this)
    }

    override fun dismiss() {
        MLog.d(
            TAG,
            "dismiss, lifecycle: ${lifecycle}, activity context: ${ActivityUtil.getActivityContext(context)}"
        )
        super.dismiss()
    }

    /**
     * Events other than ON_DESTROY are ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            MLog.d(
                TAG,
                "onDestroy, lifecycle: ${lifecycle}, activity context: ${ActivityUtil.getActivityContext(context)}"
            )
            // Unregisters before dismissing so the destroyed lifecycle no longer holds this dialog
            // as an observer.
            lifecycle?.removeObserver(this)
            dismiss()
        }
    }

    /**
     * 宿主 Activity 的 [Lifecycle]，宿主不是 [LifecycleOwner] 时为 null
     */
    private val lifecycle: Lifecycle?
        get() = (ActivityUtil.getActivityContext(context) as? LifecycleOwner)?.lifecycle

    /**
     * As a fun interface it can be passed as a lambda taking the dialog and one of the TYPE_
     * values.
     */
    fun interface IShareCallback {
        fun onShareIconClick(dialog: SimpleShareDialog, type: Int)
    }

}
