/*
 * Shows a filter list (most popular or all) next to a paged list of categories, for either MOMENT
 * or NEIGHBOR posts. initBeforeSetContentView reads the arguments and builds both adapters,
 * initView attaches them to their RecyclerViews, and initData selects the first filter. Choosing a
 * filter asks the presenter to refresh, and the presenter answers through the IViewFindCategory
 * callbacks, which change categoryList and notify the load-more wrapper. categoryList is shared by
 * the adapter and the click handlers, so a clicked position indexes straight into it.
 */
package com.garlevel.fs_plus.moment.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.MultiTypeItemAdapter
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.baseadapter.util.AdapterUtil
import com.garlevel.baseadapter.wrapper.loadmore.LoadMoreWrapper
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.activity.MomentCategoryPostActivity
import com.garlevel.fs_plus.activity.NeighborCategoryPostActivity
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.adapter.LoadMoreDelegate
import com.garlevel.fs_plus.common.base.AppBaseFragment
import com.garlevel.fs_plus.common.util.DialogFragmentViewBindingProperty
import com.garlevel.fs_plus.common.util.FragmentViewBindingProperty
import com.garlevel.fs_plus.common.util.ViewBindingProperty
import com.garlevel.fs_plus.common.util.track.AliQtTracker
import com.garlevel.fs_plus.common.widget.WidgetHelper
import com.garlevel.fs_plus.databinding.FragmentMomentFindCategoryBinding
import com.garlevel.fs_plus.model.TimelineCategoryModel
import com.garlevel.fs_plus.moment.adapter.FindCategoryDelegate
import com.garlevel.fs_plus.moment.adapter.FindCategoryTagTitleDelegate
import com.garlevel.fs_plus.moment.adapter.MomentFilterDelegate
import com.garlevel.fs_plus.moment.contract.IViewFindCategory
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.data.entity.FindCategoryItem
import com.garlevel.fs_plus.moment.data.entity.FindCategoryTagTitleItem
import com.garlevel.fs_plus.moment.data.entity.IFilterItem
import com.garlevel.fs_plus.moment.data.entity.IFindCategoryTagItem
import com.garlevel.fs_plus.moment.data.entity.StringFilterItem
import com.garlevel.fs_plus.moment.presenter.FindCategoryListPresenter
import com.garlevel.fs_plus.moment.util.TimelineEventTracker
import com.garlevel.fs_plus.utils.ClickUtils

/**
 * 发现页面分类列表页面
 */
class FindCategoryFragment : AppBaseFragment<IViewFindCategory, FindCategoryListPresenter>(), IViewFindCategory {
    /**
     * Which binding property is used depends on whether this instance is a DialogFragment. Both
     * bind through requireView(), which throws when there is no view, so binding must not be read
     * before the view exists.
     */
    private val bindingDelegate: ViewBindingProperty<FindCategoryFragment, FragmentMomentFindCategoryBinding> =
        if (this is DialogFragment) {
            DialogFragmentViewBindingProperty { FragmentMomentFindCategoryBinding.bind(it.requireView()) }
        } else {
            FragmentViewBindingProperty { FragmentMomentFindCategoryBinding.bind(it.requireView()) }
        }
    private val binding: FragmentMomentFindCategoryBinding by bindingDelegate

    /**
     * Both adapters stay null until initBeforeSetContentView creates them, which is why every use
     * of them is null-safe.
     */
    private var filterAdapter: CommonAdapter<IFilterItem>? = null
    private var categoryAdapter: LoadMoreWrapper? = null

    /**
     * 页面当前标题
     */
    private var titleItem: FindCategoryTagTitleItem? = null
    /**
     * 列表类型 MOMENT/NEIGHBOR
     */
    private var type: String = "MOMENT"
    /**
     * Holds the two filters added in initBeforeSetContentView, with the hotCount sort at index 0.
     */
    private val filterItems: MutableList<IFilterItem> = mutableListOf()
    private val categoryList: MutableList<IFindCategoryTagItem> = mutableListOf()
    private var selectedFilter: IFilterItem? = null
    /**
     * A value of -1 means no filter has been selected yet, so changeFilter has no previous
     * highlight to clear.
     */
    private var selectedIndex = -1

