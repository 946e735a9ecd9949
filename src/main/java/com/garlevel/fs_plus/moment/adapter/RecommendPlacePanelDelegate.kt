/*
 * Renders a list entry as a panel holding a horizontal strip of places that also drifts sideways
 * as the outer list scrolls vertically. The delegate claims only RecommendPlaceListItem entries
 * and hands each one's datas to a private holder. The holder owns a mutable list shared with an
 * inner CommonAdapter, so every update clears that list, refills it and then notifies the adapter.
 * Clicks on a place report both the panel's position in the outer list and the place's position
 * inside the strip.
 */
package com.garlevel.fs_plus.moment.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.viewBindingViewHolder
import com.garlevel.fs_plus.common.widget.ScrollViewHolder
import com.garlevel.fs_plus.databinding.ItemInteractRecommendPlacePanelBinding
import com.garlevel.fs_plus.moment.data.entity.MapContentItem
import com.garlevel.fs_plus.moment.data.entity.RecommendPlaceListItem

class RecommendPlacePanelDelegate(
    private val onItemClick: ((View, Int, Int) -> Unit)? = null,
) : ItemViewDelegate<IContentItem> {
    override fun isForViewType(item: IContentItem, position: Int): Boolean {
        return item is RecommendPlaceListItem
    }

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IContentItem, position: Int) {
        if (item !is RecommendPlaceListItem) return
        (viewHolder as RecommendPlacePanelViewHolder).updateItem(item.datas ?: listOf(), onItemClick)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return RecommendPlacePanelViewHolder(view)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_interact_recommend_place_panel
    }

    private class RecommendPlacePanelViewHolder(view: View) : ScrollViewHolder(view) {
        private val binding by viewBindingViewHolder(ItemInteractRecommendPlacePanelBinding::bind)
        /**
         * Shared by reference with contentAdapter, so it must be changed in place and never
         * reassigned.
         */
        private val contentList: MutableList<MapContentItem> = mutableListOf()
        private val contentAdapter: CommonAdapter<MapContentItem> =
            CommonAdapter(itemView.context, contentList)
        private val rect: Rect = Rect()

        init {
            contentAdapter.setDelegate(RecommendPlaceItemDelegate())
            binding.rvList.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            binding.rvList.adapter = contentAdapter
        }

        fun updateItem(items: List<MapContentItem>, onItemClick: ((View, Int, Int) -> Unit)?) {
            // Set on every update, replacing the previous listener; bindingAdapterPosition is read
            // when the click happens, so it gives the panel's current outer position.
            contentAdapter.setOnItemClickListener { view, position ->
                onItemClick?.invoke(view, bindingAdapterPosition, position)
            }
            contentList.clear()
            contentList.addAll(items)
            contentAdapter.notifyDataSetChanged()
        }

        // Moves the horizontal list along with half of the outer vertical scroll.
        override fun doScroll(dx: Int, dy: Int) {
            itemView.getGlobalVisibleRect(rect)
            // Integer division truncates toward zero: dy = 30 moves the strip 15 px, dy = -3 moves
            // it -1 px, and dy = 1 moves nothing.
            binding.rvList.scrollBy(dy / 2, 0)
        }
    }
}
