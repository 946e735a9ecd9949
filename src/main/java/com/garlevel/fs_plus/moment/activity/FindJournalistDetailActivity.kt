/*
 * Shows the detail screen for one post: its media, like state, a post info panel, a process list
 * and a sortable comment list, built on TimelineBasePostDetailActivity. startActivity packs the
 * post id, the goComment flag and extra params into the intent. initBeforeSetContentView reads the
 * flag, initView wires the click handlers, and onPostLoad fills the screen from a loaded
 * PostModel. Like-state callbacks all go through updatePostLoveState. tabViews holds the three
 * sort tabs and is shared by the click handlers and onPostLoad.
 */
package com.garlevel.fs_plus.moment.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.ActivityViewBindingProperty
import com.garlevel.fs_plus.common.util.FragmentHelper
import com.garlevel.fs_plus.common.util.findRootView
import com.garlevel.fs_plus.databinding.ActivityMomentFindJournalistDetailBinding
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.moment.contract.IJournalistProcessRefresh
import com.garlevel.fs_plus.moment.contract.IViewTimelineBasePostDetail
import com.garlevel.fs_plus.moment.fragment.JournalistProcessListFragment
import com.garlevel.fs_plus.moment.fragment.ReportPostInfoFragment

/**
 * 记者帖子详情
 *
 */
class FindJournalistDetailActivity : TimelineBasePostDetailActivity(), IViewTimelineBasePostDetail {

    /**
     * The binding is built from the activity's root view, so it is first read in initView and not
     * in initBeforeSetContentView.
     */
    private val binding by ActivityViewBindingProperty {
        ActivityMomentFindJournalistDetailBinding.bind(it.findRootView())
    }

