/*
 * Shows one neighbor post with its comments. The companion's startActivity packs the post id, a
 * jump-to-comments flag and optional extra parameters into the intent, and
 * initBeforeSetContentView reads the flag back before the layout exists. initView wires the
 * buttons and the three sort tabs to the base class's actions and records how far the app bar has
 * been scrolled. onPostLoad fills the category chip, media, post-info fragment and love state,
 * stores the post and loads comments sorted by hotCount. readPercent turns the recorded scroll
 * into a percentage.
 */
package com.garlevel.fs_plus.moment.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.google.android.material.appbar.AppBarLayout
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.activity.NeighborCategoryPostActivity
import com.garlevel.fs_plus.common.util.ActivityViewBindingProperty
import com.garlevel.fs_plus.common.util.FragmentHelper
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.findRootView
import com.garlevel.fs_plus.common.util.track.AliQtTracker
import com.garlevel.fs_plus.databinding.ActivityMomentPostDetailBinding
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.moment.contract.IViewTimelineBasePostDetail
import com.garlevel.fs_plus.moment.fragment.NeighborPostInfoFragment
import com.garlevel.fs_plus.moment.util.TimelineEventTracker
import kotlin.jvm.JvmStatic

class NeighborPostDetailActivity : TimelineBasePostDetailActivity(), IViewTimelineBasePostDetail {

    companion object {

        private const val KEY_GO_COMMENT = "NeighborPostDetailActivity.goComment"
        private const val TAG_POST_INFO_FRAGMENT = "NeighborPostDetailActivity.NeighborPostInfoFragment"

        @JvmStatic
        @JvmOverloads
        fun startActivity(
            context: Context,
            postId: Int,
            goComment: Boolean = false,
            otherParams: Bundle? = null
        ) {
            val intent = Intent(context, NeighborPostDetailActivity::class.java)
            // These keys are plain literals carrying the TimelineBasePostDetailActivity prefix
            // rather than constants from this companion, so they must stay spelled exactly as
            // written.
            intent.putExtra("TimelineBasePostDetailActivity.postId", postId)
            intent.putExtra(KEY_GO_COMMENT, goComment)
            intent.putExtra("TimelineBasePostDetailActivity.otherParams", otherParams)
            context.startActivity(intent)
        }
    }

    // Furthest the app bar has been scrolled, used for the read percentage
    private var mMaxVerticalScrollLength = 0

    private val binding: ActivityMomentPostDetailBinding by ActivityViewBindingProperty {
        ActivityMomentPostDetailBinding.bind(it.findRootView())
    }

