/*
 * Renders a FoshanHaoListItem as one row that holds a horizontal nested list, an optional title
 * bar, a "go more" button and a pull-to-left gesture. The delegate claims matching items, builds a
 * holder wired with its callbacks, and passes each bind on to that holder. Each holder creates its
 * sub adapter once in init, over a list the holder owns. updateItem refills that list and
 * refreshes the adapter. Callbacks report the outer row's bindingAdapterPosition together with the
 * inner position, while MoreItem taps and the pull gesture go to onMoreChoose with -1.
 */
package com.garlevel.fs_plus.index.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.MultiTypeItemAdapter
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemIndexFoshanhaoListBinding
import com.garlevel.fs_plus.index.data.entity.FoshanHaoListItem
import com.garlevel.fs_plus.index.data.entity.MoreItem
import com.garlevel.fs_plus.widget.PulToLeftViewGroupl

/**
 * 佛山号，单个列表
 */
class FoshanHaoListDelegate(
    private val onItemClick: ((subAdapterPosition: Int, position: Int) -> Unit)? = null,
    private val onItemSubscribeClick: ((subAdapterPosition: Int, position: Int) -> Unit)? = null,
    private val onMoreChoose: OnCommonItemClickListener? = null,
    private val useEndPullMore: Boolean = true,
    private val showTitle: Boolean = false,
    private val useFoshanHaoStyle: Boolean = false,
) : ItemViewDelegate<IContentItem> {

    override fun isForViewType(item: IContentItem, position: Int): Boolean {
        return item is FoshanHaoListItem
    }

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IContentItem, position: Int) {
        // Skips items of any other type so that the cast of item in the next line cannot fail.
        if (item !is FoshanHaoListItem) return
        (viewHolder as FoshanHaoListViewHolder).updateItem(item, useEndPullMore, showTitle, onMoreChoose)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return FoshanHaoListViewHolder(view, useFoshanHaoStyle, onItemClick, onItemSubscribeClick, onMoreChoose)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_index_foshanhao_list
    }

    private class FoshanHaoListViewHolder(
        view: View,
        useFoshanHaoStyle: Boolean,
        onItemClick: ((subAdapterPosition: Int, position: Int) -> Unit)?,
        onItemSubscribeClick: ((subAdapterPosition: Int, position: Int) -> Unit)?,
        onMoreChoose: OnCommonItemClickListener?
    ) : RecyclerView.ViewHolder(view) {

        private val binding: ItemIndexFoshanhaoListBinding by LazyViewBindingProperty {
            ItemIndexFoshanhaoListBinding.bind(itemView)
        }

        /**
         * The holder owns this list and shares it with subAdapter; updateItem changes it in place,
         * so the adapter sees new contents only after notifyDataSetChanged.
         */
        private val subList = mutableListOf<IContentItem>()
        private val subAdapter: MultiTypeItemAdapter<IContentItem>

        init {
            subAdapter = MultiTypeItemAdapter<IContentItem>(itemView.context, subList).apply {
                // bindingAdapterPosition is read when the tap happens, so a subscribe tap on the
                // second card of the third outer row reports (2, 1).
                addDelegate(FoshanHaoItemDelegate(useFoshanHaoStyle) { _, position ->
                    onItemSubscribeClick?.invoke(bindingAdapterPosition, position)
                })
                addDelegate(FoshanHaoMoreDelegate())
                // Taps outside the list's indices are ignored; with an empty list the range 0..-1
                // is empty, so every tap is dropped.
                setOnItemClickListener { view, position ->
                    if (position !in 0..subList.size - 1) return@setOnItemClickListener
                    if (subList[position] is MoreItem) {
                        // A MoreItem entry is not tied to the outer row, so -1 is passed instead
                        // of a position.
                        onMoreChoose?.onItemClick(view, -1)
                    } else {
                        onItemClick?.invoke(bindingAdapterPosition, position)
                    }
                }
            }

            binding.rvList.apply {
                layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
                adapter = subAdapter
            }
            binding.pullContainer.apply {
                // Pulling stays off until updateItem turns it on for a long enough list.
                setCanUserPull(false)
                setOnPullToLeftListener(object : PulToLeftViewGroupl.OnPullToLeftListener {
                    // Releasing only completes the pull; the more callback is fired from onAnEnd
                    // instead.
                    override fun onReleaseFingerToUpload() {
                        binding.pullContainer.completeToUpload()
                    }

                    override fun onAnEnd() {
                        onMoreChoose?.onItemClick(binding.pullContainer, -1)
                    }

                    override fun onStartToUpload() {

                    }
                })
            }
        }

        /**
         * 更新数据
         */
        fun updateItem(item: FoshanHaoListItem, useEndPullMore: Boolean, showTitle: Boolean, onMoreChoose: OnCommonItemClickListener?) {
            // The title bar appears only when the delegate was built with showTitle.
            binding.rlTitleBar.visibility = if (showTitle) View.VISIBLE else View.GONE
            binding.tvTitle.text = item.title
            // The button is shown only when both intentDesc and intentUrl are non-empty, and its
            // listener is set again on every bind.
            binding.btnGoMore.visibility = if (!item.intentDesc.isNullOrEmpty() && !item.intentUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.btnGoMore.text = item.intentDesc
            binding.btnGoMore.setOnClickListener {
                Tracker.onClick(it)
                // Unlike the pull gesture, this tap reports the outer row position.
                onMoreChoose?.onItemClick(it, bindingAdapterPosition)
            }

            val items = item.items
            // With useEndPullMore set, 6 items enable pulling while 5 leave it off, and pulling is
            // always off when useEndPullMore is false.
            binding.pullContainer.setCanUserPull(if (useEndPullMore && items.size > 5) true else false)
            subList.apply {
                clear()
                addAll(items)
            }
            // A full refresh is used because the whole list is replaced on each bind.
            subAdapter.notifyDataSetChanged()
        }

    }

}
