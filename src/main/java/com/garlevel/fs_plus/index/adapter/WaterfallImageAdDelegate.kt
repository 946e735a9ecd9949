/*
 * Shows an ad entry in the waterfall list as a single rounded image whose size is fixed from the
 * screen width. The delegate claims AdItem entries and hands each entry's ad model and the
 * optional exposure listener to the holder. The holder computes margin, radius and image size when
 * it is built and applies them once in init, since they do not depend on the entry. update then
 * only registers exposure and loads the image with rounded corners.
 */
package com.garlevel.fs_plus.index.adapter

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.baselib.utils.CommonUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.AdItem
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemCommonImageBinding
import com.garlevel.fs_plus.model.IconEntranceModel
import com.garlevel.tracker.exposure.ExposureUtil

class WaterfallImageAdDelegate(
    private val exposeListener: OnCommonItemClickListener? = null
) : ItemViewDelegate<IContentItem> {
    override fun isForViewType(item: IContentItem, position: Int): Boolean {
        return item is AdItem
    }

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IContentItem, position: Int) {
        if (item !is AdItem) {
            return
        }
        // The cast relies on createViewHolder always returning a WaterfallImageViewHolder; other
        // entry types are ignored.
        val holder = viewHolder as WaterfallImageViewHolder
        holder.update(item.ad, exposeListener)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return WaterfallImageViewHolder(view)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_common_image
    }

    class WaterfallImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding by LazyViewBindingProperty { holder: RecyclerView.ViewHolder ->
            ItemCommonImageBinding.bind(holder.itemView)
        }
        private val margin = itemView.context.resources.getDimensionPixelSize(R.dimen.D4)
        /**
         * The corner radius reuses the margin value, so rounding and outer spacing stay equal.
         */
        private val radius = margin

        private val padding = itemView.resources.getDimensionPixelSize(R.dimen.D24)
        /**
         * Half of the first value from getScreenSize after subtracting the padding, giving two
         * columns; for 1080 and a padding of 60 this is 510.
         */
        private val itemWidth: Int = (CommonUtils.getScreenSize(itemView.context)[0] - padding) / 2
        /**
         * Height is four thirds of the width in integer math, so 510 gives 680.
         */
        private val itemHeight: Int = itemWidth * 4 / 3

        /**
         * The layout params are changed in place once per holder; the casts require the parent to
         * use margin params and the image to sit in a ConstraintLayout.
         */
        init {
            binding.clParent.apply {
                val layoutParams = binding.clParent.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(radius, radius, radius, radius)
            }
            binding.ivImg.apply {
                val layoutParams = binding.ivImg.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.apply {
                    width = itemWidth
                    height = itemHeight
                }
            }
        }

        /**
         * The exposure hook reports bindingAdapterPosition when it fires, and the image load
         * passes the same error drawable for both trailing drawable arguments.
         */
        fun update(item: IconEntranceModel, exposeListener: OnCommonItemClickListener?){
            if (exposeListener != null) {
                ExposureUtil.setExposureListener(this.itemView, 0f, 0) {
                    exposeListener.onItemClick(this.itemView, bindingAdapterPosition)
                }
            }
            ImageHelper.loadRoundImg(binding.ivImg.context, binding.ivImg, item.imgPath, radius, R.drawable.icon_error_logo, R.drawable.icon_error_logo)
        }
    }
}
