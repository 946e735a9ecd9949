/*
 * Shows post search results in a refreshable list with paging, and turns clicks on a result into
 * navigation or presenter calls. doSearch stores the keywords and defers the request until the
 * fragment is resumed, and refreshData sends it to SearchPostPresenter. The presenter answers
 * through the IViewSearchPost callbacks, which replace or extend searchItems and then notify the
 * LoadMoreWrapper. The wrapper is built in initBeforeSetContentView before initView attaches it to
 * the RecyclerView, and every click handler looks up its row by position in the shared searchItems
 * list.
 */
package com.garlevel.fs_plus.moment.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.garlevel.baseadapter.MultiTypeItemAdapter
import com.garlevel.baseadapter.util.AdapterUtil
import com.garlevel.baseadapter.wrapper.loadmore.LoadMoreWrapper
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.activity.MomentLocPostActivity
import com.garlevel.fs_plus.activity.MomentPosterActivity
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.adapter.LoadMoreDelegate
import com.garlevel.fs_plus.common.base.AppBaseFragment
import com.garlevel.fs_plus.common.base.ISearchChild
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.track.AliQtTracker
import com.garlevel.fs_plus.common.util.track.PageTrackParams
import com.garlevel.fs_plus.common.util.viewBindingFragment
import com.garlevel.fs_plus.common.widget.ArrowRefreshHeader
import com.garlevel.fs_plus.common.widget.EmptyCallback
import com.garlevel.fs_plus.common.widget.WidgetHelper
import com.garlevel.fs_plus.databinding.LayoutCommonListWithRefreshBinding
import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.moment.adapter.DeputyPostDelegate
import com.garlevel.fs_plus.moment.adapter.FireworkPostDelegate
import com.garlevel.fs_plus.moment.adapter.MomentPostDelegate
import com.garlevel.fs_plus.moment.contract.IViewSearchPost
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.data.entity.PostItem
import com.garlevel.fs_plus.moment.presenter.SearchPostPresenter
import com.garlevel.fs_plus.moment.util.TimelinePostHelper
import com.garlevel.fs_plus.moment.util.TimelinePostListHelper
import com.garlevel.fs_plus.utils.ClickUtils
import com.garlevel.utilcode.util.ResourceUtil
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

/**
 * Acts as the view for SearchPostPresenter and as a search child that another screen drives by
 * calling doSearch, so it never reads keywords from its own arguments.
 */
