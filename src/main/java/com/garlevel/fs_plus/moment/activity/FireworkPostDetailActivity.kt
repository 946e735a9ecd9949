/*
 * Shows the detail screen for one firework post. A static launcher packs the post id, a
 * go-to-comments flag and optional extra params into an Intent, and the shared base activity loads
 * the post and calls back here. initView wires the three sort tabs and the top-bar buttons to
 * base-class actions. onPostLoad fills the category label, info fragment, media carousel and like
 * state, then requests comments sorted by "hotCount". Like updates come back through
 * onPostLoveChanged and showLovingPost, and both keep the like button and counter in step.
 */
package com.garlevel.fs_plus.moment.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.ActivityViewBindingProperty
import com.garlevel.fs_plus.common.util.FragmentHelper
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.findRootView
import com.garlevel.fs_plus.databinding.ActivityMomentFireworkPostDetailBinding
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.model.TimelineCategoryModel
import com.garlevel.fs_plus.moment.contract.IViewTimelineBasePostDetail
import com.garlevel.fs_plus.moment.fragment.FireworkPostInfoFragment

/**
 * 烟花集详情页。
 */
class FireworkPostDetailActivity : TimelineBasePostDetailActivity(), IViewTimelineBasePostDetail {
    private val binding: ActivityMomentFireworkPostDetailBinding by ActivityViewBindingProperty {
        ActivityMomentFireworkPostDetailBinding.bind(findRootView(it))
    }

    companion object {
        private const val TAG_POST_INFO_FRAGMENT = "FireworkPostDetailActivity.FireworkPostInfoFragment"

        private const val KEY_GO_COMMENT = "FireworkPostDetailActivity.goComment"

        @JvmStatic
        @JvmOverloads
        fun startActivity(context: Context, postId: Int, goComment: Boolean = false, otherParams: Bundle? = null) {
            val intent = Intent(context, FireworkPostDetailActivity::class.java)
            // The postId and otherParams keys are written inline rather than taken from constants,
            // so any code reading them must use exactly these strings.
            intent.putExtra("TimelineBasePostDetailActivity.postId", postId)
            intent.putExtra(KEY_GO_COMMENT, goComment)
            intent.putExtra("TimelineBasePostDetailActivity.otherParams", otherParams)
            context.startActivity(intent)
        }
    }

