/*
 * Shows a card whose tag type is 1 as an image carousel inside a recycler list. The delegate
 * claims such items and makes the holder. On each bind the holder turns the card's non-null
 * contents into banner pages, loads each page's image with rounded corners, and rebuilds a row of
 * dots under the carousel. A page click passes the view, the card's list position and the page
 * index to the optional onClick. Page changes recolour the dots, so initIndicator must fill the
 * dot list before selectDot can mark one.
 */
package com.garlevel.fs_plus.broadcast.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bytedance.applog.tracker.Tracker
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baselib.utils.CommonUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.broadcast.data.entity.BaseCardItem
import com.garlevel.fs_plus.broadcast.data.entity.PodCastBannerInfo
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemPodcastInsideBannerBinding
import com.garlevel.fs_plus.databinding.ItemPodcastMainBannerContainerBinding
import com.garlevel.fs_plus.utils.GlideRoundTransform
import com.garlevel.fs_plus.utils.HCUtils

/**
 * 音频栏目页顶部轮播图（卡片类型 1）。点击回调 (view, 卡片位置, 图片位置)。
 */
class PodCastMainBannerDelegate(private val onClick: ((View, Int, Int) -> Unit)? = null) :
    ItemViewDelegate<IContentItem> {

    /**
     * Only a BaseCardItem with tag type 1 matches, and any other item is left to the other
     * delegates.
     */
    override fun isForViewType(item: IContentItem, position: Int): Boolean {
        return item is BaseCardItem && 1 == item.tag.type
    }

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IContentItem, position: Int) {
        // Both casts hold because isForViewType accepts only BaseCardItem and createViewHolder
        // makes only this holder type.
        val holder = viewHolder as PodCastMainBannerViewHolder
        holder.updateItem(item as BaseCardItem, onClick)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return PodCastMainBannerViewHolder(view)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_podcast_main_banner_container
    }

    class PodCastMainBannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The binding is made from itemView on first use and then reused on every later bind of
         * this holder.
         */
        private val binding by LazyViewBindingProperty { ItemPodcastMainBannerContainerBinding.bind(it.itemView) }
        /**
         * These are the dot views of the current indicator, in page order. initIndicator rebuilds
         * them and selectDot reads them.
         */
        private val dots = ArrayList<View>()

        fun updateItem(wrapItem: BaseCardItem, onClick: ((View, Int, Int) -> Unit)?) {
            // A null content list gives an empty page list, and null entries are dropped, so there
            // can be fewer pages than content slots.
            val pages = wrapItem.tag.content?.filterNotNull()?.map { PodCastBannerInfo(it) } ?: listOf()
            binding.xBanner.setBannerData(R.layout.item_podcast_inside_banner, pages)
            binding.xBanner.loadImage { _, model, view, _ ->
                val info = model as? PodCastBannerInfo ?: return@loadImage
                val page = ItemPodcastInsideBannerBinding.bind(view)
                page.ivImg.setTag(R.id.image_radius, 4)
                HCUtils.loadWebImg(itemView.context, page.ivImg, info.mBaseContent.image, GlideRoundTransform.CornerType.ALL)
            }
            binding.xBanner.setOnItemClickListener { _, _, view, position ->
                Tracker.onClick(view)
                // The card position is read at click time, as the other podcast delegates do.
                onClick?.invoke(view, bindingAdapterPosition, position)
            }
            // One page needs neither auto-play nor dots.
            binding.xBanner.setAutoPlayAble(pages.size > 1)
            // The indicator is rebuilt on every bind because a recycled holder may have shown a
            // card with a different page count.
            initIndicator(pages.size)
            binding.xBanner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {
                    // selectDot reduces the index modulo the dot count, so a position past the
                    // last dot still lands on a valid dot.
                    selectDot(position)
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }

        private fun initIndicator(count: Int) {
            val container = binding.llindicatorContailer
            container.removeAllViews()
            dots.clear()
            // Zero or one page hides the indicator and leaves dots empty, so any later selectDot
            // call changes nothing.
            if (count <= 1) {
                container.visibility = View.GONE
                return
            }
            container.visibility = View.VISIBLE
            val row = LinearLayout(itemView.context)
            row.orientation = LinearLayout.HORIZONTAL
            // Each dot is 6dp square with half that as its left and right margin, so neighbouring
            // dots sit 6dp apart.
            val size = CommonUtils.dip2px(itemView.context, 6f)
            for (i in 0 until count) {
                val dot = View(itemView.context)
                val params = LinearLayout.LayoutParams(size, size)
                params.leftMargin = size / 2
                params.rightMargin = size / 2
                row.addView(dot, params)
                dots.add(dot)
            }
            val rowParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            // The dot row is centred in the indicator container.
            rowParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            container.addView(row, rowParams)
            // The first page starts selected.
            selectDot(0)
        }

        private fun selectDot(position: Int) {
            // A new oval drawable is made for each dot on every call, so dots never share a
            // drawable.
            dots.forEachIndexed { index, dot ->
                val shape = GradientDrawable()
                shape.shape = GradientDrawable.OVAL
                // For example, with 3 dots and position 4, 4 % 3 = 1, so the second dot turns
                // white and the others get half-transparent white.
                shape.setColor(if (index == position % dots.size) Color.WHITE else 0x80FFFFFF.toInt())
                dot.background = shape
            }
        }
    }
}
