/*
 * Binds a NewsItem to a big-image video news row in a delegate-based RecyclerView adapter. The
 * adapter asks isForViewType, builds holders with createViewHolder and getItemViewLayoutId, then
 * calls updateItem, which passes the NewsModel and the two click listeners to the holder. The
 * holder lazily binds the layout and loads the rounded cover. It sets visibility for the duration,
 * ad tag, delete, label, more and category views, then hands time, heat and text sizing to
 * NewsHelper.
 */
package com.garlevel.fs_plus.index.adapter

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemIndexBigVideoNewsBinding
import com.garlevel.fs_plus.index.data.entity.NewsItem
import com.garlevel.fs_plus.index.util.NewsHelper
import com.garlevel.fs_plus.model.NewsModel

class BigVideoNewsDelegate(
        private val needShowCategoryInfo: Boolean = true,
        private val onDelClick: OnCommonItemClickListener? = null,
        private val onMoreClick: OnCommonItemClickListener? = null,
) :
        ItemViewDelegate<IContentItem> {

    /**
     * 判断是否是此类型的视图
     *
     * @param item     数据项
     * @param position 数据位置
     * @return true 是  false 不是
     */
    override fun isForViewType(item: IContentItem, position: Int): Boolean {
        // Claims any NewsItem at any position.
        return item is NewsItem
    }

    /**
     * 更新数据
     *
     * @param viewHolder ViewHolder
     * @param item       数据项
     * @param position   数据位置
     */
    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IContentItem, position: Int) {
        // A non-news item returns early, leaving the holder unchanged.
        if (item !is NewsItem) {
            return
        }
        // The cast only holds for holders built by createViewHolder here; any other holder type
        // throws ClassCastException.
        val holder = viewHolder as CommonTopicViewHolder
        holder.updateItem(item.news, onDelClick, onMoreClick)
    }

    /**
     * 创建视图
     *
     * @param view 视图
     * @return ViewHolder
     */
    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        // Each holder keeps the flag, so category name and icon can be suppressed for the whole
        // list.
        return CommonTopicViewHolder(view, needShowCategoryInfo)
    }

    /**
     * 获取视图
     *
     * @return 视图id
     */
    override fun getItemViewLayoutId(): Int {
        return R.layout.item_index_big_video_news
    }

    private class CommonTopicViewHolder(view: View, private val needShowCategoryInfo: Boolean) :
        RecyclerView.ViewHolder(view) {
        /**
         * Bound on first access and reused on every rebind of this holder.
         */
        private val binding by LazyViewBindingProperty {
            ItemIndexBigVideoNewsBinding.bind(it.itemView)
        }

        /**
         * Set once per holder in init from R.dimen.D4 in pixels and used as the corner radius for
         * every cover load.
         */
        private val radius: Int
        fun updateItem(item: NewsModel,
                       onDelClick: OnCommonItemClickListener?,
                       onMoreClick: OnCommonItemClickListener?) {
            ImageHelper.loadRoundImg(binding.ivImg.context, binding.ivImg, item.newsPubExt.faceimgpath, radius)
            binding.tvTitle.text = item.shorttitle
            // 是否是短视频
            binding.tvVideoTime.visibility = if (item.listvideo?.isNotEmpty() == true) VISIBLE else GONE
            binding.tvVideoTime.text = NewsHelper.getVideoDuration(binding.tvVideoTime.context, item)
            with(binding.vSubInfo) {
                // The source must equal "广告" exactly; null or empty gives false, and the ad tag
                // and delete button then hide together.
                val isAd = !item.source.isNullOrEmpty() && item.source == "广告"
                tvAdTag.visibility = if (isAd) VISIBLE else GONE
                ivAdDel.visibility = if (isAd) VISIBLE else GONE
                // Re-set on each bind; bindingAdapterPosition is read at click time, so the
                // callback gets the item's current position.
                ivAdDel.setOnClickListener {
                    Tracker.onClick(it)
                    onDelClick?.onItemClick(it, bindingAdapterPosition)
                }
                // Hidden when labels is null or empty, or its first entry is null or empty; only
                // that first entry is shown.
                tvLabel.visibility =
                    if (item.labels?.getOrNull(0).isNullOrEmpty()) View.GONE else VISIBLE
                tvLabel.text = item.labels?.getOrNull(0)
                // Shown only when sourceType is exactly "AIREC"; a null airecResultItem hides it.
                ibMore.visibility =
                    if ("AIREC" == item.airecResultItem?.sourceType) VISIBLE else GONE
                ibMore.setOnClickListener {
                    Tracker.onClick(it)
                    onMoreClick?.onItemClick(it, bindingAdapterPosition)
                }
                tvCategoryName.text = item.category?.name
                // Shown only when the flag is true and the name is non-empty; the icon below
                // follows the same rule with imgpath.
                tvCategoryName.visibility = if (needShowCategoryInfo && !item.category?.name.isNullOrEmpty()) VISIBLE else GONE
                ImageHelper.loadImg(ivCategoryHead.context, ivCategoryHead, item.category?.categoryExt?.imgpath, R.drawable.img_default_round, R.drawable.img_default_round)
                ivCategoryHead.visibility = if (needShowCategoryInfo && !item.category?.categoryExt?.imgpath.isNullOrEmpty()) VISIBLE else GONE
                // updateHotIcon runs after updateHeatCountInfo on the same tvHeatCount view.
                NewsHelper.updateTimeInfo(item, tvTime)
                NewsHelper.updateHeatCountInfo(item, tvHeatCount)
                NewsHelper.updateHotIcon(item, tvHeatCount)
                NewsHelper.updateBigTitleTextSize(binding.tvTitle)
                // Includes tvVideoTime from the outer binding, so the duration is resized along
                // with the sub-info texts.
                NewsHelper.updateSubInfoTextSize(
                    arrayOf(tvAdTag, tvTime, tvHeatCount, binding.tvVideoTime, tvCategoryName)
                )
            }
        }

        init {
            radius = itemView.context.resources.getDimensionPixelSize(R.dimen.D4)
        }
    }
}
