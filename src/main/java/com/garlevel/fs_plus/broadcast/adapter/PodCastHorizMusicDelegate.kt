/*
 * Renders a card whose tag type is 6 as a title, a "more" link and one square album tile per
 * content entry. The delegate claims matching items, builds the holder and passes each card with
 * the two optional callbacks to it. On every bind the holder empties its tile container and
 * inflates fresh tiles, so tiles from an earlier card are not reused. Tile clicks report the
 * holder's adapter position together with the tile's index in the content list.
 */
package com.garlevel.fs_plus.broadcast.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baselib.utils.CommonUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.broadcast.data.entity.BaseCardItem
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.RecycleItemManyMusicBinding
import com.garlevel.fs_plus.utils.GlideRoundTransform
import com.garlevel.fs_plus.utils.HCUtils
import com.garlevel.fs_plus.view.MyImageView

class PodCastHorizMusicDelegate(private val onAlbumClick: ((contentPosition: Int, itemPosition: Int) -> Unit)? = null, private val onMoreClick: ((position: Int) -> Unit)? = null) : ItemViewDelegate<IContentItem>{
    override fun isForViewType(item: IContentItem, position: Int): Boolean {
        // Only cards tagged with type 6 use this delegate, which is what makes the casts in
        // updateItem hold.
        return item is BaseCardItem && 6 == item.tag.type
    }

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IContentItem, position: Int) {
        val holder = viewHolder as PodCastBannerViewHolder
        // Both casts rely on isForViewType having matched and on createViewHolder having built
        // this holder class.
        holder.updateItem(item as BaseCardItem,onAlbumClick, onMoreClick)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return PodCastBannerViewHolder(view)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.recycle_item_many_music
    }

    class PodCastBannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding by LazyViewBindingProperty { RecycleItemManyMusicBinding.bind(it.itemView) }
        private val radius = itemView.context.resources.getDimensionPixelSize(R.dimen.D4)


        fun updateItem(wrapItem: BaseCardItem, onAlbumClick: ((Int, Int) -> Unit)?, onMoreClick: ((Int) -> Unit)?) {
            val content = wrapItem.tag.content
            binding.titleTv.text = wrapItem.tag.name
            binding.moreTv.setOnClickListener {
                Tracker.onClick(it)
                // The position is read when the click happens rather than at bind time, so it
                // follows later moves in the adapter.
                onMoreClick?.invoke(bindingAdapterPosition)
            }
            // Recycled holders still carry the previous card's tiles, so they are removed before
            // new ones are added. A null content list leaves the container empty.
            binding.llContent.removeAllViews()
            content?.forEachIndexed { index, item ->
                val inflate =
                    LayoutInflater.from(itemView.context).inflate(R.layout.layout_new_item2_rect, null, false)
                val video_cantainer = inflate.findViewById<RelativeLayout>(R.id.video_cantainer)
                val videoImageView: MyImageView =  inflate.findViewById(R.id.iv_img)
                val tv_bo_count: TextView =  inflate.findViewById(R.id.tv_bo_count)
                val tv_title: TextView =  inflate.findViewById(R.id.tv_title)
                inflate.setOnClickListener {
                    Tracker.onClick(it)
                    // The index is the entry's place in the content list, letting the callback
                    // pick both the card and the album within it.
                    onAlbumClick?.invoke(bindingAdapterPosition, index)
                }

                // square cover, a third of the screen width minus spacing
                val layoutParams: ViewGroup.LayoutParams = video_cantainer.layoutParams
                // The value uses integer pixels. For example, a 1080 px wide screen where dip2px
                // gives 66 px yields 1080 / 3 - 66 = 294 px for both width and height.
                val width = CommonUtils.getScreenSize(itemView.context)[0] / 3 - CommonUtils.dip2px(
                    itemView.context,
                    22f
                )
                layoutParams.width = width
                layoutParams.height = width
                video_cantainer.layoutParams = layoutParams

                tv_title.text = item.title
                tv_bo_count.text = item.views
                // The value 5 is stored under the image_radius tag before the image load is
                // started.
                videoImageView.setTag(R.id.image_radius, 5)
                HCUtils.loadWebImg(
                    itemView.context,
                    videoImageView,
                    item.image,
                    GlideRoundTransform.CornerType.ALL
                )
                // Tiles are appended in content order, so each tile index matches its position in
                // the container.
                binding.llContent.addView(inflate)
            }

        }
    }
}
