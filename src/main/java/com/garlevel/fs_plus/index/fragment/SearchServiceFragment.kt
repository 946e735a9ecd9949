/*
 * Shows service search results in a four-column grid with pull-to-refresh and an empty-state view.
 * The search screen passes keywords in through doSearch, and refreshData forwards them to the
 * presenter, which reports back through onShowRefreshing and onResultGet. Each result replaces the
 * whole list and ends load-more at once, so only one page is ever shown. The adapter is built in
 * initBeforeSetContentView so that initView can attach it to the list. Tapping an item opens it by
 * in-app route, mini program or web page.
 */
package com.garlevel.fs_plus.index.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.util.AdapterUtil
import com.garlevel.baseadapter.wrapper.loadmore.LoadMoreWrapper
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.adapter.LoadMoreDelegate
import com.garlevel.fs_plus.common.base.AppBaseFragment
import com.garlevel.fs_plus.common.base.ISearchChild
import com.garlevel.fs_plus.common.util.DialogFragmentViewBindingProperty
import com.garlevel.fs_plus.common.util.FragmentViewBindingProperty
import com.garlevel.fs_plus.common.util.RouteHelper
import com.garlevel.fs_plus.common.widget.ArrowRefreshHeader
import com.garlevel.fs_plus.common.widget.EmptyCallback
import com.garlevel.fs_plus.databinding.LayoutCommonListWithRefreshBinding
import com.garlevel.fs_plus.index.adapter.ServiceItemDelegate
import com.garlevel.fs_plus.index.contract.IViewSearchService
import com.garlevel.fs_plus.index.data.IndexModelFactory
import com.garlevel.fs_plus.index.presenter.SearchServicePresenter
import com.garlevel.fs_plus.model.ServersItemModel
import com.garlevel.fs_plus.utils.NewsIntentUtils
import com.garlevel.utilcode.util.ResourceUtil

class SearchServiceFragment : AppBaseFragment<IViewSearchService, SearchServicePresenter>(),
    IViewSearchService, ISearchChild {

    companion object {
        @JvmStatic
        fun newInstance(): SearchServiceFragment {
            return SearchServiceFragment()
        }
    }

    /**
     * Null until doSearch runs; while it is null or empty, refreshData never calls the presenter.
     */
    private var keywords: String? = null

    /**
     * Picks the dialog or plain fragment binding delegate. Both bind through requireView, so the
     * binding is only usable once the view exists.
     */
    private val binding: LayoutCommonListWithRefreshBinding by
        if ((this as Fragment) is DialogFragment) DialogFragmentViewBindingProperty<Fragment, LayoutCommonListWithRefreshBinding> { fragment: Fragment ->
            LayoutCommonListWithRefreshBinding.bind(fragment.requireView())
        }
        else FragmentViewBindingProperty<Fragment, LayoutCommonListWithRefreshBinding> { fragment: Fragment ->
            LayoutCommonListWithRefreshBinding.bind(fragment.requireView())
        }

    protected override fun createPresenter() = SearchServicePresenter(IndexModelFactory.create())

    override fun getContentViewId() = R.layout.layout_common_list_with_refresh

    private var loadService: LoadService<*>? = null

    private var serviceAdapter: LoadMoreWrapper? = null

    /**
     * Backing list shared with the adapter. It is cleared and refilled in place and never
     * reassigned, so the adapter keeps seeing the same list.
     */
    private val serviceItems = mutableListOf<ServersItemModel>()

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        serviceAdapter = CommonAdapter(requireContext(), serviceItems).run {
            // A click counts only if the position is in range. With 3 items, a position of null,
            // -1 or 3 falls through to return and nothing opens.
            setDelegate(ServiceItemDelegate { _, position ->
                val servicesItemModel = (position?.takeIf { it >= 0 && it <= serviceItems.size - 1 }
                    ?.let { serviceItems[it] } as? ServersItemModel) ?: return@ServiceItemDelegate
                // Prefer the in-app route, then the mini program, then fall back to the web page
                if (servicesItemModel.innerUrl.isNullOrEmpty()) {
                    if (servicesItemModel.miniProgramUserName.isNullOrEmpty()) {
                        NewsIntentUtils.startWebViewActivity(
                            requireContext(), servicesItemModel.url, servicesItemModel.name
                        )
                    } else {
                        NewsIntentUtils.launchMiniProgram(
                            requireContext(),
                            null,
                            servicesItemModel.miniProgramUserName,
                            ""
                        )
                    }
                } else {
                    RouteHelper.redirectToPage(requireContext(), servicesItemModel.innerUrl)
                }
            })
            // Adds a load-more footer around the adapter. onResultGet ends load-more after every
            // result, so the footer never asks for another page.
            LoadMoreWrapper(this).apply {
                setOnLoadMoreListener {

                }
            }
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        binding.run {
            // Top padding with clipToPadding off lets rows scroll up into the padded area instead
            // of being cut off at it.
            val paddingTop = resources.getDimensionPixelSize(R.dimen.D16)
            rvList.setPadding(0, paddingTop, 0, 0)
            rvList.clipToPadding = false
            rvList.layoutManager = GridLayoutManager(requireContext(), 4)
            AdapterUtil.setLoadMoreAdapter(
                rvList,
                serviceAdapter,
                LoadMoreDelegate()
            )

            refreshLayout.run {
                setHeaderMaxDragRate(5f)
                val refreshHeader = ArrowRefreshHeader(requireContext())
                refreshHeader.setStatusTextColor(ResourceUtil.getColor(requireContext(), R.color.text_color9))
                refreshHeader.setBackgroundColor(ResourceUtil.getColor(requireContext(), R.color.white))
                setRefreshHeader(refreshHeader)
                setOnRefreshListener {
                    refreshData(true)
                }
            }
        }

        // Registered on rvList, so the empty callback takes over the list's area when shown.
        loadService = LoadSir.Builder().addCallback(EmptyCallback()).build().register(binding.rvList)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        refreshData()
    }

    override fun onShowRefreshing(show: Boolean) {
        // Showing only plays the header animation and does not fire the refresh listener, so no
        // second search starts.
        if (show) binding.refreshLayout.autoRefreshAnimationOnly()
        else {
            binding.refreshLayout.finishRefresh()
            // An empty result turns pull-to-refresh off and shows the empty view. Only a later
            // non-empty result, which can come from doSearch, turns pulling back on.
            if (serviceItems.isEmpty()) {
                binding.refreshLayout.setEnableRefresh(false)
                loadService?.showCallback(EmptyCallback::class.java)
            } else {
                binding.refreshLayout.setEnableRefresh(true)
                loadService?.showSuccess()
            }
        }
    }

    override fun onResultGet(items: List<ServersItemModel>) {
        serviceItems.clear()
        serviceItems.addAll(items)
        serviceAdapter?.notifyDataRefresh()
        // Results arrive as one full list, so load-more is marked finished right after each
        // refresh.
        serviceAdapter?.loadMoreEnd()
    }

    override fun doSearch(keywords: String) {
        this.keywords = keywords
        // When the fragment is not resumed, the keywords are only stored. A later refreshData
        // call, such as from initData or a pull, uses them.
        if (isResumed) refreshData()
    }

    private fun refreshData(showRefresh: Boolean = false) {
        if (!keywords.isNullOrEmpty()) {
            mPresenter.searchService(showRefresh, keywords)
        } else if (showRefresh) {
            binding.refreshLayout.finishRefresh()
        }
    }
}
