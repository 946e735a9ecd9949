/*
 * Renders each MoreItem as a "see more" row. The text comes from a format resource chosen by the
 * item's type, with the keyword inserted, and the panel is hidden when item.show is false.
 */
package com.garlevel.fs_plus.index.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemIndexSearchGoMoreBinding
import com.garlevel.fs_plus.index.data.moreDescResId
import com.garlevel.fs_plus.index.data.entity.MoreItem

class SearchMoreDelegate : ItemViewDelegate<IContentItem> {
    override fun isForViewType(item: IContentItem, position: Int): Boolean {
        return item is MoreItem
    }

    override fun updateItem(viewHolder: ViewHolder, item: IContentItem, position: Int) {
        if (item !is MoreItem) return
        val moreViewHolder = viewHolder as SearchMoreViewHolder
        moreViewHolder.updateItem(item)
    }

    override fun createViewHolder(view: View): ViewHolder {
        return SearchMoreViewHolder(view)
    }

    override fun getItemViewLayoutId(): Int =
        R.layout.item_index_search_go_more

    private class SearchMoreViewHolder(view: View) : ViewHolder(view) {
        private val binding by LazyViewBindingProperty {
            ItemIndexSearchGoMoreBinding.bind(it.itemView)
        }

        fun updateItem(item: MoreItem) {
            binding.flMorePanel.visibility = if (item.show) View.VISIBLE else View.GONE
            // Keywords longer than 6 characters are cut. For example, "abcdefgh" becomes
            // "abcdef...", while a 6-character keyword stays whole. Length is counted in UTF-16
            // chars, so a surrogate pair can be split at the cut.
            val keyword =
                if (item.keyword.length > 6) item.keyword.substring(
                    0,
                    6
                ) + "..." else item.keyword
            // item.type.moreDescResId supplies the resource id of a format string, and the
            // shortened keyword is its argument.
            binding.tvMore.text = itemView.context.getString(item.type.moreDescResId, keyword)
        }
    }
}
