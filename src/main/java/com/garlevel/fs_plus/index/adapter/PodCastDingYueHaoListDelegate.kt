/*
 * Shows a titled, horizontally scrolling row of subscription accounts for a FoshanHaoListItem
 * inside the parent list. The outer delegate gives the item's child list to a holder that owns a
 * nested MultiTypeItemAdapter. The holder copies the entries into the list that adapter reads and
 * refreshes it. Taps on nested rows report the outer holder's bindingAdapterPosition together with
 * the inner position, so a caller can find both the row and the account. A MoreItem entry and the
 * header's more label both go to onMoreChoose with -1 instead.
 */
package com.garlevel.fs_plus.index.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.MultiTypeItemAdapter
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemPodcastDingyuehaoListBinding
import com.garlevel.fs_plus.index.data.entity.FoshanHaoListItem
import com.garlevel.fs_plus.index.data.entity.MoreItem

/**
 * 订阅号-播客
 */
class PodCastDingYueHaoListDelegate(
    private val onItemClick: ((vpPosition:Int,position:Int)->Unit)? = null,
    private val onItemSubscribeClick: ((vpPosition:Int,position:Int)->Unit)? = null,
    private val onMoreChoose:OnCommonItemClickListener? = null,
) : ItemViewDelegate<IContentItem> {

    override fun isForViewType(item: IContentItem, position: Int): Boolean =
        item is FoshanHaoListItem

    override fun updateItem(
        viewHolder: RecyclerView.ViewHolder,
        item: IContentItem,
        position: Int
    ) {
        if (item !is FoshanHaoListItem) {
            return
        }

        (viewHolder as SearchFoshanHaoListViewHolder).updateItem(item.items)
    }

    override fun getItemViewLayoutId(): Int =
        R.layout.item_podcast_dingyuehao_list

    override fun createViewHolder(view: View): RecyclerView.ViewHolder =
        SearchFoshanHaoListViewHolder(view, onItemClick,onItemSubscribeClick,onMoreChoose)

    private class SearchFoshanHaoListViewHolder(
        view: View,
        onItemClick: ((vpPosition:Int,position:Int)->Unit)?,
        onItemSubscribeClick: ((vpPosition:Int,position:Int)->Unit)?,
        onMoreChoose:OnCommonItemClickListener?
    ) :
        RecyclerView.ViewHolder(view) {

        private val binding by LazyViewBindingProperty { holder: SearchFoshanHaoListViewHolder ->
            ItemPodcastDingyuehaoListBinding.bind(holder.itemView)
        }
        // The nested adapter holds this exact list instance, so updateItem must change it in place
        // and never assign a new list.
        private val subList = mutableListOf<IContentItem>()
        private val subAdapter =
            MultiTypeItemAdapter(
                view.context,
                subList
            ).apply {
                // Subscribe taps forward the outer position, read at tap time, followed by the
                // inner position. The outer position can be RecyclerView.NO_POSITION if the holder
                // is no longer bound.
                addDelegate(FoshanHaoItemDelegate(onSubscribeClick = { itemView, position ->
                    onItemSubscribeClick?.invoke(bindingAdapterPosition,position)
                }))
                setOnItemClickListener { itemView, position ->
                    if(position < 0 || position > subList.size -1 )return@setOnItemClickListener
                    if(subList[position] is MoreItem){
                        onMoreChoose?.onItemClick(itemView,-1)
                    }else {
                        onItemClick?.invoke(bindingAdapterPosition, position)
                    }
                }
            }

        init {
            // The row scrolls horizontally in normal (not reversed) order.
            binding.rvList.layoutManager = LinearLayoutManager(view.context,RecyclerView.HORIZONTAL,false)
            binding.rvList.adapter = subAdapter
            binding.titleTv.text = "人气主播"
            // Pulling is turned off here and again on each bind, so a reused holder stays
            // non-pullable.
            binding.pullContainer.canUserPull = false
            binding.moreTv.setOnClickListener {
                // The pull container is passed as the clicked view, with -1 as the position, the
                // same value the MoreItem tap sends.
                onMoreChoose?.onItemClick(binding.pullContainer,-1)
            }
        }


        fun updateItem(items: List<IContentItem>) {
            binding.pullContainer.canUserPull = false
            // Clearing and refilling the list, then calling notifyDataSetChanged, makes the nested
            // adapter show exactly the new items, with no stale ones from a recycled binding.
            subList.clear()
            subList.addAll(items)
            subAdapter.notifyDataSetChanged()
        }
    }
}
