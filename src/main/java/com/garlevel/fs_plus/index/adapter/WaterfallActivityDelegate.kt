/*
 * Shows an activity entry as one waterfall list cell: the delegate accepts any ActivityItem and
 * hands its ActivityInfo and an optional listener to the private holder. Each bind sets the title
 * with a local tag image in front and loads the cover with only its top corners rounded. When a
 * listener was passed in, each bind also registers an exposure callback on the row that reports
 * the holder's position through onItemClick.
 */
package com.garlevel.fs_plus.index.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.common.widget.WidgetHelper
import com.garlevel.fs_plus.databinding.ItemIndexWaterfallActivityBinding
import com.garlevel.fs_plus.index.data.entity.ActivityInfo
import com.garlevel.fs_plus.index.data.entity.ActivityItem
import com.garlevel.tracker.exposure.ExposureUtil
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class WaterfallActivityDelegate(private val exposeListener: OnCommonItemClickListener? = null) : ItemViewDelegate<IContentItem> {

    override fun getItemViewLayoutId(): Int = R.layout.item_index_waterfall_activity

    override fun isForViewType(item: IContentItem, position: Int): Boolean = item is ActivityItem

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IContentItem, position: Int) {
        if (item !is ActivityItem) return

        (viewHolder as WaterfallActivityViewHolder).update(item.activity, exposeListener)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder? = WaterfallActivityViewHolder(view)

    private class WaterfallActivityViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding: ItemIndexWaterfallActivityBinding by LazyViewBindingProperty { holder: RecyclerView.ViewHolder -> ItemIndexWaterfallActivityBinding.bind(holder.itemView) }

        private val radius = itemView.context.resources.getDimensionPixelSize(R.dimen.D4)

        fun update(item: ActivityInfo, exposeListener: OnCommonItemClickListener?) {
            // Without a listener no exposure callback is registered on this bind.
            if (exposeListener != null) {
                ExposureUtil.setExposureListener(itemView, 0.0f, 0) {
                    // bindingAdapterPosition is read when the callback runs, not at bind time, so
                    // it gives the holder's position at that moment.
                    exposeListener.onItemClick(itemView, bindingAdapterPosition)
                }
            }

            binding.tvTitle.text = item.title
            WidgetHelper.prefixLocalImageTag(binding.tvTitle, R.drawable.ic_activity_tag)
            // The error logo serves as both placeholder and error image, and the D4 radius is
            // applied to the top corners only.
            ImageHelper.loadRoundImg(binding.ivContentImg.context, binding.ivContentImg, item.imgPath, radius, R.drawable.icon_error_logo, R.drawable.icon_error_logo, RoundedCornersTransformation.CornerType.TOP)
        }
    }
}
