/*
 * Renders a two-choice vote card for hot-talk entries in a waterfall RecyclerView list. The
 * delegate claims HotTalkItem entries, casts the recycled holder and passes the entry's news
 * model, the vote callback and the exposure listener to the holder's update. update sets the
 * title, then hides both buttons when fewer than two vote options exist. Otherwise it picks one of
 * three states (first voted, second voted, nothing voted) that sets each button's enabled flag,
 * background and label, adding a percentage only to the voted side. Clicks report the adapter
 * position and the choice index, 0 or 1, to the optional callback.
 */
package com.garlevel.fs_plus.index.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemIndexWaterfallHotTalkBinding
import com.garlevel.fs_plus.index.data.entity.HotTalkItem
import com.garlevel.fs_plus.model.NewsModel
import com.garlevel.fs_plus.model.VoteExtModel
import com.garlevel.tracker.exposure.ExposureUtil

class WaterfallHotTalkDelegate(
    private val onVoteClick: ((View, Int, Int) -> Unit)? = null,
    private val exposeListener: OnCommonItemClickListener? = null
) : ItemViewDelegate<IContentItem> {
    override fun isForViewType(item: IContentItem, position: Int): Boolean {
        return item is HotTalkItem
    }

    /**
     * Entries that are not HotTalkItem are skipped, and the cast only holds because
     * createViewHolder always builds a WaterfallHotTalkViewHolder.
     */
    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IContentItem, position: Int) {
        if (item !is HotTalkItem) {
            return
        }
        val holder = viewHolder as WaterfallHotTalkViewHolder
        holder.update(item.news, onVoteClick, exposeListener)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return WaterfallHotTalkViewHolder(view)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_index_waterfall_hot_talk
    }

    class WaterfallHotTalkViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding by LazyViewBindingProperty { holder: RecyclerView.ViewHolder ->
            ItemIndexWaterfallHotTalkBinding.bind(holder.itemView)
        }
        /**
         * Read once per holder in pixels and used as the absolute size of the percentage suffix.
         */
        private val percentTextSize: Int = itemView.context.resources.getDimensionPixelSize(R.dimen.S10)
        /**
         * Keeps at most the first three characters of a choice label, so "Support" becomes "Sup",
         * while null or empty input comes back unchanged.
         */
        private fun limitTextLength(text: String?): String? {
            if (text.isNullOrEmpty()) {
                return text
            }
            return if (text.length > 3) {
                text.substring(0, 3)
            } else {
                text
            }
        }

        /**
         * Puts the label first and appends "N%" with the size span covering only that suffix, so a
         * null label yields just the percentage; for percent 40 and "Yes" the result is "Yes40%",
         * with "40%" drawn at percentTextSize.
         */
        private fun getChooseText(
            percent: Int,
            text: String?,
            percentTextSize: Int
        ): CharSequence {
            val builder = SpannableStringBuilder(text ?: "")
            val sizeSpan = AbsoluteSizeSpan(percentTextSize)
            builder.append("$percent%", sizeSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return builder
        }

        fun update(item: NewsModel, onVoteClick: ((View, Int, Int) -> Unit)?, exposeListener: OnCommonItemClickListener?) {
            // The exposure hook is registered only when a listener was given, and it reads
            // bindingAdapterPosition when the exposure fires, not at bind time.
            if (exposeListener != null) {
                ExposureUtil.setExposureListener(this.itemView, 0f, 0) {
                    exposeListener.onItemClick(this.itemView, bindingAdapterPosition)
                }
            }
            binding.tvContent.text = item.title
            val voteItem: List<VoteExtModel> = item.newsvote?.listVoteItem ?: emptyList()
            // With fewer than two options both buttons are hidden and the method returns before
            // visibility and click listeners are reset; options past the second are never shown.
            if (voteItem.size < 2) {
                binding.btnFirstChoose.visibility = View.GONE
                binding.btnSecondChoose.visibility = View.GONE
                return
            }
            // The total counts only the first two options, so percentages are relative to these
            // two alone.
            val total = voteItem[0].count + voteItem[1].count
            // The first option is checked first, so if both options are flagged as voted the
            // first-voted state wins.
            if (voteItem[0].isVoted) {
                // Integer division truncates the percentage, and the total guard avoids dividing
                // by zero: counts 2 and 1 give 2*100/3 = 66.
                val firstRatio = if (total <= 0) 0 else voteItem[0].count * 100 / total
                binding.btnFirstChoose.apply {
                    isEnabled = false
                    setBackgroundResource(R.drawable.icon_choose_left_orange)
                    text = getChooseText(firstRatio, limitTextLength(voteItem[0].body), percentTextSize)
                }
                binding.btnSecondChoose.apply {
                    isEnabled = false
                    setBackgroundResource(R.drawable.icon_choose_right_gray)
                    text = limitTextLength(voteItem[1].body)
                }
            } else if (voteItem[1].isVoted) {
                val secondRatio = if (total <= 0) 0 else voteItem[1].count * 100 / total
                binding.btnFirstChoose.apply {
                    isEnabled = false
                    setBackgroundResource(R.drawable.icon_choose_left_gray)
                    text = limitTextLength(voteItem[0].body)
                }
                binding.btnSecondChoose.apply {
                    isEnabled = false
                    setBackgroundResource(R.drawable.icon_choose_right_blue)
                    text = getChooseText(secondRatio, limitTextLength(voteItem[1].body), percentTextSize)
                }
            } else {
                // Nothing voted yet, so both buttons stay enabled and show plain labels with no
                // percentage.
                binding.btnFirstChoose.apply {
                    isEnabled = true
                    setBackgroundResource(R.drawable.icon_choose_left_orange)
                    text = limitTextLength(voteItem[0].body)
                }
                binding.btnSecondChoose.apply {
                    isEnabled = true
                    setBackgroundResource(R.drawable.icon_choose_right_blue)
                    text = limitTextLength(voteItem[1].body)
                }
            }
            // Listeners are set again on every bind so the position lookup and choice index stay
            // current; a button disabled above does not deliver clicks.
            binding.btnFirstChoose.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    onVoteClick?.invoke(it, bindingAdapterPosition, 0)
                }
            }
            binding.btnSecondChoose.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    onVoteClick?.invoke(it, bindingAdapterPosition, 1)
                }
            }
        }
    }
}
