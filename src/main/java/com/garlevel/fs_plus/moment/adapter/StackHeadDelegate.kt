/*
 * Binds a poster entry in a RecyclerView by loading one image into the head image view. The image
 * is either the poster photo or the author's face image, chosen by the isFormal flag that is fixed
 * when the delegate is built. The adapter takes the layout from getItemViewLayoutId and builds a
 * StackHeadViewHolder in createViewHolder. On every bind it passes the item and isFormal to that
 * holder's update.
 */
package com.garlevel.fs_plus.moment.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemMomentStackHeadBinding
import com.garlevel.fs_plus.model.PosterModel

class StackHeadDelegate(private val isFormal: Boolean = false) :
    ItemViewDelegate<PosterModel> {

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: PosterModel, position: Int) {
        val holder = viewHolder as StackHeadViewHolder
        holder.update(item, isFormal)
    }

    /**
     * Returns true for every item, so this delegate accepts every PosterModel it is asked about.
     */
    override fun isForViewType(item: PosterModel, position: Int): Boolean {
        return true
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_moment_stack_head
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return StackHeadViewHolder(view)
    }

    private class StackHeadViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding by LazyViewBindingProperty {
            ItemMomentStackHeadBinding.bind(it.itemView)
        }

        fun update(item: PosterModel, isFormal: Boolean) {
            // Formal mode prefers the author's avatar, falling back to the poster photo
            val imgUrl = if (item.author?.faceImgPath.isNullOrEmpty() || !isFormal) {
                item.photo
            } else {
                item.author?.faceImgPath
            }
            ImageHelper.loadImg(
                binding.ivHeadImg.context,
                binding.ivHeadImg,
                imgUrl,
                R.drawable.trans_bg,
                R.drawable.icon_my_head_default
            )
        }
    }

}
