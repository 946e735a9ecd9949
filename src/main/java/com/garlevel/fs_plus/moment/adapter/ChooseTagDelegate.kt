/*
 * Shows one post tag in the choose-tag list by wrapping its name in hash marks. Every PostTagModel
 * is accepted, and the holder sets a single text view.
 */
package com.garlevel.fs_plus.moment.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.viewBinding
import com.garlevel.fs_plus.databinding.ItemMomentChooseTagBinding
import com.garlevel.fs_plus.model.PostTagModel

/**
 * 动态发布-选择标签 item
 */
class ChooseTagDelegate : ItemViewDelegate<PostTagModel> {

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: PostTagModel, position: Int) {
        (viewHolder as ChooseTagViewHolder).updateItem(item)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return ChooseTagViewHolder(view)
    }

    override fun getItemViewLayoutId(): Int = R.layout.item_moment_choose_tag

    /**
     * Matches unconditionally, so every item in this list is drawn with this layout.
     */
    override fun isForViewType(item: PostTagModel, position: Int): Boolean = true

    private class ChooseTagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding by viewBinding(ItemMomentChooseTagBinding::bind)

        fun updateItem(item: PostTagModel) {
            // For example, a tag named "travel" is shown as "#travel#".
            binding.tvName.text = "#${item.name}#"
        }

    }
}
