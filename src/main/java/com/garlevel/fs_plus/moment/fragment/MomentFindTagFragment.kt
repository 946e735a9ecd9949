/*
 * Shows two linked lists: filters on one side and the tags matching the chosen filter on the
 * other. initData asks the presenter for categories, and onRefreshCategory rebuilds the filter
 * list with two fixed sort filters followed by those categories. It then calls changeFilter, which
 * marks the choice and asks the presenter to refresh tags, and the tag callbacks fill the tag
 * list. filterItems and tagList are the lists the adapters display, and selectedFilter and
 * selectedIndex hold the current choice. Both adapters are built in initBeforeSetContentView and
 * must exist before initView attaches them to the RecyclerViews.
 */
package com.garlevel.fs_plus.moment.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.MultiTypeItemAdapter
import com.garlevel.baseadapter.util.AdapterUtil
import com.garlevel.baseadapter.wrapper.loadmore.LoadMoreWrapper
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.activity.MomentTagPostActivity
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.adapter.LoadMoreDelegate
import com.garlevel.fs_plus.common.base.AppBaseFragment
import com.garlevel.fs_plus.common.util.DialogFragmentViewBindingProperty
import com.garlevel.fs_plus.common.util.FragmentViewBindingProperty
import com.garlevel.fs_plus.common.util.track.AliQtTracker
import com.garlevel.fs_plus.databinding.FragmentMomentFindTagBinding
import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.model.TimelineCategoryModel
import com.garlevel.fs_plus.moment.adapter.FindCategoryTagTitleDelegate
import com.garlevel.fs_plus.moment.adapter.FindTagDelegate
import com.garlevel.fs_plus.moment.adapter.MomentFilterDelegate
import com.garlevel.fs_plus.moment.contract.IViewMomentFindTag
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.data.entity.FindCategoryTagTitleItem
import com.garlevel.fs_plus.moment.data.entity.FindTagItem
import com.garlevel.fs_plus.moment.data.entity.IFilterItem
import com.garlevel.fs_plus.moment.data.entity.IFindCategoryTagItem
import com.garlevel.fs_plus.moment.data.entity.StringFilterItem
import com.garlevel.fs_plus.moment.data.entity.TimeCategoryFilterItem
import com.garlevel.fs_plus.moment.presenter.MomentFindTagPresenter
import com.garlevel.fs_plus.moment.util.TimelineEventTracker

