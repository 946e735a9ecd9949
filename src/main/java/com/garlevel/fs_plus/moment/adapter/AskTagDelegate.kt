/*
 * Shows a TagItem whose tag type is "ASK" as a card with the tag's name, a hint string formatted
 * with the tag's allCount, and a rounded background image. The corner radius is read once per view
 * holder and applied on every bind.
 */
package com.garlevel.fs_plus.moment.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemMomentAskTagBinding
import com.garlevel.fs_plus.moment.data.entity.TagItem

class AskTagDelegate : ItemViewDelegate<IContentItem> {
    override fun isForViewType(item: IContentItem, position: Int): Boolean {
        // Both checks are needed. Items that are not TagItem, or that are a TagItem of another
        // type, are rejected. The comparison is case-sensitive, and a null type gives false.
        return item is TagItem && "ASK" == item.tag.type
    }

    override fun getItemViewLayoutId(): Int =
        R.layout.item_moment_ask_tag

    override fun createViewHolder(view: View): RecyclerView.ViewHolder? {
        return AskTagViewHolder(view)
    }

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IContentItem, position: Int) {
        (viewHolder as AskTagViewHolder).updateItem((item as TagItem))
    }

    private class AskTagViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        private val binding: ItemMomentAskTagBinding by LazyViewBindingProperty { ItemMomentAskTagBinding.bind(it.itemView) }
        /**
         * This corner radius in pixels is passed to loadRoundImg for the background.
         */
        private val radius = itemView.context.resources.getDimensionPixelSize(R.dimen.D6)

        fun updateItem(item: TagItem) {
            val tag = item.tag
            binding.run {
                tvTitle.text = tag.name
                // allCount fills the placeholder in the moment_discountHint string resource.
                tvHotInfo.text = itemView.context.getString(R.string.moment_discountHint, tag.allCount)
                ImageHelper.loadRoundImg(itemView.context, ivBgImg, tag.background, radius)
            }
        }
    }
}
