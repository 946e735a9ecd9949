/*
 * Binds one recommended entry: its title, a circular image taken from its first "image" media, and
 * either a subscribe button or a subscribed label. Which of the two is shown depends on
 * isSubscribe. The delegate stores the subscribe callback and passes it to the holder on each
 * bind, so the holder keeps no per-item state between binds.
 */
package com.garlevel.fs_plus.index.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.viewBinding
import com.garlevel.fs_plus.databinding.ItemCommonRecommendItemBinding
import com.garlevel.fs_plus.model.config.BasicDataModel

class RecommendItemDelegate(
        private val onSubscribeClick: ((View, BasicDataModel) -> Unit)? = null
) :
        ItemViewDelegate<BasicDataModel> {
    override fun getItemViewLayoutId(): Int {
        return R.layout.item_common_recommend_item
    }

    override fun isForViewType(item: BasicDataModel, position: Int): Boolean {
        return true
    }

    override fun updateItem(viewHolder: ViewHolder, item: BasicDataModel, position: Int) {
        (viewHolder as RecommendItemViewHolder).updateItem(item, onSubscribeClick)
    }

    override fun createViewHolder(view: View): ViewHolder {
        return RecommendItemViewHolder(view)
    }

    private class RecommendItemViewHolder(view: View) : ViewHolder(view) {
        private val binding: ItemCommonRecommendItemBinding by viewBinding {
            ItemCommonRecommendItemBinding.bind(
                    it.itemView
            )
        }

        @SuppressLint("NewApi")
        fun updateItem(item: BasicDataModel, onSubscribeClick: ((View, BasicDataModel) -> Unit)?) {
            binding.tvTitle.text = item.showTitle

            // Only the first media whose type is exactly "image" is used; when there is none,
            // filePath is null and the loader receives null.
            val media = item.media.firstOrNull { it.type == "image" }
            val filePath = media?.filePath
            ImageHelper.loadCircleImg(
                    binding.ivImg.context, binding.ivImg,
                    filePath,
                    R.drawable.icon_round_logo, R.drawable.icon_round_logo
            )

            // The icon is reset on every bind because holders are recycled between entries.
            binding.ibSubscribe.setImageResource(R.drawable.icon_timeline_join)
            // This and the tvSubscribed block below are complementary: with isSubscribe true the
            // button is GONE and the label VISIBLE, and with false it is the reverse.
            when {
                item.isSubscribe -> {
                    binding.ibSubscribe.visibility = View.GONE
                }
                else -> {
                    binding.ibSubscribe.visibility = View.VISIBLE

                }
            }

            binding.tvSubscribed.apply {
                visibility = if (item.isSubscribe) View.VISIBLE else View.GONE
                // The text is set even when the label is hidden, so it is already correct if it
                // later becomes visible.
                text = getSubscribedText(itemView.context, item)
            }

            binding.ibSubscribe.setOnClickListener { view ->
                onSubscribeClick?.invoke(view, item)
            }
        }

        /**
         * Branches are checked in order, so showStyle 0 wins whatever contentType is. For example,
         * showStyle 1 with "NEIGHBOR" gives moment_enterCommunity, while showStyle 1 with any
         * other contentType, or showStyle 2, falls to moment_follow.
         */
        private fun getSubscribedText(context: Context, item: BasicDataModel): String {
            return when {
                item.showStyle == 0 -> {
                    context.getString(R.string.index_enterFoshanHao)
                }
                // The comparison is case-sensitive, so "moment" does not match this branch.
                1 == item.showStyle && "MOMENT" == item.contentType -> {
                    context.getString(R.string.moment_enterCategory)
                }
                1 == item.showStyle && "NEIGHBOR" == item.contentType -> {
                    context.getString(R.string.moment_enterCommunity)
                }
                else -> {
                    context.getString(R.string.moment_follow)
                }
            }
        }
    }
}
