/*
 * Shows the detail screen for one deputy post, with its media, like state, report info and a
 * sortable comment list. The static launcher puts the post id, a jump-to-comments flag and an
 * extra bundle into the intent. initBeforeSetContentView reads the flag back into goComment, which
 * onPostLoad checks once the post arrives. onPostLoad then shows the content, attaches the
 * report-info fragment, binds the media and like state, and selects the most-popular sort. The
 * like, share and comment buttons call inherited actions, whose results come back through
 * onPostLoveChanged and showLovingPost.
 */
package com.garlevel.fs_plus.moment.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.ActivityViewBindingProperty
import com.garlevel.fs_plus.common.util.findRootView
import com.garlevel.fs_plus.common.util.showFragment
import com.garlevel.fs_plus.databinding.ActivityInteractDeputyDetailBinding
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.moment.contract.IViewTimelineBasePostDetail
import com.garlevel.fs_plus.moment.fragment.ReportPostInfoFragment

/**
 * 议政详情页
 */
class DeputyDetailActivity : TimelineBasePostDetailActivity(), IViewTimelineBasePostDetail {
    companion object {
        /**
         * Tag passed to showFragment together with the flPostInfo container when the report-info
         * fragment is shown.
         */
        private const val TAG_REPORT_POST_INFO_FRAGMENT =
            "DeputyDetailActivity.ReportPostInfoFragment"
        private const val KEY_GO_COMMENT = "DeputyDetailActivity.goComment"

        /**
         * 跳转到议政详情
         *
         * @param[context] Context  应用的上下文对象，用于启动Activity
         * @param[postId] Int  议政ID
         * @param[goComment] Boolean  是否直接跳转到评论区, 默认为false
         * @param[otherParams] Bundle?  额外参数
         */
        @JvmStatic
        @JvmOverloads
        fun startActivity(
            context: Context, postId: Int, goComment: Boolean = false,
            otherParams: Bundle? = null
        ) {
            context.startActivity(Intent(context, DeputyDetailActivity::class.java).apply {
                // The id and extra bundle use keys named after the base activity, while the
                // comment flag uses this class's own key.
                putExtra("TimelineBasePostDetailActivity.postId", postId)
                putExtra(KEY_GO_COMMENT, goComment)
                putExtra("TimelineBasePostDetailActivity.otherParams", otherParams)
            })
        }
    }

    private val binding by ActivityViewBindingProperty<ActivityInteractDeputyDetailBinding> { activity ->
        ActivityInteractDeputyDetailBinding.bind(activity.findRootView())
    }

    /**
     * Holds the three sort tabs (most popular, ascending time, reverse), filled in initView; each
     * tab click passes this whole group together with the tapped view.
     */
    private val tabViews = mutableListOf<View>()

    override fun getContentViewId(): Int = R.layout.activity_interact_deputy_detail

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        goComment = intent.getBooleanExtra(KEY_GO_COMMENT, false)
    }

    override fun initView() {
        super.initView()

        // 初始化评论列表
        bindCommentListView(binding.rvCommentList)

        tabViews.addAll(listOf(binding.tvMostPopular, binding.tvSort, binding.tvReserveSort))

        binding.apply {
            tvReserveSort.setOnClickListener {
                // The reverse tab sends an empty sort key, ascending sends "createTimeASC" and
                // most popular sends "hotCount".
                updateSortTabAndRefreshList(tabViews, it, "")
            }
            tvSort.setOnClickListener {
                updateSortTabAndRefreshList(tabViews, it, "createTimeASC")
            }
            tvMostPopular.setOnClickListener {
                updateSortTabAndRefreshList(tabViews, it, "hotCount")
            }

            ibBack.setOnClickListener { onBackPressed() }
            ibLove.setOnClickListener { toggleLoveClick(ivLoveGif) }
            ibShare.setOnClickListener { sharePost() }
            ibWechat.setOnClickListener { sharePostByWechat() }
            ibMore.setOnClickListener { showMoreAction() }
            btnComment.setOnClickListener { commentPost() }
        }
    }

    @Suppress("DEPRECATION")
    override fun onPostLoad(item: PostModel) {
        super.onPostLoad(item)

        // The not-open notice appears only when item.isOpen is false, and the content container
        // becomes visible only once a post has loaded.
        binding.tvIsNotOpen.isVisible = !item.isOpen
        binding.clContent.isVisible = true

        supportFragmentManager.showFragment(
            R.id.flPostInfo, TAG_REPORT_POST_INFO_FRAGMENT
        ) {
            ReportPostInfoFragment.newInstance(item)
        }

        adapterVideoAndImage(
            binding.imageBanner,
            binding.videoView,
            item
        )
        updatePostLoveState(item.isLoveState, item.loveCount)

        // When the screen was opened with goComment true, the app bar collapses after 500 ms,
        // which brings the comment list forward.
        if (goComment) {
            binding.appBar.postDelayed({
                binding.appBar.setExpanded(false)
            }, 500L)
        }

        // Each load resets the list to the most-popular tab with the "hotCount" key, whatever tab
        // was selected before.
        updateSortTabAndRefreshList(tabViews, binding.tvMostPopular, "hotCount")
    }

    override fun onPostLoveChanged(isLove: Boolean, loveCount: Int) {
        updatePostLoveState(isLove, loveCount)
    }

    override fun showLovingPost(doing: Boolean) {
        // The like button stays disabled while a like request is running, so it cannot be tapped
        // again during that time.
        binding.ibLove.isEnabled = !doing
    }

    override fun doBeforeRefresh() {
        binding.rvCommentList.scrollToPosition(0)
    }

    override fun getReportText(): String {
        // With no loaded post, the report text is an empty string.
        val post = post ?: return ""

        return getString(
            R.string.moment_reportDeputyDetail, "DeputyDetailActivity", post.id
        )
    }

    private fun updatePostLoveState(enable: Boolean, loveCount: Int) {

        // The count is hidden for zero or negative values, so loveCount 0 hides it and 3 shows
        // "3".
        if (loveCount > 0) {
            binding.tvLoveCount.isVisible = true
            binding.tvLoveCount.text = loveCount.toString()
        } else {
            binding.tvLoveCount.isVisible = false
        }

        // The count's selected state and the filled or empty like icon both follow enable.
        binding.tvLoveCount.isSelected = enable
        if (enable) {
            binding.ibLove.setImageResource(R.drawable.icon_news_zan_t)
        } else {
            binding.ibLove.setImageResource(R.drawable.icon_news_zan_f)
        }
    }
}
