/*
 * Shows a paged list of filters beside a paged list of tags for the chosen filter, with each list
 * wrapped for load-more. The presenter delivers filters through onRefreshCategory and
 * onLoadMoreCategory. The first refresh puts two fixed sort filters ahead of the categories and
 * selects the first one, which requests tags through refreshTags. Tags come back through
 * onRefreshTags and onLoadMoreTags into tagList. selectedIndex and selectedFilter hold the current
 * choice, and load-more on the tag list reuses that filter's parameters.
 */
package com.garlevel.fs_plus.moment.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.MultiTypeItemAdapter
import com.garlevel.baseadapter.util.AdapterUtil
import com.garlevel.baseadapter.wrapper.loadmore.LoadMoreWrapper
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.activity.MomentTagPostActivity
import com.garlevel.fs_plus.activity.NeighborTagPostActivity
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.adapter.LoadMoreDelegate
import com.garlevel.fs_plus.common.base.AppBaseFragment
import com.garlevel.fs_plus.common.util.viewBindingFragment
import com.garlevel.fs_plus.common.util.track.AliQtTracker
import com.garlevel.fs_plus.databinding.FragmentMomentFindTagBinding
import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.model.TimelineCategoryModel
import com.garlevel.fs_plus.moment.adapter.FindCategoryTagTitleDelegate
import com.garlevel.fs_plus.moment.adapter.FindTagDelegate
import com.garlevel.fs_plus.moment.adapter.MomentFilterDelegate
import com.garlevel.fs_plus.moment.contract.IViewFindTag
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.data.entity.FindCategoryTagTitleItem
import com.garlevel.fs_plus.moment.data.entity.FindTagItem
import com.garlevel.fs_plus.moment.data.entity.IFilterItem
import com.garlevel.fs_plus.moment.data.entity.IFindCategoryTagItem
import com.garlevel.fs_plus.moment.data.entity.StringFilterItem
import com.garlevel.fs_plus.moment.data.entity.TimeCategoryFilterItem
import com.garlevel.fs_plus.moment.presenter.FindTagListPresenter
import com.garlevel.fs_plus.moment.util.TimelineEventTracker

class FindTagFragment : AppBaseFragment<IViewFindTag, FindTagListPresenter>(), IViewFindTag {

    private val binding by viewBindingFragment(FragmentMomentFindTagBinding::bind)

    /**
     * Read from the arguments in initBeforeSetContentView. goTagDetail only opens a screen for
     * "MOMENT" or "NEIGHBOR", so with any other value a tag tap only records the tracking event.
     */
    private var type: String = "MOMENT"

    /**
     * Goes at the head of tagList, and only while the hottest filter is selected.
     */
    private var titleItem: FindCategoryTagTitleItem? = null
    private val filterItems = mutableListOf<IFilterItem>()
    private var selectedFilter: IFilterItem? = null
    private val tagList = mutableListOf<IFindCategoryTagItem>()
    private var filterAdapter: LoadMoreWrapper? = null
    private var tagAdapter: LoadMoreWrapper? = null

    /**
     * -1 means nothing is selected yet, so changeFilter's range check skips the deselect step.
     */
    private var selectedIndex = -1

    companion object {
        private const val KEY_TYPE = "FindTagFragment.type"
        private const val KEY_HOT_TITLE_ITEM = "FindTagFragment.hotTitleItem"

        @JvmStatic
        fun newInstance(item: FindCategoryTagTitleItem, type: String): Fragment {
            val args = Bundle().apply {
                putParcelable(KEY_HOT_TITLE_ITEM, item)
                putString(KEY_TYPE, type)
            }
            return FindTagFragment().apply {
                arguments = args
            }
        }
    }

    override fun createPresenter(): FindTagListPresenter =
        FindTagListPresenter(TimelineModelFactory.create(), type)

