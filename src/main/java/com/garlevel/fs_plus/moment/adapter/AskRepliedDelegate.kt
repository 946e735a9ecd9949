/*
 * Binds one PostModel as a card showing a question and, once it is replied, the answer, along with
 * a poster's name, introduction, avatar, pendant and authentication icon. The card width is set
 * once when the view holder is created. updateItem runs on each bind and sets the visibilities,
 * texts, images and click listener from the item. Clicks on the user area go to onPosterClick with
 * the card's own position.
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
import com.garlevel.fs_plus.databinding.ItemInteractAskRepliedBinding
import com.garlevel.fs_plus.model.PostModel

class AskRepliedDelegate(
    private val width: Int,
    private val onPosterClick: OnCommonItemClickListener? = null
) : ItemViewDelegate<PostModel> {


    /**
     * Accepts every PostModel. In AskPostPanelDelegate it is the inner adapter's only delegate.
     */
    override fun isForViewType(item: PostModel, position: Int): Boolean {
        return true
    }

    override fun getItemViewLayoutId(): Int =
        R.layout.item_interact_ask_replied

    override fun createViewHolder(view: View): RecyclerView.ViewHolder? {
        return AskRepliedViewHolder(view, width)
    }

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: PostModel, position: Int) {
        (viewHolder as AskRepliedViewHolder).updateItem(item, onPosterClick)
    }

    private class AskRepliedViewHolder(
        view: View,
        width: Int,
    ) : RecyclerView.ViewHolder(view) {

        private val binding: ItemInteractAskRepliedBinding by LazyViewBindingProperty { ItemInteractAskRepliedBinding.bind(it.itemView) }

        /**
         * The width is set per holder and not per bind, so it stays fixed for the holder's
         * lifetime.
         */
        init {
            // A non-positive width means the item fills its parent
            itemView.layoutParams.width = if (width > 0) width else ViewGroup.LayoutParams.MATCH_PARENT
        }

        fun updateItem(item: PostModel, onPosterClick: OnCommonItemClickListener?) {
            binding.run {
                // Only a handleProgress of exactly "REPLIED" shows the answer. Any other value,
                // including null, shows the no-answer hint instead. INVISIBLE keeps both views'
                // layout space.
                tvNoAnswerHint.visibility = if ("REPLIED" == item.handleProgress) View.INVISIBLE else View.VISIBLE
                tvAnswer.visibility = if ("REPLIED" == item.handleProgress) View.VISIBLE else View.INVISIBLE

                // The answer text is set even while the view is hidden.
                tvAnswer.text = item.handleContent
                tvAsk.text = item.content
                // Name fallback order is professor name, then poster nickname, then
                // memberNickname. For example, a poster with no professor but a nickname shows
                // that nickname.
                tvName.text = item.handlePoster?.professor?.name
                    ?: item.handlePoster?.nickname
                            ?: item.memberNickname
                // The introduction comes only from the professor. When it is null, the text is
                // cleared.
                tvIntroduction.text = item.handlePoster?.professor?.introduction
                // The avatar uses the same fallback order as the name. The default head drawable
                // is used for both arguments.
                ImageHelper.loadCircleImg(
                    itemView.context,
                    ivHead,
                    item.handlePoster?.professor?.face
                            ?: item.handlePoster?.photo
                            ?: item.memberPhoto,
                    R.drawable.icon_my_head_default,
                    R.drawable.icon_my_head_default
                )

                // A missing pendant or authentication icon falls back to trans_bg.
                ImageHelper.loadImg(
                    itemView.context,
                    ivDecoration,
                    item.handlePoster?.headPortraitPendantPath,
                    R.drawable.trans_bg,
                    R.drawable.trans_bg
                )

                ImageHelper.loadImg(itemView.context, ivAuthentication, item.handlePoster?.authenticationIcon, R.drawable.trans_bg, R.drawable.trans_bg)

                // The listener is reset on each bind, and bindingAdapterPosition is read when the
                // click happens.
                vUser.setOnClickListener { onPosterClick?.onItemClick(it, bindingAdapterPosition) }
            }
        }

    }
}
