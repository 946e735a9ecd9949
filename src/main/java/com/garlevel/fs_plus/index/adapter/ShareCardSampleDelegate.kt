/*
 * Shows a share card sample as a single image, taken from the drawable resource id in each
 * ShareCardAction. The delegate accepts every item, and its holder only sets that image, with no
 * click handling.
 */
package com.garlevel.fs_plus.index.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.viewBinding
import com.garlevel.fs_plus.databinding.ItemIndexShareCardSampleBinding
import com.garlevel.fs_plus.index.data.entity.ShareCardAction

class ShareCardSampleDelegate : ItemViewDelegate<ShareCardAction> {
    override fun getItemViewLayoutId(): Int {
        return R.layout.item_index_share_card_sample
    }

    /**
     * Every item is accepted, so this delegate must be the only one in its adapter.
     */
    override fun isForViewType(item: ShareCardAction, position: Int): Boolean {
        return true
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return ShareCardSampleViewHolder(view)
    }

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: ShareCardAction, position: Int) {
        (viewHolder as ShareCardSampleViewHolder).update(item)
    }

    private class ShareCardSampleViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding by viewBinding(ItemIndexShareCardSampleBinding::bind)

        fun update(sample: ShareCardAction) {
            // Each bind replaces the image, so a recycled holder never keeps the previous sample.
            binding.ivShareImg.setImageResource(sample.sampleResId)
        }
    }

}
