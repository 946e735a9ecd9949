/*
 * Shows a news entry as one list row: the delegate accepts any NewsItem, and its private holder
 * fills the row from the item's NewsModel. The holder creates its view binding lazily from its own
 * item view and reads the corner radius once, when the holder is built. Each bind sets the title,
 * the video length, the cover image, the category name and icon, and then calls NewsHelper for
 * time, heat count, hot icon, text sizes and sub-info margin.
 */
package com.garlevel.fs_plus.index.adapter

import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemIndexVolcengineNormalNewsBinding
import com.garlevel.fs_plus.index.data.entity.NewsItem
import com.garlevel.fs_plus.index.util.NewsHelper
import com.garlevel.fs_plus.model.NewsModel

class VolcengineNormalNewsDelegate: ItemViewDelegate<IContentItem> {

    override fun getItemViewLayoutId(): Int = R.layout.item_index_volcengine_normal_news

    override fun isForViewType(item: IContentItem, position: Int): Boolean = item is NewsItem

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IContentItem, position: Int) {
        // The cast below works only on holders made by this delegate's createViewHolder.
        if (item !is NewsItem) return

        (viewHolder as VolcengineNormalNewsViewHolder).updateItem(item.news)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder? = VolcengineNormalNewsViewHolder(view)

    private class VolcengineNormalNewsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding: ItemIndexVolcengineNormalNewsBinding by LazyViewBindingProperty { holder: RecyclerView.ViewHolder -> ItemIndexVolcengineNormalNewsBinding.bind(holder.itemView) }

        private val radius = itemView.context.resources.getDimensionPixelSize(R.dimen.D4)

        fun updateItem(item: NewsModel) {

            binding.tvTitle.text = item.shorttitle

            val hasVideo = !(item.listvideo.isNullOrEmpty())
            binding.tvVideoTime.isVisible = hasVideo
            // Duration text is set even when the label is hidden because the item has no video.
            binding.tvVideoTime.text = NewsHelper.getVideoDuration(binding.tvVideoTime.context, item)

            // Vertical style needs a non-Foshan-plus item with video whose first video is taller
            // than wide, e.g. height 1920 and width 1080 gives true. The hasVideo check runs
            // first, so index 0 exists before it is read.
            val isVerticalStyleVideo = if (item.isNotFoshanPlusNews() && hasVideo && item.listvideo!![0].height > item.listvideo!![0].width) true else false
            // The safe-call chain compares with false, so a null newsPubExt, a null path or an
            // empty path all hide both images, as does showstyle 8.
            if (item.newsPubExt?.faceimgpath?.isNullOrEmpty() != false || item.newsPubExt.showstyle == 8) {
                binding.ivImg.isVisible = false
                binding.ivImgVertical.isVisible = false
            } else {
                // The horizontal image is made invisible, not gone, so it keeps its space while
                // the vertical image shows.
                binding.ivImg.isInvisible = isVerticalStyleVideo
                binding.ivImgVertical.isVisible = isVerticalStyleVideo
                // Both the context and the target view are taken from whichever image view is
                // visible for this style.
                ImageHelper.loadRoundImg(if (isVerticalStyleVideo) binding.ivImgVertical.context else binding.ivImg.context, if (isVerticalStyleVideo) binding.ivImgVertical else binding.ivImg, item.newsPubExt.faceimgpath, radius)
            }

            binding.tvCategoryName.text = item.category?.name
            binding.tvCategoryName.isVisible = !item.category?.name.isNullOrEmpty()
            // The icon is loaded even for a null or empty path, with the default round drawable as
            // placeholder and error image; the next line hides the view in that case.
            ImageHelper.loadImg(binding.ivCategoryHead.context, binding.ivCategoryHead, item.category?.categoryExt?.imgpath, R.drawable.img_default_round, R.drawable.img_default_round)
            binding.ivCategoryHead.isVisible = !item.category?.categoryExt?.imgpath.isNullOrEmpty()

            NewsHelper.updateTimeInfo(item, binding.tvTime)
            NewsHelper.updateHeatCountInfo(item, binding.tvHeatCount)
            NewsHelper.updateHotIcon(item, binding.tvHeatCount)

            NewsHelper.updateTitleTextSize(binding.tvTitle)
            NewsHelper.updateSubInfoMargin(item, binding.tvTitle, binding.clSubInfo)
            NewsHelper.updateSubInfoTextSize(arrayOf(binding.tvTime, binding.tvHeatCount, binding.tvVideoTime, binding.tvCategoryName))
        }
    }
}
