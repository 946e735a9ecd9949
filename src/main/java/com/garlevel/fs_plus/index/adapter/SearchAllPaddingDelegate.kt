/*
 * Renders SearchPaddingItem entries in a mixed IContentItem list as a fixed layout. isForViewType
 * selects them, createViewHolder wraps the inflated view in a DefaultViewHolder, and updateItem is
 * empty because nothing in the row depends on the item.
 */
package com.garlevel.fs_plus.index.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.garlevel.baseadapter.DefaultViewHolder
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.index.data.entity.SearchPaddingItem

class SearchAllPaddingDelegate : ItemViewDelegate<IContentItem> {
    override fun isForViewType(item: IContentItem, position: Int): Boolean {
        return item is SearchPaddingItem
    }

    override fun getItemViewLayoutId(): Int =
        R.layout.item_index_search_all_padding

    override fun createViewHolder(view: View): ViewHolder {
        return DefaultViewHolder(view.context, view)
    }

    override fun updateItem(viewHolder: ViewHolder, item: IContentItem, position: Int) {}
}