class SearchPostFragment : AppBaseFragment<IViewSearchPost, SearchPostPresenter>(), IViewSearchPost,
    ISearchChild {

    /**
     * Bound to the fragment's view, so it may only be read once the view exists: from initView
     * onward and in the presenter callbacks.
     */
    private val binding by viewBindingFragment(LayoutCommonListWithRefreshBinding::bind)
    /**
     * Stays null until initBeforeSetContentView runs, which is why every later use goes through a
     * safe call.
     */
    private var searchAdapter: LoadMoreWrapper? = null
    /**
     * Backs the adapter directly, so it must only be changed together with a notify call on
     * searchAdapter. Click handlers index into it with the adapter position.
     */
    private val searchItems = mutableListOf<IContentItem>()
    private var loadService: LoadService<*>? = null
    /**
     * Holds the latest search text and is read again by the load-more listener, so the next page
     * is requested for whatever keywords are current at that moment.
     */
    private var keywords: String? = null
    /**
     * Stays true until the first refresh with non-empty keywords, so only that first request asks
     * for the refresh animation.
     */
    private var isFirstIn = true
    /**
     * Set by doSearch while the fragment is not resumed, and cleared by every refreshData call
     * whether or not a request is then sent.
     */
    private var searchPending = false
    /**
     * Computed without synchronization on first access, which happens on the main thread in
     * initBeforeSetContentView.
     */
    private val pageParams by lazy(LazyThreadSafetyMode.NONE) {
        PageTrackParams.getParams(7)
    }

    override fun createPresenter(): SearchPostPresenter {
        return SearchPostPresenter(TimelineModelFactory.create())
    }

    override fun getContentViewId(): Int {
        return R.layout.layout_common_list_with_refresh
    }

    /**
     * Builds the adapter before any view exists because initView hands searchAdapter to the
     * RecyclerView. The source description and bundle are computed once here and captured by every
     * click handler.
     */
    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        val sourceDesc = AliQtTracker.getSourceDesc(pageParams.source)
        val bundle = pageParams.toBundle()
        // Each handler indexes searchItems with the clicked position. getOrNull returns null for a
        // position past the end, for example the load-more row, and the PostItem cast skips any
        // other item type, so either case does nothing.
        val adapter = MultiTypeItemAdapter(requireContext(), searchItems).apply {
            addDelegate(MomentPostDelegate(
                posterClick = { view, position ->
                    val postItem = searchItems.getOrNull(position) as? PostItem
                    postItem?.post?.poster?.memberId?.let {
                        MomentPosterActivity.startActivity(requireContext(), it, sourceDesc,
                            "\u5e16\u5b50")
                    }
                },
                postClick = { view, position ->
                    val postItem = searchItems.getOrNull(position) as? PostItem
                    postItem?.post?.let { post ->
                         TimelinePostListHelper.openPostDetail(requireContext(), post, bundle)
                    }
                },
                categoryClick = { view, position ->
                    val postItem = searchItems.getOrNull(position) as? PostItem
                    val post = postItem?.post
                    post?.categories?.getOrNull(0)?.let { category ->
                        TimelinePostListHelper.openCategoryDetail(requireContext(), category,
                            pageParams, sourceDesc, position)
                    }
                },
                addCategoryClick = { view, position ->
                    if (!ClickUtils.isNoLogin(requireContext(), true)) {
                        // Runs only when isNoLogin returns false. The presenter receives the whole
                        // list, not one position, and that is why onMomentCategorySubscribeChanged
                        // redraws every row.
                        val postItem = searchItems.getOrNull(position) as? PostItem
                        postItem?.post?.categories?.getOrNull(0)?.let { category ->
                            mPresenter.subscribeMomentCategory(App.getToken(), searchItems, category)
                        }
                    }
                },
                tagClick = { tag: PostTagModel, i ->
                    TimelinePostListHelper.openTagDetail(requireContext(), tag, pageParams)
                },
                locationClick = { view, position ->
                    val postItem = searchItems.getOrNull(position) as? PostItem
                    val post = postItem?.post
                    if (post != null) {
                        MomentLocPostActivity.startActivity(requireContext(), post)
                    }
                },
                likeClick = { view, position ->
                    if (!ClickUtils.isNoLogin(requireContext(), true)) {
                        // Runs only when isNoLogin returns false. The position goes to the
                        // presenter so that onLoveChanged can later redraw just that row.
                        val postItem = searchItems.getOrNull(position) as? PostItem
                        postItem?.post?.let { post ->
                            mPresenter.lovePost(App.getToken(), position, post)
                        }
                    }
                },
                commentClick = { view, position ->
                    val postItem = searchItems.getOrNull(position) as? PostItem
                    postItem?.post?.let { post ->
                        TimelinePostListHelper.openPostDetail(requireContext(), post, bundle, true)
                    }
                },
                shareClick = { view, position ->
                    val postItem = searchItems.getOrNull(position) as? PostItem
                    val post = postItem?.post
                    if (post != null) {
                        TimelinePostHelper.sharePost(requireActivity(), post)
                    }

                },
                isSupportType = { post ->
                    post.type != "FIREWORKS" && post.type != "DEPUTY"
                }
            ))
            // Takes the same click handlers as the moment delegate, except for the category,
            // location and tag ones.
            addDelegate(FireworkPostDelegate(
                posterClick = { view, position ->
                    val postItem = searchItems.getOrNull(position) as? PostItem
                    postItem?.post?.poster?.memberId?.let {
                        MomentPosterActivity.startActivity(requireContext(), it, sourceDesc,
                            "\u5e16\u5b50")
                    }
                },
                postClick = { view, position ->
                    val postItem = searchItems.getOrNull(position) as? PostItem
                    postItem?.post?.let { post ->
                        TimelinePostListHelper.openPostDetail(requireContext(), post, bundle)
                    }
                },
                likeClick = { view, position ->
                    if (!ClickUtils.isNoLogin(requireContext(), true)) {
                        val postItem = searchItems.getOrNull(position) as? PostItem
                        postItem?.post?.let { post ->
                            mPresenter.lovePost(App.getToken(), position, post)
                        }
                    }
                },
                commentClick = { view, position ->
                    val postItem = searchItems.getOrNull(position) as? PostItem
                    postItem?.post?.let { post ->
                        TimelinePostListHelper.openPostDetail(requireContext(), post, bundle, true)
                    }
                },
                shareClick = { view, position ->
                    val postItem = searchItems.getOrNull(position) as? PostItem
                    val post = postItem?.post
                    if (post != null) {
                        TimelinePostHelper.sharePost(requireActivity(), post)
                    }

                }
            ))
            // Takes a tag handler but no category or location handlers. The other handlers match
            // those of the moment delegate.
            addDelegate(DeputyPostDelegate(
                posterClick = { view, position ->
                    val postItem = searchItems.getOrNull(position) as? PostItem
                    postItem?.post?.poster?.memberId?.let {
                        MomentPosterActivity.startActivity(requireContext(), it, sourceDesc,
                            "\u5e16\u5b50")
                    }
                },
                postClick = { view, position ->
                    val postItem = searchItems.getOrNull(position) as? PostItem
                    postItem?.post?.let { post ->
                        TimelinePostListHelper.openPostDetail(requireContext(), post, bundle)
                    }
                },
                tagClick = { tag: PostTagModel, i ->
                    TimelinePostListHelper.openTagDetail(requireContext(), tag, pageParams)
                },
                likeClick = { view, position ->
                    if (!ClickUtils.isNoLogin(requireContext(), true)) {
                        val postItem = searchItems.getOrNull(position) as? PostItem
                        postItem?.post?.let { post ->
                            mPresenter.lovePost(App.getToken(), position, post)
                        }
                    }
                },
                commentClick = { view, position ->
                    val postItem = searchItems.getOrNull(position) as? PostItem
                    postItem?.post?.let { post ->
                        TimelinePostListHelper.openPostDetail(requireContext(), post, bundle, true)
                    }
                },
                shareClick = { view, position ->
                    val postItem = searchItems.getOrNull(position) as? PostItem
                    val post = postItem?.post
                    if (post != null) {
                        TimelinePostHelper.sharePost(requireActivity(), post)
                    }

                }
            ))
        }
        // The load-more listener reads the keywords field when it fires, not a copy taken at
        // setup.
        searchAdapter = LoadMoreWrapper(adapter).apply {
            setPreLoadNum(10)
            setOnLoadMoreListener {
                mPresenter.loadMore(App.getToken(), keywords)
            }
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        binding.apply {
            rvList.apply {
                layoutManager = LinearLayoutManager(requireContext())
                // Attaches the wrapper built earlier, so this relies on initBeforeSetContentView
                // having already run.
                AdapterUtil.setLoadMoreAdapter(this, searchAdapter, LoadMoreDelegate())
                WidgetHelper.disableDefaultChangeAnimator(this)
                WidgetHelper.bindPlayVideoViewHolder(this)
            }
            refreshLayout.apply {
                setHeaderMaxDragRate(5F)
                setEnableRefresh(true)
                setRefreshHeader(ArrowRefreshHeader(requireContext()).apply {
                    setStatusTextColor(
                        ResourceUtil.getColor(
                            requireContext(),
                            R.color.text_color9,
                        )
                    )
                    setBackgroundColor(ResourceUtil.getColor(
                        requireContext(),
                        R.color.white,
                    ))
                })
                // A manual pull always passes true and does nothing when no keywords are stored
                // yet.
                setOnRefreshListener {
                    refreshData(true)
                }

            }
            // Wraps rvList so that showRefreshing can swap the list for the empty callback and
            // back again.
            loadService = LoadSir.Builder().addCallback(EmptyCallback()).build()
                .register(rvList)
        }

    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // If no search has arrived yet, this does nothing and leaves isFirstIn true for the first
        // real search.
        refreshData(isFirstIn)
    }

    /**
     * Passing true only starts the header animation. Passing false also decides the final state:
     * an empty result disables pull-to-refresh and shows the empty callback, while a non-empty one
     * re-enables pull-to-refresh and shows the list.
     */
    override fun showRefreshing(show: Boolean) {
        if (show) {
            binding.refreshLayout.autoRefreshAnimationOnly()
        } else {
            binding.refreshLayout.finishRefresh()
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
     * Scrolls back to the top before the old results are replaced, so a new search starts at its
     * first item.
     */
    override fun onRefreshData(items: List<IContentItem>) {
        binding.rvList.scrollToPosition(0)
        searchItems.apply {
            clear()
            addAll(items)
        }
        searchAdapter?.notifyDataRefresh()
    }

    override fun onLoadMoreData(items: List<IContentItem>) {
        // Appends to the list and reports only the count of new items, so existing rows keep their
        // positions.
        searchItems.addAll(items)
        searchAdapter?.notifyDataLoadMore(items.size)
    }

    override fun onLoadDataComplete() {
        // Ends the current load-more cycle so the wrapper can ask for the next page.
        searchAdapter?.loadMoreComplete()
    }

    override fun onNoMoreData() {
        // Tells the wrapper that no more pages exist, so the load-more listener should stop
        // firing.
        searchAdapter?.loadMoreEnd()
    }

    override fun onMomentCategorySubscribeChanged() {
        // Redraws every row because the category change may affect more than one visible post.
        searchAdapter?.notifyDataSetChanged()
    }

    /**
     * Redraws only the row whose like state changed, using the position passed earlier to
     * lovePost.
     */
    override fun onLoveChanged(position: Int) {
        searchAdapter?.notifyItemChanged(position)
    }

    /**
     * Stores the keywords even when the fragment is not resumed. In that case no request is sent
     * here, and the reload waits until the fragment resumes, unless a refreshData call, from
     * initData or pull-to-refresh, uses the stored keywords first.
     */
    override fun doSearch(keywords: String) {
        this.keywords = keywords
        if (isResumed) {
            refreshData(isFirstIn)
        } else {
            searchPending = true
        }
    }

    /**
     * Sends the search that doSearch deferred while the fragment was not resumed.
     */
    override fun onResume() {
        super.onResume()
        if (searchPending) {
            refreshData(isFirstIn)
        }
    }

    /**
     * Clears the pending flag first, so a deferred search is dropped once any refresh runs. With
     * empty or null keywords no request is sent and isFirstIn stays unchanged.
     */
    private fun refreshData(isShowRefresh: Boolean = false) {
        searchPending = false
        if (!this.keywords.isNullOrEmpty()) {
            isFirstIn = false
            // The presenter receives the current keywords together with the flag that says whether
            // to show the refresh animation.
            mPresenter.refresh(App.getToken(), this.keywords, isShowRefresh)
        }
    }

    /**
     * The factory takes no arguments because keywords arrive later through doSearch.
     */
    companion object {
        @JvmStatic
        fun newInstance() = SearchPostFragment()
    }
}
