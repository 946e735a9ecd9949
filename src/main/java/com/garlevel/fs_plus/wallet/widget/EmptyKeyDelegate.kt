/*
 * Adapter delegate base that claims EmptyKeyItem keyboard cells and hands subclasses a typed
 * update call.
 */
package com.garlevel.fs_plus.wallet.widget

import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate

abstract class EmptyKeyDelegate : ItemViewDelegate<IKeyboardItem> {
    override fun isForViewType(item: IKeyboardItem, position: Int): Boolean {
        return item is EmptyKeyItem
    }

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IKeyboardItem, position: Int) {
        // The cast fails for any other item type, so this depends on isForViewType having selected
        // the item.
        updateItem(viewHolder, item as EmptyKeyItem)
    }

    abstract fun updateItem(viewHolder: RecyclerView.ViewHolder, item: EmptyKeyItem)
}
