/*
 * Shows a horizontally swiping ad banner as one row of a mixed IContentItem list. The delegate
 * accepts only HorizontalAdItem. Its holder sets up the banner with a page creator, auto-play, a
 * click callback and the item's pages on every bind. Page clicks report both the row's adapter
 * position and the page index to an optional listener.
 */
package com.garlevel.fs_plus.moment.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.viewBinding
import com.garlevel.fs_plus.common.widget.OnSubListItemClickListener
import com.garlevel.fs_plus.databinding.ItemMomentHorizontalAdBannerBinding
import com.garlevel.fs_plus.moment.data.entity.HorizontalAdItem

/**
 * 横滑广告banner
 */
class HorizontalImgAdDelegate(
    private val onItemClick: OnSubListItemClickListener? = null
) :
    ItemViewDelegate<IContentItem> {

    override fun isForViewType(item: IContentItem, position: Int): Boolean {
        return item is HorizontalAdItem
    }

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IContentItem, position: Int) {

        // This guard skips binding for any other item type that reaches here; isForViewType
        // normally keeps them out.
        if (item !is HorizontalAdItem) {
            return
        }

        val holder = viewHolder as HorizontalImgAdViewHolder
        holder.update(item, onItemClick)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return HorizontalImgAdViewHolder(view)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_moment_horizontal_ad_banner
    }

    private class HorizontalImgAdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding by viewBinding { ItemMomentHorizontalAdBannerBinding.bind(it.itemView) }
        fun update(item: HorizontalAdItem, subListener: OnSubListItemClickListener?) {
            // The whole chain runs on each bind, so a recycled holder gets a fresh
            // HorizontalAdImgHolderCreator and listener before its new pages are set.
            binding.adBanner
                .setHolderCreator(HorizontalAdImgHolderCreator())
                .setAutoPlay(true)
                .setOnPageClickListener { view, position ->
                    subListener?.onItemClick(view, bindingAdapterPosition, position)
                }
                .setPages(item.datas)
        }
    }
}
