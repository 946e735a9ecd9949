/*
 * Shows a digital paper entry in a list as one image. The delegate claims every DigitModel item,
 * creates its own view holder, and on update casts the holder back and loads the photo into its
 * image view, using the name as content description.
 */
package com.garlevel.fs_plus.broadcast.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemBroadcastDigitalPaperBinding
import com.garlevel.fs_plus.model.DigitModel

class DigitalPaperDelegate : ItemViewDelegate<DigitModel> {

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_broadcast_digital_paper
    }

    /**
     * Always true, so every DigitModel item in the list uses this layout.
     */
    override fun isForViewType(item: DigitModel, position: Int): Boolean {
        return true
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return DigitalPaperViewHolder(view)
    }

    /**
     * The cast holds because holders for this view type come from createViewHolder above.
     */
    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: DigitModel, position: Int) {
        (viewHolder as DigitalPaperViewHolder)
            .updateItem(item)
    }

    private class DigitalPaperViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding by LazyViewBindingProperty {
            ItemBroadcastDigitalPaperBinding.bind(it.itemView)
        }

        fun updateItem(item: DigitModel) {
            binding.ivPaperImg.let { imageView ->
                ImageHelper.loadImg(itemView.context, imageView, item.photo)

                // The name doubles as the image's accessibility text.
                imageView.contentDescription = item.name
            }
        }

    }

}
