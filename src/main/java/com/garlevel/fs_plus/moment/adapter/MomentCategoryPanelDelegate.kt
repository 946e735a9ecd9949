/*
 * Shows a horizontal strip of recommended categories as one row of a mixed content feed. The outer
 * delegate takes MomentCategoryListItem rows and gives their type and category list to its holder.
 * Each holder owns an inner CommonAdapter that draws the cards through MomentCategoryItemDelegate.
 * Inner clicks are passed on as two-level callbacks: the outer row's bindingAdapterPosition plus
 * the card's position within the strip, both read at click time. The type string selects the title
 * and the "all" button text, and both views are hidden when the type is not recognized.
 */
package com.garlevel.fs_plus.moment.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemMomentCategoryHotizontalPanelBinding
import com.garlevel.fs_plus.model.TimelineCategoryModel
import com.garlevel.fs_plus.moment.data.entity.MomentCategoryListItem

/**
 * All three callbacks are optional. When a callback is null, tapping a card does nothing, and the
 * subscribe and more buttons only reach their Tracker.onClick call.
 */
class MomentCategoryPanelDelegate(
    private val onCategoryClick: ((view: View, pos: Int, subPos: Int) -> Unit)? = null,
    private val onSubscribeClick: ((view: View, pos: Int, subPos: Int) -> Unit)? = null,
    private val onMoreClick: OnCommonItemClickListener? = null
) : ItemViewDelegate<IContentItem> {
    override fun getItemViewLayoutId(): Int {
        return R.layout.item_moment_category_hotizontal_panel
    }

    /**
     * Only MomentCategoryListItem rows are claimed; other IContentItem kinds are left to other
     * delegates.
     */
    override fun isForViewType(item: IContentItem, position: Int): Boolean {
        return item is MomentCategoryListItem
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return MomentCategoryPanelViewHolder(
            view,
            onCategoryClick,
            onSubscribeClick,
            onMoreClick
        )
    }

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IContentItem, position: Int) {
        // Mirrors isForViewType. Any other item returns early and leaves the holder's current
        // content untouched.
        if (item !is MomentCategoryListItem) return
        (viewHolder as MomentCategoryPanelViewHolder).updateItem(item.type,item.categories)
    }

    /**
     * The callbacks are not stored as fields; they are captured by the listener lambdas in init.
     */
    class MomentCategoryPanelViewHolder(
        view: View,
        onCategoryClick: ((view: View, pos: Int, subPos: Int) -> Unit)?,
        onSubscribeClick: ((view: View, pos: Int, subPos: Int) -> Unit)?,
        onMoreClick: OnCommonItemClickListener?
    ) : RecyclerView.ViewHolder(view) {

        private val binding: ItemMomentCategoryHotizontalPanelBinding by LazyViewBindingProperty { viewBinder ->
            ItemMomentCategoryHotizontalPanelBinding.bind(viewBinder.itemView)
        }

        /**
         * updateItem refills this list and then notifies categoryAdapter, which was created with
         * it.
         */
        private val categoryList = mutableListOf<TimelineCategoryModel>()
        private val categoryAdapter = CommonAdapter<TimelineCategoryModel>(itemView.context, categoryList)

        init {
            // Converts the two-level subscribe callback into the one-level listener the card
            // delegate expects. The card supplies subPos and this holder adds its own row
            // position. For example, tapping the join button of the third card in the feed's fifth
            // row calls onSubscribeClick(view, 4, 2).
            categoryAdapter.setDelegate(MomentCategoryItemDelegate(OnCommonItemClickListener { view, subPos ->
                onSubscribeClick?.invoke(view, bindingAdapterPosition, subPos)
            }))
            // A tap on a card body is reported with the same pair: the outer row position and the
            // card position.
            categoryAdapter.setOnItemClickListener { view, subPos ->
                onCategoryClick?.invoke(view, bindingAdapterPosition, subPos)
            }

            // The layout manager and adapter are attached once per holder, so a bind only swaps
            // the data.
            binding.rvList.layoutManager = LinearLayoutManager(itemView.context,LinearLayoutManager.HORIZONTAL,false)
            binding.rvList.adapter = categoryAdapter

            binding.btnAllCategory.setOnClickListener { view ->
                Tracker.onClick(view)
                onMoreClick?.onItemClick(view, bindingAdapterPosition)
            }
        }
        fun updateItem(
            type: String,
            items: List<TimelineCategoryModel>
        ) {
            // For an unrecognized type both texts are null, which hides both the title and the
            // "all" button.
            binding.tvTitle.setAndToggleTextView(getTitleText(itemView.context, type))
            binding.btnAllCategory.setAndToggleTextView(
                getAllCategoryText(itemView.context, type))
            // Clears and refills the list, so the new items replace all cards.
            // notifyDataSetChanged then rebinds the whole strip without computing any diff. An
            // empty list gives an empty strip, while the title and button still show for known
            // types.
            categoryList.clear()
            categoryList.addAll(items)
            categoryAdapter.notifyDataSetChanged()
        }
        private fun getAllCategoryText(context: Context, type: String): String? {
            return when (type) {
                "NEIGHBOR" -> context.getString(R.string.moment_allCommunity)
                "MOMENT" -> context.getString(R.string.moment_allCategory)
                else -> null
            }
        }
        private fun getTitleText(context: Context, type: String): String? {
            return when (type) {
                "NEIGHBOR" -> context.getString(R.string.moment_recommendCommunity)
                "MOMENT" -> context.getString(R.string.moment_recommendCategory)
                else -> null
            }
        }
        /**
         * Null and empty text both hide the view. Null is written as "" so a recycled holder does
         * not keep the previous row's text.
         */
        private fun TextView.setAndToggleTextView(textString: String?) {
            this.text = textString ?: ""
            this.visibility = if (textString.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
