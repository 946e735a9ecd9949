/*
 * Shows a carousel of activity banners as one row in a mixed content list. The delegate accepts
 * only ActivityBannerItem entries and hands its two optional callbacks to the view holder on each
 * bind. The holder sets the page transformer once. On each bind it feeds the item's list to the
 * banner and reports clicks with the row and page index. As each page loads, it attaches an
 * exposure listener and fills the image, title, time text and button from that page's
 * AdBannerInfo.
 */
package com.garlevel.fs_plus.moment.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemInteractActivityBannerContainerBinding
import com.garlevel.fs_plus.moment.data.entity.ActivityBannerItem
import com.garlevel.fs_plus.moment.data.entity.AdBannerInfo
import com.garlevel.fs_plus.moment.util.ActivityItemHelper
import com.garlevel.tracker.exposure.ExposureUtil
import com.stx.xhb.androidx.transformers.Transformer

/**
 * 活动轮播
 */
class ActivityBannerDelegate(
    private val onBannerExposed: ((adBannerInfo: AdBannerInfo) -> Unit)? = null,
    private val onBannerClick: ((adBannerItem: ActivityBannerItem, parentPosition: Int, childPosition: Int) -> Unit)? = null
) : ItemViewDelegate<IContentItem> {

    /**
     * Only ActivityBannerItem rows are claimed here, so the cast in updateItem below matches every
     * item routed to this delegate.
     */
    override fun isForViewType(item: IContentItem, position: Int): Boolean {
        return item is ActivityBannerItem
    }

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IContentItem, position: Int) {
        (viewHolder as ActivityBannerViewHolder).updateItem(item as ActivityBannerItem, onBannerExposed, onBannerClick)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return ActivityBannerViewHolder(view)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_interact_activity_banner_container
    }

    private class ActivityBannerViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val binding by LazyViewBindingProperty { ItemInteractActivityBannerContainerBinding.bind(it.itemView) }
        private val radius =
            itemView.context.resources.getDimensionPixelSize(R.dimen.D4)

        /**
         * Set once per holder because the transformer does not depend on the bound item.
         */
        init {
            binding.xBanner.setPageTransformer(Transformer.Default)
        }

        fun updateItem(
            wrapItem: ActivityBannerItem,
            onBannerExposed: ((adBannerInfo: AdBannerInfo) -> Unit)?,
            onBannerClick: ((adBannerItem: ActivityBannerItem, parentPosition: Int, childPosition: Int) -> Unit)?
        ) {
            val list = wrapItem.list
            binding.xBanner.apply {
                // INVISIBLE rather than GONE keeps the row's space when the list is empty.
                visibility = if (list.isEmpty()) View.INVISIBLE else View.VISIBLE
                // Auto-play is on only when there are two or more banners, so a single banner
                // stays still.
                setAutoPlayAble(list.size > 1)
                setBannerData(R.layout.item_interact_activity_banner, list)
                // The guard passes only indices inside the list: with 3 banners, only 0, 1 or 2
                // reach onBannerClick, together with this row's bindingAdapterPosition as the
                // parent position.
                setOnItemClickListener { _, _, _, i ->
                    if(i in 0..list.size-1){
                        onBannerClick?.invoke(wrapItem, this@ActivityBannerViewHolder.bindingAdapterPosition, i)
                    }
                }
                // Runs for each page view. Models that are not AdBannerInfo are skipped, so
                // neither an exposure listener nor any content is set for them.
                loadImage { _, model, view, _ ->
                    if (model !is AdBannerInfo) return@loadImage
                    /* 监听曝光 */
                    ExposureUtil.setExposureListener(view, 0.2F, 0) { exposed -> onBannerExposed?.invoke(model) }

                    // Each lookup is null-safe, so a page layout without one of these views is
                    // skipped. The image gets img_default and img_error as its placeholder
                    // resources.
                    view.findViewById<ImageView>(R.id.ivImg)?.apply {
                        contentDescription = model.ad.title
                        ImageHelper.loadRoundImg(
                            itemView.context,
                            this,
                            model.ad.imgPath,
                            radius,
                            R.drawable.img_default,
                            R.drawable.img_error,
                        )
                    }

                    view.findViewById<TextView>(R.id.tvTitle)?.apply {
                        text = model.ad.title
                    }

                    // Both timestamps are computed once and passed to the time text and the
                    // button, so the two views work from the same start and end.
                    val startTime = ActivityItemHelper.getTimeStamp(model.ad.startTime)
                    val endTimeStamp = ActivityItemHelper.getTimeStamp(model.ad.endTime)
                    ActivityItemHelper.setActivityTimeTextView(
                        view.findViewById(R.id.tvStartTime),
                        startTime,
                        endTimeStamp
                    )
                    ActivityItemHelper.setShowBtnTextView(
                        view.findViewById(R.id.tvShowBtn),
                        startTime,
                        endTimeStamp
                    )
                }
            }
        }
    }
}
