/*
 * Binds a post's main comment rows in a multi-type RecyclerView adapter: isForViewType claims only
 * PostMainCommentItem, createViewHolder wraps the layout named by getItemViewLayoutId, and
 * updateItem passes the item and five optional listeners to the holder. The holder works out its
 * image size limits once when it is built, then on each bind fills every view and re-attaches
 * every click handler. Each handler reports the clicked view and the holder's adapter position as
 * read at click time.
 */
package com.garlevel.fs_plus.moment.adapter

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.baselib.utils.CommonUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemMomentPostMainCommentBinding
import com.garlevel.fs_plus.moment.data.entity.IPostCommentItem
import com.garlevel.fs_plus.moment.data.entity.PostMainCommentItem
import com.garlevel.fs_plus.moment.util.TimelineCommentHelper
import com.garlevel.fs_plus.utils.TimeUtils
import kotlin.math.min

/**
 * 投稿评论
 */
class PostMainCommentDelegate(
    private val longClick: OnCommonItemClickListener? = null,
    private val click: OnCommonItemClickListener? = null,
    //点赞
    private val loveClick: OnCommonItemClickListener? = null,
    //图片点击
    private val imageClick: OnCommonItemClickListener? = null,
    private val commenterClick: OnCommonItemClickListener? = null
) : ItemViewDelegate<IPostCommentItem> {


    /**
     * Other IPostCommentItem types return false here and are left for the adapter's other
     * delegates.
     */
    override fun isForViewType(item: IPostCommentItem, position: Int): Boolean {
        return item is PostMainCommentItem
    }

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IPostCommentItem, position: Int) {
        // The cast assumes the adapter hands back a holder made by this delegate's
        // createViewHolder. Any other holder type throws ClassCastException.
        viewHolder as PostMainCommentViewHolder
        // This check smart-casts the item. If the item does not match, the holder is left as it
        // was.
        if (item is PostMainCommentItem) {
            viewHolder.updateItem(item, longClick, click, loveClick, imageClick, commenterClick)
        }
    }


    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return PostMainCommentViewHolder(view)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_moment_post_main_comment
    }


    internal class PostMainCommentViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The binding is made lazily from itemView the first time it is used.
         */
        private val binding by LazyViewBindingProperty {
            ItemMomentPostMainCommentBinding.bind(it.itemView)
        }
        private val imgMargin = itemView.resources.getDimensionPixelSize(R.dimen.D90)
        private val imgMaxHeight = itemView.resources.getDimensionPixelSize(R.dimen.D155)
        /**
         * The limit is the screen width minus the D90 margin. For example, a 1080 px screen with a
         * 270 px margin gives 810.
         */
        private val imgMaxWidth = (CommonUtils.getScreenSize(itemView.context)[0] - imgMargin)

        private val radius = itemView.resources.getDimensionPixelSize(R.dimen.D6)
        /**
         * The smaller of the two limits. With 810 wide and 465 high, this gives 465.
         */
        private val imgMaxSize = min(imgMaxHeight, imgMaxWidth)


        fun updateItem(
            item: PostMainCommentItem,
            longClick: OnCommonItemClickListener?,
            click: OnCommonItemClickListener?,
            loveClick: OnCommonItemClickListener?,
            imageClick: OnCommonItemClickListener?,
            commenterClick: OnCommonItemClickListener?
        ) {
            val isSelected = item.isSelected
            val comment = item.comment

            //背景色
            itemView.setBackgroundColor(
                itemView.resources?.getColor(
                    when (isSelected) {

                        // Both branches set a colour, so a recycled holder never keeps the
                        // highlight from an earlier selected comment.
                        true -> R.color.bg_color_red_0dff2d3c
                        else -> R.color.white
                    }
                )!!
            )

            binding.apply {
                // The hint shows only when sno is above zero. Zero or a negative value hides it.
                tvTopHint.isVisible = item.comment.sno > 0
                tvOwnerHint.isVisible = false

                if (comment.imgPath.isNullOrEmpty()) {
                    ivCommentImg.isVisible = false
                    // The listener is cleared so that a recycled row without an image cannot fire
                    // imageClick for an older comment.
                    ivCommentImg.setOnClickListener(null)
                } else {
                    // The view's size is fitted to the width and height limits before the rounded
                    // image is loaded into it.
                    TimelineCommentHelper.adapterImageSize(
                        ivCommentImg,
                        null,
                        imgMaxWidth,
                        imgMaxHeight,
                        imgMaxSize
                    )
                    ImageHelper.loadRoundImg(
                        ivCommentImg.context,
                        ivCommentImg,
                        comment.imgPath,
                        radius
                    )
                    ivCommentImg.isVisible = true
                    ivCommentImg.setOnClickListener {
                        // adapterPosition is read when the click happens, not at bind time, so it
                        // follows later moves in the list.
                        imageClick?.onItemClick(it, adapterPosition)
                    }
                }

                //认证图标
                val authenticationIcon = comment.member?.authenticationIcon
                // The icon is hidden when there is no path. loadImg is still called, with
                // transparent placeholder and error images.
                ivUserAuthentication.isVisible = authenticationIcon.isNullOrEmpty().not()
                ImageHelper.loadImg(
                    itemView.context,
                    ivUserAuthentication,
                    authenticationIcon,
                    R.drawable.trans_bg,
                    R.drawable.trans_bg
                )

                //用户头像
                ImageHelper.loadCircleImg(
                    ivUserHead.context,
                    ivUserHead,
                    comment.memberPhoto,
                    R.drawable.trans_bg,
                    R.drawable.icon_my_head_default
                )
                //头像挂件
                ImageHelper.loadImg(
                    itemView.context,
                    ivUserDecoration,
                    comment.member?.headPortraitPendantPath,
                    R.drawable.trans_bg,
                    R.drawable.trans_bg
                )
                // The head click is attached on every bind, so a recycled row always reports its
                // current position.
                ivUserHead.setOnClickListener {
                    commenterClick?.onItemClick(it, adapterPosition)
                }
                //用户昵称
                tvUserName.text = comment.memberNickname

                //评论内容
                tvComment.text = if (comment.toMemberNickname.isNullOrEmpty()) {
                    // With no reply target, only the content is shown. Otherwise moment_replyTo
                    // formats the target's nickname together with the content.
                    comment.content
                } else {
                    itemView.context.getString(
                        R.string.moment_replyTo,
                        comment.toMemberNickname,
                        comment.content
                    )
                }

                //评论时间
                tvCommentTime.text = TimeUtils.getTimeStr(comment.createTime)

                //点赞
                tvLoveComment.text = if (comment.loveCount > 0) comment.loveCount.toString() else null
                //是否点赞
                tvLoveComment.isSelected = comment.isLoveState
                //点赞
                tvLoveComment.setOnClickListener {
                    // The row's selected state shows whether the user has liked the comment, and
                    // its text shows the count. A count of zero or less clears the text.
                    loveClick?.onItemClick(it, adapterPosition)
                }

                //评论ip地址
                tvIpAddress.text = comment.member?.ipAddress.run {
                    // A null or empty address sets the text to null, which clears what a recycled
                    // row showed before.
                    if (isNullOrEmpty()) {
                        null
                    } else {
                        itemView.context.getString(R.string.common_comeFrom, this)
                    }
                }


                // The label points to the holder's root view, because inside binding.apply the
                // receiver is the binding.
                this@PostMainCommentViewHolder.itemView.apply {
                    setOnClickListener {
                        click?.onItemClick(it, adapterPosition)
                    }

                    setOnLongClickListener {
                        longClick?.apply {
                            onItemClick(it, adapterPosition)
                            // The long press is consumed only when a longClick listener exists.
                            return@setOnLongClickListener true
                        }
                        // With no listener, false lets the long press go through without being
                        // handled.
                        return@setOnLongClickListener false
                    }

                }
            }
        }

    }
}
