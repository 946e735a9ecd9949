/*
 * Binds each FileItem of a post's chosen media into one shared layout, with the delegate accepting
 * every item and passing binding to its private holder. For videos the holder shows play and
 * delete icons and sends delete taps to videoDeleteClick. Other items hide both icons and send
 * taps on the whole cell to imageClick instead. Both listeners are optional.
 */
package com.garlevel.fs_plus.moment.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemMomentPostChooseImageBinding
import com.garlevel.fs_plus.moment.data.entity.FileItem

class PostChooseImageDelegate(
    private val videoDeleteClick: OnCommonItemClickListener? = null,
    private val imageClick: OnCommonItemClickListener? = null
) :
    ItemViewDelegate<FileItem> {

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_moment_post_choose_image
    }

    /**
     * Accepts every FileItem whatever its type or position, so video and image rows share this one
     * delegate.
     */
    override fun isForViewType(item: FileItem, position: Int): Boolean {
        return true
    }

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: FileItem, position: Int) {
        val holder = viewHolder as PostChooseImageDelegate.PostChooseImageViewHolder
        holder.updateItem(item, videoDeleteClick, imageClick)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return PostChooseImageDelegate.PostChooseImageViewHolder(view)
    }

    /**
     * 图文视频的样式一样，只是按钮展示的不同，所以用一个ViewHolder
     */
    private class PostChooseImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding: ItemMomentPostChooseImageBinding by LazyViewBindingProperty {
            ItemMomentPostChooseImageBinding.bind(it.itemView)
        }

        /**
         * Corner radius in pixels, read once per holder and reused on every bind.
         */
        private val radius = itemView.resources.getDimensionPixelSize(R.dimen.D12)

        fun updateItem(
            item: FileItem,
            videoDeleteClick: OnCommonItemClickListener?,
            imageClick: OnCommonItemClickListener?
        ) {
            // This listener is set on every bind, even for images whose delete icon is hidden.
            // adapterPosition is read when tapped, so it gives the row's current place rather than
            // its place at bind time.
            binding.ivDelete.setOnClickListener {
                Tracker.onClick(it)
                videoDeleteClick?.onItemClick(it, adapterPosition)
            }
            // type 2 is a video, type 0 an image
            if (2 == item.type) {
                binding.ivDelete.visibility = View.VISIBLE
                binding.ivPlay.visibility = View.VISIBLE
                // Holders are recycled, so a cell that last showed an image would otherwise keep
                // sending taps to imageClick.
                itemView.setOnClickListener(null)
            } else {
                binding.ivPlay.visibility = View.GONE
                binding.ivDelete.visibility = View.GONE
                itemView.setOnClickListener {
                    Tracker.onClick(it)
                    imageClick?.onItemClick(it, adapterPosition)
                }
            }
            binding.tvIsFirst.visibility = View.VISIBLE
            // Only an image at position 0 shows this label; a video at position 0 or an image at
            // position 1 hides it.
            binding.tvIsFirst.visibility =
                if (adapterPosition == 0 && item.type == 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            ImageHelper.loadRoundImg(itemView.context, binding.ivImg, item.filePath, radius)
        }
    }
}
