/*
 * Base screen for one post's detail page. It loads the post and its comments through the
 * presenter, shows the post's video or image banner, and handles the love, share, comment, report,
 * delete-request and video download actions. initBeforeSetContentView reads the post id and
 * referer tracking params from the intent and builds the comment adapter. initData then calls
 * refreshPost, and the presenter answers through view callbacks such as onPostLoad,
 * onCommentRefresh and onCommentLoadMore. Subclasses supply the layout, call bindCommentListView
 * and adapterVideoAndImage on their own views, and implement doBeforeRefresh. The list callbacks
 * change commentItems in place before notifying the wrapper, and hasVideo gates every
 * GSYVideoManager call in the lifecycle methods.
 */
package com.garlevel.fs_plus.moment.activity

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.garlevel.baseadapter.MultiTypeItemAdapter
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.baseadapter.util.AdapterUtil
import com.garlevel.baseadapter.wrapper.loadmore.LoadMoreWrapper
import com.garlevel.baselib.utils.CommonUtils
import com.garlevel.baselib.utils.ToastUtil
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.activity.ComplaintActivity
import com.garlevel.fs_plus.activity.MomentPosterActivity
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.adapter.LoadMoreDelegate
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.common.data.entity.AIRecItem
import com.garlevel.fs_plus.common.data.entity.ListDialogItem
import com.garlevel.fs_plus.common.data.entity.ViewerFileItem
import com.garlevel.fs_plus.common.dialog.MBottomListDialog
import com.garlevel.fs_plus.common.util.DialogHelper
import com.garlevel.fs_plus.common.util.DownloadHelper
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.PermissionHelper
import com.garlevel.fs_plus.common.util.track.PageTrackParams
import com.garlevel.fs_plus.common.util.track.TrackParamUtil
import com.garlevel.fs_plus.common.widget.WidgetHelper
import com.garlevel.fs_plus.dialog.ShareDialog
import com.garlevel.fs_plus.model.PostCommentModel
import com.garlevel.fs_plus.model.PostFileModel
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.moment.adapter.PostMainCommentDelegate
import com.garlevel.fs_plus.moment.adapter.PostSecondCommentDelegate
import com.garlevel.fs_plus.moment.adapter.PostViewMoreCommentDelegate
import com.garlevel.fs_plus.moment.contract.IPostRefresh
import com.garlevel.fs_plus.moment.contract.IViewTimelineBasePostDetail
import com.garlevel.fs_plus.moment.data.PostType
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.data.entity.IPostCommentItem
import com.garlevel.fs_plus.moment.data.entity.PostMainCommentItem
import com.garlevel.fs_plus.moment.data.entity.PostSecondCommentItem
import com.garlevel.fs_plus.moment.data.entity.PostViewMoreCommentItem
import com.garlevel.fs_plus.moment.dialog.DownloadVideoDialogFragment
import com.garlevel.fs_plus.moment.dialog.PostCommentDialogFragment
import com.garlevel.fs_plus.moment.presenter.TimelineBasePostDetailPresenter
import com.garlevel.fs_plus.moment.util.TimelineEventTracker
import com.garlevel.fs_plus.moment.util.TimelinePostHelper
import com.garlevel.fs_plus.moment.widget.CommentEmptyCallback
import com.garlevel.fs_plus.utils.ClickUtils
import com.garlevel.fs_plus.view.TimelinePostVideo
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.stx.xhb.androidx.XBanner
import com.stx.xhb.androidx.transformers.Transformer
import kotlin.LazyThreadSafetyMode

/**
 * Serves as the presenter's view, as the post refresher, and as the comment dialog's
 * OnCommentListener.
 */
