/*
 * Shows a HotSearchList entry of a mixed IContentItem feed as one card that holds a nested
 * vertical list of HotSearchItem rows. The delegate claims items by type and creates a holder that
 * owns its own CommonAdapter over a private mutable list. On each bind the holder copies the
 * entry's searchList into that list and refreshes the inner adapter. Row clicks leave through
 * onSearchClick and carry both the card's outer position and the row's inner index. A non-null
 * exposeListener is registered with ExposureUtil on every bind.
 */
package com.garlevel.fs_plus.index.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemIndexWaterfallHotSearchBinding
import com.garlevel.fs_plus.index.data.entity.HotSearchItem
import com.garlevel.fs_plus.index.data.entity.HotSearchList
import com.garlevel.tracker.exposure.ExposureUtil

/**
 * Both callbacks are optional. With a null onSearchClick, row clicks report nothing, and with a
 * null exposeListener, no exposure listener is set.
 */
class WaterfallHotSearchDelegate(
    private val onSearchClick: ((View, position: Int, index: Int) -> Unit)? = null,
    private val exposeListener: OnCommonItemClickListener? = null
) : ItemViewDelegate<IContentItem> {

    override fun isForViewType(item: IContentItem, position: Int): Boolean {
        return item is HotSearchList
    }

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IContentItem, position: Int) {
        // Items that are not HotSearchList return here and leave the holder showing whatever it
        // was last bound to.
        val data = item as? HotSearchList ?: return
        (viewHolder as WaterfallHotSearchViewHolder).update(data.searchList, exposeListener)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return WaterfallHotSearchViewHolder(view, onSearchClick)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_index_waterfall_hot_search
    }

    private class WaterfallHotSearchViewHolder(
        view: View,
        onSearchClick: ((View, position: Int, index: Int) -> Unit)?
    ) : RecyclerView.ViewHolder(view) {

        private val binding by LazyViewBindingProperty { holder: RecyclerView.ViewHolder ->
            ItemIndexWaterfallHotSearchBinding.bind(holder.itemView)
        }
        /**
         * The inner adapter reads this same list object, so update changes it in place rather than
         * replacing the reference.
         */
        private val subList = mutableListOf<HotSearchItem>()
        private val subAdapter = CommonAdapter(itemView.context, subList).apply {
            setDelegate(WaterfallHotSearchLineDelegate())
            // bindingAdapterPosition is read when the click happens, so the card's current outer
            // position is paired with the row index that CommonAdapter passes in.
            setOnItemClickListener { v, position ->
                onSearchClick?.invoke(v, bindingAdapterPosition, position)
            }
        }

        init {
            binding.rvList.layoutManager = LinearLayoutManager(itemView.context)
            binding.rvList.adapter = subAdapter
        }

        fun update(
            items: List<HotSearchItem>,
            exposeListener: OnCommonItemClickListener?
        ) {
            if (exposeListener != null) {
                // The callback reports bindingAdapterPosition when it fires, not the position
                // captured at bind time.
                ExposureUtil.setExposureListener(itemView, 0f, 0) {
                    exposeListener.onItemClick(itemView, bindingAdapterPosition)
                }
            }
            // Clearing before adding keeps rows from an earlier card out of a recycled holder, and
            // the full refresh follows because the whole list was replaced.
            subList.clear()
            subList += items
            subAdapter.notifyDataSetChanged()
        }
    }
}
