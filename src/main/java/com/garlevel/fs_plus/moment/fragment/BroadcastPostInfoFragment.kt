/*
 * Shows the header block of a single post: author name and avatar, badge and pendant images, "come
 * from" label, time, text, a follow button, a location chip, one tag chip and a list of link rows.
 * `newInstance` stores the post as a Serializable argument, `initBeforeSetContentView` reads it
 * back into `post`, and `initView` then builds every view from that one object. Follow taps go to
 * the presenter's `subscribePoster`, and the button's look is set only through
 * `onPostSubscribeChanged`, both at start-up and from the `IViewPostInfo` contract. The
 * `pageParams` found from the root view are passed on when a tag detail page is opened.
 */
package com.garlevel.fs_plus.moment.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.activity.MomentPosterActivity
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.base.AppBaseFragment
import com.garlevel.fs_plus.common.util.DialogFragmentViewBindingProperty
import com.garlevel.fs_plus.common.util.FragmentViewBindingProperty
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.RouteHelper
import com.garlevel.fs_plus.common.util.track.TrackParamUtil
import com.garlevel.fs_plus.common.util.track.PageTrackParams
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

class BroadcastPostInfoFragment : AppBaseFragment<IViewPostInfo, PostInfoPresenter>(), IViewPostInfo {
    /**
     * The delegate is picked by the instance's runtime type, and both versions bind through
     * `requireView()`, so `binding` may only be read once the view exists, from `initView`
     * onwards.
     */
    private val binding: FragmentMomentPostInfoBinding by
        if (this is DialogFragment) {
            DialogFragmentViewBindingProperty<BroadcastPostInfoFragment, FragmentMomentPostInfoBinding> {
                FragmentMomentPostInfoBinding.bind(it.requireView())
            }
        } else {
            FragmentViewBindingProperty<BroadcastPostInfoFragment, FragmentMomentPostInfoBinding> {
                FragmentMomentPostInfoBinding.bind(it.requireView())
            }
        }

    /**
     * The presenter gets its model from `TimelineModelFactory`, and its `subscribePoster` method
     * is the only presenter call made here.
     */
    override fun createPresenter() = PostInfoPresenter(TimelineModelFactory.create())

    override fun getContentViewId(): Int = R.layout.fragment_moment_post_info

    /**
     * Stays null when the argument is missing or is not a `PostModel`, and then `initView` builds
     * nothing.
     */
    private var post: PostModel? = null

