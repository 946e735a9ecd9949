/*
 * Shows the detail of an ask-type post: the poster header, the question text, its first tag and
 * the answer section with the handler's profile and answer images. The post arrives as a
 * serializable argument through newInstance. initBeforeSetContentView reads it and sizes the image
 * grid, and then initView binds the views. If no post is present, initView stops early and leaves
 * the layout unfilled. The answer area depends on whether the signed-in App.uid matches
 * handlePoster and on handleProgress; a successful reply result calls refreshPost on the host
 * found in onAttach.
 */
package com.garlevel.fs_plus.moment.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.decoration.GridSpaceDecoration
import com.garlevel.baselib.utils.CommonUtils
import com.garlevel.baselib.utils.ToastUtil
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.activity.MomentPosterActivity
import com.garlevel.fs_plus.activity.MomentTagAskPostActivity
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.base.AppBaseFragment
import com.garlevel.fs_plus.common.data.entity.ViewerFileItem
import com.garlevel.fs_plus.common.util.DialogHelper
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.viewBinding
import com.garlevel.fs_plus.databinding.FragmentMomentAskPostInfoBinding
import com.garlevel.fs_plus.model.PostFileModel
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.moment.activity.ExpertReplyPostActivity
import com.garlevel.fs_plus.moment.adapter.SquaredImageGridDelegate
import com.garlevel.fs_plus.moment.contract.IPostRefresh
import com.garlevel.fs_plus.moment.contract.IViewPostInfo
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.presenter.PostInfoPresenter
import com.garlevel.fs_plus.moment.util.TimelineEventTracker
import com.garlevel.fs_plus.moment.util.TimelinePostListHelper
import com.garlevel.fs_plus.utils.TimeUtils

/**
 * 提问帖子详情
 */
class AskPostInfoFragment : AppBaseFragment<IViewPostInfo, PostInfoPresenter>(), IViewPostInfo {

    private val binding by viewBinding(FragmentMomentAskPostInfoBinding::bind)

    /**
     * Host to notify after a reply is submitted. It is null when neither the target fragment nor
     * the activity implements IPostRefresh, and in that case a reply result is ignored.
     */
    private var listener: IPostRefresh? = null
    /**
     * Backing list for imgAdapter. The same instance is handed to the helper in the
     * more-than-three-images branch together with the adapter.
     */
    private val imgList: MutableList<PostFileModel> = mutableListOf()

    /**
     * Available content width in pixels, computed as screen width minus the D48 margin. It is used
     * for cell sizing and passed to the image helpers.
     */
    private var itemWidth = 0
    private var gridSpacing = 0

    private var imgAdapter: CommonAdapter<PostFileModel>? = null

    /**
     * Stays null if the argument is missing or is not a PostModel, which makes initView return
     * without binding anything.
     */
    private var post: PostModel? = null

    override fun createPresenter(): PostInfoPresenter = PostInfoPresenter(TimelineModelFactory.create())

