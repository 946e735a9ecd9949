/*
 * Binds the light-map panel, which shows up to three images taken from a LightMapListItem.
 * datas[0] goes to the main image, and datas[1] and datas[2] go to the top and bottom sub slots,
 * which also have titles. Each slot is filled when its entry exists and cleared when it is
 * missing, so a recycled holder never shows an older row's images. A tap on a slot calls
 * onItemClick with the row position and that slot's index, 0, 1 or 2. A tap on the more button
 * calls onMoreClick with the row position alone.
 */
package com.garlevel.fs_plus.moment.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemInteractLightMapBinding
import com.garlevel.fs_plus.moment.data.entity.LightMapListItem
import com.garlevel.fs_plus.moment.data.entity.MapContentItem

class LightMapPanelDelegate(
    private val onItemClick: ((View, Int, Int) -> Unit)? = null,
    private val onMoreClick: OnCommonItemClickListener? = null
) : ItemViewDelegate<IContentItem> {

    override fun isForViewType(item: IContentItem, position: Int): Boolean {
        return item is LightMapListItem
    }

    /**
     * Only LightMapListItem rows get here, matching isForViewType. The cast assumes the holder
     * came from createViewHolder.
     */
    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IContentItem, position: Int) {
        if (item !is LightMapListItem) return
        val holderApi = viewHolder as LightMapPanelViewHolder
        holderApi.updateItem(item, onItemClick, onMoreClick)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder = LightMapPanelViewHolder(view)

    override fun getItemViewLayoutId() = R.layout.item_interact_light_map

    private class LightMapPanelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding: ItemInteractLightMapBinding by LazyViewBindingProperty { holder: RecyclerView.ViewHolder ->
            ItemInteractLightMapBinding.bind(holder.itemView)
        }
        /**
         * One corner radius is read per holder and used for all three images.
         */
        private val radius = itemView.context.resources.getDimensionPixelSize(R.dimen.D2)

        fun updateItem(item: LightMapListItem,
                       onItemClick: ((View, Int, Int) -> Unit)?,
                       onMoreClick: OnCommonItemClickListener?){
            binding.btnGoMore.setOnClickListener { v ->
                onMoreClick?.onItemClick(v, bindingAdapterPosition)
            }
            // A null or empty list clears the main slot's click, bitmap and description. The sub
            // slots below still get their own null checks through getOrNull.
            if(item.datas.isNullOrEmpty()){
                binding.ivMainImg.let { img ->
                    img.setOnClickListener(null)
                    img.setImageBitmap(null)
                    img.contentDescription = ""
                }
            }else{
                binding.ivMainImg.let { img ->
                    img.setOnClickListener { v ->
                        onItemClick?.invoke(v, bindingAdapterPosition, 0)
                    }
                    // trans_bg is given as both placeholder and error image, so a failed load
                    // leaves a transparent slot instead of the previous bitmap.
                    ImageHelper.loadRoundImg(
                        itemView.context,
                        img,
                        item.datas[0].imgUrl,
                        radius,
                        R.drawable.trans_bg,
                        R.drawable.trans_bg
                    )
                    // The main image has no title view, so the post title is used only as its
                    // content description; it is null when post is null.
                    img.contentDescription = item.datas[0].post?.title
                }
            }

            // Worked example: with two entries the main and top slots are filled, while
            // getOrNull(2) returns null and the bottom slot is cleared.
            val subTopImgItem = item.datas?.getOrNull(1)
            bindImgAndTitle(subTopImgItem, 1, binding.ivSubTopImg, binding.tvSubTopTitle, onItemClick)
            val subBottomImgItem = item.datas?.getOrNull(2)
            bindImgAndTitle(subBottomImgItem, 2, binding.ivSubBottomImg, binding.tvSubBottomTitle, onItemClick)
        }

        /**
         * position is the slot index passed as the third callback argument, while
         * bindingAdapterPosition is read at tap time to give the row.
         */
        private fun bindImgAndTitle(item: MapContentItem?, position: Int, image: ImageView, title: TextView, onItemClick: ((View, Int, Int) -> Unit)?){
            if(item == null){
                image.let { img ->
                    img.setOnClickListener(null)
                    img.setImageBitmap(null)
                    img.contentDescription = ""
                    // INVISIBLE rather than GONE keeps the title's space, so the panel's layout
                    // stays the same size when a slot is empty.
                    title.visibility = View.INVISIBLE
                }
            }else{
                image.let { img ->
                    img.setOnClickListener { v ->
                        onItemClick?.invoke(v, bindingAdapterPosition, position)
                    }
                    ImageHelper.loadRoundImg(img.context, img, item.imgUrl, radius, R.drawable.trans_bg, R.drawable.trans_bg)
                    img.contentDescription = item.post?.title
                    title.text = item.post?.title
                    title.visibility = View.VISIBLE
                }
            }
        }
    }
}
