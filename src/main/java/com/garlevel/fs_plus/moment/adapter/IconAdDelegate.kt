/*
 * Renders an AdItem as an icon-and-title row inside a list of IContentItem and reports when the
 * row is exposed. Each holder registers one exposure listener when it is created, while updateItem
 * refills the icon and title on every bind. The optional listener passed to the delegate is shared
 * by all holders it creates.
 */
package com.garlevel.fs_plus.moment.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.AdItem
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.viewBinding
import com.garlevel.fs_plus.databinding.ItemInteractIconAdBinding
import com.garlevel.tracker.exposure.ExposureUtil

class IconAdDelegate(private val exposeListener: OnCommonItemClickListener? = null) : ItemViewDelegate<IContentItem> {

    /**
     * Only AdItem entries pick this layout; other IContentItem types are left to other delegates.
     */
    override fun isForViewType(item: IContentItem, position: Int) = item is AdItem

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IContentItem, position: Int) {
        // If the item is not an AdItem, the holder is left unchanged instead of failing a cast.
        if (item !is AdItem) {
            return
        }
        (viewHolder as IconAdViewHolder).updateItem(item)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder = IconAdViewHolder(view, exposeListener)

    override fun getItemViewLayoutId() = R.layout.item_interact_icon_ad

    private class IconAdViewHolder(view: View, exposeListener: OnCommonItemClickListener?) : RecyclerView.ViewHolder(view) {

        private val binding: ItemInteractIconAdBinding by viewBinding(ItemInteractIconAdBinding::bind)

        init {
            // Registered once per holder, not once per bind. bindingAdapterPosition is read when
            // the callback fires, so it reflects whichever item is bound at that moment.
            ExposureUtil.setExposureListener(itemView, 0.2f, 0) {
                // Exposure is delivered through onItemClick, so callers get exposure events, not
                // taps, on this listener.
                exposeListener?.onItemClick(itemView, bindingAdapterPosition)
            }
        }

        fun updateItem(wrapItem: AdItem) {
            with(binding) {
                ImageHelper.loadImg(itemView.context, ivIcon, wrapItem.ad.imgPath)
                // The ad title also serves as the icon's accessibility description.
                ivIcon.contentDescription = wrapItem.ad.title
                tvTitle.text = wrapItem.ad.title
            }
        }
    }

}
