/*
 * Builds the hot-topic row: a horizontal banner whose neighbouring pages peek in at both sides,
 * plus a "more" button. createViewHolder makes a holder whose init block sizes and configures the
 * banner once, and later binds only swap listeners and pages. updateItem takes only
 * HotTopicListItem rows, matching isForViewType, and passes them with both callbacks to the
 * holder. Banner pages come from HotTopicBannerHolderCreator, and a page tap reports the row
 * position and the page index.
 */
package com.garlevel.fs_plus.moment.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.baselib.utils.CommonUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.common.widget.FixScaleInTransformer
import com.garlevel.fs_plus.databinding.ItemInteractFireworksHotTopicBinding
import com.garlevel.fs_plus.moment.data.entity.HotTopicListItem

/**
 * Both callbacks are optional; when one is null, tapping the banner pages or the more button does
 * nothing.
 */
class FireworksHotTopicDelegate(
    private val onItemClick: ((View, Int, Int) -> Unit)? = null,
    private val onMoreClick: OnCommonItemClickListener? = null
) : ItemViewDelegate<IContentItem> {

    override fun isForViewType(item: IContentItem, position: Int): Boolean {
        return item is HotTopicListItem
    }

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IContentItem, position: Int) {
        if (item !is HotTopicListItem) return
        // The unchecked cast relies on createViewHolder being the only source of holders for this
        // delegate; any other holder type would throw ClassCastException.
        val holderApi = viewHolder as FireworksHotTopicViewHolder
        holderApi.updateItem(item, onItemClick, onMoreClick)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return FireworksHotTopicViewHolder(view)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_interact_fireworks_hot_topic
    }

    private class FireworksHotTopicViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The binding is created from itemView on first access, which is the init block below, so
         * it exists before any bind.
         */
        private val binding: ItemInteractFireworksHotTopicBinding by LazyViewBindingProperty { holder: RecyclerView.ViewHolder ->
            ItemInteractFireworksHotTopicBinding.bind(holder.itemView)
        }
        /**
         * These sizes are read once per holder, so the banner height does not follow later
         * screen-size changes made without recreating the holder.
         */
        private val marginSE = itemView.context.resources.getDimensionPixelSize(R.dimen.D16)
        private val showItemWidth =
            itemView.context.resources.getDimensionPixelSize(R.dimen.D46)
        private val screenWidth = CommonUtils.getScreenSize(itemView.context)[0]

        init {
            binding.banner.let {
                // Worked example with screenWidth 1080, showItemWidth 100 and marginSE 40: (1080 -
                // 280) * 300 / 240 = 1000. Multiplying before dividing keeps the integer result
                // from being truncated early.
                val layoutParams = it.layoutParams
                // centre page width is the screen minus the side peeks; height keeps a 240:300 ratio
                layoutParams.height = (screenWidth - (showItemWidth + marginSE) * 2) * 300 / 240
                it.layoutParams = layoutParams
                it.setHolderCreator(HotTopicBannerHolderCreator())
                it.setAutoPlay(false)
                it.setPageTransformer(true, FixScaleInTransformer())
                it.setPageMargin(showItemWidth, marginSE)
            }
        }

        fun updateItem(item: HotTopicListItem,
                       onItemClick: ((View, Int, Int) -> Unit)?,
                       onMoreClick: OnCommonItemClickListener?){
            // Listeners are set again on every bind and read bindingAdapterPosition when the tap
            // happens, so a recycled holder reports the row it currently shows.
            binding.btnGoMore.setOnClickListener { v ->
                onMoreClick?.onItemClick(v, bindingAdapterPosition)
            }
            binding.banner.let {
                it.setOnPageClickListener { view, position ->
                    onItemClick?.invoke(view, bindingAdapterPosition, position)
                }
                // The new page list replaces the old one, and each entry is turned into a view by
                // HotTopicBannerHolderCreator.
                it.setPages(item.datas)
            }
        }
    }
}
