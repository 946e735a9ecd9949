/*
 * Shows the detail screen for one post, plugging its own layout and views into
 * TimelineBasePostDetailActivity through overrides. initView connects the comment list, three sort
 * tabs and the toolbar buttons to actions inherited from the base class. onPostLoad fills in the
 * category button, the post info fragment, the media and the love state once a post arrives. It
 * ends by selecting the "hotCount" tab, so the comment list is refreshed by that sort key on every
 * load. tabViews is filled once in initView and passed to every tab switch, including the one in
 * onPostLoad.
 */
package com.garlevel.fs_plus.moment.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.FragmentHelper
import com.garlevel.fs_plus.common.util.viewBindingActivity
import com.garlevel.fs_plus.databinding.ActivityMomentAllPeopleTakeDetailBinding
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.moment.contract.IViewTimelineBasePostDetail
import com.garlevel.fs_plus.moment.fragment.TakePostInfoFragment
import com.garlevel.fs_plus.moment.util.TimelineEventTracker
import com.garlevel.fs_plus.moment.util.TimelinePostListHelper

class AllPeopleTakeDetailActivity : TimelineBasePostDetailActivity(), IViewTimelineBasePostDetail {

    companion object {
        private const val TAG_TAKE_POST_INFO_FRAGMENT = "AllPeopleTakeDetail.TakePostInfoFragment"

        @JvmOverloads
        @JvmStatic
        fun startActivity(context: Context, postId: Int, otherParams: Bundle? = null) {
            val intent = Intent(context, AllPeopleTakeDetailActivity::class.java).apply {
                // These extra keys are plain strings prefixed with the base class name, so any
                // code that reads the post id or the extra bundle must use exactly the same keys.
                putExtra("TimelineBasePostDetailActivity.postId", postId)
                putExtra("TimelineBasePostDetailActivity.otherParams", otherParams)
            }
            context.startActivity(intent)
        }
    }

    private val binding by viewBindingActivity(ActivityMomentAllPeopleTakeDetailBinding::bind)
    /**
     * Holds the group of sort tabs whose selection updateSortTabAndRefreshList switches. It is
     * filled in initView and never cleared, so calling initView a second time would add each tab
     * again.
     */
    private val tabViews = mutableListOf<View>()

    override fun getContentViewId(): Int {
        return R.layout.activity_moment_all_people_take_detail
    }

    override fun initView() {
        super.initView()
        binding.apply {
            bindCommentListView(rvCommentList)

            tabViews.addAll(listOf(tvMostPopular, tvSort, tvReserveSort))
            // Each tab passes its own sort key to the shared refresh, and the reverse-sort tab
            // passes an empty key.
            tvReserveSort.setOnClickListener { updateSortTabAndRefreshList(tabViews, it, "") }
            tvSort.setOnClickListener { updateSortTabAndRefreshList(tabViews, it, "createTimeASC") }
            tvMostPopular.setOnClickListener { updateSortTabAndRefreshList(tabViews, it, "hotCount") }

            ibBack.setOnClickListener { onBackPressed() }
            ibLove.setOnClickListener { toggleLoveClick(ivLoveGif) }
            ibShare.setOnClickListener { sharePost() }
            ibWechat.setOnClickListener { sharePostByWechat() }
            ibMore.setOnClickListener { showMoreAction() }

            btnComment.setOnClickListener { commentPost() }
        }
    }

    override fun onPostLoad(item: PostModel) {
        super.onPostLoad(item)
        binding.apply {
            clContent.visibility = View.VISIBLE
            btnGoCategory.visibility = View.VISIBLE

            val categoryList = item.categories
            // Only the first category is used. A null or empty list takes the else branch, which
            // clears the background and icon set by this branch, so a post without categories does
            // not keep a previous post's chip style.
            if (!categoryList.isNullOrEmpty()) {
                val category = categoryList[0]
                btnGoCategory.text = category.name
                btnGoCategory.setOnClickListener {
                    TimelineEventTracker.trackChannelEnter(category, 1, null)
                    TimelinePostListHelper.openCategoryDetail(this@AllPeopleTakeDetailActivity, category, pageParams)
                }

                btnGoCategory.setBackgroundResource(R.drawable.shape_round_22_light_white)
                val rightIcon = AppCompatResources.getDrawable(this@AllPeopleTakeDetailActivity, R.drawable.icon_go_right)
                // setCompoundDrawables draws nothing for a drawable with empty bounds, so the
                // intrinsic size is set first; a null drawable skips this and leaves no icon.
                rightIcon?.setBounds(0, 0, rightIcon.intrinsicWidth, rightIcon.intrinsicHeight)
                btnGoCategory.setCompoundDrawables(null, null, rightIcon, null)
            } else {
                btnGoCategory.text = getString(R.string.moment_allPeopleTakeDetail)
                btnGoCategory.background = null
                btnGoCategory.setCompoundDrawables(null, null, null, null)
            }

            // The lambda builds the fragment that is shown in flPostInfo under the fixed tag.
            FragmentHelper.showFragment(supportFragmentManager, R.id.flPostInfo, TAG_TAKE_POST_INFO_FRAGMENT) {
                TakePostInfoFragment.newInstance(item)
            }

            adapterVideoAndImage(imageBanner, videoView, item)

            updatePostLoveState(item.isLoveState, item.loveCount)

            // Each load resets the tabs to the popularity sort, whichever tab was chosen before.
            updateSortTabAndRefreshList(tabViews, tvMostPopular, "hotCount")
        }
    }

    override fun onPostLoveChanged(isLove: Boolean, loveCount: Int) {
        updatePostLoveState(isLove, loveCount)
    }

    override fun showLovingPost(doing: Boolean) {
        // Disables the love button while a love request is running, so repeated taps cannot start
        // another request.
        binding.ibLove.isEnabled = !doing
    }

    override fun doBeforeRefresh() {
        // Jumps back to the top before a refresh replaces the comments, so the view does not stay
        // at an old scroll offset.
        binding.rvCommentList.scrollToPosition(0)
    }

    private fun updatePostLoveState(enable: Boolean, loveCount: Int) {
        binding.apply {
            // A count of 3 shows "3". A count of 0 or less hides the label, but its selected state
            // is still updated below.
            if (loveCount > 0) {
                tvLoveCount.visibility = View.VISIBLE
                tvLoveCount.text = loveCount.toString()
            } else {
                tvLoveCount.visibility = View.GONE
            }
            tvLoveCount.isSelected = enable
            ibLove.setImageResource(if (enable) R.drawable.icon_news_zan_t else R.drawable.icon_news_zan_f)
        }
    }

}
