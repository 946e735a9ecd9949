/*
 * Shows one radio program as a banner row. The delegate reports that it handles every item, builds
 * a RadioProgramBannerViewHolder for each inflated view, and passes each bound item to that
 * holder's update. The holder loads the rounded cover image, uses the program name as its
 * accessibility label, and shows the live tip only for programs that are on air.
 */
package com.garlevel.fs_plus.moment.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemMomentRadioProgramBannerBinding
import com.garlevel.fs_plus.moment.data.entity.ProgramInfo

class RadioProgramBannerDelegate : ItemViewDelegate<ProgramInfo> {
    private class RadioProgramBannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The binding is taken from this holder's own itemView, so it always refers to the views
         * inflated for this row.
         */
        private val binding by LazyViewBindingProperty { holder: RecyclerView.ViewHolder ->
            ItemMomentRadioProgramBannerBinding.bind(holder.itemView)
        }
        /**
         * Read once when the holder is built and reused on every rebind.
         */
        private val radius = itemView.context.resources.getDimensionPixelSize(R.dimen.D14)

        fun update(item: ProgramInfo) {
            // Both the placeholder and the error drawable are transparent, so the slot stays blank
            // until the cover loads or if it fails.
            ImageHelper.loadRoundImg(
                binding.ivProgramImg.context,
                binding.ivProgramImg,
                item.coverImage,
                radius,
                R.drawable.trans_bg,
                R.drawable.trans_bg
            )
            // The banner has no visible title, so the name is announced only through the image's
            // content description.
            binding.ivProgramImg.contentDescription = item.name

            // Holders are recycled, so both branches must set visibility. GONE also frees the
            // tip's layout space.
            binding.ivLiveTip.visibility = if (item.isOnAir) View.VISIBLE else View.GONE
        }
    }

    override fun getItemViewLayoutId(): Int = R.layout.item_moment_radio_program_banner

    /**
     * Returning true for any item means this delegate claims every ProgramInfo it is asked about.
     */
    override fun isForViewType(item: ProgramInfo, position: Int): Boolean {
        return true
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return RadioProgramBannerViewHolder(view)
    }

    /**
     * The cast assumes the holder came from createViewHolder above; any other holder type throws
     * ClassCastException.
     */
    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: ProgramInfo, position: Int) {
        (viewHolder as RadioProgramBannerViewHolder).update(item)
    }

}
