/*
 * Shows one category's mixed feed in a two-column staggered grid, with pull-to-refresh, load-more
 * and a dismissible floating ad banner. The feed can hold news, posts, hot tags, hot talks,
 * activities, image ads and hot-search rows. refreshData and loadMoreData ask DynamicFeedPresenter
 * for items, using the category from the arguments and the personal-recommend preference. The
 * presenter replies through the IViewDynamicFeed callbacks, which change contentList and notify
 * the LoadMoreWrapper. Every click and exposure lambda looks up its item by adapter position in
 * that same contentList. A ScreenScrollCounter fed by list scrolling reports each screen of
 * exposure, but only while the fragment is visible.
 */
package com.garlevel.fs_plus.index.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.garlevel.baseadapter.MultiTypeItemAdapter
import com.garlevel.baseadapter.util.AdapterUtil
import com.garlevel.baseadapter.wrapper.loadmore.LoadMoreWrapper
import com.garlevel.baselib.utils.CommonUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.activity.AllHotWordActivity
import com.garlevel.fs_plus.activity.MomentPosterActivity
import com.garlevel.fs_plus.activity.SearchDataNewActivity
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.adapter.LoadMoreDelegate
import com.garlevel.fs_plus.common.base.AppBaseFragment
import com.garlevel.fs_plus.common.data.entity.AdItem
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.data.entity.ScreenScrollCounter
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.RouteHelper
import com.garlevel.fs_plus.common.util.track.PageTrackParams
import com.garlevel.fs_plus.common.util.track.TrackParamUtil
import com.garlevel.fs_plus.common.util.viewBindingFragment
import com.garlevel.fs_plus.common.widget.ArrowRefreshHeader
import com.garlevel.fs_plus.common.widget.WidgetHelper
import com.garlevel.fs_plus.databinding.FragmentIndexDynamicFeedBinding
import com.garlevel.fs_plus.index.adapter.WaterfallActivityDelegate
import com.garlevel.fs_plus.index.adapter.WaterfallHotSearchDelegate
import com.garlevel.fs_plus.index.adapter.WaterfallHotTalkDelegate
import com.garlevel.fs_plus.index.adapter.WaterfallImageAdDelegate
import com.garlevel.fs_plus.index.adapter.WaterfallNewsDelegate
import com.garlevel.fs_plus.index.contract.IViewDynamicFeed
import com.garlevel.fs_plus.index.data.IndexModelFactory
import com.garlevel.fs_plus.index.data.entity.ActivityItem
import com.garlevel.fs_plus.index.data.entity.HotSearchItem
import com.garlevel.fs_plus.index.data.entity.HotSearchList
import com.garlevel.fs_plus.index.data.entity.HotTalkItem
import com.garlevel.fs_plus.index.data.entity.NewsItem
import com.garlevel.fs_plus.index.presenter.DynamicFeedPresenter
import com.garlevel.fs_plus.index.util.IndexEventTracker
import com.garlevel.fs_plus.index.util.NewsHelper
import com.garlevel.fs_plus.model.CategoryModel
import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.model.interfaces.CategoryListener
import com.garlevel.fs_plus.moment.adapter.WaterfallHotTagDelegate
import com.garlevel.fs_plus.moment.adapter.WaterfallPostDelegate
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.data.entity.AdBannerInfo
import com.garlevel.fs_plus.moment.data.entity.PostItem
import com.garlevel.fs_plus.moment.data.entity.TagListItem
import com.garlevel.fs_plus.moment.util.TimelineEventTracker
import com.garlevel.fs_plus.moment.util.TimelinePostListHelper
import com.garlevel.fs_plus.utils.ClickUtils
import com.garlevel.fs_plus.utils.SharedPreferencesUtils
import com.garlevel.utilcode.util.ResourceUtil

