/*
 * Renders a topic card as a row with a title, an optional "more" control and a nested vertical
 * list of the card's news items. Each holder builds its own CommonAdapter over a private list,
 * using the item delegate passed in, and every bind refills that list and refreshes the adapter. A
 * tap on a nested item reports both the outer row position and the inner position to newsClick,
 * and the more control reports the outer position to moreClick.
 */
package com.garlevel.fs_plus.index.adapter

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.applog.tracker.Tracker
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.viewBinding
import com.garlevel.fs_plus.common.widget.OnSubListItemClickListener
import com.garlevel.fs_plus.databinding.ItemIndexTopicNewsCardBinding
import com.garlevel.fs_plus.index.data.entity.TopicCardItem

/**
 * Describe: 话题详情 新闻列表 卡片委托
 */
class TopicNewsCardDelegate(
    private val itemDelegate: ItemViewDelegate<IContentItem>,
    private val newsClick: OnSubListItemClickListener? = null,
    private val moreClick: OnCommonItemClickListener? = null
) : ItemViewDelegate<IContentItem> {

    override fun isForViewType(item: IContentItem, position: Int): Boolean {
        return item is TopicCardItem
    }

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IContentItem, position: Int) {
        if (item !is TopicCardItem) return
        (viewHolder as TopicNewsCardViewHolder).update(item, moreClick)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        // itemDelegate and newsClick are fixed when the holder is made because the nested adapter
        // is built then, while moreClick is passed in on each bind.
        return TopicNewsCardViewHolder(view, itemDelegate, newsClick)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_index_topic_news_card
    }

    internal class TopicNewsCardViewHolder(
        view: View,
        itemDelegate: ItemViewDelegate<IContentItem>,
        newsClick: OnSubListItemClickListener?
    ) : RecyclerView.ViewHolder(view) {
        private val binding by viewBinding(ItemIndexTopicNewsCardBinding::bind)

        /**
         * The nested adapter reads this list, so it is changed in place and never replaced.
         */
        private val subItems: MutableList<IContentItem> = mutableListOf()
        private val subAdapter = CommonAdapter(itemView.context, subItems).apply {
            setDelegate(itemDelegate)
            // The outer position is read at tap time; for example, a tap on news item 1 in outer
            // row 4 reports (view, 4, 1).
            setOnItemClickListener { clickedView, position ->
                newsClick?.onItemClick(clickedView, bindingAdapterPosition, position)
            }
        }

        init {
            binding.rvList.layoutManager = LinearLayoutManager(binding.rvList.context)
            binding.rvList.adapter = subAdapter
        }

        fun update(item: TopicCardItem, moreClick: OnCommonItemClickListener?) {
            binding.layoutTitle.tvLabel.text = item.info.title
            binding.layoutMore.lvMore.run {
                visibility = if (item.hasMore) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // The listener is set again on each bind and reads the outer position only when
                // tapped, so it is not tied to the position at bind time.
                setOnClickListener { v ->
                    Tracker.onClick(v)
                    moreClick?.onItemClick(v, bindingAdapterPosition)
                }
            }
            with(subItems) {
                // Clearing first stops a recycled holder from showing the previous card's news; a
                // null or empty newsList leaves the nested list empty.
                clear()
                if (!item.newsList.isNullOrEmpty()) {
                    addAll(item.newsList)
                }
                subAdapter.notifyDataSetChanged()
            }
        }
    }
}
