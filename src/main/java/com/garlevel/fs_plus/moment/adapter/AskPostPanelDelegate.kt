/*
 * Shows an AskPostListItem from a mixed IContentItem list as a panel holding a horizontal nested
 * list of PostModel cards, each drawn by AskRepliedDelegate. Each view holder owns its own inner
 * adapter and backing list, and updateItem refills that list and refreshes the inner adapter.
 * Clicks inside the nested list are passed to the outer callbacks as (view, outer
 * bindingAdapterPosition, inner position), so a listener can find both the panel and the post. The
 * more button reports only the outer position.
 */
package com.garlevel.fs_plus.moment.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.baselib.utils.CommonUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemInteractAskPostPanelBinding
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.moment.data.entity.AskPostListItem

class AskPostPanelDelegate(
    private val onItemClick: ((View, Int, Int) -> Unit)? = null,
    private val onPosterClick: ((View, Int, Int) -> Unit)? = null,
    private val onMoreClick: OnCommonItemClickListener? = null,
) : ItemViewDelegate<IContentItem> {
    /**
     * Claims only AskPostListItem entries.
     */
    override fun isForViewType(item: IContentItem, position: Int): Boolean {
        return item is AskPostListItem
    }

    override fun getItemViewLayoutId(): Int =
        R.layout.item_interact_ask_post_panel

    override fun createViewHolder(view: View): RecyclerView.ViewHolder? {
        return AskPostPanelViewHolder(view, onItemClick, onPosterClick)
    }

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IContentItem, position: Int) {
        // This guard turns a mismatched item into a no-op instead of a ClassCastException. The
        // view holder cast still assumes that createViewHolder built the holder.
        if (item !is AskPostListItem) return
        (viewHolder as AskPostPanelViewHolder).updateItem(item.datas, onMoreClick)
    }

    private class AskPostPanelViewHolder(
        view: View,
        onItemClick: ((View, Int, Int) -> Unit)?,
        onPosterClick: ((View, Int, Int) -> Unit)?
    ) : RecyclerView.ViewHolder(view) {

        private val binding: ItemInteractAskPostPanelBinding by LazyViewBindingProperty { ItemInteractAskPostPanelBinding.bind(it.itemView) }

        /**
         * This pixel size is subtracted from the screen width to get the width of each inner card.
         */
        private val minusWidth = itemView.context.resources.getDimensionPixelSize(R.dimen.D67)
        /**
         * This is the backing list given to contentAdapter at construction. updateItem refills
         * this same instance and never replaces it.
         */
        private val contentList: MutableList<PostModel> = mutableListOf()
        private val contentAdapter: CommonAdapter<PostModel> = CommonAdapter(itemView.context, contentList)

        init {
            // Card width example: with a 1080 px screen and D67 at 200 px, each card is 880 px
            // wide. bindingAdapterPosition is read when the click happens, not when the holder is
            // bound, so it can be RecyclerView.NO_POSITION if the holder is no longer bound.
            contentAdapter.setDelegate(AskRepliedDelegate(CommonUtils.getScreenSize(itemView.context)[0] - minusWidth) { view, position ->
                onPosterClick?.invoke(view, bindingAdapterPosition, position)
            })
            contentAdapter.setOnItemClickListener(OnCommonItemClickListener { view, position ->
                onItemClick?.invoke(view, bindingAdapterPosition, position)
            })
            // The inner list scrolls horizontally and is not reversed.
            binding.rvList.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            binding.rvList.adapter = contentAdapter
        }

        fun updateItem(items: List<PostModel>, onMoreClick: OnCommonItemClickListener?) {
            // The listener is set again on every bind, and the outer position is read at click
            // time.
            binding.btnGoMore.setOnClickListener {
                onMoreClick?.onItemClick(it, bindingAdapterPosition)
            }
            contentList.clear()
            contentList.addAll(items)
            // There is no diffing, so every inner card is rebound on each outer bind.
            contentAdapter.notifyDataSetChanged()
        }
    }
}
