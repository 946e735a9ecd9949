/*
 * Shows one CategoryModel as a list row with the category's subscription name and its image. A
 * multi-type adapter uses the delegate in order: getItemViewLayoutId for inflation,
 * createViewHolder to wrap the inflated view, and updateItem on each bind. isForViewType accepts
 * every item at every position, so it never turns down a CategoryModel it is asked about.
 */
package com.garlevel.fs_plus.index.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.viewBinding
import com.garlevel.fs_plus.databinding.ViewIndexArea4ItemBinding
import com.garlevel.fs_plus.model.CategoryModel

class CategoryIconNameDelegate : ItemViewDelegate<CategoryModel> {
    private class CategoryIconAndNameViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding by viewBinding(ViewIndexArea4ItemBinding::bind)

        fun updateItem(model: CategoryModel) {
            // When categoryExt is null, the text is set to null, so the TextView shows nothing.
            binding.tvName.text = model.categoryExt?.subscriptionname
            // The placeholder shows while the image loads, and the error drawable shows when the
            // load fails.
            ImageHelper.loadImg(
                binding.ivImg.context,
                binding.ivImg,
                model.categoryExt?.imgpath,
                R.drawable.img_default,
                R.drawable.img_error
            )
        }
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.view_index_area4_item
    }

    override fun isForViewType(item: CategoryModel, position: Int): Boolean {
        return true
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return CategoryIconAndNameViewHolder(view)
    }

    /**
     * The cast works only for holders made by createViewHolder here.
     */
    override fun updateItem(
        viewHolder: RecyclerView.ViewHolder,
        item: CategoryModel,
        position: Int
    ) {
        (viewHolder as CategoryIconAndNameViewHolder).updateItem(item)
    }
}
