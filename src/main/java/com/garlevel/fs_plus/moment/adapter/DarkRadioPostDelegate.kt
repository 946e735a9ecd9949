/*
 * Binds feed items whose post type is "BROADCAST" to a row that shows the poster, content with
 * clickable tags, media, and like and comment buttons. The delegate creates a private view holder
 * and, on each bind, passes the post and the five optional listeners into its update method. The
 * view holder computes its content width and grid cell size once from the screen width, then sets
 * up a three-column image grid with its own adapter and list. On each update it first resets every
 * media view, then shows exactly one of three layouts: a video or audio cover, the grid for more
 * than three images, or up to three single image views. Click callbacks receive
 * bindingAdapterPosition, read at click time, except grid image clicks, which pass the image's
 * position inside the grid.
 */
package com.garlevel.fs_plus.moment.adapter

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
import com.garlevel.fs_plus.common.widget.WidgetHelper
import com.garlevel.fs_plus.databinding.ItemMomentDarkRadioPostBinding
import com.garlevel.fs_plus.model.PostFileModel
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.moment.data.entity.PostItem
import com.garlevel.fs_plus.moment.util.TimelinePostListHelper
import com.garlevel.utilcode.util.DateTimeUtil
import com.garlevel.utilcode.util.ResourceUtil

/**
 * 论坛电台
 */
