/*
 * Shows one category card with a subscribe button inside a list. The delegate takes every
 * TimelineCategoryModel row, creates the holder and passes each bind to it along with the
 * subscribe listener given to the constructor. On each bind the holder sets the title, an "enter"
 * label that depends on the category type, and a rounded icon. It shows the join button only for
 * categories that are not yet subscribed. A click reports the holder's bindingAdapterPosition at
 * the moment of the tap, not the position it was bound at.
 */
package com.garlevel.fs_plus.moment.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemMomentCategoryItemBinding
import com.garlevel.fs_plus.model.TimelineCategoryModel

class MomentCategoryItemDelegate(private val onSubscribeClick: OnCommonItemClickListener? = null) :
    ItemViewDelegate<TimelineCategoryModel> {
    override fun getItemViewLayoutId(): Int {
        return R.layout.item_moment_category_item
    }

    /**
     * Always returns true, so this delegate takes every row of the adapter it is set on.
     */
    override fun isForViewType(item: TimelineCategoryModel, position: Int): Boolean {
        return true
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return MomentCategoryItemViewHolder(view)
    }

    /**
     * The cast relies on the holder having come from createViewHolder. The position argument is
     * unused because the click handler reads the position when the tap happens.
     */
    override fun updateItem(
        viewHolder: RecyclerView.ViewHolder,
        item: TimelineCategoryModel,
        position: Int
    ) {
        (viewHolder as MomentCategoryItemViewHolder).updateItem(item, onSubscribeClick)
    }

    class MomentCategoryItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding: ItemMomentCategoryItemBinding by LazyViewBindingProperty { viewBinder ->
            ItemMomentCategoryItemBinding.bind(
                viewBinder.itemView
            )
        }

        /**
         * Resolved to pixels once per holder from the D2 dimension and reused as the icon corner
         * radius on every bind.
         */
        private val radius =
            itemView.context.resources.getDimensionPixelSize(com.garlevel.fs_plus.R.dimen.D2)

        fun updateItem(item: TimelineCategoryModel, onSubscribeClick: OnCommonItemClickListener?) {
            binding.tvTitle.text = item.name
            binding.tvGoIn.text = getGoInText(itemView.context, item.type)

            // The same round logo is given as both the placeholder and the error image, so a
            // missing or failing icon still shows it.
            ImageHelper.loadRoundImg(
                binding.ivImg.context,
                binding.ivImg,
                item.icon,
                radius,
                R.drawable.icon_round_logo,
                R.drawable.icon_round_logo
            )

            // Already subscribed categories hide the join button
            binding.ibSubscribe.visibility = if (item.isSubscribeState) View.GONE else View.VISIBLE
            // The join image is set again on every bind, replacing whatever a recycled holder last
            // showed.
            binding.ibSubscribe.setImageResource(R.drawable.icon_timeline_join)

            // Setting the listener on each bind replaces the previous row's closure.
            // bindingAdapterPosition is RecyclerView.NO_POSITION while the holder is not bound to
            // a position.
            binding.ibSubscribe.setOnClickListener { view ->
                Tracker.onClick(view)
                onSubscribeClick?.onItemClick(view, bindingAdapterPosition)
            }
        }

        /**
         * Matches type exactly: "NEIGHBOR" gets the community label, "MOMENT" gets the category
         * label, and any other value gets the generic enter label.
         */
        private fun getGoInText(context: Context, type: String): String {
            return when (type) {
                "NEIGHBOR" -> context.getString(R.string.moment_enterCommunity)
                "MOMENT" -> context.getString(R.string.moment_enterCategory)
                else -> context.getString(R.string.common_enter)
            }
        }
    }
}
