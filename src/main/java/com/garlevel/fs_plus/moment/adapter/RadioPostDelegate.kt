/*
 * Binds "BROADCAST" posts in a timeline list to the radio-post layout and wires every tap back to
 * callbacks supplied by the list owner. The delegate selects matching items and hands the post and
 * all callbacks to its private holder on each bind. The holder fills in the poster header, the
 * tagged text, the first category, one media area and the action buttons. Because holders are
 * recycled, each bind resets every media view before picking video, an image grid or up to three
 * fixed images. The holder also implements IPlayVideoHolder, so a list-level player can ask
 * whether it can play and then start it.
 */
package com.garlevel.fs_plus.moment.adapter

import android.view.View
import androidx.core.view.isVisible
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
import com.garlevel.fs_plus.databinding.ItemMomentRadioPostBinding
import com.garlevel.fs_plus.model.PostFileModel
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.moment.data.entity.PostItem
import com.garlevel.fs_plus.moment.util.TimelinePostListHelper
import com.garlevel.fs_plus.utils.TimeUtils
import com.garlevel.utilcode.util.ResourceUtil

/**
 * Every callback is nullable, and a null one makes its tap do nothing; all of them are passed
 * unchanged to the holder on every bind.
 */
class RadioPostDelegate(
    private val posterClick: OnCommonItemClickListener? = null,
    private val postClick: OnCommonItemClickListener? = null,
    private val tagClick: ((PostTagModel, Int) -> Unit)? = null,
    private val categoryClick: OnCommonItemClickListener? = null,
    private val addCategoryClick: OnCommonItemClickListener? = null,
    private val likeClick: OnCommonItemClickListener? = null,
    private val commentClick: OnCommonItemClickListener? = null,
    private val shareClick: OnCommonItemClickListener? = null,
    private val videoCompleteListener: OnListVideoCompleteListener? = null
) : ItemViewDelegate<IContentItem> {

    /**
     * The match is exact and case-sensitive, so a PostItem of any other type falls through to
     * other delegates.
     */
    override fun isForViewType(item: IContentItem, position: Int): Boolean {
        return item is PostItem && "BROADCAST" == item.post.type
    }

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IContentItem, position: Int) {
        if (item !is PostItem) return
        // The cast expects a holder built by createViewHolder below; a holder from another
        // delegate would throw ClassCastException here.
        val holder = viewHolder as ProgramInteractionPostViewHolder
        holder.updateItem(
            item.post,
            posterClick,
            postClick,
            tagClick,
            categoryClick,
            addCategoryClick,
            likeClick,
            commentClick,
            shareClick,
            videoCompleteListener
        )
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder = ProgramInteractionPostViewHolder(view)

    override fun getItemViewLayoutId(): Int = R.layout.item_moment_radio_post

    private class ProgramInteractionPostViewHolder(view: View) : RecyclerView.ViewHolder(view), IPlayVideoHolder {
        /**
         * The binding is created lazily from itemView on first access, which happens in the init
         * block below.
         */
        private val binding by LazyViewBindingProperty { holder: RecyclerView.ViewHolder ->
            ItemMomentRadioPostBinding.bind(holder.itemView)
        }

        private val padding = itemView.resources.getDimensionPixelSize(R.dimen.D32)
        private val gridSpacing = itemView.context.resources.getDimensionPixelSize(R.dimen.dp_4)
        private val tagColor = ResourceUtil.getColor(itemView.context, R.color.bg_color_blue_1f)

        /**
         * Sizes are computed once per holder; for example, with a 1080 px screen, D32 = 96 and
         * dp_4 = 12, itemWidth is 984 and gridSize is (984 - 24) / 3 = 320.
         */
        private val itemWidth = CommonUtils.getScreenSize(itemView.context)[0] - padding
        /**
         * Two gaps sit between three columns, so two spacings are subtracted before dividing,
         * matching the 3-column grid set up in init.
         */
        private val gridSize = (itemWidth - (gridSpacing * 2)) / 3

        /**
         * imgList is the backing list of imgAdapter; the more-than-three-images helper receives
         * both so it can refill the list for the grid.
         */
        private val imgList = ArrayList<PostFileModel>()
        private val imgAdapter = CommonAdapter(itemView.context, imgList).apply {
            setDelegate(SquaredImageGridDelegate(gridSize))
        }

        init {
            binding.rvPostImages.apply {
                layoutManager = GridLayoutManager(itemView.context, 3)
                addItemDecoration(GridSpaceDecoration(3, gridSpacing, gridSpacing))
                // Nested scrolling is disabled so the inner grid does not scroll on its own inside
                // the outer list.
                isNestedScrollingEnabled = false
            }
        }

        /**
         * Reports true only when the last bind chose the video branch, since every bind hides
         * cvVideo first.
         */
        override fun canPlayVideo(): Boolean = binding.cvVideo.isVisible

        override fun startPlay() {
            binding.videoView.startPlayLogic()
        }

        /**
         * Every view is set again on each call so no state leaks from a recycled post; click
         * lambdas read bindingAdapterPosition when tapped, not when bound.
         */
        fun updateItem(
            item: PostModel,
            posterClick: OnCommonItemClickListener?,
            postClick: OnCommonItemClickListener?,
            tagClick: ((PostTagModel, Int) -> Unit)?,
            categoryClick: OnCommonItemClickListener?,
            addCategoryClick: OnCommonItemClickListener?,
            likeClick: OnCommonItemClickListener?,
            commentClick: OnCommonItemClickListener?,
            shareClick: OnCommonItemClickListener?,
            videoCompleteListener: OnListVideoCompleteListener?
        ) {
            val poster = item.poster
            val author = poster?.author
            // The author's avatar and name are used only for a "BROADCAST" poster with an author,
            // and each one falls back to the poster's own value when empty; an author with an
            // empty faceImgPath still shows poster.photo.
            val isAuthorImpl = "BROADCAST" == poster?.type && author != null

            ImageHelper.loadCircleImg(
                itemView.context,
                binding.ivPosterHead,
                if (isAuthorImpl && !author?.faceImgPath.isNullOrEmpty()) author?.faceImgPath else poster?.photo,
                R.drawable.trans_bg,
                R.drawable.icon_my_head_default
            )

            // trans_bg serves as both placeholder and error image, so a missing icon or pendant
            // leaves the slot blank.
            ImageHelper.loadImg(
                itemView.context,
                binding.ivPosterAuthentication,
                poster?.authenticationIcon,
                R.drawable.trans_bg,
                R.drawable.trans_bg
            )
            ImageHelper.loadImg(
                itemView.context,
                binding.ivPosterDecoration,
                poster?.headPortraitPendantPath,
                R.drawable.trans_bg,
                R.drawable.trans_bg
            )
            binding.tvPosterName.text = if (isAuthorImpl && !author?.name.isNullOrEmpty()) author?.name else poster?.nickname
            // An empty or null IP address gives null text, which clears the view left from a
            // recycled post.
            binding.tvIpAddress.text =
                poster?.ipAddress?.takeIf { it.isNotEmpty() }?.let { itemView.context.getString(R.string.common_comeFrom, it) }
            binding.tvPostTime.text = TimeUtils.getTimeStr(item.updateTime)
            binding.tvAddress.apply {
                isVisible = !item.address.isNullOrEmpty()
                text = item.address
            }

            // 文字内容
            binding.tvPostContent.text = TimelinePostListHelper.handleContentWithTag(
                item.content,
                item.tags,
                bindingAdapterPosition,
                tagColor,
                tagClick
            )
            // Tag spans built above only receive taps once click spans are enabled on the
            // TextView.
            WidgetHelper.enableClickSpan(binding.tvPostContent)
            binding.vPoster.setOnClickListener { posterClick?.onItemClick(it, bindingAdapterPosition) }
            // 点击类目
            val category = item.getCategories()?.getOrNull(0)
            binding.llCategory.isVisible = category != null
            binding.tvCategory.text = category?.name
            binding.tvCategory.setOnClickListener { categoryClick?.onItemClick(it, bindingAdapterPosition) }
            // 类目订阅状态
            binding.ivAddCategory.isVisible = !(category?.isSubscribeState ?: false)
            binding.ivAddCategory.setOnClickListener { addCategoryClick?.onItemClick(it, bindingAdapterPosition) }
            // 视频封面、图片
            val imgViews = listOf(binding.ivPostImg1, binding.ivPostImg2, binding.ivPostImg3)
            // Clearing listeners and clickability matters because the three-image branch passes a
            // null listener and would otherwise keep taps from an earlier post.
            imgViews.forEach {
                it.isVisible = false
                it.setOnClickListener(null)
                it.isClickable = false
            }
            binding.rvPostImages.isVisible = false
            binding.cvVideo.isVisible = false
            // The order is video first, then a grid when there are more than three images, else
            // fixed views; for example, four images with no video use the grid and two use the
            // fixed views.
            val imgCount = item.images?.size ?: 0
            val video = item.videos
            if (!video.isNullOrEmpty()) {
                // Only the first video is shown, and completion reports the holder's adapter
                // position to the listener.
                TimelinePostListHelper.adapterPostVideoView(
                    itemView.context,
                    itemWidth,
                    bindingAdapterPosition,
                    binding.videoView,
                    binding.cvVideo,
                    video.first()
                ) { videoCompleteListener?.onComplete(bindingAdapterPosition, it) }
            } else if (imgCount > 3) {
                // A tap inside the grid calls postClick with itemView and the lambda's second
                // argument as the position.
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
                binding.rvPostImages.isVisible = true
            } else {
                // At most three images go to the fixed views, and the null listener leaves them
                // without their own taps.
                TimelinePostListHelper.adapterPostNoMoreThanThreeImage(
                    itemView.context,
                    itemWidth,
                    bindingAdapterPosition,
                    imgViews,
                    item.images?.take(3),
                    null
                )
            }
            // item click
            itemView.setOnClickListener { postClick?.onItemClick(it, bindingAdapterPosition) }

            // 点赞
            binding.btnLovePost.apply {
                // The count text is built from loveCount and the localized label by the helper.
                text = TimelinePostListHelper.getShowCountStr(
                    item.loveCount,
                    itemView.resources.getString(R.string.common_love)
                )
                setOnClickListener { likeClick?.onItemClick(it, bindingAdapterPosition) }
                // The helper picks the red color and selected icon when isLoveState is set, and
                // the gray color and plain icon otherwise.
                TimelinePostListHelper.updateLoveStatus(
                    this,
                    item.isLoveState,
                    R.color.bg_color_red_f53,
                    R.color.text_color_gray_71,
                    R.drawable.icon_timeline_post_zan_sel,
                    R.drawable.icon_timeline_post_zan
                )
            }

            // 评论
            binding.btnCommentPost.apply {
                // The comment count uses the same count formatting as the like button.
                text = TimelinePostListHelper.getShowCountStr(
                    item.commentCount,
                    itemView.resources.getString(R.string.moment_comment)
                )
                setOnClickListener { commentClick?.onItemClick(it, bindingAdapterPosition) }
            }

            // 分享
            binding.btnSharePost.setOnClickListener { shareClick?.onItemClick(it, bindingAdapterPosition) }
        }
    }
}
