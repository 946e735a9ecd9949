/*
 * Binds the moment page's system message rows, which cover every type except announcements. On
 * each bind, the delegate hands the two optional click listeners to the holder. The holder fills
 * in the sender's avatar, pendant image, nickname, formatted time, title and content, then
 * attaches click handlers. Taps on the user area reach userClick only when the message is not
 * anonymous. Taps on the title always reach contentClick. Both listeners get the holder's adapter
 * position at the time of the tap.
 */
package com.garlevel.fs_plus.moment.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.loadCircleImg
import com.garlevel.fs_plus.common.util.loadImg
import com.garlevel.fs_plus.common.util.viewBinding
import com.garlevel.fs_plus.databinding.ItemMomentSysCommonMessageBinding
import com.garlevel.fs_plus.model.PostMsgModel
import com.garlevel.fs_plus.moment.util.TimelinePostListHelper
import com.garlevel.fs_plus.utils.TimeUtils

/**
 * 动态页面-系统消息ui（通知,推荐好友,增加好友,评论,点赞,...）
 */
class CommonSysMsgDelegate(
    private val userClick: OnCommonItemClickListener? = null,
    private val contentClick: OnCommonItemClickListener? = null
) : ItemViewDelegate<PostMsgModel> {

    /**
     * The holder is built from the view alone, so the listeners are handed over on every bind.
     */
    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: PostMsgModel, position: Int) {
        (viewHolder as CommonSysMsgViewHolder).updateItem(item, userClick, contentClick)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return CommonSysMsgViewHolder(view)
    }

    override fun getItemViewLayoutId(): Int = R.layout.item_moment_sys_common_message

    override fun isForViewType(item: PostMsgModel, position: Int): Boolean {
        // The comparison is exact and case-sensitive, so any other type value, including a null,
        // is matched here.
        return "ANNOUNCEMENT" != item.type
    }

    private class CommonSysMsgViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding by viewBinding(ItemMomentSysCommonMessageBinding::bind)

        fun updateItem(
            item: PostMsgModel,
            userClick: OnCommonItemClickListener?,
            contentClick: OnCommonItemClickListener?
        ) {
            binding.run {
                // Only the value 1 counts as anonymous; 0 or any other value is treated as a named
                // sender.
                val isAnonymous = 1 == item.isAnonymous
                itemView.context.loadCircleImg(
                    ivUserHead,
                    item.fromMemberPhoto,
                    R.drawable.trans_bg,
                    R.drawable.icon_my_head_default
                )
                // The pendant image comes from getUserImage, which takes the anonymity flag and
                // the sender's pendant path.
                itemView.context.loadImg(
                    ivUserDecoration,
                    TimelinePostListHelper.getUserImage(
                        isAnonymous,
                        item.fromMemberHeadPortraitPendantPath
                    ),
                    R.drawable.trans_bg, R.drawable.trans_bg
                )
                tvUserName.text = item.fromMemberNickname
                tvMsgTime.text = TimeUtils.getTimeStr(item.createTime)
                tvContent.text = item.title
                tvMsg.text = item.content
                // Click handlers are set again on every bind, so a reused holder never keeps the
                // isAnonymous value of an earlier item.
                vUser.setOnClickListener {
                    // The tracker records the tap before the anonymity check, so anonymous taps
                    // are still logged even though userClick is skipped.
                    Tracker.onClick(it)
                    if (!isAnonymous) {
                        userClick?.onItemClick(it, bindingAdapterPosition)
                    }
                }
                // Unlike the user area, the title's click has no anonymity condition.
                tvContent.setOnClickListener {
                    Tracker.onClick(it)
                    contentClick?.onItemClick(it, bindingAdapterPosition)
                }
            }
        }

    }
}
