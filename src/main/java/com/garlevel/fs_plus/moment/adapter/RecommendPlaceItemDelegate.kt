/*
 * Shows a recommended place as a card with a title, a text body and an image. The delegate accepts
 * every MapContentItem, creates a RecommendPlaceItemViewHolder, and forwards binding to the
 * holder's updateItem after casting it. The holder takes the text from the item's post and the
 * image from imgUrl, rounding only the image's top corners so it fits the top of the card.
 */
package com.garlevel.fs_plus.moment.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemInteractRecommendPlaceItemBinding
import com.garlevel.fs_plus.moment.data.entity.MapContentItem
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class RecommendPlaceItemDelegate : ItemViewDelegate<MapContentItem> {
    private class RecommendPlaceItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The binding is built from this holder's itemView, and every view reference below uses
         * it.
         */
        private val binding by LazyViewBindingProperty { holder: RecyclerView.ViewHolder ->
            ItemInteractRecommendPlaceItemBinding.bind(holder.itemView)
        }
        /**
         * This small radius is read once per holder and reused for each bound item.
         */
        private val radius = itemView.context.resources.getDimensionPixelSize(R.dimen.D2)

        fun updateItem(item: MapContentItem) {
            // When post is null, both text views receive null, so a recycled card is cleared
            // rather than keeping an old title.
            binding.tvTitle.text = item.post?.title
            binding.tvContent.text = item.post?.content
            // CornerType.TOP rounds only the two upper corners, leaving the bottom edge square
            // against the text below. Transparent placeholder and error drawables keep the area
            // blank until the image loads.
            ImageHelper.loadRoundImg(
                binding.ivImg.context,
                binding.ivImg,
                item.imgUrl,
                radius,
                R.drawable.trans_bg,
                R.drawable.trans_bg,
                RoundedCornersTransformation.CornerType.TOP
            )
        }
    }

    override fun getItemViewLayoutId(): Int = R.layout.item_interact_recommend_place_item

    /**
     * Returns true for any item, so this delegate claims every MapContentItem it is asked about.
     */
    override fun isForViewType(item: MapContentItem, position: Int): Boolean {
        return true
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return RecommendPlaceItemViewHolder(view)
    }

    /**
     * The cast fails with ClassCastException for a holder that createViewHolder above did not
     * create.
     */
    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: MapContentItem, position: Int) {
        (viewHolder as RecommendPlaceItemViewHolder).updateItem(item)
    }
}
