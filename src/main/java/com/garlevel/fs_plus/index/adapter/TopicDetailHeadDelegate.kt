/*
 * Renders the header row of a topic detail list: the topic's image, its title and description, and
 * one clickable tab per topic card. The delegate claims only TopicDetailHeadItem rows, supplies
 * the layout and holder, and hands each bind plus the optional tab listener to the holder. Each
 * tab stores its card index in its tag, and a tap reports that index to the listener.
 */
package com.garlevel.fs_plus.index.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.applog.tracker.Tracker
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.viewBinding
import com.garlevel.fs_plus.databinding.ItemIndexTopicDetailHeadBinding
import com.garlevel.fs_plus.index.data.entity.TopicDetailHeadItem

/**
 * Describe: 话题详情 新闻列表 头部委托类
 */
class TopicDetailHeadDelegate(
    private val onTabIndexClick: OnCommonItemClickListener? = null
) : ItemViewDelegate<IContentItem> {

    override fun isForViewType(item: IContentItem, position: Int): Boolean {
        return item is TopicDetailHeadItem
    }

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IContentItem, position: Int) {
        // Other item types are ignored instead of cast; the holder cast relies on createViewHolder
        // having built this holder type.
        if (item !is TopicDetailHeadItem) return
        (viewHolder as TopicDetailHeadViewHolder).updateItem(item, onTabIndexClick)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return TopicDetailHeadViewHolder(view)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_index_topic_detail_head
    }

    internal class TopicDetailHeadViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding by viewBinding(ItemIndexTopicDetailHeadBinding::bind)

        fun updateItem(item: TopicDetailHeadItem, onTabIndexClick: OnCommonItemClickListener?) {
            val topic = item.topic
            ImageHelper.loadImg(binding.ivTopImg.context, binding.ivTopImg, topic.faceImgPath, R.drawable.img_default, R.drawable.img_error)
            binding.tvTitle.text = topic.title
            binding.tvContent.text = topic.description
            // Title and description are hidden when null or empty so that blank text takes no
            // space in the header.
            binding.tvTitle.visibility = if (topic.title.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvContent.visibility = if (topic.description.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Old tabs are removed first because a recycled holder would otherwise keep the
            // previous topic's tabs alongside the new ones.
            binding.flowTab.removeAllViews()
            if (topic.topicCards.isNullOrEmpty()) {
                binding.flowTab.visibility = View.GONE
            } else {
                binding.flowTab.visibility = View.VISIBLE
                // One listener is shared by all tabs and reads the card index from the tapped
                // view's tag, so the callback fires only when that tag is an Int.
                val clickListener = View.OnClickListener { v ->
                    Tracker.onClick(v)
                    if (v.tag is Int) {
                        onTabIndexClick?.onItemClick(v, v.tag as Int)
                    }
                }
                for (i in topic.topicCards.indices) {
                    val type = topic.topicCards[i]
                    // Inflated without attaching, so the flow container's layout params apply but
                    // the view is added below only when it is a TextView.
                    val textView = LayoutInflater.from(itemView.context).inflate(R.layout.layout_topic_news_lable_flow, binding.flowTab, false)
                    // Only TextView tabs are added to the flow layout
                    if (textView is TextView) {
                        textView.text = type.title
                        // The tag holds the card's position in topicCards; for example, the third
                        // card gets tag 2, which the listener passes on as the index.
                        textView.tag = i
                        textView.setOnClickListener(clickListener)
                        binding.flowTab.addView(textView)
                    }
                }
            }
        }
    }
}
