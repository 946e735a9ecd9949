/*
 * Binds a NewsModel into a grid cell that shows a video's duration, short title and rounded cover
 * image. The delegate accepts every item and creates the view holder. Each bind is passed to the
 * private holder, which builds its view binding lazily from its item view. The holder reads the
 * corner radius once, when it is created.
 */
package com.garlevel.fs_plus.index.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemIndexNewsGridVideoBinding
import com.garlevel.fs_plus.index.util.NewsHelper
import com.garlevel.fs_plus.model.NewsModel

class NewsVideoItemDelegate : ItemViewDelegate<NewsModel> {

    /**
     * Returns true for every item and position, so this delegate takes all items in any adapter
     * that registers it.
     */
    override fun isForViewType(item: NewsModel, position: Int): Boolean = true

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: NewsModel, position: Int) {
        (viewHolder as NewsVideoItemViewHolder).updateItem(item)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder = NewsVideoItemViewHolder(view)

    override fun getItemViewLayoutId() = R.layout.item_index_news_grid_video

    private class NewsVideoItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding: ItemIndexNewsGridVideoBinding by LazyViewBindingProperty { holder: RecyclerView.ViewHolder -> ItemIndexNewsGridVideoBinding.bind(holder.itemView) }
        private val radius =
            itemView.context.resources.getDimensionPixelSize(R.dimen.D4)

        fun updateItem(item: NewsModel) {
            with(binding) {
                tvDuration.text =
                    NewsHelper.getVideoDuration(itemView.context, item)
                tvTitle.text = item.shorttitle
                // The cover starts as faceimgpath and is replaced only by a non-empty thumbnail of
                // the first video. For example, faceimgpath "a" with videothumbpath "" keeps "a".
                var url = item.newsPubExt?.faceimgpath
                if (item.listvideo?.isNotEmpty() == true) {
                    item.listvideo?.getOrNull(0)?.let {
                        if (!it.videothumbpath.isNullOrEmpty()) {
                            url = it.videothumbpath
                        }
                    }
                }
                // url can still be null when neither source is set, and it is passed to
                // loadRoundImg as is.
                ImageHelper.loadRoundImg(
                    ivImg.context,
                    ivImg,
                    url,
                    radius
                )
            }
        }

    }

}
