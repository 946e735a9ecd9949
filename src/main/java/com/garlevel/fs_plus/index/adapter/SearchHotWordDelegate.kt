/*
 * Draws one ranked row per HotWordModel, with the rank taken from the holder's adapter position.
 * The first three positions show a medal drawable in ivIndex. Later positions show the 1-based
 * number in tvIndex, using a font loaded from assets when each holder is created.
 */
package com.garlevel.fs_plus.index.adapter

import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.LayoutSearchHotwordBinding
import com.garlevel.fs_plus.model.HotWordModel

class SearchHotWordDelegate : ItemViewDelegate<HotWordModel> {
    override fun isForViewType(item: HotWordModel, position: Int): Boolean {
        // Returns true for every item, so this delegate takes every row in any adapter it is
        // registered with.
        return true
    }

    override fun updateItem(viewHolder: ViewHolder, item: HotWordModel, position: Int) {
        val hotWordHolder = viewHolder as SearchHotWordViewHolder
        hotWordHolder.updateItem(item)
    }

    override fun createViewHolder(view: View): ViewHolder {
        return SearchHotWordViewHolder(view)
    }

    override fun getItemViewLayoutId(): Int =
        R.layout.layout_search_hotword

    private class SearchHotWordViewHolder(view: View) : ViewHolder(view) {
        private val binding by LazyViewBindingProperty {
            LayoutSearchHotwordBinding.bind(it.itemView)
        }
        private var typeFace: Typeface? = null

        init {
            // Each holder loads its own copy of the font. Any exception leaves typeFace null, and
            // updateItem then applies that null to tvIndex.
            typeFace = try {
                Typeface.createFromAsset(view.context.assets, "fonts/Barlow-BoldItalic.ttf")
            } catch (e: Exception) {
                null
            }
        }

        fun updateItem(item: HotWordModel) {
            // The rank comes from bindingAdapterPosition, not from the position argument.
            // Positions 3 and above set no drawable, which is harmless because ivIndex is then
            // hidden.
            when (bindingAdapterPosition) {
                0 -> binding.ivIndex.setImageResource(R.drawable.icon_no1)
                1 -> binding.ivIndex.setImageResource(R.drawable.icon_no2)
                2 -> binding.ivIndex.setImageResource(R.drawable.icon_no3)
            }
            if (bindingAdapterPosition < 3) {
                binding.ivIndex.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the hidden view's layout space.
                binding.tvIndex.visibility = View.INVISIBLE
            } else {
                binding.ivIndex.visibility = View.INVISIBLE
                binding.tvIndex.visibility = View.VISIBLE
            }
            binding.tvIndex.typeface = typeFace
            // Position 4 shows "5". The text is set even for the top three rows, where tvIndex is
            // invisible.
            binding.tvIndex.text =
                (bindingAdapterPosition + 1).toString()
            binding.tvWord.text = item.keyWord
        }
    }
}
