/*
 * Shows the header of one post in the timeline: the author's avatar, name, badges, origin,
 * creation time, content, a follow button, a location chip and the first tag. newInstance stores
 * the post as a serializable argument, initBeforeSetContentView reads it back, and initView fills
 * the bound layout from it. If no PostModel was stored, initView returns early and leaves the
 * layout unfilled. Follow taps go to PostInfoPresenter.subscribePoster, and onPostSubscribeChanged
 * restyles the button. Taps on the user row, tag and location log a tracking event and then open
 * another activity.
 */
package com.garlevel.fs_plus.moment.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.activity.MomentLocPostActivity
import com.garlevel.fs_plus.activity.MomentPosterActivity
import com.garlevel.fs_plus.activity.MomentTagPostActivity
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.base.AppBaseFragment
import com.garlevel.fs_plus.common.util.DialogFragmentViewBindingProperty
import com.garlevel.fs_plus.common.util.FragmentViewBindingProperty
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.track.AliQtTracker
import com.garlevel.fs_plus.databinding.FragmentMomentPostInfoBinding
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.moment.contract.IViewPostInfo
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.presenter.PostInfoPresenter
import com.garlevel.fs_plus.moment.util.TimelineEventTracker
import com.garlevel.fs_plus.moment.util.TimelinePostListHelper
import com.garlevel.fs_plus.utils.ClickUtils
import com.garlevel.fs_plus.utils.TimeUtils