abstract class TimelineBasePostDetailActivity : AppBaseActivity<IViewTimelineBasePostDetail, TimelineBasePostDetailPresenter>(), IViewTimelineBasePostDetail, IPostRefresh, PostCommentDialogFragment.OnCommentListener {
    companion object {
        /**
         * Intent extra keys. The post id is read as an Int that defaults to 0, and the
         * other-params bundle becomes the referer PageTrackParams.
         */
        const val KEY_POST_ID = "TimelineBasePostDetailActivity.postId"
        const val KEY_OTHER_PARAMS = "TimelineBasePostDetailActivity.otherParams"

        /**
         * Fragment tags for the comment and download dialogs, which are shown through
         * supportFragmentManager.
         */
        private const val TAG_COMMENT_DIALOG_FRAGMENT = "TimelineBasePostDetailActivity.PostCommentDialog"
        private const val TAG_DOWNLOAD_VIDEO_DIALOG_FRAGMENT = "TimelineBasePostDetailActivity.DownloadVideoDialog"

        /**
         * Ids of the entries in the more-actions list. showMoreAction switches on them to route
         * each tap.
         */
        private const val ID_REPORT = "1"
        private const val ID_CONTACT_DELETE = "2"
        private const val ID_DOWNLOAD_VIDEO = "3"
    }

    /**
     * This page's tracking params, created on first use. The lazy is not synchronized, so read it
     * only from the main thread.
     */
    protected val pageParams by lazy(LazyThreadSafetyMode.NONE) { PageTrackParams.getParams(1) }
    private var refererParams: PageTrackParams? = null
    /**
     * Id from the intent. refreshPost falls back to it until a post has loaded, and 0 means no
     * post is requested.
     */
    protected var postId = 0
    protected var goComment = false
    /**
     * Recommendation item taken from the referer params and passed to the recommend and video
     * tracking calls. It is null when absent or when the stored value is not an AIRecItem.
     */
    private var aiRecItem: AIRecItem? = null
    /**
     * Set only by onPostLoad. Most actions return early while it is null.
     */
    protected var post: PostModel? = null
    /**
     * Switches the comment list between the empty hint and the list itself. While it is null,
     * onCommentRefresh only updates the adapter.
     */
    private var loadService: LoadService<*>? = null
    /**
     * Must run after initBeforeSetContentView has built commentAdapter, because the load-more
     * wrapper is attached here. The list is registered with LoadSir starting on the empty-comment
     * callback, and onCommentRefresh swaps it for success once comments arrive.
     */
    protected fun bindCommentListView(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(this)
        AdapterUtil.setLoadMoreAdapter(recyclerView, commentAdapter, LoadMoreDelegate())
        loadService = LoadSir.Builder()
                .addCallback(CommentEmptyCallback(R.string.moment_noCommentHint))
                .setDefaultCallback(CommentEmptyCallback::class.java)
                .build()
                .register(recyclerView)
    }

    /**
     * Sort key sent with every comment request, including paging and child loads, so all pages
     * keep one order. updateSortTabAndRefreshList replaces it.
     */
    private var selectedSortType = "hotCount"

    override fun createPresenter(): TimelineBasePostDetailPresenter = TimelineBasePostDetailPresenter(TimelineModelFactory.create())


