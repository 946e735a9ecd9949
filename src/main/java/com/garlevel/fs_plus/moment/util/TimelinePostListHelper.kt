/*
 * Formats counts, durations and search highlights for timeline post lists, sizes image and video
 * views for posts, and opens the right screen for a post, tag or category. The routing methods
 * first follow a redirect URL or path when one is present, and otherwise dispatch on a type
 * string; a type that no branch matches does nothing. The sizing methods edit the views' existing
 * ConstraintLayout.LayoutParams in place, so every view passed in must sit in a ConstraintLayout.
 * The only state the object holds is a cache of grid spacing decorations, which every caller of
 * the multi-image grid shares.
 */
package com.garlevel.fs_plus.moment.util

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spannable
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.decoration.GridSpaceDecoration
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.activity.MomentCategoryPostActivity
import com.garlevel.fs_plus.activity.MomentLocPostActivity
import com.garlevel.fs_plus.activity.MomentPostActivity
import com.garlevel.fs_plus.activity.MomentTagAskPostActivity
import com.garlevel.fs_plus.activity.MomentTagPostActivity
import com.garlevel.fs_plus.activity.NeighborCategoryPostActivity
import com.garlevel.fs_plus.activity.NeighborLocPostActivity
import com.garlevel.fs_plus.activity.NeighborPostActivity
import com.garlevel.fs_plus.activity.NeighborTagPostActivity
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.RouteHelper
import com.garlevel.fs_plus.common.util.track.AliQtTracker
import com.garlevel.fs_plus.common.util.track.PageTrackParams
import com.garlevel.fs_plus.common.widget.OnVideoCompleteListener
import com.garlevel.fs_plus.common.widget.WidgetHelper
import com.garlevel.fs_plus.model.PostFileModel
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.model.TimelineCategoryModel
import com.garlevel.fs_plus.moment.activity.AllPeopleTakeCategoryActivity
import com.garlevel.fs_plus.moment.activity.AllPeopleTakeDetailActivity
import com.garlevel.fs_plus.moment.activity.AllPeopleTakeTagActivity
import com.garlevel.fs_plus.moment.activity.AskPostDetailActivity
import com.garlevel.fs_plus.moment.activity.DeputyDetailActivity
import com.garlevel.fs_plus.moment.activity.FireworkPostDetailActivity
import com.garlevel.fs_plus.moment.activity.FindJournalistDetailActivity
import com.garlevel.fs_plus.moment.activity.MomentPostDetailActivity
import com.garlevel.fs_plus.moment.activity.PostAllPeopleTakeActivity
import com.garlevel.fs_plus.moment.activity.PostRadioActivity
import com.garlevel.fs_plus.moment.activity.RadioCategoryActivity
import com.garlevel.fs_plus.moment.activity.RadioTagActivity
import com.garlevel.fs_plus.moment.fragment.BroadcastPostInfoFragment
import com.garlevel.fs_plus.moment.fragment.MomentPostInfoFragment
import com.garlevel.fs_plus.moment.fragment.NeighborPostInfoFragment
import com.garlevel.fs_plus.moment.widget.TimelinePostListVideo
import com.garlevel.fs_plus.utils.NewsIntentUtils
import com.garlevel.utilcode.util.ResourceUtil
import kotlin.math.min

/**
 * 时间轴的帖子列表 一些通用的工具方法
 */

object TimelinePostListHelper {

