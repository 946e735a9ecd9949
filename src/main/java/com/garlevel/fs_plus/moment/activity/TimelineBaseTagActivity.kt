/*
 * Runs a screen for a single post tag. It reads a tag id and a referer tracking bundle from the
 * intent, asks the presenter for the tag and its category, then fills the collapsing header and
 * drives a paged post list. Subclasses supply postListAdapter and initPostList. The base wraps
 * that adapter in a LoadMoreWrapper before the content view is set, so the adapter must be usable
 * by then. Presenter callbacks write into postList and notify the wrapper, and the protected
 * helpers map list positions back to PostItem rows for the subclass's click handlers.
 * selectedOrder is shared by the sort buttons, refresh and load-more.
 */
package com.garlevel.fs_plus.moment.activity

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.wrapper.loadmore.LoadMoreWrapper
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.activity.ComplaintActivity
import com.garlevel.fs_plus.activity.MomentPosterActivity
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.data.entity.ListDialogItem
import com.garlevel.fs_plus.common.data.entity.VideoCompleteInfo
import com.garlevel.fs_plus.common.dialog.MBottomListDialog
import com.garlevel.fs_plus.common.util.ActivityViewBindingProperty
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.findRootView
import com.garlevel.fs_plus.common.util.track.PageTrackParams
import com.garlevel.fs_plus.databinding.ActivityMomentTimelineBaseTagBinding
import com.garlevel.fs_plus.dialog.ShareDialog
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.model.PosterModel
import com.garlevel.fs_plus.model.TimelineCategoryModel
import com.garlevel.fs_plus.moment.contract.IViewTimelineBaseTag
import com.garlevel.fs_plus.moment.data.PostSortType
import com.garlevel.fs_plus.moment.data.PostType
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.data.entity.PostItem
import com.garlevel.fs_plus.moment.presenter.TimelineBaseTagPresenter
import com.garlevel.fs_plus.moment.util.TimelineEventTracker
import com.garlevel.fs_plus.moment.util.TimelinePostHelper
import com.garlevel.fs_plus.moment.util.TimelinePostListHelper
import com.garlevel.fs_plus.utils.ClickUtils
import com.garlevel.utilcode.bar.BarState
import com.garlevel.utilcode.bar.BarUtil
import com.garlevel.utilcode.util.ResourceUtil
import com.shuyu.gsyvideoplayer.GSYVideoManager

