/*
 * A screen with two lists: a column of sort filters and a paged list of neighbor categories.
 * Picking a filter marks it selected and asks the presenter to refresh categories for that
 * filter's type string. The presenter then calls back through the view methods: refresh, append,
 * load-complete, no-more-data and subscribe-changed. Those callbacks mutate categoryList and
 * notify the wrapping LoadMoreWrapper. The adapters are built in initBeforeSetContentView,
 * attached in initView, and the first load is triggered in initData, so that call order must hold.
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
import com.garlevel.fs_plus.activity.NeighborCategoryPostActivity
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
import com.garlevel.fs_plus.moment.contract.IViewNeighborFindCategory
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.data.entity.FindCategoryItem
import com.garlevel.fs_plus.moment.data.entity.FindCategoryTagTitleItem
import com.garlevel.fs_plus.moment.data.entity.IFilterItem
import com.garlevel.fs_plus.moment.data.entity.IFindCategoryTagItem
import com.garlevel.fs_plus.moment.data.entity.StringFilterItem
import com.garlevel.fs_plus.moment.presenter.NeighborFindCategoryPresenter
import com.garlevel.fs_plus.moment.util.TimelineEventTracker
import com.garlevel.fs_plus.utils.ClickUtils

class NeighborFindCategoryFragment :
    AppBaseFragment<IViewNeighborFindCategory, NeighborFindCategoryPresenter>(),
    IViewNeighborFindCategory {

    private val binding: FragmentMomentFindCategoryBinding by viewBindingFragment(FragmentMomentFindCategoryBinding::bind)

    /**
     * Both adapters are created in initBeforeSetContentView, so every use goes through a safe
     * call.
     */
    private var filterAdapter: CommonAdapter<IFilterItem>? = null
    private var categoryAdapter: LoadMoreWrapper? = null

    /**
     * These lists are handed to the adapters by reference, so every mutation below must be
     * followed by the matching notify call.
     */
    private val filterItems: MutableList<IFilterItem> = mutableListOf()
    private val categoryList: MutableList<IFindCategoryTagItem> = mutableListOf()

    /**
     * -1 means no filter has been chosen yet; changeFilter's restore step skips it because -1
     * falls outside 0..max.
     */
    private var selectedIndex: Int = -1
    private var selectedFilter: IFilterItem? = null

    override fun createPresenter(): NeighborFindCategoryPresenter {
        return NeighborFindCategoryPresenter(TimelineModelFactory.create())
    }

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)

        // The first entry is built already selected and is the one initData picks, so the
        // "hotCount" type is the initial sort.
        filterItems.add(StringFilterItem("hotCount", getString(R.string.moment_mostPopular), true))
        filterItems.add(StringFilterItem("ALL", getString(R.string.common_all)))
        filterAdapter = CommonAdapter<IFilterItem>(
            requireContext(),
            filterItems
        ).also { adapter ->
            adapter.setDelegate(MomentFilterDelegate())
            val listener = OnCommonItemClickListener { _, position ->
                changeFilter(position)
            }
            adapter.setOnItemClickListener(listener)
        }

        val categoryDataAdapter =
            MultiTypeItemAdapter<IFindCategoryTagItem>(requireContext(), categoryList)
        categoryDataAdapter.addDelegate(FindCategoryTagTitleDelegate())
        // Passes the value through only while the hottest filter is selected
        val hotCountProvider: (Int) -> Int = { value ->
            if (isHottestFilter()) {
                value
            } else {
                0
            }
        }
        val onSubscribeClick = OnCommonItemClickListener { _, position ->
            if (ClickUtils.isNoLogin(requireContext(), true)) return@OnCommonItemClickListener
            // getCategory returns null for the title row and for stale positions, so those taps do
            // nothing.
            val category = getCategory(position) ?: return@OnCommonItemClickListener
            TimelineEventTracker.trackSubscribeCategoryClick(
                category,
                9
            )
            // The position is passed along so the presenter can report it back through
            // onSubscribeChanged and only that row is redrawn.
            mPresenter.subscribeCategory(App.getToken(), category, position)
        }
        val onCategoryClick = OnCommonItemClickListener { _, position ->
            val category = getCategory(position) ?: return@OnCommonItemClickListener
            TimelineEventTracker.trackChannelEnter(
                category,
                9,
                selectedFilter?.getText(),
                position
            )
            NeighborCategoryPostActivity.startActivity(
                context,
                category,
                AliQtTracker.getSourceDesc(9)
            )
        }
        categoryDataAdapter.addDelegate(
            FindCategoryDelegate(
                hotCountProvider,
                onSubscribeClick,
                onCategoryClick
            )
        )
        // The data adapter is wrapped so that paging state (complete, end) is driven by the
        // presenter callbacks below.
        categoryAdapter = LoadMoreWrapper(categoryDataAdapter).apply {
            setPreLoadNum(10)
            // A page is requested only when the selected filter is a StringFilterItem, because its
            // type string is what the presenter needs.
            setOnLoadMoreListener {
                (selectedFilter as? StringFilterItem)?.let { filter ->
                    mPresenter.loadMoreCategory(App.getToken(), filter.type)
                }
            }
        }
    }

    override fun initView(view: View?) {
        super.initView(view)

        binding.rvFilter.run {
            layoutManager =
                LinearLayoutManager(requireContext())
            adapter = filterAdapter
            disableDefaultChangeAnimator()
        }
        binding.rvCategory.run {
            layoutManager =
                LinearLayoutManager(requireContext())
            AdapterUtil.setLoadMoreAdapter(
                this,
                categoryAdapter,
                LoadMoreDelegate()
            )
            disableDefaultChangeAnimator()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        // This guard avoids calling changeFilter on an empty list, where it would set
        // selectedFilter to null and request nothing.
        if (filterItems.isNotEmpty()) {
            changeFilter(0)
        }
    }

    override fun showLoadingData(showing: Boolean) {
        // The filter list is disabled for the duration of a load reported by the presenter.
        binding.rvFilter.isEnabled = !showing
    }

    override fun onRefreshData(
        type: String,
        sortedItems: List<IFindCategoryTagItem>
    ) {
        categoryList.clear()
        // Only the "hotCount" type gets a leading title row, which shifts every category one
        // position down. getCategory tolerates this by casting rather than offsetting.
        if ("hotCount" == type) {
            categoryList.add(
                FindCategoryTagTitleItem(
                    getString(R.string.moment_hotNeighborCategoryTitle),
                    getString(R.string.moment_findNeighborCategoryTagTitleHint)
                )
            )
        }
        categoryList.addAll(sortedItems)
        // The list is cleared and refilled before the notify call. The view jumps back to the top
        // only when there is at least one row.
        categoryAdapter?.notifyDataRefresh()
        if (categoryList.isNotEmpty()) {
            binding.rvCategory.scrollToPosition(0)
        }
    }

    override fun onLoadMoreData(items: List<IFindCategoryTagItem>) {
        categoryList.addAll(items)
        // The new items must already be appended when the wrapper is told how many were added.
        categoryAdapter?.notifyDataLoadMore(items.size)
    }

    override fun onLoadDataComplete() {
        categoryAdapter?.loadMoreComplete()
    }

    override fun onNoMoreData() {
        categoryAdapter?.loadMoreEnd()
    }

    override fun onSubscribeChanged(position: Int) {
        // The position here is the categoryList index that was given to subscribeCategory.
        categoryAdapter?.notifyItemChanged(position)
    }

    /**
     * With items [hotCount, ALL], selectedIndex 0 and position 1, max is 1. Item 0 is deselected
     * and redrawn, item 1 is selected and redrawn, and a refresh for "ALL" is requested. A
     * position of 5 falls back to index 0. Re-picking the current index still triggers a new
     * refresh.
     */
    private fun changeFilter(position: Int) {
        val max = filterItems.size - 1
        //restore
        if (selectedIndex in 0..max) {
            (filterItems[selectedIndex] as? StringFilterItem)?.let { filterItem ->
                filterItem.selected = false
                filterAdapter?.notifyItemChanged(selectedIndex)
            }
        }

        val filterItem: IFilterItem?
        if (position in 0..max) {
            selectedIndex = position
            filterItem = filterItems[selectedIndex]
        } else if (filterItems.isNotEmpty()) {
            selectedIndex = 0
            filterItem = filterItems[selectedIndex]
        } else {
            filterItem = null
        }
        selectedFilter = filterItem
        (filterItem as? StringFilterItem)?.let {
            it.selected = true
            filterAdapter?.notifyItemChanged(selectedIndex)

            mPresenter.refreshCategory(App.getToken(), it.type)
        }
    }

    private fun getCategory(position: Int): TimelineCategoryModel? {
        // Rejecting out-of-range indices protects the click listeners against positions that no
        // longer exist after a refresh.
        if (position !in categoryList.indices) return null
        return (categoryList[position] as? FindCategoryItem)?.data
    }

    /**
     * hotCountProvider reads this at bind time, so rows bound under the other filter show 0.
     */
    private fun isHottestFilter(): Boolean {
        return selectedFilter is StringFilterItem
                && "hotCount" == (selectedFilter as? StringFilterItem)?.type
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_moment_find_category
    }

    companion object {
        /**
         * Lets Java callers invoke newInstance without going through Companion.
         */
        @JvmStatic
        fun newInstance(): NeighborFindCategoryFragment {
            return NeighborFindCategoryFragment()
        }
    }
}
