/*
 * Renders post list entries as moment cards in a RecyclerView. The delegate claims PostItem
 * entries whose post is a moment or passes the optional isSupportType check, builds a
 * MomentPostViewHolder for item_moment_post, and forwards each bind to the holder with the
 * callbacks it was built with. The holder fills a header, the tagged content, a distance or
 * category row, a media area and the action buttons from one PostModel. The media area first hides
 * its image views, image grid and video card, then shows one of them. Click listeners read
 * bindingAdapterPosition when the click happens, so callbacks get the item's current adapter
 * position.
 */
package com.garlevel.fs_plus.moment.adapter

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.baseadapter.decoration.GridSpaceDecoration
import com.garlevel.baselib.utils.CommonUtils
import com.garlevel.baselib.utils.StringUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.common.widget.IPlayVideoHolder
import com.garlevel.fs_plus.common.widget.OnListVideoCompleteListener
import com.garlevel.fs_plus.common.widget.WidgetHelper
import com.garlevel.fs_plus.databinding.ItemMomentPostBinding
import com.garlevel.fs_plus.model.PostFileModel
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.moment.data.entity.PostItem
import com.garlevel.fs_plus.moment.util.TimelinePostListHelper
import com.garlevel.fs_plus.utils.TimeUtils
import com.garlevel.utilcode.util.ResourceUtil

/**
 * Every callback defaults to null, and each call site uses ?., so a missing callback makes that
 * click do nothing. The same callback instances are passed to every holder on every bind.
 */
