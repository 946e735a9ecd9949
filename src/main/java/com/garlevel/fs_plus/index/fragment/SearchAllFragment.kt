/*
 * Shows the combined search results as one mixed list: activities, account panels, topics, video
 * panels, news, three kinds of posts, "more" rows and bottom padding. The host sends keywords
 * through doSearch. refreshData passes them to the presenter's searchAll, which reports back
 * through onShowRefreshing and onResultGet, and onResultGet refills the shared searchItems list.
 * Every click handler finds its row by adapter position in that same list. It then opens a page,
 * asks the host to switch search tabs, or asks the presenter to subscribe or like; the presenter
 * answers through the notify callbacks. The adapter is built in initBeforeSetContentView and must
 * exist before initView attaches it to the list.
 */
package com.garlevel.fs_plus.index.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.garlevel.baseadapter.MultiTypeItemAdapter
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.activity.MomentLocPostActivity
import com.garlevel.fs_plus.activity.MomentPosterActivity
import com.garlevel.fs_plus.activity.SubscribeCategoryActivity
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.base.AppBaseFragment
import com.garlevel.fs_plus.common.base.ISearchChild
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.RouteHelper
import com.garlevel.fs_plus.common.util.track.AliQtTracker
import com.garlevel.fs_plus.common.util.track.PageTrackParams
import com.garlevel.fs_plus.common.util.viewBinding
import com.garlevel.fs_plus.common.widget.ArrowRefreshHeader
import com.garlevel.fs_plus.common.widget.EmptyCallback
import com.garlevel.fs_plus.common.widget.WidgetHelper
import com.garlevel.fs_plus.databinding.LayoutCommonListWithRefreshBinding
import com.garlevel.fs_plus.index.adapter.FoshanHaoListDelegate
import com.garlevel.fs_plus.index.adapter.NormalNewsDelegate
import com.garlevel.fs_plus.index.adapter.NormalTopicDelegate
import com.garlevel.fs_plus.index.adapter.SearchActivityItemDelegate
import com.garlevel.fs_plus.index.adapter.SearchAllPaddingDelegate
import com.garlevel.fs_plus.index.adapter.SearchGridVideoPanelDelegate
import com.garlevel.fs_plus.index.adapter.SearchMoreDelegate
import com.garlevel.fs_plus.index.contract.IMainSearchHolder
import com.garlevel.fs_plus.index.contract.IViewSearchAll
import com.garlevel.fs_plus.index.data.IndexModelFactory
import com.garlevel.fs_plus.index.data.SearchMoreType
import com.garlevel.fs_plus.index.data.SearchType
import com.garlevel.fs_plus.index.data.entity.ActivityItem
import com.garlevel.fs_plus.index.data.entity.FoshanHaoItem
import com.garlevel.fs_plus.index.data.entity.FoshanHaoListItem
import com.garlevel.fs_plus.index.data.entity.MoreItem
import com.garlevel.fs_plus.index.data.entity.NewsItem
import com.garlevel.fs_plus.index.data.entity.TopicItem
import com.garlevel.fs_plus.index.data.entity.VideoItem
import com.garlevel.fs_plus.index.presenter.SearchAllPresenter
import com.garlevel.fs_plus.index.util.NewsHelper
import com.garlevel.fs_plus.model.CategoryModel
import com.garlevel.fs_plus.moment.adapter.DeputyPostDelegate
import com.garlevel.fs_plus.moment.adapter.FireworkPostDelegate
import com.garlevel.fs_plus.moment.adapter.MomentPostDelegate
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.data.entity.PostItem
import com.garlevel.fs_plus.moment.util.TimelinePostHelper
import com.garlevel.fs_plus.moment.util.TimelinePostListHelper
import com.garlevel.fs_plus.utils.BroadcastManagerUtil
import com.garlevel.fs_plus.utils.ClickUtils
import com.garlevel.utilcode.util.ResourceUtil

/**
 * Tab switching only works when the hosting activity implements IMainSearchHolder; otherwise every
 * "more" click is a silent no-op.
 */
