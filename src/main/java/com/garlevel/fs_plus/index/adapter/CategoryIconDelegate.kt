/*
 * Binds each CategoryModel to an icon tile in a delegate-based RecyclerView adapter. isForViewType
 * accepts every item, createViewHolder builds a holder, and updateItem hands the model to that
 * holder. The holder prefers appIcon over imgpath, hides the new-count badge and loads the chosen
 * image.
 */
package com.garlevel.fs_plus.index.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ViewIndexAreaItemBinding
import com.garlevel.fs_plus.model.CategoryModel

class CategoryIconDelegate : ItemViewDelegate<CategoryModel> {

    /**
     * 判断是否是此类型的视图
     *
     * @param item     数据项
     * @param position 数据位置
     * @return true 是  false 不是
     */
    override fun isForViewType(item: CategoryModel, position: Int): Boolean {
        // Returns true for every item and position.
        return true
    }

    /**
     * 更新数据
     *
     * @param viewHolder ViewHolder
     * @param item       数据项
     * @param position   数据位置
     */
    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: CategoryModel, position: Int) {
        // Assumes the holder came from createViewHolder here; any other type throws
        // ClassCastException.
        val holder = viewHolder as CategoryIconViewHolder
        holder.updateItem(item)
    }

    /**
     * 创建视图
     *
     * @param view 视图
     * @return ViewHolder
     */
    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return CategoryIconViewHolder(view)
    }

    /**
     * 获取视图
     *
     * @return 视图id
     */
    override fun getItemViewLayoutId(): Int {
        return R.layout.view_index_area_item
    }

    private class CategoryIconViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding by LazyViewBindingProperty {
            ViewIndexAreaItemBinding.bind(it.itemView)
        }

        fun updateItem(model: CategoryModel) {
            // A non-empty appIcon wins; otherwise imgpath is used and may be null. For example, an
            // empty appIcon with a set imgpath loads imgpath.
            var imgpath: String? = model.categoryExt?.imgpath
            if (!model.categoryExt?.appIcon.isNullOrEmpty()) {
                imgpath = model.categoryExt?.appIcon
            }
            // Hidden on every bind; nothing here ever shows it.
            binding.tvNewCount.visibility = View.GONE
            ImageHelper.loadImg(binding.ivImg.context, binding.ivImg, imgpath, R.drawable.img_default, R.drawable.img_error)
        }
    }
}
