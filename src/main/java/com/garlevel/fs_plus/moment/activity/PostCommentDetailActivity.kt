/*
 * Shows one comment thread: it loads a comment by id through the presenter, renders the thread's
 * root comment in a fixed header, and lists replies in a RecyclerView with load-more paging. The
 * adapter is built in initBeforeSetContentView and attached in initView, so initView relies on
 * that adapter already existing. initData requests the comment, onMainComment renders the header
 * and starts a refresh, and the presenter callbacks fill the shared commentItems list. The field
 * comment is the shared state: getParentComment picks its parentComment when present, else the
 * comment itself, and that root is what gets paged, replied to and shown in the header.
 * selectedSortType goes with every refresh and every load-more request.
 */
package com.garlevel.fs_plus.moment.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.baseadapter.util.AdapterUtil
import com.garlevel.baseadapter.wrapper.loadmore.LoadMoreWrapper
import com.garlevel.baselib.utils.CommonUtils
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.activity.ComplaintActivity
import com.garlevel.fs_plus.activity.MomentPosterActivity
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.adapter.LoadMoreDelegate
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.common.data.entity.ListDialogItem
import com.garlevel.fs_plus.common.data.entity.ViewerFileItem
import com.garlevel.fs_plus.common.dialog.MBottomListDialog
import com.garlevel.fs_plus.common.util.ActivityViewBindingProperty
import com.garlevel.fs_plus.common.util.DialogHelper
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.findRootView
import com.garlevel.fs_plus.databinding.ActivityMomentPostCommentDetailBinding
import com.garlevel.fs_plus.model.PostCommentModel
import com.garlevel.fs_plus.moment.adapter.PostMainCommentDelegate
import com.garlevel.fs_plus.moment.contract.IViewPostCommentDetail
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.data.entity.IPostCommentItem
import com.garlevel.fs_plus.moment.data.entity.PostMainCommentItem
import com.garlevel.fs_plus.moment.dialog.PostCommentDialogFragment
import com.garlevel.fs_plus.moment.presenter.PostCommentDetailPresenter
import com.garlevel.fs_plus.moment.util.TimelineCommentHelper
import com.garlevel.fs_plus.moment.util.TimelineEventTracker
import com.garlevel.fs_plus.moment.widget.CommentEmptyCallback
import com.garlevel.fs_plus.utils.ClickUtils
import com.garlevel.fs_plus.utils.TimeUtils
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 评论详情页
 */
