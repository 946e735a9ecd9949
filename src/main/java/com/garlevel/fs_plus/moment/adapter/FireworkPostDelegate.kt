/*
 * Binds posts whose type is "FIREWORKS" to one row layout in a RecyclerView list, through the base
 * adapter's delegate contract. The adapter asks isForViewType, builds rows from
 * getItemViewLayoutId and createViewHolder, then calls updateItem on every bind. The view holder
 * fills the poster header, the text, and one media block: the first video if there is one,
 * otherwise an image grid for more than three images, otherwise up to three single image views.
 * The click listeners given to the constructor are passed into each bind. The canPlayVideo and
 * startPlay methods let list-level playback code start only rows that show a video.
 */
package com.garlevel.fs_plus.moment.adapter

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.baseadapter.decoration.GridSpaceDecoration
import com.garlevel.baselib.utils.CommonUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.common.widget.IPlayVideoHolder
import com.garlevel.fs_plus.common.widget.OnListVideoCompleteListener
import com.garlevel.fs_plus.common.widget.WidgetHelper
import com.garlevel.fs_plus.databinding.ItemMomentFireworkPostBinding
import com.garlevel.fs_plus.model.PostFileModel
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.moment.data.entity.PostItem
import com.garlevel.fs_plus.moment.util.TimelinePostListHelper
import com.garlevel.fs_plus.utils.TimeUtils

/**
 * 烟花贴贴子列表项代理
 */
