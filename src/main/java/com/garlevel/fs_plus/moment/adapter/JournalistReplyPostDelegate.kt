/*
 * Builds the timeline card for a reported post that already has a handler's reply, as one view
 * type in a CommonAdapter multi-delegate list. The delegate claims PostItem entries of type
 * "REPORT" whose handleProgress is not "SUBMITED". It passes each bind, with the seven optional
 * listeners given at construction, to a private view holder. The holder fills the handler header,
 * then the original poster block, then one of three media layouts, then the like, comment and
 * share bar, and it resets the media views first because holders are reused. Through
 * IPlayVideoHolder it reports that it can play video only while its video card is visible.
 */
package com.garlevel.fs_plus.moment.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.baselib.utils.CommonUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.common.widget.IPlayVideoHolder
import com.garlevel.fs_plus.common.widget.OnListVideoCompleteListener
import com.garlevel.fs_plus.databinding.ItemMomentJournalistReplyPostBinding
import com.garlevel.fs_plus.model.PostFileModel
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.moment.data.PostHandleProcessType
import com.garlevel.fs_plus.moment.data.entity.PostItem
import com.garlevel.fs_plus.moment.util.TimelinePostListHelper
import com.garlevel.fs_plus.utils.TimeUtils

class JournalistReplyPostDelegate(
    private val handlerClick: OnCommonItemClickListener? = null,
    private val posterClick: OnCommonItemClickListener? = null,
    private val postClick: OnCommonItemClickListener? = null,
    private val likeClick: OnCommonItemClickListener? = null,
    private val commentClick: OnCommonItemClickListener? = null,
    private val shareClick: OnCommonItemClickListener? = null,
    private val videoCompleteListener: OnListVideoCompleteListener? = null
) : ItemViewDelegate<IContentItem> {

    override fun isForViewType(item: IContentItem, position: Int): Boolean {
        // Only reports past the submitted stage match. Non-PostItem content, other post types and
        // "SUBMITED" reports all return false.
        return item is PostItem && "REPORT" == item.post.type && item.post.handleProgress != "SUBMITED"
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_moment_journalist_reply_post
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        // Each holder builds its own image adapter and backing list, so grids in different rows
        // never share data.
        return ReplyPostImgViewHolder(view)
    }

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IContentItem, position: Int) {
        // A type guard; for any other item nothing is bound.
        if (item !is PostItem) {
            return
        }
        (viewHolder as ReplyPostImgViewHolder).updateItem(
            item.post,
            handlerClick,
            posterClick,
            postClick,
            likeClick,
            commentClick,
            shareClick,
            videoCompleteListener
        )
    }

    private class ReplyPostImgViewHolder(view: View) : RecyclerView.ViewHolder(view),IPlayVideoHolder {

        /**
         * The binding is created from itemView on first access and then reused.
         */
        private val binding by LazyViewBindingProperty { ItemMomentJournalistReplyPostBinding.bind(it.itemView) }

        //图片列表不同间距
        private val padding: Int = itemView.resources.getDimensionPixelSize(R.dimen.D56)
        /**
         * Example: with a 1080 px screen, 168 px padding and 12 px spacing, itemWidth is 912 and
         * gridSize is (912 - 24) / 3 = 296, so three cells and two gaps fill the row.
         */
        private val gridSpacing = itemView.context.resources.getDimensionPixelSize(R.dimen.dp_4)
        private val itemWidth =
            CommonUtils.getScreenSize(itemView.context)[0] - padding
        private val gridSize = (itemWidth - gridSpacing * 2) / 3
        //图片列表多样式
        private val imgList: MutableList<PostFileModel> = mutableListOf()
        /**
         * imgList is the adapter's data source, and the more-than-three-images helper receives
         * both.
         */
        private val imgAdapter =
            CommonAdapter<PostFileModel>(itemView.context, imgList).apply {
                setDelegate(SquaredImageGridDelegate(gridSize))
            }

        init {
            // Turning off nested scrolling stops the inner image grid from joining in the outer
            // list's scrolling.
            binding.rvPostImages.isNestedScrollingEnabled = false
        }

        override fun canPlayVideo(): Boolean {
            // cvVideo is hidden on every bind and shown only by the video branch, so this is true
            // only for posts that have videos.
            return binding.cvVideo.visibility==View.VISIBLE
        }

        override fun startPlay() {
            binding.videoView.startPlayLogic()
        }

        fun updateItem(
            item: PostModel,
            handlerClick: OnCommonItemClickListener?,
            posterClick: OnCommonItemClickListener?,
            postClick: OnCommonItemClickListener?,
            likeClick: OnCommonItemClickListener?,
            commentClick: OnCommonItemClickListener?,
            shareClick: OnCommonItemClickListener?,
            videoCompleteListener: OnListVideoCompleteListener?
        ) {
            val context = itemView.context
            // The handler's avatar and name prefer the author fields and fall back to
            // handlePoster's own photo and nickname.
            val handleAuthor = item.handlePoster?.author
            ImageHelper.loadCircleImg(
                context,
                binding.ivHandlerHead,
                if (handleAuthor?.faceImgPath != null) handleAuthor.faceImgPath else item.handlePoster?.photo,
                R.drawable.trans_bg,
                R.drawable.icon_my_head_default
            )
            ImageHelper.loadImg(
                context,
                binding.ivHandlerAuthentication,
                item.handlePoster?.authenticationIcon,
                R.drawable.trans_bg,
                R.drawable.trans_bg
            )
            // This handler name is reused below as the @ prefix of the post text.
            val showPosterName =
                if (handleAuthor?.name != null) handleAuthor.name else item.handlePoster?.nickname
            binding.tvHandlerName.text = showPosterName
            binding.tvHandleTime.text = TimeUtils.getTimeStr(item.updateTime)
            binding.tvHandleContent.text =
                PostHandleProcessType.getProcessStr(context, item.handleProgress) + item.handleContent
            binding.vHandler.setOnClickListener {
                // bindingAdapterPosition is read when the click happens, not when the row is
                // bound, so it follows later list changes.
                handlerClick?.run {
                    onItemClick(
                        it,
                        bindingAdapterPosition
                    )
                }
            }

            // The anonymity flag goes to the helper, which picks the image to show instead of the
            // raw photo path.
            ImageHelper.loadCircleImg(
                context,
                binding.ivPosterHead,
                TimelinePostListHelper.getUserImage(item.isAnonymous, item.poster?.photo),
                R.drawable.trans_bg,
                R.drawable.icon_my_head_default
            )

            ImageHelper.loadImg(
                context,
                binding.ivPosterDecoration,
                TimelinePostListHelper.getUserImage(
                    item.isAnonymous,
                    item.poster?.headPortraitPendantPath
                ),
                R.drawable.trans_bg, R.drawable.trans_bg
            )

            binding.tvPosterName.text = TimelinePostListHelper.showUserName(
                context,
                item.isAnonymous,
                item.poster?.nickname
            )


            if (item.address.isNullOrEmpty()) {
                binding.tvAddress.visibility = View.GONE
            } else {
                binding.tvAddress.visibility = View.VISIBLE
            }
            // The text is set even when the view is hidden, so an empty address just leaves a gone
            // view.
            binding.tvAddress.text = item.address

            // The prefix is the handler's name, not the poster's. With the name N and the content
            // "hi", the text reads "@N：hi". With no name, it is the bare content.
            binding.tvPostContent.text =
                if (showPosterName.isNullOrEmpty()) item.content else "@$showPosterName：${item.content}"

            binding.vPoster.setOnClickListener {
                // Clicks on an anonymous poster's block are dropped, so the poster's identity is
                // never passed to posterClick.
                if (!item.isAnonymous) {
                    posterClick?.run {
                        onItemClick(
                            it,
                            bindingAdapterPosition
                        )
                    }
                }
            }


            // All media views are hidden and their listeners cleared first, because a reused
            // holder may still show the previous post's images or video.
            val imgViews = listOf(binding.ivPostImg1, binding.ivPostImg2, binding.ivPostImg3)
            imgViews.forEach { imgView ->
                imgView.visibility = View.GONE
                imgView.setOnClickListener(null)
                imgView.isClickable = false
            }
            binding.rvPostImages.visibility = View.GONE
            binding.cvVideo.visibility = View.GONE

            // The priority is video first (only its first entry is used), then a grid for more
            // than three images, else the fixed image views. For example, five images with no
            // videos give the grid, and two images use two fixed views.
            val imageCount = item.images?.size ?: 0
            //视频列表特殊，只需要取一个
            if (!item.videos.isNullOrEmpty()) {
                TimelinePostListHelper.adapterPostVideoView(itemView.context,itemWidth,bindingAdapterPosition,binding.videoView,binding.cvVideo,item.videos.first()){
                    videoCompleteListener?.onComplete(bindingAdapterPosition,it)
                }
            } else if (imageCount > 3) {
                // The grid callback passes itemView and the tapped cell's index, not the row's
                // adapter position, to postClick.
                TimelinePostListHelper.adapterPostMoreThreeImage(
                    binding.rvPostImages,
                    itemWidth,
                    imgAdapter,
                    bindingAdapterPosition,
                    imgList,
                    item.images
                ) { _, position, _ ->
                    postClick?.run { onItemClick(itemView, position) }

                }
                // The grid is made visible only after the helper has filled it.
                binding.rvPostImages.visibility = View.VISIBLE
            } else {
                // No click callback is given here, so the fixed image views stay unclickable after
                // the reset above. With no images, null or an empty list is passed.
                TimelinePostListHelper.adapterPostNoMoreThanThreeImage(
                    itemView.context,
                    itemWidth,

                    bindingAdapterPosition,
                    imgViews,
                    item.images?.take(3),
                    null
                )
            }



            // Tapping anywhere else on the card reports the row position to postClick.
            itemView.setOnClickListener {
                postClick?.run { onItemClick(it, bindingAdapterPosition) }
            }

            // The button text combines the love count with the localized label, formatted by the
            // helper.
            binding.btnLovePost.text =
                TimelinePostListHelper.getShowCountStr(
                    item.loveCount,
                    itemView.resources.getString(R.string.common_love)
                )
            binding.btnLovePost.setOnClickListener {
                likeClick?.run { onItemClick(it, bindingAdapterPosition) }
            }

            // The helper picks the red colour and selected icon when isLoveState is true, and the
            // gray colour and plain icon otherwise.
            TimelinePostListHelper.updateLoveStatus(
                binding.btnLovePost,
                item.isLoveState,
                R.color.bg_color_red_f53,
                R.color.text_color_gray_71,
                R.drawable.icon_timeline_post_zan_sel,
                R.drawable.icon_timeline_post_zan
            )

            // The comment button is labelled the same way as the love button, from commentCount.
            binding.btnCommentPost.text =
                TimelinePostListHelper.getShowCountStr(
                    item.commentCount,
                    itemView.resources.getString(R.string.moment_comment)
                )
            binding.btnCommentPost.setOnClickListener {
                commentClick?.run { onItemClick(it, bindingAdapterPosition) }
            }

            // The share button shows no count and only forwards the click with the current
            // position.
            binding.btnSharePost.setOnClickListener {
                shareClick?.run { onItemClick(it, bindingAdapterPosition) }
            }
        }

    }
}
