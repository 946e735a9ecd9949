/*
 * Supplies the row for TopicItem entries in a mixed IContentItem list, using the
 * item_index_normal_topic layout and passing the entry's topic NewsModel to a private view holder.
 * The holder binds its views lazily the first time they are used. It then shows or hides a rounded
 * cover image, sets the short title, and has NewsHelper fill in text sizes, sub-info margin, time,
 * comment count and heat count.
 */
package com.garlevel.fs_plus.index.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemIndexNormalTopicBinding
import com.garlevel.fs_plus.index.data.entity.TopicItem
import com.garlevel.fs_plus.index.util.NewsHelper
import com.garlevel.fs_plus.model.NewsModel

/**
 * 普通话题
 */
class NormalTopicDelegate : ItemViewDelegate<IContentItem> {
    override fun isForViewType(item: IContentItem, position: Int): Boolean =
        item is TopicItem

    override fun updateItem(
        viewHolder: RecyclerView.ViewHolder,
        item: IContentItem,
        position: Int
    ) {
        // Drops any other item type quietly instead of failing the cast, although isForViewType
        // already limits this delegate to TopicItem.
        if (item !is TopicItem) {
            return
        }

        (viewHolder as NormalTopicViewHolder).updateItem(item.topic)
    }

    override fun getItemViewLayoutId(): Int =
        R.layout.item_index_normal_topic

    override fun createViewHolder(view: View): RecyclerView.ViewHolder =
        NormalTopicViewHolder(view)

    private class NormalTopicViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding by LazyViewBindingProperty { holder: NormalTopicViewHolder ->
            ItemIndexNormalTopicBinding.bind(holder.itemView)
        }
        // The corner radius in pixels comes from the D4 dimension, is read once per holder and is
        // reused on every bind.
        private val radius = view.context.resources.getDimensionPixelSize(R.dimen.D4)

        // The null-or-empty check runs first, so a null newsPubExt short-circuits the condition
        // before the non-null assertion on showstyle is reached.
        fun updateItem(item: NewsModel) {
            // Show style 8 hides the cover image
            if (item.newsPubExt?.faceimgpath.isNullOrEmpty() ||
                8 == item.newsPubExt!!.showstyle) {
                binding.ivImg.visibility = View.GONE
            } else {
                binding.ivImg.visibility = View.VISIBLE
                // The image loads only in this branch, where both newsPubExt and faceimgpath are
                // known to be present.
                ImageHelper.loadRoundImg(binding.ivImg.context, binding.ivImg, item.newsPubExt!!.faceimgpath, radius)
            }
            binding.tvTitle.text = item.shorttitle
            NewsHelper.updateTitleTextSize(binding.tvTitle)
            NewsHelper.updateSubInfoMargin(item, binding.tvTitle, binding.llSubInfo)
            NewsHelper.updateSubInfoTextSize(binding.tvTime, binding.tvComment, binding.tvHeatCount)
            NewsHelper.updateTimeInfo(item, binding.tvTime)
            NewsHelper.updateCommentInfo(item, binding.tvComment)
            NewsHelper.updateHotIcon(item, binding.tvHeatCount)
        }
    }
}
