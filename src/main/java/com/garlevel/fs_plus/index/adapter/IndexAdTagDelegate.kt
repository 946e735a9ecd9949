/*
 * Shows an ad's title as a tag in a horizontal list: IndexAdTagDelegate creates
 * IndexAdTagViewHolder for item_index_news_horizontal_tag and passes each AdsModel to updateItem,
 * which sets only the title text.
 */
package com.garlevel.fs_plus.index.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemIndexNewsHorizontalTagBinding
import com.garlevel.fs_plus.model.AdsModel

class IndexAdTagDelegate : ItemViewDelegate<AdsModel> {

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: AdsModel, position: Int) {
        (viewHolder as IndexAdTagViewHolder).updateItem(item)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return IndexAdTagViewHolder(view)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_index_news_horizontal_tag
    }

    override fun isForViewType(item: AdsModel, position: Int): Boolean {
        // Always true: any AdsModel offered to this delegate is claimed by it.
        return true
    }

    /**
     * Not the same class as the identically named holder in IndexAdScroll2Delegate; each is nested
     * in its own delegate and binds a different layout.
     */
    class IndexAdTagViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding: ItemIndexNewsHorizontalTagBinding by LazyViewBindingProperty { ItemIndexNewsHorizontalTagBinding.bind(it.itemView) }

        fun updateItem(item: AdsModel) {
            binding.tvItem.text = item.title
        }
    }

}
