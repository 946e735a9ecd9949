/*
 * Binds a TvChannelEntity to the item_broadcast_tv_channel row. The delegate accepts every item,
 * creates a TvChannelViewHolder per row and passes each item to it, and the holder shows the
 * channel name.
 */
package com.garlevel.fs_plus.broadcast.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.broadcast.data.entity.TvChannelEntity
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemBroadcastTvChannelBinding

class TvChannelDelegate : ItemViewDelegate<TvChannelEntity> {
    override fun isForViewType(item: TvChannelEntity, position: Int): Boolean = true

    override fun getItemViewLayoutId(): Int = R.layout.item_broadcast_tv_channel

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return TvChannelViewHolder(view)
    }

    override fun updateItem(
        viewHolder: RecyclerView.ViewHolder,
        item: TvChannelEntity,
        position: Int
    ) {
        (viewHolder as TvChannelViewHolder).updateItem(item)
    }

    internal class TvChannelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding by LazyViewBindingProperty { ItemBroadcastTvChannelBinding.bind(it.itemView) }

        fun updateItem(item: TvChannelEntity) {
            // Selection is set on the whole row view, which also passes it to child views, so any
            // selected-state styling follows item.selected on each rebind.
            itemView.isSelected = item.selected
            binding.tvChannelTitle.setText(item.name)
        }
    }
}