    /**
     * The three sort tabs in the order popular, ascending, reverse. The whole list is passed along
     * with the chosen tab, so the tabs are updated together.
     */
    private val tabViews = ArrayList<View>()

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        // This defaults to false when the extra is absent. It is read here so that it is set
        // before onPostLoad checks it.
        goComment = intent.getBooleanExtra(KEY_GO_COMMENT, false)
    }

    override fun initView() {
        super.initView()

        binding.apply {
            bindCommentListView(rvCommentList)

            tabViews.addAll(listOf(tvMostPopular, tvSort, tvReserveSort))
            tvReserveSort.setOnClickListener {
                // Each tab sends its own sort key: this one sends an empty string, tvSort sends
                // "createTimeASC" and tvMostPopular sends "hotCount".
                updateSortTabAndRefreshList(tabViews, it, "")
            }
            tvSort.setOnClickListener {
                updateSortTabAndRefreshList(tabViews, it, "createTimeASC")
            }
            tvMostPopular.setOnClickListener {
                updateSortTabAndRefreshList(tabViews,it,"hotCount")
            }
            ibBack.setOnClickListener {
                onBackPressed()
            }
            ibLove.setOnClickListener {
                toggleLoveClick(ivLoveGif)
            }
            ibShare.setOnClickListener {
                sharePost()
            }
            ibWechat.setOnClickListener {
                sharePostByWechat()
            }
            ibMore.setOnClickListener {
                showMoreAction()
            }
            btnComment.setOnClickListener {
                commentPost()
            }

        }
    }
    override fun onPostLoad(item: PostModel) {
        super.onPostLoad(item)
        val supportFm = supportFragmentManager
        binding.apply {
            tvIsNotOpen.setVisibility(if (item.isOpen) View.GONE else View.VISIBLE)
            clContent.setVisibility(View.VISIBLE)

            // Places a ReportPostInfoFragment built from this item into flPostInfo under a fixed
            // tag.
            FragmentHelper.showFragment(supportFm, R.id.flPostInfo, TAG_REPORT_POST_INFO_FRAGMENT) {
                ReportPostInfoFragment.newInstance(item)
            }
            adapterVideoAndImage(imageBanner, videoView,item)
            updatePostLoveState(item.isLoveState, item.loveCount)
            // Every load resets sorting to most popular, so a reload drops the tab the user
            // picked.
            updateSortTabAndRefreshList(tabViews, tvMostPopular,"hotCount")
            // The lookup by tag lets a later load reuse the process fragment already in flProcess
            // instead of adding a second one.
            var fragment = supportFm.findFragmentByTag(TAG_JOURNALIST_PROCESS_FRAGMENT)
            if (fragment == null) {
                fragment = JournalistProcessListFragment.newInstance(item)
            }
            val transaction = supportFm.beginTransaction()
            // For an existing fragment, the new item is pushed through IJournalistProcessRefresh,
            // because the item given to newInstance is the one from the earlier load.
            if (fragment.isAdded) {
                transaction.show(fragment)
                if (fragment is IJournalistProcessRefresh) {
                    fragment.refreshProcess(item)
                }
            } else {
                // The header collapse for goComment happens only on this first add, so later
                // reloads leave the app bar as it is.
                transaction.add(R.id.flProcess, fragment, TAG_JOURNALIST_PROCESS_FRAGMENT)
                if (goComment) {
                    // The collapse runs 500 ms later on the app bar's own queue, not inside this
                    // transaction.
                    appBar.postDelayed({
                        appBar.setExpanded(false)
                    }, 500)
                }
            }
            transaction.commit()
        }

    }

    override fun onPostLoveChanged(isLove: Boolean, loveCount: Int) {
        updatePostLoveState(isLove, loveCount)
    }

    override fun showLovingPost(doing: Boolean) {
        // While a like request is in progress (doing is true), the button is disabled so taps
        // cannot overlap.
        binding.ibLove.setEnabled(!doing)
    }

    override fun doBeforeRefresh() {
        // The comment list returns to the top before its data is refreshed.
        binding.rvCommentList.scrollToPosition(0)
    }


    override fun getContentViewId(): Int {
        return R.layout.activity_moment_find_journalist_detail
    }

    private fun updatePostLoveState(enable: Boolean, loveCount: Int) {
        binding.apply {
            // A count of 0 or below hides the label; a count of 3 shows "3".
            if (loveCount > 0) {
                tvLoveCount.setVisibility(View.VISIBLE)
                tvLoveCount.setText(loveCount.toString())
            } else {
                tvLoveCount.setVisibility(View.GONE)
            }
            // Both the label's selected state and the icon (icon_news_zan_t or icon_news_zan_f)
            // follow enable.
            tvLoveCount.setSelected(enable)
            ibLove.setImageResource(if (enable) R.drawable.icon_news_zan_t else R.drawable.icon_news_zan_f)
        }
    }

    companion object {

        private const val KEY_GO_COMMENT = "FindJournalistDetailActivity.goComment"

        /**
         * These fixed tags let onPostLoad find the two fragments again on later loads.
         */
        private const val TAG_REPORT_POST_INFO_FRAGMENT = "FindJournalistDetail.ReportPostInfoFragment"
        private const val TAG_JOURNALIST_PROCESS_FRAGMENT = "FindJournalistDetail.JournalistProcessList"

        /**
         * @param goComment 打开页面后是否自动折叠头部CollapsingToolbarLayout进入评论列表
         */
        @JvmStatic
        @JvmOverloads
        fun startActivity(
            context: Context, postId: Int,
            goComment: Boolean = false,
            otherParams: Bundle? = null,
        ) {
            context.startActivity(Intent(context, FindJournalistDetailActivity::class.java).apply {
                // The post id and otherParams use keys prefixed with
                // TimelineBasePostDetailActivity, while goComment uses this class's
                // KEY_GO_COMMENT.
                putExtra("TimelineBasePostDetailActivity.postId", postId)
                putExtra(KEY_GO_COMMENT, goComment)
                putExtra("TimelineBasePostDetailActivity.otherParams", otherParams)
            })
        }
    }
}
