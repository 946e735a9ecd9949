/*
 * Shows an announcement message without a url as a row in a list adapter built from
 * ItemViewDelegate parts. isForViewType picks the item, getItemViewLayoutId and createViewHolder
 * set up the row, and updateItem fills it through the holder. The row takes no clicks of its own
 * and carries no link icon.
 */
package com.garlevel.fs_plus.moment.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.common.widget.WidgetHelper
import com.garlevel.fs_plus.databinding.ItemMomentAnnouncementTextMsgBinding
import com.garlevel.fs_plus.model.PostMsgModel
import com.garlevel.fs_plus.utils.TimeUtils

/**
 * @Description 公告消息（无链接）
 */

class AnnouncementTextMsgDelegate : ItemViewDelegate<PostMsgModel> {

    override fun isForViewType(item: PostMsgModel, position: Int): Boolean {
        // The exact opposite of AnnouncementLinkMsgDelegate's test, so every ANNOUNCEMENT item
        // fits just one of the two; both a null url and an empty url land here.
        return "ANNOUNCEMENT" == item.type && item.url.isNullOrBlank()
    }

    /**
     * The cast assumes the holder came from this delegate's createViewHolder; any other holder
     * type throws ClassCastException.
     */
    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: PostMsgModel, position: Int) {
        (viewHolder as AnnouncementTextMsgViewHolder).updateItem(item)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return AnnouncementTextMsgViewHolder(view)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_moment_announcement_text_msg
    }

    private class AnnouncementTextMsgViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding: ItemMomentAnnouncementTextMsgBinding by LazyViewBindingProperty { ItemMomentAnnouncementTextMsgBinding.bind(itemView) }

        fun updateItem(item: PostMsgModel) {
            ImageHelper.loadCircleImg(
                itemView.context,
                binding.ivIcon,
                item.fromMemberPhoto,
                R.drawable.icon_system_notice,
                R.drawable.icon_system_notice
            )
            binding.tvName.text = item.fromMemberNickname
            binding.tvMsgTime.text = TimeUtils.getTimeStr(item.createTime)
            binding.tvTitle.text = item.title
            // Repeated on each bind, before the text is set, because holders are reused across
            // items.
            WidgetHelper.enableClickSpan(binding.tvContent)
            binding.tvContent.text = item.content
        }
    }
}
