/*
 * Renders PostTagModel search results in the item_moment_search_tag row. updateItem casts the
 * holder made by createViewHolder and forwards the model and the subscribe listener. The holder
 * shows the tag name, a summed activity count and the subscribe button, which reports its adapter
 * position to the listener when tapped.
 */
package com.garlevel.fs_plus.moment.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemMomentSearchTagBinding
import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.moment.util.TimelinePostListHelper

class SearchTagDelegate @JvmOverloads constructor(
    private val subscribeClick: OnCommonItemClickListener? = null
) : ItemViewDelegate<PostTagModel> {

    override fun getItemViewLayoutId(): Int = R.layout.item_moment_search_tag

    /**
     * Accepts every item, so each PostTagModel uses this layout.
     */
    override fun isForViewType(item: PostTagModel, position: Int): Boolean = true

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: PostTagModel, position: Int) {
        val holder = viewHolder as SearchTagViewHolder
        holder.updateItem(item, subscribeClick)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder = SearchTagViewHolder(view)

    private class SearchTagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding by LazyViewBindingProperty { holder: RecyclerView.ViewHolder -> ItemMomentSearchTagBinding.bind(holder.itemView) }

        fun updateItem(item: PostTagModel, subscribeClick: OnCommonItemClickListener?) {
            with(binding) {
                // 填充数据
                tvName.text = "#${item.name}#"
                // The shown count adds comments, posts and fans (3 + 10 + 7 = 20), then lets
                // TimelinePostListHelper format the total.
                val discussionCount = TimelinePostListHelper.getTimelineHotCount(
                    itemView.context,
                    item.commentCount + item.postCount + item.fansCount
                )
                tvDesc.text = itemView.resources.getString(R.string.moment_discussionCount, discussionCount)
                // Selected marks tags that are not yet subscribed, the inverse of
                // isSubscribeState.
                btnSubscribe.isSelected = !item.isSubscribeState
                // 点击事件
                btnSubscribe.setOnClickListener {
                    Tracker.onClick(it)
                    // The position is looked up at click time, as in the poster row.
                    subscribeClick?.onItemClick(it, bindingAdapterPosition)
                }
            }
        }

    }

}
