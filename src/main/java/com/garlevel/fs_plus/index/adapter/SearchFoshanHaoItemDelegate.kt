/*
 * Renders FoshanHaoItem entries in a multi-type search list. The delegate claims items of that
 * type, creates its own holder and passes the wrapped CategoryModel to it. The holder shows a
 * round avatar, a name and a subscribe button. The button has a non-clickable go-in state for
 * subscribed categories and a follow state with an add icon that reports clicks. Holders are
 * recycled, so both branches reset the text, icon and click handling.
 */
package com.garlevel.fs_plus.index.adapter

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemIndexSearchFoshanhaoItemBinding
import com.garlevel.fs_plus.index.data.entity.FoshanHaoItem
import com.garlevel.fs_plus.model.CategoryModel
import com.garlevel.utilcode.util.ResourceUtil

class SearchFoshanHaoItemDelegate(
    private val onSubscribeClick: OnCommonItemClickListener? = null
) : ItemViewDelegate<IContentItem> {
    override fun isForViewType(item: IContentItem, position: Int): Boolean =
        item is FoshanHaoItem

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IContentItem, position: Int) {
        if (item !is FoshanHaoItem) return

        viewHolder as SearchFoshanHaoItemViewHolder
        viewHolder.updateItem(item.item, onSubscribeClick)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder =
        SearchFoshanHaoItemViewHolder(view)

    override fun getItemViewLayoutId(): Int = R.layout.item_index_search_foshanhao_item


    private class SearchFoshanHaoItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding: ItemIndexSearchFoshanhaoItemBinding by LazyViewBindingProperty { holder ->
            ItemIndexSearchFoshanhaoItemBinding.bind(holder.itemView)
        }

        /**
         * The drawable is loaded once per holder. setCompoundDrawables draws nothing for a
         * drawable without bounds, so the bounds are set here to its intrinsic size.
         */
        private val addDrawable: Drawable = ResourceUtil.getDrawable(itemView.context, R.drawable.icon_timeline_add_tag).apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }

        fun updateItem(item: CategoryModel, onSubscribeClick: OnCommonItemClickListener?) {
            val context = itemView.context

            ImageHelper.loadCircleImg(context, binding.ivImg, item.categoryExt.imgpath)
            binding.tvTitle.text = item.name

            // Only the value 1 counts as subscribed; 0 or any other value shows the follow state.
            if (1 == item.isMemberSubscribe) {
                binding.flSubscribeContainer.setOnClickListener(null)
                // Clearing the listener leaves the view clickable, so this line is needed to stop
                // the view from taking presses.
                binding.flSubscribeContainer.isClickable = false
                binding.tvSubscribe.setText(R.string.common_goIn)
                binding.tvSubscribe.setCompoundDrawables(null, null, null, null)
            } else {
                binding.flSubscribeContainer.setOnClickListener {
                    Tracker.onClick(it)
                    // The position is read when the click happens, so it follows later moves in
                    // the adapter. It is NO_POSITION (-1) if the holder is no longer bound.
                    onSubscribeClick?.onItemClick(it, bindingAdapterPosition)
                }
                binding.tvSubscribe.setText(R.string.common_follow)
                binding.tvSubscribe.setCompoundDrawables(addDrawable, null, null, null)
            }
        }
    }
}
