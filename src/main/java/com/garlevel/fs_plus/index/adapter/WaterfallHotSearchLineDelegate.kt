/*
 * Draws one hot-search keyword as a single-line text row with a leading search icon, serving as
 * the row type of the nested list in WaterfallHotSearchDelegate. All styling is applied once in
 * the holder's init, including the padding, text size and colour, ellipsizing and icon, so each
 * bind only swaps the text.
 */
package com.garlevel.fs_plus.index.adapter

import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemCommonTextBinding
import com.garlevel.fs_plus.index.data.entity.HotSearchItem
import com.garlevel.utilcode.util.ResourceUtil

class WaterfallHotSearchLineDelegate : ItemViewDelegate<HotSearchItem> {

    /**
     * Accepting every item means this delegate is meant to be the only one in its adapter.
     */
    override fun isForViewType(item: HotSearchItem, position: Int): Boolean {
        return true
    }

    /**
     * The item may be null, and update then clears the text.
     */
    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: HotSearchItem?, position: Int) {
        if (viewHolder !is WaterfallHotSearchLineViewHolder) {
            return
        }
        viewHolder.update(item)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return WaterfallHotSearchLineViewHolder(view)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_common_text
    }

    private class WaterfallHotSearchLineViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        private val binding by LazyViewBindingProperty { holder: RecyclerView.ViewHolder ->
            ItemCommonTextBinding.bind(holder.itemView)
        }
        /**
         * Computed once per holder and used as both top and bottom padding.
         */
        private val paddingTB = itemView.context.resources.getDimensionPixelSize(R.dimen.D7)

        init {
            val icon = ResourceUtil.getDrawable(itemView.context, R.drawable.ic_search_red)
            // setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws nothing unless
            // the drawable already has bounds.
            icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
            val pl = itemView.context.resources.getDimensionPixelSize(R.dimen.D2)
            binding.tvText.run {
                setPadding(pl, paddingTB, 0, paddingTB)
                gravity = Gravity.CENTER_VERTICAL
                // Together with END ellipsizing below, a long keyword is cut to one line ending in
                // an ellipsis.
                isSingleLine = true
                maxLines = 1
                // getDimension already returns pixels, so the PX unit keeps the size from being
                // scaled a second time.
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.S15)
                )
                setTextColor(ResourceUtil.getColor(context, R.color.text_color3))
                ellipsize = TextUtils.TruncateAt.END
                setCompoundDrawables(icon, null, null, null)
                compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.D4)
            }
        }

        fun update(item: HotSearchItem?) {
            // A null item sets the text to null, which leaves a recycled row blank.
            binding.tvText.text = item?.name
        }
    }
}
