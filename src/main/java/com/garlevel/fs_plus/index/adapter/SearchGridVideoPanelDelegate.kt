/*
 * Shows each VideoItem as a two-column grid of at most four NewsModel videos, with an optional
 * "more" panel below it. The delegate's updateItem casts the holder and passes it the video list
 * and keyword. The holder refills its own list and refreshes a nested CommonAdapter that draws
 * each cell with NewsVideoItemDelegate. A tap on a cell calls onItemClick with the panel's outer
 * position and the cell's position. A tap on the more panel calls onMoreChoose with the panel's
 * position.
 */
package com.garlevel.fs_plus.index.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bytedance.applog.tracker.Tracker
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemIndexSearchGridVideoPanelBinding
import com.garlevel.fs_plus.index.data.entity.VideoItem
import com.garlevel.fs_plus.model.NewsModel

class SearchGridVideoPanelDelegate(
    private val onItemClick: ((groupPosition: Int, childPosition: Int) -> Unit)? = null,
    private val onMoreChoose: OnCommonItemClickListener? = null,
) : ItemViewDelegate<IContentItem> {
    override fun isForViewType(item: IContentItem, position: Int): Boolean {
        return item is VideoItem
    }

    override fun updateItem(viewHolder: ViewHolder, item: IContentItem, position: Int) {
        if (item !is VideoItem) return
        // The cast assumes the holder came from this delegate's createViewHolder; a holder of any
        // other class throws ClassCastException.
        val gridViewHolder = viewHolder as SearchGridVideoPanelViewHolder
        gridViewHolder.updateItem(item.videos, item.keyword)
    }

    override fun createViewHolder(view: View): ViewHolder {
        return SearchGridVideoPanelViewHolder(view, onItemClick, onMoreChoose)
    }

    override fun getItemViewLayoutId(): Int =
        R.layout.item_index_search_grid_video_panel

    private class SearchGridVideoPanelViewHolder(
        view: View,
        onItemClick: ((groupPosition: Int, childPosition: Int) -> Unit)?,
        onMoreChoose: OnCommonItemClickListener?
    ) :
        ViewHolder(view) {
        private val binding by LazyViewBindingProperty {
            ItemIndexSearchGridVideoPanelBinding.bind(it.itemView)
        }
        /**
         * This list is handed to subAdapter when the holder is built, and updateItem refills the
         * same instance in place.
         */
        private val subList = mutableListOf<NewsModel>()
        private val subAdapter = CommonAdapter(itemView.context, subList).apply {
            setDelegate(NewsVideoItemDelegate())
            // bindingAdapterPosition is read when the tap happens, not when the holder is built,
            // so it gives the panel's current outer position. It can be RecyclerView.NO_POSITION
            // (-1) while the holder is not bound.
            setOnItemClickListener { _, childPos ->
                onItemClick?.invoke(
                    bindingAdapterPosition,
                    childPos
                )
            }
        }

        init {
            binding.rvList.apply {
                layoutManager = GridLayoutManager(itemView.context, 2)
                adapter = subAdapter
            }

            binding.moreLayout.flMorePanel.setOnClickListener {
                Tracker.onClick(it)
                onMoreChoose?.onItemClick(
                    it,
                    bindingAdapterPosition
                )
            }
        }

        fun updateItem(items: List<NewsModel>, keyword: String?) {
            // The panel shows only when there are more videos than the grid holds and a keyword
            // exists. For example, 6 videos with keyword "cat" make it visible, while 4 videos or
            // a null keyword hide it.
            binding.moreLayout.flMorePanel.visibility =
                if (items.size > 4 && !keyword.isNullOrEmpty()) View.VISIBLE else View.GONE
            // A null keyword is formatted as an empty string, so getString never receives null.
            binding.moreLayout.tvMore.text =
                itemView.context.getString(R.string.index_searchMoreVideo, keyword ?: "")
            subList.run {
                clear()
                // take(4) caps the grid: 6 videos keep the first 4, and 2 videos keep both.
                addAll(items.take(4))
            }
            // Every entry may have been replaced, so the whole nested list is redrawn.
            subAdapter.notifyDataSetChanged()
        }
    }
}