    /**
     * Runs before the layout is set, so commentAdapter already exists when a subclass binds its
     * list.
     */
    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        postId = intent.getIntExtra(KEY_POST_ID, 0)
        refererParams = PageTrackParams.getParams(intent.getBundleExtra(KEY_OTHER_PARAMS))
        // The safe cast yields null when the referer params are missing or hold another type under
        // that key.
        aiRecItem = refererParams?.getSerializable("aiRce") as? AIRecItem
        // The multi-type adapter reads commentItems directly, so the list must be changed in place
        // and never replaced by a new list.
        commentAdapter = LoadMoreWrapper(MultiTypeItemAdapter(this, commentItems).apply {
            // Main comment: a reply is posted with this comment's id as the parent and no reply-to
            // member (0L).
            addDelegate(PostMainCommentDelegate(
                    click = OnCommonItemClickListener { _, position ->
                        if (ClickUtils.isNoLogin(this@TimelineBasePostDetailActivity, true)) return@OnCommonItemClickListener
                        val comment = getPostComment(position) ?: return@OnCommonItemClickListener
                        PostCommentDialogFragment.showDialog(comment.postId, comment.id, 0L, comment.memberNickname, supportFragmentManager, TAG_COMMENT_DIALOG_FRAGMENT)
                    },
                    loveClick = OnCommonItemClickListener { _, position ->
                        val comment = getPostComment(position) ?: return@OnCommonItemClickListener
                        if (ClickUtils.isNoLogin(this@TimelineBasePostDetailActivity, true)) return@OnCommonItemClickListener
                        mPresenter.loveComment(App.getToken(), position, comment)
                    },
                    imageClick = OnCommonItemClickListener { view, position ->
                        val comment = getPostComment(position) ?: return@OnCommonItemClickListener
                        comment.imgPath?.let {
                            // Opens the viewer on a one-item list holding only this comment's
                            // image, at index 0.
                            DialogHelper.showImageViewer(this@TimelineBasePostDetailActivity, view, 0, arrayListOf(ViewerFileItem(it, null)))
                        }
                    },
                    commenterClick = OnCommonItemClickListener { _, position ->
                        val comment = getPostComment(position) ?: return@OnCommonItemClickListener
                        MomentPosterActivity.startActivity(this@TimelineBasePostDetailActivity, comment.memberId, "帖子详情", "评论")
                    }))
            // Second-level reply: it posts under the same parent comment. It passes the tapped
            // commenter's memberId as the reply target, unlike the main delegate's 0L.
            addDelegate(PostSecondCommentDelegate(
                    click = OnCommonItemClickListener { _, position ->
                        if (ClickUtils.isNoLogin(this@TimelineBasePostDetailActivity, true)) return@OnCommonItemClickListener
                        val comment = getPostComment(position) ?: return@OnCommonItemClickListener
                        PostCommentDialogFragment.showDialog(comment.postId, comment.parentId, comment.memberId, comment.memberNickname, supportFragmentManager, TAG_COMMENT_DIALOG_FRAGMENT)
                    },
                    loveClick = OnCommonItemClickListener { _, position ->
                        val comment = getPostComment(position) ?: return@OnCommonItemClickListener
                        if (ClickUtils.isNoLogin(this@TimelineBasePostDetailActivity, true)) return@OnCommonItemClickListener
                        mPresenter.loveComment(App.getToken(), position, comment)
                    },
                    imageClick = OnCommonItemClickListener { view, position ->
                        val comment = getPostComment(position) ?: return@OnCommonItemClickListener
                        comment.imgPath?.let {
                            DialogHelper.showImageViewer(this@TimelineBasePostDetailActivity, view, 0, arrayListOf(ViewerFileItem(it, null)))
                        }
                    },
                    commenterClick = OnCommonItemClickListener { _, position ->
                        val comment = getPostComment(position) ?: return@OnCommonItemClickListener
                        MomentPosterActivity.startActivity(this@TimelineBasePostDetailActivity, comment.memberId, "帖子详情", "评论")
                    }))
            // The "view more" row is recorded under its current position before the request is
            // sent. This lets onChildCommentLoadMore find and replace that same row object when
            // the presenter answers.
            addDelegate(PostViewMoreCommentDelegate(OnCommonItemClickListener { _, position ->
                if (position !in commentItems.indices) return@OnCommonItemClickListener
                (commentItems[position] as? PostViewMoreCommentItem)?.let {
                    pendingChildLoads[position] = it
                    mPresenter.loadMoreChildComment(App.getToken(), it, selectedSortType, position)
                }
            }))
        }).apply {
            setPreLoadNum(10)
            // With no loaded post there is nothing to page, so the wrapper's loading state is
            // ended at once.
            setOnLoadMoreListener {
                val postId = post?.id ?: run {
                    loadMoreComplete()
                    return@setOnLoadMoreListener
                }
                mPresenter.loadMoreComment(App.getToken(), postId, selectedSortType)
            }
        }
    }

    override fun initView() {
        super.initView()
        TrackParamUtil.setTrackNode(this, pageParams)
    }

    override fun initData() {
        super.initData()
        // Starts the first load. post is still null here, so refreshPost uses the intent's postId.
        refreshPost()
    }

    override fun onResume() {
        super.onResume()
        // Tracks the view again each time the page returns. post is whatever has loaded so far and
        // may still be null.
        if (usePageTrack()) {
            TimelineEventTracker.trackViewPostDetail(refererParams?.source, post)
        }
        StatusBarUtils.setStatusBarStyle(window, true)
        // Video calls are made only when the current post showed a video.
        if (hasVideo) GSYVideoManager.onResume()
    }

    override fun onPause() {
        super.onPause()
        if (usePageTrack()) {
            // The end callback receives the measured duration. It is reported both as a detail
            // leave and, together with readPercent, as a recommendation leave.
            TimelineEventTracker.trackViewPostDetailEnd { durationMillis, params ->
                TimelineEventTracker.trackPostDetailLeave(durationMillis, params)
                TimelineEventTracker.trackRecommendPostDetailLeave(aiRecItem, readPercent, durationMillis)
            }
        }
        if (hasVideo) GSYVideoManager.onPause()
    }

    override fun onBackPressed() {
        if (hasVideo) {
            // A full-screen video is exited first. Back closes the page only when no video was in
            // full screen.
            if (GSYVideoManager.backFromWindowFull(this)) return
        }
        super.onBackPressed()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Players are released only if a video was set up. The shared dialog is dismissed too, so
        // it does not outlive the activity window.
        if (hasVideo) GSYVideoManager.releaseAllVideos()
        dialog?.dismiss()
    }

    /**
     * Read share of the post used in recommendation tracking. It is 0 unless a subclass overrides
     * it.
     */
    open val readPercent: Long
        get() = 0L

    /**
     * Text handed to the report page. Subclasses that show another kind of post name it their own
     * way; an empty text before the post has loaded.
     */
    open fun getReportText(): String {
        val curPost = post ?: return ""
        val targetTypeName = PostType.getName(this, curPost.type)
        return getString(R.string.moment_reportPostDetail, targetTypeName, curPost.id)
    }

    /**
     * Subclasses return false to skip the view and leave tracking in onResume, onPause and
     * onPostLoad.
     */
    open fun usePageTrack() = true

    /**
     * True while the shown post has at least one video. It gates the GSYVideoManager calls.
     */
    private var hasVideo = false

    /**
     * Both views are hidden first and only one is shown again. With videos, the first video is
     * shown and the others are ignored. Without videos, the banner is shown, and it stays hidden
     * if there are no images either.
     */
    protected fun adapterVideoAndImage(imageBanner: XBanner, videoView: TimelinePostVideo, post: PostModel) {
        videoView.visibility = View.GONE
        imageBanner.visibility = View.GONE
        if (!post.videos.isNullOrEmpty()) {
            hasVideo = true
            adapterVideoView(videoView, post.videos[0])
        } else {
            hasVideo = false
            adapterBanner(imageBanner, post.images)
        }
    }

    /**
     * Load-more wrapper around the comment adapter. It is null until initBeforeSetContentView, so
     * the presenter callbacks reach it through safe calls.
     */
    private var commentAdapter: LoadMoreWrapper? = null

    /**
     * Backing list of every comment row, shared by reference with the adapter. Main, second-level
     * and "view more" rows are mixed in display order.
     */
    private val commentItems = mutableListOf<IPostCommentItem>()

    /**
     * Maps the position a "view more" row had when its child load was sent to that row object. It
     * is cleared on each refresh, so answers to older loads are dropped.
     */
    private val pendingChildLoads = mutableMapOf<Int, PostViewMoreCommentItem>()

    /**
     * The tab state and sort key change even before a post loads. The refresh request is sent only
     * once post has an id, and only after the subclass's doBeforeRefresh hook has run.
     */
    protected fun updateSortTabAndRefreshList(views: List<View>, selectedView: View, sortType: String) {
        views.forEach { it.isSelected = false }
        selectedView.isSelected = true
        selectedSortType = sortType
        val postId = post?.id ?: return
        doBeforeRefresh()
        mPresenter.refreshComment(App.getToken(), postId, selectedSortType)
    }

    /**
     * Hook that runs right before a sort change triggers a comment refresh.
     */
    abstract fun doBeforeRefresh()

    /**
     * The click is tracked before the login check, so logged-out taps are counted too. The
     * animation plays only when isLoveState is false, but the presenter call is made in both
     * states.
     */
    protected fun toggleLoveClick(imageView: ImageView) {
        val post = post ?: return
        TimelineEventTracker.trackPostLoveClick(post, 1)
        if (ClickUtils.isNoLogin(this, true)) return
        // 点赞动画
        if (!post.isLoveState) {
            showLoveAnimateOn(imageView)
        }
        mPresenter.lovePost(App.getToken(), post)
    }

    /**
     * Builds the list on each call. Download appears only when the post has a download score, and
     * report is always added. The delete request appears only when the uid is non-empty and equals
     * the poster's memberId as text; for example, uid "42" with memberId 42 adds it.
     */
    protected fun showMoreAction() {
        val actionItems = mutableListOf<ListDialogItem>()
        val uid = App.getUid()
        val curPost = post ?: return
        if (!curPost.downloadScore.isNullOrEmpty()) {
            actionItems.add(ListDialogItem(ID_DOWNLOAD_VIDEO, R.drawable.icon_download, getString(R.string.moment_downloadVideo), 0, getString(R.string.moment_costScore, curPost.downloadScore)))
        }
        if (uid.isNullOrEmpty().not() && curPost.poster?.memberId?.toString() == uid) {
            actionItems.add(ListDialogItem(ID_CONTACT_DELETE, R.drawable.icon_dialog_delete, getString(R.string.moment_contactDeletePost)))
        }
        actionItems.add(ListDialogItem(ID_REPORT, R.drawable.icon_dialog_notice, getString(R.string.moment_reportPost)))
        MBottomListDialog.Builder(this)
                .setListItems(actionItems)
                .setOnListDialogListener(object : MBottomListDialog.OnListDialogListener {
                    override fun onItemClick(position: Int, selectedItem: ListDialogItem): Boolean {
                        when (selectedItem.id) {
                            ID_REPORT -> {
                                ComplaintActivity.startActivity(this@TimelineBasePostDetailActivity, getReportText())
                            }
                            ID_CONTACT_DELETE -> {
                                // Any earlier dialog is dismissed before the shared field is
                                // reused, so onDestroy holds the only one left open.
                                dialog?.dismiss()
                                if (ClickUtils.isNoLogin(this@TimelineBasePostDetailActivity, true)) return true
                                dialog = DialogHelper.getCommonDialog(this@TimelineBasePostDetailActivity,
                                        R.string.common_hint,
                                        R.string.moment_confirmDeletePost,
                                        R.string.common_confirm,
                                        R.string.common_cancel,
                                        DialogInterface.OnClickListener { dialog, _ ->
                                            // 申请删除帖子
                                            mPresenter.applyDeletePost(App.getToken(), curPost.id, "")
                                            dialog.dismiss()
                                        },
                                        DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                                dialog?.show()
                            }
                            ID_DOWNLOAD_VIDEO -> {
                                if (ClickUtils.isNoLogin(this@TimelineBasePostDetailActivity, true)) return true
                                // The download starts only inside the permission callback, after
                                // write access is available.
                                PermissionHelper.checkWritePermission(this@TimelineBasePostDetailActivity) {
                                    downloadVideo(curPost)
                                }
                            }
                        }
                        return true
                    }
                })
                .show()
    }

    /**
     * The tracking callback receives the share channel picked in the share flow.
     */
    protected fun sharePost() {
        post?.let { curPost ->
            TimelinePostHelper.sharePost(this, curPost) { shareType ->
                TimelineEventTracker.trackPostShareClick(curPost, shareType, 1)
            }
        }
    }

    /**
     * Tracked as a WeChat share before the share is started.
     */
    protected fun sharePostByWechat() {
        post?.let { curPost ->
            TimelineEventTracker.trackPostShareClick(curPost, ShareDialog.TYPE_WECHAT, 1)
            TimelinePostHelper.sharePostByWechat(this, curPost)
        }
    }

    /**
     * Tracked before the login check. A top-level comment uses parent 0 and has no reply target.
     */
    protected fun commentPost() {
        post?.let { curPost ->
            TimelineEventTracker.trackPostCommentClick(curPost, 1)
            if (ClickUtils.isNoLogin(this@TimelineBasePostDetailActivity, true)) return
            PostCommentDialogFragment.showDialog(curPost.id, 0, 0L, null, supportFragmentManager, TAG_COMMENT_DIALOG_FRAGMENT)
        }
    }

    /**
     * Stores the post for every later action, then tracks the view now that the data exists.
     */
    override fun onPostLoad(post: PostModel) {
        this.post = post
        if (usePageTrack()) {
            TimelineEventTracker.trackViewPostDetail(refererParams?.source, post)
        }
    }

    /**
     * Replaces the whole list and forgets pending child loads, whose positions no longer apply. A
     * null or empty result shows the empty-comment hint in place of the list.
     */
    override fun onCommentRefresh(comments: List<IPostCommentItem>?) {
        commentItems.clear()
        pendingChildLoads.clear()
        if (comments.isNullOrEmpty()) {
            loadService?.showCallback(CommentEmptyCallback::class.java)
        } else {
            loadService?.showSuccess()
            commentItems.addAll(comments)
        }
        commentAdapter?.notifyDataRefresh()
    }

    /**
     * Ends the wrapper's loading state so a later scroll can request another page.
     */
    override fun onLoadDataComplete() {
        commentAdapter?.loadMoreComplete()
    }

    /**
     * Marks the end of paging for the current sort order.
     */
    override fun onNoMoreData() {
        commentAdapter?.loadMoreEnd()
    }

    /**
     * Appends a page and notifies only the new rows. For example, 20 rows plus a 10-comment page
     * notifies 10 added rows.
     */
    override fun onCommentLoadMore(comments: List<IPostCommentItem>) {
        commentItems.addAll(comments)
        commentAdapter?.notifyDataLoadMore(comments.size)
    }

    override fun onChildCommentLoadMore(comments: List<IPostCommentItem>, position: Int) {
        Log.d("TimelineBasePostDetail", "position: $position, size: ${comments.size}")
        for (comment in comments) {
            Log.d("TimelineBasePostDetail", comment.toString())
        }
        // The position is the index the "view more" row had when loadMoreChildComment was called.
        // The row is looked up again by identity; if it is gone, the result is dropped. Otherwise
        // it is replaced in place by the loaded child comments, with a matching remove and insert.
        val item = pendingChildLoads.remove(position) ?: return
        val index = commentItems.indexOfFirst { it === item }
        if (index < 0) return
        // For example, a row at index 5 with 3 loaded replies: index 5 is removed, the replies
        // fill indices 5 to 7, and every later row shifts down by 2.
        commentItems.removeAt(index)
        commentItems.addAll(index, comments)
        commentAdapter?.notifyItemRemoved(index)
        commentAdapter?.notifyItemRangeInserted(index, comments.size)
    }

    /**
     * Rebinds only the one row at that position.
     */
    override fun onCommentLoveChanged(position: Int) {
        commentAdapter?.notifyItemChanged(position)
    }

    override fun onApplyDeleteSuccess() {
        ToastUtil.getInstance().show(this, getString(R.string.moment_contactDeletePostSuccess))
    }

    /**
     * Shows the download dialog for the post's first video, together with the result of a download
     * check. It does nothing while the post has no video path.
     */
    override fun onDownloadVideo(hasDownloaded: Boolean) {
        val videoPath = post?.videos?.firstOrNull()?.filePath ?: return
        DownloadVideoDialogFragment.showDialog(postId, videoPath, hasDownloaded, supportFragmentManager, TAG_DOWNLOAD_VIDEO_DIALOG_FRAGMENT)
    }

    /**
     * Prefers the loaded post's id over the intent's, and sends no request when the resulting id
     * is 0.
     */
    override fun refreshPost() {
        val postId = post?.id ?: this@TimelineBasePostDetailActivity.postId
        if (postId != 0) mPresenter.loadPost(App.getToken(), postId)
    }

    /**
     * Ignores the postId argument. It refreshes comments for the loaded post in the current sort
     * order.
     */
    override fun onCommentSuccess(postId: Int) {
        val curPost = post ?: return
        TimelineEventTracker.trackPostCommentSuccess(curPost, 1)
        mPresenter.refreshComment(App.getToken(), curPost.id, selectedSortType)
    }

    /**
     * Maps a list position to its comment. It returns null for out-of-range positions (with 3
     * items, -1 and 3 both give null) and for "view more" rows.
     */
    private fun getPostComment(position: Int): PostCommentModel? {
        if (position < 0 || position > commentItems.size - 1) return null
        return when (val commentItem = commentItems[position]) {
            is PostMainCommentItem -> commentItem.comment
            is PostSecondCommentItem -> commentItem.comment
            else -> null
        }
    }

    /**
     * Height starts at 3:4 of the screen width and becomes 4:3 if any image is taller than it is
     * wide. It is then capped at the screen height minus D150. For example, width 1080 gives 810,
     * or 1440 with a portrait image. On a 1920-high screen with D150 at 300px, the cap is 1620, so
     * 1440 stays.
     */
    private fun adapterBanner(view: XBanner, images: List<PostFileModel>?) {
        if (images.isNullOrEmpty()) return
        val previewImages = mutableListOf<ViewerFileItem>()
        val screenSize = CommonUtils.getScreenSize(this)
        val screenWidth = screenSize[0]
        val screenHeight = screenSize[1]
        // 图片展示区域的最大高度
        val maxHeight = screenHeight - resources.getDimensionPixelSize(R.dimen.D150)
        var initBannerHeight = screenWidth * 3 / 4
        images.forEach {
            // The preview list keeps both paths in banner order, so a banner position is also the
            // viewer index.
            previewImages.add(ViewerFileItem(it.filePath, it.downLoadPath))
            if (it.width < it.height) {
                initBannerHeight = screenWidth * 4 / 3
            }
        }
        if (initBannerHeight > maxHeight) {
            initBannerHeight = maxHeight
        }
        view.visibility = View.VISIBLE
        val xBannerLayoutParams = view.layoutParams
        xBannerLayoutParams.width = screenWidth
        xBannerLayoutParams.height = initBannerHeight
        view.loadImage { _, model, view, _ ->
            if (model !is PostFileModel) return@loadImage
            val mainImage = view.findViewById<ImageView>(R.id.ivMainImg)
            mainImage.scaleType = ImageView.ScaleType.FIT_CENTER
            ImageHelper.loadImg(mainImage.context, mainImage, model.filePath)
        }
        view.setPageTransformer(Transformer.Default)
        // Auto-play is on only when there is more than one image.
        view.setAutoPlayAble(images.size > 1)
        view.setIsClipChildrenMode(true)
        view.setAutoPalyTime(2600)
        view.setBannerData(R.layout.item_moment_post_detail_banner, images)
        // Opens the viewer at the tapped index. The viewer's callback moves the banner to the page
        // it reports and returns the banner view.
        view.setOnItemClickListener { _, _, itemView, position ->
            val mainImage = itemView.findViewById<ImageView>(R.id.ivMainImg)
            DialogHelper.showImageViewer(this, mainImage, position, previewImages) {
                view.setBannerCurrentItem(it)
                view
            }
        }
    }

    /**
     * Height follows the video's aspect ratio at full screen width and is capped at the screen
     * height minus D132. A 0 width or height falls back to 3 or 4. For example, 1920x1080 on a
     * 1080-wide screen gives 1080*1080/1920 = 607, and an unknown size gives 4*1080/3 = 1440.
     */
    private fun adapterVideoView(view: TimelinePostVideo, video: PostFileModel) {
        val screenSize = CommonUtils.getScreenSize(this)
        val screenWidth = screenSize[0]
        val screenHeight = screenSize[1]
        val maxHeight = screenHeight - resources.getDimensionPixelSize(R.dimen.D132)
        val videoWidth = if (video.width != 0) video.width else 3
        val videoHeight = if (video.height != 0) video.height else 4
        var initVideoHeight = videoHeight * screenWidth / videoWidth
        if (initVideoHeight > maxHeight) {
            initVideoHeight = maxHeight
        }
        view.layoutParams.width = screenWidth
        view.layoutParams.height = initVideoHeight
        // Uses the cover image when one is set, otherwise the video file path.
        view.loadCoverImage(video.coverPath.takeIf { it.isNullOrEmpty().not() }
                ?: video.filePath, ImageView.ScaleType.FIT_CENTER)
        view.setUpLazy(video.filePath, true, null, null, null)
        view.titleTextView.visibility = View.GONE
        view.backButton.visibility = View.GONE
        view.fullscreenButton.setOnClickListener {
            view.startWindowFullscreen(this, false, true)
        }
        // The completion tracker reads the post field at the moment playback ends.
        WidgetHelper.setVideoCompleteListener(view, false) { info ->
            TimelineEventTracker.trackVideoPlayEnd(post, 1, info, true, aiRecItem)
        }
        view.setAutoFullWithSize(true)
        view.setReleaseWhenLossAudio(false)
        view.setShowFullAnimation(true)
        view.setIsTouchWiget(false)
        view.visibility = View.VISIBLE
        // Playback starts at once, and the start is tracked right away.
        view.startPlayLogic()
        TimelineEventTracker.trackVideoStart(aiRecItem)
    }

    /**
     * Single dialog slot shared by the delete confirmation and the download-manager prompt. Each
     * new dialog dismisses the one before it.
     */
    private var dialog: Dialog? = null

    /**
     * Stops with a toast if the first video was already downloaded. If the system download manager
     * is enabled, it asks the presenter to check the download for postId. Otherwise it offers to
     * open the download manager settings.
     */
    fun downloadVideo(curPost: PostModel) {
        val videoPath = curPost.videos?.firstOrNull()?.filePath ?: return
        if (DownloadHelper.isVideoDownloaded(videoPath)) {
            ToastUtil.getInstance().show(this, getString(R.string.moment_videoDownloaded))
            return
        }
        // 检查系统的下载管理功能是否开启
        val isDownloadManagerEnable = DownloadHelper.isDownloadManagerEnable(this)
        if (isDownloadManagerEnable) {
            mPresenter.checkIsDownloadVideo(App.getToken(), postId)
        } else {
            dialog?.dismiss()
            dialog = DialogHelper.getCommonDialog(this,
                    R.string.common_hint,
                    R.string.moment_disableDownloadManager,
                    R.string.common_cancel,
                    R.string.common_goSetting,
                    DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
                    DialogInterface.OnClickListener { dialog, _ ->
                        DownloadHelper.goDownloadManagerSetting(this@TimelineBasePostDetailActivity)
                        dialog.dismiss()
                    })
            dialog?.show()
        }
    }

    /**
     * Plays the love APNG once, then resets and stops it. It also hides the view and clears the
     * drawable, so the next tap starts with a fresh drawable.
     */
    private fun showLoveAnimateOn(view: ImageView) {
        view.visibility = View.VISIBLE
        val apngDrawable = APNGDrawable(AssetStreamLoader(view.context, "like_gif_a.png"))
        // A loop limit of 1 makes the drawable end after a single play, which triggers the cleanup
        // in onAnimationEnd.
        apngDrawable.setLoopLimit(1)
        apngDrawable.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationStart(drawable: Drawable) {
                super.onAnimationStart(drawable)
            }

            override fun onAnimationEnd(drawable: Drawable) {
                super.onAnimationEnd(drawable)
                apngDrawable.reset()
                apngDrawable.stop()
                view.visibility = View.GONE
                view.setImageDrawable(null)
            }
        })
        view.setImageDrawable(apngDrawable)
        apngDrawable.start()
    }
}
