/*
 * Fills a post's info section with the poster's name, avatar, badge and pendant images, origin,
 * creation time, content, a subscribe button, location and tag chips, and link tags. The post
 * travels as a Serializable in the fragment arguments: newInstance stores it,
 * initBeforeSetContentView reads it back, and initView builds every view from it. Subscribe clicks
 * go to PostInfoPresenter. onPostSubscribeChanged is the IViewPostInfo callback that sets the
 * button's look, and initView also calls it once with the poster's current state. Chips and link
 * tags are styled TextViews built in code, and each one routes to another page when clicked.
 */
package com.garlevel.fs_plus.moment.fragment

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.activity.MomentPosterActivity
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.base.AppBaseFragment
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.RouteHelper
import com.garlevel.fs_plus.common.util.track.PageTrackParams
import com.garlevel.fs_plus.common.util.track.TrackParamUtil
import com.garlevel.fs_plus.common.util.viewBinding
import com.garlevel.fs_plus.common.widget.CenterSpaceImageSpan
import com.garlevel.fs_plus.databinding.FragmentMomentPostInfoBinding
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.model.PostUrlModel
import com.garlevel.fs_plus.moment.contract.IViewPostInfo
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.presenter.PostInfoPresenter
import com.garlevel.fs_plus.moment.util.TimelineEventTracker
import com.garlevel.fs_plus.moment.util.TimelinePostListHelper
import com.garlevel.fs_plus.utils.ClickUtils
import com.garlevel.fs_plus.utils.TimeUtils
import com.garlevel.utilcode.util.ResourceUtil

class MomentPostInfoFragment : AppBaseFragment<IViewPostInfo, PostInfoPresenter>(), IViewPostInfo {
    companion object {
        /**
         * Argument key shared by newInstance, which writes the post, and initBeforeSetContentView,
         * which reads it.
         */
        private const val KEY_POST = "MomentPostInfoFragment.post"

        @JvmStatic
        fun newInstance(post: PostModel): Fragment {
            return MomentPostInfoFragment().apply {
                arguments = Bundle().apply { putSerializable(KEY_POST, post) }
            }
        }
    }

    private val binding: FragmentMomentPostInfoBinding by viewBinding(FragmentMomentPostInfoBinding::bind)

    /**
     * Stays null unless the arguments hold a PostModel under KEY_POST; while it is null, initView
     * returns early and every view keeps its layout defaults.
     */
    private var post: PostModel? = null
    /**
     * Filled in initView from the view tree and passed to openTagDetail when a tag chip is
     * clicked; it stays null if initView gets a null view.
     */
    private var pageParams: PageTrackParams? = null