    override fun getContentViewId(): Int = R.layout.activity_moment_firework_post_detail

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        // Missing extras give false. The flag is read before the content view is set, so it is
        // already known when onPostLoad decides whether to collapse the app bar.
        goComment = intent.getBooleanExtra(KEY_GO_COMMENT, false)
    }

    private val tabViews: MutableList<View> = ArrayList()

    override fun initView() {
        super.initView()
        super.bindCommentListView(binding.rvCommentList)

        // The same list is passed on every sort click, so the base call always gets all three tabs
        // alongside the one that was clicked.
        tabViews.addAll(listOf(binding.tvMostPopular, binding.tvSort, binding.tvReserveSort))

        binding.tvReserveSort.setOnClickListener {
            Tracker.onClick(it)
            // The three tabs send the sort keys "", "createTimeASC" and "hotCount" respectively.
            super.updateSortTabAndRefreshList(tabViews, it, "")
        }
        binding.tvSort.setOnClickListener {
            Tracker.onClick(it)
            super.updateSortTabAndRefreshList(tabViews, it, "createTimeASC")
        }
        binding.tvMostPopular.setOnClickListener {
            Tracker.onClick(it)
            super.updateSortTabAndRefreshList(tabViews, it, "hotCount")
        }

        // 顶部按钮
        binding.ibBack.setOnClickListener {
            Tracker.onClick(it)
            onBackPressed()
        }
        binding.ibLove.setOnClickListener {
            Tracker.onClick(it)
            super.toggleLoveClick(binding.ivLoveGif)
        }
        binding.ibShare.setOnClickListener {
            Tracker.onClick(it)
            super.sharePost()
        }
        binding.ibWechat.setOnClickListener {
            Tracker.onClick(it)
            super.sharePostByWechat()
        }
        binding.ibMore.setOnClickListener {
            Tracker.onClick(it)
            super.showMoreAction()
        }

        // 评论输入框点击 -> 弹评论输入
        binding.btnComment.setOnClickListener {
            Tracker.onClick(it)
            super.commentPost()
        }
    }

    override fun onPostLoad(item: PostModel) {
        super.onPostLoad(item)

        binding.clContent.visibility = View.VISIBLE

        // 分类标签：无分类时显示默认标题
        val iconSize = resources.getDimensionPixelSize(R.dimen.D7)
        // The label is first reset to the default title with no background. A post without
        // categories keeps that default, and otherwise only the first category's name, background
        // and icon are applied.
        binding.llGoCategory.visibility = View.VISIBLE
        binding.tvCategoryName.text = getString(R.string.moment_fireworkDetail)
        binding.llGoCategory.background = null
        val categories = item.categories
        if (!categories.isNullOrEmpty()) {
            val model: TimelineCategoryModel = categories[0]
            binding.tvCategoryName.text = model.name
            binding.llGoCategory.setBackgroundResource(R.drawable.shape_round_22_light_white)
            if (!model.icon.isNullOrEmpty()) {
                // The icon is made visible only when the first category has a non-empty icon.
                binding.ivCategoryIcon.visibility = View.VISIBLE
                ImageHelper.loadRoundImg(this, binding.ivCategoryIcon, model.icon, iconSize)
            }
        }

        // 信息卡
        FragmentHelper.showFragment(supportFragmentManager, R.id.flPostInfo, TAG_POST_INFO_FRAGMENT) {
            // The info fragment is built from the loaded post and placed in flPostInfo under a
            // fixed tag.
            return@showFragment FireworkPostInfoFragment.newInstance(item)
        }

        // 媒体轮播
        adapterVideoAndImage(binding.imageBanner, binding.videoView, item)

        // 点赞
        updatePostLoveState(item.isLoveState, item.loveCount)

        // goComment 自动定位评论
        if (goComment) {
            // After a 500 ms delay the app bar collapses, moving the comment list into view when
            // the screen was opened with goComment set.
            binding.appBar.postDelayed({ binding.appBar.setExpanded(false) }, 500)
        }

        // 默认按热门拉一次
        super.updateSortTabAndRefreshList(tabViews, binding.tvMostPopular, "hotCount")
    }

    override fun onPostLoveChanged(isLove: Boolean, loveCount: Int) {
        updatePostLoveState(isLove, loveCount)
    }

    override fun showLovingPost(doing: Boolean) {
        // The like button stays disabled while doing is true, so it cannot be tapped again until
        // the current like action ends.
        binding.ibLove.isEnabled = !doing
    }

    override fun doBeforeRefresh() {
        // Comments return to the top before each refresh, so the new list is shown from its first
        // item.
        binding.rvCommentList.scrollToPosition(0)
    }

    override fun getReportText(): String {
        // Gives an empty string until a post is loaded. After that it formats the report text with
        // "FireworkPostDetail" and the post id.
        val post = this.post ?: return ""
        return getString(R.string.moment_reportFireworkDetail, "FireworkPostDetail", post.id)
    }

    private fun updatePostLoveState(isLove: Boolean, loveCount: Int) {
        // A count of 0 or less hides the counter, and a count of 3, for example, shows "3". The
        // selected state and the icon follow isLove.
        if (loveCount > 0) {
            binding.tvLoveCount.visibility = View.VISIBLE
            binding.tvLoveCount.text = loveCount.toString()
        } else {
            binding.tvLoveCount.visibility = View.GONE
        }
        binding.tvLoveCount.isSelected = isLove
        binding.ibLove.setImageResource(if (isLove) R.drawable.icon_news_zan_t else R.drawable.icon_news_zan_f)
    }
}
