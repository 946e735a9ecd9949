/*
 * Renders a ranked category row for a list of IFindCategoryTagItem entries, claiming only
 * FindCategoryItem entries. The adapter asks isForViewType to pick this delegate, inflates
 * getItemViewLayoutId, wraps the view with createViewHolder, then calls updateItem. updateItem
 * passes the item's category data, the rank lookup and both click listeners to the holder. The
 * holder fills the row and reports clicks with its current adapter position.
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
import com.garlevel.fs_plus.databinding.ItemMomentFindCategoryBinding
import com.garlevel.fs_plus.model.TimelineCategoryModel
import com.garlevel.fs_plus.moment.data.entity.FindCategoryItem
import com.garlevel.fs_plus.moment.data.entity.IFindCategoryTagItem
import com.garlevel.fs_plus.moment.util.TimelinePostListHelper

/**
 * rankInfo maps an adapter position to the rank shown on the row; either listener may be null, in
 * which case clicks are still passed to Tracker but have no other effect.
 */
class FindCategoryDelegate(
    private val rankInfo: (position: Int) -> Int,
    private val subscribeClick: OnCommonItemClickListener? = null,
    private val detailClick: OnCommonItemClickListener? = null,
) :
    ItemViewDelegate<IFindCategoryTagItem> {
    override fun isForViewType(item: IFindCategoryTagItem, position: Int) =
        item is FindCategoryItem

    override fun updateItem(
        viewHolder: RecyclerView.ViewHolder,
        item: IFindCategoryTagItem,
        position: Int,
    ) {
        // The cast throws if the adapter hands over a holder from another delegate, so this relies
        // on holders being paired with the delegate that created them.
        viewHolder as FindCategoryViewHolder
        if (item !is FindCategoryItem)
            return
        viewHolder.updateItem(item.data, rankInfo, subscribeClick, detailClick)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return FindCategoryViewHolder(view)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_moment_find_category
    }

    private class FindCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The binding is bound to itemView on first access rather than in the constructor.
         */
        private val binding by LazyViewBindingProperty { holder: RecyclerView.ViewHolder ->
            ItemMomentFindCategoryBinding.bind(holder.itemView)
        }
        private val radius = itemView.resources.getDimensionPixelSize(R.dimen.D2)

        fun updateItem(
            item: TimelineCategoryModel,
            rankInfo: (position: Int) -> Int,
            subscribeClick: OnCommonItemClickListener?,
            detailClick: OnCommonItemClickListener?,
        ) {
            // Holders are reused, so both rank views are reset here before the branch below shows
            // the one it needs.
            binding.tvRank.visibility = View.GONE
            binding.ivTopIcon.visibility = View.INVISIBLE
            // The rank comes from adapterPosition, not from the position argument the delegate
            // received.
            val rank = rankInfo(adapterPosition)
            // Rank 0 shows neither view; ranks 1 to 3 show a badge image; any other value,
            // including negatives, shows the number as text, e.g. 7 shows "7".
            when (rank) {
                0 -> binding.ivTopIcon.visibility = View.GONE
                1 -> {
                    binding.ivTopIcon.setImageResource(R.drawable.icon_tag_no1)
                    binding.ivTopIcon.visibility = View.VISIBLE
                }
                2 -> {
                    binding.ivTopIcon.setImageResource(R.drawable.icon_tag_no2)
                    binding.ivTopIcon.visibility = View.VISIBLE
                }
                3 -> {
                    binding.ivTopIcon.setImageResource(R.drawable.icon_tag_no3)
                    binding.ivTopIcon.visibility = View.VISIBLE
                }
                else -> {
                    binding.tvRank.text = rank.toString()
                    binding.tvRank.visibility = View.VISIBLE
                }
            }
            binding.tvName.text = item.name
            // The three counts are summed before formatting, e.g. 10 comments, 5 posts and 20 fans
            // pass 35.
            val discuss = TimelinePostListHelper.getTimelineHotCount(
                itemView.context,
                item.commentCount + item.postCount + item.fansCount
            )
            // The button is selected only when the category is not subscribed.
            binding.btnSubscribe.isSelected = !item.isSubscribeState
            if (item.isSubscribeState) {
                binding.btnSubscribe.text =
                    itemView.resources.getString(R.string.moment_follow)
            } else {
                binding.btnSubscribe.text =
                    itemView.resources.getString(R.string.moment_unfollow)
            }
            ImageHelper.loadRoundImg(
                itemView.context,
                binding.ivCategoryImg,
                item.icon,
                radius,
            )
            binding.tvDesc.text = itemView.resources.getString(R.string.moment_discussionCount, discuss)
            // Listeners are set again on every bind, and each one reads adapterPosition when it
            // runs, so a row that has moved reports its new position.
            binding.btnSubscribe.setOnClickListener {
                Tracker.onClick(it)
                subscribeClick?.onItemClick(it, adapterPosition)
            }
            itemView.setOnClickListener {
                Tracker.onClick(it)
                detailClick?.onItemClick(it, adapterPosition)
            }
        }

    }
}
