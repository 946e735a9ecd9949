/*
 * Shows an AdItem as a single grid image and reports when that row is exposed on screen. Among
 * IContentItem rows the delegate takes only AdItem, builds an ImageAdViewHolder for each created
 * view, and on every bind passes the AdItem to that holder. The holder loads the ad image and uses
 * the ad title as the image's content description. Its exposure callback is registered once when
 * the holder is built and forwards the view and its current adapter position to the optional
 * listener.
 */
package com.garlevel.fs_plus.common.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.AdItem
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.viewBinding
import com.garlevel.fs_plus.databinding.ItemCommonImageGridAdBinding
import com.garlevel.tracker.exposure.ExposureUtil

/**
 * 宫格/一个图
 */
class ImageAdGridDelegate(private val exposeListener: OnCommonItemClickListener? = null) : ItemViewDelegate<IContentItem> {
    override fun updateItem(viewHolder: ViewHolder, item: IContentItem, position: Int) {
        // Rows that are not AdItem return without touching the view, which matches the
        // isForViewType check below.
        if (item !is AdItem) return
        // The cast holds only for holders made by this delegate's createViewHolder.
        val imageAdViewHolder = viewHolder as ImageAdViewHolder
        imageAdViewHolder.updateItem(item)
    }

    override fun createViewHolder(view: View): ViewHolder {
        return ImageAdViewHolder(view,exposeListener)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_common_image_grid_ad
    }

    override fun isForViewType(item: IContentItem, position: Int): Boolean {
        return item is AdItem
    }

    private class ImageAdViewHolder(view: View, exposeListener: OnCommonItemClickListener?) : ViewHolder(view) {
        private val binding: ItemCommonImageGridAdBinding by viewBinding(ItemCommonImageGridAdBinding::bind)

        init {
            // Registered in init rather than per bind, so a recycled holder keeps a single
            // callback. The position is read when the callback fires and can be
            // RecyclerView.NO_POSITION if the holder is unbound at that moment.
            ExposureUtil.setExposureListener(view, 0.2f, 0) {
                exposeListener?.onItemClick(view,bindingAdapterPosition)
            }
        }

        fun updateItem(item: AdItem) {
            binding.run {
                ImageHelper.loadImg(itemView.context, ivImg, item.ad.imgPath)
                ivImg.contentDescription = item.ad.title
            }
        }
    }
}
