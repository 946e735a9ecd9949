/*
 * Builds a list row with a horizontal strip of up to ten videos from one NewsModel's scrollVideos,
 * each drawn as a portrait card. The delegate forwards every bind to its ScrollVideoViewHolder.
 * That holder feeds an inner CommonAdapter that uses ItemVideoDelegate with type 2, the portrait
 * sizing. The click and exposure listeners are passed straight through to each card.
 */
package com.garlevel.fs_plus.index.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.common.widget.ScrollViewHolder
import com.garlevel.fs_plus.databinding.ItemIndexCommonScrollVideoBinding
import com.garlevel.fs_plus.model.NewsModel
import com.garlevel.fs_plus.utils.LinearSpaceItemDecoration

/**
 * 视频横滑布局封装
 */
class IndexScrollVideoVerticalDelegate(
    private val onClick: View.OnClickListener? = null,
    private val exposeListener: View.OnClickListener? = null
) : ItemViewDelegate<NewsModel> {

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return ScrollVideoViewHolder(view, onClick, exposeListener)
    }

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: NewsModel, position: Int) {
        val holder = viewHolder as ScrollVideoViewHolder
        holder.updateItem(item)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_index_common_scroll_video
    }

    /**
     * Matches every item and position unconditionally.
     */
    override fun isForViewType(item: NewsModel, position: Int): Boolean {
        return true
    }

    class ScrollVideoViewHolder(
        view: View,
        onClick: View.OnClickListener?,
        exposeListener: View.OnClickListener?
    ) : ScrollViewHolder(view) {

        private val binding: ItemIndexCommonScrollVideoBinding by LazyViewBindingProperty {
            ItemIndexCommonScrollVideoBinding.bind(it.itemView)
        }

        private val itemList: MutableList<NewsModel> = mutableListOf()

        /**
         * Initialized before the init block runs, so rvList can be given this adapter there.
         */
        private val itemAdapter = CommonAdapter<NewsModel>(itemView.context, itemList).apply {
            setDelegate(ItemVideoDelegate(2, onClick, exposeListener))
        }

        init {
            // The inner list runs horizontally even though the cards use portrait sizing.
            binding.rvList.layoutManager =
                LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            binding.rvList.adapter = itemAdapter
            binding.rvList.addItemDecoration(
                LinearSpaceItemDecoration(
                    false,
                    space = R.dimen.D12
                )
            )
        }

        fun updateItem(item: NewsModel) {
            // Old contents are dropped on each bind. Only the first 10 scrollVideos are kept, and
            // a null or empty list yields an empty strip.
            itemList.clear()
            if (!item.scrollVideos.isNullOrEmpty()) {
                itemList.addAll(item.scrollVideos.take(10))
            }
            // The whole list was replaced, so a full refresh is signalled rather than per-item
            // changes.
            itemAdapter.notifyDataSetChanged()
        }

        /**
         * Translates a vertical scroll delta into horizontal movement at half rate. Integer
         * division makes a dy of 7 scroll 3 px, and dx is unused.
         */
        override fun doScroll(dx: Int, dy: Int) {
            binding.rvList.scrollBy(dy / 2, 0)
        }
    }

}