class SearchAllFragment : AppBaseFragment<IViewSearchAll, SearchAllPresenter>(),
    IViewSearchAll, ISearchChild {
    /**
     * Binds to the layout returned by getContentViewId, so binding is only usable once that view
     * exists.
     */
    private val binding by viewBinding(LayoutCommonListWithRefreshBinding::bind)

    /**
     * Set only while attached, and only if the host context implements the interface; every use
     * goes through ?. so a missing holder does nothing.
     */
    private var searchHolder: IMainSearchHolder? = null
    /**
     * Created in initBeforeSetContentView and attached in initView; being nullable, notify calls
     * made before it exists are skipped.
     */
    private var searchAdapter: MultiTypeItemAdapter<IContentItem>? = null
    /**
     * The single backing list for the adapter and the lookup table for every click callback. It is
     * refilled in place rather than reassigned so the adapter and presenter keep pointing at the
     * same list.
     */
    private val searchItems: MutableList<IContentItem> = ArrayList()

    /**
     * Built on first read without locking; every read shown here happens in lifecycle or click
     * callbacks.
     */
    private val pageParams by lazy(LazyThreadSafetyMode.NONE) { PageTrackParams.getParams(7) }
    /**
     * Last keyword received from doSearch; while null or empty, refreshData sends nothing.
     */
    private var keywords: String? = null
    /**
     * Registered over rvList in initView; onShowRefreshing uses it to switch between the list and
     * the empty view.
     */
    private var loadService: LoadService<*>? = null
    /**
     * Passed as isShowRefresh, so only the first search that is actually sent shows the refresh
     * animation. For example, the first doSearch("a") while resumed calls refreshData(true) and
     * clears the flag, so a later doSearch("b") calls refreshData(false).
     */
    private var isFirstIn = true

    /**
     * Both search queries and post or subscription actions go through this presenter, which needs
     * the index and timeline models.
     */
    override fun createPresenter(): SearchAllPresenter {
        return SearchAllPresenter(
            IndexModelFactory.create(),
            TimelineModelFactory.create()
        )
    }

    /**
     * Captures the host only when it implements IMainSearchHolder, so tab-switch requests have
     * somewhere to go.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is IMainSearchHolder) {
            this.searchHolder = context as IMainSearchHolder
        }
    }

    /**
     * Cleared before super so no reference to the departing activity outlives the attachment.
     */
    override fun onDetach() {
        this.searchHolder = null
        super.onDetach()
    }

    @Suppress("DuplicatedCode")
    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        // These three values are computed once here and captured by the post click lambdas below;
        // tabName is a fixed label passed to the poster page.
        val sourceDesc = AliQtTracker.getSourceDesc(pageParams.source)
        val params = pageParams.toBundle()
        val tabName = "综合"
        // Every delegate callback re-reads searchItems at the given position (or parent and child
        // position), casts with as?, and quietly returns on a missing row or wrong type.
        // Subscribe, add-category and like actions first return when ClickUtils.isNoLogin is true.
        // MomentPostDelegate's isSupportType rejects the FIREWORKS and DEPUTY post types, which
        // leaves those posts to the two delegates added after it. The "more" callbacks of the
        // account and video panels switch the host tab directly instead of going through MoreItem.
        searchAdapter = MultiTypeItemAdapter(requireContext(), searchItems).apply {
            // 活动
            addDelegate(SearchActivityItemDelegate())
            // 佛山号
            addDelegate(FoshanHaoListDelegate(
                onItemClick = { parentPos, childPos ->
                    val item = searchItems.getOrNull(parentPos) as? FoshanHaoListItem
                    (item?.items
                        ?.getOrNull(childPos) as? FoshanHaoItem)
                        ?.item
                        ?.let { model ->
                            SubscribeCategoryActivity.startActivity(requireContext(), model.id)
                        }
                },
                onItemSubscribeClick = { parentPos, childPos ->
                    if (ClickUtils.isNoLogin(requireContext(), true)) {
                        // 无登录信息
                        return@FoshanHaoListDelegate
                    }
                    val item = searchItems.getOrNull(parentPos) as? FoshanHaoListItem
                    val model = (item?.items
                        ?.getOrNull(childPos) as? FoshanHaoItem)
                        ?.item
                        ?: return@FoshanHaoListDelegate
                    mPresenter.subscribeFoshanHao(App.getToken(), model, parentPos)
                },
                onMoreChoose = { _, _ ->
                    // 进入更多佛山号搜索列表
                    searchHolder?.changeSearchTab(SearchType.TYPE_FOSHAN_HAO)
                }
            ))
            // 话题
            addDelegate(NormalTopicDelegate())
            // 视频
            addDelegate(SearchGridVideoPanelDelegate(
                onItemClick = { parentPos, childPos ->
                    val item = searchItems.getOrNull(parentPos) as? VideoItem
                    item?.videos
                        ?.getOrNull(childPos)
                        ?.let { model ->
                            NewsHelper.goNewsDetailPage(requireContext(), model)
                        }
                },
                onMoreChoose = { _, _ ->
                    // 进入更多视频搜索列表
                    searchHolder?.changeSearchTab(SearchType.TYPE_VIDEO)
                }
            ))
            // 新闻
            addDelegate(NormalNewsDelegate())
            // 动态
            addDelegate(MomentPostDelegate(
                posterClick = { _, pos ->
                    (searchItems.getOrNull(pos) as? PostItem)?.post
                        ?.poster
                        ?.memberId
                        ?.let { posterId ->
                            MomentPosterActivity.startActivity(
                                requireContext(),
                                posterId, sourceDesc,
                                tabName
                            )
                        }
                },
                postClick = { _, pos ->
                    (searchItems.getOrNull(pos) as? PostItem)
                        ?.post
                        ?.let { model ->
                            TimelinePostListHelper.openPostDetail(requireContext(), model, params)
                        }
                },
                categoryClick = { _, pos ->
                    val category = (searchItems.getOrNull(pos) as? PostItem)
                        ?.post
                        ?.categories
                        ?.getOrNull(0)
                        ?: return@MomentPostDelegate
                    TimelinePostListHelper.openCategoryDetail(requireContext(), category,
                        pageParams, sourceDesc, pos)
                },
                addCategoryClick = { _, pos ->
                    if (ClickUtils.isNoLogin(requireContext(), true)) return@MomentPostDelegate
                    val category = (searchItems.getOrNull(pos) as? PostItem)
                        ?.post
                        ?.categories
                        ?.getOrNull(0)
                        ?: return@MomentPostDelegate
                    mPresenter.subscribeMomentCategory(App.getToken(), searchItems, category)
                },
                tagClick = { tag, _ ->
                    TimelinePostListHelper.openTagDetail(requireContext(), tag, pageParams)
                },
                locationClick = { _, pos ->
                    val post = (searchItems.getOrNull(pos) as? PostItem)
                        ?.post
                        ?: return@MomentPostDelegate
                    MomentLocPostActivity.startActivity(requireContext(), post)
                },
                likeClick = { _, pos ->
                    if (ClickUtils.isNoLogin(requireContext(), true)) return@MomentPostDelegate
                    (searchItems.getOrNull(pos) as? PostItem)
                        ?.post
                        ?.let { model ->
                            mPresenter.lovePost(App.getToken(), pos, model)
                        }
                },
                commentClick = { _, pos ->
                    (searchItems.getOrNull(pos) as? PostItem)
                        ?.post
                        ?.let { model ->
                            TimelinePostListHelper.openPostDetail(requireContext(), model, params, true)
                        }
                },
                shareClick = { _, pos ->
                    (searchItems.getOrNull(pos) as? PostItem)
                        ?.post
                        ?.let { model ->
                            TimelinePostHelper.sharePost(requireActivity(), model)
                        }
                },
                isSupportType = { model ->
                    model.type != "FIREWORKS"
                            && model.type != "DEPUTY"
                }
            ))
            // Handles post rows with poster, detail, like, comment and share callbacks, but no
            // category, tag or location callbacks; like calls still need a login.
            addDelegate(FireworkPostDelegate(
                posterClick = { _, pos ->
                    // 点击发布人头像
                    (searchItems.getOrNull(pos) as? PostItem)
                        ?.post
                        ?.poster
                        ?.memberId
                        ?.let { posterId ->
                            MomentPosterActivity.startActivity(
                                requireContext(),
                                posterId, sourceDesc,
                                tabName
                            )
                        }
                },
                postClick = { _, pos ->
                    // 进入动态详情
                    (searchItems.getOrNull(pos) as? PostItem)
                        ?.post
                        ?.let { model ->
                            TimelinePostListHelper.openPostDetail(requireContext(), model, params)
                        }
                },
                likeClick = { _, pos ->
                    if (ClickUtils.isNoLogin(requireContext(), true)) return@FireworkPostDelegate
                    // 点赞
                    (searchItems.getOrNull(pos) as? PostItem)
                        ?.post
                        ?.let { model ->
                            mPresenter.lovePost(App.getToken(), pos, model)
                        }
                },
                commentClick = { _, pos ->
                    // 进入动态详情
                    (searchItems.getOrNull(pos) as? PostItem)
                        ?.post
                        ?.let { model ->
                            TimelinePostListHelper.openPostDetail(requireContext(), model, params, true)
                        }
                },
                shareClick = { _, pos ->
                    (searchItems.getOrNull(pos) as? PostItem)
                        ?.post
                        ?.let { model ->
                            TimelinePostHelper.sharePost(requireActivity(), model)
                        }
                },
            ))
            // Like the previous delegate, but with a tag callback; its comment callback opens post
            // detail with the extra true flag, the same as the other comment handlers.
            addDelegate(DeputyPostDelegate(
                posterClick = { _, pos ->
                    // 点击发布人头像
                    (searchItems.getOrNull(pos) as? PostItem)
                        ?.post
                        ?.poster
                        ?.memberId
                        ?.let { posterId ->
                            MomentPosterActivity.startActivity(
                                requireContext(),
                                posterId, sourceDesc,
                                tabName
                            )
                        }
                },
                postClick = { _, pos ->
                    // 进入动态详情
                    (searchItems.getOrNull(pos) as? PostItem)
                        ?.post
                        ?.let { model ->
                            TimelinePostListHelper.openPostDetail(requireContext(), model, params)
                        }
                },
                tagClick = { tag, _ ->
                    TimelinePostListHelper.openTagDetail(requireContext(), tag, pageParams)
                },
                likeClick = { _, pos ->
                    if (ClickUtils.isNoLogin(requireContext(), true)) return@DeputyPostDelegate
                    // 点赞
                    (searchItems.getOrNull(pos) as? PostItem)
                        ?.post
                        ?.let { model ->
                            mPresenter.lovePost(App.getToken(), pos, model)
                        }
                },
                commentClick = { _, pos ->
                    // 收藏
                    (searchItems.getOrNull(pos) as? PostItem)
                        ?.post
                        ?.let { model ->
                            TimelinePostListHelper.openPostDetail(requireContext(), model, params, true)
                        }
                },
                shareClick = { _, pos ->
                    (searchItems.getOrNull(pos) as? PostItem)
                        ?.post
                        ?.let { model ->
                            TimelinePostHelper.sharePost(requireActivity(), model)
                        }
                },
            ))
            // 搜索更多
            addDelegate(SearchMoreDelegate())
            // 底部padding
            addDelegate(SearchAllPaddingDelegate())
            // Row-level click handler for rows whose delegates take no callbacks here; a position
            // outside searchItems returns without action.
            setOnItemClickListener { _, pos ->
                val item = searchItems.getOrNull(pos) ?: return@setOnItemClickListener
                // Posts, video panels, account panels and padding rows match no branch here, so
                // their clicks only come through the delegate callbacks above.
                when (item) {
                    is ActivityItem -> {
                        // 活动
                        RouteHelper.redirectToPage(requireContext(), item.activity.url)
                    }
                    is NewsItem -> {
                        // 新闻
                        NewsHelper.goNewsDetailPage(requireContext(), item.news)
                    }
                    is TopicItem -> {
                        // 话题
                        NewsHelper.goNewsDetailPage(requireContext(), item.topic)
                    }
                    is MoreItem -> {
                        // 搜索更多
                        when (item.type) {
                            // Each MoreItem type maps to the matching host search tab; for
                            // example, a "more" row of type TYPE_NEWS switches the host to
                            // SearchType.TYPE_NEWS.
                            SearchMoreType.TYPE_ACTIVITY -> {
                                // 活动
                                searchHolder?.changeSearchTab(SearchType.TYPE_ACTIVITY)
                            }
                            SearchMoreType.TYPE_NEWS -> {
                                // 新闻
                                searchHolder?.changeSearchTab(SearchType.TYPE_NEWS)
                            }
                            SearchMoreType.TYPE_TOPIC -> {
                                // 话题
                                searchHolder?.changeSearchTab(SearchType.TYPE_TOPIC)
                            }
                            // Any other MoreItem type falls to the empty else branch and is
                            // ignored.
                            SearchMoreType.TYPE_POST -> {
                                // 动态
                                searchHolder?.changeSearchTab(SearchType.TYPE_POST)
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * Depends on searchAdapter already being built in initBeforeSetContentView; otherwise the list
     * would get a null adapter.
     */
    override fun initView(view: View?) {
        super.initView(view)
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@SearchAllFragment.searchAdapter
            // Turns off the list's default change animation, so the per-row redraws from like and
            // subscribe callbacks don't use it.
            WidgetHelper.disableDefaultChangeAnimator(this)
        }
        binding.refreshLayout.apply {
            setHeaderMaxDragRate(5f)
            setEnableRefresh(true)
            setRefreshHeader(
                ArrowRefreshHeader(requireContext()).apply {
                    setStatusTextColor(ResourceUtil.getColor(requireContext(), R.color.text_color9))
                    setBackgroundColor(ResourceUtil.getColor(requireContext(), R.color.white))
                }
            )
            // Pull-to-refresh re-sends the current keyword with the refresh indicator on; with no
            // keyword it does nothing and the header is left to the refresh layout.
            setOnRefreshListener {
                refreshData(true)
            }
        }
        // Only the empty callback is registered, so the list is either shown normally or replaced
        // by the empty view.
        loadService = LoadSir.Builder()
            .addCallback(EmptyCallback())
            .build()
            .register(binding.rvList)
    }

    /**
     * Covers a keyword that arrived before the fragment was resumed: doSearch stored it, and this
     * first load sends it with isFirstIn, which is still true at that point.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        refreshData(isFirstIn)
    }

    override fun getContentViewId(): Int {
        return R.layout.layout_common_list_with_refresh
    }

    /**
     * The presenter calls this with true when a search starts and false when it ends; true only
     * plays the header animation.
     */
    override fun onShowRefreshing(show: Boolean) {
        if (show) {
            binding.refreshLayout.autoRefreshAnimationOnly()
        } else {
            binding.refreshLayout.finishRefresh()
            // After a search ends, an empty result turns off pull-to-refresh and shows the empty
            // view; a non-empty result turns refresh back on and shows the list. A new keyword
            // from doSearch still searches while refresh is disabled.
            if (searchItems.isEmpty()) {
                binding.refreshLayout.setEnableRefresh(false)
                loadService?.showCallback(EmptyCallback::class.java)
            } else {
                binding.refreshLayout.setEnableRefresh(true)
                loadService?.showSuccess()
            }
        }
    }

    /**
     * Scrolls to the top before swapping content, so a new result set starts at its first row; the
     * list is cleared and refilled in place, then fully redrawn.
     */
    override fun onResultGet(items: List<IContentItem>) {
        binding.rvList.scrollToPosition(0)
        searchItems.clear()
        searchItems.addAll(items)
        searchAdapter?.notifyDataSetChanged()
    }

    /**
     * Full redraw, because the presenter was given the whole searchItems list and the subscription
     * may have changed any number of post rows.
     */
    override fun onMomentCategorySubscribeChanged() {
        searchAdapter?.notifyDataSetChanged()
    }

    /**
     * position is the same adapter position passed to lovePost, so only that post row is redrawn.
     */
    override fun onLoveChanged(position: Int) {
        searchAdapter?.notifyItemChanged(position)
    }

    /**
     * position is the parentPos passed to subscribeFoshanHao, so the whole account-panel row is
     * redrawn, not a single child.
     */
    override fun onFoshanHaoSubscribeChanged(position: Int) {
        searchAdapter?.notifyItemChanged(position)
    }

    /**
     * Sends a broadcast with action SUBSCRIPT_NEWS_CATE and extras isSubscribe set to 1 and the
     * category id, so receivers registered elsewhere can learn about the new subscription.
     */
    override fun onFoshanHaoSubscribeSuccess(item: CategoryModel) {
        BroadcastManagerUtil.getInstance(requireContext())
            .sendBroadcast(
                Intent("SUBSCRIPT_NEWS_CATE").apply {
                    putExtra("isSubscribe", 1)
                    putExtra("id", item.id)
                }
            )
    }

    /**
     * Always keeps the keyword, but only searches now if the fragment is resumed; otherwise the
     * keyword waits for the next refreshData call, such as the one in initData.
     */
    override fun doSearch(keywords: String) {
        this.keywords = keywords
        if (isResumed) {
            refreshData(isFirstIn)
        }
    }

    /**
     * Does nothing for a null or empty keyword, and leaves isFirstIn unchanged, so the first real
     * search still gets the refresh animation.
     */
    private fun refreshData(isShowRefresh: Boolean = false) {
        if (!keywords.isNullOrEmpty()) {
            isFirstIn = false
            mPresenter.searchAll(isShowRefresh, keywords)
        }
    }

    /**
     * Takes no arguments; keywords reach the fragment only through doSearch.
     */
    companion object {
        @JvmStatic
        fun newInstance(): SearchAllFragment {
            return SearchAllFragment()
        }
    }
}
