/*
 * Draws one square image cell with rounded corners for a grid. The side length given to the
 * delegate reaches every holder through createViewHolder, and each bind sizes the image view to it
 * before loading the picture.
 */
package com.garlevel.fs_plus.moment.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemMomentSquaredImageGridBinding
import com.garlevel.fs_plus.model.PostFileModel

class SquaredImageGridDelegate constructor(
    private val size: Int
) : ItemViewDelegate<PostFileModel> {

    override fun getItemViewLayoutId(): Int = R.layout.item_moment_squared_image_grid

    override fun isForViewType(item: PostFileModel, position: Int): Boolean = true

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: PostFileModel, position: Int) {
        val holder = viewHolder as SquaredImageGridViewHolder
        holder.updateItem(item)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder = SquaredImageGridViewHolder(view, size)

    private class SquaredImageGridViewHolder(itemView: View, private val size: Int) : RecyclerView.ViewHolder(itemView) {

        private val binding by LazyViewBindingProperty { holder: RecyclerView.ViewHolder -> ItemMomentSquaredImageGridBinding.bind(holder.itemView) }
        // The corner radius is read once per holder from the D4 dimension, not on every bind.
        private val radius = itemView.context.resources.getDimensionPixelSize(R.dimen.D4)

        fun updateItem(item: PostFileModel) {
            val params = binding.ivGridImg.layoutParams
            // The same size goes to both width and height, in pixels as layout params take them,
            // so each cell is square.
            params.width = size
            params.height = size
            // Items of type 2 load coverPath and all others load filePath; trans_bg serves as both
            // the placeholder and the error image.
            ImageHelper.loadRoundImg(
                itemView.context,
                binding.ivGridImg,
                if (item.type == 2) item.coverPath else item.filePath,
                radius,
                R.drawable.trans_bg,
                R.drawable.trans_bg
            )
        }

    }

}
