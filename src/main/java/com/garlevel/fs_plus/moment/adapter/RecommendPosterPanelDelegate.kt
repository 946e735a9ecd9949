/*
 * Renders a titled panel with a horizontal strip of poster cards and an optional "more" button.
 * The delegate claims only PosterListItem entries. The poster and subscribe callbacks are fixed
 * when the holder is created, while the "more" listener is passed in again on each update. The
 * holder keeps a mutable poster list shared with an inner CommonAdapter that uses
 * RecommendPosterItemDelegate for its cards. Each update refills that list and notifies the
 * adapter. Poster and subscribe callbacks receive the panel's outer position followed by the
 * card's inner position.
 */
package com.garlevel.fs_plus.moment.adapter

import android.view.View
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.viewBindingViewHolder
import com.garlevel.fs_plus.databinding.ItemCommonRecommendPanelBinding
import com.garlevel.fs_plus.model.PosterModel
import com.garlevel.fs_plus.moment.data.entity.PosterListItem

class RecommendPosterPanelDelegate(
    private val onPosterClick: ((View, Int, Int) -> Unit)? = null,
    private val onSubscribeClick: ((View, Int, Int) -> Unit)? = null,
    private val onMoreClick: OnCommonItemClickListener? = null,
) : ItemViewDelegate<IContentItem> {
    override fun isForViewType(item: IContentItem, position: Int): Boolean {
        return item is PosterListItem
    }

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IContentItem, position: Int) {
        if (item !is PosterListItem) return
        (viewHolder as RecommendPosterPanelViewHolder).updateItem(item, onMoreClick)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        // Poster and subscribe callbacks are captured here once per holder, so replacing them
        // needs new holders.
        return RecommendPosterPanelViewHolder(view, onPosterClick, onSubscribeClick)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_common_recommend_panel
    }

    private class RecommendPosterPanelViewHolder(
        view: View,
        onPosterClick: ((View, Int, Int) -> Unit)?,
        onSubscribeClick: ((View, Int, Int) -> Unit)?,
    ) : RecyclerView.ViewHolder(view) {
        private val binding by viewBindingViewHolder(ItemCommonRecommendPanelBinding::bind)
        /**
         * Shared by reference with posterAdapter, so it is mutated in place rather than
         * reassigned.
         */
        private val posterList: MutableList<PosterModel> = mutableListOf()
        private val posterAdapter: CommonAdapter<PosterModel> =
            CommonAdapter(itemView.context, posterList)

        init {
            // Combines the card's inner position with this panel's outer position, read when the
            // tap happens, before invoking onSubscribeClick.
            posterAdapter.setDelegate(RecommendPosterItemDelegate { view, position ->
                onSubscribeClick?.invoke(view, bindingAdapterPosition, position)
            })
            posterAdapter.setOnItemClickListener { view, position ->
                onPosterClick?.invoke(view, bindingAdapterPosition, position)
            }
            binding.rvList.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            binding.rvList.adapter = posterAdapter
        }

        fun updateItem(panelItem: PosterListItem, onMoreClick: OnCommonItemClickListener?) {
            binding.btnGoMore.apply {
                // Uses INVISIBLE rather than GONE, so the button keeps its space even when
                // intentUrl is null or empty.
                isInvisible = panelItem.intentUrl.isNullOrEmpty()
                text = panelItem.intentDescription
                setOnClickListener {
                    Tracker.onClick(it)
                    onMoreClick?.onItemClick(it, bindingAdapterPosition)
                }
            }
            binding.tvTitle.text = panelItem.name
            // Clearing first means a null or empty posterList leaves the strip empty instead of
            // showing the previous panel's posters.
            posterList.clear()
            if (!panelItem.posterList.isNullOrEmpty()) {
                posterList.addAll(panelItem.posterList)
            }
            // The whole list is replaced, so a full data-set notification is used instead of
            // ranged updates.
            posterAdapter.notifyDataSetChanged()
        }
    }
}
