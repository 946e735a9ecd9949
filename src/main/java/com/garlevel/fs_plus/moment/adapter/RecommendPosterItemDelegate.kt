/*
 * Binds one recommended poster as a card with a round avatar, a name and a subscribe control. The
 * delegate accepts every item, so any adapter it is registered with treats all its entries as this
 * one view type. The holder picks the name and avatar from the first non-null of author, professor
 * or the poster's own fields, and swaps the subscribe button for a "subscribed" label based on the
 * subscription flag. Subscribe taps go to the optional listener with this card's position.
 */
package com.garlevel.fs_plus.moment.adapter

import android.view.View
import androidx.core.view.isVisible
import com.bytedance.applog.tracker.Tracker
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.viewBindingViewHolder
import com.garlevel.fs_plus.databinding.ItemCommonRecommendItemBinding
import com.garlevel.fs_plus.model.PosterModel

class RecommendPosterItemDelegate(
    private val onSubscribeClick: OnCommonItemClickListener? = null
) : ItemViewDelegate<PosterModel> {
    override fun isForViewType(item: PosterModel, position: Int): Boolean {
        // No type check is made: every PosterModel is claimed by this delegate.
        return true
    }

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: PosterModel, position: Int) {
        (viewHolder as RecommendPosterItemViewHolder).updateItem(item, onSubscribeClick)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return RecommendPosterItemViewHolder(view)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_common_recommend_item
    }

    private class RecommendPosterItemViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        private val binding by viewBindingViewHolder(ItemCommonRecommendItemBinding::bind)

        fun updateItem(
            item: PosterModel,
            onSubscribeClick: OnCommonItemClickListener?
        ) {
            binding.apply {
                // Falls back from author name to professor name to nickname; if all three are
                // null, the title is set to null.
                tvTitle.text = item.author?.name
                    ?: item.professor?.name
                    ?: item.nickname
                // The avatar path uses the same author, then professor, then poster order as the
                // title.
                val headImgPath = item.author?.faceImgPath
                    ?: item.professor?.face
                    ?: item.photo
                // The round logo is passed for both drawable arguments.
                ImageHelper.loadCircleImg(
                    ivImg.context,
                    ivImg,
                    headImgPath,
                    R.drawable.icon_round_logo,
                    R.drawable.icon_round_logo
                )
                // Exactly one of the two subscribe views is visible at any time, chosen by
                // isSubscribeState.
                ibSubscribe.isVisible = !item.isSubscribeState
                tvSubscribed.isVisible = item.isSubscribeState
                ibSubscribe.setOnClickListener {
                    Tracker.onClick(it)
                    // bindingAdapterPosition here is the card's position within the adapter
                    // holding these cards.
                    onSubscribeClick?.onItemClick(it, bindingAdapterPosition)
                }
            }
        }
    }
}
