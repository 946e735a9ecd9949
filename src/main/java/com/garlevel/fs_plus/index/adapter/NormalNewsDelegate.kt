/*
 * Binds content items that are NewsItem into the standard news row. A private holder fills the
 * thumbnail, title, video duration, ad tag, first label, category and time and heat info, then
 * lets NewsHelper adjust text sizes and margins. The two optional listeners are passed into every
 * bind. Each tap on the delete or more button is first reported to Tracker and then forwarded with
 * the holder's bindingAdapterPosition.
 */
package com.garlevel.fs_plus.index.adapter

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemIndexNormalNewsBinding
import com.garlevel.fs_plus.index.data.entity.NewsItem
import com.garlevel.fs_plus.index.util.NewsHelper
import com.garlevel.fs_plus.model.NewsModel

class NormalNewsDelegate(
    private val onDelClick: OnCommonItemClickListener? = null,
    private val onMoreClick: OnCommonItemClickListener? = null
) : ItemViewDelegate<IContentItem> {

    /**
     * Only NewsItem entries use this layout; any other IContentItem is left to other delegates.
     */
    override fun isForViewType(item: IContentItem, position: Int): Boolean = item is NewsItem

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IContentItem, position: Int) {
        // Other item types return without binding, so the cast below only sees holders for
        // NewsItem entries.
        if (item !is NewsItem) {
            return
        }
        (viewHolder as NormalNewsViewHolder).updateItem(item.news, onDelClick, onMoreClick)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder = NormalNewsViewHolder(view)

    override fun getItemViewLayoutId() = R.layout.item_index_normal_news

    private class NormalNewsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding: ItemIndexNormalNewsBinding by LazyViewBindingProperty { holder: RecyclerView.ViewHolder -> ItemIndexNormalNewsBinding.bind(holder.itemView) }
        private val radius =
            itemView.context.resources.getDimensionPixelSize(R.dimen.D4)

        fun updateItem(
            item: NewsModel,
            onDelClick: OnCommonItemClickListener?,
            onMoreClick: OnCommonItemClickListener?
        ) {
            with(binding) {
                // The thumbnail is hidden when the cover path is null or empty, or when showstyle
                // is 8; otherwise it is shown and loaded. Both branches set visibility, because
                // recycled holders keep the state of their last bind.
                if (item.newsPubExt?.faceimgpath.isNullOrEmpty() || item.newsPubExt?.showstyle == 8) {
                    ivImg.isVisible = false
                } else {
                    ivImg.isVisible = true
                    ImageHelper.loadRoundImg(
                        ivImg.context,
                        ivImg,
                        item.newsPubExt?.faceimgpath,
                        radius
                    )
                }

                tvTitle.text = item.shorttitle

                // The duration is visible only when listvideo has entries, but its text is set on
                // every bind.
                tvVideoTime.isVisible = !item.listvideo.isNullOrEmpty()
                tvVideoTime.text =
                    NewsHelper.getVideoDuration(tvVideoTime.context, item)

                vSubInfo.apply {
                    // isAd is true only when source equals "广告" exactly; null or any other value
                    // hides both the ad tag and its delete button.
                    val isAd = !item.source.isNullOrEmpty() && item.source == "广告"
                    tvAdTag.isVisible = isAd
                    ivAdDel.isVisible = isAd
                    // The listener is attached on every bind, even while the button is hidden.
                    // bindingAdapterPosition is read at click time, so a row that has moved
                    // reports its current position. A null onDelClick still lets Tracker record
                    // the click.
                    ivAdDel.setOnClickListener {
                        Tracker.onClick(it)
                        onDelClick?.onItemClick(it, bindingAdapterPosition)
                    }

                    // Only the first label is shown; a null or empty list, or an empty first
                    // label, hides it.
                    val label = item.labels?.getOrNull(0)
                    tvLabel.isVisible = !label.isNullOrEmpty()
                    tvLabel.text = label

                    // The more button shows only when sourceType is exactly "AIREC"; a null
                    // airecResultItem hides it.
                    ibMore.isVisible = "AIREC" == item.airecResultItem?.sourceType
                    ibMore.setOnClickListener {
                        Tracker.onClick(it)
                        onMoreClick?.onItemClick(it, bindingAdapterPosition)
                    }

                    tvCategoryName.text = item.category?.name
                    tvCategoryName.isVisible = !item.category?.name.isNullOrEmpty()

                    ivCategoryHead.let {
                        val imgUrl = item.category?.categoryExt?.imgpath
                        // The default round drawable is passed for both drawable arguments. The
                        // load is still called when imgUrl is null or empty, and the view is
                        // hidden in that case.
                        ImageHelper.loadImg(
                            it.context,
                            it,
                            imgUrl,
                            R.drawable.img_default_round,
                            R.drawable.img_default_round
                        )
                        it.isVisible = !imgUrl.isNullOrEmpty()
                    }

                    NewsHelper.updateTimeInfo(item, tvTime)
                    NewsHelper.updateHeatCountInfo(item, tvHeatCount)
                    // updateHotIcon runs after updateHeatCountInfo on the same tvHeatCount view.
                    NewsHelper.updateHotIcon(item, tvHeatCount)
                }

                // These sizing calls run after all content is set; the sub-info margin depends on
                // the item as well as the title view.
                NewsHelper.updateTitleTextSize(tvTitle)
                NewsHelper.updateSubInfoMargin(item, tvTitle, vSubInfo.clSubInfo)

                NewsHelper.updateSubInfoTextSize(
                    vSubInfo.tvTime,
                    vSubInfo.tvHeatCount,
                    tvVideoTime,
                    vSubInfo.tvCategoryName
                )
            }
        }

    }

}