abstract class TimelineBaseTagActivity : AppBaseActivity<IViewTimelineBaseTag, TimelineBaseTagPresenter>(),
    IViewTimelineBaseTag {
    companion object {
        /**
         * Intent extra holding the tag id. If it is absent, tagId keeps 0, and no tag or page is
         * ever requested.
         */
        const val KEY_TAG_ID = "TimelineBaseTagActivity.tagId"
        /**
         * Intent extra holding a Bundle that is parsed into refererParams, whose source goes into
         * the view-tag tracking calls.
         */
        const val KEY_OTHER_PARAMS = "TimelineBaseTagActivity.otherParams"
    }

    // 视图定义
    protected val binding: ActivityMomentTimelineBaseTagBinding by ActivityViewBindingProperty {
        ActivityMomentTimelineBaseTagBinding.bind(
            findRootView(it)
        )
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_moment_timeline_base_tag
    }

    override fun createPresenter(): TimelineBaseTagPresenter {
        return TimelineBaseTagPresenter(TimelineModelFactory.create())
    }

    /**
     * Zero means no tag. initData and the load-more listener both return early on it.
     */
    internal var tagId = 0

    private var refererParams: PageTrackParams? = null

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        tagId = getIntent().getIntExtra(KEY_TAG_ID, tagId)
        refererParams = PageTrackParams.getParams(intent.getBundleExtra(KEY_OTHER_PARAMS))

        // The wrapper is built here, before setContentView, so postAdapter is non-null by the time
        // initView calls initPostList.
        val loadMoreWrapper = LoadMoreWrapper(postListAdapter)
        loadMoreWrapper.setPreLoadNum(10)
        loadMoreWrapper.setOnLoadMoreListener {
            // Each load-more request carries the current tagInfo and selectedOrder, so further
            // pages follow the order picked last. tagInfo is still null if the tag has not loaded
            // yet.
            if (tagId == 0) return@setOnLoadMoreListener
            mPresenter.loadMore(App.getToken(), tagInfo, selectedOrder)
        }
        postAdapter = loadMoreWrapper
    }

    /**
     * Null only until initBeforeSetContentView runs, which is why every presenter callback uses a
     * safe call on it.
     */
    protected var postAdapter: LoadMoreWrapper? = null
    abstract val postListAdapter: CommonAdapter<IContentItem>
    /**
     * Backing rows for the list. In this class it is replaced only by onRefreshData and appended
     * only by onLoadMoreData, and every position helper below reads from it.
     */
    protected val postList: MutableList<IContentItem> = ArrayList()
    abstract fun initPostList()

    override fun initView() {
        super.initView()
        val context: Context = this

        // 标题栏
        BarUtil.transparentStatusBar(this)
        // The status bar is made transparent just above, so fakeBar and the top bar are offset by
        // its height to stay below it.
        BarUtil.offsetFromStatusBar(this, binding.fakeBar, binding.rlTopBar)

        binding.ibBack.setOnClickListener {
            onBackPressed()
        }
        binding.ibMore.setOnClickListener {
            // 举报
            MBottomListDialog.Builder(this@TimelineBaseTagActivity)
                .setListItems(
                    listOf(
                        ListDialogItem(
                            null, R.drawable.icon_dialog_notice, getString(
                                R.string.moment_reportTag
                            )
                        )
                    )
                )
                .setOnListDialogListener(object :
                    MBottomListDialog.OnListDialogListener {
                    override fun onItemClick(
                        position: Int,
                        selectedItem: ListDialogItem
                    ): Boolean {
                        // Reporting does nothing until a tag id exists and the tag data has
                        // arrived.
                        if (tagId != 0 && tagInfo != null) {
                            val type: String? = PostType.getName(this@TimelineBaseTagActivity, tagInfo?.type)
                            // The complaint title is formatted from the tag's type name and its
                            // numeric id.
                            val title = getString(
                                R.string.moment_reportMomentTag,
                                type,
                                tagId,
                            )
                            ComplaintActivity.startActivity(this@TimelineBaseTagActivity, title)
                        }
                        return true
                    }
                }).show()
        }
        binding.ibShare.setOnClickListener {
            // 分享
            TimelinePostHelper.shareTag(this, tagInfo) { platform: Int ->
                TimelineEventTracker.trackTagShareClick(
                    tagInfo,
                    platform,
                    2,
                )
            }
        }

        val statusBarHeight = BarState.getStatusBarHeight(context)
        // verticalOffset is 0 when the header is fully expanded and grows negative as it
        // collapses. For example, with a 600px background, a 60px status bar and a 120px top bar,
        // the bar turns white once the offset reaches -420.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (binding.ivBgImg.layoutParams.height + verticalOffset <= statusBarHeight + binding.rlTopBar.layoutParams.height) {
                binding.rlTopBar.setBackgroundColor(ResourceUtil.getColor(context, R.color.white))
                binding.fakeBar.setBackgroundColor(ResourceUtil.getColor(context, R.color.white))
                binding.ibBack.setImageResource(R.drawable.icon_moment_back_b)
                binding.ibMore.setImageResource(R.drawable.icon_moment_more_b)
                binding.ibShare.setImageResource(R.drawable.icon_moment_share_b)
                // The status bar font flag flips together with the white background, and back
                // again in the else branch.
                BarUtil.setStatusBarFont(this, true)
                binding.tvTitle.visibility = View.VISIBLE
            } else {
                binding.rlTopBar.setBackgroundColor(ResourceUtil.getColor(context, R.color.transparent))
                binding.fakeBar.setBackgroundColor(ResourceUtil.getColor(context, R.color.transparent))
                binding.ibBack.setImageResource(R.drawable.icon_timeline_cat_close_w)
                binding.ibMore.setImageResource(R.drawable.icon_timeline_more_w)
                binding.ibShare.setImageResource(R.drawable.icon_timeline_cat_share_w)
                BarUtil.setStatusBarFont(this, false)
                // INVISIBLE rather than GONE, so the title keeps its layout space while the header
                // is expanded.
                binding.tvTitle.visibility = View.INVISIBLE
            }
        })

        // 顺序
        binding.btnHottest.setOnClickListener {
            // This literal must match the one tested in updateOrderType, or the hottest button
            // would be styled as newest.
            updateOrderType("hotCount")
        }
        binding.btnNewest.setOnClickListener {
            updateOrderType(PostSortType.NEWEST)
        }

        // 列表
        initPostList()

        // 标签信息栏和按钮
        onSubscribeChanged(false)
        binding.btnSubscribeTag.setOnClickListener {
            // Stops here when ClickUtils.isNoLogin reports that the user is not logged in.
            if (ClickUtils.isNoLogin(this, true)) {
                return@setOnClickListener
            }
            // 关注标签
            tagInfo?.apply {
                TimelineEventTracker.trackSubscribeTagClick(
                    this, 2,
                )
                val token: String = App.getToken()
                mPresenter.subscribeTag(token, this)
            }
        }
        binding.btnGoCategory.setOnClickListener {
            // 前往分类
            val category = categoryInfo ?: return@setOnClickListener
            TimelinePostListHelper.openCategoryDetail(this, category, pageParams)
        }
        binding.btnAddPost.setOnClickListener {
            // 发布帖子
            categoryInfo?.apply {
                tagInfo?.let { tag ->
                    TimelineEventTracker.trackToPostClick(
                        2,
                        tag.name,
                        PostType.getName(this@TimelineBaseTagActivity, tag.type),
                    )
                    TimelinePostListHelper.sendPostFromTag(this@TimelineBaseTagActivity, this, tag)
                }
            }

        }
    }

    override fun initData() {
        super.initData()
        // With no tag id, no request is made and the page stays without tag data or posts.
        if (tagId == 0) return

        val token = App.getToken()
        mPresenter.loadTagInfo(token, tagId)
    }

    override fun onResume() {
        super.onResume()
        //处理动作
        GSYVideoManager.onResume();

        // On the first resume tagInfo is usually still null. onTagData repeats this call once the
        // tag arrives.
        TimelineEventTracker.trackViewTag(refererParams?.source, tagInfo)
    }

    override fun onPause() {
        super.onPause()
        //处理动作
        GSYVideoManager.onPause()

        // Ends the view-tag session started in onResume or onTagData.
        TimelineEventTracker.trackViewTagEnd()
    }

    override fun onBackPressed() {
        // GSYVideoManager returns true when it has left full-screen video. In that case this back
        // press is used up and the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        //释放所有
        GSYVideoManager.releaseAllVideos()
    }

    internal var tagInfo: PostTagModel? = null
    private var categoryInfo: TimelineCategoryModel? = null

    /**
     * Stores the tag and category, enables the buttons that need them, and fills the header. It
     * then starts the first list refresh through updateOrderType, which also records a sort-click
     * event for the current order.
     */
    override fun onTagData(tag: PostTagModel, category: TimelineCategoryModel) {
        tagInfo = tag
        categoryInfo = category
        binding.apply {
            tvTitle.text = tag.name
            btnSubscribeTag.isEnabled = true

            btnGoCategory.isEnabled = true
            btnAddPost.isEnabled = true
            btnGoCategory.text = category.name

            tvTagName.text = tag.name
            tvTagDesc.text = tag.description
            tvCount.text = tag.allCount.toString()
            ImageHelper.loadImg(this@TimelineBaseTagActivity, ivBgImg, tag.background)
            // Takes the subscribe state from the loaded tag, replacing the false set in initView.
            onSubscribeChanged(tag.isSubscribeState)

            TimelineEventTracker.trackViewTag(refererParams?.source, tagInfo)

            updateOrderType(selectedOrder)
        }
    }

    override fun showSubscribing(doing: Boolean) {
        // Keeps the button disabled while a subscribe request is running, so it cannot be sent
        // twice.
        binding.btnSubscribeTag.isEnabled = !doing
    }

    override fun onSubscribeChanged(newState: Boolean) {
        binding.btnSubscribeTag.apply {
            // isSelected is the inverse of the subscribed state, so the selected look means not
            // subscribed.
            isSelected = !newState
            setText(if (newState) R.string.moment_subscribed else R.string.moment_unsubscribed)
        }
    }

    /**
     * Starts as newest. It is updated only in updateOrderType, which sets it before asking for a
     * refresh.
     */
    private var selectedOrder: String? = PostSortType.NEWEST
    /**
     * A refresh replaces all rows, notifies the wrapper, and jumps back to the top of the list.
     */
    override fun onRefreshData(items: List<IContentItem>) {
        postList.apply {
            clear()
            addAll(items)
        }
        postAdapter?.notifyDataRefresh()
        binding.rvList.scrollToPosition(0)
    }

    override fun onRefreshComplete() {
    }

    override fun onLoadMoreData(items: List<IContentItem>) {
        postList.addAll(items)
        // The wrapper is told how many rows were appended. For example, 20 rows plus a page of 10
        // passes 10.
        postAdapter?.notifyDataLoadMore(items.size)
    }

    override fun onLoadDataComplete() {
        postAdapter?.loadMoreComplete()
    }

    override fun onNoMoreData() {
        postAdapter?.loadMoreEnd()
    }

    override fun onLoveChanged(position: Int) {
        postAdapter?.notifyItemChanged(position)
    }

    override fun onPageLoad(page: Int) {
        // Records which page loaded, along with the tag's type and name when they are known.
        TimelineEventTracker.trackPostListPage(page, 2, tagInfo?.type, tagInfo?.name)
    }

    // 列表点击事件
    private val pageParams: PageTrackParams by lazy(LazyThreadSafetyMode.NONE) {
        PageTrackParams.getParams(2)
    }

    protected fun lovePost(position: Int) {
        if (ClickUtils.isNoLogin(this, true)) {
            return
        }
        // Out-of-range positions and rows that are not PostItem return quietly. This covers
        // stale positions after a refresh.
        val post: PostModel? = (postList.getOrNull(position) as? PostItem)?.post
        post ?: return

        // Tracking runs before the request. The presenter also receives the row position along
        // with the post.
        TimelineEventTracker.trackPostLoveClick(post, 2, tagInfo?.name, position)
        val token: String = App.getToken()
        mPresenter.lovePost(token, position, post)
    }

    protected fun openPosterPage(position: Int) {
        val post: PostModel? = (postList.getOrNull(position) as? PostItem)?.post
        post ?: return

        val poster: PosterModel? = post.poster
        val memberId = poster?.memberId
        // Posts with no poster or no member id do nothing here, so the poster page is opened only
        // with a known id.
        if (memberId != null) {
            TimelineEventTracker.trackPosterEnter(
                post.poster,
                post.type,
                2,
                tagInfo?.name,
                PostSortType.getSortName(this@TimelineBaseTagActivity, selectedOrder),
            )
            val type: String? = PostType.getName(this@TimelineBaseTagActivity, post.type)
            MomentPosterActivity.startActivity(
                this@TimelineBaseTagActivity,
                memberId,
                type,
                "话题",
                "帖子列表",
            )
        }

    }

    protected fun openPostPage(position: Int, isComment: Boolean) {
        val post: PostModel? = (postList.getOrNull(position) as? PostItem)?.post
        post ?: return

        TimelineEventTracker.trackPostListClick(post, 2, tagInfo?.name, position)
        // Forwards this page's tracking params as a Bundle to the detail screen.
        TimelinePostListHelper.openPostDetail(this, post, pageParams.toBundle(), isComment)
    }

    protected fun sharePost(position: Int) {
        val post: PostModel? = (postList.getOrNull(position) as? PostItem)?.post
        post ?: return

        // Records the share with ShareDialog.TYPE_WECHAT and pageParams.source before sharePost
        // runs.
        TimelineEventTracker.trackPostShareClick(post, ShareDialog.TYPE_WECHAT, pageParams.source, position)
        TimelinePostHelper.sharePost(this, post)
    }

    protected fun openCategoryPage(position: Int) {
        val post: PostModel? = (postList.getOrNull(position) as? PostItem)?.post
        // Only the post's first category is used. A post with no categories, or a position outside
        // the list, does nothing.
        val category = post?.categories?.getOrNull(0)
        category ?: return
        TimelinePostListHelper.openCategoryDetail(this, category, position = position, otherParams = pageParams)
    }

    protected fun trackVideoComplete(position: Int, info: VideoCompleteInfo) {
        val post = (postList.getOrNull(position) as? PostItem)?.post
        post ?: return
        // Skips rows that are out of range or not a PostItem, like the other position helpers.
        TimelineEventTracker.trackVideoPlayEnd(post, pageParams.source, info, true)
    }

    /**
     * Any value other than "hotCount", including null, is styled as newest. tagInfo may still be
     * null if a sort button is pressed before onTagData.
     */
    private fun updateOrderType(sortType: String?) {
        TimelineEventTracker.trackSortClick(
            2, tagInfo?.name, PostSortType.getSortName(
                this, sortType
            )
        )

        binding.apply {
            // The picked button gets the large size and text_color3, and the other gets the medium
            // size and text_color6.
            if (sortType == "hotCount") {
                btnHottest.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_large))
                btnHottest.setTextColor(ResourceUtil.getColor(this@TimelineBaseTagActivity, R.color.text_color3))
                btnNewest.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_medium))
                btnNewest.setTextColor(ResourceUtil.getColor(this@TimelineBaseTagActivity, R.color.text_color6))
            } else {
                btnNewest.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_large))
                btnNewest.setTextColor(ResourceUtil.getColor(this@TimelineBaseTagActivity, R.color.text_color3))
                btnHottest.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_medium))
                btnHottest.setTextColor(ResourceUtil.getColor(this@TimelineBaseTagActivity, R.color.text_color6))
            }
        }

        // Stored before the refresh, so any load-more that follows uses the new order.
        selectedOrder = sortType
        mPresenter.refresh(App.getToken(), tagInfo, sortType)
    }
}