    private val tabViews = mutableListOf<View>()

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        // Read here, before layout and loading, so the flag is already set by the time onPostLoad
        // checks it.
        goComment = intent.getBooleanExtra(KEY_GO_COMMENT, false)
    }

    override fun getContentViewId(): Int = R.layout.activity_moment_post_detail

    override fun initView() {
        super.initView()
        binding.run {
            bindCommentListView(rvCommentList)
            // Passed to every updateSortTabAndRefreshList call so the selected look can be moved
            // among all three tabs.
            tabViews.addAll(listOf(tvMostPopular, tvSort, tvReserveSort))
            tvReserveSort
                .setOnClickListener { Tracker.onClick(it); updateSortTabAndRefreshList(tabViews, it, "") }
            tvSort
                .setOnClickListener {
                    Tracker.onClick(it)
                    // Each tab hands its own sort key to the shared refresh: createTimeASC here,
                    // hotCount for the most-popular tab.
                    updateSortTabAndRefreshList(tabViews, it, "createTimeASC")
                }
            tvMostPopular.setOnClickListener { Tracker.onClick(it); updateSortTabAndRefreshList(tabViews, it, "hotCount") }
            ibBack.setOnClickListener { Tracker.onClick(it); onBackPressed() }
            ibLove.setOnClickListener { Tracker.onClick(it); toggleLoveClick(ivLoveGif) }
            ibShare.setOnClickListener { Tracker.onClick(it); sharePost() }
            ibWechat.setOnClickListener { Tracker.onClick(it); sharePostByWechat() }
            ibMore.setOnClickListener { Tracker.onClick(it); showMoreAction() }
            btnComment.setOnClickListener { Tracker.onClick(it); commentPost() }
            // verticalOffset is 0 when fully expanded and grows negative as the bar collapses, so
            // negating it gives the scrolled distance. Only the maximum is kept, so scrolling back
            // up never lowers the read percentage; offsets 0, -120, -60 leave 120.
            appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                val offset = -verticalOffset
                if (offset > mMaxVerticalScrollLength) {
                    mMaxVerticalScrollLength = offset
                }
            })
        }
    }

    override fun onPostLoad(item: PostModel) {
        super.onPostLoad(item)
        binding.run {
            clContent.visibility = View.VISIBLE
            val roundSize = resources.getDimensionPixelSize(R.dimen.D7)
            llGoCategory.visibility = View.VISIBLE
            // Defaults are set first: a post without categories keeps the generic label, no
            // background and no click listener.
            tvCategoryName.text = getString(R.string.moment_neighborDetail)
            llGoCategory.background = null
            if (!item.categories.isNullOrEmpty()) {
                // Only the first category is shown, even when the post lists several.
                val category = item.categories[0]
                tvCategoryName.text = category.name
                llGoCategory.setOnClickListener {
                    Tracker.onClick(it)
                    TimelineEventTracker.trackChannelEnter(category, 1, null)
                    NeighborCategoryPostActivity.startActivity(
                        this@NeighborPostDetailActivity,
                        category,
                        AliQtTracker.getSourceDesc(1)
                    )
                }
                llGoCategory.setBackgroundResource(R.drawable.shape_round_22_light_white)
                if (!category.icon.isNullOrEmpty()) {
                    ivCategoryIcon.visibility = View.VISIBLE
                    ImageHelper.loadRoundImg(
                        this@NeighborPostDetailActivity,
                        ivCategoryIcon,
                        category.icon,
                        roundSize
                    )
                }
            }
            // The fragment is supplied through a lambda and registered under
            // TAG_POST_INFO_FRAGMENT in flPostInfo.
            FragmentHelper.showFragment(
                supportFragmentManager,
                R.id.flPostInfo,
                TAG_POST_INFO_FRAGMENT
            ) { NeighborPostInfoFragment.newInstance(item) }

            adapterVideoAndImage(imageBanner, videoView, item)
            updatePostLoveState(item.isLoveState, item.loveCount)
            if (goComment) {
                // Collapsing after a 500 ms delay brings the comment list into view when the
                // screen was opened to comment.
                appBar.postDelayed({ appBar.setExpanded(false) }, 500)
            }
            // Stored before the comment refresh; getReportText returns an empty string until this
            // is set.
            post = item
            // Comments always start on the most-popular tab after a load.
            updateSortTabAndRefreshList(tabViews, tvMostPopular, "hotCount")
        }
    }

    override val readPercent: Long get() {
        val childH = binding.clContent.height
        val parentH = binding.appBar.totalScrollRange
        // Returns 100 once the scroll passes the range left beyond the content's own height.
        // Otherwise, with content 400 and range 1000: a max scroll of 300 is not above 600, so
        // round(700 * 100.0 / 1000) = 70; a max scroll of 650 gives 100.
        return if (mMaxVerticalScrollLength > parentH - childH) {
            100
        } else {
            Math.round((childH + mMaxVerticalScrollLength) * 100.0 / parentH)
        }
    }

    override fun onPostLoveChanged(isLove: Boolean, loveCount: Int) {
        updatePostLoveState(isLove, loveCount)
    }

    override fun showLovingPost(doing: Boolean) {
        // Disabled while a love request runs so repeated taps cannot start a second toggle.
        binding.ibLove.isEnabled = !doing
    }

    override fun doBeforeRefresh() {
        // Returns the list to the top so the refreshed comments are shown from their start.
        binding.rvCommentList.scrollToPosition(0)
    }

    override fun getReportText(): String {
        val post = post ?: return ""
        return getString(
            R.string.moment_reportNeighborDetail, "NeighborPostDetail",
            post.id
        )
    }

    private fun updatePostLoveState(isLove: Boolean, loveCount: Int) {
        binding.run {
            // A count of zero or below hides the label rather than showing 0.
            if (loveCount > 0) {
                tvLoveCount.visibility = View.VISIBLE
                tvLoveCount.text = loveCount.toString()
            } else {
                tvLoveCount.visibility = View.GONE
            }
            // The count label's selected state follows the love state, matching the filled or
            // empty icon set below.
            tvLoveCount.isSelected = isLove
            ibLove.setImageResource(if (isLove) R.drawable.icon_news_zan_t else R.drawable.icon_news_zan_f)
        }
    }
}
