/*
 * Shows one post passed in through the fragment arguments: the poster's name and images, IP
 * origin, time, content, address and a follow button. newInstance serializes the PostModel into
 * the arguments, initBeforeSetContentView reads it back into post, and initView fills the bound
 * views from it. Follow clicks go to PostInfoPresenter, and onPostSubscribeChanged sets the
 * button's look, both for the initial state and when it is called through IViewPostInfo.
 */
package com.garlevel.fs_plus.moment.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.activity.MomentPosterActivity
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.base.AppBaseFragment
import com.garlevel.fs_plus.common.util.DialogFragmentViewBindingProperty
import com.garlevel.fs_plus.common.util.FragmentViewBindingProperty
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.databinding.FragmentMomentReportPostInfoBinding
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.moment.contract.IViewPostInfo
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.presenter.PostInfoPresenter
import com.garlevel.fs_plus.moment.util.TimelineEventTracker
import com.garlevel.fs_plus.moment.util.TimelinePostListHelper
import com.garlevel.fs_plus.utils.ClickUtils
import com.garlevel.fs_plus.utils.TimeUtils

/**
 * 单个帖子详情页面
 */
class ReportPostInfoFragment : AppBaseFragment<IViewPostInfo, PostInfoPresenter>(), IViewPostInfo {

    companion object {
        /**
         * Argument key that newInstance writes and initBeforeSetContentView reads; both must use
         * the same value.
         */
        private const val KEY_POST = "ReportPostInfoFragment.post"

        @JvmStatic
        fun newInstance(post: PostModel): Fragment {
            val bundle = Bundle()
            bundle.putSerializable(KEY_POST, post)
            val fragment = ReportPostInfoFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * Stays null when the arguments hold no PostModel under KEY_POST, in which case initView
     * leaves every view unfilled.
     */
    private var post: PostModel? = null
    /**
     * Chooses the delegate by whether this instance is a DialogFragment. Both delegates bind
     * through requireView, so binding may only be read once the view exists.
     */
    private val binding: FragmentMomentReportPostInfoBinding by if ((this as Fragment) is DialogFragment) {
        DialogFragmentViewBindingProperty<ReportPostInfoFragment, FragmentMomentReportPostInfoBinding> { fragment: Fragment -> FragmentMomentReportPostInfoBinding.bind(fragment.requireView()) }
    } else {
        FragmentViewBindingProperty<ReportPostInfoFragment, FragmentMomentReportPostInfoBinding> { fragment: Fragment -> FragmentMomentReportPostInfoBinding.bind(fragment.requireView()) }
    }

    override fun createPresenter(): PostInfoPresenter = PostInfoPresenter(TimelineModelFactory.create())

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        (arguments?.getSerializable(KEY_POST) as? PostModel)?.let {
            post = it
        }
    }

    override fun initView(view: View?) {
        super.initView(view)
        // Shadows the field with a non-null local, so the click listeners below capture this post.
        val post = post ?: return

        with (binding) {
            tvUserName.text = TimelinePostListHelper.showUserName(requireContext(), post.isAnonymous, post.poster?.nickname)
            ImageHelper.loadCircleImg(requireContext(), ivUserHead,
                TimelinePostListHelper.getUserImage(post.isAnonymous, post.poster?.photo), R.drawable.trans_bg, R.drawable.icon_my_head_default)
            ImageHelper.loadImg(requireContext(), ivUserAuthentication,
                TimelinePostListHelper.getUserImage(post.isAnonymous, post.poster?.authenticationIcon), R.drawable.trans_bg, R.drawable.trans_bg)
            ImageHelper.loadImg(requireContext(), ivUserDecoration,
                TimelinePostListHelper.getUserImage(post.isAnonymous, post.poster?.headPortraitPendantPath), R.drawable.trans_bg, R.drawable.trans_bg)
            val ip = post.poster?.ipAddress
            // A null or empty IP clears the text rather than showing the label with no value.
            tvIpAddress.text = if (ip.isNullOrEmpty()) null else getString(R.string.common_comeFrom, ip)
            tvCreateTime.text = TimeUtils.getTimeStr(post.createTime)

            vUser.setOnClickListener {
                // Anonymous posts never open the poster page or fire the tracking event.
                if (post.isAnonymous) return@setOnClickListener
                TimelineEventTracker.trackPosterEnter(post.poster, post.type, 1)
                MomentPosterActivity.startActivity(
                    requireContext(), post.memberId, "帖子详情", "帖子信息"
                )
            }

            // The author's name takes priority over the nickname; both null means no reply prefix.
            val replyUserName = post.handlePoster?.author?.name ?: post.handlePoster?.nickname
            // For example, name "Ann" and content "hi" give "@Ann：hi".
            tvContent.text = if (replyUserName.isNullOrEmpty()) post.content else "@$replyUserName：${post.content}"

            val uid = App.getUid()
            // Anonymous posts and the user's own posts get no subscribe button
            if (!post.isAnonymous && uid != post.poster?.memberId.toString()) {
                // Sets the button's initial selected state and label from the poster's current
                // subscription flag before it is shown.
                onPostSubscribeChanged(post.poster?.isSubscribeState == true)
                btnSubscribe.visibility = View.VISIBLE
                btnSubscribe.setOnClickListener {
                    // A user who is not logged in stops here, so neither tracking nor the
                    // presenter call happens.
                    if (ClickUtils.isNoLogin(requireContext(), true)) return@setOnClickListener
                    val poster = post.poster ?: return@setOnClickListener
                    TimelineEventTracker.trackFollowUserClick(poster, 1)
                    mPresenter.subscribePoster(App.getToken(), poster)
                }
            } else {
                btnSubscribe.visibility = View.GONE
            }

            if (post.address.isNullOrEmpty()) {
                tvAddress.visibility = View.GONE
            } else {
                tvAddress.text = post.address
                tvAddress.visibility = View.VISIBLE
            }
        }
    }

    override fun onPostSubscribeChanged(isSubscribe: Boolean) {
        with (binding.btnSubscribe) {
            // Selected means not yet subscribed, so the selected look belongs to the unsubscribed
            // label.
            isSelected = !isSubscribe
            text = getString(if (isSubscribe) R.string.moment_subscribed else R.string.moment_unsubscribed)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_moment_report_post_info
    }
}