class NeighborPostInfoFragment : AppBaseFragment<IViewPostInfo, PostInfoPresenter>(), IViewPostInfo {
    companion object {
        private const val KEY_POST = "NeighborPostInfoFragment.post"

        @JvmStatic
        fun newInstance(post: PostModel): Fragment {
            val args = Bundle()
            args.putSerializable(KEY_POST, post)
            val fragment = NeighborPostInfoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The delegate type is chosen by whether this instance's runtime class is a DialogFragment
     * subtype. Both branches bind from requireView(), so binding may only be read once the view
     * exists, as in initView.
     */
    private val binding: FragmentMomentPostInfoBinding by
    if (DialogFragment::class.java.isAssignableFrom(this::class.java)) {
        DialogFragmentViewBindingProperty<NeighborPostInfoFragment, FragmentMomentPostInfoBinding> {
            FragmentMomentPostInfoBinding.bind(it.requireView())
        }
    } else {
        FragmentViewBindingProperty<NeighborPostInfoFragment, FragmentMomentPostInfoBinding> {
            FragmentMomentPostInfoBinding.bind(it.requireView())
        }
    }

    private var post: PostModel? = null

    override fun createPresenter(): PostInfoPresenter {
        return PostInfoPresenter(TimelineModelFactory.create())
    }

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        // With no arguments, this is null. A value that is not a PostModel is ignored, so post
        // stays null and initView draws nothing.
        val serializable = arguments?.getSerializable(KEY_POST)
        if (serializable is PostModel) {
            post = serializable
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        // The non-null local shadows the field, so every click lambda below captures this same
        // post.
        val post = post ?: return
        val context = requireContext()

        // 用户信息
        val poster = post.poster
        val isAnonymous = post.isAnonymous
        binding.tvUserName.text = TimelinePostListHelper.showUserName(context, isAnonymous, poster?.nickname)
        ImageHelper.loadCircleImg(
            context,
            binding.ivUserHead,
            TimelinePostListHelper.getUserImage(isAnonymous, poster?.photo),
            R.drawable.trans_bg,
            R.drawable.icon_my_head_default
        )
        ImageHelper.loadImg(
            context,
            binding.ivUserAuthentication,
            TimelinePostListHelper.getUserImage(isAnonymous, poster?.authenticationIcon),
            R.drawable.trans_bg,
            R.drawable.trans_bg
        )
        ImageHelper.loadImg(
            context,
            binding.ivUserDecoration,
            TimelinePostListHelper.getUserImage(isAnonymous, poster?.headPortraitPendantPath),
            R.drawable.trans_bg,
            R.drawable.trans_bg
        )
        val ipAddress = poster?.ipAddress
        // A null or empty IP clears the text rather than showing the format string with nothing in
        // it.
        binding.tvIpAddress.text =
            if (ipAddress.isNullOrEmpty()) null else getString(
                R.string.common_comeFrom,
                ipAddress
            )
        binding.tvCreateTime.text = TimeUtils.getTimeStr(post.createTime)

        binding.vUser.setOnClickListener {
            // Anonymous posts ignore taps on the user row: they log no tracking event and open no
            // poster page.
            if (!post.isAnonymous) {
                TimelineEventTracker.trackPosterEnter(post.poster, post.type, 1)
                MomentPosterActivity.startActivity(
                    requireContext(),
                    post,
                    "友邻",
                    "帖子详情",
                    "帖子信息"
                )
            }

        }

        val handleNickname = post.handlePoster?.nickname

        // For example, a handle nickname "Ann" and content "hi" give "@Ann：hi", using a full-width
        // colon.
        binding.tvContent.text = if (handleNickname.isNullOrEmpty()) {
            post.content
        } else {
            "@$handleNickname：${post.content}"
        }

        val myUid = App.getUid()
        // The button is hidden for anonymous posts and for the viewer's own post. If poster is
        // null, memberId.toString() yields "null", which never matches a uid, so the button is
        // still shown.
        if (!post.isAnonymous && myUid != poster?.memberId.toString()) {
            // Sets the initial look from the poster's stored state, with a missing value treated
            // as not subscribed.
            onPostSubscribeChanged(poster?.isSubscribeState ?: false)
            binding.btnSubscribe.visibility = View.VISIBLE
            binding.btnSubscribe.setOnClickListener {
                if (ClickUtils.isNoLogin(requireContext(), true)) {
                    return@setOnClickListener
                }

                // The poster is read again when tapped. A null poster makes the tap do nothing
                // beyond the login check.
                val poster = post.poster ?: return@setOnClickListener
                TimelineEventTracker.trackFollowUserClick(poster, 1)

                val token = App.getToken()
                mPresenter.subscribePoster(token, poster)
            }
        } else {
            binding.btnSubscribe.visibility = View.GONE
        }

        // Clearing first keeps chips from piling up if initView runs again on the same view.
        binding.flTagContainer.removeAllViews()

        if (!post.address.isNullOrEmpty()) {
            val params = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val dH = resources.getDimensionPixelSize(R.dimen.D6)
            val dV = resources.getDimensionPixelSize(R.dimen.D4)
            params.setMargins(dH, dV, dH, dV)
            binding.flTagContainer.addView(createLocationView(post), params)
        }

        // Tags are added after the location, so the location chip, when present, always comes
        // first.
        addTags(post.tags)
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_moment_post_info
    }

    override fun onPostSubscribeChanged(isSubscribe: Boolean) {
        // Selection is inverted. The button is selected while not yet subscribed and unselected
        // once subscribed.
        binding.btnSubscribe.isSelected = !isSubscribe
        binding.btnSubscribe.text =
            getString(if (isSubscribe) R.string.moment_subscribed else R.string.moment_unsubscribed)
    }

    private fun addTags(tags: List<PostTagModel>?) {
        // A null or empty list adds nothing.
        if (tags.isNullOrEmpty()) return

        val params = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val dH = resources.getDimensionPixelSize(R.dimen.D6)
        val dV = resources.getDimensionPixelSize(R.dimen.D4)
        params.setMargins(dH, dV, dH, dV)
        // Only the first tag gets a chip. For example, a post with three tags shows just tags[0].
        val tagView = createTagView(tags[0])
        binding.flTagContainer.addView(tagView, params)
    }

    private fun createTagView(tagItem: PostTagModel): TextView {
        val tagView = TextView(requireContext(), null, 0, R.style.MomentTagStyle)
        tagView.text = tagItem.name
        // The view's tag holds the tag model itself, and the click lambda captures the same
        // tagItem.
        tagView.tag = tagItem
        tagView.setOnClickListener {
            TimelineEventTracker.trackTagEnter(tagItem, 1)
            MomentTagPostActivity.startActivity(
            requireContext(),
            tagItem,
            AliQtTracker.getSourceDesc(1)
        ) }
        return tagView
    }

    private fun createLocationView(post: PostModel): TextView {
        val locationView = TextView(requireContext(), null, 0, R.style.MomentLocationStyle)
        locationView.text = post.address
        // The location view keeps the whole post, and its click hands that post to
        // MomentLocPostActivity.
        locationView.tag = post
        locationView.setOnClickListener {
            TimelineEventTracker.trackLbsEnter(post, 1)
            MomentLocPostActivity.startActivity(requireContext(), post)
        }
        return locationView
    }
}
