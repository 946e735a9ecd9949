/*
 * Renders one ad as a rounded image sized from the screen width. IndexAdScroll2Delegate creates
 * IndexAdTagViewHolder for item_scrollad2_item and hands each AdsModel to its updateItem, which
 * resizes the image view before loading item.imgpath.
 */
package com.garlevel.fs_plus.index.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baselib.utils.CommonUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemScrollad2ItemBinding
import com.garlevel.fs_plus.model.AdsModel
import com.garlevel.fs_plus.utils.GlideRoundTransform
import com.garlevel.fs_plus.utils.HCUtils

class IndexAdScroll2Delegate : ItemViewDelegate<AdsModel> {

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: AdsModel, position: Int) {
        (viewHolder as IndexAdTagViewHolder).updateItem(item)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return IndexAdTagViewHolder(view)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_scrollad2_item
    }

    override fun isForViewType(item: AdsModel, position: Int): Boolean {
        // Always true, so this delegate claims every AdsModel it is asked about.
        return true
    }

    class IndexAdTagViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private var imgSmallHeight:Int = 0
        private var imgSmallWidth:Int = 0
        private val binding: ItemScrollad2ItemBinding by LazyViewBindingProperty { ItemScrollad2ItemBinding.bind(it.itemView) }

        fun updateItem(item: AdsModel) {
            // Recomputed on each bind from the current screen width. A width of 1080 gives 1080 *
            // 0.42 = 453.6, truncated to 453. The height is then 453 * 0.6329114 ≈ 286.7,
            // truncated to 286.
            imgSmallWidth = (CommonUtils.getScreenSize(itemView.context)[0] * 0.42f).toInt()
            imgSmallHeight = (imgSmallWidth * 0.6329114f).toInt();
            val layoutParams = binding.img.layoutParams
            layoutParams.width = imgSmallWidth
            layoutParams.height = imgSmallHeight
            binding.img.layoutParams = layoutParams
            // The value 8 is stored on the view under image_radius before the load call.
            binding.img.setTag(R.id.image_radius,8)
            HCUtils.loadWebImg(itemView.context,binding.img, item.imgpath, GlideRoundTransform.CornerType.ALL)
        }
    }

}
