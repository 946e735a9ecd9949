/*
 * Shows a scrollable list of pushed news with pull-to-refresh and paged loading, leaving all
 * fetching to the presenter and only rendering what it returns. The fragment owns one mutable item
 * list, which the inner adapter displays and the click handler reads. The presenter replaces that
 * list through onRefreshData and extends it through onLoadMoreData. The wrapped adapter is built
 * in initBeforeSetContentView and attached in initView, so it must exist by then. initData starts
 * the first load.
 */
package com.garlevel.fs_plus.index.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.util.AdapterUtil
import com.garlevel.baseadapter.wrapper.loadmore.LoadMoreWrapper
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.adapter.LoadMoreDelegate
import com.garlevel.fs_plus.common.base.AppBaseFragment
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.viewBindingFragment
import com.garlevel.fs_plus.common.widget.ArrowRefreshHeader
import com.garlevel.fs_plus.common.widget.WidgetHelper
import com.garlevel.fs_plus.index.adapter.NormalNewsDelegate
import com.garlevel.fs_plus.index.contract.IViewPushNewsList
import com.garlevel.fs_plus.index.data.IndexModelFactory
import com.garlevel.fs_plus.index.data.entity.NewsItem
import com.garlevel.fs_plus.index.presenter.PushNewsListPresenter
import com.garlevel.fs_plus.index.util.NewsHelper
import com.garlevel.fs_plus.databinding.LayoutCommonListWithRefreshBinding
import com.garlevel.utilcode.util.ResourceUtil

class PushNewsListFragment : AppBaseFragment<IViewPushNewsList, PushNewsListPresenter>(), IViewPushNewsList {
    private var itemAdapter: LoadMoreWrapper? = null
    private val binding by viewBindingFragment { LayoutCommonListWithRefreshBinding.bind(it.requireView()) }
    /**
     * This same instance is handed to CommonAdapter, so it is only ever changed in place, never
     * swapped for a new list.
     */
    private val itemList = mutableListOf<IContentItem>()

    override fun createPresenter(): PushNewsListPresenter {
        return PushNewsListPresenter(IndexModelFactory.create())
    }

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        val adapter = CommonAdapter<IContentItem>(requireContext(), itemList).also {
            it.setDelegate(NormalNewsDelegate())
            it.setOnItemClickListener { _, position ->
                val item = itemList.getOrNull(position) as? NewsItem
                val news = item?.news ?: return@setOnItemClickListener
                NewsHelper.goNewsDetailPage(requireContext(), news)
            }
        }
        itemAdapter = LoadMoreWrapper(adapter).apply {
            setPreLoadNum(10)
            setOnLoadMoreListener {
                mPresenter.loadMore()
            }
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.layout_common_list_with_refresh
    }

    override fun initView(view: View?) {
        super.initView(view)
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setBackgroundColor(ResourceUtil.getColor(requireContext(), R.color.white))
            // The RecyclerView gets the LoadMoreWrapper, not the inner CommonAdapter, which is
            // what lets the load-more listener call mPresenter.loadMore().
            AdapterUtil.setLoadMoreAdapter(this, itemAdapter, LoadMoreDelegate())
            WidgetHelper.disableDefaultChangeAnimator(this)
        }
        binding.refreshLayout.also {
            val refreshHeader = ArrowRefreshHeader(requireContext()).apply {
                setStatusTextColor(ResourceUtil.getColor(requireContext(), R.color.text_color9))
            }
            it.setRefreshHeader(refreshHeader)
            it.setOnRefreshListener {
                mPresenter.refresh()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The first page goes through the same refresh path as pull-to-refresh, so it replaces the
        // list rather than appending.
        mPresenter.refresh()
    }

    override fun onShowRefreshing(show: Boolean) {

        if (show) {
            // This only plays the header animation, so showing progress for a presenter-started
            // refresh does not fire the refresh listener and request data a second time.
            binding.refreshLayout.autoRefreshAnimationOnly()
        } else {
            binding.refreshLayout.finishRefresh()
        }
    }

    override fun onRefreshData(items: List<IContentItem>) {
        // Clearing and refilling keeps the adapter's list reference valid.
        itemList.clear()
        itemList.addAll(items)
        itemAdapter?.notifyDataRefresh()
    }

    override fun onLoadMoreData(items: List<IContentItem>) {
        // Only the count of new items is passed: with 20 shown and 10 loaded, the wrapper is told
        // 10. An empty page passes 0.
        itemList.addAll(items)
        itemAdapter?.also {
            it.notifyDataLoadMore(items.size)
        }
    }

    override fun onLoadDataComplete() {
        itemAdapter?.also {
            // Re-arms the wrapper so the next scroll near the end can request another page.
            it.loadMoreComplete()
        }
    }

    override fun onNoMoreData() {
        itemAdapter?.also {
            // Marks paging finished, so no further loadMore calls are expected.
            it.loadMoreEnd()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): PushNewsListFragment {
            return PushNewsListFragment()
        }
    }
}
