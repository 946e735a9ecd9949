/*
 * Renders one second-level comment row in a moment post's comment list. The adapter picks this
 * delegate through isForViewType for PostSecondCommentItem entries, builds the holder on the
 * layout from getItemViewLayoutId, then calls updateItem, which unwraps the item's
 * PostCommentModel and passes it to the holder along with the five optional listeners. The holder
 * fills the attached image, verification badge, avatar, pendant, name, text, time, like and origin
 * views. It sets every click listener again on each bind, so a recycled holder keeps nothing from
 * its previous row. Each listener receives the tapped view and the holder's position at the moment
 * of the tap.
 */
package com.garlevel.fs_plus.moment.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemMomentPostSecondCommentBinding
import com.garlevel.fs_plus.model.PostCommentModel
import com.garlevel.fs_plus.moment.data.entity.IPostCommentItem
import com.garlevel.fs_plus.moment.data.entity.PostSecondCommentItem
import com.garlevel.fs_plus.utils.TimeUtils

/**
 * Every listener is optional; when one is null, its tap is still reported to Tracker but nothing
 * else happens.
 */
class PostSecondCommentDelegate(
    private val longClick: OnCommonItemClickListener? = null,
    private val click: OnCommonItemClickListener? = null,
    private val loveClick: OnCommonItemClickListener? = null,
    private val imageClick: OnCommonItemClickListener? = null,
    private val commenterClick: OnCommonItemClickListener? = null
) : ItemViewDelegate<IPostCommentItem> {
    override fun isForViewType(item: IPostCommentItem, position: Int) = item is PostSecondCommentItem

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IPostCommentItem, position: Int) {
        (viewHolder as PostSecondCommentViewHolder).apply {
            if (item is PostSecondCommentItem) {
                updateItem(item.comment, longClick, click, loveClick, imageClick, commenterClick)
            }
        }
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder = PostSecondCommentViewHolder(view)

    override fun getItemViewLayoutId() = R.layout.item_moment_post_second_comment

    private class PostSecondCommentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding: ItemMomentPostSecondCommentBinding by LazyViewBindingProperty {
            ItemMomentPostSecondCommentBinding.bind(
                itemView
            )
        }
        /**
         * Corner radius for the attached image, looked up once per holder instead of on every
         * bind.
         */
        private val radius = itemView.resources.getDimensionPixelSize(R.dimen.D6)

        fun updateItem(
            item: PostCommentModel,
            longClick: OnCommonItemClickListener?,
            click: OnCommonItemClickListener?,
            loveClick: OnCommonItemClickListener?,
            imageClick: OnCommonItemClickListener?,
            commenterClick: OnCommonItemClickListener?
        ) {
            // Rows without an image hide the view and drop its listener, because a recycled holder
            // may still carry the image click from an earlier row.
            if (item.imgPath.isNullOrEmpty()) {
                binding.ivCommentImg.visibility = View.GONE
                binding.ivCommentImg.setOnClickListener(null)
            } else {
                ImageHelper.loadRoundImg(binding.ivCommentImg.context, binding.ivCommentImg, item.imgPath, radius)
                binding.ivCommentImg.visibility = View.VISIBLE
                binding.ivCommentImg.setOnClickListener { view ->
                    Tracker.onClick(view)
                    // adapterPosition is read when the tap happens, not at bind time, so it
                    // reflects any moves made since the row was bound.
                    imageClick?.onItemClick(view, adapterPosition)
                }
            }
            val userVerIconStr = item.member?.authenticationIcon
            binding.ivUserAuthentication.apply {
                // The badge is visible only for a non-empty icon string; a null member counts as
                // empty.
                visibility = if (userVerIconStr.isNullOrEmpty()) View.GONE else View.VISIBLE
                ImageHelper.loadImg(itemView.context, this, userVerIconStr, R.drawable.trans_bg, R.drawable.trans_bg)
            }
            ImageHelper.loadCircleImg(binding.ivUserHead.context, binding.ivUserHead, item.memberPhoto, R.drawable.trans_bg, R.drawable.icon_my_head_default)
            ImageHelper.loadImg(itemView.context, binding.ivUserDecoration, item.member?.headPortraitPendantPath, R.drawable.trans_bg, R.drawable.trans_bg)
            binding.ivUserHead.setOnClickListener {
                Tracker.onClick(it)
                commenterClick?.onItemClick(it, adapterPosition)
            }
            binding.tvUserName.text = item.memberNickname
            // With a reply target, the text is formatted through moment_replyTo, with the target
            // nickname as the first argument and the content as the second; otherwise the raw
            // content is shown.
            binding.tvComment.text = if (item.toMemberNickname.isNullOrEmpty()) {
                item.content
            } else {
                itemView.context.getString(R.string.moment_replyTo, item.toMemberNickname, item.content)
            }
            binding.tvCommentTime.text = TimeUtils.getTimeStr(item.createTime)
            binding.tvLoveComment.apply {
                // A count of 0 or below leaves the label empty, while 12 is shown as "12";
                // isSelected carries the liked state for the view's styling.
                text = if (item.loveCount > 0) item.loveCount.toString() else null
                isSelected = item.isLoveState
                setOnClickListener { view ->
                    Tracker.onClick(view)
                    loveClick?.onItemClick(view, adapterPosition)
                }
            }
            val ipAddress =  item.member?.ipAddress
            // The origin label is filled only when the member exists and has a non-empty
            // ipAddress, and it is formatted through common_comeFrom.
            binding.tvIpAddress.text = if (ipAddress.isNullOrEmpty()) null else itemView.context.getString(R.string.common_comeFrom, ipAddress)
            itemView.setOnClickListener { view ->
                Tracker.onClick(view)
                click?.onItemClick(view, adapterPosition)
            }
            // The long click is consumed only when a listener is set
            itemView.setOnLongClickListener {
                longClick?.onItemClick(it, adapterPosition) != null
            }
        }
    }
}
