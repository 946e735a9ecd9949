/*
 * Shows an ImageAdGridItem as a panel holding a nested two-column RecyclerView of ad images. Each
 * outer holder owns a sub-adapter over its own mutable list. Binding swaps that list's contents
 * and resets the sub-item click handler, while exposure is wired once at creation. Sub-item events
 * are passed out with both the outer row position and the sub-item index.
 */
package com.garlevel.fs_plus.moment.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.adapter.ImageAdGridDelegate
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.viewBinding
import com.garlevel.fs_plus.databinding.ItemCommonListBinding
import com.garlevel.fs_plus.moment.data.entity.ImageAdGridItem

/**
 * Both listeners receive the sub-item view, the panel's position in the outer list and the
 * sub-item index. Margins left null fall back to the D16 dimension.
 */
class ImageAdGridPanelDelegate(
    private val onSubItemExposedListener: ((View, parentPosition: Int, position: Int) -> Unit)? = null,
    private val onSubItemClickListener: ((View, parentPosition: Int, position: Int) -> Unit)? = null,
    private val tbGridMargin: Int? = null,
    private val lrGridMargin: Int? = null
) : ItemViewDelegate<IContentItem> {

    override fun isForViewType(item: IContentItem, position: Int): Boolean = item is ImageAdGridItem

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IContentItem, position: Int) {
        (viewHolder as GridItemViewHolder).updateItem(item as ImageAdGridItem, onSubItemClickListener)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder =
        GridItemViewHolder(view, tbGridMargin, lrGridMargin, onSubItemExposedListener)

    override fun getItemViewLayoutId() = R.layout.item_common_list

    private class GridItemViewHolder(
        view: View,
        tbGridMargin: Int?,
        lrGridMargin: Int?,
        onSubItemExposedListener: ((View, parentPosition: Int, position: Int) -> Unit)?
    ) : RecyclerView.ViewHolder(view) {

        private val binding: ItemCommonListBinding by viewBinding(ItemCommonListBinding::bind)
        /**
         * The sub-adapter keeps this same list, so updateItem must change it in place rather than
         * replace it.
         */
        private val subItems = mutableListOf<IContentItem>()
        private val subAdapter = CommonAdapter<IContentItem>(itemView.context, subItems)
        private val defaultGridMargin = itemView.context.resources.getDimensionPixelSize(R.dimen.D16)
        private val tbMargin = tbGridMargin ?: defaultGridMargin
        private val lrMargin = lrGridMargin ?: defaultGridMargin

        init {
            // Replaces any layout params set during inflation. Horizontal margins use lrMargin and
            // vertical ones use tbMargin; for example, if both are null, defaultGridMargin applies
            // on all four sides.
            itemView.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(lrMargin, tbMargin, lrMargin, tbMargin)
            }
            // Set once per holder. The outer position is read when a sub-item reports exposure,
            // not captured here.
            subAdapter.setDelegate(ImageAdGridDelegate { subView, position ->
                onSubItemExposedListener?.invoke(subView, bindingAdapterPosition, position)
            })
            binding.rvList.apply {
                layoutManager = GridLayoutManager(itemView.context, 2)
                // The inner grid does not scroll by itself, so scrolling is left to the outer
                // list.
                isNestedScrollingEnabled = false
                adapter = subAdapter
            }
        }

        fun updateItem(item: ImageAdGridItem, onSubItemClickListener: ((View, parentPosition: Int, position: Int) -> Unit)?) {
            // Reassigned on every bind so the range check uses the current item's contents. With 4
            // contents, positions 0 to 3 pass; with no contents, the range 0..-1 is empty and
            // every click is dropped.
            subAdapter.setOnItemClickListener { subView, position ->
                if (position !in 0..item.contents.size - 1) {
                    return@setOnItemClickListener
                }
                onSubItemClickListener?.invoke(subView, bindingAdapterPosition, position)
            }
            // The list is cleared and refilled rather than reassigned, because subAdapter holds
            // this exact instance.
            subItems.clear()
            subItems.addAll(item.contents)
            // Refreshes the whole inner grid, since every entry may have changed.
            subAdapter.notifyDataSetChanged()
        }
    }
}
