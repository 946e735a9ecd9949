/*
 * Binds one ListDialogItem row: main text with an optional left icon, a text color, an optional
 * subtitle and a divider color. Styling options come from the Bundle passed to the delegate, which
 * every row shares and which is read again on each bind for a dark flag and an item gravity.
 * isForViewType accepts every item, so this delegate handles every row it is offered.
 */
package com.garlevel.fs_plus.common.adapter

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.ListDialogItem
import com.garlevel.fs_plus.common.util.viewBinding
import com.garlevel.fs_plus.databinding.ItemCommonListDialogBinding
import com.garlevel.utilcode.util.ResourceUtil

class ListDialogDelegate(private val params: Bundle? = null) : ItemViewDelegate<ListDialogItem> {

    override fun updateItem(viewHolder: ViewHolder, item: ListDialogItem, position: Int) {
        val listDialogViewHolder = viewHolder as ListDialogViewHolder
        listDialogViewHolder.updateItem(item,params)
    }

    override fun createViewHolder(view: View): ViewHolder {
        return ListDialogViewHolder(view)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_common_list_dialog
    }

    override fun isForViewType(item: ListDialogItem, position: Int): Boolean {
        return true
    }

    private class ListDialogViewHolder(view: View) : ViewHolder(view) {
        private val binding: ItemCommonListDialogBinding by viewBinding(ItemCommonListDialogBinding::bind)

        fun updateItem(item: ListDialogItem, bundle: Bundle?) {
            // Falls back to false when there is no bundle or the key is absent, which gives the
            // light divider.
            val isDark = bundle?.getBoolean("MBottomListDialog.Option.isDark",false)?: false
            binding.run {
                tvItem.text =item.mainStr
                // Holders are recycled, so a drawableResId of 0 must clear the compound drawables
                // (the elvis branch). Without that, a row would keep the icon of the row it showed
                // before. The bounds are set because setCompoundDrawables does not size the
                // drawable itself.
                item.drawableResId.takeIf { it!=0 }?.also{
                    val drawable = ResourceUtil.getDrawable(itemView.context, item.drawableResId)
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    tvItem.setCompoundDrawables(drawable, null, null, null)
                } ?: tvItem.setCompoundDrawables(null, null, null, null)
                // Any colorRes that is zero or negative, such as an unset 0, falls back to
                // text_color3.
                val color = ResourceUtil.getColor(itemView.context, item.colorRes.takeIf { it>0 } ?: R.color.text_color3)
                tvItem.setTextColor(color)
                // With no bundle, the layout params stay as they are. With a bundle that lacks the
                // key, getInt returns 0 and the gravity is set to 0.
                bundle?.getInt("MBottomListDialog.Option.itemGravity")?.also {
                    val llParam = llItem.layoutParams as LinearLayout.LayoutParams
                    llParam.gravity = it
                    llItem.layoutParams = llParam
                }
                // A null or empty subStr hides the subtitle with GONE, so it takes no space.
                tvSubItem. visibility = if (item.subStr.isNullOrEmpty()) View.GONE else View.VISIBLE
                tvSubItem.text = item.subStr
                // Dark dialogs get the black_29 divider and all others get the f7 one.
                val lineColor = ResourceUtil.getColor(itemView.context, if (isDark) R.color.bg_color_black_29 else R.color.bg_color_write_f7)
                vLine.setBackgroundColor(lineColor)
            }
        }
    }
}
