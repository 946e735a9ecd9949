/*
 * Renders one comment row in a RecyclerView adapter built from ItemViewDelegate entries. The
 * delegate supplies the layout, accepts every PeanutComment and creates PeanutCommentViewHolder,
 * whose updateItem fills the avatar, name, text, time, origin label and like count. Like taps are
 * not handled here: they go, with the adapter position, to the optional listener given to the
 * constructor, so the owner decides what a like does.
 */
package com.garlevel.fs_plus.broadcast.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.broadcast.data.entity.PeanutComment
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemBroadcatPeanutCommentBinding
import com.garlevel.fs_plus.utils.TimeUtils

class PeanutCommentDelegate(
    private val onLoveClick: OnCommonItemClickListener? = null,
) : ItemViewDelegate<PeanutComment> {

    override fun getItemViewLayoutId(): Int = R.layout.item_broadcat_peanut_comment

    /**
     * Accepts every item whatever its content or position.
     */
    override fun isForViewType(item: PeanutComment, position: Int): Boolean = true

    override fun createViewHolder(view: View): RecyclerView.ViewHolder = PeanutCommentViewHolder(view)

    /**
     * The unchecked cast relies on createViewHolder having built this holder type, and a holder
     * from another delegate would throw ClassCastException.
     */
    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: PeanutComment, position: Int) {
        (viewHolder as PeanutCommentViewHolder).updateItem(item, onLoveClick)
    }

    class PeanutCommentViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding: ItemBroadcatPeanutCommentBinding by LazyViewBindingProperty {
            ItemBroadcatPeanutCommentBinding.bind(it.itemView)
        }

        fun updateItem(peanutComment: PeanutComment, onLoveClick: OnCommonItemClickListener?) {
            with(binding) {
                ImageHelper.loadCircleImg(
                    ivUserHead.context,
                    ivUserHead,
                    peanutComment.user?.image,
                    R.drawable.trans_bg,
                    R.drawable.icon_my_head_default
                )
                tvUserName.text = peanutComment.user?.nickName
                tvComment.text = peanutComment.content
                // Timestamp is in seconds; fall back to the raw time string when it can't be parsed
                val createTimestamp = peanutComment.createTimestamp?.toLongOrNull()
                // For example, "1700000000" becomes 1700000000000 ms before formatting, while null
                // or "abc" shows createTime unchanged.
                val commentTimeStr = if (createTimestamp == null) peanutComment.createTime else TimeUtils.getTimeStr(createTimestamp * 1000)
                tvCommentTime.text = commentTimeStr
                // A null or empty ipAddress clears the label instead of filling the format string
                // with a blank value.
                tvIpAddress.text = if (peanutComment.ipAddress.isNullOrEmpty()) null else itemView.context.getString(R.string.common_comeFrom, peanutComment.ipAddress)
                // A null or zero count leaves the text empty so 0 is never shown, and 5 shows "5".
                tvLoveComment.text = if ((peanutComment.loves ?: 0) > 0) peanutComment.loves.toString() else null
                // This is reset on every bind, so a recycled row never keeps the previous item's
                // liked state.
                tvLoveComment.isSelected = peanutComment.isLikeStatus()
                tvLoveComment.setOnClickListener {
                    Tracker.onClick(it)
                    // The position is read when the tap happens, not at bind time, so it follows
                    // later moves, and it can be RecyclerView.NO_POSITION while the row is being
                    // removed.
                    onLoveClick?.onItemClick(it, bindingAdapterPosition)
                }
            }
        }
    }
}
