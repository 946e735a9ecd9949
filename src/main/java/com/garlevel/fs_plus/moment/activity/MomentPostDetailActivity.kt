/*
 * Shows the detail screen for one moment post. The companion's startActivity puts the post id, a
 * go-comment flag and optional extra params into the Intent. initBeforeSetContentView reads the
 * flag, and initView hands the buttons, sort tabs and comment list to the base class. When the
 * post arrives, onPostLoad fills in the category, the post info fragment, the media and the like
 * state. An app bar offset listener keeps the largest scroll distance, and readPercent turns it
 * into a reading percentage.
 */
package com.garlevel.fs_plus.moment.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.ComponentActivity

import com.google.android.material.appbar.AppBarLayout
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.ActivityViewBindingProperty
import com.garlevel.fs_plus.common.util.FragmentHelper
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.findRootView
import com.garlevel.fs_plus.databinding.ActivityMomentPostDetailBinding
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.moment.contract.IViewTimelineBasePostDetail
import com.garlevel.fs_plus.moment.util.TimelineEventTracker
import com.garlevel.fs_plus.moment.util.TimelinePostListHelper

class MomentPostDetailActivity : TimelineBasePostDetailActivity(), IViewTimelineBasePostDetail {
    private val binding: ActivityMomentPostDetailBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityMomentPostDetailBinding.bind(findRootView(activity))
    }
    /**
     * Largest collapsed distance of the app bar seen so far, in pixels. It only grows, so
     * scrolling back up never lowers the reading progress.
     */
    private var maxVerticalScrollLength = 0
    /**
     * The three sort tabs in a fixed order. They are passed to the base class with whichever tab
     * was tapped.
     */
    private val tabViews = mutableListOf<View>()

    override fun getContentViewId() = R.layout.activity_moment_post_detail

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        // Read before the content view exists so onPostLoad can decide whether to collapse the app
        // bar. It is false when the extra is absent.
        goComment = intent.getBooleanExtra(KEY_GO_COMMENT, false)
    }

    override fun initView() {
        super.initView()
        val binding = this.binding
        super.bindCommentListView(binding.rvCommentList)

        tabViews.addAll(listOf(binding.tvMostPopular, binding.tvSort, binding.tvReserveSort))
        // Each tab sends its own sort key: an empty string for tvReserveSort, "createTimeASC" for
        // tvSort and "hotCount" for tvMostPopular.
        binding.tvReserveSort.setOnClickListener {
            super.updateSortTabAndRefreshList(tabViews, it, "")
        }
        binding.tvSort.setOnClickListener { super.updateSortTabAndRefreshList(tabViews, it, "createTimeASC") }
        binding.tvMostPopular.setOnClickListener { super.updateSortTabAndRefreshList(tabViews, it, "hotCount") }
        binding.ibBack.setOnClickListener { onBackPressed() }
        binding.ibLove.setOnClickListener { super.toggleLoveClick(binding.ivLoveGif) }
        binding.ibShare.setOnClickListener { super.sharePost() }
        binding.ibWechat.setOnClickListener { super.sharePostByWechat() }
        binding.ibMore.setOnClickListener { super.showMoreAction() }
        binding.btnComment.setOnClickListener { super.commentPost() }

        // 记录最大滚动距离，用于计算阅读进度
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val scrollLength = -verticalOffset
            // verticalOffset is 0 when the bar is expanded and grows negative as it collapses. For
            // example, offsets of -120 and then -40 leave the maximum at 120.
            if (scrollLength > maxVerticalScrollLength) {
                maxVerticalScrollLength = scrollLength
            }
        })
    }

    override fun onPostLoad(item: PostModel) {
        super.onPostLoad(item)
        val binding = this.binding
        val context = this
        binding.clContent.visibility = View.VISIBLE
        // Pixel size used for the rounded category icon.
        val imageSize = resources.getDimensionPixelSize(R.dimen.D7)
        //版块
        binding.llGoCategory.visibility = View.VISIBLE
        // Defaults apply when there is no category: a generic label, no background and no click
        // action. The first category, if any, replaces them below.
        binding.tvCategoryName.text = getString(R.string.moment_postDetail)
        binding.llGoCategory.background = null
        item.categories?.let {
            if (it.isNotEmpty()) {
                // Only the first category is shown, even when the post has several.
                val category = item.categories.first()
                binding.tvCategoryName.text = category.name
                binding.llGoCategory.setOnClickListener {
                    /**进入资讯版块*/
                    TimelineEventTracker.trackChannelEnter(category, 1, null)
                    TimelinePostListHelper.openCategoryDetail(context, category, pageParams)
                }
                binding.llGoCategory.setBackgroundResource(R.drawable.shape_round_22_light_white)
                if (!category.icon.isNullOrEmpty()) {
                    binding.ivCategoryIcon.visibility = View.VISIBLE
                    ImageHelper.loadRoundImg(
                        context, binding.ivCategoryIcon, category.icon, imageSize
                    )
                }
            }
        }

        //文章信息
        val fragmentManager = supportFragmentManager
        // The fragment is placed in flPostInfo under a fixed tag. The lambda builds it from this
        // post.
        FragmentHelper.showFragment(
            fragmentManager, R.id.flPostInfo, TAG_POST_INFO_FRAGMENT
        ) { TimelinePostListHelper.getPostInfoFragment(item) }

        adapterVideoAndImage(binding.imageBanner, binding.videoView, item)

        //显示 点赞
        updatePostLoveState(item.isLoveState, item.loveCount)

        // When the screen was opened to comment, the app bar collapses 500 ms later so the comment
        // list comes into view.
        if (goComment) { //跳转到评论列表
            binding.appBar.postDelayed({
                //折叠AppBar
                binding.appBar.setExpanded(false)
            }, 500)
        }

        // Every post load selects the most popular tab and reloads the comments by "hotCount".
        updateSortTabAndRefreshList(tabViews, binding.tvMostPopular, "hotCount")
    }

    /**
     * Returns 100 once the largest scroll passes totalScrollRange minus the content height.
     * Otherwise it returns (scroll + content height) × 100 / range, rounded. Example: range 2000,
     * content 800, scroll 600: 600 is not above 1200, so round(1400 × 100 / 2000) = 70.
     */
    override val readPercent: Long get() {
        val contentHeight = binding.clContent.height
        val ratio = binding.appBar.totalScrollRange
        if (maxVerticalScrollLength > ratio - contentHeight) {
            return 100
        }

        return Math.round((maxVerticalScrollLength + contentHeight) * 100.0 / ratio)
    }

    override fun onPostLoveChanged(isLove: Boolean, loveCount: Int) {
        updatePostLoveState(isLove, loveCount)
    }

    override fun showLovingPost(doing: Boolean) {
        // The like button is disabled while doing is true and enabled again when it is false.
        binding.ibLove.isEnabled = doing.not()
    }

    override fun doBeforeRefresh() {
        // Moves the comment list to its first item before the base class reloads it.
        binding.rvCommentList.scrollToPosition(0)
    }

    /**
     * A count of zero or less hides the number. enable sets the count's selected state and picks
     * the filled or empty like icon.
     */
    private fun updatePostLoveState(enable: Boolean, loveCount: Int) {
        val binding = this.binding
        if (loveCount > 0) {
            binding.tvLoveCount.visibility = View.VISIBLE
            binding.tvLoveCount.text = loveCount.toString()
        } else {
            binding.tvLoveCount.visibility = View.GONE
        }
        binding.tvLoveCount.isSelected = enable

        binding.ibLove.setImageResource(
            if (enable) R.drawable.icon_news_zan_t
            else R.drawable.icon_news_zan_f
        )
    }

    companion object {
        private const val KEY_GO_COMMENT = "MomentPostDetailActivity.goComment"

        /**
         * JvmOverloads gives Java callers overloads that leave out goComment and otherParams.
         */
        @JvmStatic
        @JvmOverloads
        fun startActivity(
            context: Context, postId: Int, goComment: Boolean = false, otherParams: Bundle? = null
        ) {
            val intent = Intent(context, MomentPostDetailActivity::class.java)
            // The post id and extra params use literal keys under the base class's name. This key
            // must match the one the base class reads.
            intent.putExtra("TimelineBasePostDetailActivity.postId", postId)
            intent.putExtra(KEY_GO_COMMENT, goComment)
            //准备发送到活动的其他参数
            intent.putExtra("TimelineBasePostDetailActivity.otherParams", otherParams)
            context.startActivity(intent)
        }

        private const val TAG_POST_INFO_FRAGMENT = "MomentPostDetailActivity.PostInfoFragment"
    }
}
