/*
 * Binds one video card. Its card and image are sized to a landscape or portrait shape chosen by
 * videoType, it shows the duration and short title, and it loads a rounded thumbnail. The delegate
 * keeps the type and listeners and hands them to its private holder on every bind, so one holder
 * class serves both shapes. The holder resolves the corner radius and both heights from dimension
 * resources once, at creation.
 */
package com.garlevel.fs_plus.index.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemIndexCommonVideoBinding
import com.garlevel.fs_plus.index.util.NewsHelper
import com.garlevel.fs_plus.model.NewsModel
import com.garlevel.tracker.exposure.ExposureUtil

class ItemVideoDelegate(
    private val videoType: Int = 1,
    private val onClick: View.OnClickListener? = null,
    private val exposeListener: View.OnClickListener? = null
) : ItemViewDelegate<NewsModel> {

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return ItemVideoItemViewHolder(view)
    }

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: NewsModel, position: Int) {
        val holder = viewHolder as ItemVideoItemViewHolder
        holder.updateItem(item, videoType, position, onClick, exposeListener)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_index_common_video
    }

    override fun isForViewType(item: NewsModel, position: Int): Boolean {
        return true
    }

    private class ItemVideoItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding: ItemIndexCommonVideoBinding by LazyViewBindingProperty {
            ItemIndexCommonVideoBinding.bind(it.itemView)
        }

        /**
         * Pixel sizes read from D4, D192 and D256 in init, so binds do no resource lookups.
         */
        private val radius: Int
        private val horizontalHeight: Int
        private val verticalHeight: Int

        init {
            this.radius = itemView.context.resources.getDimensionPixelSize(R.dimen.D4)
            this.horizontalHeight = itemView.context.resources.getDimensionPixelSize(R.dimen.D192)
            this.verticalHeight = itemView.context.resources.getDimensionPixelSize(R.dimen.D256)
        }

        fun updateItem(
            item: NewsModel,
            videoType: Int,
            position: Int,
            onClick: View.OnClickListener?,
            exposeListener: View.OnClickListener?
        ) {
            // The item and its position are tagged on itemView, the same view passed to the
            // exposure callback.
            itemView.tag = item
            itemView.setTag(R.id.rank_num, position)
            // Exposure tracking is registered only when a listener was supplied.
            exposeListener?.let { listener ->
                ExposureUtil.setExposureListener(itemView, 0f, 0) { listener.onClick(itemView) }
            }
            // Integer division happens before multiplying. Type 1 is landscape 4:3: a
            // horizontalHeight of 192 px gives 192 / 3 * 4 = 256 wide. Any other type is portrait
            // 3:4: a verticalHeight of 256 px gives 256 / 4 * 3 = 192 wide. A height of 200 would
            // truncate to 66 * 4 = 264.
            val width = if (1 == videoType) horizontalHeight / 3 * 4 else verticalHeight / 4 * 3
            val height = if (1 == videoType) horizontalHeight else verticalHeight
            binding.cvInfo.layoutParams.width = width
            binding.cvInfo.layoutParams.height = height
            binding.ivImg.layoutParams.width = width
            binding.ivImg.layoutParams.height = height
            binding.llTotalTime.visibility = View.VISIBLE
            binding.tvTotalTime.text =
                NewsHelper.getVideoDuration(itemView.context, item)
            binding.tvTitle.text = item.shorttitle
            // Prefer the first video's thumbnail over the cover image
            var imgUrl = item.newsPubExt?.faceimgpath
            if (!item.listvideo.isNullOrEmpty() && !item.listvideo[0].videothumbpath.isNullOrEmpty()) {
                imgUrl = item.listvideo[0].videothumbpath
            }
            ImageHelper.loadRoundImg(
                binding.ivImg.context,
                binding.ivImg,
                imgUrl,
                radius
            )
            // Android passes cvInfo, not itemView, to this listener, so the tags set above are not
            // on the clicked view itself.
            binding.cvInfo.setOnClickListener(onClick)
        }
    }

}
