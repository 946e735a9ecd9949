/*
 * Shows the header of one post: poster name and images, origin, creation time, content, address,
 * first tag and a follow button. The post travels serialized in the fragment arguments from
 * newInstance, is read back in initBeforeSetContentView, and initView binds it to the layout; if
 * no post was found, initView leaves the views as inflated. A follow tap goes to the presenter's
 * subscribePoster, while onPostSubscribeChanged, the IViewPostInfo callback, redraws the button
 * and is also called once from initView for the starting state.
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
import com.garlevel.fs_plus.common.util.track.PageTrackParams
import com.garlevel.fs_plus.databinding.FragmentMomentTakePostInfoBinding
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.moment.activity.AllPeopleTakeTagActivity
import com.garlevel.fs_plus.moment.contract.IViewPostInfo
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.presenter.PostInfoPresenter
import com.garlevel.fs_plus.moment.util.TimelineEventTracker
import com.garlevel.fs_plus.moment.util.TimelinePostListHelper
import com.garlevel.fs_plus.utils.ClickUtils
import com.garlevel.fs_plus.utils.TimeUtils
import kotlin.LazyThreadSafetyMode

/**
 * 拍摄帖子详情数据。
 */
class TakePostInfoFragment : AppBaseFragment<IViewPostInfo, PostInfoPresenter>(),
    IViewPostInfo {


    companion object {
        private const val KEY_POST = "TakePostInfoFragment.post"

        @JvmStatic
        fun newInstance(post: PostModel): Fragment {
            val bundle = Bundle().apply {
                putSerializable(KEY_POST, post)
            }
            return TakePostInfoFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * The delegate depends on whether this fragment is a DialogFragment. Both bind from
     * requireView(), so binding may only be read after the view exists.
     */
    private val binding
            by if ((this as Fragment) is DialogFragment) DialogFragmentViewBindingProperty<TakePostInfoFragment, FragmentMomentTakePostInfoBinding> { fragment: Fragment ->
        FragmentMomentTakePostInfoBinding.bind(fragment.requireView())
    } else FragmentViewBindingProperty<TakePostInfoFragment, FragmentMomentTakePostInfoBinding> { fragment: Fragment ->
        FragmentMomentTakePostInfoBinding.bind(fragment.requireView())
    }

    /**
     * Built lazily without locking and only when a tag is tapped, which happens on the main
     * thread.
     */
    private val pageBundle: Bundle  by lazy(LazyThreadSafetyMode.NONE) {
        PageTrackParams.getParams(1)
            .toBundle()
    }

    /**
     * Stays null if the arguments lack KEY_POST or hold a value of another type.
     */
    private var post: PostModel? = null

    override fun getContentViewId(): Int {
        return R.layout.fragment_moment_take_post_info
    }

    override fun createPresenter(): PostInfoPresenter {
        return PostInfoPresenter(TimelineModelFactory.create())
    }

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        arguments?.getSerializable(KEY_POST)?.let {
            if (it is PostModel) {
                post = it
            }
        }
    }

    override fun initView(view: View) {
        super.initView(view)

        // The non-null local shadows the field, so the click listeners below capture this post
        // even if the field changes later.
        val post: PostModel = this.post ?: return

        binding.run {
            tvUserName.text =
                TimelinePostListHelper.showUserName(requireContext(), post.isAnonymous, post.poster?.nickname)
            ImageHelper.loadCircleImg(
                requireContext(),
                ivUserHead,
                TimelinePostListHelper.getUserImage(post.isAnonymous, post.poster?.photo),
                R.drawable.trans_bg,
                R.drawable.icon_my_head_default
            )
            ImageHelper.loadImg(
                requireContext(),
                ivUserAuthentication,
                TimelinePostListHelper.getUserImage(post.isAnonymous, post.poster?.authenticationIcon),
                R.drawable.trans_bg,
                R.drawable.trans_bg
            )
            ImageHelper.loadImg(
                requireContext(), ivUserDecoration,
                TimelinePostListHelper.getUserImage(post.isAnonymous, post.poster?.headPortraitPendantPath),
                R.drawable.trans_bg,
                R.drawable.trans_bg
            )
            val ipAddress = post.poster?.ipAddress
            // A null or empty origin clears the text instead of showing the formatted string with
            // nothing in it.
            tvIpAddress.text = if (ipAddress.isNullOrEmpty()) null else getString(R.string.common_comeFrom, ipAddress)
            tvCreateTime.text = TimeUtils.getTimeStr(post.createTime)
            vUser.setOnClickListener {
                // For anonymous posts the tap does nothing: no tracking and no poster page.
                if (post.isAnonymous) return@setOnClickListener
                TimelineEventTracker.trackPosterEnter(post.poster, post.type, 1)
                MomentPosterActivity.startActivity(
                    requireContext(),
                    post.memberId,
                    getString(R.string.moment_12345Name),
                    "帖子详情",
                    "帖子信息"
                )
            }
            tvContent.text = post.content
            val uid = App.getUid()
            // The button shows only for named posts not by the current user. The check compares
            // strings, so with a null poster the right side becomes "null" and the button still
            // shows; its tap then returns early at the poster check.
            if (!post.isAnonymous && uid != post.poster?.memberId.toString()) {
                onPostSubscribeChanged(post.poster?.isSubscribeState ?: false)
                btnSubscribe.visibility = View.VISIBLE
                btnSubscribe.setOnClickListener {
                    // isNoLogin returns true when the user is not logged in, and the tap then
                    // stops before any tracking or request.
                    if (ClickUtils.isNoLogin(requireContext(), true)) return@setOnClickListener
                    val poster = post.poster ?: return@setOnClickListener
                    TimelineEventTracker.trackFollowUserClick(poster, 1)
                    // The button is not changed here; it changes only when onPostSubscribeChanged
                    // is called.
                    mPresenter.subscribePoster(App.getToken(), poster)
                }
            } else {
                btnSubscribe.visibility = View.GONE
            }
            if (post.address.isNullOrEmpty()) {
                this@TakePostInfoFragment.binding.tvAddress.visibility = View.GONE
            } else {
                this@TakePostInfoFragment.binding.tvAddress.text = post.address
                this@TakePostInfoFragment.binding.tvAddress.visibility = View.VISIBLE
            }

            if (post.tags.isNullOrEmpty()) {
                this@TakePostInfoFragment.binding.tvTag.visibility = View.GONE
            } else {
                // Only the first tag is shown and linked. The empty check above guarantees that
                // index 0 exists.
                val tagModel = post.tags[0]
                this@TakePostInfoFragment.binding.tvTag.text = tagModel.name
                this@TakePostInfoFragment.binding.tvTag.visibility = View.VISIBLE
                this@TakePostInfoFragment.binding.tvTag.setOnClickListener {
                    TimelineEventTracker.trackTagEnter(tagModel, 1)
                    AllPeopleTakeTagActivity.startActivity(
                        requireContext(),
                        tagModel.id,
                        pageBundle
                    )
                }
            }

        }
    }

    override fun onPostSubscribeChanged(isSubscribe: Boolean) {
        // Selection is inverted: with isSubscribe false the button is selected and shows the
        // unsubscribed text, and with true it is unselected and shows the subscribed text.
        binding.btnSubscribe.isSelected = !isSubscribe
        binding.btnSubscribe.text =
            getString(if (isSubscribe) R.string.moment_subscribed else R.string.moment_unsubscribed)
    }
}
