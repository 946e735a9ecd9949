/*
 * Shows filter chips, where each IFilterItem supplies its own text and selection flag. The
 * delegate takes every item, and the holder restyles the chip on each bind. A selected chip gets
 * red text on a white background; an unselected chip uses text_color6 with no background. No click
 * handling is set up here.
 */
package com.garlevel.fs_plus.moment.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemMomentFindFilterBinding
import com.garlevel.fs_plus.moment.data.entity.IFilterItem

class MomentFilterDelegate : ItemViewDelegate<IFilterItem> {

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_moment_find_filter
    }

    /**
     * Always true, so every item in the adapter uses this layout.
     */
    override fun isForViewType(item: IFilterItem, position: Int): Boolean {
        return true
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return MomentFilterViewHolder(view)
    }

    /**
     * The cast relies on the holder having come from createViewHolder. The position argument is
     * not used.
     */
    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IFilterItem, position: Int) {
        (viewHolder as MomentFilterViewHolder).updateItem(item)
    }

    class MomentFilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding: ItemMomentFindFilterBinding by LazyViewBindingProperty { viewBinder ->
            ItemMomentFindFilterBinding.bind(viewBinder.itemView)
        }

        fun updateItem(item: IFilterItem) {
            binding.tvItem.text = item.getText()
            // The color resource id is chosen from the selection flag first and then resolved to a
            // color through the item view's resources.
            binding.tvItem.setTextColor(
                itemView.resources.getColor(
                    if (item.isSelected()) R.color.bg_color_red_ff2d3c
                    else R.color.text_color6
                )
            )
            // The unselected branch clears the background explicitly, so a recycled holder that
            // last showed a selected chip does not keep its white fill.
            if (item.isSelected()) {
                binding.tvItem.setBackgroundColor(itemView.resources.getColor(R.color.white))
            } else {
                binding.tvItem.background = null
            }
        }
    }
}