class MomentFindTagFragment : AppBaseFragment<IViewMomentFindTag, MomentFindTagPresenter>(),
    IViewMomentFindTag {
    /**
     *
     * variables
     */
    private val binding: FragmentMomentFindTagBinding by if (this is DialogFragment) {
        // The delegate is chosen once, when the instance is created, and binds through
        // FragmentMomentFindTagBinding::bind in both cases.
        DialogFragmentViewBindingProperty<MomentFindTagFragment, FragmentMomentFindTagBinding>(FragmentMomentFindTagBinding::bind)
    } else {
        FragmentViewBindingProperty<MomentFindTagFragment, FragmentMomentFindTagBinding>(
            FragmentMomentFindTagBinding::bind
        )
    }
    /**
     * Changed in place, so the adapter sees the same list, and each change must be followed by a
     * notify call on filterAdapter.
     */
    private val filterItems: MutableList<IFilterItem> = ArrayList()
    /**
     * Under the hottest filter, index 0 holds a title row and the tags follow it; under other
     * filters only tags are held.
     */
    private val tagList: MutableList<IFindCategoryTagItem> = ArrayList()

    /**
     * Both wrappers are null until initBeforeSetContentView runs, which is why every later use
     * goes through ?.
     */
    private var filterAdapter: LoadMoreWrapper? = null
    private var tagAdapter: LoadMoreWrapper? = null

    private var selectedFilter: IFilterItem? = null
    /**
     * Set only by changeFilter; -1 means nothing has been chosen yet.
     */
    private var selectedIndex: Int = -1

    /**
     *
     * life cycle
     */
    override fun createPresenter() = MomentFindTagPresenter(TimelineModelFactory.create())

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        filterAdapter =
            LoadMoreWrapper(CommonAdapter<IFilterItem>(requireContext(), filterItems)
                .apply {
                    setDelegate(MomentFilterDelegate())
                    // A tap on a filter switches the selection, which in turn reloads the tag
                    // list.
                    setOnItemClickListener { _, position ->
                        changeFilter(position)
                    }
                })
            .apply {
                setPreLoadNum(10)
                setOnLoadMoreListener {
                    // The next page of categories comes back through onLoadMoreCategory, or
                    // through onNoMoreCategory when there are none.
                    mPresenter.loadMoreCategory(App.getToken())
                }
            }

        tagAdapter =
            LoadMoreWrapper(MultiTypeItemAdapter<IFindCategoryTagItem>(requireContext(), tagList)
                .apply {
                    addDelegate(FindCategoryTagTitleDelegate())
                    addDelegate(
                        // ranking numbers are only shown under the hottest filter
                        FindTagDelegate({ position -> if (isHottestFilter()) position else 0 })
                        { view, position ->
                            val tag = getTag(position)
                            // getTag gives null for the title row or an out-of-range position, so
                            // such clicks do nothing.
                            tag ?: return@FindTagDelegate
                            // The same value 9 is passed both for tracking and for the source
                            // description given to the tag post screen.
                            TimelineEventTracker.trackTagEnter(tag, 9, moduleName = selectedFilter?.getText())
                            MomentTagPostActivity.startActivity(
                                context, tag,
                                AliQtTracker.getSourceDesc(9)
                            )
                        })
                })
            .apply {
                setPreLoadNum(10)
                setOnLoadMoreListener {
                    // Copied into a local val because the mutable property can't be smart-cast in
                    // the when branches.
                    val filter = selectedFilter
                    // With no filter chosen there is nothing to load, so the load-more state is
                    // completed right away.
                    when {
                        filter is StringFilterItem -> {
                            mPresenter.loadMoreTags(App.getToken(), null, filter.type)
                        }
                        filter is TimeCategoryFilterItem -> {
                            mPresenter.loadMoreTags(App.getToken(), filter.data, null)
                        }
                        else -> tagAdapter?.loadMoreComplete()
                    }
                }
            }
    }

    override fun initView(view: View) {
        super.initView(view)
        // Needs the wrappers built in initBeforeSetContentView; each list gets a LoadMoreDelegate
        // for its loading footer.
        binding.run {
            rvFilter.run {
                layoutManager = LinearLayoutManager(requireContext())
                AdapterUtil.setLoadMoreAdapter(this, filterAdapter, LoadMoreDelegate())
            }
            rvTag.run {
                layoutManager = LinearLayoutManager(requireContext())
                AdapterUtil.setLoadMoreAdapter(this, tagAdapter, LoadMoreDelegate())
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Only categories are requested here; tags are requested once onRefreshCategory selects a
        // filter.
        mPresenter.refreshCategory(App.getToken())
    }

    /**
     *
     * presenter view callbacks
     */
    override fun onRefreshCategory(items: List<TimelineCategoryModel>) {
        filterItems.clear()
        // The hottest filter always comes first and its type "hotCount" is what isHottestFilter
        // checks for. The third argument is passed only here.
        filterItems.add(
            StringFilterItem("hotCount", getString(R.string.moment_hottestTag), true)
        )
        filterItems.add(
            StringFilterItem("updateTime", getString(R.string.moment_newest))
        )
        // Categories from the first page start at index 2, after the two fixed filters.
        filterItems.addAll(items.map { TimeCategoryFilterItem(it) })
        filterAdapter?.notifyDataRefresh()
        // The two fixed filters make the list non-empty, so every category refresh selects the
        // hottest filter and reloads tags.
        if (filterItems.isNotEmpty()) changeFilter(0)
    }

    override fun onLoadMoreCategory(items: List<TimelineCategoryModel>) {
        filterItems.addAll(items.map { TimeCategoryFilterItem(it) })
        // Only the count of newly appended items is passed, matching the addAll just above.
        filterAdapter?.notifyDataLoadMore(items.size)
    }

    override fun onLoadCategoryComplete() {
        filterAdapter?.loadMoreComplete()
    }

    override fun onNoMoreCategory() {
        filterAdapter?.loadMoreEnd(false)
    }

    override fun showLoadingTags(showing: Boolean) {
        // The filter list's enabled flag is turned off while tags load.
        binding.rvFilter.isEnabled = !showing
    }

    override fun onRefreshTags(items: List<IFindCategoryTagItem>) {
        tagList.clear()
        // The title row is added only for the hottest filter, which shifts every tag down one
        // position and lines up with the rank lambda in initBeforeSetContentView.
        if (isHottestFilter()) {
            tagList.add(
                FindCategoryTagTitleItem(
                    getString(R.string.moment_hottestTag),
                    getString(R.string.moment_findMomentCategoryTagTitleHint)
                ),
            )
        }
        tagList.addAll(items)
        tagAdapter?.notifyDataRefresh()
        if (tagList.isNotEmpty()) {
            // Results for a newly chosen filter start at the top instead of at the old scroll
            // offset.
            binding.rvTag.scrollToPosition(0)
        }
    }

    override fun onLoadMoreTags(items: List<IFindCategoryTagItem>) {
        // The new page is appended after the existing rows, and the title row is not added again.
        tagList.addAll(items)
        tagAdapter?.notifyDataLoadMore(items.size)
    }

    override fun onLoadTagsComplete() {
        tagAdapter?.loadMoreComplete()
    }

    override fun onNoMoreTags() {
        tagAdapter?.loadMoreEnd()
    }

    override fun getContentViewId(): Int = R.layout.fragment_moment_find_tag

    /**
     *
     * methods
     */
    private fun changeFilter(position: Int) {
        var lastFilter = filterItems.size - 1
        // Clears the old selection only if its index still falls inside the current list.
        if (selectedIndex >= 0 && selectedIndex <= lastFilter) {
            val currentFilter = filterItems[selectedIndex]
            when {
                // Both item types carry their own selected flag, so each branch clears it
                // separately.
                currentFilter is StringFilterItem -> {
                    val data = currentFilter
                    data.selected = false
                    filterAdapter?.notifyItemChanged(selectedIndex)
                }
                currentFilter is TimeCategoryFilterItem -> {
                    val data = currentFilter
                    data.selected = false
                    filterAdapter?.notifyItemChanged(selectedIndex)
                }
            }
        }
        val newFilter: IFilterItem?
        when {
            // A position out of range falls back to index 0; for example, position 5 with 3
            // filters selects index 0. With no filters, the filter becomes null while
            // selectedIndex keeps its old value.
            position in 0..filterItems.size - 1 -> {
                selectedIndex = position
                newFilter = filterItems[position]
            }
            filterItems.isNotEmpty() -> {
                selectedIndex = 0
                newFilter = filterItems[0]
            }
            else -> {
                newFilter = null
            }
        }
        selectedFilter = newFilter
        lastFilter = filterItems.size - 1
        // When newFilter is null, neither branch matches, so no tag request is made.
        if (selectedIndex in 0..lastFilter) {
            when {
                newFilter is StringFilterItem -> {
                    val data = newFilter
                    data.selected = true
                    filterAdapter?.notifyItemChanged(selectedIndex)
                    // The fixed filters send their type as the sort key with no category.
                    mPresenter.refreshTags(App.getToken(), null, data.type)
                }
                newFilter is TimeCategoryFilterItem -> {
                    val data = newFilter
                    data.selected = true
                    filterAdapter?.notifyItemChanged(selectedIndex)
                    // Category filters send their own data with no sort key.
                    mPresenter.refreshTags(App.getToken(), data.data, null)
                }
            }
        }
    }

    /**
     * Only FindTagItem rows carry a PostTagModel; title rows and out-of-range positions give null.
     */
    private fun getTag(position: Int): PostTagModel? {
        val lastPosition = tagList.size - 1
        if (position in 0..lastPosition) {
            val item = tagList[position]
            if (item is FindTagItem) {
                return item.data
            }
        }
        return null
    }

    private fun isHottestFilter(): Boolean {
        // Only the fixed "hotCount" filter added in onRefreshCategory counts as hottest.
        return (selectedFilter is StringFilterItem) && "hotCount" == (selectedFilter as StringFilterItem).type
    }

    /**
     *
     * static object
     */
    companion object {
        /**
         *
         * get new instance
         */
        @JvmStatic
        fun newInstance(): MomentFindTagFragment = MomentFindTagFragment()
    }
}
