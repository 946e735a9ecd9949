/*
 * Binds a PeanutUserInfo to the item_broadcast_peanut_user row inside an ItemViewDelegate-based
 * RecyclerView adapter. The delegate provides the layout, accepts every item and creates
 * PeanutUserViewHolder, and the holder writes the nickname and loads the avatar through
 * ImageHelper.loadCircleImg.
 */
package com.garlevel.fs_plus.broadcast.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.broadcast.data.entity.PeanutUserInfo
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemBroadcastPeanutUserBinding

class PeanutUserDelegate : ItemViewDelegate<PeanutUserInfo> {

    override fun getItemViewLayoutId(): Int = R.layout.item_broadcast_peanut_user

    override fun isForViewType(item: PeanutUserInfo, position: Int): Boolean = true

    override fun createViewHolder(view: View): RecyclerView.ViewHolder = PeanutUserViewHolder(view)

    /**
     * The cast assumes the holder came from createViewHolder above, and any other holder type
     * throws ClassCastException.
     */
    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: PeanutUserInfo, position: Int) {
        (viewHolder as PeanutUserViewHolder).updateItem(item)
    }

    class PeanutUserViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding: ItemBroadcastPeanutUserBinding by LazyViewBindingProperty {
            ItemBroadcastPeanutUserBinding.bind(it.itemView)
        }

        fun updateItem(user: PeanutUserInfo) {
            with(binding) {
                // Both fields are set on every bind, so a recycled row shows only the new user.
                tvName.text = user.nickName
                ImageHelper.loadCircleImg(itemView.context, ivHeadImg, user.image)
            }
        }
    }
}