    override fun createPresenter() = PostInfoPresenter(TimelineModelFactory.create())

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        val serializable = arguments?.getSerializable(KEY_POST)
        // The type check covers both a missing argument and a value of another type; in either
        // case post stays null.
        if (serializable is PostModel) {
            post = serializable
        }
    }

    override fun initView(view: View?) {
        super.initView(view)
        // A local non-null copy of post, which the click lambdas below capture.
        val post = post ?: return
        pageParams = view?.let { TrackParamUtil.findPageParams(it) }
        with(binding) {
            tvUserName.text = TimelinePostListHelper.showUserName(requireContext(), post.isAnonymous, post.poster?.nickname)
            ImageHelper.loadCircleImg(
                requireContext(),
                ivUserHead, TimelinePostListHelper.getUserImage(post.isAnonymous, post.poster?.photo),
                R.drawable.trans_bg, R.drawable.icon_my_head_default
            )
            ImageHelper.loadImg(
                requireContext(),
                ivUserAuthentication,
                TimelinePostListHelper.getUserImage(post.isAnonymous, post.poster?.authenticationIcon),
                R.drawable.trans_bg, R.drawable.trans_bg
            )
            ImageHelper.loadImg(
                requireContext(),
                ivUserDecoration,
                TimelinePostListHelper.getUserImage(post.isAnonymous, post.poster?.headPortraitPendantPath),
                R.drawable.trans_bg, R.drawable.trans_bg
            )
            // When the IP is null or empty the text is set to null, so the label shows nothing.
            tvIpAddress.text = post.poster?.ipAddress?.takeIf { it.isNotEmpty() }?.let {
                getString(R.string.common_comeFrom, it)
            }
            tvCreateTime.text = TimeUtils.getTimeStr(post.createTime)
            vUser.setOnClickListener {
                // On anonymous posts the user row takes the click but does nothing.
                if (!post.isAnonymous) {
                    TimelineEventTracker.trackPosterEnter(post.poster, post.type, 1)
                    MomentPosterActivity.startActivity(
                        requireContext(), post.memberId, "帖子详情",
                        "帖子信息"
                    )
                }
            }
            tvContent.text = post.content
            with(binding) {
                // Own or anonymous posts get no subscribe button
                if (!post.isAnonymous && App.getUid() != post.poster?.memberId.toString()) {
                    // Sets the button's initial state before it is shown; a missing poster or
                    // subscribe state counts as not subscribed.
                    onPostSubscribeChanged(post.poster?.isSubscribeState ?: false)
                    btnSubscribe.visibility = View.VISIBLE
                    btnSubscribe.setOnClickListener {
                        // Stops here when ClickUtils.isNoLogin reports that the user is not logged
                        // in.
                        if (ClickUtils.isNoLogin(requireContext(), true)) return@setOnClickListener
                        val poster = post.poster ?: return@setOnClickListener
                        TimelineEventTracker.trackFollowUserClick(poster, 1)
                        mPresenter.subscribePoster(App.getToken(), poster)
                    }
                } else {
                    btnSubscribe.visibility = View.GONE
                }
            }
            // Clears old chips so a repeated initView doesn't add them twice; the location chip
            // always goes in before the tag chip.
            flTagContainer.removeAllViews()
            // A location chip appears only for a non-empty address, with the same D6/D4 margins as
            // the tag chip.
            if (!post.address.isNullOrEmpty()) {
                flTagContainer.addView(createLocationView(post), ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    leftMargin = resources.getDimensionPixelSize(R.dimen.D6)
                    rightMargin = resources.getDimensionPixelSize(R.dimen.D6)
                    topMargin = resources.getDimensionPixelSize(R.dimen.D4)
                    bottomMargin = resources.getDimensionPixelSize(R.dimen.D4)
                })
            }
            addTags(post.tags)
            // Only links whose urlJumpType is "1" are passed on; a null list or no match hides the
            // link container.
            addLinkTags(post.jumpUrlList?.filter { "1" == it.urlJumpType })
        }
    }

    override fun onPostSubscribeChanged(isSubscribe: Boolean) {
        with(binding.btnSubscribe) {
            // The selected state is the inverse of isSubscribe, so true means the poster is not
            // yet followed.
            isSelected = !isSubscribe
            text = getString(if (isSubscribe) R.string.moment_subscribed else R.string.moment_unsubscribed)
        }
    }

    override fun getContentViewId() = R.layout.fragment_moment_post_info

    private fun addLinkTags(tags: List<PostUrlModel>?) {
        with(binding) {
            if (tags.isNullOrEmpty()) {
                llLinkContainer.visibility = View.GONE
                return
            } else {
                llLinkContainer.visibility = View.VISIBLE
            }
            val drawable = ResourceUtil.getDrawable(requireContext(), R.drawable.icon_link_blue)
            // An ImageSpan draws nothing unless its drawable has bounds, so the icon's intrinsic
            // size is used.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            // One span instance is reused for every link string.
            val imageSpan = CenterSpaceImageSpan(drawable, 2)
            tags.forEach {
                // Links with no URL or no name are skipped, so the container can be visible yet
                // empty if every link is skipped.
                if (!it.jumpUrl.isNullOrEmpty() && !it.urlName.isNullOrEmpty()) {
                    // The leading character is replaced by the link icon
                    val string = SpannableString(": ${it.urlName}")
                    // The span covers index 0 to 1, the ':' only; for example, ": Guide" shows the
                    // icon followed by " Guide".
                    string.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    llLinkContainer.addView(createLinkTag(string, it.jumpUrl))
                }
            }
        }
    }

    private fun createLinkTag(title: CharSequence, url: String): TextView {
        // The four-argument constructor applies MomentLinkTagStyle as the default style resource.
        return TextView(requireContext(), null, 0, R.style.MomentLinkTagStyle).apply {
            text = title
            setOnClickListener {
                RouteHelper.redirectToPage(requireContext(), url)
            }
        }
    }

    private fun addTags(tags: List<PostTagModel>?) {
        if (tags.isNullOrEmpty()) return
        // One params object is enough because only one tag view is added.
        val itemMargin = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin = resources.getDimensionPixelSize(R.dimen.D6)
            rightMargin = resources.getDimensionPixelSize(R.dimen.D6)
            topMargin = resources.getDimensionPixelSize(R.dimen.D4)
            bottomMargin = resources.getDimensionPixelSize(R.dimen.D4)
        }
        // Only the first tag is shown
        binding.flTagContainer.addView(createTagView(tags[0]), itemMargin)
    }

    private fun createTagView(tagItem: PostTagModel): TextView {
        return TextView(requireContext(), null, 0, R.style.MomentTagStyle).apply {
            text = tagItem.name
            // The model is kept as the view tag, so the view carries the tag it shows.
            tag = tagItem
            setOnClickListener {
                TimelineEventTracker.trackTagEnter(tagItem, 1)
                TimelinePostListHelper.openTagDetail(requireContext(), tagItem, pageParams)
            }
        }
    }

    private fun createLocationView(post: PostModel): TextView {
        return TextView(requireContext(), null, 0, R.style.MomentLocationStyle).apply {
            text = post.address
            // The whole post is kept as the view tag, and the click passes the same post to
            // tracking and to openLocationPost.
            tag = post
            setOnClickListener {
                TimelineEventTracker.trackLbsEnter(post, 1)
                TimelinePostListHelper.openLocationPost(requireContext(), post)
            }
        }
    }
}