class MomentPostDelegate(
    private val posterClick: OnCommonItemClickListener? = null,
    private val postClick: OnCommonItemClickListener? = null,
    private val categoryClick: OnCommonItemClickListener? = null,
    private val addCategoryClick: OnCommonItemClickListener? = null,
    private val tagClick: ((tag: PostTagModel, position: Int) -> Unit)? = null,
    private val locationClick: OnCommonItemClickListener? = null,
    private val likeClick: OnCommonItemClickListener? = null,
    private val commentClick: OnCommonItemClickListener? = null,
    private val shareClick: OnCommonItemClickListener? = null,
    private val isSupportType: ((post: PostModel) -> Boolean)? = null,
    private val videoCompleteListener: OnListVideoCompleteListener? = null,
) :
    ItemViewDelegate<IContentItem> {

    override fun isForViewType(item: IContentItem, position: Int): Boolean {
        // Rejecting anything that is not a PostItem here is what lets updateItem cast the item to
        // PostItem without checking.
        item as? PostItem ?: return false
        // Moments are always handled; other post types only when isSupportType accepts them
        if (!("MOMENT" == item.post.type || isSupportType?.invoke(item.post) == true)) {
            return false
        }
        return true
    }

    /**
     * Both casts assume the adapter pairs this delegate only with items it claimed and holders
     * from createViewHolder; anything else throws ClassCastException.
     */
    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IContentItem, position: Int) {
        (viewHolder as MomentPostViewHolder).updateItem(
            (item as PostItem).post,
            posterClick,
            postClick,
            categoryClick,
            addCategoryClick,
            tagClick,
            locationClick,
            likeClick,
            commentClick,
            shareClick,
            videoCompleteListener
        )
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return MomentPostViewHolder(view)
    }

    override fun getItemViewLayoutId(): Int =
        R.layout.item_moment_post

    internal class MomentPostViewHolder(view: View) : RecyclerView.ViewHolder(view), IPlayVideoHolder {
        /**
         * The binding is created from itemView by ItemMomentPostBinding.bind through the lazy
         * property delegate instead of in the constructor.
         */
        private val binding: ItemMomentPostBinding by LazyViewBindingProperty { holder: RecyclerView.ViewHolder ->
            ItemMomentPostBinding.bind(holder.itemView)
        }

        /**
         * Lets list autoplay skip holders whose video card is hidden; updateItem hides cvVideo at
         * the start of each bind.
         */
        override fun canPlayVideo() = binding.cvVideo.isVisible

        override fun startPlay() {
            binding.videoView.startPlayLogic()
        }

        /**
         * Property initializers run in declaration order: itemWidth needs padding, gridSize needs
         * itemWidth and gridSpacing, and imgAdapter needs gridSize, so reordering these fields
         * would break the sizes.
         */
        private val padding = itemView.resources.getDimensionPixelSize(R.dimen.D32)
        private val gridSpacing = itemView.context.resources.getDimensionPixelSize(R.dimen.D4)

        private val tagColor = ResourceUtil.getColor(itemView.context, R.color.bg_color_blue_1f)

        /**
         * Example: on a 1080px-wide screen with D32 at 96px, itemWidth is 984px.
         */
        private val itemWidth = CommonUtils.getScreenSize(itemView.context)[0] - padding
        /**
         * Two gaps separate three columns. Continuing the example with D4 at 12px: (984 - 24) / 3
         * = 320px per square cell, and integer division drops any remainder.
         */
        private val gridSize = (itemWidth - gridSpacing * 2) / 3

        /**
         * The same list instance backs imgAdapter and is passed to the grid helper along with the
         * adapter.
         */
        private val imgList: MutableList<PostFileModel> = mutableListOf()

        private val imgAdapter = CommonAdapter(itemView.context, imgList).apply {
            setDelegate(SquaredImageGridDelegate(gridSize))
        }

        /**
         * Cleared on every bind and set to true only when the video branch is taken.
         */
        private var isPlayVideo = false

        init {
            with(binding.rvPostImages) {
                // The layout manager and spacing decoration are set once per holder; adding the
                // decoration on each bind would stack spacing on recycled holders.
                layoutManager = GridLayoutManager(itemView.context, 3)
                addItemDecoration(GridSpaceDecoration(3, gridSpacing, gridSpacing))
                isNestedScrollingEnabled = false
            }
        }

        /**
         * Holders are recycled. So each view whose visibility depends on the post is set on both
         * paths, or is reset before its branch.
         */
        fun updateItem(
            item: PostModel,
            posterClick: OnCommonItemClickListener?,
            postClick: OnCommonItemClickListener?,
            categoryClick: OnCommonItemClickListener?,
            addCategoryClick: OnCommonItemClickListener?,
            tagClick: ((tag: PostTagModel, position: Int) -> Unit)?,
            locationClick: OnCommonItemClickListener?,
            likeClick: OnCommonItemClickListener?,
            commentClick: OnCommonItemClickListener?,
            shareClick: OnCommonItemClickListener?,
            videoCompleteListener: OnListVideoCompleteListener?,
        ) {
            val context = itemView.context
            // 用户头像
            ImageHelper.loadCircleImg(
                context,
                binding.ivPosterHead,
                item.poster?.photo,
                R.drawable.icon_my_head_default,
                R.drawable.icon_my_head_default
            )
            // A transparent drawable serves as both placeholder and error image, so a missing
            // badge or pendant shows nothing.
            ImageHelper.loadImg(
                context, binding.ivPosterAuthentication,
                item.poster?.authenticationIcon, R.drawable.trans_bg, R.drawable.trans_bg
            )
            ImageHelper.loadImg(
                context, binding.ivPosterDecoration,
                item.poster?.headPortraitPendantPath, R.drawable.trans_bg, R.drawable.trans_bg
            )
            // The icon is still loaded above; this only hides the view when the URL is null or
            // empty.
            binding.ivPosterAuthentication.visibility = if (item.poster?.authenticationIcon.isNullOrEmpty()) {
                // 用户认证icon
                View.GONE
            } else View.VISIBLE
            // 用户昵称
            binding.tvPosterName.text = item.poster?.nickname
            // 置顶标识
            binding.ivTopPost.visibility = if (item.isTop == 1) View.VISIBLE else View.GONE

            if (item.poster?.ipAddress.isNullOrEmpty()) {
                binding.tvIpAddress.visibility = View.GONE
            } else {
                // 来自的ip地址
                binding.tvIpAddress.visibility = View.VISIBLE
                // The IP text is filled into the common_comeFrom format string.
                binding.tvIpAddress.text = context.getString(R.string.common_comeFrom, item.poster?.ipAddress)
            }

            // 动态发布时间
            binding.tvPostTime.visibility = if (item.isHiddenTimeState) View.GONE else View.VISIBLE
            // The time text is set even when the view is hidden.
            binding.tvPostTime.text = TimeUtils.getTimeStr(item.createTime)
            // 动态详情地址
            if (item.address.isNullOrEmpty()) {
                binding.tvAddress.visibility = View.GONE
            } else {
                binding.tvAddress.visibility = View.VISIBLE
                binding.tvAddress.text = item.address
                // The listener is attached only when an address exists. The hidden branch does not
                // clear it.
                binding.tvAddress.setOnClickListener { locationClick?.onItemClick(it, bindingAdapterPosition) }
            }

            // The name becomes 14sp bold only when both the IP line and the time line are hidden;
            // otherwise it is 12sp regular. Both branches set size and typeface so a recycled
            // holder does not keep the other style.
            if (item.poster?.ipAddress.isNullOrEmpty() && item.isHiddenTimeState) {
                binding.tvPosterName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                binding.tvPosterName.typeface = Typeface.DEFAULT_BOLD
            } else {
                binding.tvPosterName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                binding.tvPosterName.typeface = Typeface.DEFAULT
            }

            // Unlike the click listeners, the position for tag clicks is the value read at bind
            // time.
            binding.tvPostContent.text = TimelinePostListHelper.handleContentWithTag(
                item.content,
                item.tags,
                bindingAdapterPosition,
                tagColor,
                tagClick
            )
            // Without this call the tag spans produced above would not react to touches.
            WidgetHelper.enableClickSpan(binding.tvPostContent)

            // 动态主人
            binding.vPoster.setOnClickListener { posterClick?.onItemClick(it, bindingAdapterPosition) }


            // The category row is hidden first and shown only in the no-distance branch, so
            // distance and category never appear together.
            binding.llCategory.visibility = View.GONE

            when {
                // A distance of null or "0" falls to the category branch. "1.5" goes to
                // getDistance as 1.5. A non-numeric string such as "abc" passes this check and is
                // shown as getDistance(0.0).
                item.distance != null && item.distance != "0" -> {
                    with(binding.tvDistance) {
                        visibility = View.VISIBLE
                        text = StringUtils.getDistance(item.distance?.toDoubleOrNull() ?: 0.0)
                    }
                }
                else -> {
                    binding.tvDistance.visibility = View.GONE
                    if (!item.categories.isNullOrEmpty()) {
                        // 所属分类
                        binding.llCategory.visibility = View.VISIBLE
                        // Only the first category is shown. Its add icon is hidden once that
                        // category is subscribed.
                        binding.tvCategory.text = item.categories[0].name
                        binding.tvCategory.setOnClickListener { categoryClick?.onItemClick(it, bindingAdapterPosition) }
                        binding.ivAddCategory.visibility =
                            if (item.categories[0].isSubscribeState) View.GONE else View.VISIBLE
                        binding.ivAddCategory.setOnClickListener { addCategoryClick?.onItemClick(it, bindingAdapterPosition) }
                    }
                }
            }

            // All three single-image views are hidden, unclickable and without listeners before
            // the media branch picks what to show.
            with(listOf(binding.ivPostImg1, binding.ivPostImg2, binding.ivPostImg3)) {
                forEach {
                    it.isVisible = false
                    it.setOnClickListener(null)
                    it.isClickable = false
                }
            }
            binding.rvPostImages.isVisible = false
            binding.cvVideo.isVisible = false
            isPlayVideo = false

            val imageSize = item.images?.size ?: 0
            val videoList = item.videos
            val audioList = item.audios
            // Any video or audio takes the player branch even when images exist. Five images and
            // one video show the video; five images alone use the grid; two images use the single
            // views. In the player branch, the first video is used, else the first audio. The !!
            // holds because this branch is reached with no videos only when audios is non-empty.
            if (videoList.isNullOrEmpty() && audioList.isNullOrEmpty()) {
                // 纯图片
                if (imageSize > 3) {
                    // 四图及以上
                    TimelinePostListHelper.adapterPostMoreThreeImage(
                        binding.rvPostImages,
                        itemWidth,
                        imgAdapter,
                        bindingAdapterPosition,
                        imgList,
                        item.images
                    ) { _, clickPosition, _ ->
                        postClick?.onItemClick(itemView, clickPosition)
                    }
                    // The grid is made visible here after the helper call; the three-or-fewer
                    // branch sets no visibility in this method.
                    binding.rvPostImages.isVisible = true
                } else {
                    // 一图 二图 三图
                    TimelinePostListHelper.adapterPostNoMoreThanThreeImage(
                        context,
                        itemWidth,
                        bindingAdapterPosition,
                        listOf(binding.ivPostImg1, binding.ivPostImg2, binding.ivPostImg3),
                        item.images?.take(3),
                        null
                    )
                }
            } else {
                // 视频优先展示
                TimelinePostListHelper.adapterPostVideoView(
                    context,
                    itemWidth, bindingAdapterPosition,
                    binding.videoView, binding.cvVideo,
                    item.videos?.firstOrNull() ?: item.audios!!.first()
                ) {
                    // The position is read when playback completes, together with the value the
                    // helper passes in.
                    videoCompleteListener?.onComplete(bindingAdapterPosition, it)
                }
                isPlayVideo = true
            }

            // 动态整体点击事件
            itemView.setOnClickListener { postClick?.onItemClick(it, bindingAdapterPosition) }

            // 点赞
            with(binding.btnLovePost) {
                // The count text comes from the helper with a love label. The button's color and
                // icon are then set from isLoveState: red with the selected icon, gray otherwise.
                text = TimelinePostListHelper.getShowCountStr(item.loveCount, itemView.resources.getString(R.string.common_love))
                setOnClickListener { likeClick?.onItemClick(it, bindingAdapterPosition) }
                // 更新点赞状态
                TimelinePostListHelper.updateLoveStatus(
                    this, item.isLoveState, R.color.bg_color_red_f53,
                    R.color.text_color_gray_71, R.drawable.icon_timeline_post_zan_sel,
                    R.drawable.icon_timeline_post_zan,
                )
            }

            // 评论
            with(binding.btnCommentPost) {
                // The comment count is formatted by the same helper as the love count, with a
                // comment label.
                text = TimelinePostListHelper.getShowCountStr(item.commentCount, itemView.resources.getString(R.string.moment_comment))
                setOnClickListener { commentClick?.onItemClick(it, bindingAdapterPosition) }
            }

            // 转发
            binding.btnSharePost.setOnClickListener { shareClick?.onItemClick(it, bindingAdapterPosition) }
        }
    }
}
