/*
 * Shows one service as a grid cell with an icon loaded by ImageHelper and the service name as its
 * title. Taps go to an optional listener. The delegate builds a ServiceItemViewHolder, which binds
 * its layout on demand and registers its click handler once, when the holder is created.
 */
package com.garlevel.fs_plus.index.adapter

import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.viewBinding
import com.garlevel.fs_plus.databinding.ItemIndexServiceIconBinding
import com.garlevel.fs_plus.model.ServersItemModel
import android.view.View

class ServiceItemDelegate(private val onItemClick: OnCommonItemClickListener? = null) :
    ItemViewDelegate<ServersItemModel> {

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_index_service_icon
    }

    /**
     * Every item is accepted, so the delegate only works as the sole delegate of a
     * ServersItemModel list, which is how ServicePanelDelegate uses it.
     */
    override fun isForViewType(item: ServersItemModel, position: Int): Boolean {
        return true
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return ServiceItemViewHolder(view, onItemClick)
    }

    /**
     * The cast holds because createViewHolder always builds a ServiceItemViewHolder.
     */
    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: ServersItemModel, position: Int) {
        (viewHolder as ServiceItemViewHolder).updateItem(item)
    }

    private class ServiceItemViewHolder(view: View, onItemClick: OnCommonItemClickListener?) : RecyclerView.ViewHolder(view) {

        private val binding by viewBinding(ItemIndexServiceIconBinding::bind)

        init {
            // The handler is set once per holder rather than on each bind, and it reads
            // bindingAdapterPosition at tap time, so a recycled or moved holder reports its
            // current position.
            itemView.setOnClickListener {
                onItemClick?.onItemClick(it, this.bindingAdapterPosition)
            }
        }
        fun updateItem(item: ServersItemModel) {
            binding.run {
                ImageHelper.loadImg(itemView.context, ivIcon, item.imgpath)
                // The name also serves as the icon's content description, so screen readers
                // announce the service.
                ivIcon.contentDescription = item.name
                tvTitle.text = item.name
            }
        }
    }
}
