/*
 * Renders a content item holding hot tags as a row with a nested vertical list of tags and a more
 * button. Only TagListItem entries are claimed. On each bind the item's tags are copied into the
 * mutable list that the nested CommonAdapter was built on, and that adapter is then refreshed. Tag
 * clicks are passed out with both the row's position and the tag's position inside the row, while
 * the more button and exposure report only the row position.
 */
package com.garlevel.fs_plus.moment.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemMomentWaterfallHotTagBinding
import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.moment.data.entity.TagListItem
import com.garlevel.tracker.exposure.ExposureUtil

/**
 * 瀑布流-热门标签
 */
class WaterfallHotTagDelegate(
    private val onTagClick: ((View, Int, Int) -> Unit)? = null,
    private val onMoreClick: OnCommonItemClickListener? = null,
    private val exposeListener: OnCommonItemClickListener? = null
) : ItemViewDelegate<IContentItem> {

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IContentItem, position: Int) {
        // This guard mirrors isForViewType, so any other item is ignored without touching the
        // holder.
        if (item !is TagListItem) return
        val holder = viewHolder as WaterfallHotTagViewHolder
        // A null tagList becomes an empty list, which clears the nested list.
        holder.update(item.tagList.orEmpty(), exposeListener)
    }

    override fun isForViewType(item: IContentItem, position: Int): Boolean {
        return item is TagListItem
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_moment_waterfall_hot_tag
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return WaterfallHotTagViewHolder(view, onTagClick, onMoreClick)
    }

    private class WaterfallHotTagViewHolder(
        view: View,
        onTagClick: ((View, Int, Int) -> Unit)? = null,
        onMoreClick: OnCommonItemClickListener? = null
    ) : RecyclerView.ViewHolder(view) {
        private val binding by LazyViewBindingProperty {
            ItemMomentWaterfallHotTagBinding.bind(it.itemView)
        }

        private val tagList = mutableListOf<PostTagModel>()

        private val tagAdapter = CommonAdapter(itemView.context, tagList).apply {
            setDelegate(WaterfallHotTagLineDelegate())
            // Example: a tap on the third tag in the row at adapter position 5 calls onTagClick
            // with the tapped view, 5 and 2.
            setOnItemClickListener { subView, position ->
                onTagClick?.invoke(subView, bindingAdapterPosition, position)
            }
        }

        init {
            binding.rvList.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = tagAdapter
            }

            binding.btnMore.setOnClickListener {
                onMoreClick?.onItemClick(it, bindingAdapterPosition)
            }
        }

        fun update(items: List<PostTagModel>, exposeListener: OnCommonItemClickListener?) {
            // With no exposure listener, no callback is registered here; with one, registration
            // repeats on every bind.
            exposeListener?.let { listener ->
                ExposureUtil.setExposureListener(itemView, 0f, 0) {
                    listener.onItemClick(itemView, bindingAdapterPosition)
                }
            }

            // tagAdapter was constructed with this same list, so its contents are swapped in place
            // and notifyDataSetChanged then redraws every tag row.
            tagList.clear()
            tagList.addAll(items)
            tagAdapter.notifyDataSetChanged()
        }
    }
}
