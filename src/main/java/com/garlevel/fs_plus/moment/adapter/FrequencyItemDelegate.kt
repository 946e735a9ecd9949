/*
 * Binds FrequencyInfo items into broadcast-frequency rows. The delegate accepts every item and
 * inflates the row layout. A private view holder then loads a rounded cover image, shows the item
 * name as both text and content description, and shows a live marker only while the current
 * program is on air.
 */
package com.garlevel.fs_plus.moment.adapter

import android.view.View
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.viewBinding
import com.garlevel.fs_plus.databinding.ItemMomentBroadcastFrequencyBinding
import com.garlevel.fs_plus.moment.data.entity.FrequencyInfo

class FrequencyItemDelegate : ItemViewDelegate<FrequencyInfo> {

    /**
     * Returns true for every position, so this delegate handles all FrequencyInfo rows in its
     * adapter.
     */
    override fun isForViewType(item: FrequencyInfo, position: Int) = true

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: FrequencyInfo, position: Int) {
        (viewHolder as FrequencyItemViewHolder).update(item)
    }

    override fun getItemViewLayoutId() = R.layout.item_moment_broadcast_frequency

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return FrequencyItemViewHolder(view)
    }

    private class FrequencyItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding by viewBinding { ItemMomentBroadcastFrequencyBinding.bind(it.itemView) }
        /**
         * The corner radius is resolved once per holder, in pixels, from the D8 dimension.
         */
        private val radius = itemView.context.resources.getDimensionPixelSize(R.dimen.D8)

        fun update(item: FrequencyInfo) {
            val ivContext = binding.ivProgram.context
            ImageHelper.loadRoundImg(
                ivContext, binding.ivProgram, item.coverImage, radius, R.drawable.trans_bg,
                R.drawable.trans_bg
            )
            binding.ivProgram.contentDescription = item.name

            binding.tvProgram.text = item.name

            //判断栏目是否正在直播
            binding.ivLiveTip.isInvisible = !(item.currentTimeProgram?.isOnAir ?: false)
        }
    }
}
