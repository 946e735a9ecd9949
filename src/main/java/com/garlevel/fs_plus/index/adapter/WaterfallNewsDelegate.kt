/*
 * Renders a news item as a card in a two-column waterfall list. The delegate accepts only NewsItem
 * entries and inflates the waterfall layout. It passes each bound item's news model to a private
 * view holder, together with the like and exposure listeners given at construction. The holder
 * picks a cover image, sizes it from the screen width, and fills in the title, source, video
 * duration and like button. Both listeners receive the holder's current adapter position rather
 * than the item itself.
 */
package com.garlevel.fs_plus.index.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.baselib.utils.CommonUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemIndexWaterfallNewsBinding
import com.garlevel.fs_plus.index.data.entity.NewsItem
import com.garlevel.fs_plus.index.util.NewsHelper
import com.garlevel.fs_plus.model.NewsModel
import com.garlevel.tracker.exposure.ExposureUtil
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * 瀑布流新闻条目
 */
class WaterfallNewsDelegate(
    private val likeClick: OnCommonItemClickListener? = null,
    private val exposeListener: OnCommonItemClickListener? = null,
) : ItemViewDelegate<IContentItem> {

    /**
     * Any entry that is not a NewsItem returns false, so this delegate never binds other content
     * types.
     */
    override fun isForViewType(item: IContentItem, position: Int): Boolean {
        return item is NewsItem
    }

    override fun getItemViewLayoutId(): Int {
        return com.garlevel.fs_plus.R.layout.item_index_waterfall_news
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return WaterfallNewsViewHolder(view)
    }

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IContentItem, position: Int) {
        // The type check is repeated here so that a mismatched call returns quietly; the cast
        // below relies on the holder having come from createViewHolder.
        if (item !is NewsItem) return
        (viewHolder as WaterfallNewsViewHolder).updateItem(item.news, likeClick, exposeListener)
    }

    private class WaterfallNewsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding: ItemIndexWaterfallNewsBinding by LazyViewBindingProperty {
            ItemIndexWaterfallNewsBinding.bind(it.itemView)
        }

        private val padding = itemView.resources.getDimensionPixelSize(R.dimen.D24)
        /**
         * Each card takes half the screen width minus the padding. For example, a 1080 px screen
         * with 48 px of padding gives (1080 - 48) / 2 = 516 px.
         */
        private val itemWidth = (CommonUtils.getScreenSize(itemView.context)[0] - padding) / 2

        /** 素材圆角大小 */
        private val radius = itemView.resources.getDimensionPixelSize(R.dimen.D4)

        fun updateItem(
            model: NewsModel,
            likeClick: OnCommonItemClickListener?,
            exposeListener: OnCommonItemClickListener?,
        ) {
            // The exposure callback is registered again on every bind, and it reads
            // bindingAdapterPosition when the exposure fires, not when the item was bound.
            exposeListener?.let {
                ExposureUtil.setExposureListener(itemView) {
                    exposeListener.onItemClick(itemView, bindingAdapterPosition)
                }
            }

            //取第一个视频或图片素材设置封面图片
            var url: String? = null
            //素材是否是横的
            var horizontal = true
            //是否显示视频时长
            var isShowDuration = false
            // A video with a thumbnail wins over pictures, and only a video turns on the duration.
            // A video without a thumbnail falls through to the first picture, and then to the face
            // image. Equal width and height count as horizontal. If nothing matches, url stays
            // null.
            if (!model.listvideo.isNullOrEmpty() && !model.listvideo[0].videothumbpath.isNullOrEmpty()) {
                val video = model.listvideo[0]
                url = video.videothumbpath
                horizontal = video.height <= video.width
                isShowDuration = true
            } else if (!model.listpic.isNullOrEmpty() && !model.listpic[0].filePath.isNullOrEmpty()) {
                val pic = model.listpic[0]
                url = pic.filePath
                horizontal = pic.height <= pic.width
            } else if (!model.newsPubExt?.faceimgpath.isNullOrEmpty()) {
                //没有素材时使用封面图
                url = model.newsPubExt?.faceimgpath
            }

            with(binding) {
                tvTitle.text = model.shorttitle
                tvSource.text = model.source
                // Integer division happens before multiplication. With a 516 px width, a
                // horizontal image is 516 / 4 * 3 = 387 px tall and a vertical one is 516 / 3 * 4
                // = 688 px tall.
                ivContentImg.apply {
                    layoutParams.width = itemWidth
                    //横图 h/w=3/4，竖图 h/w=4/3
                    layoutParams.height =
                        if (horizontal) itemWidth / 4 * 3 else itemWidth / 3 * 4
                }
                tvVideoTime.visibility = if (isShowDuration) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // The duration text is set even when the view is hidden.
                tvVideoTime.text = NewsHelper.getVideoDuration(tvVideoTime.context, model)

                // A null url is still passed on. The same error logo serves as both placeholder
                // and error image, and only the top corners are rounded.
                ImageHelper.loadRoundImg(
                    ivContentImg.context,
                    ivContentImg,
                    url,
                    radius,
                    R.drawable.icon_error_logo,
                    R.drawable.icon_error_logo,
                    RoundedCornersTransformation.CornerType.TOP,
                )

                val isShowLove = App.isNewsShowLike && model.newsPubExt?.isLoveLogoState == true
                // INVISIBLE keeps the button's space, so the card height stays the same whether or
                // not the like button is shown.
                btnLove.visibility = if (isShowLove) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
                // A missing publish extension counts as zero likes, which shows empty text.
                setLikeState(model.newsPubExt?.lovecount ?: 0, model.isSupported)
                btnLove.setOnClickListener {
                    likeClick?.onItemClick(it, bindingAdapterPosition)
                }
            }


        }

        /**
         * A count of zero or less clears the text. NewsHelper chooses between the red and gray
         * colors and the two like icons based on isSupported.
         */
        private fun setLikeState(loveCount: Int, isSupported: Boolean) {
            binding.btnLove.text = if (loveCount > 0) loveCount.toString() else ""
            NewsHelper.updateLoveStatus(
                binding.btnLove,
                isSupported,
                R.color.bg_color_red_f53,
                R.color.text_color_gray_b6,
                R.drawable.icon_news_waterfall_like,
                R.drawable.icon_news_waterfall_like_f
            )
        }
    }
}
