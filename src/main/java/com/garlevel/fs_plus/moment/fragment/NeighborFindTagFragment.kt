/*
 * Shows a two-pane tag browser: a paged column of filters on one side and a paged list of tags for
 * the selected filter on the other. Both adapters are built in initBeforeSetContentView before
 * initView attaches them, and initData starts the flow by asking the presenter for categories.
 * onRefreshCategory rebuilds the filters and selects the first one. changeFilter asks the
 * presenter for tags, whose callbacks fill tagList. selectedIndex and selectedFilter are the
 * shared state read by the filter switch, the tag load-more listener, the rank lambda and the tag
 * click handler.
 */
package com.garlevel.fs_plus.moment.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.MultiTypeItemAdapter
import com.garlevel.baseadapter.util.AdapterUtil
import com.garlevel.baseadapter.wrapper.loadmore.LoadMoreWrapper
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.activity.NeighborTagPostActivity
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.adapter.LoadMoreDelegate
import com.garlevel.fs_plus.common.base.AppBaseFragment
import com.garlevel.fs_plus.common.util.track.AliQtTracker
import com.garlevel.fs_plus.common.util.viewBindingFragment
import com.garlevel.fs_plus.databinding.FragmentMomentFindTagBinding
import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.model.TimelineCategoryModel
import com.garlevel.fs_plus.moment.adapter.FindCategoryTagTitleDelegate
import com.garlevel.fs_plus.moment.adapter.FindTagDelegate
import com.garlevel.fs_plus.moment.adapter.MomentFilterDelegate
import com.garlevel.fs_plus.moment.contract.IViewNeighborFindTag
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.data.entity.FindCategoryTagTitleItem
import com.garlevel.fs_plus.moment.data.entity.FindTagItem
import com.garlevel.fs_plus.moment.data.entity.IFilterItem
import com.garlevel.fs_plus.moment.data.entity.IFindCategoryTagItem
import com.garlevel.fs_plus.moment.data.entity.StringFilterItem
import com.garlevel.fs_plus.moment.data.entity.TimeCategoryFilterItem
import com.garlevel.fs_plus.moment.presenter.NeighborFindTagPresenter
import com.garlevel.fs_plus.moment.util.TimelineEventTracker