class PostCommentDetailActivity :
    AppBaseActivity<IViewPostCommentDetail, PostCommentDetailPresenter>(), IViewPostCommentDetail,
    PostCommentDialogFragment.OnCommentListener {
    /**
     * The binding is built from the activity root view found by findRootView. It is read from
     * initView onward.
     */
    private val binding by ActivityViewBindingProperty {
        ActivityMomentPostCommentDetailBinding.bind(
            findRootView(
                it
            )
        )
    }

    /**
     * Null until initView registers it on rvCommentList, so every use goes through a safe call.
     */
    private var loadService: LoadService<*>? = null
    /**
     * Holds the load-more wrapper around the CommonAdapter. It is assigned at the end of
     * initBeforeSetContentView.
     */
    private var commentAdapter: LoadMoreWrapper? = null
    /**
     * Falls back to 0 when the intent has no id extra. It is the only key sent to
     * loadCurrentComment.
     */
    private var commentId = 0
    /**
     * The same list object is handed to CommonAdapter, so refresh and load-more change it in place
     * and then notify the wrapper. Assigning a new list would leave the adapter showing the old
     * one.
     */
    private val commentItems = mutableListOf<IPostCommentItem>()
    /**
     * Holds "hotCount", "createTimeASC" or "" (the reverse-order tab).
     */
    private var selectedSortType = "hotCount"

    /**
     * This may be a reply whose parentComment is the thread root. It is set from the intent or
     * replaced by onMainComment.
     */
    var comment: PostCommentModel? = null

    override fun createPresenter(): PostCommentDetailPresenter {
        return PostCommentDetailPresenter(TimelineModelFactory.create())
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_moment_post_comment_detail
    }

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        (intent.getSerializableExtra(KEY_POST_COMMENT) as? PostCommentModel)?.let {
            comment = it
        }
        commentId = intent.getIntExtra(KEY_POST_COMMENT_ID, 0)

        /** 查看评论图片点击事件 */
        val viewImageListener = OnCommonItemClickListener { view, position ->
            getListComment(position)?.let {
                // Opens the viewer with a single image at index 0. Rows without an image do
                // nothing.
                it.imgPath?.let { imgPath ->
                    DialogHelper.showImageViewer(
                        this@PostCommentDetailActivity,
                        view,
                        0,
                        arrayListOf(ViewerFileItem(imgPath, null))
                    )
                }
            }
        }
        /** 点赞评论点击事件 */
        val loveCommentListener = OnCommonItemClickListener { _, position ->
            getListComment(position)?.let {
                // The login check runs only after the row resolves to a comment, so taps on other
                // rows are ignored silently.
                if (ClickUtils.isNoLogin(this@PostCommentDetailActivity, true)) return@OnCommonItemClickListener
                // The row position is passed along. onChildCommentLoveChanged later redraws a row
                // by its position.
                mPresenter.loveChildComment(App.getToken(), position, it)
            }
        }
        /**
         * 查看用户个人主页
         */
        val lookUserHomeListener = OnCommonItemClickListener { _, position ->
            getListComment(position)?.let {
                MomentPosterActivity.startActivity(
                    this@PostCommentDetailActivity, it.memberId, "评论详情", "评论"
                )
            }
        }
        // This local shadows the field. The field receives the wrapper, not this adapter.
        val commentAdapter = CommonAdapter(this, commentItems)
        // 评论点击事件
        commentAdapter.setDelegate(
            PostMainCommentDelegate(
                click = OnCommonItemClickListener { view, position ->
                    if (ClickUtils.isNoLogin(this@PostCommentDetailActivity, true)) return@OnCommonItemClickListener
                    // A reply to a listed item uses that item's parentId as the parent and its
                    // memberId as the addressee. commentParent instead passes the root's own id
                    // and member 0.
                    getListComment(position)?.let {
                        val postId = it.postId
                        val parentId = it.parentId
                        val memberId = it.memberId
                        val memberName = it.memberNickname
                        PostCommentDialogFragment.showDialog(
                            postId,
                            parentId,
                            memberId,
                            memberName,
                            supportFragmentManager,
                            TAG_COMMENT_DIALOG_FRAGMENT
                        )
                    }
                },
                loveClick = loveCommentListener,
                imageClick = viewImageListener,
                commenterClick = lookUserHomeListener
            )
        )
        // With a preload count of 10, paging is triggered before the user reaches the very last
        // row.
        val wrapper = LoadMoreWrapper(commentAdapter)
        wrapper.setPreLoadNum(10)
        wrapper.setOnLoadMoreListener {
            // Pages the replies of the thread root with the current sort.
            this.getParentComment()?.let {
                mPresenter.loadMoreChildrenComments(
                    App.getToken(),
                    it,
                    selectedSortType
                )
            } ?: run {
                // If no comment is known yet, the load-more state is closed at once so the footer
                // does not stay in loading.
                wrapper.loadMoreComplete()
            }
        }
        this.commentAdapter = wrapper
    }

    override fun initView() {
        super.initView()
        val binding = this.binding
        // The wrapper is attached here, so commentAdapter must already be set by
        // initBeforeSetContentView.
        val rv = binding.rvCommentList
        rv.layoutManager = LinearLayoutManager(this)
        AdapterUtil.setLoadMoreAdapter(rv, commentAdapter, LoadMoreDelegate())
        binding.ibBack.setOnClickListener {
            onBackPressed()
        }
        // The report menu has one item, so position is ignored. The report uses comment?.id (the
        // loaded comment, not the root) and does nothing while comment is null.
        binding.ibMore.setOnClickListener {
            MBottomListDialog.Builder.with(this)
                .setListItems(
                    listOf(
                        ListDialogItem(
                            null,
                            R.drawable.icon_dialog_notice,
                            getString(R.string.moment_reportComment)
                        )
                    )
                )
                .setOnListDialogListener(object : MBottomListDialog.OnListDialogListener {
                    override fun onItemClick(
                        position: Int,
                        selectedItem: ListDialogItem
                    ): Boolean {
                        comment?.id?.let { commentId ->
                            ComplaintActivity.startActivity(
                                this@PostCommentDetailActivity,
                                getString(
                                    R.string.moment_reportCommentDetail,
                                    "PostCommentDetailActivity", commentId
                                )
                            )
                        }
                        return true
                    }

                }).show()
        }
        binding.btnComment.setOnClickListener {
            commentParent()
        }
        // Tapping the header body opens a reply to the root comment, the same as btnComment.
        binding.itemMainComment.apply {
            clContent.setOnClickListener {
                commentParent()
            }
            // 先隐藏，加载到主评论后再显示
            clContent.visibility = View.GONE
        }
        // Each tab maps to a sort key. The reverse tab sends an empty string.
        binding.itemCommentTitle.apply {
            tvMostPopular.setOnClickListener {
                updateSortTabAndRefreshList("hotCount")
            }
            tvSort.setOnClickListener {
                updateSortTabAndRefreshList("createTimeASC")
            }
            tvReserveSort.setOnClickListener {
                updateSortTabAndRefreshList("")
            }
        }
        // The default callback is the empty view. The list therefore shows the no-comment hint
        // until onCommentRefresh calls showSuccess.
        loadService = LoadSir.Builder()
            .addCallback(CommentEmptyCallback(R.string.moment_noCommentHint))
            .setDefaultCallback(CommentEmptyCallback::class.java)
            .build()
            .register(binding.rvCommentList)
    }

    override fun initData() {
        super.initData()
        // Only the id is sent. With a missing extra the request still goes out with 0.
        mPresenter.loadCurrentComment(App.getToken(), commentId)
    }


    override fun onResume() {
        super.onResume()
        StatusBarUtils.setStatusBarStyle(window, true)
    }

    override fun onMainComment(mainComment: PostCommentModel) {
        this.comment = mainComment
        // The header shows the root. For a reply B to comment A, A is rendered and B later appears
        // as the pinned first row.
        updateParentComment(mainComment.parentComment ?: mainComment)
        // 顺带刷新当前排序的二级评论
        updateSortTabAndRefreshList(selectedSortType)
    }

    override fun onCommentRefresh(
        comments: List<IPostCommentItem>?
    ) {
        // When the current comment has a parentComment, it is pinned as the first row, flagged
        // true, above the loaded replies. For B replying to A, the list becomes [B, replies of
        // A...].
        commentItems.clear()
        this.comment?.let {
            if (null != it.parentComment) {
                commentItems.add(PostMainCommentItem(it, true))
            }
        }
        if (!comments.isNullOrEmpty()) {
            commentItems.addAll(comments)
        }
        // The emptiness check runs after pinning, so the detail view of a reply never shows the
        // empty hint.
        if (commentItems.isEmpty()) {
            loadService?.showCallback(CommentEmptyCallback::class.java)
        } else {
            loadService?.showSuccess()
        }
        commentAdapter?.notifyDataRefresh()
    }

    override fun onCommentLoadMore(
        comments: List<IPostCommentItem>
    ) {
        // Appends the new page. notifyDataLoadMore receives only the number of new items.
        commentItems.addAll(comments)
        commentAdapter?.notifyDataLoadMore(comments.size)
    }

    override fun onLoadDataComplete() {
        commentAdapter?.loadMoreComplete()
    }

    override fun onNoMoreData() {
        commentAdapter?.loadMoreEnd()
    }

    /**
     * Redraws only the row at the position passed to loveChildComment.
     */
    override fun onChildCommentLoveChanged(position: Int) {
        commentAdapter?.notifyItemChanged(position)
    }

    /**
     * Only the header's love button is updated here. The reply rows are refreshed separately.
     */
    override fun onCommentLoveChanged(commentLove: Boolean, loveCount: Int) {
        updateCommentLoveState(commentLove, loveCount)
    }

    override fun onCommentSuccess(postId: Int) {
        // The tracking call uses a fixed 15 and empty strings. The list is then reloaded so the
        // new reply appears.
        TimelineEventTracker.trackPostCommentSuccess(
            15, postId, "", "", ""
        )
        refreshComment()
    }

    private fun getListComment(position: Int): PostCommentModel? {
        // Out-of-range positions give null. Non-PostMainCommentItem rows also give null through
        // the safe cast, and every row listener ignores a null result.
        if (position < 0 || position > commentItems.size - 1) {
            return null
        }
        return (commentItems[position] as? PostMainCommentItem)?.comment
    }

    private fun getParentComment(): PostCommentModel? {
        // Returns null only when no comment has been received at all.
        return this.comment?.parentComment ?: this.comment
    }

    private fun updateParentComment(parentComment: PostCommentModel) {
        // The title shows the reply count when it is above 0, else the plain reply label.
        binding.itemCommentTitle.tvCommentTitle.text = if (parentComment.commentCount > 0) {
            getString(R.string.moment_replyCount, parentComment.commentCount)
        } else {
            getString(R.string.common_reply)
        }
        val maxImgLength = resources.getDimensionPixelSize(R.dimen.D155)
        val leftPadding = resources.getDimensionPixelSize(R.dimen.D90)
        // The available width is the screen width minus the D90 left padding.
        val maxAvailableLength = CommonUtils.getScreenSize(this)[0] - leftPadding
        val radius = resources.getDimensionPixelSize(R.dimen.D6)

        // The image size limit is the smaller of D155 and the available width. For example, a
        // 1080px screen with D90 at 270px and D155 at 465px gives min(465, 810) = 465.
        val maxAvailableImgLength = Math.min(maxImgLength, maxAvailableLength)
        with(binding.itemMainComment) {
            // The owner hint is always shown on the header.
            tvOwnerHint.visibility = View.VISIBLE
            val imgPath = parentComment.imgPath
            if (imgPath.isNullOrEmpty()) {
                ivCommentImg.visibility = View.GONE
                // The listener is cleared so that re-rendering an image-less root does not leave a
                // viewer click from an earlier render.
                ivCommentImg.setOnClickListener(null)
            } else {
                TimelineCommentHelper.adapterImageSize(
                    ivCommentImg,
                    null,
                    maxAvailableLength,
                    maxImgLength,
                    maxAvailableImgLength,
                )
                ImageHelper.loadRoundImg(ivCommentImg.context, ivCommentImg, parentComment.imgPath, radius)
                ivCommentImg.visibility = View.VISIBLE
                ivCommentImg.setOnClickListener {
                    // The path is read again at click time, and the tapped view is used as the
                    // viewer's source view.
                    parentComment.imgPath?.let { path ->
                        DialogHelper.showImageViewer(
                            this@PostCommentDetailActivity,
                            it,
                            0,
                            arrayListOf(ViewerFileItem(path, null))
                        )
                    }
                }
            }
            // 头像
            val authenticationIcon = parentComment.member?.authenticationIcon
            // The badge is hidden when the icon URL is null or empty, but loadImg is still called
            // with the transparent placeholder.
            ivUserAuthentication.visibility =
                if (authenticationIcon.isNullOrEmpty()) View.GONE else View.VISIBLE
            ImageHelper.loadImg(
                this@PostCommentDetailActivity,
                ivUserAuthentication,
                authenticationIcon,
                R.drawable.trans_bg,
                R.drawable.trans_bg
            )
            ImageHelper.loadCircleImg(
                this@PostCommentDetailActivity,
                ivUserHead,
                parentComment.memberPhoto,
                R.drawable.trans_bg,
                R.drawable.icon_my_head_default
            )
            ImageHelper.loadImg(
                this@PostCommentDetailActivity,
                ivUserDecoration,
                parentComment.member?.headPortraitPendantPath,
                R.drawable.trans_bg,
                R.drawable.trans_bg
            )

            // This opens the poster page without the source labels that the reply-row listener
            // passes.
            ivUserHead.setOnClickListener {
                MomentPosterActivity.startActivity(
                    this@PostCommentDetailActivity,
                    parentComment.memberId
                )
            }
            tvUserName.text = parentComment.memberNickname
            tvComment.text = parentComment.content
            tvCommentTime.text = TimeUtils.getTimeStr(parentComment.createTime)
            // The header uses loveComment, not loveChildComment. Its result returns through
            // onCommentLoveChanged.
            tvLoveComment.setOnClickListener {
                mPresenter.loveComment(App.getToken(), parentComment)
            }
            // Empty or missing IP text sets the view text to null.
            tvIpAddress.text = parentComment.member?.ipAddress?.takeIf { it.isNotEmpty() }
                ?.let { getString(R.string.common_comeFrom, it) }
            // The header love state starts from the model's values and is changed later only
            // through onCommentLoveChanged.
            updateCommentLoveState(parentComment.isLoveState, parentComment.loveCount)

            // The header becomes visible only here, after every field has been filled in.
            clContent.visibility = View.VISIBLE
        }
    }

    private fun updateSortTabAndRefreshList(sortType: String) {
        with(binding.itemCommentTitle) {
            // All three tabs are cleared, then exactly one is selected. An unknown key highlights
            // the popular tab but is still stored and sent as is.
            tvMostPopular.isSelected = false
            tvSort.isSelected = false
            tvReserveSort.isSelected = false
            when (sortType) {
                "hotCount" -> {
                    tvMostPopular.isSelected = true
                }
                "" -> {
                    tvReserveSort.isSelected = true
                }
                "createTimeASC" -> {
                    tvSort.isSelected = true
                }
                else -> {
                    tvMostPopular.isSelected = true
                }
            }
        }
        // The key is stored before refreshComment, so the refresh and any later load-more use it.
        this.selectedSortType = sortType
        this.refreshComment()
    }

    private fun refreshComment() {
        // With no comment yet, refreshComment only closes the load-more state. Otherwise it
        // scrolls to the top and requests the first page with the stored sort.
        this.getParentComment().also {
            if (null == it) {
                commentAdapter?.loadMoreComplete()
            } else {
                binding.rvCommentList.scrollToPosition(0)
                mPresenter.refreshChildrenComments(App.getToken(), it, selectedSortType)
            }
        }
    }

    private fun updateCommentLoveState(commentLove: Boolean, loveCount: Int) {
        binding.itemMainComment.tvLoveComment.apply {
            // A count of 0 or less clears the text instead of showing "0".
            text = if (loveCount > 0) {
                loveCount.toString()
            } else {
                null
            }
            // The selected state carries the loved or not-loved status to the view.
            isSelected = commentLove
        }
    }

    private fun commentParent() {
        // Replies to the thread root pass member 0, unlike replies to a listed item, which name
        // that item's member.
        if (ClickUtils.isNoLogin(this@PostCommentDetailActivity, true)) return
        this.getParentComment()?.let { parentComment ->
            val postId = parentComment.postId
            val parentId = parentComment.id
            val memberName = parentComment.memberNickname
            PostCommentDialogFragment.showDialog(
                postId,
                parentId,
                0,
                memberName,
                supportFragmentManager,
                TAG_COMMENT_DIALOG_FRAGMENT
            )
        }
    }

    companion object {
        /**
         * Both reply paths use this tag, so they show the dialog under the same fragment tag.
         */
        private const val TAG_COMMENT_DIALOG_FRAGMENT: String =
            "FindJournalistDetail.PostCommentDialog"
        private const val KEY_POST_COMMENT = "PostCommentDetailActivity.postComment"
        private const val KEY_POST_COMMENT_ID = "PostCommentDetailActivity.postCommentId"

        @JvmStatic
        fun startActivity(context: Context, commentId: Int) {
            val intent = Intent(context, PostCommentDetailActivity::class.java)
            intent.putExtra(KEY_POST_COMMENT_ID, commentId)
            context.startActivity(intent)
        }
    }
}
