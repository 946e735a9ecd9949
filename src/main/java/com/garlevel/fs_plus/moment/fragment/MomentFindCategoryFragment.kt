/*
 * Shows two sort filters ("hotCount" for most popular, "ALL" for all) above a paged list of
 * categories, and asks the presenter to reload the list whenever a filter is picked. The presenter
 * answers through the view callbacks below, which fill or extend `categoryList` and then notify
 * `categoryAdapter`. The selection state is kept in `selectedFilter` and `selectedIndex`, and the
 * load-more listener and the title provider both read it. Call order: the adapters are built in
 * `initBeforeSetContentView`, attached to the views in `initView`, and the first filter is picked
 * in `initData`, which starts the first load.
 */
package com.garlevel.fs_plus.moment.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.MultiTypeItemAdapter
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.baseadapter.util.AdapterUtil
import com.garlevel.baseadapter.wrapper.loadmore.LoadMoreWrapper
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.activity.MomentCategoryPostActivity
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.adapter.LoadMoreDelegate
import com.garlevel.fs_plus.common.base.AppBaseFragment
import com.garlevel.fs_plus.common.util.track.AliQtTracker
import com.garlevel.fs_plus.common.util.viewBindingFragment
import com.garlevel.fs_plus.common.widget.disableDefaultChangeAnimator
import com.garlevel.fs_plus.databinding.FragmentMomentFindCategoryBinding
import com.garlevel.fs_plus.model.TimelineCategoryModel
import com.garlevel.fs_plus.moment.adapter.FindCategoryDelegate
import com.garlevel.fs_plus.moment.adapter.FindCategoryTagTitleDelegate
import com.garlevel.fs_plus.moment.adapter.MomentFilterDelegate
import com.garlevel.fs_plus.moment.contract.IViewMomentFindCategory
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.data.entity.FindCategoryItem
import com.garlevel.fs_plus.moment.data.entity.FindCategoryTagTitleItem
import com.garlevel.fs_plus.moment.data.entity.IFilterItem
import com.garlevel.fs_plus.moment.data.entity.IFindCategoryTagItem
import com.garlevel.fs_plus.moment.data.entity.StringFilterItem
import com.garlevel.fs_plus.moment.presenter.MomentFindCategoryPresenter
import com.garlevel.fs_plus.moment.util.TimelineEventTracker
import com.garlevel.fs_plus.utils.ClickUtils

class MomentFindCategoryFragment : AppBaseFragment<IViewMomentFindCategory, MomentFindCategoryPresenter>(), IViewMomentFindCategory {
    private val binding: FragmentMomentFindCategoryBinding by viewBindingFragment(FragmentMomentFindCategoryBinding::bind)

    /**
     * Load-more wrapper around the multi-type adapter that backs `categoryList`; every list
     * notification goes through it.
     */
    private var categoryAdapter: LoadMoreWrapper? = null
    private var filterAdapter: CommonAdapter<IFilterItem>? = null

    /**
     * Currently chosen filter; load-more requests and `isHottestFilter` read its type, and the
     * channel tracking reads its text.
     */
    private var selectedFilter: IFilterItem? = null
    private val filterItems: MutableList<IFilterItem> = mutableListOf()
    private val categoryList: MutableList<IFindCategoryTagItem> = mutableListOf()

    /**
     * Index into `filterItems` of the selected row; -1 means nothing is selected yet, so
     * `changeFilter` skips the deselect step the first time.
     */
    private var selectedIndex: Int = -1

    companion object {
        @JvmStatic
        fun newInstance(): MomentFindCategoryFragment {
            return MomentFindCategoryFragment()
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_moment_find_category
    }

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)

        // These type strings are sent to the presenter as the sort key, and `onRefreshData` and
        // `isHottestFilter` compare against "hotCount".
        filterItems.add(StringFilterItem("hotCount", getString(R.string.moment_mostPopular), true))
        filterItems.add(StringFilterItem("ALL", getString(R.string.common_all)))