    /**
     * The target fragment is checked before the activity, so a target fragment that implements
     * IPostRefresh takes precedence.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // 获取父Fragment
        val parent = targetFragment
        // 判断父Fragment是否实现回调接口
        if (parent is IPostRefresh) {
            listener = parent
        } else if (activity is IPostRefresh) {
            listener = activity as IPostRefresh // 否则判断父Activity
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        // Only a PostModel value is accepted; any other value or a missing key leaves post
        // unchanged.
        when (val s = arguments?.getSerializable(KEY_POST)) {
            is PostModel -> post = s
        }
        itemWidth = CommonUtils.getScreenSize(requireContext())[0] - resources.getDimensionPixelSize(R.dimen.D48)
        gridSpacing = resources.getDimensionPixelSize(R.dimen.D4)
        // Three columns share itemWidth minus two gaps. For example, with itemWidth 960 and
        // spacing 12, each cell is (960 - 24) / 3 = 312 px.
        val imgWidth = (itemWidth - gridSpacing * 2) / 3
        imgAdapter = CommonAdapter(requireContext(), imgList)
        val gridDelegate = SquaredImageGridDelegate(imgWidth)
        imgAdapter!!.setDelegate(gridDelegate)
    }

    override fun initView(rootView: View) {
        super.initView(rootView)

        val post = this.post ?: return

        with(binding) {
            // The span count of 3 matches the divisor used for imgWidth, so cells fit the row
            // exactly.
            rvReplyImages.layoutManager = GridLayoutManager(requireContext(), 3)
            val gridSpaceDecoration = GridSpaceDecoration(3, gridSpacing, gridSpacing)
            rvReplyImages.addItemDecoration(gridSpaceDecoration)
            rvReplyImages.isNestedScrollingEnabled = false

            tvUserName.text = TimelinePostListHelper.showUserName(requireContext(), post.isAnonymous, post.poster?.nickname)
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
                requireContext(),
                ivUserDecoration,
                TimelinePostListHelper.getUserImage(post.isAnonymous, post.poster?.headPortraitPendantPath),
                R.drawable.trans_bg,
                R.drawable.trans_bg
            )
            tvCreateTime.text = TimeUtils.getTimeStr(post.createTime)
            // takeUnless turns an empty string into null, so the location label gets null text
            // instead of a formatted empty address.
            val comeFrom = post.poster?.ipAddress.takeUnless { it.isNullOrEmpty() }
            tvIpAddress.text = comeFrom?.let { getString(R.string.common_comeFrom, it) }
            tvBonusPoints.text = getString(R.string.moment_showBonusPoints, post.bonusPoints)

            tvContent.text = post.content
            // The tag view is hidden first so that a post with null or empty tags keeps it gone.
            // Only the first tag is shown and made clickable.
            tvTag.visibility = View.GONE
            post.tags?.takeIf { it.isNotEmpty() }?.first()?.let { tag ->
                tvTag.text = tag.name
                tvTag.visibility = View.VISIBLE
                tvTag.setOnClickListener {
                    TimelineEventTracker.trackTagEnter(tag, 1)
                    MomentTagAskPostActivity.startActivity(requireContext(), tag.id)
                }
            }

            // A non-empty uid is required, so a signed-out user never counts as the handler.
            val isHandler = ((!App.uid.isNullOrEmpty() && App.uid == post.handlePoster?.memberId.toString()))

            // Every answer view is reset to gone, and at most one of the branches below reveals
            // some of them. A handler on a SUBMITED post sees only the reply button. Anyone else
            // on a SUBMITED post sees nothing here. Any other progress value shows the answer text
            // and images.
            tvReplyContent.visibility = View.GONE
            ivReplyImg1.visibility = View.GONE
            ivReplyImg2.visibility = View.GONE
            ivReplyImg3.visibility = View.GONE
            rvReplyImages.visibility = View.GONE
            btnReply.visibility = View.GONE

            if (isHandler && ("SUBMITED" == post.handleProgress)) {
                btnReply.visibility = View.VISIBLE
                btnReply.setOnClickListener {
                    // Uses this fragment as the caller so the result comes back to
                    // onActivityResult here under RC_EXPERT_REPLY.
                    ExpertReplyPostActivity.startActivityForResult(this@AskPostInfoFragment, RC_EXPERT_REPLY, post)
                }
            } else if ("SUBMITED" != post.handleProgress) {
                tvReplyContent.text = post.handleContent
                tvReplyContent.visibility =
                    if (post.handleContent.isNullOrEmpty()) View.GONE else View.VISIBLE
                val images = listOf<ImageView>(ivReplyImg1, ivReplyImg2, ivReplyImg3)
                // The full list of answer files is what the viewer pages through. It becomes an
                // empty list when handleFiles is null.
                val originImages: List<ViewerFileItem> = post.handleFiles?.map { ViewerFileItem(it.filePath, it.downLoadPath) } ?: mutableListOf()
                // More than three files go into the grid RecyclerView, and three or fewer use the
                // fixed image views. For example, 5 files use the grid, while 2 files use
                // ivReplyImg1 and ivReplyImg2 via the helper.
                if (originImages.size > 3) {
                    TimelinePostListHelper.adapterPostMoreThreeImage(
                        rvReplyImages, itemWidth, imgAdapter, 0,
                        imgList, post.handleFiles
                    ) { view, _, position ->
                        if (disableVisitImage(post)) return@adapterPostMoreThreeImage
                        DialogHelper.showImageViewer(
                            requireActivity(),
                            view,
                            position,
                            originImages
                        ) { null }
                    }
                    rvReplyImages.visibility = View.VISIBLE
                } else {
                    TimelinePostListHelper.adapterPostNoMoreThanThreeImage(
                        requireContext(),
                        itemWidth,
                        0,
                        images,
                        post.handleFiles
                    ) { view, _, position ->
                        if (disableVisitImage(post)) return@adapterPostNoMoreThanThreeImage
                        DialogHelper.showImageViewer(
                            requireActivity(),
                            view,
                            position,
                            originImages
                        ) { index -> images.getOrNull(index) }
                    }
                }
            }

            // 回答
            toggleHandler(true)

            var handlerName: String?
            var handlerImgUrl: String?
            var handlerDesc: String?
            if ("ASK" == post.handlePoster?.type) {
                // For an ASK handler, professor fields are preferred, with a fallback to the
                // member's nickname and photo.
                handlerName = post.handlePoster?.professor?.name ?: post.handlePoster?.nickname
                handlerImgUrl = post.handlePoster?.professor?.face ?: post.handlePoster?.photo
                handlerDesc = post.handlePoster?.professor?.introduction
                tvHandlerDesc.visibility = View.VISIBLE
            } else {
                handlerName = post.handlePoster?.nickname
                handlerImgUrl = post.handlePoster?.photo
                handlerDesc = null
                tvHandlerDesc.visibility = View.GONE
            }
            tvHandlerName.text = handlerName
            ImageHelper.loadCircleImg(
                requireContext(),
                ivHandlerHead,
                handlerImgUrl,
                R.drawable.trans_bg,
                R.drawable.icon_my_head_default
            )
            // The badge is shown only for a non-blank icon path, which replaces the visible state
            // set by toggleHandler.
            ivHandlerAuthentication.visibility =
                if (!post.handlePoster?.authenticationIcon.isNullOrBlank()) View.VISIBLE else View.GONE
            ImageHelper.loadImg(
                requireContext(),
                ivHandlerAuthentication,
                post.handlePoster?.authenticationIcon,
                R.drawable.trans_bg,
                R.drawable.trans_bg
            )
            tvHandlerDesc.text = handlerDesc
            // Tapping the handler block logs an event and opens the member page for
            // handleMemberId.
            vHandler.setOnClickListener {
                TimelineEventTracker.trackPosterEnter(post.poster, post.type, 1)
                MomentPosterActivity.startActivity(
                    requireContext(),
                    post.handleMemberId,
                    getString(R.string.moment_askName),
                    "帖子详情",
                    "帖子信息"
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the result code and the request code must match. The refresh is skipped when no
        // listener was attached.
        if (resultCode == Activity.RESULT_OK && requestCode == RC_EXPERT_REPLY) {
            listener?.let {
                it.refreshPost()
            }
        }
    }

    /**
     * Shows or hides the handler's head, name, hint, description and badge together.
     */
    private fun toggleHandler(isShow: Boolean) {
        with(binding) {
            val visibility = if (isShow) View.VISIBLE else View.GONE
            ivHandlerHead.visibility = visibility
            tvHandlerName.visibility = visibility
            tvHandlerHint.visibility = visibility
            tvHandlerDesc.visibility = visibility
            ivHandlerAuthentication.visibility = visibility
        }
    }