class FireworkPostDelegate(
    private val posterClick: OnCommonItemClickListener? = null,
    private val postClick: OnCommonItemClickListener? = null,
    private val likeClick: OnCommonItemClickListener? = null,
    private val commentClick: OnCommonItemClickListener? = null,
    private val shareClick: OnCommonItemClickListener? = null,
    private val videoCompleteListener: OnListVideoCompleteListener? = null
) : ItemViewDelegate<IContentItem> {
    /**
     * Only PostItem entries match, and only when post.type equals "FIREWORKS". Any other
     * IContentItem, including other post types, is left to other delegates.
     */
    override fun isForViewType(item: IContentItem, position: Int): Boolean {
        if (item is PostItem) {
            return "FIREWORKS" == item.post.type
        }
        return false
    }

    /**
     * Both casts rely on the adapter routing here only items that passed isForViewType and holders
     * built by createViewHolder. Anything else throws ClassCastException.
     */
    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IContentItem, position: Int) {
        (viewHolder as FireworkPostViewHolder).updateItem(
            (item as PostItem).post,
            posterClick, postClick, likeClick, commentClick, shareClick, videoCompleteListener
        )
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return FireworkPostViewHolder(view)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_moment_firework_post
    }

    private class FireworkPostViewHolder(view: View) : RecyclerView.ViewHolder(view),
        IPlayVideoHolder {

        /**
         * The binding is created lazily, so its first access in init binds itemView.
         */
        private val binding: ItemMomentFireworkPostBinding by LazyViewBindingProperty { holder: RecyclerView.ViewHolder ->
            ItemMomentFireworkPostBinding.bind(holder.itemView)
        }

        // 宫格图片预览的内边距
        private val padding = itemView.resources.getDimensionPixelSize(R.dimen.D32)
        /**
         * Grid geometry is computed once per holder. For example, with a screen 1080px wide, a
         * padding of 96 and a spacing of 12, itemWidth is 984 and gridSize is (984 - 24) / 3 =
         * 320.
         */
        private val gridSpacing: Int
        private val itemWidth: Int
        private val gridSize: Int
        /**
         * This single list backs imgAdapter and is handed to the grid helper on each bind, so
         * every rebind reuses the same list object.
         */
        private val imgList: MutableList<PostFileModel>
        private val imgAdapter: CommonAdapter<PostFileModel>

        init {
            gridSpacing = itemView.context.resources.getDimensionPixelSize(R.dimen.D4)
            itemWidth = CommonUtils.getScreenSize(itemView.context)[0] - padding
            gridSize = (itemWidth - gridSpacing * 2) / 3

            imgList = ArrayList()
            imgAdapter = CommonAdapter(itemView.context, imgList).apply {
                setDelegate(SquaredImageGridDelegate(gridSize))
            }

            // Three columns match the divide by 3 in gridSize and the two spacing gaps subtracted
            // there. Nested scrolling is off so the inner grid does not scroll on its own inside
            // the outer list.
            binding.rvPostImages.apply {
                layoutManager = GridLayoutManager(itemView.context, 3)
                addItemDecoration(GridSpaceDecoration(3, gridSpacing, gridSpacing))
                isNestedScrollingEnabled = false
            }
        }

        /**
         * updateItem hides cvVideo on every bind, so this is true only when the current bind's
         * video branch has shown it.
         */
        override fun canPlayVideo(): Boolean {
            val visibility = binding.cvVideo.visibility
            return visibility == View.VISIBLE
        }

        /**
         * There is no visibility check here, so callers should test canPlayVideo first.
         */
        override fun startPlay() {
            binding.videoView.startPlayLogic()
        }

        /**
         * Holders are recycled, so every bind must set or reset each view's text, visibility,
         * style and listener, or the previous post's state stays visible.
         */
        fun updateItem(
            item: PostModel,
            posterClick: OnCommonItemClickListener?,
            postClick: OnCommonItemClickListener?,
            likeClick: OnCommonItemClickListener?,
            commentClick: OnCommonItemClickListener?,
            shareClick: OnCommonItemClickListener?,
            videoCompleteListener: OnListVideoCompleteListener?
        ) {
            // 设置头像
            ImageHelper.loadCircleImg(
                itemView.context, binding.ivPosterHead,
                item.poster?.photo,
                R.drawable.trans_bg, R.drawable.icon_my_head_default
            )

            // The placeholder and the error image are both trans_bg, so a missing icon or pendant
            // shows nothing.
            ImageHelper.loadImg(
                itemView.context, binding.ivPosterAuthentication,
                item.poster?.authenticationIcon,
                R.drawable.trans_bg, R.drawable.trans_bg
            )
            ImageHelper.loadImg(
                itemView.context, binding.ivPosterDecoration,
                item.poster?.headPortraitPendantPath,
                R.drawable.trans_bg, R.drawable.trans_bg
            )

            binding.tvPosterName.text = item.poster?.nickname
            // The line is hidden when the poster is null or the IP text is null or empty.
            if (item.poster?.ipAddress.isNullOrEmpty()) {
                binding.tvIpAddress.visibility = View.GONE
            } else {
                binding.tvIpAddress.visibility = View.VISIBLE
                binding.tvIpAddress.text =
                    itemView.context.getString(R.string.common_comeFrom, item.poster?.ipAddress)
            }
            // The time text is still set while hidden, so showing it later needs no rebind of the
            // text.
            binding.tvPostTime.visibility =
                if (item.isHiddenTimeState) View.GONE else View.VISIBLE
            binding.tvPostTime.text = TimeUtils.getTimeStr(item.createTime)
            if (item.address.isNullOrEmpty()) {
                binding.tvAddress.visibility = View.GONE
            } else {
                binding.tvAddress.visibility = View.VISIBLE
                binding.tvAddress.text = item.address
            }
            // The name gets a larger bold style only when both the IP line and the time line are
            // hidden. In every other case it goes back to 12sp regular, which a recycled row
            // needs.
            if (item.poster?.ipAddress.isNullOrEmpty() && item.isHiddenTimeState) {
                binding.tvPosterName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                binding.tvPosterName.typeface = Typeface.DEFAULT_BOLD
            } else {
                binding.tvPosterName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
                binding.tvPosterName.typeface = Typeface.DEFAULT
            }

            // 设置文字内容
            binding.tvPostContent.text = item.content
            // 设置链接文字可点击
            WidgetHelper.enableClickSpan(binding.tvPostContent)
            // 点击头像
            binding.vPoster.setOnClickListener {
                // The position is read when the click happens, not at bind time, so it follows
                // later moves in the adapter.
                posterClick?.onItemClick(it, bindingAdapterPosition)
            }
            // 设置图片可见性 展示1-3张图片
            val imageViews = listOf(binding.ivPostImg1, binding.ivPostImg2, binding.ivPostImg3)
            // The three image views are cleared of listeners and clickability because the helper
            // below receives a null listener and would not reset them.
            imageViews.forEach {
                it.visibility = View.GONE
                it.setOnClickListener(null)
                it.isClickable = false
            }
            // 四张以上的图片用宫格布局
            binding.rvPostImages.visibility = View.GONE
            // 默认隐藏视频
            binding.cvVideo.visibility = View.GONE

            // A null image list counts as 0 images, which goes to the single-image branch with
            // nothing to show.
            val imageCount = item.images?.size ?: 0
            val videoList = item.videos
            // A video takes precedence, so any images are ignored and only the first video is
            // shown. The completion callback reports the row position at completion time.
            if (!videoList.isNullOrEmpty()) {
                TimelinePostListHelper.adapterPostVideoView(
                    itemView.context, itemWidth,
                    bindingAdapterPosition, binding.videoView,
                    binding.cvVideo, item.videos.first()
                ) {
                    videoCompleteListener?.onComplete(bindingAdapterPosition, it)
                }
            } else {
                // For example, 4 images use the grid and 3 use the single views. A grid tile click
                // forwards itemView and the position argument given by the grid callback.
                if (imageCount > 3) {
                    TimelinePostListHelper.adapterPostMoreThreeImage(
                        binding.rvPostImages, itemWidth, imgAdapter,
                        bindingAdapterPosition, this.imgList, item.images
                    ) { _, position, _ ->
                        postClick?.onItemClick(itemView, position)
                    }
                    // 设置图片宫格的可见性
                    binding.rvPostImages.visibility = View.VISIBLE
                } else {
                    // take(3) caps the list at the three available views, and the null listener
                    // leaves those views not clickable.
                    TimelinePostListHelper.adapterPostNoMoreThanThreeImage(
                        itemView.context, itemWidth,
                        bindingAdapterPosition, imageViews,
                        item.images?.take(3),
                        null
                    )
                }
            }
            // 整个 item 的点击
            itemView.setOnClickListener {
                // The whole row reports a post click with the current adapter position.
                postClick?.onItemClick(it, bindingAdapterPosition)
            }
            // 点赞
            binding.btnLovePost.text = TimelinePostListHelper.getShowCountStr(
                item.loveCount, itemView.resources.getString(R.string.common_love)
            )
            binding.btnLovePost.setOnClickListener {
                likeClick?.onItemClick(it, bindingAdapterPosition)
            }
            // The text color and icon are chosen from isLoveState on every bind, so a recycled row
            // does not keep the previous post's liked look.
            TimelinePostListHelper.updateLoveStatus(
                binding.btnLovePost, item.isLoveState,
                R.color.bg_color_red_f53,
                R.color.text_color_gray_71,
                R.drawable.icon_timeline_post_zan_sel,
                R.drawable.icon_timeline_post_zan
            )

            // The count text is built by the helper from commentCount and the comment label.
            binding.btnCommentPost.text = TimelinePostListHelper.getShowCountStr(
                item.commentCount, itemView.resources.getString(R.string.moment_comment)
            )
            binding.btnCommentPost.setOnClickListener {
                commentClick?.onItemClick(it, bindingAdapterPosition)
            }

            // 分享
            binding.btnSharePost.setOnClickListener {
                // Share clicks report the row's current adapter position.
                shareClick?.onItemClick(
                    it, bindingAdapterPosition
                )
            }
        }
    }
}
