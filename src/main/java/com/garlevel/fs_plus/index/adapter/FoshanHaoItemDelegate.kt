/*
 * Shows a FoshanHaoItem from a mixed IContentItem list as a row with an image, a title and a
 * subscription control. isForViewType claims only FoshanHaoItem. updateItem unwraps the item's
 * CategoryModel and passes it to the holder together with the delegate's constructor settings, the
 * style flag and the optional subscribe listener. The row shows either an enter label or a
 * subscribe button, depending on the model's isMemberSubscribe value.
 */
package com.garlevel.fs_plus.index.adapter

import android.view.View

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.viewBinding
import com.garlevel.fs_plus.databinding.ItemIndexSearchFoshanhaoItemBinding
import com.garlevel.fs_plus.index.data.entity.FoshanHaoItem
import com.garlevel.fs_plus.model.CategoryModel

class FoshanHaoItemDelegate(
    private val useFoshanHaoStyle: Boolean = false,
    private val onSubscribeClick: OnCommonItemClickListener? = null
) : ItemViewDelegate<IContentItem> {
    private class FoshanHaoItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding by viewBinding(ItemIndexSearchFoshanhaoItemBinding::bind)

        fun updateItem(
            item: CategoryModel,
            useFoshanHaoStyle: Boolean,
            onSubscribeClick: OnCommonItemClickListener?
        ) {
            with(binding) {
                ImageHelper.loadImg(
                    itemView.context, ivImg, item.categoryExt?.imgpath,
                    R.drawable.img_default, R.drawable.img_error
                )
                tvTitle.text = item.name
                // Only a value of exactly 1 shows the enter label. Any other value shows the
                // subscribe button instead.
                if (1 == item.isMemberSubscribe) {
                    if (useFoshanHaoStyle) {
                        // Clearing the background leaves plain text with no rounded shape behind
                        // it.
                        tvSubscribe.background = null
                        tvSubscribe.setText(R.string.index_enterFoshanHao)
                    } else {
                        tvSubscribe.setBackgroundResource(R.drawable.shape_round_15_white)
                        tvSubscribe.setText(R.string.common_goIn)
                    }
                    // Both views' visibility is set on every bind because recycled holders switch
                    // between the two states. isInvisible keeps the hidden view's layout space, so
                    // the row keeps its size.
                    tvSubscribe.isVisible = true
                    ibSubscribe.isInvisible = true
                } else {
                    ibSubscribe.setOnClickListener {
                        if (onSubscribeClick != null) {
                            // The position is read when the click happens, not at bind time, so it
                            // follows later moves of the row. It can be RecyclerView.NO_POSITION
                            // if the holder is no longer bound.
                            onSubscribeClick.onItemClick(it, bindingAdapterPosition)
                        }
                    }
                    tvSubscribe.isInvisible = true
                    ibSubscribe.isVisible = true
                }
            }
        }
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_index_search_foshanhao_item
    }

    override fun isForViewType(item: IContentItem, position: Int): Boolean {
        return item is FoshanHaoItem
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return FoshanHaoItemViewHolder(view)
    }

    override fun updateItem(
        viewHolder: RecyclerView.ViewHolder,
        item: IContentItem,
        position: Int
    ) {
        // For any other item type the method returns without binding, so the holder keeps whatever
        // it showed before.
        if (item !is FoshanHaoItem) return
        (viewHolder as FoshanHaoItemViewHolder).updateItem(
            item.item, useFoshanHaoStyle,
            onSubscribeClick
        )
    }
}
