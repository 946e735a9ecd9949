/*
 * Renders one feed row for report-type posts in a multi-delegate list adapter. The delegate
 * decides which items it handles and builds a holder, then passes each post and the optional click
 * callbacks to that holder. On each bind, the holder first resets every view that a recycled row
 * might still show. It then fills in poster info, text and status, and picks one media layout: the
 * first video, a grid for four or more images, or up to three fixed image views. Click listeners
 * read bindingAdapterPosition when the click happens, and the holder lets the list start playback
 * only when its video container is visible.
 */
package com.garlevel.fs_plus.moment.adapter

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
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
import com.garlevel.fs_plus.databinding.ItemMomentFindJournalistPostBinding
import com.garlevel.fs_plus.model.PostFileModel
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.moment.data.PostHandleProcessType
import com.garlevel.fs_plus.moment.data.entity.PostItem
import com.garlevel.fs_plus.moment.util.TimelinePostListHelper
import com.garlevel.fs_plus.utils.TimeUtils

/**
 * When limitedProgress is true, only posts in the "SUBMITED" progress state are accepted.
 * visibilitySocialBtn is handed to every holder at creation. Any callback left null turns its
 * click into a no-op after tracking.
 */
class FindJournalistPostDelegate(
    private val limitedProgress: Boolean,
    private val visibilitySocialBtn: Boolean,
    private val posterClick: OnCommonItemClickListener? = null,
    private val postClick: OnCommonItemClickListener? = null,
    private val likeClick: OnCommonItemClickListener? = null,
    private val commentClick: OnCommonItemClickListener? = null,
    private val shareClick: OnCommonItemClickListener? = null,
    private val videoCompleteListener: OnListVideoCompleteListener? = null
) : ItemViewDelegate<IContentItem> {

    override fun isForViewType(item: IContentItem, position: Int): Boolean {
        // With limitedProgress false, any "REPORT" post matches whatever its handleProgress. With
        // it true, a "REPORT" post matches only when handleProgress is "SUBMITED".
        return item is PostItem && "REPORT" == item.post.type && ("SUBMITED" == item.post.handleProgress || !limitedProgress)
    }

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IContentItem, position: Int) {
        // Non-post items are skipped. The holder cast relies on this delegate having created the
        // holder through createViewHolder.
        if (item !is PostItem) return
        (viewHolder as FindJournalistPostViewHolder).updateItem(
            item.post, posterClick, postClick, likeClick, commentClick, shareClick, videoCompleteListener
        )
    }

    /**
     * The social-button flag is fixed per holder, so changing it needs new holders.
     */
    override fun createViewHolder(view: View): RecyclerView.ViewHolder = FindJournalistPostViewHolder(view, visibilitySocialBtn)

    override fun getItemViewLayoutId(): Int = R.layout.item_moment_find_journalist_post

    private class FindJournalistPostViewHolder(
        view: View,
        private val visibilitySocialBtn: Boolean
    ) : RecyclerView.ViewHolder(view), IPlayVideoHolder {
        /**
         * The binding is built lazily from itemView on first access.
         */
        private val binding: ItemMomentFindJournalistPostBinding by LazyViewBindingProperty { holder: RecyclerView.ViewHolder ->
            ItemMomentFindJournalistPostBinding.bind(holder.itemView)
        }
        private val padding = itemView.resources.getDimensionPixelSize(R.dimen.D32)
        private val gridSpacing = itemView.context.resources.getDimensionPixelSize(R.dimen.dp_4)
        /**
         * For example, with a 1080 px screen, 96 px padding and 12 px spacing, itemWidth is 984
         * and gridSize is (984 - 24) / 3 = 320. Integer division drops any remainder.
         */
        private val itemWidth = CommonUtils.getScreenSize(itemView.context)[0] - padding
        private val gridSize = (itemWidth - gridSpacing * 2) / 3

        /**
         * This is true only after updateItem has shown cvVideo for a post with videos, because
         * every bind hides it first.
         */
        override fun canPlayVideo(): Boolean = binding.cvVideo.isVisible

        override fun startPlay() {
            binding.videoView.startPlayLogic()
        }

        /**
         * This list is shared with imgAdapter, and the grid helper fills it in place, so the
         * adapter sees the same instance.
         */
        private val imgList: MutableList<PostFileModel> = mutableListOf()
        private val imgAdapter = CommonAdapter(itemView.context, imgList).apply {
            setDelegate(SquaredImageGridDelegate(gridSize))
        }

        /**
         * This setup runs once per holder, so rebinding never stacks extra decorations. Nested
         * scrolling is turned off so the grid does not scroll inside the feed.
         */
        init {
            binding.rvPostImages.apply {
                layoutManager = GridLayoutManager(itemView.context, 3)
                addItemDecoration(GridSpaceDecoration(3, gridSpacing, gridSpacing))
                isNestedScrollingEnabled = false
            }
        }

        fun updateItem(
            item: PostModel, posterClick: OnCommonItemClickListener?,
            postClick: OnCommonItemClickListener?,
            likeClick: OnCommonItemClickListener?,
            commentClick: OnCommonItemClickListener?,
            shareClick: OnCommonItemClickListener?,
            videoCompleteListener: OnListVideoCompleteListener?
        ) {
            // Every view written below must be set on every bind, since the holder may still show
            // a previous post.
            val context = itemView.context

            //发布人头像
            ImageHelper.loadCircleImg(
                context, binding.ivPosterHead, TimelinePostListHelper.getUserImage(item.isAnonymous, item.poster?.photo),
                R.drawable.trans_bg, R.drawable.icon_my_head_default
            )
            //发布人认证
            ImageHelper.loadImg(context, binding.ivPosterAuthentication,
                TimelinePostListHelper.getUserImage(item.isAnonymous, item.poster?.authenticationIcon), R.drawable.trans_bg, R.drawable.trans_bg)
            //发布人头像装扮
            ImageHelper.loadImg(context, binding.ivPosterDecoration,
                TimelinePostListHelper.getUserImage(item.isAnonymous, item.poster?.headPortraitPendantPath), R.drawable.trans_bg, R.drawable.trans_bg)
            //发布人昵称
            binding.tvPosterName.text = TimelinePostListHelper.showUserName(context, item.isAnonymous, item.poster?.nickname)
            //来自
            val comeFrom = item.poster?.ipAddress
            // A null or empty ip address clears the text instead of leaving the old value.
            binding.tvIpAddress.text = if (comeFrom.isNullOrEmpty()) null else itemView.context.getString(R.string.common_comeFrom, comeFrom)
            //发布时间
            binding.tvPostTime.text = TimeUtils.getTimeStr(item.updateTime)
            //地址
            binding.tvAddress.apply {
                visibility = if (item.address.isNullOrEmpty()) View.GONE else View.VISIBLE
                text = item.address
            }
            //@ 名字
            val postName = item.handlePoster?.author?.name ?: item.handlePoster?.nickname
            // author.name is used before the nickname. A name "A" with content "hi" gives "@A：hi"
            // with a full-width colon. With no name, only the content is shown.
            binding.tvPostContent.text = if (postName.isNullOrEmpty()) item.content else "@$postName：${item.content}"
            //发布人
            binding.vPoster.setOnClickListener { v ->
                Tracker.onClick(v)
                // The click is tracked even for anonymous posts, but the poster callback fires
                // only when the post is not anonymous.
                if (!item.isAnonymous) posterClick?.onItemClick(v, bindingAdapterPosition)
            }
            //处理进度
            val progressStr = PostHandleProcessType.getProcessStr(context, item.handleProgress, suffix = "")
            binding.tvStatus.run {
                text = progressStr
                isVisible = progressStr.isNotEmpty();
            }

            // The three fixed image views are cleared of visibility, listeners and clickability,
            // so a recycled row does not keep the last post's images or taps.
            val postImgList = listOf(binding.ivPostImg1, binding.ivPostImg2, binding.ivPostImg3)
            //初始化配置&恢复默认值
            postImgList.forEach { v ->
                v.visibility = View.GONE
                v.setOnClickListener(null)
                v.isClickable = false
            }
            // The grid and video container are hidden here. Only the branch chosen below shows one
            // of them again.
            binding.run {
                rvPostImages.visibility = View.GONE
                cvVideo.visibility = View.GONE
            }
            // Null images count as zero, which sends the post to the fixed-view branch.
            val imageCount = item.images?.size ?: 0
            //要做处理的图的数量
            val replaceImgSize = 3

            //配置发布类型
            if (!item.videos.isNullOrEmpty()) {
                //只显示第一个视频
                val exoVideoView = binding.videoView
                // Videos win over images. Only the first video is shown, even if images are
                // present too.
                val videoContainer = binding.cvVideo
                // The completion callback reads bindingAdapterPosition when playback ends, not
                // when the row was bound.
                TimelinePostListHelper.adapterPostVideoView(context, itemWidth, bindingAdapterPosition, exoVideoView, videoContainer, item.videos!!.first()) { videoCompleteInfo ->
                    videoCompleteListener?.onComplete(bindingAdapterPosition, videoCompleteInfo)
                }
            } else if (imageCount > replaceImgSize) {
                //超过3张图片时使用宫格列表
                TimelinePostListHelper.adapterPostMoreThreeImage(
                    binding.rvPostImages, itemWidth, imgAdapter, bindingAdapterPosition, imgList, item.images
                ) { _, pos, _ ->
                    postClick?.onItemClick(itemView, pos)
                }
                // Five images go here, for example. A grid tap reports the image position pos, not
                // the row position.
                binding.rvPostImages.visibility = View.VISIBLE
            } else {
                // Three or fewer images, or none, use the fixed views. take(3) caps the list, and
                // null images are passed through as null.
                TimelinePostListHelper.adapterPostNoMoreThanThreeImage(
                    context, itemWidth, bindingAdapterPosition,
                    postImgList, item.images?.take(replaceImgSize), null
                )
            }

            //详情
            itemView.setOnClickListener { v ->
                Tracker.onClick(v)
                // A tap on the whole row opens the post through postClick, using the row position
                // read at tap time.
                postClick?.onItemClick(v, bindingAdapterPosition)
            }
            //点赞
            binding.gSocialBtn.isGone = !visibilitySocialBtn
            // gSocialBtn is hidden when visibilitySocialBtn is false. The counts and listeners
            // below are still set.
            binding.btnLovePost.let { btn ->
                btn.text = TimelinePostListHelper.getShowCountStr(item.loveCount, itemView.resources.getString(R.string.common_love))
                btn.setOnClickListener { v ->
                    Tracker.onClick(v)
                    // The like state is reapplied on every bind, so a recycled button never keeps
                    // another post's colours or icon.
                    likeClick?.onItemClick(v, bindingAdapterPosition)
                }
                //恢复/设置状态
                TimelinePostListHelper.updateLoveStatus(
                    btn, item.isLoveState,
                    R.color.bg_color_red_f53, R.color.text_color_gray_71,
                    R.drawable.icon_timeline_post_zan_sel, R.drawable.icon_timeline_post_zan
                )
            }
            //评论
            binding.btnCommentPost.let { btn ->
                btn.text = TimelinePostListHelper.getShowCountStr(item.commentCount, itemView.resources.getString(R.string.moment_comment))
                // The comment count text is rebuilt from commentCount on each bind.
                btn.setOnClickListener { v ->
                    Tracker.onClick(v)
                    commentClick?.onItemClick(v, bindingAdapterPosition)
                }
            }
            //分享
            binding.btnSharePost.setOnClickListener { v ->
                Tracker.onClick(v)
                // Share gets no count or state, only tracking and the callback.
                shareClick?.onItemClick(v, bindingAdapterPosition)
            }
        }
    }
}