class NeighborFindTagFragment :
    AppBaseFragment<IViewNeighborFindTag, NeighborFindTagPresenter>(), IViewNeighborFindTag {
    companion object {
        @JvmStatic
        fun newInstance(): NeighborFindTagFragment {
            return NeighborFindTagFragment()
        }
    }

    private val binding by viewBindingFragment(FragmentMomentFindTagBinding::bind)
    override fun getContentViewId(): Int = R.layout.fragment_moment_find_tag

    /**
     * After each category refresh this holds two fixed string filters (hottest, then newest)
     * followed by one entry per category, so category filters start at index 2.
     */
    private val filterItems = mutableListOf<IFilterItem>()
    private val tagList = mutableListOf<IFindCategoryTagItem>()
    /**
     * Starts at -1 so the first changeFilter call has no old highlight to clear.
     */
    private var selectedIndex = -1
    private var selectedFilter: IFilterItem? = null
    private var filterAdapter: LoadMoreWrapper? = null
    private var tagAdapter: LoadMoreWrapper? = null

    override fun createPresenter(): NeighborFindTagPresenter {
        return NeighborFindTagPresenter(TimelineModelFactory.create())
    }

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        // A click on a filter row passes its adapter position straight to changeFilter, which
        // clamps it before use.
        filterAdapter = LoadMoreWrapper(CommonAdapter(requireContext(), filterItems).apply {
            setDelegate(MomentFilterDelegate())
            setOnItemClickListener { _, position ->
                changeFilter(position)
            }
        }).apply {
            setPreLoadNum(10)
            setOnLoadMoreListener {
                mPresenter.loadMoreCategory(App.getToken())
            }
        }

        tagAdapter = LoadMoreWrapper(MultiTypeItemAdapter(requireContext(), tagList).apply {
            addDelegate(FindCategoryTagTitleDelegate())
            // ranking is only shown under the hottest filter
            addDelegate(FindTagDelegate({
                if (isHottestFilter()) it else 0
            }, { _, position ->
                getTag(position)?.let {
                    TimelineEventTracker.trackTagEnter(
                        it,
                        9,
                        moduleName = selectedFilter?.getText()
                    )
                    NeighborTagPostActivity.startActivity(
                        context,
                        it,
                        AliQtTracker.getSourceDesc(9)
                    )
                }
            }))
        }).apply {
            setPreLoadNum(10)
            setOnLoadMoreListener {
                // The next tag page uses the same key as the refresh in changeFilter: a string
                // filter sends its type as the second key, a category filter sends its model. With
                // no filter selected the footer is completed at once so it does not stay in the
                // loading state.
                when (val filter = selectedFilter) {
                    is StringFilterItem -> {
                        mPresenter.loadMoreTags(App.getToken(), null, filter.type)
                    }
                    is TimeCategoryFilterItem -> {
                        mPresenter.loadMoreTags(App.getToken(), filter.data, null)
                    }
                    else -> tagAdapter?.loadMoreComplete()
                }
            }
        }
    }

    override fun initView(view: View) {
        super.initView(view)

        binding.rvFilter.apply {
            layoutManager = LinearLayoutManager(requireContext())
            AdapterUtil.setLoadMoreAdapter(this, filterAdapter, LoadMoreDelegate())
        }

        binding.rvTag.apply {
            layoutManager = LinearLayoutManager(requireContext())
            AdapterUtil.setLoadMoreAdapter(this, tagAdapter, LoadMoreDelegate())
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        mPresenter.refreshCategory(App.getToken())
    }

    override fun onRefreshCategory(items: List<TimelineCategoryModel>) {
        filterItems.clear()
        filterItems.add(
            StringFilterItem(
                "hotCount",
                getString(R.string.moment_hottestTag),
                true
            )
        )
        filterItems.add(StringFilterItem("updateTime", getString(R.string.moment_newest)))
        filterItems.addAll(items.map {
            TimeCategoryFilterItem(it)
        })

        // Selecting index 0 here makes the hottest filter the default and triggers the first tag
        // request; the check below always passes because two fixed filters were just added.
        filterAdapter?.notifyDataRefresh()

        if (filterItems.isNotEmpty()) {
            changeFilter(0)
        }
    }

    override fun onLoadMoreCategory(items: List<TimelineCategoryModel>) {
        filterItems.addAll(items.map {
            TimeCategoryFilterItem(it)
        })
        // Only the appended count is reported, so rows already shown are not rebound.
        filterAdapter?.notifyDataLoadMore(items.size)
    }

    override fun onLoadCategoryComplete() {
        filterAdapter?.loadMoreComplete()
    }

    override fun onNoMoreCategory() {
        filterAdapter?.loadMoreEnd(false)
    }

    override fun showLoadingTags(showing: Boolean) {
        // The filter list is disabled while a tag page is loading and enabled again when loading
        // stops.
        binding.rvFilter.isEnabled = !showing
    }

    override fun onRefreshTags(items: List<IFindCategoryTagItem>) {
        tagList.clear()
        // Under the hottest filter a title row sits at index 0, so every tag is shifted down by
        // one position; getTag copes through its type check.
        if (isHottestFilter()) {
            tagList.add(
                FindCategoryTagTitleItem(
                    getString(R.string.moment_hottestTag),
                    getString(R.string.moment_findNeighborCategoryTagTitleHint)
                )
            )
        }
        tagList.addAll(items)
        tagAdapter?.notifyDataRefresh()

        if (tagList.isNotEmpty()) {
            // After a filter switch the list is scrolled back to the top, so it does not keep the
            // scroll offset from the previous filter.
            binding.rvTag.scrollToPosition(0)
        }
    }

    override fun onLoadMoreTags(items: List<IFindCategoryTagItem>) {
        tagList.addAll(items)
        tagAdapter?.notifyDataLoadMore(items.size)
    }

    override fun onLoadTagsComplete() {
        tagAdapter?.loadMoreComplete()
    }

    override fun onNoMoreTags() {
        tagAdapter?.loadMoreEnd()
    }

    /**
     * Clears the old highlight, then picks the new index: an in-range position is used as is, an
     * out-of-range one falls back to 0, and an empty list keeps the old index. For example, with 5
     * filters, position 7 selects index 0. If getOrNull then finds nothing, no tag request is
     * made. Choosing the already selected filter still refreshes its tags.
     */
    private fun changeFilter(position: Int) {
        if (selectedIndex in 0..filterItems.size - 1) {
            when (val oldItem = filterItems[selectedIndex]) {
                is StringFilterItem -> {
                    oldItem.selected = false
                    filterAdapter?.notifyItemChanged(selectedIndex)
                }
                is TimeCategoryFilterItem -> {
                    oldItem.selected = false
                    filterAdapter?.notifyItemChanged(selectedIndex)
                }
            }
        }

        // The upper bound is size - 1, so with an empty list the range 0..-1 is empty and no
        // position matches.
        selectedIndex = when (position) {
            in 0..filterItems.size - 1 -> position
            else -> if (filterItems.isNotEmpty()) 0 else selectedIndex
        }
        selectedFilter = filterItems.getOrNull(selectedIndex)

        when (val item = selectedFilter) {
            is StringFilterItem -> {
                item.selected = true
                filterAdapter?.notifyItemChanged(selectedIndex)
                mPresenter.refreshTags(App.getToken(), null, item.type)
            }
            is TimeCategoryFilterItem -> {
                item.selected = true
                filterAdapter?.notifyItemChanged(selectedIndex)
                mPresenter.refreshTags(App.getToken(), item.data, null)
            }
        }
    }

    private fun getTag(position: Int): PostTagModel? {
        // Checks the range first so a position from a stale click cannot index past the end of
        // tagList.
        if (position !in 0..tagList.size - 1) {
            return null
        }

        // Title rows fail the cast and return null.
        return (tagList[position] as? FindTagItem)?.data
    }

    private fun isHottestFilter(): Boolean {
        // Matches the type key given to the first fixed filter in onRefreshCategory; category
        // filters are never the hottest filter.
        return (selectedFilter as? StringFilterItem)?.type == "hotCount"
    }
}
