/*
 * Shows one timeline category page. It reads a category id from the intent and asks the presenter
 * for that category. Once onCategoryData stores it, each refresh and load-more sends the category
 * and the chosen sort order back to the presenter. Presenter callbacks fill postList, the icon
 * grid, the hot-tag rows and the ad widgets, and the adapters then redraw from those lists. The
 * subclass supplies the post row adapter through getPostAdapter, and its rows reach liking,
 * sharing and navigation through the protected helpers, which take a position in postList.
 */
package com.garlevel.fs_plus.moment.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.util.AdapterUtil
import com.garlevel.baseadapter.wrapper.loadmore.LoadMoreWrapper
import com.garlevel.baselib.utils.CommonUtils
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.activity.ComplaintActivity
import com.garlevel.fs_plus.activity.MomentPosterActivity
import com.garlevel.fs_plus.activity.SearchDataNewActivity
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.adapter.LoadMoreDelegate
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.data.entity.VideoCompleteInfo
import com.garlevel.fs_plus.common.util.ActivityViewBindingProperty
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.RouteHelper
import com.garlevel.fs_plus.common.util.findRootView
import com.garlevel.fs_plus.common.util.track.PageTrackParams
import com.garlevel.fs_plus.common.widget.ArrowRefreshHeader
import com.garlevel.fs_plus.common.widget.WidgetHelper
import com.garlevel.fs_plus.databinding.ActivityMomentTimelineBaseCategoryBinding
import com.garlevel.fs_plus.dialog.ShareDialog
import com.garlevel.fs_plus.model.IconEntranceModel
import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.model.TimelineAdvertisementModel
import com.garlevel.fs_plus.model.TimelineCategoryModel
import com.garlevel.fs_plus.moment.adapter.CategoryIconAdDelegate
import com.garlevel.fs_plus.moment.contract.IViewTimelineBaseCategory
import com.garlevel.fs_plus.moment.data.PostSortType
import com.garlevel.fs_plus.moment.data.PostType
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.data.entity.AdBannerInfo
import com.garlevel.fs_plus.moment.data.entity.PostItem
import com.garlevel.fs_plus.moment.presenter.TimelineBaseCategoryPresenter
import com.garlevel.fs_plus.moment.util.TimelineEventTracker
import com.garlevel.fs_plus.moment.util.TimelinePostHelper
import com.garlevel.fs_plus.moment.util.TimelinePostListHelper
import com.garlevel.fs_plus.user.activity.SysMessageListActivity
import com.garlevel.fs_plus.utils.ClickUtils
import com.garlevel.utilcode.util.ResourceUtil
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.stx.xhb.androidx.transformers.Transformer

/**
 * Acts as its own view for the presenter: the overridden IViewTimelineBaseCategory methods below
 * are how list data, ads, tags and subscription changes come back to this screen.
 */
