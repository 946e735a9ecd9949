/*
 * Shows an announcement message that carries a non-blank url as a row in a list adapter built from
 * ItemViewDelegate parts. isForViewType decides whether an item belongs here, getItemViewLayoutId
 * names the row layout, and createViewHolder wraps the inflated view. updateItem then hands the
 * item to that holder to fill the row. Clicks on the link area go to Tracker.onClick and then to
 * the optional listener, together with the row's current adapter position.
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
import com.garlevel.fs_plus.common.widget.WidgetHelper
import com.garlevel.fs_plus.databinding.ItemMomentAnnouncementLinkMsgBinding
import com.garlevel.fs_plus.model.PostMsgModel
import com.garlevel.fs_plus.utils.TimeUtils

/**
 * @Description 公告消息（有链接）
 */

class AnnouncementLinkMsgDelegate(private val linkClick: OnCommonItemClickListener? = null) :
    ItemViewDelegate<PostMsgModel> {

    override fun isForViewType(item: PostMsgModel, position: Int): Boolean {
        // Splits ANNOUNCEMENT items with AnnouncementTextMsgDelegate on the same test, negated: a
        // url of " " is blank, so that item goes to the text delegate. A non-blank url keeps it
        // here.
        return "ANNOUNCEMENT" == item.type && !item.url.isNullOrBlank()
    }

    /**
     * The cast only holds for holders made by createViewHolder below; any other holder type throws
     * ClassCastException.
     */
    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: PostMsgModel, position: Int) {
        (viewHolder as AnnouncementLinkMsgViewHolder).updateItem(item, linkClick)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return AnnouncementLinkMsgViewHolder(view)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_moment_announcement_link_msg
    }

    private class AnnouncementLinkMsgViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding: ItemMomentAnnouncementLinkMsgBinding by LazyViewBindingProperty { ItemMomentAnnouncementLinkMsgBinding.bind(itemView) }

        /**
         * Read once per holder, in pixels, and passed to loadRoundImg as the link icon's radius.
         */
        private val radius = itemView.context.resources.getDimensionPixelSize(R.dimen.D4)

        fun updateItem(item: PostMsgModel, linkClick: OnCommonItemClickListener?) {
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
            // Called on every bind, before the content is set, so a reused holder's tvContent gets
            // the same setup again.
            WidgetHelper.enableClickSpan(binding.tvContent)
            binding.tvContent.text = item.content
            ImageHelper.loadRoundImg(itemView.context, binding.ivLinkIcon, item.icon, radius, 0, 0)
            // Rebinding replaces the earlier listener, so a reused row never keeps a stale one.
            binding.lLink.setOnClickListener {
                Tracker.onClick(it)
                // bindingAdapterPosition is read when the click happens, not at bind time, so it
                // follows later moves; it is RecyclerView.NO_POSITION (-1) once the item is gone
                // from the adapter.
                linkClick?.onItemClick(it, bindingAdapterPosition)
            }
        }
    }
}
