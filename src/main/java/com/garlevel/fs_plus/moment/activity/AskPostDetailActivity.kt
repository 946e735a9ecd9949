/*
 * Renders the detail page for an ask-type post by overriding callbacks of
 * TimelineBasePostDetailActivity. Clicks in initView route to base-class actions such as love,
 * share, comment and sorting. When onPostLoad delivers the post, the content area is revealed, the
 * info fragment and media are bound, and the comment list is reloaded under the "hotCount" sort.
 * Love state is redrawn by updatePostLoveState, both after a load and on every onPostLoveChanged
 * callback.
 */
package com.garlevel.fs_plus.moment.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.garlevel.baselib.utils.ToastUtil
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.util.ActivityViewBindingProperty
import com.garlevel.fs_plus.common.util.FragmentHelper
import com.garlevel.fs_plus.common.util.findRootView
import com.garlevel.fs_plus.databinding.ActivityMomentAskDetailBinding
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.moment.contract.IViewTimelineBasePostDetail
import com.garlevel.fs_plus.moment.fragment.AskPostInfoFragment

class AskPostDetailActivity: TimelineBasePostDetailActivity(), IViewTimelineBasePostDetail {

    companion object {

        private const val TAG_ASK_POST_INFO_FRAGMENT = "AskPostDetailActivity.AskPostInfoFragment"

        @JvmStatic
        @JvmOverloads
        fun startActivity(context: Context, postId: Int, otherParams: Bundle? = null) {
            val intent = Intent(context, AskPostDetailActivity::class.java)
            intent.putExtra("TimelineBasePostDetailActivity.postId", postId)
            intent.putExtra("TimelineBasePostDetailActivity.otherParams", otherParams)
            context.startActivity(intent)
        }
    }

    /**
     * The binding is built from the activity's root view, which is inflated from the layout
     * returned by getContentViewId.
     */
    private val binding: ActivityMomentAskDetailBinding by ActivityViewBindingProperty {
        ActivityMomentAskDetailBinding.bind(it.findRootView())
    }

    /**
     * Filled once in initView; each sort click passes the whole list along with the tapped view,
     * so the helper can tell the chosen tab apart from the other two.
     */
    private val tabViews: MutableList<View> = mutableListOf()

    override fun getContentViewId(): Int {
        return R.layout.activity_moment_ask_detail
    }

    override fun usePageTrack(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()

        bindCommentListView(binding.rvCommentList)

        tabViews.addAll(listOf(binding.tvMostPopular, binding.tvSort, binding.tvReserveSort))

        binding.apply {
            tvReserveSort.setOnClickListener {
                updateSortTabAndRefreshList(tabViews, it, "")
            }
            tvSort.setOnClickListener {
                updateSortTabAndRefreshList(tabViews, it, "createTimeASC")
            }
            tvMostPopular.setOnClickListener {
                updateSortTabAndRefreshList(tabViews, it, "hotCount")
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

        binding.apply {
            // The content container is shown only here, once a post has loaded.
            clContent.visibility = View.VISIBLE

            // The fragment is placed in flPostInfo under a fixed tag; the lambda builds it from
            // the loaded item.
            FragmentHelper.showFragment(
                supportFragmentManager,
                R.id.flPostInfo,
                TAG_ASK_POST_INFO_FRAGMENT,
            ) {
                AskPostInfoFragment.newInstance(item)
            }
            adapterVideoAndImage(imageBanner, videoView, item)
            // When images must stay hidden, tapping any banner item shows the
            // moment_postImageHidden toast.
            if (disableVisitImage(item)) {
                imageBanner.setOnItemClickListener { _, _, _, _ ->
                    ToastUtil.getInstance().show(this@AskPostDetailActivity,
                        getString(R.string.moment_postImageHidden))
                }
            }

            updatePostLoveState(item.isLoveState, item.loveCount)

            // Every load selects the most-popular tab and sorts by "hotCount", so a reload resets
            // any sort the user had picked.
            updateSortTabAndRefreshList(tabViews, tvMostPopular, "hotCount")
        }
    }

    override fun onPostLoveChanged(isLove: Boolean, loveCount: Int) {
        updatePostLoveState(isLove, loveCount)
    }

    override fun showLovingPost(doing: Boolean) {
        // The love button stays disabled while a love action is in progress, which blocks repeated
        // taps.
        binding.ibLove.isEnabled = !doing
    }

    override fun doBeforeRefresh() {
        // Jumps to the top before a refresh so the newly loaded list starts at its first item.
        binding.rvCommentList.scrollToPosition(0)
    }

    private fun updatePostLoveState(enable: Boolean, loveCount: Int) {
        binding.apply {
            // A count of 5 shows "5", while 0 or below hides the label; the selected state and
            // icon follow enable on their own.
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

    // Images stay hidden unless the current user is the poster or the handler
    private fun disableVisitImage(item: PostModel): Boolean {
        val uid = App.getUid()
        // A missing poster or handler gives null, which never equals a non-empty uid; with uid
        // "12" and poster memberId 12, needVerify is false and images stay visible.
        val needVerify = uid.isNullOrEmpty() ||
                !(uid == item.poster?.memberId?.toString() ||
                        uid == item.handlePoster?.memberId?.toString())
        return item.needHideAskPic() && needVerify
    }
}