abstract class TimelineBaseCategoryActivity : AppBaseActivity<IViewTimelineBaseCategory, TimelineBaseCategoryPresenter>(),
    IViewTimelineBaseCategory {
    private val binding: ActivityMomentTimelineBaseCategoryBinding by ActivityViewBindingProperty {
        ActivityMomentTimelineBaseCategoryBinding.bind(findRootView(it))
    }

    /**
     * Stays null until onCategoryData receives a non-null model. Until then refresh and loadMore
     * only close their indicators, and the follow and add-post buttons do nothing.
     */
    private var category: TimelineCategoryModel? = null
    /**
     * Falls back to 0 when the intent has no KEY_CATEGORY_ID extra, and that 0 is still sent to
     * loadCategory.
     */
    private var categoryId = 0
    /**
     * Protected so subclass adapters can read it; every position handed to the helpers at the
     * bottom is an index into this list.
     */
    protected val postList = mutableListOf<IContentItem>()
    private var postAdapter: LoadMoreWrapper? = null
    private val iconList = mutableListOf<IconEntranceModel>()
    private var iconAdapter: CommonAdapter<IconEntranceModel>? = null
    private val hotTagList = mutableListOf<PostTagModel>()
    /**
     * Offset of the first tag that the next changeTag call shows. It starts at 0 and moves in
     * steps of 4, so it is always 0 or a multiple of 4.
     */
    private var hotTagStartIndex = 0
    /**
     * Starts as NEWEST, is replaced by updateOrderType, and is passed to every presenter refresh
     * and loadMore call.
     */
    private var selectedOrder = PostSortType.NEWEST
    /**
     * Remembers the last expand state, so the toolbar icons are swapped only when the state flips
     * and not on every scroll offset.
     */
    private var appBarExpand = true
    /**
     * NONE adds no locking, so this may only be first read from one thread, as the UI callbacks
     * here are.
     */
    private val pageParams by lazy(LazyThreadSafetyMode.NONE) {
        PageTrackParams.getParams(3)
    }
    /**
     * Parsed from the KEY_OTHER_PARAMS bundle; its source is reported when the category page is
     * tracked.
     */
    private var refererParams: PageTrackParams? = null

    /**
     * The subclass supplies the row adapter; it is wrapped once in initBeforeSetContentView, so it
     * must be ready before the content view is set.
     */
    abstract fun getPostAdapter(): CommonAdapter<IContentItem>

    override fun createPresenter(): TimelineBaseCategoryPresenter {
        return TimelineBaseCategoryPresenter(TimelineModelFactory.create())
    }

    override fun getContentViewId() = R.layout.activity_moment_timeline_base_category

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        refererParams = PageTrackParams.getParams(intent.getBundleExtra(KEY_OTHER_PARAMS))
        // The wrapper adds the load-more footer, with a preload threshold of 10. Its listener goes
        // through loadMore, which needs category to be set.
        postAdapter = LoadMoreWrapper(getPostAdapter()).apply {
            setPreLoadNum(10)
            setOnLoadMoreListener { loadMore() }
        }
        iconAdapter = CommonAdapter<IconEntranceModel>(this, iconList).apply {
            setDelegate(CategoryIconAdDelegate())
            setOnItemClickListener { _, position ->
                val item = iconList.getOrNull(position) ?: return@setOnItemClickListener
                RouteHelper.redirectToPage(this@TimelineBaseCategoryActivity, item.url)
            }
        }
    }

    override fun initView() {
        super.initView()
        categoryId = intent.getIntExtra(KEY_CATEGORY_ID, 0)

        // The status bar is made translucent with dark-on-light style turned off, so the toolbar
        // is padded by the status bar height to keep its buttons below it.
        StatusBarUtils.setStatusBarTranslucent(window, true)
        StatusBarUtils.setStatusBarColor(window, Color.TRANSPARENT, false)
        StatusBarUtils.setStatusBarStyle(window, false)
        val topPadding = StatusBarUtils.getStatusBarHeight(this)
        binding.toolbar.setPadding(0, topPadding, 0, 0)
        binding.ibBack.setOnClickListener { onBackPressed() }
        // An empty keyword opens search with no preset query.
        binding.ibSearch.setOnClickListener { SearchDataNewActivity.startActivity(this, "") }
        binding.ibMsg.setOnClickListener {
            if (ClickUtils.isNoLogin(this, true)) return@setOnClickListener
            SysMessageListActivity.activityStart(this, 0, pageParams.toBundle())
        }
        binding.ibShare.setOnClickListener { TimelinePostHelper.shareCategory(this, category, null) }
        binding.ibMore.setOnClickListener {
            if (ClickUtils.isNoLogin(this, true)) return@setOnClickListener
            // The report text is a formatted resource with categoryId filled in.
            ComplaintActivity.startActivity(this, getString(R.string.moment_reportMomentCategory, categoryId))
        }
        binding.btnChangeTag.setOnClickListener { changeTag() }
        binding.ibFollow.setOnClickListener {
            if (ClickUtils.isNoLogin(this, true)) return@setOnClickListener
            val item = category ?: return@setOnClickListener
            // Needs both a login and a loaded category; the click is ignored otherwise.
            mPresenter.subscribeCategory(App.getToken(), item)
        }
        // The literal "hotCount" is what updateOrderType compares against to style the hottest
        // button as selected.
        binding.btnHottest.setOnClickListener { updateOrderType("hotCount") }
        binding.btnNewest.setOnClickListener { updateOrderType(PostSortType.NEWEST) }
        binding.ibAddPost.setOnClickListener {
            if (ClickUtils.isNoLogin(this, true)) return@setOnClickListener
            val item = category ?: return@setOnClickListener
            val pageName = PostType.getName(this, item.type)
            TimelineEventTracker.trackToPostClick(pageParams.source, item.name, pageName)
            TimelinePostListHelper.sendPostFromCategory(this, item)
        }
        binding.rvIconList.apply {
            // The icon entrances are laid out five per row.
            layoutManager = GridLayoutManager(this@TimelineBaseCategoryActivity, 5)
            adapter = iconAdapter
        }
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(this@TimelineBaseCategoryActivity)
            AdapterUtil.setLoadMoreAdapter(this, postAdapter, LoadMoreDelegate())
            WidgetHelper.disableDefaultChangeAnimator(this)
            WidgetHelper.bindPlayVideoViewHolder(this)
        }
        binding.refreshLayout.apply {
            setBackgroundColor(Color.WHITE)
            setRefreshHeader(ArrowRefreshHeader(this@TimelineBaseCategoryActivity).apply {
                setStatusTextColor(ResourceUtil.getColor(this@TimelineBaseCategoryActivity, R.color.text_color9))
            })
            // Only a user pull passes true; refreshes started by code pass false.
            setOnRefreshListener { refresh(true) }
        }
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val expand = appBarLayout.totalScrollRange + verticalOffset > 0
            if (expand != appBarExpand) {
                appBarExpand = expand
                changeTopIcon(expand)
            }
        })

        // Example: a 1080 px screen minus a 72 px D24 gives a banner 1008 px wide and 224 px high.
        val adWidth = resources.getDimensionPixelSize(R.dimen.D24)
        val screenWidth = CommonUtils.getScreenSize(this)[0]
        binding.bannerAd.apply {
            setPageTransformer(Transformer.Default)
            layoutParams.apply {
                width = screenWidth - adWidth
                // banner keeps a 9:2 aspect ratio
                height = (width * 2.0f / 9.0f).toInt()
            }
        }
    }

    override fun initData() {
        super.initData()
        // Only the category is requested here; posts are not loaded until onCategoryData calls
        // refresh.
        mPresenter.loadCategory(App.getToken(), categoryId)
    }

    override fun onResume() {
        super.onResume()
        // Video playback and the category view-time tracking start and stop together with the
        // activity.
        GSYVideoManager.onResume()
        TimelineEventTracker.trackViewCategoryStart()
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
        TimelineEventTracker.trackViewCategoryEnd()
    }

    override fun onBackPressed() {
        // While a video is full screen, back only leaves full screen and the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) return
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
    }

    override fun onCategoryData(item: TimelineCategoryModel?) {
        // A null result leaves the previous category and the header untouched.
        if (item == null) return
        category = item
        // This is the first post load, since refresh cannot run before category is set on the line
        // above.
        refresh(false)

        val radius = resources.getDimensionPixelSize(R.dimen.D12)
        binding.tvCategoryName.text = item.name
        ImageHelper.loadRoundImg(this, binding.ivCategoryImg, item.icon, radius, R.drawable.img_default, R.drawable.img_error)
        changeCategorySubscribe(item.isSubscribeState)
        ImageHelper.loadBlurImg(this, binding.ivBgImg, item.background, 5, 25)

        TimelineEventTracker.trackCategoryPage(refererParams?.source, category)
    }

    override fun onAdvertisementGet(item: TimelineAdvertisementModel?) {
        iconList.apply {
            // Visibility is decided from the new data before the old icons are cleared, so an
            // empty or null result hides the grid.
            binding.rvIconList.visibility = if (item?.dataTopLogoTen.isNullOrEmpty()) View.GONE else View.VISIBLE
            clear()
            item?.dataTopLogoTen?.let { addAll(it) }
            iconAdapter?.notifyDataSetChanged()
        }
        binding.flashAd.apply {
            visibility = if (item?.dataBroadcast.isNullOrEmpty()) View.GONE else View.VISIBLE
            setData(item?.dataBroadcast, null)
        }
        binding.bannerAd.apply {
            visibility = if (item?.dataTopHorizontal.isNullOrEmpty()) View.GONE else View.VISIBLE
            // adList is rebuilt on every call, and the image and click lambdas below capture this
            // copy, so banner positions always index into the current list.
            val adList = item?.dataTopHorizontal?.map { AdBannerInfo(it) } ?: emptyList()
            loadImage { _, _, view, position ->
                val ad = adList.getOrNull(position)?.ad ?: return@loadImage
                val iv = view.findViewById<ImageView>(R.id.iv_banner) ?: return@loadImage
                iv.scaleType = ImageView.ScaleType.CENTER_CROP
                ImageHelper.loadImg(
                    iv.context, iv, ad.imgPath, R.drawable.img_default, R.drawable.img_error
                )
            }
            setOnItemClickListener { _, _, _, position ->
                val ad = adList.getOrNull(position)?.ad ?: return@setOnItemClickListener
                RouteHelper.redirectToPage(this@TimelineBaseCategoryActivity, ad.url)
            }
            // Auto-play is on only when there are at least two banners.
            setAutoPlayAble(adList.size > 1)
            setIsClipChildrenMode(true)
            setBannerData(R.layout.item_post_img, adList)
        }
    }

    override fun onHotTagsGet(items: List<PostTagModel>?) {
        hotTagList.apply {
            clear()
            if (!items.isNullOrEmpty()) addAll(items)
            val visible = isNotEmpty()
            binding.llTagLine1.visibility = if (visible) View.VISIBLE else View.GONE
            binding.llTagLine2.visibility = if (visible) View.VISIBLE else View.GONE
            binding.tvHotTagTitle.visibility = if (visible) View.VISIBLE else View.GONE
            // The change button appears only when there are more than four tags, that is, more
            // than one page of tag slots.
            binding.btnChangeTag.visibility = if (hotTagList.size > 4) View.VISIBLE else View.GONE
        }
        // Shows the first page right away. With no tags the rows are already hidden, so the slots
        // are left as they are.
        if (!items.isNullOrEmpty()) {
            changeTag()
        }
    }

    override fun onSubscribeCategoryChanged(category: TimelineCategoryModel) {
        // Only each post's first category is compared with the changed one; posts that list it in
        // a later position keep their old state.
        postList.forEach {
            (it as? PostItem)?.post?.let { post ->
                if (post.categories?.firstOrNull()?.id == category.id) {
                    post.categories?.firstOrNull()?.isSubscribeState = category.isSubscribeState
                }
            }
        }
        postAdapter?.notifyDataSetChanged()
        changeCategorySubscribe(category.isSubscribeState)
        // Tells other screens listening for SUBSCRIPT_CATE. The state is sent as the string "true"
        // or "false" together with the category id.
        sendBroadcast(Intent("SUBSCRIPT_CATE").apply {
            putExtra("String", category.isSubscribeState.toString())
            putExtra("id", category.id)
        })
    }

    private fun refresh(isUserPullFresh: Boolean) {
        val item = category
        // With no category the pull header is still closed, so its spinner does not keep running.
        if (item == null) {
            onRefreshComplete()
            return
        }
        mPresenter.refresh(App.getToken(), item, selectedOrder, isUserPullFresh)
    }

    private fun loadMore() {
        val item = category
        // Ends the load-more state so the footer does not stay in loading.
        if (item == null) {
            onLoadDataComplete()
            return
        }
        mPresenter.loadMore(App.getToken(), item, selectedOrder)
    }

    override fun onStartRefresh() {
        // Shows the pull header's animation when the presenter starts a refresh itself, such as
        // after a sort change.
        binding.refreshLayout.autoRefreshAnimationOnly()
    }

    override fun onRefreshData(items: List<IContentItem>) {
        postList.apply {
            clear()
            addAll(items)
        }
        // The whole list is replaced, so the wrapper redraws everything; load-more below reports
        // only the number of appended rows.
        postAdapter?.notifyDataRefresh()
    }

    override fun onLoadMoreData(items: List<IContentItem>) {
        postList.addAll(items)
        postAdapter?.notifyDataLoadMore(items.size)
    }

    override fun onLoadDataComplete() {
        postAdapter?.loadMoreComplete()
    }

    override fun onRefreshComplete() {
        binding.refreshLayout.finishRefresh()
    }

    override fun onNoMoreData() {
        postAdapter?.loadMoreEnd()
    }

    /**
     * position is the same postList index that lovePost passed to the presenter.
     */
    override fun onLoveChanged(position: Int) {
        postAdapter?.notifyItemChanged(position)
    }

    override fun onPageLoad(page: Int) {
        TimelineEventTracker.trackPostListPage(page, 3, category?.type, category?.name)
    }

    private fun changeCategorySubscribe(isSubscribeState: Boolean) {
        binding.ibFollow.apply {
            // The follow icon and its accessibility label are switched together, so the two always
            // agree.
            setImageResource(if (isSubscribeState) R.drawable.icon_timeline_follow else R.drawable.icon_timeline_unfollow)
            contentDescription = getString(if (isSubscribeState) R.string.common_cancelFollow else R.string.common_follow)
        }
    }

    private fun changeTopIcon(isExpand: Boolean) {
        // White icons are used over the expanded image header, and dark icons once the bar has
        // collapsed onto a plain toolbar.
        if (isExpand) {
            binding.ibBack.setImageResource(R.drawable.icon_timeline_cat_close_w)
            binding.ibSearch.setImageResource(R.drawable.icon_timeline_cat_search_w)
            binding.ibMsg.setImageResource(R.drawable.icon_timeline_cat_msg_w)
            binding.ibShare.setImageResource(R.drawable.icon_timeline_cat_share_w)
            binding.ibMore.setImageResource(R.drawable.icon_timeline_more_w)
        } else {
            binding.ibBack.setImageResource(R.drawable.icon_moment_back_b)
            binding.ibSearch.setImageResource(R.drawable.icon_moment_search_b)
            binding.ibMsg.setImageResource(R.drawable.icon_moment_msg_b)
            binding.ibShare.setImageResource(R.drawable.icon_moment_share_b)
            binding.ibMore.setImageResource(R.drawable.icon_moment_more_b)
        }
    }

    private fun changeTag() {
        // Resets an offset left out of range after the tag list shrank.
        if (hotTagStartIndex >= hotTagList.size) hotTagStartIndex = 0
        val startIndex = hotTagStartIndex
        // Example with 10 tags: pages start at 0, 4 and 8. The page at 8 shows two tags, because
        // 8+4 ≥ 10, and the offset then wraps to 0.
        hotTagStartIndex = if (hotTagStartIndex + 4 >= hotTagList.size) 0 else hotTagStartIndex + 4
        // Number of tags on this page: min(start+4, size) - start. For start 8 and size 10 this is
        // 2; for an empty list it is 0.
        val count = (startIndex + 4).coerceAtMost(hotTagList.size) - startIndex
        val viewList = listOf<TextView>(binding.tvTag1, binding.tvTag2, binding.tvTag3, binding.tvTag4)
        if (count > 0) {
            repeat (count) {
                val item = hotTagList[startIndex + it]
                viewList[it].text = item.name
                viewList[it].visibility = View.VISIBLE
                viewList[it].setOnClickListener {
                    TimelinePostListHelper.openTagDetail(this, item, pageParams)
                }
            }
        }
        // Unused slots become INVISIBLE rather than GONE, so the tag rows keep their layout width.
        for (i in count until 4) {
            viewList[i].visibility = View.INVISIBLE
        }
    }

    private fun updateOrderType(orderType: String?) {
        // The click is tracked before the order is applied. Tapping the already selected button
        // still triggers a reload.
        TimelineEventTracker.trackSortClick(3, category?.name, PostSortType.getSortName(this, orderType))
        if (orderType == "hotCount") {
            binding.btnHottest.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_large))
            binding.btnHottest.setTextColor(ResourceUtil.getColor(this, R.color.text_color3))
            binding.btnNewest.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_medium))
            binding.btnNewest.setTextColor(ResourceUtil.getColor(this, R.color.text_color6))
        } else {
            binding.btnNewest.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_large))
            binding.btnNewest.setTextColor(ResourceUtil.getColor(this, R.color.text_color3))
            binding.btnHottest.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_medium))
            binding.btnHottest.setTextColor(ResourceUtil.getColor(this, R.color.text_color6))
        }
        selectedOrder = orderType
        // Sort changes reload through the non-pull path, which the presenter may answer with
        // onStartRefresh.
        refresh(false)
    }

    /**
     * Like the other row helpers below, this returns silently when the position is out of range,
     * the row is not a PostItem, or it has no post.
     */
    protected fun lovePost(position: Int) {
        if (ClickUtils.isNoLogin(this, true)) return
        val item = postList.getOrNull(position) as? PostItem ?: return
        val post = item.post ?: return
        TimelineEventTracker.trackPostLoveClick(post, pageParams.source, position = position)
        // The position is forwarded so onLoveChanged can redraw just that row.
        mPresenter.lovePost(App.getToken(), position, post)
    }

    protected fun openPostPage(position: Int, jumpComment: Boolean) {
        val item = postList.getOrNull(position) as? PostItem ?: return
        val post = item.post ?: return
        TimelineEventTracker.trackPostListClick(post, pageParams.source, null, position)
        TimelinePostListHelper.openPostDetail(this, post, pageParams.toBundle(), jumpComment)
    }

    protected fun openPosterPage(position: Int) {
        val item = postList.getOrNull(position) as? PostItem ?: return
        val post = item.post ?: return
        // Posts without a poster memberId do not open a profile.
        val memberId = post.poster?.memberId ?: return
        TimelineEventTracker.trackPosterEnter(post.poster, post.type, pageParams.source)
        MomentPosterActivity.startActivity(this, memberId, "频道", "帖子列表")
    }

    protected fun sharePost(position: Int) {
        val item = postList.getOrNull(position) as? PostItem ?: return
        val post = item.post ?: return
        // The share is tracked as the WeChat share type, no matter which target the share sheet
        // later offers.
        TimelineEventTracker.trackPostShareClick(post, ShareDialog.TYPE_WECHAT, pageParams.source, position)
        TimelinePostHelper.sharePost(this, post)
    }

    protected fun trackVideoComplete(position: Int, info: VideoCompleteInfo) {
        val item = postList.getOrNull(position) as? PostItem ?: return
        val post = item.post ?: return
        TimelineEventTracker.trackVideoPlayEnd(post, pageParams.source, info, true)
    }

    protected fun openTagPage(tag: PostTagModel, position: Int) {
        TimelineEventTracker.trackTagEnter(tag, 3, position = position)
        TimelinePostListHelper.openTagDetail(this, tag, pageParams)
    }

    companion object {
        /**
         * Intent extra keys that callers use to pass the category id and the tracking parameters
         * bundle into this screen.
         */
        const val KEY_CATEGORY_ID = "TimelineBaseCategoryActivity.categoryId"
        const val KEY_OTHER_PARAMS = "TimelineBaseCategoryActivity.otherParams"
    }
}
