/*
 * Binds podcast items to the item_vert_audio row for a delegate-based RecyclerView adapter. The
 * delegate creates a PodCastBannerViewHolder for each inflated row and forwards every bind call to
 * it along with the optional click callback. The holder then fills one rounded web image and five
 * text fields from the BaseContent item.
 */
package com.garlevel.fs_plus.broadcast.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.broadcast.data.entity.BaseContent
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemVertAudioBinding
import com.garlevel.fs_plus.utils.GlideRoundTransform
import com.garlevel.fs_plus.utils.HCUtils

class PodCastVertMusicDelegate(private val onMusicItemClick: ((Int) -> Unit)? = null):
    ItemViewDelegate<BaseContent> {
    /**
     * Returns true for any item and position, so this delegate accepts every BaseContent it is
     * asked about.
     */
    override fun isForViewType(item: BaseContent, position: Int): Boolean {
        return true
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_vert_audio
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return PodCastBannerViewHolder(view)
    }

    override fun updateItem(
        viewHolder: RecyclerView.ViewHolder,
        item: BaseContent,
        position: Int
    ) {
        (viewHolder as PodCastBannerViewHolder).updateItem(item, onMusicItemClick)
    }

    internal class PodCastBannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding by LazyViewBindingProperty { ItemVertAudioBinding.bind(it.itemView) }
        private val radius = itemView.context.resources.getDimensionPixelSize(R.dimen.D4)

        fun updateItem(wrapItem: BaseContent, onMusicItemClick: ((Int) -> Unit)?){
            // The position is read when the click happens rather than when the row was bound, so a
            // row that has moved reports its current adapter position; RecyclerView gives
            // NO_POSITION (-1) if the row is no longer attached to the adapter.
            binding.llFrame.setOnClickListener {
                onMusicItemClick?.invoke(bindingAdapterPosition)
            }
            binding.showImg.setTag(R.id.image_radius, 4)
            HCUtils.loadWebImg(
                itemView.context,
                binding.showImg,
                wrapItem.image,
                GlideRoundTransform.CornerType.ALL
            )
            binding.cardTvTitle.text = wrapItem.title
            binding.tvBoCount.text = wrapItem.views
            binding.descTv.text = wrapItem.subtitle
            binding.contentTv.text = wrapItem.audio_title
            binding.tvQi.text = wrapItem.nums
        }
    }
}