        // filter
        filterAdapter = CommonAdapter(requireContext(), filterItems).apply {
            setDelegate(MomentFilterDelegate())
            // A tap on a filter row passes its adapter position straight to `changeFilter`.
            setOnItemClickListener { view, position: Int -> changeFilter(position) }
        }
        // category
        val categoryOfCategoryList = MultiTypeItemAdapter(requireContext(), categoryList).apply {
            addDelegate(FindCategoryTagTitleDelegate())

            // Under the "hotCount" filter each position is returned as-is, otherwise 0; for
            // example, position 3 yields 3 under "hotCount" and 0 under "ALL".
            val showTitleProvider: (Int) -> Int = { if (isHottestFilter()) it else 0 }
            val subscribeClickCallback = OnCommonItemClickListener { view, position: Int ->
                if (ClickUtils.isNoLogin(requireContext(), true)) return@OnCommonItemClickListener
                // Title rows and out-of-range positions give null, so taps on them do nothing.
                val model = getCategory(position) ?: return@OnCommonItemClickListener
                TimelineEventTracker.trackSubscribeCategoryClick(model, 9)
                // The position is sent along so the presenter can hand it back through
                // `onSubscribeChanged` to redraw that row.
                mPresenter.subscribeCategory(App.getToken(), model, position)
            }
            val channelClickCallback = OnCommonItemClickListener { view, position: Int ->
                val model = getCategory(position) ?: return@OnCommonItemClickListener
                TimelineEventTracker.trackChannelEnter(model, 9, selectedFilter?.getText(), position)
                // The same source value 9 is used for the tracking event and the source
                // description passed to the opened screen.
                MomentCategoryPostActivity.startActivity(context, model, AliQtTracker.getSourceDesc(9))
            }
            addDelegate(FindCategoryDelegate(showTitleProvider, subscribeClickCallback, channelClickCallback))
        }
        val loadMoreWrapper = LoadMoreWrapper(categoryOfCategoryList).apply {
            setPreLoadNum(10)
            setOnLoadMoreListener {
                val localFilter = selectedFilter
                // Paging only happens for a `StringFilterItem`, because its `type` is the key the
                // presenter needs.
                if (localFilter !is StringFilterItem) return@setOnLoadMoreListener
                mPresenter.loadMoreCategory(App.getToken(), localFilter.type)
            }
        }
        categoryAdapter = loadMoreWrapper
    }

    override fun initView(view: View?) {
        super.initView(view)

        binding.rvFilter.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = filterAdapter
            disableDefaultChangeAnimator()
        }
        binding.rvCategory.apply {
            layoutManager = LinearLayoutManager(requireContext())
            AdapterUtil.setLoadMoreAdapter(this, categoryAdapter, LoadMoreDelegate())
            disableDefaultChangeAnimator()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        // Picking index 0 marks the first filter as selected and triggers the initial refresh.
        if (filterItems.isNotEmpty()) changeFilter(0)
    }

    override fun showLoadingData(showing: Boolean) {
        // The filter list is disabled while data is loading.
        binding.rvFilter.isEnabled = !showing
    }

    override fun onRefreshData(type: String, sortedItems: List<IFindCategoryTagItem>) {
        categoryList.clear()
        // Only the "hotCount" result gets a title row at index 0, which shifts every category by
        // one; the positions handed to `getCategory` count that title row.
        if (type == "hotCount") {
            val hotTitleItem = FindCategoryTagTitleItem(getString(R.string.moment_hotMomentCategoryTitle), getString(R.string.moment_findMomentCategoryTagTitleHint))
            categoryList.add(hotTitleItem)
        }
        categoryList.addAll(sortedItems)
        categoryAdapter?.notifyDataRefresh()

        // After the contents are replaced, the list jumps back to the top, but only when it has
        // rows.
        if (categoryList.isNotEmpty()) binding.rvCategory.scrollToPosition(0)
    }

    override fun onLoadMoreData(items: List<IFindCategoryTagItem>) {
        categoryList.addAll(items)
        // Only the count of appended rows is passed, so the wrapper can notify just the new tail.
        categoryAdapter?.notifyDataLoadMore(items.size)
    }

    override fun onLoadDataComplete() {
        categoryAdapter?.loadMoreComplete()
    }

    override fun onNoMoreData() {
        categoryAdapter?.loadMoreEnd()
    }

    override fun onSubscribeChanged(position: Int) {
        // The position is an index into `categoryList`, as sent by the subscribe callback.
        categoryAdapter?.notifyItemChanged(position)
    }

    override fun createPresenter(): MomentFindCategoryPresenter {
        return MomentFindCategoryPresenter(TimelineModelFactory.create())
    }

    /**
     * Clears the old selection, then chooses the new one: an out-of-range position falls back to
     * index 0 (for example, position 5 with two filters selects 0), and an empty list leaves
     * `selectedFilter` null. Choosing the already selected filter refreshes it again.
     */
    private fun changeFilter(position: Int) {
        val maxIndex = filterItems.size - 1
        // last selected
        if (selectedIndex in 0..maxIndex) {
            val lastFilterItem = filterItems[selectedIndex]
            if (lastFilterItem is StringFilterItem) {
                lastFilterItem.selected = false
                filterAdapter?.notifyItemChanged(selectedIndex)
            }
        }
        // new selected
        val newFilterItem: IFilterItem? = when {
            position in 0..(filterItems.size - 1) -> {
                selectedIndex = position
                filterItems[selectedIndex]
            }
            filterItems.isNotEmpty() -> {
                selectedIndex = 0
                filterItems[0]
            }
            else -> null
        }
        selectedFilter = newFilterItem
        if (newFilterItem is StringFilterItem) {
            newFilterItem.selected = true
            filterAdapter?.notifyItemChanged(selectedIndex)
            mPresenter.refreshCategory(App.getToken(), newFilterItem.type)
        }
    }

    private fun isHottestFilter(): Boolean {
        val localFilter = selectedFilter
        return (localFilter is StringFilterItem) && localFilter.type == "hotCount"
    }

    private fun getCategory(position: Int): TimelineCategoryModel? {
        // For an empty list the range is 0..-1, so every position returns null.
        if (position !in 0..(categoryList.size - 1)) return null

        val categoryItem = categoryList[position]
        if (categoryItem !is FindCategoryItem) return null

        return categoryItem.data
    }
}