class DynamicFeedFragment :
    AppBaseFragment<IViewDynamicFeed, DynamicFeedPresenter>(),
    IViewDynamicFeed,
    CategoryListener {

    /**
     * View binding for the fragment's layout, created by the viewBindingFragment delegate from the
     * bind function.
     */
    private val binding by viewBindingFragment(FragmentIndexDynamicFeedBinding::bind)

    /**
     * The adapter renders this list directly, and every click and exposure callback indexes into
     * it by position. onRefreshData replaces its contents and onLoadMoreData appends to it.
     */
    private val contentList = mutableListOf<IContentItem>()

    /**
     * Built in initBeforeSetContentView and attached in initView. The presenter callbacks reach it
     * through ?., so they do nothing while it is still null.
     */
    private var contentAdapter: LoadMoreWrapper? = null

    private var curCategory: CategoryModel? = null
    /**
     * Set to true the first time setUserVisibleHint reports visible, and never set back to false;
     * scroll-driven exposure needs this and isFragmentVisibility both true.
     */
    private var isInitVisibility = false
    private var isFragmentVisibility = false

    /**
     * Passed to every presenter load call; true unless the saved preference says otherwise.
     */
    private var canRecommend = true

    //屏幕滑动计数器
    private var screenScrollCounter: ScreenScrollCounter? = null

    //广告列表
    private val adList = mutableListOf<AdBannerInfo>()

    /**
     * Created with source -1, and initView later replaces the source with the page's own;
     * LazyThreadSafetyMode.NONE means the initializer takes no lock.
     */
    private val pageParams by lazy(LazyThreadSafetyMode.NONE) {
        PageTrackParams.getParams(-1)
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_index_dynamic_feed
    }

    override fun createPresenter(): DynamicFeedPresenter {
        return DynamicFeedPresenter(
            TimelineModelFactory.create(),
            IndexModelFactory.create()
        )
    }

    /**
     * Builds the whole adapter and its callbacks, so it has to run before initView, which attaches
     * contentAdapter to the list.
     */
    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)

        //是否推荐用户个性化内容
        canRecommend = SharedPreferencesUtils.get(
            requireContext(), SharedPreferencesUtils.SpEnum.UserPersonalRecommend, true
        ) as Boolean

        // The safe cast leaves curCategory null when the argument is missing or not a
        // CategoryModel, and then refreshData and loadMoreData return without loading anything.
        curCategory = arguments?.getSerializable(KEY_CATEGORY) as? CategoryModel

        // Each delegate below renders one item type, and its callbacks re-read the item from
        // contentList.
        val adapter = MultiTypeItemAdapter(context, contentList)
        // 新闻
        adapter.addDelegate(
            WaterfallNewsDelegate(
                likeClick = { _, position ->
                    val newItem = contentList.getOrNull(position) as? NewsItem
                    val news = newItem?.news
                    news?.let { mPresenter.loveNews(App.getToken(), CommonUtils.getDeviceKey(requireContext()), position, it) }
                },
                exposeListener = onLogAction@{ _, position ->
                    val newItem = contentList.getOrNull(position) as? NewsItem
                        ?: return@onLogAction
                    IndexEventTracker.trackNewsItemExpose(
                        pageParams,
                        newItem.news,
                        curCategory
                    )
                }
            )
        )
        //帖子
        adapter.addDelegate(
            WaterfallPostDelegate(
                posterClick = { _, position ->
                    val postItem = contentList.getOrNull(position) as? PostItem
                    if (postItem != null) {
                        // Opens the poster page for the member who wrote the clicked post.
                        MomentPosterActivity.startActivity(
                            requireContext(),
                            postItem.post.memberId
                        )
                    }
                },
                likeClick = { _, position ->
                    if (!ClickUtils.isNoLogin(requireContext(), true)) {
                        // The like is only sent when ClickUtils.isNoLogin returns false.
                        val postItem = contentList.getOrNull(position) as? PostItem
                        postItem?.let { mPresenter.lovePost(App.getToken(), position, it.post) }
                    }
                },
                exposeListener = onLogAction@{ _, position ->
                    val postItem = contentList.getOrNull(position) as? PostItem
                        ?: return@onLogAction
                    TimelineEventTracker.trackPostExpose(
                        pageParams,
                        postItem.post,
                        curCategory
                    )
                }
            )
        )
        //热话题
        adapter.addDelegate(
            WaterfallHotTagDelegate(
                onTagClick = { _, position, subPosition ->
                    val postTag = ((contentList.getOrNull(position) as? TagListItem)?.tagList?.getOrNull(
                        subPosition
                    ) as? PostTagModel)
                    if (postTag != null) {
                        TimelinePostListHelper.openTagDetail(requireContext(), postTag)
                        TimelineEventTracker.trackTagEnter(
                            postTag,
                            pageParams.source,
                            curCategory,
                            "热议话题",
                            position
                        )
                    }
                },
                onMoreClick = { _, _ ->
                    AllHotWordActivity.startActivity(
                        requireContext(),
                        2
                    )
                },
                exposeListener = onLogAction@{ _, position ->
                    val tagList = ((contentList.getOrNull(position) as? TagListItem)?.tagList)
                        ?: return@onLogAction
                    // An exposure event is recorded for every tag in the row, not once for the
                    // row.
                    for (tag in tagList) {
                        TimelineEventTracker.trackTagExpose(
                            pageParams,
                            tag,
                            curCategory
                        )
                    }
                }
            )
        )

        //热评
        adapter.addDelegate(
            WaterfallHotTalkDelegate(
                onVoteClick = { _, position, subPosition ->
                    if (!ClickUtils.isNoLogin(requireContext(), true)) { //登陆后才能投票
                        val newItem = contentList.getOrNull(position) as? HotTalkItem
                        // Picks the vote option at subPosition from the news item's vote list;
                        // nothing is sent if the item, its vote data or that option is missing.
                        val voteItem =
                            newItem?.news?.newsvote?.listVoteItem?.getOrNull(subPosition)
                        if (newItem != null && voteItem != null) {
                            mPresenter.voteNews(App.getToken(), voteItem, position)
                            // A vote is tracked as a visit to the news detail, using the same
                            // event as an item click.
                            IndexEventTracker.trackGoNewsDetail(
                                pageParams,
                                newItem.news,
                                curCategory
                            )
                        }
                    }
                },
                exposeListener = onLogAction@{ _, position ->
                    val newItem = contentList.getOrNull(position) as? HotTalkItem
                        ?: return@onLogAction
                    IndexEventTracker.trackNewsItemExpose(
                        pageParams,
                        newItem.news,
                        curCategory
                    )
                }
            )
        )
        //活动
        adapter.addDelegate(
            WaterfallActivityDelegate(
                exposeListener = onLogAction@{ _, position ->
                    val newItem = contentList.getOrNull(position) as? ActivityItem
                        ?: return@onLogAction
                    IndexEventTracker.trackActivityItemExpose(
                        pageParams,
                        newItem.activity,
                        curCategory
                    )
                }
            )
        )
        //广告
        adapter.addDelegate(
            WaterfallImageAdDelegate(
                exposeListener = onLogAction@{ _, position ->
                    val newItem = contentList.getOrNull(position) as? AdItem
                        ?: return@onLogAction
                    // The ad exposure uses the same event path as other index items, with the ad
                    // payload passed in.
                    IndexEventTracker.trackAdItemExpose(pageParams, newItem.ad, curCategory)
                }
            )
        )

        //热搜
        adapter.addDelegate(
            WaterfallHotSearchDelegate(
                onSearchClick = { _, position, subPosition ->
                    val hotSearchItem =
                        ((contentList.getOrNull(position) as? HotSearchList)?.searchList?.getOrNull(
                            subPosition
                        ) as? HotSearchItem)
                    if (hotSearchItem != null) {
                        SearchDataNewActivity.startActivity(requireContext(), hotSearchItem.name)
                        IndexEventTracker.trackHotSearchEnter(
                            pageParams,
                            hotSearchItem,
                            curCategory
                        )
                    }

                },
                exposeListener = onLogAction@{ _, position ->
                    val hotSearchList =
                        ((contentList.getOrNull(position) as? HotSearchList)?.searchList)
                            ?: return@onLogAction
                    // Entries that are not HotSearchItem are skipped, so only well-typed
                    // hot-search entries are tracked.
                    for (item in hotSearchList) {
                        (item as? HotSearchItem)?.let {
                            IndexEventTracker.trackHotSearchExpose(
                                pageParams,
                                it,
                                curCategory
                            )
                        }
                    }
                }
            )
        )
        // Only the item types listed here react to a whole-item click; TagListItem and
        // HotSearchList rows have no branch and do nothing, and are handled by their delegates'
        // sub-item callbacks.
        adapter.setOnItemClickListener { v, position ->
            when (val item = contentList.getOrNull(position)) {
                is NewsItem -> {
                    NewsHelper.goNewsDetailPage(requireContext(), item.news)
                    IndexEventTracker.trackGoNewsDetail(
                        pageParams,
                        item.news,
                        curCategory
                    )
                    // The recommend-detail event is sent only for news that has no video.
                    if (!item.news.containVideo()) {
                        IndexEventTracker.trackGoRecommendNewsDetail(item.news)
                    }
                }
                is PostItem -> {
                    // The AI recommendation data is put into pageParams before toBundle() is
                    // called, so the detail page receives it in the bundle.
                    pageParams.putSerializable("aiRce", item.post.aiRecItem)
                    TimelinePostListHelper.openPostDetail(
                        requireContext(),
                        item.post,
                        pageParams.toBundle()
                    ).also {
                        // Click tracking runs after the detail page is opened, and passes the
                        // adapter position and the current category.
                        TimelineEventTracker.trackPostListClick(
                            item.post,
                            pageParams.source,
                            null,
                            position,
                            curCategory
                        )
                    }
                }
                is HotTalkItem -> {
                    NewsHelper.goNewsDetailPage(requireContext(), item.news)
                    IndexEventTracker.trackGoNewsDetail(
                        pageParams,
                        item.news,
                        curCategory
                    )
                }
                is ActivityItem -> {
                    RouteHelper.redirectToPage(requireContext(), item.activity.url)
                    IndexEventTracker.trackActivityItemEnter(
                        pageParams,
                        item.activity,
                        curCategory
                    )
                }
                is AdItem -> {
                    RouteHelper.redirectToPage(requireContext(), item.ad.url)
                    IndexEventTracker.trackAdItemEnter(pageParams, item.ad, curCategory)
                }
            }
        }
        // Wraps the multi-type adapter with load-more support, passing a preload count of 10; the
        // load-more listener goes through loadMoreData, which needs a category.
        contentAdapter = LoadMoreWrapper(adapter).also {
            it.setPreLoadNum(10)
            it.setOnLoadMoreListener { loadMoreData() }
        }
    }

    override fun initView(view: View?) {
        super.initView(view)
        // Uses the source from the enclosing page's track params when found, and -1 otherwise.
        pageParams.source = view?.let {
            TrackParamUtil.findPageParams(it)?.source
        } ?: -1

        val margin = resources.getDimensionPixelSize(R.dimen.D4)
        binding.rvList.let {
            // With clipToPadding off, items scroll through the D4 padding instead of being cut off
            // at its edge.
            it.clipToPadding = false
            it.setPadding(margin, margin, margin, margin)
            // Two vertical columns with independent heights, which gives the waterfall layout.
            it.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            AdapterUtil.setLoadMoreAdapter(it, contentAdapter, LoadMoreDelegate())
            // The default change animation is turned off here; like and vote updates refresh
            // single items through notifyItemChanged.
            WidgetHelper.disableDefaultChangeAnimator(it)
            initScreenScroll(it)
        }
        binding.refreshLayout.let {
            it.setBackgroundColor(
                ResourceUtil.getColor(
                    requireContext(),
                    R.color.bg_color_write_f7
                )
            )
            // The header can be dragged up to 5 times its height.
            it.setHeaderMaxDragRate(5f)
            val header = ArrowRefreshHeader(requireContext()).apply {
                setStatusTextColor(ResourceUtil.getColor(requireContext(), R.color.text_color9))
            }
            it.setRefreshHeader(header)
            // Pull-to-refresh goes through the same refreshData path as the first load, which also
            // reloads the floating ads.
            it.setOnRefreshListener { refreshData() }
        }
        binding.ibDelFloatAd.setOnClickListener { hideFloatAd() }
        binding.bannerAds.let {
            // Only AdBannerInfo models get an image; the layout must contain iv_banner, or the
            // image step is skipped.
            it.loadImage { banner, model, view, position ->
                if (model is AdBannerInfo) {
                    (view.findViewById<ImageView>(R.id.iv_banner))?.let { img ->
                        ImageHelper.loadImg(
                            img.context,
                            img,
                            model.ad.getImgPath(),
                            R.drawable.img_default,
                            R.drawable.img_error
                        )
                    }
                }
            }
            it.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // Guards against positions outside adList; with 3 ads, position 3 fails 3 > 2
                    // and returns before indexing.
                    if (position < 0 || position > adList.size - 1) {
                        return
                    }
                    // adList is filled with the same list the banner is given, so the page
                    // position indexes the matching ad.
                    IndexEventTracker.trackChannelAdExpose(
                        pageParams, curCategory,
                        adList[position].ad, position
                    )
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
            it.setOnItemClickListener { banner, model, view, position ->
                if (model is AdBannerInfo) {
                    // The banner click navigates to the ad's URL and then records the click with
                    // its banner position.
                    RouteHelper.redirectToPage(requireContext(), model.ad.getUrl())
                    IndexEventTracker.trackChannelAdClick(
                        pageParams, curCategory, model.ad, position
                    )
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The first load happens as soon as data initialisation runs, whether or not the fragment
        // is visible yet.
        refreshData()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isFragmentVisibility = isVisibleToUser
        // isInitVisibility only ever goes from false to true.
        if (!this.isInitVisibility && isVisibleToUser) {
            this.isInitVisibility = true
        }
        if (isVisibleToUser) {
            // Becoming visible may submit a pending screen exposure that was counted while hidden.
            checkScreenExpose(screenScrollCounter)
        }
    }

    override fun onShowRefreshing(show: Boolean) {
        if (show) {
            // Starts the refresh animation immediately, with a 500 duration value and drag rate 1;
            // the final true argument is passed through to autoRefresh.
            binding.refreshLayout.autoRefresh(0, 500, 1f, true)
        } else {
            binding.refreshLayout.finishRefresh()
        }
    }

    override fun onRefreshData(items: List<IContentItem>) {
        // Scrolls back to the top before swapping data, so the new first page starts at position
        // 0.
        binding.rvList.scrollToPosition(0)
        contentList.clear()
        contentList.addAll(items)
        contentAdapter?.notifyDataRefresh()
        // A refresh can produce a new exposure page right away, but only while the fragment is
        // visible.
        if (isFragmentVisibility) {
            checkScreenExpose(screenScrollCounter)
        }
    }

    override fun onLoadMoreData(items: List<IContentItem>) {
        contentList.addAll(items)
        // Passes only the count of appended items, so the wrapper can notify just the new range.
        contentAdapter?.notifyDataLoadMore(items.size)
    }

    override fun onLoadDataComplete() {
        // Ends the load-more state after a page arrives; onNoMoreData instead marks the list as
        // finished.
        contentAdapter?.loadMoreComplete()
    }

    override fun onNoMoreData() {
        contentAdapter?.loadMoreEnd()
    }

    override fun onLoveChanged(position: Int) {
        // The position comes from the presenter's like or vote call, which received it from the
        // delegate callbacks, so it matches contentList.
        contentAdapter?.notifyItemChanged(position)
    }

    override fun onVoteChanged(position: Int) {
        contentAdapter?.notifyItemChanged(position)
    }

    override fun onFloatAdGet(list: List<AdBannerInfo>?) {
        // Clearing first keeps adList in step with the data given to the banner, which matters for
        // the index lookup in onPageSelected.
        adList.clear()
        if (list.isNullOrEmpty()) {
            // A null or empty result hides the banner and stops auto-play.
            hideFloatAd()
            return
        }
        adList.addAll(list)
        binding.llFloatAd.isVisible = true
        // Auto-play is on only with two or more ads; a single ad stays still.
        binding.bannerAds.setAutoPlayAble(list.size > 1)
        binding.bannerAds.setBannerData(R.layout.item_xbanner_img, list)
    }

    private fun refreshData() {
        // The counter is reset before the category check, so exposure counting starts over even
        // when no load follows.
        screenScrollCounter?.reset()
        val category = curCategory ?: return
        mPresenter.refreshData(canRecommend, category)
        // Each refresh requests both the feed and the floating ads for the category.
        mPresenter.loadAdvertisement(category)
    }

    private fun loadMoreData() {
        val category = curCategory ?: return
        mPresenter.loadMoreData(canRecommend, category)
    }

    private fun hideFloatAd() {
        // Auto-play is stopped as well as the view being hidden, so the banner doesn't keep
        // cycling out of sight.
        binding.bannerAds.stopAutoPlay()
        binding.llFloatAd.isVisible = false
    }

    /**
     * Lets the CategoryListener side read this fragment's category; it is null if the argument was
     * missing.
     */
    override fun getCategoryModel(): CategoryModel? {
        return curCategory
    }

    /*
     * ----------   屏幕曝光统计   ----------
     */
    private fun checkScreenExpose(counter: ScreenScrollCounter?) {
        // A null counter (no scroll has happened yet) means there is nothing to report.
        counter ?: return
        // A page is submitted only when the counter says a new one is ready; submitNewPage()
        // supplies the value that is tracked.
        if (counter.canSubmitNewPage()) {
            IndexEventTracker.trackChannelScreenExpose(
                pageParams,
                curCategory,
                counter.submitNewPage()
            )
        }
    }

    /**
     * Exposure counting is driven only by scroll callbacks on this RecyclerView.
     */
    private fun initScreenScroll(rv: RecyclerView) {
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // On the first callback the counter is created from the list's current height and
                // that callback's dy is not applied; each later callback adds its dy through
                // update.
                super.onScrolled(recyclerView, dx, dy)
                // 已有计数器时累加滑动距离，否则按列表高度新建
                val counter =
                    screenScrollCounter?.also { it.update(dy) }
                        ?: ScreenScrollCounter(recyclerView.height).also {
                            screenScrollCounter = it
                        }
                // Scrolling only reports exposure once the fragment has been shown and while it is
                // still visible; counting goes on either way, for setUserVisibleHint to submit
                // later.
                if (isInitVisibility && isFragmentVisibility) {
                    checkScreenExpose(counter)
                }
            }
        })
    }

    companion object {
        /**
         * Key under which newInstance stores the category and initBeforeSetContentView reads it
         * back.
         */
        private const val KEY_CATEGORY = "DynamicFeedFragment.category"

        @JvmStatic
        fun newInstance(category: CategoryModel): DynamicFeedFragment {
            return DynamicFeedFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_CATEGORY, category)
                }
            }
        }
    }
}
