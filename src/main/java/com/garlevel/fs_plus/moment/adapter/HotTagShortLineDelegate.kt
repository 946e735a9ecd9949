/*
 * Binds a PostTagModel to a single-line tag row. The adapter checks isForViewType, inflates the
 * layout id and wraps the view in the private holder. updateItem then casts that holder and fills
 * in the tag name and icon.
 */
package com.garlevel.fs_plus.moment.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.viewBinding
import com.garlevel.fs_plus.databinding.ItemInteractHotTagLineBinding
import com.garlevel.fs_plus.model.PostTagModel

class HotTagShortLineDelegate : ItemViewDelegate<PostTagModel> {

    /**
     * Returns true for every item, so within a multi-delegate adapter this delegate matches any
     * PostTagModel at any position.
     */
    override fun isForViewType(item: PostTagModel, position: Int) = true

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: PostTagModel, position: Int) {
        (viewHolder as HotTagShortLineViewHolder).updateItem(item)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder = HotTagShortLineViewHolder(view)

    override fun getItemViewLayoutId() = R.layout.item_interact_hot_tag_line

    private class HotTagShortLineViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding: ItemInteractHotTagLineBinding by viewBinding(ItemInteractHotTagLineBinding::bind)

        fun updateItem(item: PostTagModel) {
            binding.tvTag.text = item.name
            // The icon view is shown only when tipIcon has text. Null or empty hides it, yet the
            // image load below still runs with that value.
            binding.ivTagIcon.visibility = if (item.tipIcon.isNullOrEmpty()) View.GONE else View.VISIBLE
            ImageHelper.loadImg(binding.ivTagIcon.context, binding.ivTagIcon, item.tipIcon)
        }
    }

}
