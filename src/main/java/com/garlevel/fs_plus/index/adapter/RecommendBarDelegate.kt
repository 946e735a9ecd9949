/*
 * Renders one ModuleModel as a titled horizontal strip of recommended entries, plus a "more"
 * button that shows only when the module has an innerUrl. The delegate passes the entry-click and
 * subscribe callbacks to each holder when it is created, but passes onMoreClick on every bind.
 * Each holder owns one mutable list that it shares with a nested CommonAdapter driven by
 * RecommendItemDelegate. Every bind refills that list in place and refreshes the nested adapter.
 */
package com.garlevel.fs_plus.index.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.viewBinding
import com.garlevel.fs_plus.databinding.ItemCommonRecommendPanelBinding
import com.garlevel.fs_plus.model.config.BasicDataModel
import com.garlevel.fs_plus.model.config.ModuleModel

class RecommendBarDelegate(
        private val onItemClick: ((View, BasicDataModel) -> Unit)? = null,
        private val onSubscribeClick: ((View, BasicDataModel) -> Unit)? = null,
        private val onMoreClick: ((View, ModuleModel) -> Unit)? = null
) :
        ItemViewDelegate<ModuleModel> {
    override fun getItemViewLayoutId(): Int {
        return R.layout.item_common_recommend_panel
    }

    /**
     * Claims every ModuleModel at every position, so any module bound through this delegate is
     * drawn as a recommend panel.
     */
    override fun isForViewType(item: ModuleModel, position: Int): Boolean {
        return true
    }

    /**
     * The cast holds because createViewHolder below only ever builds RecommendBarViewHolder.
     */
    override fun updateItem(viewHolder: ViewHolder, item: ModuleModel, position: Int) {
        (viewHolder as RecommendBarViewHolder).updateItem(item, onMoreClick)
    }

    override fun createViewHolder(view: View): ViewHolder {
        return RecommendBarViewHolder(view, onItemClick, onSubscribeClick)
    }

    class RecommendBarViewHolder(
            view: View,
            onItemClick: ((View, BasicDataModel) -> Unit)?,
            onSubscribeClick: ((View, BasicDataModel) -> Unit)?
    ) : ViewHolder(view) {
        private val binding: ItemCommonRecommendPanelBinding by viewBinding {
            ItemCommonRecommendPanelBinding.bind(
                    it.itemView
            )
        }

        /**
         * This exact instance is handed to CommonAdapter, so the strip changes only when this list
         * is mutated in place; assigning a new list would leave the adapter on the old one.
         */
        private val itemList: MutableList<BasicDataModel> = mutableListOf()
        private val itemAdapter: CommonAdapter<BasicDataModel> = CommonAdapter(itemView.context, itemList).apply {
            setDelegate(RecommendItemDelegate { itemView, item ->
                onSubscribeClick?.invoke(itemView, item)
            })
            // The position is looked up in itemList when the click happens, so it resolves against
            // the entries of the latest bind.
            setOnItemClickListener { itemView, position ->
                onItemClick?.invoke(itemView, itemList[position])
            }
        }

        /**
         * Runs after the property initializers above, so itemAdapter already exists when it is
         * attached here.
         */
        init {
            binding.rvList.apply {
                layoutManager = LinearLayoutManager(itemView.context,
                        RecyclerView.HORIZONTAL, false)
                adapter = itemAdapter
            }
        }

        @SuppressLint("NewApi")
        fun updateItem(item: ModuleModel, onMoreClick: ((View, ModuleModel) -> Unit)?) {
            binding.btnGoMore.apply {
                // INVISIBLE rather than GONE keeps the button's space in the layout when a module
                // has no innerUrl.
                visibility =
                        if (item.innerUrl.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                text = item.jumpContent
                // The listener is replaced on each bind so it captures the current module, not one
                // from a previous use of this recycled holder.
                setOnClickListener { view ->
                    onMoreClick?.invoke(view, item)
                }
            }
            binding.tvTitle.text = item.showTitle
            // Clearing first means a module with null or empty basicData shows an empty strip
            // instead of the previous module's entries.
            itemList.clear()
            item.basicData?.takeIf { it.isNotEmpty() }?.also {
                itemList.addAll(it)
            }
            itemAdapter.notifyDataSetChanged()
        }
    }
}
