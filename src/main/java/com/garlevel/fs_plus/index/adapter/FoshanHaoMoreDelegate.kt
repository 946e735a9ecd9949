/*
 * Provides the view type for MoreItem entries in the Foshan nested list. It matches only MoreItem,
 * inflates item_index_foshanhao_more_item into a plain DefaultViewHolder and binds no data. Taps
 * on it reach the parent adapter's click listener, which routes them to onMoreChoose.
 */
package com.garlevel.fs_plus.index.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.DefaultViewHolder
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.index.data.entity.MoreItem

/**
 * 加载更多按钮
 */
class FoshanHaoMoreDelegate : ItemViewDelegate<IContentItem> {

    override fun isForViewType(item: IContentItem, position: Int): Boolean {
        return item is MoreItem
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return DefaultViewHolder(view.context, view)
    }

    override fun getItemViewLayoutId() = R.layout.item_index_foshanhao_more_item

    // The more item has no data to bind
    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IContentItem, position: Int) {

    }
}