class DarkRadioPostDelegate(
    // 点击头像
    private val posterClick: OnCommonItemClickListener? = null,
    // 点击帖子
    private val postClick: OnCommonItemClickListener? = null,
    // 点击标签
    private val tagClick: ((PostTagModel, Int) -> Unit)? = null,
    // 点赞
    private val likeClick: OnCommonItemClickListener? = null,
    // 点击评论
    private val commentClick: OnCommonItemClickListener? = null,
) : ItemViewDelegate<IContentItem> {
    /**
     * The literal is compared first, so a null type gives false instead of failing; the match is
     * case-sensitive.
     */
    override fun isForViewType(item: IContentItem, position: Int): Boolean =
        item is PostItem && "BROADCAST" == item.post.type

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IContentItem, position: Int) {
        // Other item types are skipped; the cast below holds because createViewHolder always
        // builds a DarkRadioPostViewHolder.
        if (item !is PostItem) return
        (viewHolder as DarkRadioPostViewHolder).update(item.post, posterClick, postClick, tagClick, likeClick, commentClick)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder =
        DarkRadioPostViewHolder(view)

    override fun getItemViewLayoutId(): Int = R.layout.item_moment_dark_radio_post

    private class DarkRadioPostViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The binding is created on first access, which happens in init, so every later use sees
         * the same bound views.
         */
        private val binding: ItemMomentDarkRadioPostBinding by LazyViewBindingProperty {
            ItemMomentDarkRadioPostBinding.bind(it.itemView)
        }

        /**
         * Content width is screen width minus four D16 paddings and one D52 offset, e.g. 1080 -
         * 4*48 - 156 = 732 px.
         */
        private val padding = itemView.resources.getDimensionPixelSize(R.dimen.D16) * 4
        private val offset = itemView.resources.getDimensionPixelOffset(R.dimen.D52)
        private val gridSpacing = itemView.context.resources.getDimensionPixelSize((R.dimen.D4))
        //标签颜色
        private val tagColor = ResourceUtil.getColor(itemView.context, R.color.bg_color_red_ff17)

        /**
         * 帖子内容区域 宽度
         */
        private val itemWidth = CommonUtils.getScreenSize(itemView.context)[0] - padding - offset

        /**
         * 图片宫格 宽度
         */
        private val gridSize = (itemWidth - gridSpacing * 2) / 3

        /**
         * 帖子多图列表
         */
        private val imgList = mutableListOf<PostFileModel>()

        /**
         * 帖子多图列表适配器
         */
        private val imgAdapter = CommonAdapter<PostFileModel>(
            itemView.context,
            imgList
        ).apply {
            // Cells are squared to gridSize, which is (itemWidth - 2*gridSpacing)/3 in integer
            // pixels, e.g. (732 - 24)/3 = 236, so three cells and two gaps fit the content width.
            setDelegate(SquaredImageGridDelegate(gridSize))
        }

        init {
            // The column count of 3 must match both the decoration and the gridSize division, or
            // cells overflow or leave gaps.
            binding.rvPostImages.apply {
                layoutManager = GridLayoutManager(itemView.context, 3)
                addItemDecoration(GridSpaceDecoration(3, gridSpacing, gridSpacing))
                isNestedScrollingEnabled = false
            }
        }

        fun update(
            item: PostModel,
            posterClick: OnCommonItemClickListener?,
            postClick: OnCommonItemClickListener?,
            tagClick: ((PostTagModel, Int) -> Unit)?,
            likeClick: OnCommonItemClickListener?,
            commentClick: OnCommonItemClickListener?
        ) {
            val author = item.poster?.author
            // The author's avatar and name replace the poster's photo and nickname only when the
            // poster type is "BROADCAST", an author exists and that author field is non-empty;
            // each field falls back on its own.
            val isBroadcast = "BROADCAST" == item.poster?.type && author != null
            ImageHelper.loadCircleImg(
                itemView.context,
                binding.ivPosterHead,
                if (isBroadcast && author?.faceImgPath.isNullOrEmpty().not()) author?.faceImgPath
                else item.poster?.photo,
                R.drawable.icon_my_head_default,
                R.drawable.icon_my_head_default
            )
            // The same drawable is used as placeholder and error image, so a missing icon URL
            // shows that drawable.
            ImageHelper.loadImg(
                itemView.context,
                binding.ivPosterAuthentication,
                item.poster?.authenticationIcon,
                R.drawable.trans_bg,
                R.drawable.trans_bg
            )
            ImageHelper.loadImg(
                itemView.context,
                binding.ivPosterDecoration,
                item.poster?.headPortraitPendantPath,
                R.drawable.trans_bg,
                R.drawable.trans_bg
            )
            binding.tvPosterName.text =
                if (isBroadcast && author?.name.isNullOrEmpty().not()) author?.name
                else item.poster?.nickname

            //是否置顶
            binding.ivTopPost.visibility = if (item.isPostTop) View.VISIBLE else View.GONE
            //是否已读
            binding.ivIsFlip.visibility = if (item.isPostRead) View.VISIBLE else View.GONE
            //IP地址
            if (item.poster?.ipAddress.isNullOrEmpty()) {
                // A null or empty IP hides the label; otherwise it is formatted through
                // common_comeFrom.
                binding.tvIpAddress.visibility = View.GONE
            } else {
                binding.tvIpAddress.visibility = View.VISIBLE
                binding.tvIpAddress.text =
                    itemView.context.getString(R.string.common_comeFrom, item.poster?.ipAddress)
            }
            //帖子时间
            binding.tvPostTime.apply {
                visibility = if (item.isHiddenTimeState) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                // The text is set even when the time is hidden, so it is ready if the flag changes
                // on a later bind.
                text = DateTimeUtil.convertTimeToStr(item.createTime, "yyyy-MM-dd HH:mm")
            }
            //帖子地址
            if (item.address.isNullOrEmpty()) {
                binding.tvAddress.visibility = View.GONE
            } else {
                binding.tvAddress.visibility = View.VISIBLE
                binding.tvAddress.text = item.address
            }
            //帖子内容
            binding.tvPostContent.text = TimelinePostListHelper.handleContentWithTag(
                item.content,
                item.tags,
                bindingAdapterPosition,
                tagColor,
                tagClick
            )
            // Applied on every bind, right after the content text with tag spans is replaced.
            WidgetHelper.enableClickSpan(binding.tvPostContent)
            //点击头像
            binding.vPoster.setOnClickListener {
                // The position is read when the click happens, so it follows item moves; it can be
                // RecyclerView.NO_POSITION (-1) and is passed on unchecked.
                posterClick?.onItemClick(it, bindingAdapterPosition)
            }

            val imgViews = listOf(
                binding.ivPostImg1,
                binding.ivPostImg2,
                binding.ivPostImg3
            )
            // Holders are recycled, so the three image views lose their visibility and listeners
            // from the previous post before the current post decides what to show.
            imgViews.forEach {
                it.visibility = View.GONE
                it.setOnClickListener(null)
                it.isClickable = false
            }
            //图片列表
            binding.rvPostImages.visibility = View.GONE
            // The grid and play icon are hidden here too; only the branch chosen below turns one
            // of them back on.
            binding.ivPlayVideo.visibility = View.GONE
            //根据图片数量
            val imgLength = item.images?.size ?: 0
            // Video or audio wins over images. The audio list is dereferenced only when videos is
            // null or empty, which under this condition means audios is non-empty.
            if (!item.videos.isNullOrEmpty() || !item.audios.isNullOrEmpty()) {
                val videoOrAudio = item.videos?.firstOrNull() ?: item.audios!!.first()
                // The first video, or else the first audio, is drawn as a cover in the first image
                // view, sized by itemWidth.
                TimelinePostListHelper.adapterPostVideoImageView(
                    itemView.context,
                    itemWidth,
                    binding.ivPostImg1,
                    videoOrAudio
                )
                //视频播放
                binding.ivPlayVideo.visibility = View.VISIBLE
            } else if (imgLength > 3) {
                // Used for four or more images, e.g. 4 images take this grid, while 3 go to the
                // single views. Grid clicks report the image index to postClick with itemView as
                // the view.
                TimelinePostListHelper.adapterPostMoreThreeImage(
                    binding.rvPostImages,
                    itemWidth,
                    imgAdapter,
                    bindingAdapterPosition,
                    imgList,
                    item.images
                ) { _, pos, _ ->
                    postClick?.onItemClick(itemView, pos)
                }
                // Shown only after the helper has filled imgList and the adapter.
                binding.rvPostImages.visibility = View.VISIBLE
            } else {
                // Covers 0 to 3 images; take(3) gives at most three, and null when images is null.
                // No click callback is passed, so these views stay without listeners after the
                // reset above.
                TimelinePostListHelper.adapterPostNoMoreThanThreeImage(
                    itemView.context,
                    itemWidth,
                    bindingAdapterPosition,
                    imgViews,
                    item.images?.take(3),
                    null
                )
            }
            //点击整个帖子
            itemView.setOnClickListener {
                // A tap on the row outside the child views that handle their own clicks opens the
                // post through postClick.
                postClick?.onItemClick(it, bindingAdapterPosition)
            }
            //点赞
            binding.btnLovePost.apply {
                // The label combines loveCount with the common_love string through the shared
                // count formatter.
                text = TimelinePostListHelper.getShowCountStr(
                    item.loveCount,
                    itemView.resources.getString(R.string.common_love)
                )
                setOnClickListener {
                    likeClick?.onItemClick(it, bindingAdapterPosition)
                }
                // The button's text color and icon are picked from isLoveState, choosing between
                // the two colors and two drawables passed here.
                TimelinePostListHelper.updateLoveStatus(
                    this,
                    item.isLoveState,
                    R.color.bg_color_red_f53,
                    R.color.text_color9,
                    R.drawable.icon_radio_like,
                    R.drawable.icon_radio_like_dark
                )
            }
            //评论
            binding.btnCommentPost.apply {
                // Formatted the same way as the like count, using commentCount and the
                // moment_comment string.
                text = TimelinePostListHelper.getShowCountStr(
                    item.commentCount,
                    itemView.resources.getString(R.string.moment_comment)
                )
                setOnClickListener {
                    commentClick?.onItemClick(it, bindingAdapterPosition)
                }
            }
        }
    }
}
