/*
 * Binds one ranked tag row inside a multi-type list adapter. isForViewType accepts only
 * FindTagItem entries, createViewHolder wraps the inflated item_moment_find_tag view, and
 * updateItem passes the item's tag data to the holder. The holder asks the rankInfo callback for
 * the rank at its current adapter position. It then shows a badge image for ranks 1 to 3, hides
 * the badge for 0, and shows the number as text for any other value, followed by the tag name and
 * a formatted heat count.
 */
package com.garlevel.fs_plus.moment.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemMomentFindTagBinding
import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.moment.data.entity.FindTagItem
import com.garlevel.fs_plus.moment.data.entity.IFindCategoryTagItem
import com.garlevel.fs_plus.moment.util.TimelinePostListHelper

class FindTagDelegate(private val rankInfo: (pos: Int) -> Int, private val detailClick: OnCommonItemClickListener? = null) :
    ItemViewDelegate<IFindCategoryTagItem> {

    override fun isForViewType(item: IFindCategoryTagItem, position: Int) =
        item is FindTagItem

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IFindCategoryTagItem, position: Int) {
        // The cast matches createViewHolder, which builds a FindTagViewHolder for this layout.
        val holder = viewHolder as FindTagViewHolder
        if (item is FindTagItem) {
            holder.updateItem(item.data, rankInfo, detailClick)
        }
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return FindTagViewHolder(view)
    }

    override fun getItemViewLayoutId() = R.layout.item_moment_find_tag

    private class FindTagViewHolder(view: View): RecyclerView.ViewHolder(view) {
        /**
         * The binding is created from itemView on first access and reused on later binds.
         */
        private val binding: ItemMomentFindTagBinding by LazyViewBindingProperty {
            ItemMomentFindTagBinding.bind(it.itemView)
        }

        fun updateItem(item: PostTagModel, rankInfo: (pos: Int) -> Int, detailClick: OnCommonItemClickListener?) {
            // adapterPosition is read when the click happens, not at bind time, so the listener
            // reports the row's current position.
            itemView.setOnClickListener {
                detailClick?.onItemClick(it, adapterPosition)
            }
            binding.run {
                // Both rank views are reset first so a recycled row keeps no badge or number from
                // its previous item. Each branch then turns on only what it needs.
                tvRank.visibility = View.GONE
                ivTopIcon.visibility = View.INVISIBLE
                val rank = rankInfo(adapterPosition)
                when (rank) {
                    0 -> {
                        // GONE drops the badge's space, while the INVISIBLE default kept for
                        // numeric ranks holds it. For example, rank 7 shows "7" beside the
                        // reserved empty slot.
                        ivTopIcon.visibility = View.GONE
                    }
                    1 -> {
                        ivTopIcon.setImageResource(R.drawable.icon_tag_no1)
                        ivTopIcon.visibility = View.VISIBLE
                    }
                    2 -> {
                        ivTopIcon.setImageResource(R.drawable.icon_tag_no2)
                        ivTopIcon.visibility = View.VISIBLE
                    }
                    3 -> {
                        ivTopIcon.setImageResource(R.drawable.icon_tag_no3)
                        ivTopIcon.visibility = View.VISIBLE
                    }
                    else -> {
                        tvRank.text = rank.toString()
                        tvRank.visibility = View.VISIBLE
                    }
                }
                tvName.text = item.name

                //话题热度 = 评论数 + 发帖数 + 关注数
                val hot = item.commentCount + item.postCount + item.fansCount

                // For example, 10 comments, 5 posts and 3 fans give a hot value of 18, which the
                // helper formats before it is inserted into the string resource.
                tvDesc.text = itemView.resources.getString(R.string.moment_discussionCount, TimelinePostListHelper.getTimelineHotCount(itemView.context, hot))
            }
        }
    }

}
