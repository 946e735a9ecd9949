/*
 * Shows an advertisement image in a list row and reports when the row is exposed on screen.
 * isWrapContent is read on every bind, so changing it affects the next bind of each row.
 * exposeListener is handed to a view holder only when createViewHolder runs, so it must be set
 * before holders are created. Each holder registers its exposure callback once in init, then
 * resizes and loads its image in updateItem.
 */
package com.garlevel.fs_plus.moment.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemMomentTopTwoAdBinding
import com.garlevel.fs_plus.moment.data.entity.AdvertisementItem
import com.garlevel.tracker.exposure.ExposureUtil

/**
 * 列表-顶部-广告
 */
class TopTwoAdItemDelegate : ItemViewDelegate<AdvertisementItem> {

    override fun updateItem(
        viewHolder: RecyclerView.ViewHolder,
        item: AdvertisementItem,
        position: Int
    ) {
        // The cast holds only for holders built by this delegate's createViewHolder.
        val holder = viewHolder as FindHelpItemViewHolder
        holder.updateItem(item, isWrapContent)
    }

    override fun isForViewType(item: AdvertisementItem, position: Int): Boolean {
        return true
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_moment_top_two_ad
    }

    //设置广告图片的宽高格式，true:-2,false： -1， MATCH_PARENT
    var isWrapContent: Boolean = true

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return FindHelpItemViewHolder(view, exposeListener)
    }

    /**
     * Each holder captures this listener when it is created, so reassigning it later leaves
     * existing holders on the old listener.
     */
    var exposeListener: OnCommonItemClickListener? = null

    private class FindHelpItemViewHolder(
        view: View, exposeListener: OnCommonItemClickListener?
    ) : RecyclerView.ViewHolder(view) {
        private val binding by LazyViewBindingProperty {
            ItemMomentTopTwoAdBinding.bind(it.itemView)
        }

        /**
         * Fixed pixel height read from the D88 dimension and applied only in wrap-content mode,
         * where the width follows the image.
         */
        private val maxHeight = itemView.resources.getDimensionPixelSize(R.dimen.D88)

        fun updateItem(item: AdvertisementItem, isWrapContent: Boolean) {
            binding.apply {
                val lp = ivAdItem.layoutParams
                if (isWrapContent) {
                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    lp.height = maxHeight
                } else {
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }

                ImageHelper.loadImg(itemView.context, ivAdItem, item.imgPath)
            }
        }

        init {
            // The callback reads bindingAdapterPosition when it fires, so it reports the row's
            // current position rather than its position at creation.
            ExposureUtil.setExposureListener(itemView, 0.5f, 300) {
                exposeListener?.onItemClick(itemView, bindingAdapterPosition)
            }
        }
    }

}
