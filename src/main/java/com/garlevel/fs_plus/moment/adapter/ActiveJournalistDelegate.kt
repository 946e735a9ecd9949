/*
 * Binds author rows in a list of active journalists and tags the first three rows with a hot
 * count. The delegate accepts every AuthorModel, inflates item_moment_active_journalist and passes
 * each bind to its private view holder. The holder restyles the tag from its adapter position,
 * then fills the avatar, name, affiliation and signature from the item.
 */
package com.garlevel.fs_plus.moment.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemMomentActiveJournalistBinding
import com.garlevel.fs_plus.model.AuthorModel
import com.garlevel.fs_plus.moment.util.TimelinePostListHelper

/**
 * 活跃记者推荐条目代理器
 */
class ActiveJournalistDelegate : ItemViewDelegate<AuthorModel> {
    /**
     * Returns true for any item, including null, so the adapter's list should hold only rows meant
     * for this delegate.
     */
    override fun isForViewType(item: AuthorModel?, position: Int): Boolean {
        return true
    }

    /**
     * The cast holds because createViewHolder below is the only place this delegate builds
     * holders.
     */
    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: AuthorModel, position: Int) {
        (viewHolder as ActiveJournalistViewHolder).updateItem(item)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return ActiveJournalistViewHolder(view)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_moment_active_journalist
    }

    private class ActiveJournalistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding by LazyViewBindingProperty { ItemMomentActiveJournalistBinding.bind(it.itemView) }
        /**
         * Avatar corner radius, read once per holder and reused on every bind.
         */
        private val radius = itemView.resources.getDimensionPixelSize(R.dimen.D6)

        fun updateItem(item: AuthorModel) {
            binding.tvHotTag.run {
                // 前三名显示金、银、铜热度标签
                val drawable = when (adapterPosition) {
                    0 -> {
                        this.background =
                            itemView.resources.getDrawable(R.drawable.shape_round_left_gold_6, null)
                        this.setTextColor(resources.getColor(R.color.text_color_yellow_d6))
                        resources.getDrawable(R.drawable.icon_hot_gold)
                    }
                    1 -> {
                        this.background =
                            itemView.resources.getDrawable(R.drawable.shape_round_left_silver_6, null)
                        this.setTextColor(resources.getColor(R.color.text_color_blue_77))
                        resources.getDrawable(R.drawable.icon_hot_silver)
                    }
                    2 -> {
                        this.background =
                            itemView.resources.getDrawable(
                                R.drawable.shape_round_left_coppery_6,
                                null
                            )
                        this.setTextColor(resources.getColor(R.color.text_color_orange_d0))
                        resources.getDrawable(R.drawable.icon_hot_coppery)
                    }
                    else -> {
                        this.background = null
                        null
                    }
                }

                // Both branches set visibility and text, so a recycled holder that moves from
                // position 2 to position 5 hides its tag instead of showing the old count.
                if (adapterPosition > 2) {
                    visibility = View.GONE
                    text = ""
                } else {
                    visibility = View.VISIBLE
                    // The count text is built from hotCount without a trailing plus sign.
                    text = TimelinePostListHelper.getShowCountStr(item.hotCount, hasPlus = false)
                }

                // setCompoundDrawables draws nothing without bounds, so the icon is sized to its
                // intrinsic width and height first. Passing null past position 2 also removes an
                // icon left over from an earlier bind.
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                this.setCompoundDrawables(drawable, null, null, null)
            }

            ImageHelper.loadRoundImg(
                itemView.context,
                binding.ivJournalistImg,
                item.identityImgPath,
                radius
            )
            binding.tvName.text = item.name
            binding.tvBelong.text = item.belong
            binding.tvDesc.text = item.personalSignature
        }
    }
}
