/*
 * Draws the comment list's header row, which holds a reply-count title and three sort tabs, with
 * one tab highlighted. The delegate accepts only PostCommentTitleItem among IPostCommentItem rows
 * and passes it to its holder. Binding highlights the tab matching the item's selectedSortType
 * without a callback. Tapping a tab re-highlights and hands that tab's sort key to onSortChanged.
 */
package com.garlevel.fs_plus.moment.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemMomentPostCommentTitleBinding
import com.garlevel.fs_plus.moment.data.entity.IPostCommentItem
import com.garlevel.fs_plus.moment.data.entity.PostCommentTitleItem

class PostCommentTitleDelegate(private val onSortChanged: ((String) -> Unit)? = null) :
    ItemViewDelegate<IPostCommentItem> {
    override fun isForViewType(item: IPostCommentItem, position: Int): Boolean {
        return item is PostCommentTitleItem
    }

    override fun updateItem(
        viewHolder: RecyclerView.ViewHolder,
        item: IPostCommentItem,
        position: Int
    ) {
        val holder = viewHolder as PostCommentTitleViewHolder
        (item as? PostCommentTitleItem)?.let {
            holder.updateItem(it, onSortChanged)
        }
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return PostCommentTitleViewHolder(view)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_moment_post_comment_title
    }

    private class PostCommentTitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding: ItemMomentPostCommentTitleBinding by LazyViewBindingProperty {
            ItemMomentPostCommentTitleBinding.bind(
                it.itemView
            )
        }

        fun updateItem(item: PostCommentTitleItem, onSortChanged: ((String) -> Unit)?) {
            binding.tvReserveSort.setOnClickListener {
                Tracker.onClick(it)
                updateSortTabAndRefreshList(
                    "",
                    onSortChanged
                )
            }
            binding.tvSort.setOnClickListener {
                Tracker.onClick(it)
                updateSortTabAndRefreshList(
                    "createTimeASC",
                    onSortChanged
                )
            }
            binding.tvMostPopular.setOnClickListener {
                Tracker.onClick(it)
                updateSortTabAndRefreshList(
                    "hotCount",
                    onSortChanged
                )
            }

            // No callback is passed here, so rebinding only restores the highlight. Only a tap
            // reports a sort change, so a redraw does not trigger a reload.
            updateSortTabAndRefreshList(item.selectedSortType)
            // With count 5 the title is moment_replyCount formatted with 5. With 0 or a negative
            // count it falls back to the plain common_reply text.
            binding.tvCommentTitle.text =
                if (item.count > 0) {
                    itemView.resources.getString(
                        R.string.moment_replyCount,
                        item.count
                    )
                } else itemView.resources.getString(
                    R.string.common_reply
                )
        }

        private fun updateSortTabAndRefreshList(
            sortType: String,
            onSortChanged: ((String) -> Unit)? = null
        ) {
            // All three tabs are cleared first so that exactly one ends up selected after the when
            // below.
            binding.tvMostPopular.isSelected = false
            binding.tvSort.isSelected = false
            binding.tvReserveSort.isSelected = false

            // An unknown sort type, for example "newest", falls to else and highlights the
            // most-popular tab, the same as "hotCount".
            when (sortType) {
                "" -> binding.tvReserveSort.isSelected = true
                "createTimeASC" -> binding.tvSort.isSelected = true
                "hotCount" -> binding.tvMostPopular.isSelected = true
                else -> binding.tvMostPopular.isSelected = true            }
            // The callback gets the sort key exactly as given, even when the else branch chose
            // which tab to highlight.
            onSortChanged?.invoke(sortType)
        }
    }
}
