/*
 * Binds icon-entrance ad rows: each IconEntranceModel has its image loaded into ivImg and its
 * title shown in tvTitle. The delegate accepts every item, and the holder only copies these two
 * fields onto its views.
 */
package com.garlevel.fs_plus.moment.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.loadImg
import com.garlevel.fs_plus.common.util.viewBinding
import com.garlevel.fs_plus.databinding.ItemMomentCategoryIconAdBinding
import com.garlevel.fs_plus.model.IconEntranceModel

/**
 * 动态页面-图标入口广告适配器
 */
class CategoryIconAdDelegate : ItemViewDelegate<IconEntranceModel> {

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IconEntranceModel, position: Int) {
        (viewHolder as CategoryIconAdViewHolder).update(item)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return CategoryIconAdViewHolder(view)
    }

    override fun getItemViewLayoutId(): Int = R.layout.item_moment_category_icon_ad

    /**
     * Accepts every item without checking its contents or position.
     */
    override fun isForViewType(item: IconEntranceModel, position: Int): Boolean = true

    private class CategoryIconAdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding by viewBinding(ItemMomentCategoryIconAdBinding::bind)

        fun update(item: IconEntranceModel) {
            binding.run {
                // The image is loaded through the ImageView's own context, and trans_bg is passed
                // for both drawable arguments.
                ivImg.context.loadImg(ivImg, item.imgPath, R.drawable.trans_bg, R.drawable.trans_bg)
                tvTitle.text = item.title
            }
        }
    }

}
