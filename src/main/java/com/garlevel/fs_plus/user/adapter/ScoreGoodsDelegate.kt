/*
 * Renders a points-store good as an image item in a recycler list, handling only ScoreGoodItem
 * entries. The view binding is created lazily on first use, and each bind loads the good's image
 * and sets its title as the description.
 */
package com.garlevel.fs_plus.user.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemUserScoreGoodsBinding
import com.garlevel.fs_plus.model.IconEntranceModel
import com.garlevel.fs_plus.user.data.entity.ScoreGoodItem

class ScoreGoodsDelegate : ItemViewDelegate<IContentItem> {

    override fun getItemViewLayoutId(): Int = R.layout.item_user_score_goods

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return ScoreGoodsViewHolder(view)
    }

    override fun isForViewType(item: IContentItem, position: Int): Boolean {
        return item is ScoreGoodItem
    }

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IContentItem, position: Int) {
        // Ignores other item types; the cast relies on the holder coming from this delegate's
        // createViewHolder.
        if (item !is ScoreGoodItem) return
        (viewHolder as ScoreGoodsViewHolder).update(item.good)
    }

    private class ScoreGoodsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding: ItemUserScoreGoodsBinding by LazyViewBindingProperty {
            ItemUserScoreGoodsBinding.bind(it.itemView)
        }

        fun update(item: IconEntranceModel) {
            binding.run {
                // Unlike the one-image ad, no placeholder or error drawable is passed here.
                ImageHelper.loadImg(ivImg.context, ivImg, item.imgPath)
                // The title becomes the image's accessibility description.
                ivImg.contentDescription = item.title
            }
        }
    }
}