    override fun getContentViewId(): Int = R.layout.fragment_moment_find_tag

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        type = arguments?.getString(KEY_TYPE) ?: "MOMENT"
        titleItem = arguments?.getParcelable(KEY_HOT_TITLE_ITEM)
        // The adapter renders filterItems directly, so every change to that list is followed by a
        // notify call on the wrapper.
        val filterAdapter = CommonAdapter(requireContext(), filterItems).apply {
            setDelegate(MomentFilterDelegate())
            setOnItemClickListener { view, position ->
                changeFilter(position)
            }
        }
        this.filterAdapter = LoadMoreWrapper(filterAdapter).apply {
            setPreLoadNum(10)
            setOnLoadMoreListener {
                mPresenter.loadMoreCategory(App.getToken())
            }
        }
        val tagAdapter = MultiTypeItemAdapter(requireContext(), tagList).apply {
            addDelegate(FindCategoryTagTitleDelegate())
            // rankInfo passes the delegate's value through unchanged under the hottest filter and
            // returns 0 for every other filter.
            addDelegate(FindTagDelegate(
                rankInfo = {
                    if (isHottestFilter()) {
                        it
                    } else {
                        0
                    }
                },
                detailClick = { view, position ->
                    val tag = getTag(position)
                    tag ?: return@FindTagDelegate
                    TimelineEventTracker.trackTagEnter(tag, fromSource = 9, moduleName = selectedFilter?.getText())
                    goTagDetail(tag)
                })
            )
        }
        this.tagAdapter = LoadMoreWrapper(tagAdapter).apply {
            setPreLoadNum(10)
            setOnLoadMoreListener {
                // Chooses the request by filter kind: a StringFilterItem sends its type with null
                // data, and a TimeCategoryFilterItem sends its data with a null type. With no
                // filter there is nothing to request, so the load-more state is closed at once.
                when (val filter = selectedFilter) {
                    is StringFilterItem -> {
                        mPresenter.loadMoreTags(App.getToken(), null, filter.type)
                    }
                    is TimeCategoryFilterItem -> {
                        mPresenter.loadMoreTags(App.getToken(), filter.data, null)
                    }
                    else -> {
                        this@FindTagFragment.tagAdapter?.loadMoreComplete()
                    }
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
        // Loads the filters first; tags are only requested once a filter gets selected in
        // onRefreshCategory.
        mPresenter.refreshCategory(App.getToken())
    }

    override fun onRefreshCategory(items: List<TimelineCategoryModel>) {
        filterItems.clear()
        // The two sort filters always come first, so index 0 is the hottest filter and index 1 is
        // the newest filter.
        filterItems.add(StringFilterItem(
            "hotCount",
            getString(R.string.moment_hottestTag),
            true
        ))
        filterItems.add(StringFilterItem(
            "updateTime",
            getString(R.string.moment_newest)
        ))
        // Categories follow the two sort filters. For example, three categories give five items,
        // with the categories at indices 2 to 4.
        filterItems.addAll(items.map { TimeCategoryFilterItem(it) })
        filterAdapter?.notifyDataRefresh()

        // 设置筛选项
        if (filterItems.isNotEmpty()) {
            // The list always holds at least the two sort filters here, so this selects the
            // hottest filter and starts a tag refresh.
            changeFilter(0)
        }
    }

    override fun onLoadMoreCategory(items: List<TimelineCategoryModel>) {
        filterItems.addAll(items.map { TimeCategoryFilterItem(it) })
        // Passes only the count of the new rows so that the wrapper can insert them after the
        // existing ones.
        filterAdapter?.notifyDataLoadMore(items.size)
    }

    override fun onLoadCategoryComplete() {
        filterAdapter?.loadMoreComplete()
    }

    override fun onNoMoreCategory() {
        filterAdapter?.loadMoreEnd(false)
    }

    override fun showLoadingTags(showing: Boolean) {
        // Blocks the filter list while tags load.
        binding.rvFilter.isEnabled = !showing
    }

    override fun onRefreshTags(items: List<IFindCategoryTagItem>) {
        tagList.clear()
        val hottest = titleItem
        // With the title row in front, tag rows shift down by one position. getTag copes with this
        // by checking the item type rather than the index.
        if (isHottestFilter() && hottest != null) {
            tagList.add(hottest)
        }
        tagList.addAll(items)
        tagAdapter?.notifyDataRefresh()
        if (tagList.isNotEmpty()) {
            // Returns to the top so that a new filter's results are not shown at the scroll offset
            // of the old list.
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
     * Clears the old selection, marks the new one and refreshes the tags. A position out of range
     * falls back to index 0. An empty list leaves selectedFilter null and sends no request. For
     * example, with five items, selectedIndex 0 and position 3, item 0 is cleared and redrawn, and
     * item 3 is marked and its data is sent. Choosing the same position again clears it, marks it
     * and reloads.
     */
    private fun changeFilter(position: Int) {
        val lastIndex = filterItems.size - 1
        // 取消上一次选择的项
        selectedIndex.takeIf { it in 0..lastIndex }?.let { index ->
            when (val item = filterItems[index]) {
                is StringFilterItem -> {
                    item.selected = false
                    // selectedIndex still holds the old position at this point, because it is only
                    // reassigned below, so the old row is the one redrawn.
                    filterAdapter?.notifyItemChanged(selectedIndex)
                }
                is TimeCategoryFilterItem -> {
                    item.selected = false
                    filterAdapter?.notifyItemChanged(selectedIndex)
                }
            }
        }
        // 选择当前项
        selectedFilter = if (position in 0..lastIndex) {
            selectedIndex = position
            filterItems[position]
        } else if (filterItems.isNotEmpty()) {
            selectedIndex = 0
            filterItems[0]
        } else {
            null
        }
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
        // Covers an empty list and taps on positions that no longer exist.
        if (position !in 0..tagList.size - 1) {
            return null
        }
        val item = tagList[position]
        // The title row is not a FindTagItem, so a tap on it yields null and the click handler
        // returns early.
        if (item !is FindTagItem) {
            return null
        }
        return item.data
    }

    private fun isHottestFilter(): Boolean {
        // The hottest filter is recognised only by its "hotCount" type, the same key given to it
        // in onRefreshCategory.
        return selectedFilter is StringFilterItem && "hotCount" == (selectedFilter as StringFilterItem).type
    }

    private fun goTagDetail(tag: PostTagModel) {
        // Uses the same code 9 that the click handler passes as fromSource to trackTagEnter.
        val source = AliQtTracker.getSourceDesc(9)
        when (type) {
            "MOMENT" -> {
                MomentTagPostActivity.startActivity(context, tag, source)
            }
            "NEIGHBOR" -> {
                NeighborTagPostActivity.startActivity(context, tag, source)
            }
        }
    }
}
