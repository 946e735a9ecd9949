/*
 * Shows a paged list of posts tied to one poster, filtered by a progress type picked from tabs.
 * initBeforeSetContentView reads the poster from the arguments and builds a multi-type adapter
 * wrapped in a LoadMoreWrapper. initView wires the pull-to-refresh layout, the list, the tab
 * listener and the LoadSir empty state. initData asks the presenter for progress types, and
 * onHandleProcessType turns them into tabs. Selecting a tab stores its type and refreshes. The
 * presenter's callbacks then replace or append postList, which the adapter reads directly, and
 * onRefreshComplete decides between the list and the empty view.
 */
package com.garlevel.fs_plus.moment.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.tabs.TabLayout
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.garlevel.baseadapter.MultiTypeItemAdapter
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.baseadapter.util.AdapterUtil
import com.garlevel.baseadapter.wrapper.loadmore.LoadMoreWrapper
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.activity.MomentPosterActivity
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.adapter.LoadMoreDelegate
import com.garlevel.fs_plus.common.base.AppBaseFragment
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.DialogFragmentViewBindingProperty
import com.garlevel.fs_plus.common.util.FragmentViewBindingProperty
import com.garlevel.fs_plus.common.util.track.PageTrackParams
import com.garlevel.fs_plus.common.widget.ArrowRefreshHeader
import com.garlevel.fs_plus.common.widget.WidgetHelper
import com.garlevel.fs_plus.databinding.FragmentMomentPosterFindJournalistBinding
import com.garlevel.fs_plus.dialog.ShareDialog
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.model.PosterModel
import com.garlevel.fs_plus.moment.activity.FindJournalistDetailActivity
import com.garlevel.fs_plus.moment.adapter.FindJournalistPostDelegate
import com.garlevel.fs_plus.moment.adapter.JournalistReplyPostDelegate
import com.garlevel.fs_plus.moment.contract.IViewPosterFindJournalist
import com.garlevel.fs_plus.moment.data.PostHandleProcessType
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.data.entity.PostItem
import com.garlevel.fs_plus.moment.presenter.PosterFindJournalistPresenter
import com.garlevel.fs_plus.moment.util.TimelineEventTracker
import com.garlevel.fs_plus.moment.util.TimelinePostHelper
import com.garlevel.fs_plus.moment.widget.PosterEmptyCallback
import com.garlevel.fs_plus.utils.ClickUtils
import com.garlevel.utilcode.util.ResourceUtil

import kotlin.LazyThreadSafetyMode

