/*
 * Draws the load-more footer, whose item is an Int loading status rather than a data object. On
 * each bind the holder first hides both the loading and the no-more children, then shows at most
 * one of them according to the status. Any other status, such as 0, leaves the footer empty.
 */
package com.garlevel.fs_plus.common.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.viewBinding
import com.garlevel.fs_plus.databinding.LayoutCommonLoadMoreContainerBinding

class LoadMoreDelegate : ItemViewDelegate<Int> {
    /**
     * Accepts every Int, so the adapter must only offer this delegate status values.
     */
    override fun isForViewType(item: Int, position: Int): Boolean {
        return true
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.layout_common_load_more_container
    }

    override fun updateItem(viewHolder: ViewHolder, item: Int, position: Int) {
        val loadMoreViewHolder = viewHolder as LoadMoreViewHolder
        loadMoreViewHolder.updateItem(item)
    }

    override fun createViewHolder(view: View): ViewHolder {
        return LoadMoreViewHolder(view)
    }

    private class LoadMoreViewHolder(view: View) : ViewHolder(view) {

        private val binding: LayoutCommonLoadMoreContainerBinding by viewBinding(LayoutCommonLoadMoreContainerBinding::bind)

        fun updateItem(loadingStatus: Int) {
            // Hiding both children first clears what a recycled holder showed before, so at most
            // one child is ever visible.
            toggleChild(binding.loadMore.root, false)
            toggleChild(binding.noMore.root, false)
            // 2: loading more, 3: no more data
            when (loadingStatus) {
                2 -> toggleChild(binding.loadMore.root, true)
                3 -> toggleChild(binding.noMore.root, true)
            }
        }
        /**
         * GONE rather than INVISIBLE, so a hidden child takes no space in the footer. A null view
         * is ignored.
         */
        private fun toggleChild(view: View?, visibility: Boolean) {
            view?.visibility =  if (visibility) View.VISIBLE else View.GONE
        }
    }
}
