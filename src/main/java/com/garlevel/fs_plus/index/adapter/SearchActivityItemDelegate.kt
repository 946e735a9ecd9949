/*
 * Draws ActivityItem entries inside a mixed IContentItem list. isForViewType accepts only
 * ActivityItem, and this is what keeps the casts in updateItem valid. Each bind sets the row's
 * bottom padding from the single flag, then loads the activity image with corners of radius D4 and
 * sets its title.
 */
package com.garlevel.fs_plus.index.adapter

import android.view.View
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.viewBinding
import com.garlevel.fs_plus.databinding.ItemIndexSearchActivityItemBinding
import com.garlevel.fs_plus.index.data.entity.ActivityItem

class SearchActivityItemDelegate : ItemViewDelegate<IContentItem> {
    override fun getItemViewLayoutId(): Int {
        return R.layout.item_index_search_activity_item
    }

    override fun isForViewType(item: IContentItem, position: Int): Boolean {
        // The adapter chooses this delegate only for ActivityItem, which guarantees the `as
        // ActivityItem` cast below.
        return item is ActivityItem
    }

    override fun updateItem(viewHolder: ViewHolder, item: IContentItem, position: Int) {
        (viewHolder as ActivityItemViewHolder).updateItem(item as ActivityItem)
    }

    override fun createViewHolder(view: View): ViewHolder {
        return ActivityItemViewHolder(view)
    }

    private class ActivityItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding: ItemIndexSearchActivityItemBinding by viewBinding {
            ItemIndexSearchActivityItemBinding.bind(
                    it.itemView
            )
        }

        /**
         * Computed once per holder, since the corner radius does not depend on the item.
         */
        private val radius = itemView.context.resources.getDimensionPixelSize(R.dimen.D4)

        fun updateItem(wrapItem: ActivityItem) {
            // A single item gets D16 of bottom padding, any other gets D6. Padding is set on every
            // bind because a recycled holder may move between single and non-single items.
            val bottomPaddingResId =
                    if (wrapItem.single) R.dimen.D16 else R.dimen.D6
            val bottomPadding = itemView.context.resources.getDimensionPixelSize(bottomPaddingResId)
            itemView.updatePadding(bottom = bottomPadding)

            // imgPath and title are read from wrapItem.activity through this apply block.
            wrapItem.activity.apply {
                ImageHelper.loadRoundImg(
                        itemView.context, binding.ivImg, imgPath,
                        radius, R.drawable.trans_bg, R.drawable.trans_bg
                )
                binding.tvTitle.text = title
            }
        }
    }
}
