/*
 * Binds a news entry into a row with a category header (name, summary, avatar, subscribe button)
 * above a news preview. The delegate claims only NewsItem entries and creates
 * FoshanHaoNewsViewHolder for item_index_fsh_news. It passes each item's news model and three
 * optional listeners to the holder's update. Listeners never get the model, only the view and
 * bindingAdapterPosition read when the event fires, so callers look the entry up by position.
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
import com.garlevel.fs_plus.databinding.ItemIndexFshNewsBinding
import com.garlevel.fs_plus.index.data.entity.NewsItem
import com.garlevel.fs_plus.index.util.NewsHelper
import com.garlevel.fs_plus.model.NewsModel
import com.garlevel.tracker.exposure.ExposureUtil

/**
 * A null listener makes its click a no-op, and a null exposeListener installs no exposure hook.
 */
class FoshanHaoNewsDelegate(private val onCategoryClick: OnCommonItemClickListener? = null, private val onSubscribeCategoryClick: OnCommonItemClickListener? = null,
                            private val exposeListener: OnCommonItemClickListener? = null) : ItemViewDelegate<IContentItem> {
    override fun isForViewType(item: IContentItem, position: Int): Boolean {
        return item is NewsItem
    }

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IContentItem, position: Int) {
        if (item !is NewsItem) return

        (viewHolder as FoshanHaoNewsViewHolder).update(item.news, onCategoryClick, onSubscribeCategoryClick, exposeListener)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return FoshanHaoNewsViewHolder(view)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_index_fsh_news
    }

    class FoshanHaoNewsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding: ItemIndexFshNewsBinding by LazyViewBindingProperty { ItemIndexFshNewsBinding.bind(it.itemView) }
        /**
         * Corner radius in pixels for the cover image, read once per holder from the D4 dimension.
         */
        private val radius = itemView.context.resources.getDimensionPixelSize(R.dimen.D4)

        fun update(item: NewsModel, onCategoryClick: OnCommonItemClickListener?,
                   onSubscribeCategoryClick: OnCommonItemClickListener?, exposeListener: OnCommonItemClickListener?) {
            if (exposeListener != null) {
                ExposureUtil.setExposureListener(itemView, 0f, 0) {
                    // Reports the position current when exposure fires, not the position passed at
                    // bind time.
                    exposeListener.onItemClick(itemView, bindingAdapterPosition)
                }
            }

            binding.tvName.text = item.category?.name
            // A null category or summary gives an empty description. With a '#', only the text
            // between the first and second '#' is kept: "a#Local#b" gives "Local", "#Local" gives
            // "Local", and "abc#" gives "". Without a '#', the whole summary is shown.
            var description = item.category?.summary.orEmpty()
            if (description.contains("#")) {
                val temp = description.split("#")
                if (temp.size > 1) {
                    description = temp[1]
                }
            }
            binding.tvDescription.text = description

            ImageHelper.loadImg(binding.ivHead.context, binding.ivHead, item.category?.categoryExt?.imgpath, R.drawable.img_default, R.drawable.img_error)

            // Captured at bind time, so the icon and click target change only on rebind; a null
            // category counts as not subscribed.
            val isHomeCategory = item.category?.isSubscribe ?: false
            binding.ibSubscribe.setImageResource(if (isHomeCategory) R.drawable.icon_fsh_go else R.drawable.icon_fsh_fav)
            // A subscribed category opens like a header tap, through onCategoryClick; otherwise
            // the tap goes to onSubscribeCategoryClick.
            binding.ibSubscribe.setOnClickListener {
                if (isHomeCategory) {
                    onCategoryClick?.onItemClick(it, bindingAdapterPosition)
                } else {
                    onSubscribeCategoryClick?.onItemClick(it, bindingAdapterPosition)
                }
            }
            binding.clCategoryInfo.setOnClickListener {
                onCategoryClick?.onItemClick(it, bindingAdapterPosition)
            }

            binding.layoutNews.apply {
                val hasFaceImg = item.newsPubExt?.faceimgpath?.isNotEmpty() == true
                // Hidden when faceimgpath is null or empty, or when showstyle is 8;
                // short-circuiting reads showstyle only once a non-empty path exists.
                if (!hasFaceImg || 8 == item.newsPubExt.showstyle) {
                    ivImg.visibility = View.GONE
                } else {
                    ivImg.visibility = View.VISIBLE
                    ImageHelper.loadRoundImg(ivImg.context, ivImg, item.newsPubExt.faceimgpath, radius)
                }
                tvTitle.text = item.shorttitle

                val hasVideo = item.listvideo?.isNotEmpty() ?: false
                tvVideoTime.visibility = if (hasVideo) View.VISIBLE else View.GONE
                // The duration is filled in even while the label is hidden; a null listvideo
                // counts as no video.
                tvVideoTime.text = NewsHelper.getVideoDuration(tvVideoTime.context, item)

                vSubInfo.apply {
                    // Inside this apply, tvTime and tvHeatCount resolve to the sub-info views;
                    // both the heat count and the hot icon write to tvHeatCount.
                    NewsHelper.updateTimeInfo(item, tvTime)
                    NewsHelper.updateHeatCountInfo(item, tvHeatCount)
                    NewsHelper.updateHotIcon(item, tvHeatCount)
                }
                NewsHelper.updateTitleTextSize(tvTitle)
                NewsHelper.updateSubInfoMargin(item, tvTitle, vSubInfo.clSubInfo)
                NewsHelper.updateSubInfoTextSize(vSubInfo.tvTime, vSubInfo.tvHeatCount, tvVideoTime)
            }
        }
    }
}
