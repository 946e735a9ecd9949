package com.garlevel.fs_plus.moment.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.baseadapter.util.AdapterUtil
import com.garlevel.baseadapter.wrapper.loadmore.LoadMoreWrapper
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.activity.MomentPosterActivity
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.adapter.LoadMoreDelegate
import com.garlevel.fs_plus.common.base.AppBaseFragment
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.track.PageTrackParams
import com.garlevel.fs_plus.common.util.viewBindingFragment
import com.garlevel.fs_plus.common.widget.ArrowRefreshHeader
import com.garlevel.fs_plus.common.widget.disableDefaultChangeAnimator
import com.garlevel.fs_plus.databinding.FragmentMomentAllPeopleTakeBinding
import com.garlevel.fs_plus.model.TimelineCategoryModel
import com.garlevel.fs_plus.moment.activity.AllPeopleTakeDetailActivity
import com.garlevel.fs_plus.moment.activity.AllPeopleTakeTagActivity
import com.garlevel.fs_plus.moment.adapter.WaterfallTakePostDelegate
import com.garlevel.fs_plus.moment.contract.IViewAllPeopleTakeMain
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.data.entity.PostItem
import com.garlevel.fs_plus.moment.presenter.AllPeopleTakeMainPresenter
import com.garlevel.fs_plus.moment.util.TimelineEventTracker
import com.garlevel.fs_plus.utils.ClickUtils
import com.garlevel.utilcode.util.ResourceUtil
import com.google.android.material.tabs.TabLayout

/**
 * 佛山街「全民拍」频道：顶部按子分类切换（第一个是全部），下面是两列瀑布流帖子。
 */
class AllPeopleTakeMainFragment : AppBaseFragment<IViewAllPeopleTakeMain, AllPeopleTakeMainPresenter>(),
    IViewAllPeopleTakeMain {

    companion object {
        @JvmStatic
        fun newInstance(): AllPeopleTakeMainFragment = AllPeopleTakeMainFragment()
    }

    private val binding by viewBindingFragment(FragmentMomentAllPeopleTakeBinding::bind)
    private val postList = arrayListOf<IContentItem>()
    private val categories = arrayListOf<TimelineCategoryModel>()
    /** null is the 全部 tab. */
    private var subCategory: TimelineCategoryModel? = null
    private lateinit var postAdapter: LoadMoreWrapper
    private val pageBundle by lazy(LazyThreadSafetyMode.NONE) { PageTrackParams.getParams(4).toBundle() }

    override fun getContentViewId(): Int = R.layout.fragment_moment_all_people_take

    override fun createPresenter(): AllPeopleTakeMainPresenter = AllPeopleTakeMainPresenter(TimelineModelFactory.create())

    private fun postAt(position: Int) =
        (if (position in 0 until postList.size) postList[position] as? PostItem else null)?.post

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        postAdapter = LoadMoreWrapper(CommonAdapter(requireContext(), postList).apply {
            setDelegate(WaterfallTakePostDelegate(
                OnCommonItemClickListener { _, position ->
                    val post = postAt(position) ?: return@OnCommonItemClickListener
                    val memberId = post.poster?.memberId ?: return@OnCommonItemClickListener
                    TimelineEventTracker.trackPosterEnter(post.poster, post.type, 4, subCategory?.name)
                    MomentPosterActivity.startActivity(requireContext(), memberId.toLong(), getString(R.string.moment_12345Name), "\u53CB\u5708", "\u5E16\u5B50\u5217\u8868")
                },
                OnCommonItemClickListener { _, position ->
                    val post = postAt(position) ?: return@OnCommonItemClickListener
                    TimelineEventTracker.trackPostListClick(post, 4, subCategory?.name, position)
                    AllPeopleTakeDetailActivity.startActivity(requireContext(), post.id, pageBundle)
                },
                OnCommonItemClickListener { _, position ->
                    if (ClickUtils.isNoLogin(requireContext(), true)) return@OnCommonItemClickListener
                    val post = postAt(position) ?: return@OnCommonItemClickListener
                    TimelineEventTracker.trackPostLoveClick(post, 4, subCategory?.name, position)
                    mPresenter.lovePost(App.getToken(), position, post)
                },
                OnCommonItemClickListener { _, position ->
                    val post = postAt(position) ?: return@OnCommonItemClickListener
                    if (post.tags.isNullOrEmpty()) return@OnCommonItemClickListener
                    TimelineEventTracker.trackTagEnter(post.tags[0], 4, moduleName = subCategory?.name)
                    AllPeopleTakeTagActivity.startActivity(requireContext(), post.tags[0].id, pageBundle)
                }
            ))
        }).apply {
            setPreLoadNum(10)
            setOnLoadMoreListener {
                mPresenter.loadMore(App.getToken(), subCategory)
            }
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        with(binding) {
            rvAllPeopleTake.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                .apply { gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE }
            AdapterUtil.setLoadMoreAdapter(rvAllPeopleTake, postAdapter, LoadMoreDelegate())
            rvAllPeopleTake.disableDefaultChangeAnimator()
            refreshLayout.setRefreshHeader(ArrowRefreshHeader(requireContext()).apply {
                setStatusTextColor(ResourceUtil.getColor(requireContext(), R.color.text_color9))
            })
            refreshLayout.setOnRefreshListener { mPresenter.refresh(App.getToken(), subCategory) }
            tbCategory.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Tab 0 is 全部; tab n is categories[n - 1].
                    subCategory = categories.getOrNull(tab.position - 1)
                    mPresenter.refresh(App.getToken(), subCategory)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        mPresenter.loadSubCategories(App.getToken())
    }

    override fun onCategoryData(items: List<TimelineCategoryModel>) {
        categories.clear()
        categories.addAll(items)
        with(binding.tbCategory) {
            // Rebuilding the tabs selects tab 0, which loads the 全部 list.
            removeAllTabs()
            addTab(newTab().setText("全部"), false)
            items.forEach { addTab(newTab().setText(it.name), false) }
            visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
            getTabAt(0)?.select()
        }
    }

    override fun onRefreshData(items: List<IContentItem>) {
        postList.clear()
        postList.addAll(items)
        postAdapter.notifyDataRefresh()
    }

    override fun onLoadMoreData(items: List<IContentItem>) {
        postList.addAll(items)
        postAdapter.notifyDataLoadMore(items.size)
    }

    override fun onLoadDataComplete() {
        postAdapter.loadMoreComplete()
    }

    override fun onNoMoreData() {
        postAdapter.loadMoreEnd()
    }

    override fun onPageLoad(page: Int) {
        TimelineEventTracker.trackPostListPage(page, 4, "12345")
    }

    override fun onRefreshComplete() {
        binding.refreshLayout.finishRefresh()
    }

    override fun onLoveChanged(position: Int) {
        postAdapter.notifyItemChanged(position)
    }
}