    /**
     * Returns true and shows a toast only when the post asks to hide answer pictures and the
     * current user is neither the poster nor the handler. In every other case it returns false and
     * the viewer may open.
     */
    private fun disableVisitImage(item: PostModel): Boolean {
        val isPoster = ((!App.uid.isNullOrEmpty() && App.uid == item.poster?.memberId?.toString()))
        val isHandler = ((!App.uid.isNullOrEmpty() && App.uid == item.handlePoster?.memberId?.toString()))

        if (item.needHideAnswerPic() && !isHandler && !isPoster) {
            ToastUtil.getInstance()
                .show(requireContext(), getString(R.string.moment_postImageHidden))
            return true
        }
        return false
    }

    /**
     * Intentionally empty; subscription changes do not affect this view.
     */
    override fun onPostSubscribeChanged(isSubscribe: Boolean) {

    }

    override fun getContentViewId(): Int = R.layout.fragment_moment_ask_post_info

    companion object {
        /**
         * Key shared by newInstance when writing the post and by initBeforeSetContentView when
         * reading it.
         */
        private const val KEY_POST = "AskPostInfoFragment.post"

        /**
         * Request code used when starting ExpertReplyPostActivity and checked in onActivityResult.
         */
        private const val RC_EXPERT_REPLY = 2005

        @JvmStatic
        fun newInstance(post: PostModel): Fragment {
            // Stores the post as a Serializable so it survives fragment recreation through the
            // arguments bundle.
            val args = Bundle().apply { putSerializable(KEY_POST, post) }
            val fragment = AskPostInfoFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
