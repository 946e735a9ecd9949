/*
 * Shows a pull-to-refresh, paged list of post tags that match a search keyword, where tapping a
 * row opens the tag and the row's delegate button subscribes to it. The fragment owns itemList and
 * the LoadMoreWrapper around it. TagListPresenter fetches pages and reports back through
 * showRefreshing, onRefreshData, onLoadMoreData, onNoMoreData and onSubscribeChanged, which change
 * itemList and notify the wrapper. The adapter is built in initBeforeSetContentView and attached
 * in initView, and no request is sent until doSearch has stored a non-empty keyword.
 */
package com.garlevel.fs_plus.moment.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.util.AdapterUtil
import com.garlevel.baseadapter.wrapper.loadmore.LoadMoreWrapper
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.adapter.LoadMoreDelegate
import com.garlevel.fs_plus.common.base.AppBaseFragment
import com.garlevel.fs_plus.common.base.ISearchChild
import com.garlevel.fs_plus.common.util.DialogFragmentViewBindingProperty
import com.garlevel.fs_plus.common.util.FragmentViewBindingProperty
import com.garlevel.fs_plus.common.util.track.PageTrackParams
import com.garlevel.fs_plus.common.widget.ArrowRefreshHeader
import com.garlevel.fs_plus.common.widget.EmptyCallback
import com.garlevel.fs_plus.common.widget.WidgetHelper
import com.garlevel.fs_plus.databinding.LayoutCommonListWithRefreshBinding
import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.moment.adapter.SearchTagDelegate
import com.garlevel.fs_plus.moment.contract.IViewTagList
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.presenter.TagListPresenter
import com.garlevel.fs_plus.moment.util.TimelineEventTracker
import com.garlevel.fs_plus.moment.util.TimelinePostListHelper
import com.garlevel.fs_plus.utils.ClickUtils
import com.garlevel.utilcode.util.ResourceUtil

class SearchTagFragment : AppBaseFragment<IViewTagList, TagListPresenter>(),
    IViewTagList, ISearchChild {
    /**
     * The delegate is chosen by runtime type, and both variants bind through requireView(), so
     * binding may only be read once the view exists, from initView onward.
     */
    private val binding: LayoutCommonListWithRefreshBinding by if (this is DialogFragment) {
        DialogFragmentViewBindingProperty<SearchTagFragment, LayoutCommonListWithRefreshBinding> { LayoutCommonListWithRefreshBinding.bind(requireView()) }
    } else {
        FragmentViewBindingProperty<SearchTagFragment, LayoutCommonListWithRefreshBinding> {
            LayoutCommonListWithRefreshBinding.bind(requireView())
        }
    }

    /**
     * Null until initBeforeSetContentView runs, so the presenter callbacks use ?. and do nothing
     * before then.
     */
    private var itemAdapter: LoadMoreWrapper? = null
    /**
     * The adapter renders straight from this list, so every change here is followed by a matching
     * notify call on itemAdapter.
     */
    private val itemList = ArrayList<PostTagModel>()
    private val pageParams = PageTrackParams.getParams(20)

    /**
     * Set only by doSearch, and refresh does nothing while it is null or empty.
     */
    private var keywords: String? = null
    private var loadService: LoadService<*>? = null

    override fun createPresenter(): TagListPresenter {
        return TagListPresenter(TimelineModelFactory.create())
    }

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        val itemDelegate = SearchTagDelegate { view, position ->
            if (ClickUtils.isNoLogin(requireContext(), true)) return@SearchTagDelegate
            // Out-of-range positions are ignored: with 3 items, position 3 or -1 gives null and
            // the click returns.
            val model = if (position < 0 || position > itemList.size - 1) null else itemList[position]
            if (model == null) return@SearchTagDelegate
            // event
            TimelineEventTracker.trackSubscribeTagClick(model, 20)
            val token = App.getToken()
            // The position is passed along so that onSubscribeChanged can redraw just that row.
            mPresenter.subscribeTag(token, model, position)
        }
        itemAdapter = LoadMoreWrapper(CommonAdapter(requireContext(), itemList).apply {
            setDelegate(itemDelegate)
            setOnItemClickListener { view, position ->
                val model = if (position < 0 || position > itemList.size - 1) null else itemList[position]
                if (model == null) return@setOnItemClickListener
                // event
                TimelineEventTracker.trackTagEnter(model, 20)
                TimelinePostListHelper.openTagDetail(requireContext(), model, pageParams)
            }
        }).apply {
            setPreLoadNum(10)
            setOnLoadMoreListener {
                val token = App.getToken()
                // Later pages use the current keywords, which are the ones the last refresh used
                // unless doSearch has changed them since.
                mPresenter.loadMore(token, keywords)
            }
        }
    }

    override fun initView(view: View?) {
        super.initView(view)
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        AdapterUtil.setLoadMoreAdapter(binding.rvList, itemAdapter, LoadMoreDelegate())
        WidgetHelper.disableDefaultChangeAnimator(binding.rvList)

        binding.refreshLayout
            .setRefreshHeader(ArrowRefreshHeader(requireContext()).apply {
                setStatusTextColor(
                    ResourceUtil.getColor(requireContext(), R.color.text_color9)
                )
            })
        binding.refreshLayout.setOnRefreshListener { refresh() }

        // Registering LoadSir on rvList lets the empty callback replace the list when a refresh
        // returns nothing.
        loadService = LoadSir.Builder()
            .addCallback(EmptyCallback())
            .build()
            .register(binding.rvList)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // This is a no-op unless doSearch already supplied a keyword.
        refresh()
    }

    override fun showRefreshing(show: Boolean) {
        if (show) {
            // Only the header animation plays and the refresh listener is not fired, so no second
            // request goes out.
            binding.refreshLayout.autoRefreshAnimationOnly()
        } else {
            binding.refreshLayout.finishRefresh()
            // After the refresh, the empty view or the list is chosen by whether itemList ended up
            // empty.
            if (itemList.isEmpty()) loadService?.showCallback(EmptyCallback::class.java)
            else loadService?.showSuccess()
        }
    }

    override fun onRefreshData(items: List<PostTagModel>) {
        // Scrolls to the top before the old rows are replaced with the first page.
        binding.rvList.scrollToPosition(0)
        itemList.clear()
        itemList.addAll(items)
        itemAdapter?.notifyDataRefresh()
    }

    override fun onLoadMoreData(items: List<PostTagModel>) {
        itemList.addAll(items)
        // Passes only the count of appended items, e.g. 10 new items after 20 existing ones.
        itemAdapter?.notifyDataLoadMore(items.size)
    }

    override fun onLoadDataComplete() {
        itemAdapter?.loadMoreComplete()
    }

    override fun onNoMoreData() {
        itemAdapter?.loadMoreEnd()
    }

    override fun onSubscribeChanged(position: Int) {
        itemAdapter?.notifyItemChanged(position)
    }

    override fun doSearch(keyword: String) {
        this.keywords = keyword
        // When the fragment is not resumed, the keyword is only stored, and a later initData or
        // pull-to-refresh uses it.
        if (isResumed) refresh()
    }

    private fun refresh() {
        if (keywords == null || keywords!!.isEmpty()) return

        mPresenter.refresh(App.getToken(), keywords)
    }

    override fun getContentViewId(): Int {
        return R.layout.layout_common_list_with_refresh
    }

    companion object {
        @JvmStatic
        fun newInstance() = SearchTagFragment()
    }
}
