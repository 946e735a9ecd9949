/*
 * Renders one kind of row in a RecyclerView list of handling-process entries. Only items of the
 * JournalistProcessItem implementation get this layout and view holder. The delegate hands each
 * item and the optional click listener to the holder, which fills the avatar, badge, name, time
 * and text. The holder hides the upper timeline segment for the start point and makes the user
 * area clickable only when a positive handler member id exists.
 */
package com.garlevel.fs_plus.moment.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.applog.tracker.Tracker
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.viewBinding
import com.garlevel.fs_plus.databinding.ItemMomentJournalistProcessBinding
import com.garlevel.fs_plus.moment.data.PostHandleProcessType
import com.garlevel.fs_plus.moment.data.entity.IJournalistProcessItem
import com.garlevel.fs_plus.moment.data.entity.JournalistProcessItem
import com.garlevel.fs_plus.utils.TimeUtils

/**
 * @Description 记者处理过程
 */
class JournalistProcessDelegate(private val handlerClick: OnCommonItemClickListener? = null) :
    ItemViewDelegate<IJournalistProcessItem> {
    /**
     * This delegate declines every other IJournalistProcessItem implementation.
     */
    override fun isForViewType(item: IJournalistProcessItem, position: Int): Boolean {
        return item is JournalistProcessItem
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_moment_journalist_process
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return JournalistProcessViewHolder(view)
    }

    override fun updateItem(
        viewHolder: RecyclerView.ViewHolder,
        item: IJournalistProcessItem,
        position: Int
    ) {
        // The cast assumes the holder came from createViewHolder, and a holder of another type
        // would throw ClassCastException.
        viewHolder as JournalistProcessViewHolder
        if (item is JournalistProcessItem) {
            viewHolder.updateItem(item, handlerClick)
        }
    }

    private class JournalistProcessViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding by viewBinding(ItemMomentJournalistProcessBinding::bind)

        fun updateItem(item: JournalistProcessItem, handlerClick: OnCommonItemClickListener?) {
            binding.apply {
                // The start-point entry gets no connector line drawn above it.
                vTimelineTop.visibility =
                    if (PostHandleProcessType.isStartPoint(item.handleProgress))
                        View.GONE
                    else
                        View.VISIBLE
                val context = itemView.context
                ImageHelper.loadCircleImg(
                    context,
                    ivUserHead,
                    item.photoImg,
                    R.drawable.icon_my_head_default,
                    R.drawable.icon_my_head_default
                )
                ImageHelper.loadImg(
                    context,
                    ivUserAuthentication,
                    item.authenticationIcon,
                    R.drawable.trans_bg,
                    R.drawable.trans_bg
                )
                // The click is wired only for a non-null id greater than zero, so an id of 0
                // leaves the user area inert.
                if (item.handleMemberId != null && item.handleMemberId!!.toInt() > 0) {
                    vUser.setOnClickListener {
                        Tracker.onClick(it)
                        // bindingAdapterPosition is read when the click happens, so the reported
                        // position reflects list changes made after binding.
                        handlerClick?.onItemClick(
                            it, bindingAdapterPosition
                        )
                    }
                } else {
                    // Holders are recycled, and without clearing, a row with no member would keep
                    // the click listener of a previously bound item.
                    vUser.setOnClickListener(null)
                }
                tvUserName.text = item.nickName
                tvTime.text = TimeUtils.getTextTime(item.createTime)
                // The process-type prefix from getProcessStr is joined directly to item.content
                // with no separator.
                tvContent.text =
                    PostHandleProcessType.getProcessStr(
                        context,
                        item.handleProgress
                    ) + item.content
            }
        }
    }
}
