/*
 * Shows a pull-to-refresh, load-more list of activity items fetched by SearchActivityPresenter for
 * the current keywords, and opens an item's url when it is tapped. The presenter pushes results
 * back through onRefreshData, onLoadMoreData, onNoMoreData, onLoadDataComplete and
 * onShowRefreshing. Those calls change activityItems, the list the adapter reads, and then notify
 * the LoadMoreWrapper. The adapter is built in initBeforeSetContentView and attached to the
 * RecyclerView in initView, so it must be built first. Searches that arrive while the fragment is
 * not resumed are held back with searchPending until onResume.
 */
package com.garlevel.fs_plus.index.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.decoration.DividerDecoration
import com.garlevel.baseadapter.util.AdapterUtil
import com.garlevel.baseadapter.wrapper.loadmore.LoadMoreWrapper
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.adapter.LoadMoreDelegate
import com.garlevel.fs_plus.common.base.AppBaseFragment
import com.garlevel.fs_plus.common.base.ISearchChild
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.RouteHelper
import com.garlevel.fs_plus.common.util.viewBinding
import com.garlevel.fs_plus.common.widget.ArrowRefreshHeader
import com.garlevel.fs_plus.common.widget.EmptyCallback
import com.garlevel.fs_plus.common.widget.WidgetHelper
import com.garlevel.fs_plus.databinding.LayoutCommonListWithRefreshBinding
import com.garlevel.fs_plus.index.adapter.SearchActivityItemDelegate
import com.garlevel.fs_plus.index.contract.IViewSearchActivity
import com.garlevel.fs_plus.index.data.IndexModelFactory
import com.garlevel.fs_plus.index.data.entity.ActivityItem
import com.garlevel.fs_plus.index.presenter.SearchActivityPresenter
import com.garlevel.utilcode.util.ResourceUtil

class SearchActivityFragment :
    AppBaseFragment<IViewSearchActivity, SearchActivityPresenter>(), IViewSearchActivity,
    ISearchChild {

    private val binding by viewBinding(LayoutCommonListWithRefreshBinding::bind)

    /**
     * The adapter reads this list directly, so it is changed in place and each change is followed
     * by a notify call on activityAdapter.
     */
    private val activityItems: MutableList<IContentItem> = mutableListOf()

    private var activityAdapter: LoadMoreWrapper? = null

    private var keywords: String? = null

    /**
     * Set only by doSearch when the fragment is not resumed, and cleared by every refreshData
     * call.
     */
    private var searchPending = false

    private var loadService: LoadService<*>? = null

    override fun createPresenter(): SearchActivityPresenter {
        return SearchActivityPresenter(IndexModelFactory.create())
    }

    override fun getContentViewId(): Int = R.layout.layout_common_list_with_refresh

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)

        // Built here, before initView, because initView passes activityAdapter to
        // setLoadMoreAdapter and would get null if this had not run.
        val adapter = CommonAdapter(requireContext(), activityItems)
        adapter.setDelegate(SearchActivityItemDelegate())
        // getOrNull and the safe cast make taps ignore positions outside the list and entries that
        // are not ActivityItem.
        adapter.setOnItemClickListener { _, position ->
            val info = (activityItems.getOrNull(position) as? ActivityItem)?.activity
                ?: return@setOnItemClickListener
            RouteHelper.redirectToPage(requireContext(), info.url)
        }

        activityAdapter = LoadMoreWrapper(adapter).apply {
            setOnLoadMoreListener {
                // Uses whatever keywords are stored at that moment, which are null until the first
                // doSearch.
                mPresenter.loadMore(keywords)
            }
        }
    }

    override fun initView(view: View?) {
        super.initView(view)

        val decoration = DividerDecoration(requireContext(), RecyclerView.VERTICAL, R.style.DividerDecorationStyle).apply {
            setDividerDrawCallback { position, count ->
                position < count
            }
        }
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            AdapterUtil.setLoadMoreAdapter(this, activityAdapter, LoadMoreDelegate())
            addItemDecoration(decoration)

            WidgetHelper.disableDefaultChangeAnimator(this)
        }

        binding.refreshLayout.apply {
            setHeaderMaxDragRate(5.0f)
            setEnableRefresh(true)
            setRefreshHeader(ArrowRefreshHeader(requireContext()).also {
                it.setStatusTextColor(ResourceUtil.getColor(requireContext(), R.color.text_color9))
                it.setBackgroundColor(ResourceUtil.getColor(requireContext(), R.color.bg_color_write_f7))
            })
            setOnRefreshListener {
                // Only a user pull passes true. The initial load, searches and deferred reloads
                // all use the default of false.
                refreshData(true)
            }

            setBackgroundColor(ResourceUtil.getColor(requireContext(), R.color.bg_color_write_f7))
        }

        // Registering on rvList lets LoadSir swap the list for the EmptyCallback view and swap it
        // back with showSuccess.
        loadService = LoadSir.Builder()
            .addCallback(EmptyCallback())
            .build()
            .register(binding.rvList)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        // Runs with null keywords unless doSearch was called before initData.
        refreshData()
    }

    override fun doSearch(keywords: String) {
        this.keywords = keywords
        // The keywords are always stored. A fragment that is not resumed defers the reload until
        // it resumes, and that refreshData call uses the stored keywords.
        if (isResumed) {
            refreshData()
        } else {
            searchPending = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (searchPending) {
            // Reloads only when a search came in while paused. A plain resume keeps the current
            // list.
            refreshData()
        }
    }

    override fun onShowRefreshing(show: Boolean) {
        if (show) {
            binding.refreshLayout.autoRefreshAnimationOnly()
        } else {
            binding.refreshLayout.finishRefresh()
            // An empty result turns off pull-to-refresh and shows the empty view. Only a later
            // refreshData from doSearch or onResume can turn it back on.
            if (activityItems.isEmpty()) {
                binding.refreshLayout.setEnableRefresh(false)
                loadService?.showCallback(EmptyCallback::class.java)
            } else {
                binding.refreshLayout.setEnableRefresh(true)
                loadService?.showSuccess()
            }
        }
    }

    override fun onRefreshData(items: List<IContentItem>) {
        activityItems.clear()
        activityItems.addAll(items)

        // The presenter has already replaced the whole list, so the full data set is refreshed
        // instead of a range.
        activityAdapter?.notifyDataRefresh()
    }

    override fun onLoadMoreData(items: List<IContentItem>) {
        activityItems.addAll(items)

        // Passes only the new count. With 10 items already shown and 5 arriving, the list grows to
        // 15 and the wrapper is told 5.
        activityAdapter?.notifyDataLoadMore(items.size)
    }

    override fun onNoMoreData() {
        // Tells the wrapper there are no more pages to load.
        activityAdapter?.loadMoreEnd()
    }

    override fun onLoadDataComplete() {
        // Ends the current load-more so that a later one can start.
        activityAdapter?.loadMoreComplete()
    }

    private fun refreshData(isShowRefreshing: Boolean = false) {
        // Cleared before the request so that the next onResume does not load the same search
        // again.
        searchPending = false
        mPresenter.refresh(isShowRefreshing, keywords)
    }

    companion object {
        @JvmStatic
        fun newInstance(): SearchActivityFragment {
            return SearchActivityFragment()
        }
    }
}
