/*
 * Renders a row that reports how many comments are still hidden and forwards taps on it. The
 * adapter selects this delegate for PostViewMoreCommentItem entries, creates the holder on the
 * layout from getItemViewLayoutId and calls updateItem, which hands the item and the single
 * optional listener to the holder. Each bind replaces the row's click listener and refills the
 * count text.
 */
package com.garlevel.fs_plus.moment.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemMomentPostViewMoreCommentBinding
import com.garlevel.fs_plus.moment.data.entity.IPostCommentItem
import com.garlevel.fs_plus.moment.data.entity.PostViewMoreCommentItem

class PostViewMoreCommentDelegate(
    private val click: OnCommonItemClickListener? = null
) : ItemViewDelegate<IPostCommentItem> {
    override fun isForViewType(item: IPostCommentItem, position: Int) = item is PostViewMoreCommentItem

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IPostCommentItem, position: Int) {
        (viewHolder as PostViewMoreCommentViewHolder).apply {
            if (item is PostViewMoreCommentItem) {
                updateItem(item, click)
            }
        }
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder = PostViewMoreCommentViewHolder(view)

    override fun getItemViewLayoutId() = R.layout.item_moment_post_view_more_comment

    private class PostViewMoreCommentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding: ItemMomentPostViewMoreCommentBinding by LazyViewBindingProperty {
            ItemMomentPostViewMoreCommentBinding.bind(
                itemView
            )
        }

        fun updateItem(item: PostViewMoreCommentItem, click: OnCommonItemClickListener?) {
            itemView.setOnClickListener { view ->
                Tracker.onClick(view)
                // bindingAdapterPosition is read at tap time and gives the row's position within
                // the adapter that bound it.
                click?.onItemClick(view, bindingAdapterPosition)
            }
            // restCount fills the count argument of moment_expandComment; for example, a restCount
            // of 5 is inserted as 5.
            binding.tvExpendCount.text = itemView.context.getString(R.string.moment_expandComment, item.restCount)
        }
    }
}
