/*
 * Renders feed entries whose post type is "DEPUTY" as a RecyclerView row. The delegate accepts
 * only such PostItem entries, creates a DeputyPostViewHolder for its layout, and on every bind
 * hands the post and all click callbacks to the holder's updateItem. The holder clears its media
 * views on each bind and then fills exactly one media area: a video card, a three-column image
 * grid, or up to three fixed image views. It also implements IPlayVideoHolder, so a caller can ask
 * whether the row is showing video and start playback.
 */
package com.garlevel.fs_plus.moment.adapter

import android.view.View
import androidx.core.view.isGone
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
import com.garlevel.fs_plus.databinding.ItemInteractDeputyPostBinding
import com.garlevel.fs_plus.model.PostFileModel
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.moment.data.entity.PostItem
import com.garlevel.fs_plus.moment.util.TimelinePostListHelper
import com.garlevel.fs_plus.utils.TimeUtils
import com.garlevel.utilcode.util.ResourceUtil
import java.util.ArrayList

/**
 * Every callback is optional and invoked with ?., so a null listener turns that tap into a no-op.
 * The delegate keeps the listeners and passes them on each bind instead of storing them in the
 * holder.
 */
class DeputyPostDelegate(
    private val posterClick: OnCommonItemClickListener? = null,
    private val postClick: OnCommonItemClickListener? = null,
    private val tagClick: ((tag: PostTagModel, position: Int) -> Unit)? = null,
    private val likeClick: OnCommonItemClickListener? = null,
    private val commentClick: OnCommonItemClickListener? = null,
    private val shareClick: OnCommonItemClickListener? = null,
    private val videoCompleteListener: OnListVideoCompleteListener? = null,
) : ItemViewDelegate<IContentItem> {

    /**
     * The literal sits on the left of ==, so a null post type simply yields false instead of
     * throwing.
     */
    override fun isForViewType(item: IContentItem, position: Int): Boolean {
        return item is PostItem && "DEPUTY" == item.post.type
    }

    /**
     * Items that are not PostItem are ignored; the cast relies on the adapter only pairing this
     * delegate with holders from its own createViewHolder.
     */
    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IContentItem, position: Int) {
        if (item !is PostItem) return
        val postHolder = viewHolder as DeputyPostViewHolder
        val post = item.post
        postHolder.updateItem(
            post,
            posterClick,
            postClick,
            tagClick,
            likeClick,
            commentClick,
            shareClick,
            videoCompleteListener
        )
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return DeputyPostViewHolder(view)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_interact_deputy_post
    }

    private class DeputyPostViewHolder(view: View) : RecyclerView.ViewHolder(view), IPlayVideoHolder {

        /**
         * The binding is built from this holder's itemView through
         * ItemInteractDeputyPostBinding.bind and backs every view reference below.
         */
        private val binding by LazyViewBindingProperty {
            ItemInteractDeputyPostBinding.bind(it.itemView)
        }

        private val padding = itemView.resources.getDimensionPixelSize(R.dimen.D32)
        private val gridSpacing = itemView.context.resources.getDimensionPixelSize(R.dimen.dp_4)
        private val tagColor = ResourceUtil.getColor(itemView.context, R.color.bg_color_blue_1f)
        /**
         * Row content width is the screen width minus the D32 padding, e.g. 1080 - 96 = 984 px.
         */
        private val itemWidth = CommonUtils.getScreenSize(itemView.context)[0] - padding
        /**
         * Three columns share two gaps, so with 984 px and 12 px spacing each cell is (984 - 24) /
         * 3 = 320 px; integer division drops any remainder.
         */
        private val gridSize = (itemWidth - gridSpacing * 2) / 3
        private val imgList = ArrayList<PostFileModel>()
        /**
         * imgList is given both to this adapter and to the more-than-three-images helper, so the
         * grid shows whatever that one list instance holds; replacing the instance would detach it
         * from the adapter.
         */
        private val imgAdapter = CommonAdapter(itemView.context, imgList).apply {
            setDelegate(SquaredImageGridDelegate(gridSize))
        }

        init {
            // Grid setup runs once per holder; doing it in updateItem would add another
            // GridSpaceDecoration on every bind and stack the spacing.
            binding.rvPostImages.apply {
                layoutManager = GridLayoutManager(itemView.context, 3)
                addItemDecoration(
                    GridSpaceDecoration(3, gridSpacing, gridSpacing)
                )
                // The grid lives inside a scrolling list, so its own nested scrolling is turned
                // off.
                isNestedScrollingEnabled = false
            }
        }

        /**
         * Reflects the last bind: cvVideo is hidden at the start of every updateItem and only the
         * video branch uses it.
         */
        override fun canPlayVideo(): Boolean {
            return binding.cvVideo.isVisible
        }

        override fun startPlay() {
            binding.videoView.startPlayLogic()
        }

        fun updateItem(
            item: PostModel,
            posterClick: OnCommonItemClickListener?,
            postClick: OnCommonItemClickListener?,
            tagClick: ((tag: PostTagModel, position: Int) -> Unit)?,
            likeClick: OnCommonItemClickListener?,
            commentClick: OnCommonItemClickListener?,
            shareClick: OnCommonItemClickListener?,
            videoCompleteListener: OnListVideoCompleteListener?
        ) {
            // Views are recycled between posts, so every field, visibility and listener is set on
            // each call rather than only when a value exists.
            binding.apply {
                ImageHelper.loadCircleImg(
                    itemView.context,
                    ivPosterHead,
                    TimelinePostListHelper.getUserImage(item.isAnonymous, item.poster?.photo),
                    R.drawable.trans_bg,
                    R.drawable.icon_my_head_default
                )
                ImageHelper.loadImg(
                    itemView.context,
                    ivPosterAuthentication,
                    TimelinePostListHelper.getUserImage(item.isAnonymous, item.poster?.authenticationIcon),
                    R.drawable.trans_bg,
                    R.drawable.trans_bg
                )
                ImageHelper.loadImg(
                    itemView.context,
                    ivPosterDecoration,
                    TimelinePostListHelper.getUserImage(item.isAnonymous, item.poster?.headPortraitPendantPath),
                    R.drawable.trans_bg,
                    R.drawable.trans_bg
                )
                tvPosterName.text =
                    TimelinePostListHelper.showUserName(itemView.context, item.isAnonymous, item.poster?.nickname)
                tvIpAddress.apply {
                    val ipAddress = item.poster?.ipAddress
                    // A null or empty IP clears the text, so a recycled row never keeps the
                    // previous poster's location.
                    text = if (ipAddress.isNullOrEmpty()) {
                        null
                    } else {
                        itemView.context.getString(R.string.common_comeFrom, ipAddress)
                    }
                }
                tvPostTime.text = TimeUtils.getTimeStr(item.updateTime)

                tvAddress.apply {
                    // The address is hidden when null or empty; the text is still assigned so
                    // stale content is overwritten.
                    visibility = if (item.address.isNullOrEmpty()) View.GONE else View.VISIBLE
                    text = item.address
                }

                // The position is read at bind time and passed to the tag builder together with
                // tagClick.
                tvPostContent.text = TimelinePostListHelper.handleContentWithTag(
                    item.content,
                    item.tags,
                    bindingAdapterPosition,
                    tagColor,
                    tagClick
                )
                // The content now carries tag click handlers, so WidgetHelper is applied to let
                // those spans react to taps.
                WidgetHelper.enableClickSpan(tvPostContent)

                vPoster.setOnClickListener {
                    // Anonymous posters must not open a profile; the check uses the post captured
                    // at this bind.
                    if (!item.isAnonymous) {
                        posterClick?.onItemClick(it, bindingAdapterPosition)
                    }
                }

                // All three fixed image views, the grid and the video card are reset first,
                // otherwise a recycled row would keep the previous post's media and click
                // handlers.
                val imgViews = listOf(ivPostImg1, ivPostImg2, ivPostImg3)
                imgViews.forEach {
                    it.isVisible = false
                    it.setOnClickListener(null)
                    it.isClickable = false
                }
                rvPostImages.isVisible = false
                cvVideo.isGone = true

                // A video takes precedence; otherwise more than three images go into the grid
                val imgSize = item.images?.size ?: 0
                // A video wins over images: one video and five images shows only the video; no
                // video and five images uses the grid; two images go to the fixed views.
                if (!item.videos.isNullOrEmpty()) {
                    TimelinePostListHelper.adapterPostVideoView(
                        itemView.context,
                        itemWidth,
                        bindingAdapterPosition,
                        videoView,
                        cvVideo,
                        item.videos!!.first()
                    ) {
                        // bindingAdapterPosition is read when playback completes, not when the row
                        // was bound.
                        videoCompleteListener?.onComplete(bindingAdapterPosition, it)
                    }
                } else if (imgSize > 3) {
                    // The grid callback forwards its own position argument together with itemView,
                    // not the row's bindingAdapterPosition.
                    TimelinePostListHelper.adapterPostMoreThreeImage(
                        rvPostImages,
                        itemWidth,
                        imgAdapter,
                        bindingAdapterPosition,
                        imgList,
                        item.images
                    ) { _, position, _ ->
                        postClick?.onItemClick(itemView, position)
                    }
                    rvPostImages.isVisible = true
                } else {
                    // take(3) caps the list at three entries and leaves a null images list null;
                    // the trailing null is passed for the last parameter.
                    TimelinePostListHelper.adapterPostNoMoreThanThreeImage(
                        itemView.context,
                        itemWidth,
                        bindingAdapterPosition,
                        imgViews,
                        item.images?.take(3),
                        null
                    )
                }

                // A tap anywhere on the row opens the post using the position at tap time.
                itemView.setOnClickListener {
                    postClick?.onItemClick(it, bindingAdapterPosition)
                }
                btnLovePost.apply {
                    text = TimelinePostListHelper.getShowCountStr(
                        item.loveCount,
                        itemView.resources.getString(R.string.common_love)
                    )
                    setOnClickListener {
                        likeClick?.onItemClick(it, bindingAdapterPosition)
                    }
                }
                // The love button's colour and icon follow isLoveState, choosing between the red
                // selected pair and the grey default pair.
                TimelinePostListHelper.updateLoveStatus(
                    btnLovePost,
                    item.isLoveState,
                    R.color.bg_color_red_f53,
                    R.color.text_color_gray_71,
                    R.drawable.icon_timeline_post_zan_sel,
                    R.drawable.icon_timeline_post_zan
                )
                btnCommentPost.apply {
                    text = TimelinePostListHelper.getShowCountStr(
                        item.commentCount,
                        itemView.resources.getString(R.string.moment_comment)
                    )
                    setOnClickListener {
                        commentClick?.onItemClick(it, bindingAdapterPosition)
                    }
                }

                // Sharing only reports the position; the post itself is not passed.
                btnSharePost.setOnClickListener {
                    shareClick?.onItemClick(it, bindingAdapterPosition)
                }
            }
        }
    }
}
