/*
 * Shows the details of one post and lets the reader act on it. The post arrives as a Serializable
 * argument and is read in initBeforeSetContentView; initView then fills the poster header, the
 * content text, the follow button, the navigation row and the link tags. If no post was read,
 * initView returns early and the layout is left as inflated. A follow click goes to
 * PostInfoPresenter. The button's look changes only in onPostSubscribeChanged, which initView also
 * calls once for the starting state.
 */
package com.garlevel.fs_plus.moment.fragment

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.View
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
import com.garlevel.fs_plus.common.widget.CenterSpaceImageSpan
import com.garlevel.fs_plus.databinding.FragmentMomentFireworkPostInfoBinding
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.model.PostUrlModel
import com.garlevel.fs_plus.moment.contract.IViewPostInfo
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.presenter.PostInfoPresenter
import com.garlevel.fs_plus.moment.util.TimelineEventTracker
import com.garlevel.fs_plus.moment.util.TimelinePostListHelper
import com.garlevel.fs_plus.moment.util.map.MapUtil
import com.garlevel.fs_plus.utils.ClickUtils
import com.garlevel.fs_plus.utils.TimeUtils
import com.garlevel.utilcode.util.ResourceUtil

/**
 * 帖子详情
 */
class FireworkPostInfoFragment : AppBaseFragment<IViewPostInfo, PostInfoPresenter>(), IViewPostInfo {

