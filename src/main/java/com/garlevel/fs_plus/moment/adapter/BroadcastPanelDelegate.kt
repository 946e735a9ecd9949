/*
 * Renders a broadcast panel row in a mixed content list. The delegate accepts only BroadcastItem
 * entries and gives each row a holder with a nested three-column grid. On each bind, the item's
 * FrequencyInfo entries are copied into the list that backs that grid. A tap on a grid cell is
 * passed to the listener with two positions: the outer row's position and the cell's position
 * inside the grid.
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
import com.garlevel.fs_plus.common.widget.OnSubListItemClickListener
import com.garlevel.fs_plus.databinding.ItemMomentBroadcastPanelBinding
import com.garlevel.fs_plus.moment.data.entity.BroadcastItem
import com.garlevel.fs_plus.moment.data.entity.FrequencyInfo

/**
 * 动态页面-小喇叭推送
 */
class BroadcastPanelDelegate(private val onItemClick: OnSubListItemClickListener? = null) :
    ItemViewDelegate<IContentItem> {

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IContentItem, position: Int) {
        // Returning early skips any other content type and smart-casts item to BroadcastItem for
        // the holder call below.
        if (item !is BroadcastItem)
            return
        (viewHolder as BroadcastPanelViewHolder).updateItem(item)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return BroadcastPanelViewHolder(view, onItemClick)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_moment_broadcast_panel
    }

    /**
     * The host adapter routes entries with this check, which matches the type guard in updateItem.
     */
    override fun isForViewType(item: IContentItem, position: Int): Boolean {
        return item is BroadcastItem
    }

    private class BroadcastPanelViewHolder(
        itemView: View,
        onItemClick: OnSubListItemClickListener?
    ) : RecyclerView.ViewHolder(itemView) {

        private val binding by viewBinding(ItemMomentBroadcastPanelBinding::bind)

        /**
         * subAdapter holds this list by reference, so it is cleared and refilled in place and
         * never replaced.
         */
        private val subList = ArrayList<FrequencyInfo>()

        private val subAdapter =
            CommonAdapter<FrequencyInfo>(itemView.context, subList).apply {
                setDelegate(FrequencyItemDelegate())
                // bindingAdapterPosition is read when the tap happens, so it gives the row's
                // current position even after the holder has been reused.
                setOnItemClickListener { view, pos ->
                    onItemClick?.onItemClick(view, bindingAdapterPosition, pos)
                }
            }

        init {
            binding.rvList.apply {
                // Three cells per row, so seven entries lay out as rows of 3, 3 and 1.
                layoutManager = GridLayoutManager(itemView.context, 3)
                adapter = subAdapter
            }
        }

        fun updateItem(broadcastItem: BroadcastItem) {
            // Clearing first means a null or empty datas shows an empty grid rather than the
            // previous row's entries.
            subList.clear()
            broadcastItem.datas?.takeIf {
                it.isNotEmpty()
            }?.apply {
                subList.addAll(this)
            }
            // The whole list may have changed, so the adapter does a full refresh.
            subAdapter.notifyDataSetChanged()
        }

    }

}