class PosterFindJournalistFragment : AppBaseFragment<IViewPosterFindJournalist, PosterFindJournalistPresenter>(),
    IViewPosterFindJournalist {
    /**
     * The delegate is picked by whether this instance is a DialogFragment. Both bind against
     * requireView(), so the binding is usable only once the view exists, from initView onward.
     */
    private val binding: FragmentMomentPosterFindJournalistBinding by if ((this as Fragment) is DialogFragment) DialogFragmentViewBindingProperty<PosterFindJournalistFragment, FragmentMomentPosterFindJournalistBinding> { fragment: Fragment ->
        FragmentMomentPosterFindJournalistBinding.bind(fragment.requireView())
    } else FragmentViewBindingProperty<PosterFindJournalistFragment, FragmentMomentPosterFindJournalistBinding> { fragment: Fragment ->
        FragmentMomentPosterFindJournalistBinding.bind(fragment.requireView())
    }

    /**
     * Stays null when the arguments lack a PosterModel under KEY_HANDLE_POSTER. In that case
     * refresh() only completes, and load more ends at once.
     */
    private var handlePoster: PosterModel? = null

    private var postAdapter: LoadMoreWrapper? = null
    /**
     * This same list instance is handed to MultiTypeItemAdapter and changed in place, so every
     * change must be followed by a notify on postAdapter.
     */
    private val postList = mutableListOf<IContentItem>()
    private var loadService: LoadService<*>? = null
    private val progressTypes = mutableListOf<String>()
    /**
     * Sent with every refresh and loadMore call. It keeps "ALL_PROGRESS" until a tab whose tag is
     * a String gets selected.
     */
    private var selectedHandleProgress: String = "ALL_PROGRESS"

    /**
     * Built once on first use and passed to the detail screen. It uses the same page value 4 as
     * the tracking calls in this class.
     */
    private val pageBundle: Bundle by lazy(LazyThreadSafetyMode.NONE) {
        PageTrackParams.getParams(4).toBundle()
    }

    override fun createPresenter(): PosterFindJournalistPresenter {
        return PosterFindJournalistPresenter(TimelineModelFactory.create())
    }

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        arguments?.run {
            (getSerializable(KEY_HANDLE_POSTER) as? PosterModel)?.run {
                handlePoster = this
            }
        }

        // Returns before tracking or calling the presenter when ClickUtils reports no login. The
        // position is passed along so the presenter can later call onLoveChanged(position) for
        // that row.
        val onLoveClick = OnCommonItemClickListener { _, position ->
            if (ClickUtils.isNoLogin(requireContext(), true)) return@OnCommonItemClickListener
            getPost(position)?.let {
                TimelineEventTracker.trackPostLoveClick(
                    it,
                    4,
                    position = position
                )
                mPresenter.lovePost(App.getToken(), position, it)
            }
        }
        // Wired to the comment button. Unlike onDetailClick, it sends no list-click tracking and
        // passes the extra true flag to the detail screen.
        val onPostDetailClick = OnCommonItemClickListener { _, position ->
            getPost(position)?.let {
                FindJournalistDetailActivity.startActivity(
                    requireContext(),
                    it.id,
                    true,
                    pageBundle
                )
            }
        }
        val onDetailClick = OnCommonItemClickListener { _, position ->
            getPost(position)?.let {
                TimelineEventTracker.trackPostListClick(
                    it,
                    4,
                    null,
                    position
                )
                FindJournalistDetailActivity.startActivity(
                    requireContext(),
                    it.id,
                    otherParams = pageBundle
                )
            }
        }
        // Does nothing unless the post has a poster with a non-null memberId.
        val onPosterClick = OnCommonItemClickListener { _, position ->
            getPost(position)?.let {
                it.poster?.memberId?.let { memberId ->
                    TimelineEventTracker.trackPosterEnter(
                        it.poster,
                        it.type,
                        4,
                        null
                    )
                    MomentPosterActivity.startActivity(
                        requireContext(),
                        memberId,
                        "个人中心",
                        "帖子列表"
                    )
                }
            }
        }
        // The share is tracked with the WeChat share type before TimelinePostHelper opens the
        // share flow.
        val onShareClick = OnCommonItemClickListener { _, position ->
            getPost(position)?.let {
                TimelineEventTracker.trackPostShareClick(
                    it,
                    ShareDialog.TYPE_WECHAT,
                    4,
                    position
                )
                TimelinePostHelper.sharePost(requireActivity(), it)
            }
        }

        // Both delegates get the same five click listeners. FindJournalistPostDelegate also gets
        // its two display flags set to true.
        val adapter = MultiTypeItemAdapter(requireContext(), postList)
        adapter.addDelegate(
            JournalistReplyPostDelegate(
                posterClick = onPosterClick,
                postClick = onDetailClick,
                likeClick = onLoveClick,
                commentClick = onPostDetailClick,
                shareClick = onShareClick
            )
        )
        adapter.addDelegate(
            FindJournalistPostDelegate(
                limitedProgress = true,
                visibilitySocialBtn = true,
                posterClick = onPosterClick,
                postClick = onDetailClick,
                likeClick = onLoveClick,
                commentClick = onPostDetailClick,
                shareClick = onShareClick
            )
        )
        // With setPreLoadNum(10), loading more can start before the last row is reached. Without a
        // poster, the listener calls loadMoreComplete() so the footer does not stay in its loading
        // state.
        postAdapter = LoadMoreWrapper(adapter).apply {
            setPreLoadNum(10)
            setOnLoadMoreListener {
                handlePoster?.let {
                    mPresenter.loadMore(App.getToken(), it, selectedHandleProgress)
                } ?: run {
                    loadMoreComplete()
                }
            }
        }
    }

    override fun getContentViewId(): Int = R.layout.fragment_moment_poster_find_journalist

    override fun initView(view: View?) {
        super.initView(view)
        binding.refreshLayout.apply {
            setRefreshHeader(ArrowRefreshHeader(requireContext()).apply {
                setStatusTextColor(ResourceUtil.getColor(requireContext(), R.color.text_color9))
            })
            setOnRefreshListener {
                refresh()
            }
        }
        binding.rvPostList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The list is attached through the load-more wrapper, with LoadMoreDelegate drawing
            // the footer.
            AdapterUtil.setLoadMoreAdapter(this, postAdapter, LoadMoreDelegate())
            WidgetHelper.disableDefaultChangeAnimator(this)
            WidgetHelper.bindPlayVideoViewHolder(this)
        }
        binding.tbProgressType.addOnTabSelectedListener(tabSelectChange)
        // LoadSir wraps rvPostList so that onRefreshComplete can swap it for PosterEmptyCallback.
        loadService = LoadSir.Builder()
            .addCallback(PosterEmptyCallback(false))
            .build()
            .register(binding.rvPostList)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Only the progress types are requested here. Posts are first loaded when a tab selection
        // calls refresh().
        mPresenter.loadProcessType()
    }

    /**
     * If the first tab is already selected when it is added, TabLayout reports a reselect, which
     * tabSelectChange ignores. With an empty list, getTabAt(0) is null and no refresh happens.
     */
    override fun onHandleProcessType(items: List<String>) {
        updateSubCategory(items)
        binding.tbProgressType.getTabAt(0)?.select()
    }

    /**
     * Replaces the whole list, for the first page of a refresh.
     */
    override fun onRefreshData(items: List<IContentItem>) {
        postList.clear()
        postList.addAll(items)
        postAdapter?.notifyDataSetChanged()
    }

    /**
     * Appends a further page behind the items already shown.
     */
    override fun onLoadMoreData(items: List<IContentItem>) {
        postList.addAll(items)
        postAdapter?.notifyDataSetChanged()
    }

    override fun onLoadDataComplete() {
        postAdapter?.loadMoreComplete()
    }

    /**
     * Runs after every refresh, including the no-poster path in refresh(). An empty postList shows
     * PosterEmptyCallback; otherwise the list is shown.
     */
    override fun onRefreshComplete() {
        binding.refreshLayout.finishRefresh()
        if (postList.isEmpty()) {
            loadService?.showCallback(PosterEmptyCallback::class.java)
        } else {
            loadService?.showSuccess()
        }
    }

    override fun onNoMoreData() {
        postAdapter?.loadMoreEnd()
    }

    /**
     * Redraws only the row whose love state changed. It relies on the position the click listener
     * passed to lovePost.
     */
    override fun onLoveChanged(position: Int) {
        postAdapter?.notifyItemChanged(position)
    }

    override fun onPageLoad(page: Int) {
        TimelineEventTracker.trackPostListPage(
            page,
            4,
            "REPORT"
        )
    }

    /**
     * Without a poster, onRefreshComplete() still stops the refresh spinner. postList is only
     * filled through presenter calls that need a poster, so it is empty here and the empty view
     * appears.
     */
    private fun refresh() {
        handlePoster?.let {
            mPresenter.refresh(App.getToken(), it, selectedHandleProgress)
        } ?: onRefreshComplete()
    }

    private val tabSelectChange = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        // The tag is the raw type string set in updateSubCategory. A tab without a String tag
        // changes nothing and starts no refresh.
        override fun onTabSelected(tab: TabLayout.Tab) {
            (tab.tag as? String)?.let {
                selectedHandleProgress = it
                refresh()
            }
        }
    }

    /**
     * Rebuilds all tabs from the given types, each labelled by PostHandleProcessType and tagged
     * with its type. With a single type, the tab bar is hidden but that tab is still selected by
     * onHandleProcessType, so the list loads with it.
     */
    private fun updateSubCategory(items: List<String>) {
        progressTypes.clear()
        progressTypes.addAll(items)
        binding.tbProgressType.run {
            removeAllTabs()
            progressTypes.forEach {
                addTab(
                    newTab().setText(
                        PostHandleProcessType.getProcessStr(
                            requireContext(),
                            it,
                            false,
                            ""
                        )
                    ).setTag(it)
                )
            }
            visibility = if (progressTypes.size < 2) View.GONE else View.VISIBLE
        }
    }

    /**
     * Returns null for out-of-range positions and for items that are not PostItem. For example,
     * with 3 items, position 3 gives null, so every click listener above ignores it.
     */
    private fun getPost(position: Int): PostModel? {
        return if (position < 0 || position > postList.size - 1) {
            null
        } else (postList[position] as? PostItem)?.post
    }

    companion object {
        private const val KEY_HANDLE_POSTER = "PosterFindJournalistFragment.handlePoster"

        @JvmStatic
        fun newInstance(handlePoster: PosterModel): Fragment {
            return PosterFindJournalistFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_HANDLE_POSTER, handlePoster)
                }
            }
        }
    }
}
