/*
 * Renders one ad image in a recycler list for OneImageAdItem entries. Layout options given to the
 * constructor are passed to each view holder and applied once, when the holder is created. Each
 * later bind only loads the ad's image and sets its description.
 */
package com.garlevel.fs_plus.user.adapter

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemUserOneImgeAdBinding
import com.garlevel.fs_plus.model.IconEntranceModel
import com.garlevel.fs_plus.user.data.entity.OneImageAdItem

/**
 * ratio is a ConstraintLayout dimension ratio string, and the margins are in pixels; a null margin
 * becomes 0.
 */
class OneImageAdDelegate(
    private val ratio: String? = null,
    private val tbMargin: Int? = null,
    private val lrMargin: Int? = null
) : ItemViewDelegate<IContentItem> {

    override fun getItemViewLayoutId(): Int = R.layout.item_user_one_imge_ad

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return OneImageAdViewHolder(
            view,
            ratio,
            tbMargin,
            lrMargin
        )
    }

    override fun isForViewType(item: IContentItem, position: Int): Boolean {
        return item is OneImageAdItem
    }

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IContentItem, position: Int) {
        // Skips other item types; the cast assumes the holder was made by this delegate's
        // createViewHolder.
        if (item !is OneImageAdItem) return
        (viewHolder as OneImageAdViewHolder).update(item.ad)
    }

    private class OneImageAdViewHolder(
        view: View,
        ratio: String?,
        tbMargin: Int?,
        lrMargin: Int?
    ) : RecyclerView.ViewHolder(view) {

        private val binding: ItemUserOneImgeAdBinding by LazyViewBindingProperty {
            ItemUserOneImgeAdBinding.bind(it.itemView)
        }

        /**
         * Layout is adjusted once per holder rather than on every bind, because the options are
         * fixed for the delegate.
         */
        init {
            binding.run {
                val parentParams =
                    clParent.layoutParams as ViewGroup.MarginLayoutParams
                val verticalMargin = tbMargin ?: 0
                val horizontalMargin = lrMargin ?: 0
                // Arguments are left, top, right, bottom: for example, tbMargin 8 with lrMargin
                // null gives (0, 8, 0, 8).
                parentParams.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)

                // A null or blank ratio leaves the image's ratio from the layout file unchanged.
                if (!ratio.isNullOrBlank()) {
                    val lp = ivImg.layoutParams as ConstraintLayout.LayoutParams
                    lp.dimensionRatio = ratio
                }
            }
        }

        fun update(item: IconEntranceModel) {
            binding.run {
                // A placeholder drawable shows while the image loads, and an error drawable shows
                // if loading fails.
                ImageHelper.loadImg(
                    ivImg.context,
                    ivImg,
                    item.imgPath,
                    R.drawable.img_default,
                    R.drawable.img_error
                )
                // The title becomes the image's accessibility description.
                ivImg.contentDescription = item.title
            }
        }
    }
}