    /**
     * Null when `initView` gets a null view or no params are found, and passed on as is to
     * `openTagDetail`.
     */
    private var pageParams: PageTrackParams? = null

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)

        // Any other value, including a missing key, falls into the empty branch and leaves `post`
        // null.
        when (val arg= arguments?.getSerializable(KEY_POST)) {
            is PostModel -> {
                post = arg
            }

            else -> {
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(view: View?) {
        super.initView(view)

        // Returning here also skips every click listener and the follow button setup, so those
        // views keep their layout defaults.
        val postInfo = post ?: return

        pageParams = view?.let { TrackParamUtil.findPageParams(it) }

        //头部用户信息数据
        val author = postInfo.poster?.author
        // The literal sits on the left, so a null poster or type gives false instead of throwing.
        val isBroadcaster = "BROADCAST" == postInfo.poster?.type
        val isBoAuthor = isBroadcaster && (null != author)
        // The author name is used only for a broadcast poster whose author has a non-empty name,
        // for example a broadcast with author name "A" shows "A". An empty name or any other
        // poster type falls back to the nickname.
        binding.tvUserName.text = if (isBoAuthor && author?.name.isNullOrEmpty()
                .not()
        ) author?.name else postInfo.poster?.nickname
        ImageHelper.loadCircleImg(
            requireContext(),
            binding.ivUserHead,
            when {
                // Same rule as the name: the author's face image is used only for a broadcast
                // author with a non-empty path, otherwise the poster photo is used.
                isBoAuthor && author?.faceImgPath.isNullOrEmpty().not() -> author?.faceImgPath

                else -> postInfo.poster?.photo
            },
            R.drawable.trans_bg, R.drawable.icon_my_head_default
        )
        ImageHelper.loadImg(
            requireContext(),
            binding.ivUserAuthentication,
            postInfo.poster?.authenticationIcon,
            R.drawable.trans_bg, R.drawable.trans_bg
        )

        ImageHelper.loadImg(
            requireContext(),
            binding.ivUserDecoration,
            postInfo.poster?.headPortraitPendantPath,
            R.drawable.trans_bg, R.drawable.trans_bg
        )

        val comeFrom = postInfo.poster?.ipAddress
        // With no IP text the label is set to null, so an empty field never shows the formatted
        // "come from" string with a blank value.
        binding.tvIpAddress.text = if (comeFrom.isNullOrEmpty()
        ) null else getString(R.string.common_comeFrom, comeFrom)

        val createTime = postInfo.createTime
        binding.tvCreateTime.text = TimeUtils.getTimeStr(createTime)

        binding.vUser.setOnClickListener {

            // Taps on the user area of anonymous posts do nothing, with no tracking and no
            // navigation.
            if (postInfo.isAnonymous.not()) {
                //帖子作者头像打点
                TimelineEventTracker.trackPosterEnter(postInfo.poster, postInfo.type, 1)

                MomentPosterActivity.startActivity(
                    requireContext(), postInfo.memberId, "帖子详情", "帖子信息"
                )
            }
        }

        binding.tvContent.text = postInfo.content

        //订阅信息
        val uid = App.getUid()
        if (postInfo.isAnonymous.not()) {
            // The member id is turned into a string through a template, so a null poster compares
            // as "null" and the button is shown.
            if (uid != "${postInfo.poster?.memberId}") {
                // A null poster or flag counts as not subscribed.
                onPostSubscribeChanged(postInfo.poster?.isSubscribeState ?: false)
                binding.btnSubscribe.visibility = View.VISIBLE
                binding.btnSubscribe.setOnClickListener {
                    // When the user is not logged in, `ClickUtils` gets the context and the flag,
                    // and the tap ends here without tracking or a request.
                    if (ClickUtils.isNoLogin(
                            requireContext(),
                            true
                        )
                    ) return@setOnClickListener
                    val mPoster = postInfo.poster ?: return@setOnClickListener

                    TimelineEventTracker.trackFollowUserClick(mPoster, 1)

                    val token = App.getToken()
                    // The button is not changed here; its state changes only when
                    // `onPostSubscribeChanged` is called.
                    mPresenter.subscribePoster(token, mPoster)
                }
            } else {
                binding.btnSubscribe.visibility = View.GONE
            }
        } else {
            binding.btnSubscribe.visibility = View.GONE
        }

        //位置信息
        binding.flTagContainer.removeAllViews()
        postInfo.address.let {
            if (it.isNullOrEmpty()) {
                // This only leaves the `let` block, so tags and links are still added when there
                // is no address.
                return@let
            }
            val layoutParam = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val hSpace = resources.getDimensionPixelSize(R.dimen.D6)
            val vSpace = resources.getDimensionPixelSize(R.dimen.D4)
            layoutParam.setMargins(
                hSpace,
                vSpace,
                hSpace,
                vSpace
            )

            binding.flTagContainer.addView(
                createLocationView(postInfo),
                layoutParam
            )
        }
        //标签信息
        addTags(postInfo.tags)

        // Only entries whose `urlJumpType` is "1" become link rows. A null list or an empty result
        // hides the link container.
        addLinkTags(postInfo.jumpUrlList?.filter { "1" == it.urlJumpType })
    }

    override fun onPostSubscribeChanged(isSubscribe: Boolean) {
        binding.btnSubscribe.apply {
            // The selected state is the inverse of the subscription, so the button is selected
            // while the user is not yet following.
            this.isSelected = isSubscribe.not()
            this.text = getString(if (isSubscribe) R.string.moment_subscribed else R.string.moment_unsubscribed)
        }
    }

    private fun addLinkTags(urlList: List<PostUrlModel>?) {
        if (urlList.isNullOrEmpty()) {
            binding.llLinkContainer.visibility = View.GONE
            return
        } else {
            binding.llLinkContainer.visibility = View.VISIBLE
        }
        val ctx = requireContext()

        val drawable = ResourceUtil.getDrawable(ctx, R.drawable.icon_link_blue)
        // An ImageSpan drawable needs bounds to be drawn, so the icon is sized to its own
        // intrinsic width and height.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

        // One span instance is reused for every row built in the loop below.
        val imgSpan = CenterSpaceImageSpan(drawable, 2)

        urlList.forEach { model ->
            val url = model.jumpUrl
            // Rows without a URL or without a name are skipped, so the container can be visible
            // with no rows in it.
            if (url.isNullOrEmpty()) {
                return@forEach
            }
            val name = model.urlName
            if (name.isNullOrEmpty()) {
                return@forEach
            }

            // The leading ':' only reserves the first character. The span at index 0 to 1 draws
            // the icon in its place, and the space that follows stays as a gap before the name.
            val text = SpannableString(": ${model.urlName}")
            text.setSpan(imgSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            val linkTag = createLinkTag(text, url)

            binding.llLinkContainer.addView(linkTag)
        }
    }

    private fun createLinkTag(title: CharSequence, url: String): TextView {
        // The style is passed as defStyleRes, with attrs null and defStyleAttr 0.
        val view = TextView(requireContext(), null, 0, R.style.MomentLinkTagStyle)
        view.text = title
        view.setOnClickListener {
            RouteHelper.redirectToPage(requireContext(), url)
        }
        return view
    }

    /**
     * Only the first tag is shown, placed after the location chip in the same container. Null or
     * empty lists add nothing.
     */
    private fun addTags(tags: List<PostTagModel>?) {
        if (tags.isNullOrEmpty()) {
            return
        }

        val layoutParam = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val hSpace = resources.getDimensionPixelSize(R.dimen.D6)
        val vSpace = resources.getDimensionPixelSize(R.dimen.D4)
        layoutParam.setMargins(
            hSpace, vSpace, hSpace, vSpace
        )

        binding.flTagContainer.addView(createTagView(tags[0]), layoutParam)
    }

    private fun createTagView(tagItem: PostTagModel): TextView {
        val view = TextView(requireContext(), null, 0, R.style.MomentTagStyle)
        view.text = tagItem.name
        // The tag model is kept on the view as its tag, and the click handler uses the same
        // captured item.
        view.tag = tagItem
        view.setOnClickListener {
            //标签点击打点
            TimelineEventTracker.trackTagEnter(tagItem, 1)

            TimelinePostListHelper.openTagDetail(requireContext(), tagItem, pageParams)
        }
        return view
    }

    private fun createLocationView(post: PostModel): TextView {
        val view = TextView(requireContext(), null, 0, R.style.MomentLocationStyle)
        view.text = post.address
        // The view's tag holds the whole post, and the click opens the location page for that
        // post.
        view.tag = post
        view.setOnClickListener {
            //位置点击打点
            TimelineEventTracker.trackLbsEnter(post, 1)

            TimelinePostListHelper.openLocationPost(requireContext(), post)
        }

        return view
    }

    companion object {
        private const val KEY_POST = "BroadcastPostInfoFragment.post"

        @JvmStatic
        fun newInstance(post: PostModel): Fragment {
            val args = Bundle()
            args.putSerializable(KEY_POST, post)

            val fragment = BroadcastPostInfoFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