    companion object {
        private const val KEY_TYPE = "FindCategoryFragment.type"
        private const val KEY_HOT_TITLE_ITEM = "FindCategoryFragment.hotTitleItem"
        /**
         * @param item 当前页面所属标题，在列表中显示
         * @param type 列表类型，MOMENT或NEIGHBOR
         */
        @JvmStatic
        fun newInstance(item: FindCategoryTagTitleItem, type: String): Fragment {
            // initBeforeSetContentView reads these arguments back. A missing type falls back to
            // MOMENT, and a missing title item means no title row is shown.
            val fragment = FindCategoryFragment()
            val args = Bundle()
            args.putParcelable(KEY_HOT_TITLE_ITEM, item)
            args.putString(KEY_TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun createPresenter(): FindCategoryListPresenter {
        return FindCategoryListPresenter(TimelineModelFactory.create(), type)
    }

    override fun getContentViewId() = R.layout.fragment_moment_find_category

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        type = arguments?.getString(KEY_TYPE) ?: "MOMENT"
        titleItem = arguments?.getParcelable(KEY_HOT_TITLE_ITEM)

        // This filter starts out marked selected, and changeFilter(0) in initData then sets it
        // again and triggers the first refresh.
        filterItems.add(StringFilterItem("hotCount", getString(R.string.moment_mostPopular), true))
        filterItems.add(StringFilterItem("ALL", getString(R.string.common_all)))
        filterAdapter = CommonAdapter(requireContext(), filterItems)
        filterAdapter?.setDelegate(MomentFilterDelegate())
        filterAdapter?.setOnItemClickListener { _, position -> changeFilter(position) }

        val collectionAdapter = MultiTypeItemAdapter(requireContext(), categoryList)
        collectionAdapter.addDelegate(FindCategoryTagTitleDelegate())

        // FindCategoryDelegate receives the row's own position only while the hotCount filter is
        // active, and 0 under any other filter. For example, row 3 gives 3 under most popular and
        // 0 under all.
        val getPosition = { position: Int ->
            if (isHottestFilter()) {
                position
            } else {
                0
            }
        }
        // 点击订阅
        val onSubscribeClick = OnCommonItemClickListener { _, position ->
            if (ClickUtils.isNoLogin(requireContext(), true)) return@OnCommonItemClickListener
            // getCategory returns null for the title row and for out-of-range positions, so clicks
            // on them do nothing.
            val category = getCategory(position) ?: return@OnCommonItemClickListener

            TimelineEventTracker.trackSubscribeCategoryClick(category, 9)
            val token = App.getToken()
            // The position is passed along so that the row can be redrawn later through
            // onSubscribeChanged.
            mPresenter.subscribeCategory(token, category, position)
        }
        // 点击话题卡片
        val onCardClick = OnCommonItemClickListener { _, position ->
            val category = getCategory(position) ?: return@OnCommonItemClickListener
            TimelineEventTracker.trackChannelEnter(category, 9, selectedFilter?.getText(), position)
            goCategoryDetail(category)
        }
        collectionAdapter.addDelegate(FindCategoryDelegate(getPosition, onSubscribeClick, onCardClick))

        // Wraps the multi-type adapter so it can add paging, and all later notifications go
        // through this wrapper rather than collectionAdapter.
        categoryAdapter = LoadMoreWrapper(collectionAdapter)
        categoryAdapter?.setPreLoadNum(10)
        categoryAdapter?.setOnLoadMoreListener {
            // selectedFilter is a StringFilterItem only after changeFilter has run, so no page is
            // requested before the first refresh.
            if (selectedFilter is StringFilterItem) {
                mPresenter.loadMoreCategory(App.getToken())
            }
        }
    }

    override fun initView(view: View) {
        super.initView(view)

        with(binding.rvFilter) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = filterAdapter
            WidgetHelper.disableDefaultChangeAnimator(this)
        }

        with(binding.rvCategory) {
            layoutManager = LinearLayoutManager(requireContext())
            AdapterUtil.setLoadMoreAdapter(this, categoryAdapter, LoadMoreDelegate())
            WidgetHelper.disableDefaultChangeAnimator(this)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // filterItems is filled in initBeforeSetContentView, so it holds two items here and filter
        // 0 is selected.
        if (filterItems.isNotEmpty()) {
            changeFilter(0)
        }
    }

    override fun showLoadingData(showing: Boolean) {
        // Disabling the filter list while a load runs keeps a second refresh from starting until
        // the first one ends.
        binding.rvFilter.isEnabled = !showing // 加载时，过滤区不可点
    }

    /**
     * Replaces the whole list. The title row comes first only under the hotCount filter and only
     * if an argument supplied it. In that case the first category sits at index 1, which keeps
     * getCategory and the click positions in line with the adapter.
     */
    override fun onRefreshData(sortedItems: List<IFindCategoryTagItem>) {
        categoryList.clear()
        val titleItem = titleItem
        if (isHottestFilter() && titleItem != null) {
            categoryList.add(titleItem)
        }
        categoryList.addAll(sortedItems)
        categoryAdapter?.notifyDataRefresh()
        // Scrolling only happens when there are rows to scroll to.
        if (categoryList.isNotEmpty()) {
            binding.rvCategory.scrollToPosition(0)
        }
    }

    override fun onLoadMoreData(items: List<IFindCategoryTagItem>) {
        categoryList.addAll(items)
        // Passing the count of new items lets the wrapper update just the appended range rather
        // than the whole list.
        categoryAdapter?.notifyDataLoadMore(items.size)
    }

    override fun onLoadDataComplete() {
        categoryAdapter?.loadMoreComplete()
    }

    override fun onNoMoreData() {
        categoryAdapter?.loadMoreEnd()
    }

    override fun onSubscribeChanged(position: Int) {
        categoryAdapter?.notifyItemChanged(position)
    }

    /**
     * Clears the old highlight, then highlights the new filter and refreshes. A position outside
     * the list falls back to index 0, so position 5 with two filters selects "hotCount". An empty
     * filter list leaves selectedFilter null and requests nothing.
     */
    private fun changeFilter(position: Int) {
        // 刷新前取消选择
        val maxPosition = filterItems.size - 1
        // The range check protects the first call, when selectedIndex is still -1.
        if (selectedIndex in 0..maxPosition) {
            val selectedFilterItem = filterItems[selectedIndex]
            if (selectedFilterItem is StringFilterItem) {
                selectedFilterItem.selected = false
                filterAdapter?.notifyItemChanged(selectedIndex)
            }
        }
        // selectedIndex must be set before the notifyItemChanged call below, which redraws the row
        // at that index.
        val item: IFilterItem? = if (position in 0..filterItems.size - 1) {
            selectedIndex = position
            filterItems[position]
        } else if (filterItems.isNotEmpty()) {
            selectedIndex = 0
            filterItems[0]
        } else {
            null
        }
        selectedFilter = item
        if (item is StringFilterItem) {
            item.selected = true
            filterAdapter?.notifyItemChanged(selectedIndex)
            mPresenter.refreshCategory(App.getToken(), item.type)
        }

    }

    private fun getCategory(position: Int): TimelineCategoryModel? {
        // On an empty list the range 0..-1 contains nothing, so every position returns null.
        if (position !in 0..categoryList.size - 1) {
            return null
        }
        val item = categoryList[position]
        // Title rows and any other non-FindCategoryItem entries have no category, so they yield
        // null.
        if (item !is FindCategoryItem) {
            return null
        }
        return item.data
    }

    /**
     * 现在是否为热度排序
     */
    private fun isHottestFilter(): Boolean {
        // Returns false before any filter is chosen, so onRefreshData skips the title row until
        // then.
        val item = selectedFilter ?: return false
        if (item is StringFilterItem) {
            return "hotCount" == item.type
        }
        return false
    }

    /**
     * 跳转到对应列表
     */
    private fun goCategoryDetail(category: TimelineCategoryModel) {
        // Only MOMENT and NEIGHBOR open a screen, and any other type value makes a card click do
        // nothing.
        when (type) {
            "MOMENT" -> {
                MomentCategoryPostActivity.startActivity(context, category, AliQtTracker.getSourceDesc(9))
            }
            "NEIGHBOR" -> {
                NeighborCategoryPostActivity.startActivity(context, category, AliQtTracker.getSourceDesc(9))
            }
        }
    }
}
