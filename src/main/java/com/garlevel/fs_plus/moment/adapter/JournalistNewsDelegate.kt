/*
 * Binds a NewsItem in a list of IJournalistProcessItem entries, showing its title, comment-style
 * publish time, source, heat count, optional heat icon and rounded cover. The delegate claims only
 * NewsItem entries. Its updateItem casts the holder unconditionally but binds only when the item
 * really is a NewsItem. Each holder resolves its corner radius once and then rebinds every field
 * and the click listener on every bind.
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
import com.garlevel.fs_plus.databinding.ItemMomentJournalistNewsBinding
import com.garlevel.fs_plus.moment.data.entity.IJournalistProcessItem
import com.garlevel.fs_plus.moment.data.entity.NewsItem
import com.garlevel.fs_plus.moment.util.TimelinePostListHelper
import com.garlevel.fs_plus.utils.TimeUtils

class JournalistNewsDelegate(private val itemClick: OnCommonItemClickListener? = null) : ItemViewDelegate<IJournalistProcessItem> {
    override fun isForViewType(item: IJournalistProcessItem, position: Int): Boolean {
        return item is NewsItem
    }

    /**
     * The holder cast is unchecked. A non-NewsItem item is silently skipped, which leaves the
     * recycled view showing the previous item's contents.
     */
    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IJournalistProcessItem, position: Int) {
        (viewHolder as JournalistNewsViewHolder).let {
            if (item is NewsItem) {
                it.updateItem(item, itemClick)
            }
        }
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return JournalistNewsViewHolder(view)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_moment_journalist_news
    }

    private class JournalistNewsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding by LazyViewBindingProperty { holder: RecyclerView.ViewHolder ->
            ItemMomentJournalistNewsBinding.bind(holder.itemView)
        }
        /**
         * The D5 dimension is resolved to pixels once per holder and reused as the cover's corner
         * radius on every bind.
         */
        private val radius = itemView.resources.getDimensionPixelSize(R.dimen.D5)

        fun updateItem(item: NewsItem, itemClick: OnCommonItemClickListener?) {
            // adapterPosition is read when the click happens, not at bind time, so the listener
            // follows later moves of the row. Tracker.onClick records the click before it is
            // forwarded.
            itemView.setOnClickListener {
                Tracker.onClick(it)
                itemClick?.onItemClick(it, adapterPosition)
            }
            binding.tvTitle.text = item.title
            //发布时间
            binding.tvPublishTime.text = TimeUtils.getCommentTextTime(item.publishTime)
            binding.tvSource.text = item.source
            binding.tvHotCount.text = TimelinePostListHelper.getNewsHotCount(itemView.context, item.heatCount)
            val hotRes = TimelinePostListHelper.getHotRes(item.heatCount)
            // A resource of 0 from getHotRes means no heat icon. The else branch must set VISIBLE
            // again, because a recycled holder may still have the icon GONE from an earlier item.
            if (hotRes == 0) {
                binding.ivHot.visibility = View.GONE
            } else {
                binding.ivHot.setImageResource(hotRes)
                binding.ivHot.visibility = View.VISIBLE
            }
            ImageHelper.loadRoundImg(itemView.context, binding.ivCover, item.coverImagePath, radius)
        }
    }
}
