/*
 * Shows one radio program as a list row with its cover, name and host names. The delegate accepts
 * every item, creates a RadioProgramViewHolder, and forwards binding to update, casting the holder
 * it receives. The holder reads its corner radius once and rewrites every field on each bind, so a
 * recycled row never keeps data from a previous program.
 */
package com.garlevel.fs_plus.moment.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemMomentRadioProgramBinding
import com.garlevel.fs_plus.moment.data.entity.ProgramInfo

class RadioProgramDelegate : ItemViewDelegate<ProgramInfo> {

    private class RadioProgramViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The binding is resolved from the holder's itemView, so all view lookups go through it.
         */
        private val binding by LazyViewBindingProperty { holder: RecyclerView.ViewHolder ->
            ItemMomentRadioProgramBinding.bind(holder.itemView)
        }
        private val radius = itemView.context.resources.getDimensionPixelSize(R.dimen.D8)

        /**
         * For example, a host whose author is named Li and a host with no author and nickname Bo
         * give "Li、Bo". Null hosts set the text to null, and an empty host list sets it to an
         * empty string.
         */
        fun update(item: ProgramInfo) {
            // Unlike the banner, this uses separate default and error drawables, so a failed load
            // is visible.
            ImageHelper.loadRoundImg(
                binding.ivProgramImg.context,
                binding.ivProgramImg,
                item.coverImage,
                radius,
                R.drawable.img_default,
                R.drawable.img_error
            )
            binding.tvProgramName.text = item.name

            // Prefer the author's name, fall back to the host's nickname
            binding.tvAnchors.text = item.hosts?.joinToString("、") { it.author?.name ?: it.nickname }
        }
    }

    override fun getItemViewLayoutId(): Int = R.layout.item_moment_radio_program

    /**
     * Every item is accepted, so this delegate claims all ProgramInfo rows it is asked about.
     */
    override fun isForViewType(item: ProgramInfo, position: Int): Boolean {
        return true
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return RadioProgramViewHolder(view)
    }

    /**
     * Throws ClassCastException if the holder was not created by this delegate's createViewHolder.
     */
    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: ProgramInfo, position: Int) {
        (viewHolder as RadioProgramViewHolder).update(item)
    }

}
