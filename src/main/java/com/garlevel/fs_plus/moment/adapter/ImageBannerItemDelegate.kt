/*
 * Shows a BannerItem row of a multi-type RecyclerView list as an image carousel with an animated
 * arrow icon above it. The delegate claims only BannerItem entries and inflates the container
 * layout. Its updateItem casts both the holder and the item, relying on the adapter having matched
 * isForViewType first. Each view holder configures the carousel and starts the APNG icon once, at
 * construction. Every bind then pushes the item's list into the banner, wires clicks to report the
 * row position and page index, and loads an image into each AdBannerInfo page.
 */
package com.garlevel.fs_plus.moment.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemInteractTopBannerContainerBinding
import com.garlevel.fs_plus.moment.data.entity.AdBannerInfo
import com.garlevel.fs_plus.moment.data.entity.BannerItem
import com.stx.xhb.androidx.transformers.Transformer

/**
 * onBannerClick receives the banner item, the row's binding adapter position and the tapped page
 * index. When it is null, taps are ignored.
 */
class ImageBannerItemDelegate(private val onBannerClick: ((BannerItem, Int, Int) -> Unit)? = null) : ItemViewDelegate<IContentItem> {
    override fun isForViewType(item: IContentItem, position: Int): Boolean {
        return item is BannerItem
    }

    /**
     * Both casts are unchecked and hold only when the adapter pairs this delegate's holder with an
     * item it accepted; any other pairing throws ClassCastException.
     */
    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IContentItem, position: Int) {
        (viewHolder as ImageBannerItemViewHolder).updateItem(item as BannerItem, onBannerClick)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return ImageBannerItemViewHolder(view)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_interact_top_banner_container
    }

    private class ImageBannerItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding by LazyViewBindingProperty { holder: RecyclerView.ViewHolder ->
            ItemInteractTopBannerContainerBinding.bind(holder.itemView)
        }

        /**
         * Runs once per holder, not per bind, so the transformer, clip mode and icon animation
         * carry over to every item this recycled holder later shows.
         */
        init {
            val banner = binding.xBanner
            banner.setPageTransformer(Transformer.Default)
            banner.setIsClipChildrenMode(true)

            binding.ivIcon.visibility = View.VISIBLE
            val apngDrawable = APNGDrawable(
                AssetStreamLoader(
                    binding.ivIcon.context,
                    "icon_arrow_up_a.png"
                )
            )
            apngDrawable.setLoopLimit(-1)
            // When the animation ends, rewind to the first frame and stop
            apngDrawable.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationStart(drawable: Drawable) {
                    super.onAnimationStart(drawable)
                }
                override fun onAnimationEnd(drawable: Drawable) {
                    super.onAnimationEnd(drawable)
                    apngDrawable.reset()
                    apngDrawable.stop()
                }
            })

            binding.ivIcon.setImageDrawable(apngDrawable)
            // Playback starts as soon as the holder is built, before any data is bound.
            apngDrawable.start()
        }

        fun updateItem(item: BannerItem, onBannerClick: ((BannerItem, Int, Int) -> Unit)?) {
            val dataList = item.list
            binding.xBanner.apply {
                val isDataEmpty = dataList.isEmpty()
                // INVISIBLE rather than GONE keeps the banner's space in the layout, so an empty
                // list leaves a blank area of the same size.
                visibility = if (isDataEmpty) View.INVISIBLE else View.VISIBLE
                // Auto-play needs at least two pages: one ad gives false, and so does an empty
                // list.
                setAutoPlayAble(dataList.size > 1)

                val layoutResId = R.layout.item_moment_horizontal_img_b
                setBannerData(layoutResId, dataList)
                // The listener is replaced on each bind, so it always closes over the current item
                // and list. bindingAdapterPosition is read at click time and can be
                // RecyclerView.NO_POSITION if the holder is no longer bound.
                setOnItemClickListener { _, _, _, position ->
                    if (position in 0..(dataList.size - 1)) {
                        onBannerClick?.invoke(item,
                            bindingAdapterPosition,
                            position
                        )
                    }
                }
                // Called for each page. Pages whose model is not AdBannerInfo, or that lack ivImg,
                // are left as the page layout shows them. trans_bg serves as both placeholder and
                // error image.
                loadImage { _, model, view, position ->
                    if (model is AdBannerInfo) {
                        view.findViewById<ImageView>(R.id.ivImg)?.let {
                            it.contentDescription = model.ad.title
                            ImageHelper.loadImg(
                                it.context, it, model.ad.imgPath, R.drawable.trans_bg, R.drawable.trans_bg
                            )
                        }
                    }
                }
            }
        }
    }

}
