/*
 * Renders PosterModel search results. createViewHolder wraps the inflated
 * item_moment_search_poster view, and updateItem casts it back and passes it the model, keywords
 * and the shared subscribe listener. The holder fills in the name, signature, round avatar and
 * subscribe button, and wires the button to report its adapter position.
 */
package com.garlevel.fs_plus.moment.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemMomentSearchPosterBinding
import com.garlevel.fs_plus.model.PosterModel

class SearchPosterDelegate @JvmOverloads constructor(
    private val subscribeClick: OnCommonItemClickListener? = null
) : ItemViewDelegate<PosterModel> {

    var keywords: String? = null

    override fun getItemViewLayoutId(): Int = R.layout.item_moment_search_poster

    override fun isForViewType(item: PosterModel, position: Int): Boolean = true

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: PosterModel, position: Int) {
        // This cast is valid only for holders built by createViewHolder; any other holder type
        // throws ClassCastException.
        val holder = viewHolder as SearchPosterViewHolder
        holder.updateItem(item, keywords, subscribeClick)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder = SearchPosterViewHolder(view)

    private class SearchPosterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding by LazyViewBindingProperty { holder: RecyclerView.ViewHolder -> ItemMomentSearchPosterBinding.bind(holder.itemView) }

        fun updateItem(item: PosterModel, keywords: String?, subscribeClick: OnCommonItemClickListener?) {
            with(binding) {
                // 填充数据
                tvUserName.text = item.nickname
                // Null or blank introductions fall back to the no-signature hint.
                tvUserSignature.text = if (item.introduction.isNullOrBlank()) itemView.context.getString(R.string.moment_noSignatureHint) else item.introduction
                ImageHelper.loadCircleImg(itemView.context, ivUserHead, item.photo, R.drawable.icon_my_head_default, R.drawable.icon_my_head_default)
                // The button is hidden on the current user's own entry, compared as strings
                // (memberId 42 matches uid "42"); INVISIBLE keeps the button's space in the row.
                btnSubscribe.visibility = if (item.memberId.toString() == App.getUid()) View.INVISIBLE else View.VISIBLE
                // The selected state is the inverse of isSubscribeState.
                btnSubscribe.isSelected = !item.isSubscribeState
                // 点击事件
                btnSubscribe.setOnClickListener {
                    Tracker.onClick(it)
                    // The position is read at click time, so it follows later moves, and it may be
                    // NO_POSITION while the item is being removed.
                    subscribeClick?.onItemClick(it, bindingAdapterPosition)
                }
            }
        }

    }

}
