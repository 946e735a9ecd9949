/*
 * Shows one service category as a panel: a title above a four-column grid of that category's
 * services. In a list of IServiceItem it handles only ServiceTypeItem entries. Each holder owns a
 * nested CommonAdapter that uses ServiceItemDelegate, and every bind refills it. A tap on a
 * service calls onItemClick with three values: the tapped view, the panel's position in the outer
 * list, and the service's position inside the panel.
 */
package com.garlevel.fs_plus.index.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.viewBinding
import com.garlevel.fs_plus.databinding.ItemIndexServicePanelBinding
import com.garlevel.fs_plus.index.data.entity.IServiceItem
import com.garlevel.fs_plus.index.data.entity.ServiceTypeItem
import com.garlevel.fs_plus.model.ServerTypeModel
import com.garlevel.fs_plus.model.ServersItemModel

/**
 * 服务面板的 Item delegate
 */
class ServicePanelDelegate(private val onItemClick: ((View, Int, Int) -> Unit)? = null) :
    ItemViewDelegate<IServiceItem> {

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_index_service_panel
    }

    override fun isForViewType(item: IServiceItem, position: Int): Boolean {
        return item is ServiceTypeItem
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return ServiceTitleViewHolder(view, onItemClick)
    }

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IServiceItem, position: Int) {
        // isForViewType already screens out other item types, so this guard just skips any such
        // item instead of failing on it.
        if(item !is ServiceTypeItem){
            return
        }
        (viewHolder as ServiceTitleViewHolder).updateItem(item.type)
    }

    private class ServiceTitleViewHolder(view: View, onItemClick: ((View, Int, Int) -> Unit)?) : RecyclerView.ViewHolder(view){
        private val binding by viewBinding(ItemIndexServicePanelBinding::bind)

        /**
         * This one list is shared by reference with subAdapter, so updateItem must change it in
         * place and must not assign a new list.
         */
        private val subItems = mutableListOf<ServersItemModel>()
        private val subAdapter = CommonAdapter(itemView.context, subItems).apply {
            // Reports the panel position together with the tapped service's position
            setDelegate(ServiceItemDelegate(OnCommonItemClickListener { view, i ->
                onItemClick?.invoke(view,bindingAdapterPosition,i)
            }))
        }

        init {
            binding.rvGridList.run {
                // With four columns, a category with six services shows as one row of four and one
                // row of two.
                layoutManager = GridLayoutManager(itemView.context, 4)
                adapter = subAdapter
            }
        }
        fun updateItem(item: ServerTypeModel){
            binding.run {
                tvTitle.text = item.name

                subItems.run {
                    // Clearing first matters because a recycled holder may still hold another
                    // category's services. The full notifyDataSetChanged then redraws the grid
                    // with the new entries.
                    clear()
                    addAll(item.lifeServers)
                }
                subAdapter.notifyDataSetChanged()
            }

        }
    }
}
