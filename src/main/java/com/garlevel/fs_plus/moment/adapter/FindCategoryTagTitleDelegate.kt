/*
 * Renders a section heading in the same list, claiming only FindCategoryTagTitleItem entries. The
 * adapter chooses it through isForViewType, inflates its layout, and binds by copying the item's
 * title and description into the holder's two text views.
 */
package com.garlevel.fs_plus.moment.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemMomentFindCategoryTagTitleBinding
import com.garlevel.fs_plus.moment.data.entity.FindCategoryTagTitleItem
import com.garlevel.fs_plus.moment.data.entity.IFindCategoryTagItem

class FindCategoryTagTitleDelegate : ItemViewDelegate<IFindCategoryTagItem> {
    override fun isForViewType(item: IFindCategoryTagItem, position: Int) =
        item is FindCategoryTagTitleItem

    override fun updateItem(
        viewHolder: RecyclerView.ViewHolder,
        item: IFindCategoryTagItem,
        position: Int,
    ) {
        // The cast throws if the holder did not come from createViewHolder here; items of any
        // other type are skipped.
        viewHolder as FindCategoryTagTitleViewHolder
        if (item !is FindCategoryTagTitleItem)
            return
        viewHolder.updateItem(item)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return FindCategoryTagTitleViewHolder(view)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_moment_find_category_tag_title
    }

    private class FindCategoryTagTitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding by LazyViewBindingProperty { holder: RecyclerView.ViewHolder ->
            ItemMomentFindCategoryTagTitleBinding.bind(holder.itemView)
        }

        /**
         * Both text views are overwritten on every bind, so a reused holder keeps no text from an
         * earlier item.
         */
        fun updateItem(item: FindCategoryTagTitleItem) {
            binding.tvTitle.text = item.title
            binding.tvDesc.text = item.desc
        }

    }
}
