/*
 * Renders a hot-tag panel row: a title above a two-column grid of PostTagModel entries. Each
 * holder owns a nested CommonAdapter backed by its own mutable list. On each bind the delegate
 * passes the item's name and tags, with null tags treated as empty. The holder then replaces the
 * list contents and refreshes the grid. Tag clicks forward the clicked view, the outer row
 * position and the tag index to the optional onTagClick.
 */
package com.garlevel.fs_plus.moment.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.viewBinding
import com.garlevel.fs_plus.databinding.ItemInteractHotTagPanelBinding
import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.moment.data.entity.TagListItem

class HotTagPanelDelegate(private val onTagClick: ((View, Int, Int) -> Unit)? = null) :
    ItemViewDelegate<IContentItem> {

    override fun isForViewType(item: IContentItem, position: Int): Boolean {
        return item is TagListItem
    }

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IContentItem, position: Int) {
        if (item !is TagListItem) {
            return
        }

        val holder = viewHolder as HotTagPanelViewHolder
        // Mapping a null tagList to an empty list clears the grid, so a recycled holder does not
        // keep the previous row's tags.
        holder.updateItem(item.name, item.tagList ?: emptyList())
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        // The callback is handed over at creation, so the nested click listener is wired once per
        // holder, not on every bind.
        return HotTagPanelViewHolder(view, onTagClick)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_interact_hot_tag_panel
    }

    private class HotTagPanelViewHolder(view: View, onTagClick: ((View, Int, Int) -> Unit)?) :
        RecyclerView.ViewHolder(view) {

        private val binding by viewBinding { ItemInteractHotTagPanelBinding.bind(it.itemView) }
        /**
         * updateItem mutates this list in place and then notifies tagAdapter, rather than handing
         * the adapter a new list.
         */
        private val tagList = mutableListOf<PostTagModel>()
        private val tagAdapter = CommonAdapter<PostTagModel>(itemView.context, tagList).apply {
            setDelegate(HotTagShortLineDelegate())
            setOnItemClickListener { subView, position ->
                onTagClick?.invoke(subView, bindingAdapterPosition, position)
            }
        }

        init {
            // A span count of 2 means, for example, that 5 tags fill 3 rows, with one cell in the
            // last row.
            binding.rvList.layoutManager = GridLayoutManager(itemView.context, 2)
            binding.rvList.adapter = tagAdapter
        }

        fun updateItem(hotTitle: String?, list: List<PostTagModel>) {
            binding.tvHotTagTitle.text = hotTitle
            tagList.clear()
            tagList.addAll(list)
            // The whole list is replaced on each bind, so every cell is redrawn with no item-level
            // diffing.
            tagAdapter.notifyDataSetChanged()
        }

    }
}