    /**
     * Picks the drawable and color for the current state and sets them together. All four
     * arguments are resource ids, not resolved colors or drawables. The drawable goes in the left
     * compound slot and the other three slots are cleared.
     */
    @JvmStatic
    fun updateLoveStatus(
        view: TextView,
        enable: Boolean,
        enableColor: Int,
        disableColor: Int,
        enableDrawable: Int,
        disableDrawable: Int
    ) {
        if (enable) {
            view.setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(
                    view.context,
                    enableDrawable
                ),
                null,
                null,
                null
            )
            view.setTextColor(
                ResourceUtil.getColor(
                    view.context,
                    enableColor
                )
            )
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(
                    view.context,
                    disableDrawable
                ),
                null,
                null,
                null
            )
            view.setTextColor(
                ResourceUtil.getColor(
                    view.context,
                    disableColor
                )
            )
        }
    }

    /**
     * Numbers are cut down with integer division, not rounded. For example, 12345 gives "1W+",
     * 1999 gives "1K+" and 999 gives "999". Null, zero and negative counts give default. With
     * hasPlus false the "+" is dropped but suffix is still added. Suffix is appended on every
     * branch except the default one.
     */
    @JvmStatic
    fun getShowCountStr(count: Int?, default: String = "", hasPlus: Boolean = true,suffix:String=""): String {
        var showCount: String = default
        count?.run {
            showCount = when {
                this > 9999 -> "${this / 10000}W".plus(if (hasPlus) "+${suffix}" else suffix)
                this > 999 -> "${this / 1000}K".plus(if (hasPlus) "+${suffix}" else suffix)
                this > 0 -> this.toString().plus(suffix)
                else -> default
            }
        }
        return showCount
    }

    /**
     * A null count is treated as 0, so it gives "0" and not an empty string. Counts of 100000 or
     * more become a fixed string resource, and every other value, including negatives, is printed
     * as plain digits.
     */
    @JvmStatic
    fun getNewsHotCount(context: Context, count: Int?): String {
        val hotCount = (count ?: 0).let {
            if (it >= 100_000) {
                context.getString(R.string.moment_over10w)
            } else {
                it.toString()
            }
        }
        return hotCount
    }

    /**
     * Counts of 10000 or more are divided by 10000, given one decimal and passed into a format
     * resource. For example, 15000 becomes "1.5". Zero and negative counts give "0", and
     * everything in between is printed as plain digits.
     */
    @JvmStatic
    fun getTimelineHotCount(context: Context, count: Int): String {
        return count.let {
            when {
                it >= 10_000 -> context.getString(
                    R.string.moment_10thousandSuffix,
                    formatNum(count.toFloat() / 10000)
                )
                it <= 0 -> "0"
                else -> count.toString()
            }
        }
    }

    /**
     * Null and non-positive durations return the generic video label. Otherwise the result is
     * zero-padded mm:ss, and minutes are not wrapped into hours. For example, 125000 ms gives
     * "02:05" and 3725000 ms gives "62:05".
     */
    @JvmStatic
    fun getVideoTime(context: Context, durationMs: Long?): String {
        var videoTime = context.getString(R.string.common_video)
        if (durationMs == null || durationMs <= 0) {
            return videoTime
        }
        try {
            videoTime =
                "${String.format("%02d", durationMs / 1000 / 60)}:${String.format("%02d", durationMs / 1000 % 60)}"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return videoTime
    }

    /**
     * Rounds to one decimal using the default locale's format, so the decimal separator follows
     * the device locale. If formatting throws, it falls back to Float.toString.
     */
    private fun formatNum(num: Float): String {
        return try {
            "%.1f".format(num)
        } catch (e: Exception) {
            e.printStackTrace()
            num.toString()
        }
    }

    /**
     * Matching ignores case by searching lowercased copies, but the text that gets appended and
     * highlighted is taken from the original text, so its casing is kept. Matches are found left
     * to right and do not overlap. For example, "Abc abc" with keyword "ABC" highlights both
     * words.
     */
    @JvmStatic
    fun getHighLightSpannable(
        @ColorInt highLightColor: Int,
        originText: CharSequence?,
        keywords: String?
    ): CharSequence? {
        // When either input is blank, the original object is returned unchanged rather than a
        // copy.
        if (originText.isNullOrBlank() || keywords.isNullOrBlank()) return originText
        var topicFrom = 0
        var topicEnd = 0
        val originTextLowerCase = originText.toString().lowercase()
        val keywordsLowerCase = keywords.lowercase()
        // 构建一个可编辑的文本对象
        val spannable = SpannableStringBuilder()
        // Each pass appends the plain gap before the next match, then the highlighted match, and
        // moves topicFrom past it. The loop stops when no further match is found.
        while (topicFrom < originText.length) {
            val matchStartIndex = originTextLowerCase.indexOf(keywordsLowerCase, topicFrom)
            // 没有匹配的
            if (-1 == matchStartIndex) break
            // 把前面与前一个话题或者搜索词之间的文字添加进来
            topicEnd = matchStartIndex
            // On the first pass topicFrom is 0, so any text before the first match is kept as
            // well.
            spannable.append(originText.subSequence(topicFrom, topicEnd))
            // 列表中出现话题或者高亮部分
            spannable.append(
                originText.subSequence(
                    matchStartIndex,
                    matchStartIndex + keywords.length
                ),
                ForegroundColorSpan(highLightColor),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // 记录 topicFrom
            topicFrom = matchStartIndex + keywords.length
        }
        // 最后一段话题或者高亮部分后的文字添加进来
        spannable.append(originText.subSequence(topicFrom, originText.length))
        // If nothing matched, this is a copy of the whole text with no spans.
        return spannable
    }

    /**
     * The branches are tested in order, so the first range takes priority over the wider second
     * one. For example, 30000 gives icon_hot, while 7000 and 60000 give icon_hot_m and 150000
     * gives icon_hot_h. Null and anything below 5000 give 0, meaning no icon.
     */
    @JvmStatic
    fun getHotRes(count: Int?): Int {
        var index = when {
            count in 10000 until 50000 -> R.drawable.icon_hot // 1万-5万
            count in 5000 until 100000 -> R.drawable.icon_hot_m // 5000-10万
            (count ?: 0) >= 100_000 -> R.drawable.icon_hot_h // 10万以上
            else -> 0
        }
        return index
    }

    /**
     * The post is treated as anonymous only when the flag is exactly true; null counts as not
     * anonymous. A missing name gives an empty string.
     */
    @JvmStatic
    fun showUserName(context:Context,isAnonymous:Boolean?,name:String?):String{
       return if (isAnonymous==true)context.getString(R.string.moment_anonymousUser) else  name?:""
    }

    /**
     * Returns null for anonymous posts so that no avatar URL is exposed.
     */
    @JvmStatic
    fun getUserImage(isAnonymous:Boolean?,imgUrl:String?):String?{
        return if (isAnonymous==true) null else  imgUrl
    }

    /**
     * Returns early when there are no images, fewer than three views, or more than three images.
     * Views 0 to 2 are the left, center and right slots. A single image is sized by its
     * orientation, two images become equal squares, and three images become one large left image
     * beside two small ones. Only the first imgSize views are made visible; the rest keep their
     * current visibility.
     */
    @JvmStatic
    fun adapterPostNoMoreThanThreeImage(context: Context, itemWidth:Int, adapterPosition:Int
                                                , imageViews:List<ImageView>
                                        , images: List<PostFileModel>?
                                        , imgClick: ((View, Int, Int) -> Unit)?){
        if (images.isNullOrEmpty())return
        if (imageViews.size < 3) return
        val space = context.resources.getDimensionPixelSize(R.dimen.D4)
        val imgSize = images.size
        if (imgSize > 3) return

        val imageLeftParams = imageViews[0].layoutParams as ConstraintLayout.LayoutParams
        val imageCenterParams = imageViews[1].layoutParams as ConstraintLayout.LayoutParams
        val imageRightParams = imageViews[2].layoutParams as ConstraintLayout.LayoutParams
        if (imgSize == 1 && images[0].width > images[0].height) {
            // 横向长图
            imageLeftParams.width = itemWidth
            // Landscape uses the full item width at 16:9. For example, itemWidth 720 gives
            // 720×405.
            imageLeftParams.height = itemWidth * 9 / 16
        } else if (imgSize == 1 && images[0].width < images[0].height) {
            // 竖向长图
            imageLeftParams.width = context.resources.getDimensionPixelSize(R.dimen.D220)
            // Portrait uses a fixed width at a 3:4 ratio, so the height is 4/3 of the width.
            imageLeftParams.height = imageLeftParams.width * 4 / 3
        } else if (imgSize == 1 && images[0].width == images[0].height) {
            // 正方形
            imageLeftParams.width = context.resources.getDimensionPixelSize(R.dimen.D220)
            imageLeftParams.height = imageLeftParams.width
        } else if (imgSize == 2) {
            // 2 张特殊处理 正方形
            val actualWidth = (itemWidth - space) / 2
            imageLeftParams.width = actualWidth
            imageLeftParams.height = actualWidth

            imageCenterParams.width = actualWidth
            imageCenterParams.height = actualWidth
        } else {
            // For example, itemWidth 720 and space 8 give actualWidth 712. The left image is then
            // 474 wide and 482 tall, and each small square is 237. The height 482 equals 237 + 237
            // + 8, so the left image matches two small squares plus one gap.
            val actualWidth = itemWidth - space
            val threeWidth = (itemWidth - space) / 3
            // 左侧较大侧边长
            imageLeftParams.width = actualWidth * 2 / 3
            // 左侧较大侧比两个右边的多高一个 space
            imageLeftParams.height = imageLeftParams.width + space

            // 中间那个
            imageCenterParams.width = threeWidth
            imageCenterParams.height = threeWidth

            // 右侧
            imageRightParams.width = threeWidth
            imageRightParams.height = threeWidth
        }
        val cornerSize = context.resources.getDimensionPixelSize(R.dimen.D4)
        // Always true here, because an empty list already returned at the top.
        if (imgSize > 0) {
            for (i in 0 until imgSize) {
                val imageView = imageViews[i]
                imageView.visibility = View.VISIBLE
                ImageHelper.loadRoundImg(
                    context,
                    imageViews[i],
                    images[i].filePath,
                    cornerSize,
                    R.drawable.trans_bg,
                    R.drawable.trans_bg
                )
                // The callback receives the row position and the index of the image within the
                // post. With no callback, the listener is cleared and clicking is disabled so that
                // a recycled view does not keep an old handler.
                if (imgClick != null) {
                    imageView.setOnClickListener { view ->
                        Tracker.onClick(view)
                        imgClick.invoke(view, adapterPosition, i)
                    }
                } else {
                    imageView.setOnClickListener(null)
                    imageView.isClickable = false
                }
            }
        }
    }

    /**
     * Decorations are cached by span count only. A later call with the same span count but a
     * different space reuses the spacing of the first call. The cache is shared by every list that
     * uses this object.
     */
    private val gridSpaceDecorationMap = ArrayMap<Int, GridSpaceDecoration>()
    private fun getGridSpaceDecoration(spanCount: Int, space: Int): GridSpaceDecoration {
        var gridSpaceDecoration = gridSpaceDecorationMap[spanCount]
        if (null == gridSpaceDecoration) {
            gridSpaceDecoration = GridSpaceDecoration(spanCount, space, space)
            gridSpaceDecorationMap[spanCount] = gridSpaceDecoration
        }
        return gridSpaceDecoration
    }

    /**
     * 适配3张以上 并且设置4图左右个间距
     */
    @JvmStatic
     fun adapterPostMoreThreeImage(
        recyclerView: RecyclerView,
        itemWidth:Int,
        adapter: CommonAdapter<PostFileModel>?,
        adapterPosition: Int,
        originList: MutableList<PostFileModel>,
        newList: List<PostFileModel>?,
        imgClick: ((View, Int, Int) -> Unit)?
    ) {
        // Shows up to nine images in a grid, with three columns for more than four images and two
        // columns otherwise. The click listener forwards the grid position as the image index,
        // together with the row position.
        val space = recyclerView.context.resources.getDimensionPixelSize(R.dimen.dp_4)
        adapter?.setOnItemClickListener { view, position ->
            imgClick?.invoke(view, adapterPosition, position)
        }
        // originList is cleared and refilled in place with at most the first nine entries of
        // newList, so any extra images are not shown. A null newList leaves it empty.
        originList.clear()
        val actualSize = min((newList?.size ?: 0), 9)
        if (actualSize > 0) {
            for (i in 0 until actualSize) {
                originList.add(newList!![i])
            }
        }
        recyclerView.apply {
            val imageRecyclerViewLayoutParams =
                recyclerView.layoutParams as ConstraintLayout.LayoutParams
            // Only the decoration at index 0 is removed before a new one is added. This stops
            // repeated binds on a recycled view from stacking spacing.
            if (itemDecorationCount > 0) {
                removeItemDecorationAt(0)
            }
            // For example, with itemWidth 720, five to nine images give a 720-wide three-column
            // grid. One to four images give a 480-wide two-column grid, so four images make a 2×2
            // block.
            if (originList.size > 4) {
                // 大于4 张的时候 宽度的正方形
                imageRecyclerViewLayoutParams.width = itemWidth
                // A new GridLayoutManager is set on every call.
                layoutManager = GridLayoutManager(recyclerView.context, 3)
                addItemDecoration(getGridSpaceDecoration(3, space))
            } else {
                imageRecyclerViewLayoutParams.width = itemWidth * 2 / 3
                layoutManager = GridLayoutManager(recyclerView.context, 2)
                addItemDecoration(getGridSpaceDecoration(2, space))
            }
            layoutParams = imageRecyclerViewLayoutParams

            // The adapter is attached only the first time. An adapter that is already attached
            // stays in place, even if a different one is passed in.
            if (null == this.adapter) {
                this.adapter = adapter
            }
        }
    }

    /**
     * Sizes the card container with the same landscape, portrait and square rules used for a
     * single image. It then loads the cover, which falls back to the video file when no cover
     * exists, and sets up the player lazily. The player is tagged with the row position and the
     * file path, has its title and back button hidden, starts fullscreen from its own button, and
     * loops.
     */
    @JvmStatic
    fun adapterPostVideoView(
        context: Context,
        itemWidth:Int,
        adapterPosition:Int,
        videoView: TimelinePostListVideo,
        container:CardView,
        video: PostFileModel,
        videoCompleteListener: OnVideoCompleteListener?=null
    ){
        val videoWidth = video.width
        val videoHeight = video.height
        val videoParams = container.layoutParams as ConstraintLayout.LayoutParams
        if (videoHeight < videoWidth) {
            videoParams.width = itemWidth
            videoParams.height = itemWidth * 9 / 16
        } else if (videoHeight > videoWidth) {
            videoParams.width = context.resources.getDimensionPixelSize(R.dimen.D220)
            videoParams.height = videoParams.width * 4 / 3
        } else if (videoHeight == videoWidth) {
            videoParams.width = context.resources.getDimensionPixelSize(R.dimen.D220)
            videoParams.height = videoParams.width
        }
        container.visibility = View.VISIBLE
        // getDimension returns a float, which the CardView radius needs, whereas the image corners
        // elsewhere use the integer pixel size.
        container.radius = context.resources.getDimension(R.dimen.D4)

       // An empty or null cover path makes the video file itself the cover source.
       videoView.loadCoverImage(
            if (video.coverPath.isNullOrEmpty()) video.filePath else video.coverPath,
            ImageView.ScaleType.FIT_CENTER
        )
        // 设置视频路径
        videoView.setUpLazy(video.filePath,true,null,null,null);
        //记录播放的position
        videoView.setPlayPosition(adapterPosition)
        // setPlayPosition and setPlayTag together tie this player to the list row and the file
        // path.
        videoView.setPlayTag(video.filePath)
        //增加title
        videoView.getTitleTextView().visibility = View.GONE
        //设置返回键
        videoView.getBackButton().visibility = View.GONE
        //设置全屏按键功能
        videoView.getFullscreenButton().setOnClickListener {
            // Records the click for tracking before the player enters fullscreen.
            v-> Tracker.onClick(v)
            videoView.startWindowFullscreen(context,false,true)
        }
        // Whatever the listener is, including null, it is passed to WidgetHelper together with the
        // flag true.
        WidgetHelper.setVideoCompleteListener(videoView,true,videoCompleteListener)
        // 外部辅助的旋转，帮助全屏
        videoView.setAutoFullWithSize(true)
        // 是否可以滑动调整
        videoView.setIsTouchWiget(false)
        // 音频焦点冲突时是否释放
        videoView.setReleaseWhenLossAudio(false)
        // 全屏动画
        videoView.setShowFullAnimation(true)
        // 循环
        videoView.setLooping(true)

    }

    /**
     * Uses the same sizing rules as the video player, but shows only a static rounded cover with
     * no player. The placeholder and error images are 0.
     */
    @JvmStatic
    fun adapterPostVideoImageView(
        context: Context,
        itemWidth:Int,
        imageView:ImageView,
        video: PostFileModel
    ){
        val videoWidth =video.width
        val videoHeight = video.height
        val videoParams = imageView.layoutParams as ConstraintLayout.LayoutParams
        if (videoHeight < videoWidth) {
            videoParams.width = itemWidth
            videoParams.height = itemWidth * 9 / 16
        } else if (videoHeight > videoWidth) {
            videoParams.width = context.resources.getDimensionPixelSize(R.dimen.D220)
            videoParams.height = videoParams.width * 4 / 3
        } else if (videoHeight == videoWidth) {
            videoParams.width = context.resources.getDimensionPixelSize(R.dimen.D220)
            videoParams.height = videoParams.width
        }
        imageView.visibility = View.VISIBLE
        val cornerSize = context.resources.getDimensionPixelSize(R.dimen.D4)
        ImageHelper.loadRoundImg(
            context,
            imageView,
            if (video.coverPath.isNullOrEmpty()) video.filePath else video.coverPath,
            cornerSize,
            0,
            0
        )

    }
    /**
     * A non-empty redirectPath always wins and skips the type dispatch. goComment is forwarded to
     * every destination except ASK and 12345. Unknown types open nothing.
     */
    @JvmStatic
    fun openPostDetail(context:Context,post:PostModel,otherParams: Bundle?=null,goComment:Boolean=false){
        if (!post.redirectPath.isNullOrEmpty()){
            RouteHelper.redirectToPage(context, post.redirectPath)
            return
        }
        when (post.type) {
            "ASK" -> AskPostDetailActivity.startActivity(context, post.id,otherParams)
            "MOMENT" ,"BROADCAST","NEIGHBOR" ->  MomentPostDetailActivity.startActivity(context, post.id,goComment,otherParams)
            "REPORT" -> FindJournalistDetailActivity.startActivity(context, post.id,goComment,otherParams)
            "12345" -> AllPeopleTakeDetailActivity.startActivity(context, post.id,otherParams)
            "FIREWORKS" -> FireworkPostDetailActivity.startActivity(context, post.id,goComment,otherParams)
            "DEPUTY" -> DeputyDetailActivity.startActivity(context, post.id,goComment,otherParams)
        }
    }
    /**
     * A non-empty intentUrl always wins. MOMENT and NEIGHBOR receive a source description string,
     * 12345 and BROADCAST receive the tracking params as a Bundle, and ASK receives no tracking
     * data. A null otherParams passes null along.
     */
    @JvmStatic
    fun openTagDetail(context:Context,tag:PostTagModel,otherParams: PageTrackParams?=null){
        if (!tag.intentUrl.isNullOrEmpty()){
            RouteHelper.redirectToPage(context, tag.intentUrl)
            return
        }
        when (tag.type) {
            "ASK" ->MomentTagAskPostActivity.startActivity(context, tag)
            "MOMENT" -> MomentTagPostActivity.startActivity(context, tag,otherParams?.source?.let {
                AliQtTracker.getSourceDesc(
                    it
                )
            })
            "12345" -> AllPeopleTakeTagActivity.startActivity(context, tag.id,otherParams?.toBundle())
            "BROADCAST" ->context.startActivity(
                RadioTagActivity.getStartIntent(
                    context,
                    tag.id,otherParams?.toBundle()
                )
            )
            "NEIGHBOR" ->NeighborTagPostActivity.startActivity(context, tag,otherParams?.source?.let {
                AliQtTracker.getSourceDesc(
                    it
                )
            })
        }
    }
    /**
     * Takes only an id, so no tracking data reaches any destination. Its redirect rule and type
     * set match the model-based overload.
     */
    @JvmStatic
    fun openTagDetail(context:Context,tagId:Int, intentUrl:String?, type:String?) {
        if (!intentUrl.isNullOrEmpty()){
            RouteHelper.redirectToPage(context, intentUrl)
            return
        }
        when (type) {
            "ASK" ->MomentTagAskPostActivity.startActivity(context, tagId)
            "MOMENT" -> MomentTagPostActivity.startActivity(context, tagId)
            "12345" -> AllPeopleTakeTagActivity.startActivity(context, tagId)
            "BROADCAST" ->context.startActivity(
                RadioTagActivity.getStartIntent(
                    context,
                    tagId
                )
            )
            "NEIGHBOR" ->NeighborTagPostActivity.startActivity(context, tagId)
        }
    }

    /**
     * 跳转栏目帖子列表
     * @param trackName 来源页
     * @param position 来源位置
     */
    @JvmStatic
    fun openCategoryDetail(
        context:Context,
        category:TimelineCategoryModel?,
        otherParams: PageTrackParams?=null,
        trackName:String?=null,
        position:Int=0
    ){
        // A null category opens nothing and records no event.
        if (null==category)return
        // With no source given, no share source is passed on.
        val source = otherParams?.source ?: PageTrackParams.UNKNOWN_PAGE
        // For example, a null otherParams resolves to UNKNOWN_PAGE, which makes shareSource null.
        val shareSource = if (PageTrackParams.UNKNOWN_PAGE != source) {
            AliQtTracker.getSourceDesc(source)
        } else {
            null
        }

        // The channel-enter event is recorded only on the native path. A category that has a
        // redirectUrl opens a web view with the URL and the category name instead.
        if (category.redirectUrl.isNullOrEmpty()) {
            // h5的不传递sharesource
            TimelineEventTracker.trackChannelEnter(category,source,trackName,position)

            // MOMENT and NEIGHBOR receive the share source string, while 12345 and BROADCAST
            // receive the tracking Bundle. Any other type records the event but opens nothing.
            when (category.type) {
                "MOMENT" -> MomentCategoryPostActivity.startActivity(context, category,shareSource)
                "12345" ->AllPeopleTakeCategoryActivity.startActivity(context, category.id,otherParams?.toBundle())
                "BROADCAST" -> context.startActivity(RadioCategoryActivity.getStartIntent(context,category.id,otherParams?.toBundle()))
                "NEIGHBOR" ->NeighborCategoryPostActivity.startActivity(context, category,shareSource)
            }
        }else {
                NewsIntentUtils.startWebViewActivity(context, category.redirectUrl, category.name)
        }
    }
    /**
     * @param type 栏目类型
     * @param categoryId 栏目id
     */
    @JvmStatic
    fun openCategoryDetail(context: Context, categoryId: Int, type: String?) {
        // Takes only an id, so it does not check for a redirect URL and records no channel event.
        // Unknown or null types do nothing.
        when (type) {
            "MOMENT" -> MomentCategoryPostActivity.startActivity(
                context,
                categoryId
            )
            "12345" -> AllPeopleTakeCategoryActivity.startActivity(
                context,
                categoryId
            )
            "BROADCAST" -> context.startActivity(
                RadioCategoryActivity.getStartIntent(
                    context,
                    categoryId
                )
            )
            "NEIGHBOR" ->NeighborCategoryPostActivity.startActivity(
                context,
                categoryId
            )
        }
    }

    /**
     * 打开发布位置的，帖子
     */
    @JvmStatic
    fun openLocationPost(context: Context,post: PostModel?){
        // Only MOMENT and NEIGHBOR posts have a location screen. A null post or any other type
        // does nothing.
        post?.apply {
            if (type== "MOMENT"){
                MomentLocPostActivity.startActivity(context,this)
            } else if(type== "NEIGHBOR") {
                NeighborLocPostActivity.startActivity(context,this)
            }
        }
    }

    /**
     * Both arguments are required. The destination is chosen by the tag's type, not the category's
     * type.
     */
    @JvmStatic
    fun sendPostFromTag(context: Context, category: TimelineCategoryModel?, tag: PostTagModel?) {
        if (null==category||null==tag)return
        when (tag.type) {
            "MOMENT" -> MomentPostActivity.startActivity(context, category,tag)
            "12345" -> PostAllPeopleTakeActivity.startActivity(context, category, tag)
            "BROADCAST" -> context.startActivity(PostRadioActivity.getStartIntent(context,category,tag))
            "NEIGHBOR" -> NeighborPostActivity.startActivity(context, category,tag)
        }
    }

    /**
     * There is no branch for 12345 here, so those categories open nothing. The tag argument is
     * passed as null where the destination takes one.
     */
    @JvmStatic
    fun sendPostFromCategory(context: Context, category: TimelineCategoryModel?) {
        if (null==category)return
        when (category.type) {
            "NEIGHBOR" ->NeighborPostActivity.startActivity(context, category,null)
            "BROADCAST" ->context.startActivity(PostRadioActivity.getStartIntent(context,category))
            "MOMENT" ->MomentPostActivity.startActivity(context, category,null)
        }
    }

    /**
     * Callers always get a Fragment back: a null post or an unmatched type returns an empty
     * Fragment instead of null.
     */
    @JvmStatic
    fun getPostInfoFragment(post: PostModel?):Fragment{
        post?.apply {
            when (type) {
                "MOMENT" -> return MomentPostInfoFragment.newInstance(this)
                "NEIGHBOR" -> return NeighborPostInfoFragment.newInstance(this)
                "BROADCAST" -> return BroadcastPostInfoFragment.newInstance(this)
            }
        }
        return Fragment()
    }

    /**
     * Each tag becomes a clickable "#name " prefix, in list order, and the content follows. For
     * example, tags a and b with content "hi" give "#a #b hi". Android delivers ClickableSpan
     * clicks only when the TextView has a movement method such as LinkMovementMethod. If either
     * input is empty, the content is returned unchanged.
     */
    @JvmStatic
    fun handleContentWithTag(
        content: String?,
        tags: List<PostTagModel>?,
        position: Int,
        tagColor: Int,
        tagClick: ((PostTagModel, Int) -> Unit)?
    ): CharSequence? {
        if (content.isNullOrEmpty() || tags.isNullOrEmpty()) return content

        val contentBuilder = SpannableStringBuilder()
        tags.forEach { tag ->
            val tagSpan = object : ClickableSpan() {
                // Hands back the tag together with the list position that was captured when the
                // text was built.
                override fun onClick(widget: View) {
                    tagClick?.invoke(tag, position)
                }

                // Replaces the default link look: the tag color is used and the underline and
                // shadow are removed.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = tagColor
                    ds.isUnderlineText = false
                    ds.clearShadowLayer()
                }
            }
            val tagName = "#${tag.name}"
            contentBuilder.append(tagName, tagSpan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            contentBuilder.append(" ")
        }
        contentBuilder.append(content)

        return contentBuilder
    }
}
