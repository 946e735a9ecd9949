/*
 * Renders a card whose tag type is 7 from its first content entry only, showing a cover image,
 * title, view count, subtitle, audio title and issue text. The delegate checks the type, casts the
 * item and forwards the card and the optional click callback to the holder. A click on the frame
 * reports the holder's adapter position with a fixed item index of 0.
 */
package com.garlevel.fs_plus.broadcast.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.broadcast.data.entity.BaseCardItem
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemVertAudioBinding
import com.garlevel.fs_plus.utils.GlideRoundTransform
import com.garlevel.fs_plus.utils.HCUtils

class PodCastMainVertMusicDelegate(private val onMusicItemClick: ((Int,Int) -> Unit)? = null) : ItemViewDelegate<IContentItem>{
    override fun isForViewType(item: IContentItem, position: Int): Boolean {
        // Type 7 is what separates this delegate from the type 6 horizontal one.
        return item is BaseCardItem && 7 == item.tag.type
    }

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IContentItem, position: Int) {
        val holder = viewHolder as PodCastBannerViewHolder
        holder.updateItem(item as BaseCardItem,onMusicItemClick)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return PodCastBannerViewHolder(view)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_vert_audio
    }

    class PodCastBannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding by LazyViewBindingProperty { ItemVertAudioBinding.bind(it.itemView) }
        private val radius = itemView.context.resources.getDimensionPixelSize(R.dimen.D4)

        fun updateItem(wrapItem: BaseCardItem, onMusicItemClick: ((Int, Int) -> Unit)?) {
            // When content is null or empty nothing is assigned, so the views keep whatever state
            // they already had.
            wrapItem.tag.content?.let {
                if (it.isNotEmpty()) {
                    binding.llFrame.setOnClickListener { view ->
                        Tracker.onClick(view)
                        // Index 0 is passed because only the first entry is displayed.
                        onMusicItemClick?.invoke(bindingAdapterPosition, 0)
                    }
                    // The image_radius tag is set to 4 here, before the load starts.
                    binding.showImg.setTag(R.id.image_radius, 4)
                    // Entries may be null, so each field is read with a safe call; a null first
                    // entry gives null image and texts.
                    HCUtils.loadWebImg(itemView.context, binding.showImg, it[0]?.image, GlideRoundTransform.CornerType.ALL)
                    binding.cardTvTitle.text = it[0]?.title
                    binding.tvBoCount.text = it[0]?.views
                    binding.descTv.text = it[0]?.subtitle
                    binding.contentTv.text = it[0]?.audio_title
                    binding.tvQi.text = it[0]?.nums
                }
            }
        }
    }
}