    companion object {
        /**
         * Bundle key under which newInstance stores the post and initBeforeSetContentView reads it
         * back.
         */
        private const val KEY_POST = "FireworkPostInfoFragment.post"

        @JvmStatic
        fun newInstance(post: PostModel): Fragment {
            // The PostModel is put in the arguments with putSerializable, so it is kept with the
            // fragment's arguments rather than in a field.
            return FireworkPostInfoFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_POST, post)
                }
            }
        }
    }

    /**
     * The delegate is picked once, by whether this instance is a DialogFragment. Both branches
     * bind to requireView(), so binding can only be used after the view has been created.
     */
    private val binding by if (this is DialogFragment) DialogFragmentViewBindingProperty<FireworkPostInfoFragment, FragmentMomentFireworkPostInfoBinding> {
        FragmentMomentFireworkPostInfoBinding.bind(requireView())
    } else FragmentViewBindingProperty<FireworkPostInfoFragment, FragmentMomentFireworkPostInfoBinding> {
        FragmentMomentFireworkPostInfoBinding.bind(requireView())
    }

    /**
     * Stays null when there are no arguments or the stored value is not a PostModel; initView then
     * does nothing.
     */
    private var post: PostModel? = null

    override fun getContentViewId(): Int {
        return R.layout.fragment_moment_firework_post_info
    }

    override fun createPresenter(): PostInfoPresenter {
        return PostInfoPresenter(TimelineModelFactory.create())
    }

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        // Without arguments the fragment keeps post as null and shows an empty layout.
        val arguments = arguments ?: return
        val post = arguments.getSerializable(KEY_POST)
        if (post is PostModel) {
            this.post = post
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        val post = post ?: return
        binding.run {
            // The name and the three poster images all go through TimelinePostListHelper with
            // isAnonymous, so anonymous posts get the helper's substitute name and images.
            tvUserName.text = TimelinePostListHelper.showUserName(
                requireContext(),
                post.isAnonymous,
                post.poster?.nickname
            )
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
                TimelinePostListHelper.getUserImage(
                    post.isAnonymous,
                    post.poster?.authenticationIcon
                ),
                R.drawable.trans_bg, R.drawable.trans_bg
            )
            ImageHelper.loadImg(
                requireContext(),
                ivUserDecoration,
                TimelinePostListHelper.getUserImage(
                    post.isAnonymous,
                    post.poster?.headPortraitPendantPath
                ),
                R.drawable.trans_bg,
                R.drawable.trans_bg
            )
            val ipAddress = post.poster?.ipAddress
            // A null or empty IP clears the text instead of showing the "come from" string with
            // nothing in it.
            tvIpAddress.text = if (ipAddress.isNullOrEmpty()) null
            else {
                getString(R.string.common_comeFrom, ipAddress)
            }
            tvCreateTime.text = TimeUtils.getTimeStr(post.createTime)
            // Taps on an anonymous poster are ignored; otherwise the tap is tracked first and then
            // the poster page opens.
            vUser.setOnClickListener {
                if (!post.isAnonymous) {
                    TimelineEventTracker.trackPosterEnter(
                        post.poster,
                        post.type,
                        1
                    )
                    MomentPosterActivity.startActivity(
                        requireContext(),
                        post.memberId,
                        "帖子详情",
                        "帖子信息"
                    )
                }
            }

            tvContent.text = post.content

            // 关注按钮
            val memberId = App.getUid()
            // The button shows only for non-anonymous posts whose poster is not the current user.
            // The ids are compared as strings; if poster is null, toString gives "null", which
            // does not match a normal uid, so the button is shown.
            if (!post.isAnonymous && memberId != post.poster?.memberId.toString()) {
                // Sets the starting state from the poster's isSubscribeState, or false when it is
                // missing.
                onPostSubscribeChanged(post.poster?.isSubscribeState ?: false)
                btnSubscribe.visibility = View.VISIBLE
                btnSubscribe.setOnClickListener {
                    // A user who is not logged in stops here, before any tracking or request.
                    if (ClickUtils.isNoLogin(requireContext(), true)) return@setOnClickListener
                    val poster = post.poster ?: return@setOnClickListener
                    TimelineEventTracker.trackFollowUserClick(
                        poster,
                        1,
                        post.type
                    )
                    // The button is not changed here; its state follows later calls to
                    // onPostSubscribeChanged.
                    mPresenter.subscribePoster(App.getToken(), poster)
                }
            } else {
                btnSubscribe.visibility = View.GONE
            }

            // 位置信息及导航
            val location = post.location
            // The row needs both coordinates and an address; missing either hides it.
            if (!location.isNullOrEmpty() && !post.address.isNullOrEmpty()) {
                gNavi.visibility = View.VISIBLE
                tvLocationTitle.text = post.address
                btnNavi.setOnClickListener {
                    // Parsed on each tap as "lat,lng". For example, "31.2,121.5" gives latitude
                    // 31.2 and longitude 121.5, and routePlan receives longitude first. A bad or
                    // short value makes the tap do nothing.
                    val point = location.split(",")
                    if (point.size < 2) return@setOnClickListener
                    val latitude = point[0].toDoubleOrNull() ?: return@setOnClickListener
                    val longitude = point[1].toDoubleOrNull() ?: return@setOnClickListener
                    MapUtil.showMapChooseDialog(requireContext()) {
                        it.routePlan(requireContext(), longitude, latitude, post.address)
                    }
                }
            } else {
                gNavi.visibility = View.GONE
            }

            // 帖子扩展跳转标签
            val urlList = post.jumpUrlList?.filter {
                "1" == it.urlJumpType
            }
            addLinkTags(urlList)
        }
    }

    override fun onPostSubscribeChanged(isSubscribe: Boolean) {
        binding.btnSubscribe.run {
            // The selected state is inverted: the button is selected while the user is not yet
            // following.
            isSelected = !isSubscribe
            text = if (isSubscribe) {
                getString(R.string.moment_subscribed)
            } else {
                getString(R.string.moment_unsubscribed)
            }
        }
    }

    /**
     * 添加帖子扩展跳转标签
     */
    private fun addLinkTags(urlList: List<PostUrlModel>?) {
        val binding = binding
        // A null list, or one left empty after filtering, hides the container.
        if (urlList.isNullOrEmpty()) {
            binding.llLinkContainer.visibility = View.GONE
            return
        }
        binding.llLinkContainer.visibility = View.VISIBLE
        // One drawable and one span are built once and shared by every tag.
        val linkIcon = ResourceUtil.getDrawable(requireContext(), R.drawable.icon_link_blue)
        linkIcon.setBounds(0, 0, linkIcon.intrinsicWidth, linkIcon.intrinsicHeight)
        val imgSpan = CenterSpaceImageSpan(linkIcon, 2)
        urlList.forEach {
            val jumpUrl = it.jumpUrl
            // Entries without a URL or a name are skipped, so the container can be visible yet
            // hold no tags.
            if (jumpUrl.isNullOrEmpty()) return@forEach
            val urlName = it.urlName
            if (urlName.isNullOrEmpty()) return@forEach
            // The leading ':' is a placeholder that the icon span covers (index 0 to 1). For
            // example, a name "Shop" becomes ": Shop", drawn as the link icon, a space and then
            // the name.
            val spannableString = SpannableString(": ${it.urlName}")
            spannableString.setSpan(imgSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val tag = createLinkTag(spannableString, jumpUrl)
            // Tags are added after any children the container already has.
            binding.llLinkContainer.addView(tag)
        }
    }

    private fun createLinkTag(title: CharSequence, url: String): TextView {
        val context = requireContext()
        // The style comes from the defStyleRes argument; a tap passes the URL unchanged to
        // RouteHelper.redirectToPage.
        return TextView(context, null, 0, R.style.MomentLinkTagStyle).apply {
            text = title
            setOnClickListener {
                RouteHelper.redirectToPage(requireContext(), url)
            }
        }
    }

}
