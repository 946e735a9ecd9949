/*
 * Shows a bottom popup, built on XPopup, that lists ListDialogItem rows with an optional title and
 * a cancel button. Builder keeps the items, title and listener, and stores the style options (item
 * gravity, title gravity, dark mode) in a Bundle. Builder.show() creates the view, copies all of
 * these into its fields and hands it to XPopup. The fields must be set before XPopup calls
 * onCreate, which reads them once to build the adapter, the title and the style. An item click
 * goes to OnListDialogListener, whose return value decides whether the popup closes.
 */
package com.garlevel.fs_plus.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.applog.tracker.Tracker
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.adapter.ListDialogDelegate
import com.garlevel.fs_plus.common.data.entity.ListDialogItem
import com.garlevel.fs_plus.common.data.entity.ListDialogTitleItem
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.FragmentCommonDialogListBinding
import com.garlevel.utilcode.util.ResourceUtil

/**
 * 底部列表弹窗
 */
@SuppressLint("ViewConstructor")
class MBottomListDialog(context: Context): BottomPopupView(context) {

    /**
     * The adapter is given this same list instance, so setListItems changes its contents in place
     * instead of replacing it.
     */
    private var items: MutableList<ListDialogItem> = mutableListOf()
    private var titleItem: ListDialogTitleItem? = null
    private var listDialogListener: OnListDialogListener? = null
    private var itemAdapter: CommonAdapter<ListDialogItem>? = null
    private var params: Bundle? = null

    /**
     * The binding is created on first access from popupImplView, which exists only after the
     * layout from getImplLayoutId is inflated, so it is used inside onCreate.
     */
    private val binding: FragmentCommonDialogListBinding by LazyViewBindingProperty {
        FragmentCommonDialogListBinding.bind(this.popupImplView)
    }

    override fun getImplLayoutId() = R.layout.fragment_common_dialog_list

    override fun onCreate() {
        super.onCreate()
        itemAdapter = CommonAdapter<ListDialogItem>(context, items).apply {
            // The delegate receives the same option Bundle as the popup, or null if the popup was
            // never given one.
            setDelegate(ListDialogDelegate(params))
            // Positions outside 0..items.size-1 are ignored; for example, -1 does not reach
            // items[position].
            setOnItemClickListener { _, position ->
                if (position < 0 || position > items.size - 1)
                    return@setOnItemClickListener
                val selectedItem = items[position]
                // With no listener the result is null, which becomes true, so the popup closes. A
                // listener that returns false keeps it open.
                val clickToDismiss = listDialogListener?.onItemClick(position, selectedItem) ?: true  //如果回调了，就以回调为准，否则就true
                if (clickToDismiss)
                    dismiss()
            }
        }
        // 标题
        titleItem?.also {
            // The title is shown only when strResId is non-zero. Otherwise tvTitle keeps the
            // visibility set in the layout.
            if (it.strResId != 0) {
                binding.tvTitle.apply {
                    visibility = View.VISIBLE
                    // Bundle.getInt returns 0 for a missing key, so whenever params is set,
                    // gravity is assigned even if setTitleGravity was never called.
                    params?.getInt(Builder.KEY_TITLE_GRAVITY)?.also {titleGravity ->
                        updateLayoutParams<LinearLayout.LayoutParams> {
                            gravity = titleGravity
                        }
                    }
                    setText(it.strResId)
                    if (it.drawableResId != 0)
                        // setCompoundDrawables draws nothing without bounds. Using the intrinsic
                        // size draws the icon at its natural size, to the left of the text.
                        setCompoundDrawables(ResourceUtil.getDrawable(context, it.drawableResId).apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }, null, null, null)
                }
            }
        }
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = itemAdapter
        }
        binding.tvCancel.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }
        // 样式
        val isDark = params?.getBoolean(Builder.KEY_IS_DARK, false) ?: false
        if (isDark) {
            binding.llParent.setBackgroundResource(R.drawable.shape_top_round_black)
            binding.tvCancel.apply {
                setBackgroundResource(R.drawable.shape_round_22_black)
                setTextColor(ResourceUtil.getColor(context,R.color.text_color_write_dd))
            }
        }
    }

    /**
     * Null or empty input leaves the list empty.
     */
    private fun setListItems(items: List<ListDialogItem>?) {
        this.items.clear()
        if (!items.isNullOrEmpty())
            this.items.addAll(items)
    }

    class Builder(private val context: Context) {
        private val bundle = Bundle()
        private var title: ListDialogTitleItem? = null
        private var list: List<ListDialogItem>? = null
        private var listener: OnListDialogListener? = null

        companion object {
            @JvmStatic
            fun with(context: Context) = Builder(context)

            /**
             * 用于设置item文字的对其方式
             */
            const val KEY_ITEM_GRAVITY = "MBottomListDialog.Option.itemGravity"

            /**
             * 用于设置标题的对其方式（layout_gravity属性）
             */
            const val KEY_TITLE_GRAVITY = "MBottomListDialog.Option.titleGravity"

            /**
             * 用于设置暗黑模式
             */
            const val KEY_IS_DARK = "MBottomListDialog.Option.isDark"
        }

        fun setTitle(item: ListDialogTitleItem): Builder {
            this.title = item
            return this
        }

        fun setListItems(list: List<ListDialogItem>?): Builder {
            this.list = list
            return this
        }

        fun setOnListDialogListener(listener: OnListDialogListener?): Builder {
            this.listener = listener
            return this
        }

        /**
         * 设置item中文字的对齐方式
         */
        fun setItemGravity(gravity: Int): Builder {
            bundle.putInt(KEY_ITEM_GRAVITY, gravity)
            return this
        }

        /**
         * 设置标题的对齐方式
         */
        fun setTitleGravity(gravity: Int): Builder {
            bundle.putInt(KEY_TITLE_GRAVITY, gravity)
            return this
        }

        /**
         * 设置是否是暗黑模式
         * dark true 就采用黑暗主题，默认是亮色主题
         */
        fun setDarkStyle(dark: Boolean): Builder {
            bundle.putBoolean(KEY_IS_DARK, dark)
            return this
        }

        /**
         * The apply block fills the fields before XPopup shows the popup and calls onCreate. Each
         * call creates a new popup, but every popup from one Builder shares the same Bundle
         * instance.
         */
        fun show() = XPopup.Builder(context).asCustom(MBottomListDialog(context).apply {
            setListItems(list)
            titleItem = title
            listDialogListener = listener
            params = bundle
        }).show()
    }

    /**
     * Because this is a fun interface, callers can pass a lambda that returns the dismiss
     * decision.
     */
    fun interface OnListDialogListener {
        /**
         * item点击
         * @return 返回 true 会在回调后隐藏弹窗，否则不隐藏
         */
        fun onItemClick(position: Int, selectedItem: ListDialogItem): Boolean
    }
}
