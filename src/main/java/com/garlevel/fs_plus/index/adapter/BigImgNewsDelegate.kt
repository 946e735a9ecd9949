/*
 * Renders the NewsItem entries of a mixed IContentItem list with the big-image news layout. The
 * adapter calls isForViewType to route each item here, inflates the layout from
 * getItemViewLayoutId, and wraps the view with createViewHolder. On each bind, updateItem passes
 * NewsItem.news to the holder, which fills every bound view: a rounded cover image, the title, the
 * ad tag and delete button, the video duration, and NewsHelper-formatted time, heat, hot icon,
 * comment count and text sizes. The optional onDelClick listener is passed to the holder on every
 * bind.
 */
package com.garlevel.fs_plus.index.adapter

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemIndexBigImgNewsBinding
import com.garlevel.fs_plus.index.data.entity.NewsItem
import com.garlevel.fs_plus.index.util.NewsHelper
import com.garlevel.fs_plus.model.NewsModel

class BigImgNewsDelegate(
    private val onDelClick: OnCommonItemClickListener? = null
) : ItemViewDelegate<IContentItem> {

    override fun isForViewType(item: IContentItem, position: Int): Boolean {
        return item is NewsItem
    }

    override fun getItemViewLayoutId(): Int =
        R.layout.item_index_big_img_news

    override fun updateItem(
        viewHolder: RecyclerView.ViewHolder,
        item: IContentItem,
        position: Int
    ) {
        // Non-news items are ignored. The cast on the next line relies on this delegate's holders
        // always coming from createViewHolder.
        if (item !is NewsItem) return
        (viewHolder as CommonTopicViewHolder).updateItem(item.news, onDelClick)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder = CommonTopicViewHolder(view)

    private class CommonTopicViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // The corner radius is resolved once per holder, in pixels, from the D4 dimension.
        private val radius = itemView.context.resources.getDimensionPixelSize(R.dimen.D4)
        // The binding is built from the holder's own itemView and is reused across binds.
        private val binding: ItemIndexBigImgNewsBinding by LazyViewBindingProperty { holder: RecyclerView.ViewHolder ->
            ItemIndexBigImgNewsBinding.bind(holder.itemView)
        }

        fun updateItem(
            item: NewsModel,
            onDelClick: OnCommonItemClickListener?
        ) {
            binding.apply {
                ImageHelper.loadRoundImg(
                    ivImg.context,
                    ivImg,
                    item.newsPubExt.faceimgpath,
                    radius
                )
                tvTitle.text = item.shorttitle
                // Only a source exactly equal to the literal "广告" marks an ad. A null or empty
                // source shows neither the ad tag nor the delete button.
                val isAd = !item.source.isNullOrEmpty() && item.source == "广告"
                tvAdTag.isVisible = isAd
                ivAdDel.isVisible = isAd
                // Each bind replaces the previous listener. The position is read when the click
                // happens, so it follows later list changes.
                ivAdDel.setOnClickListener {
                    onDelClick?.onItemClick(it, bindingAdapterPosition)
                }
                // The duration view is shown only when listvideo is non-empty, but its text is set
                // on every bind.
                tvVideoTime.isVisible = !item.listvideo.isNullOrEmpty()
                tvVideoTime.text = NewsHelper.getVideoDuration(tvVideoTime.context, item)
                NewsHelper.updateTimeInfo(item, tvTime)
                NewsHelper.updateHeatCountInfo(item, tvHeatCount)
                NewsHelper.updateHotIcon(item, tvHeatCount)
                NewsHelper.updateCommentInfo(item, tvComment)
                // Text sizes are reapplied on every bind, so a recycled holder picks up the
                // current settings.
                NewsHelper.updateBigTitleTextSize(tvTitle)
                NewsHelper.updateSubInfoTextSize(
                    tvAdTag,
                    tvTime,
                    tvComment,
                    tvHeatCount,
                    tvVideoTime
                )
            }
        }
    }
}
