/*
 * Shows a refreshable, paged list of posts for one poster, which is passed in through the fragment
 * arguments. The poster is read before the view is set up, and the adapter is built around the
 * shared postList. The presenter is then asked to refresh or load more pages using the current
 * token. Its replies arrive through the IViewPostList callbacks, which replace or extend postList,
 * stop the refresh or load-more indicators, and switch between the empty view and the list. Item
 * clicks turn a position into a post through getPost before tracking and navigating.
 */
package com.garlevel.fs_plus.moment.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.garlevel.baseadapter.CommonAdapter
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
import com.garlevel.fs_plus.databinding.LayoutCommonListWithRefreshBinding
import com.garlevel.fs_plus.dialog.ShareDialog
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.model.PosterModel
import com.garlevel.fs_plus.moment.activity.FindJournalistDetailActivity
import com.garlevel.fs_plus.moment.adapter.JournalistReplyPostDelegate
import com.garlevel.fs_plus.moment.contract.IViewPostList
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.data.entity.PostItem
import com.garlevel.fs_plus.moment.presenter.TagJournalistPresenter
import com.garlevel.fs_plus.moment.util.TimelineEventTracker
import com.garlevel.fs_plus.moment.util.TimelinePostHelper
import com.garlevel.fs_plus.moment.widget.PosterEmptyCallback
import com.garlevel.fs_plus.utils.ClickUtils
import com.garlevel.utilcode.util.ResourceUtil

class TagJournalistFragment : AppBaseFragment<IViewPostList<IContentItem>, TagJournalistPresenter>(),
    IViewPostList<IContentItem> {

    companion object {
        /**
         * Bundle key that newInstance writes the poster under and initBeforeSetContentView reads
         * it back from.
         */
        private const val KEY_HANDLE_POSTER = "TagJournalistFragment.handlePoster"

        @JvmStatic
        fun newInstance(handlePoster: PosterModel): Fragment {
            return TagJournalistFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_HANDLE_POSTER, handlePoster)
                }
            }
        }
    }

    /**
     * Set only in initBeforeSetContentView; while it is null, refresh and load-more finish at once
     * without asking the presenter.
     */
    private var handlePoster: PosterModel? = null

    /**
     * The DialogFragment check runs once, when the fragment is constructed, and picks the delegate
     * that binds the inflated root through requireView, so binding can only be read after the view
     * exists.
     */
    private val binding: LayoutCommonListWithRefreshBinding by if ((this as Fragment) is DialogFragment) {
        DialogFragmentViewBindingProperty<TagJournalistFragment, LayoutCommonListWithRefreshBinding> {
            LayoutCommonListWithRefreshBinding.bind(it.requireView())
        }
    } else FragmentViewBindingProperty<TagJournalistFragment, LayoutCommonListWithRefreshBinding> {
        LayoutCommonListWithRefreshBinding.bind(it.requireView())
    }
    private var loadService: LoadService<*>? = null
    private var postAdapter: LoadMoreWrapper? = null
    /**
     * Single list shared by the adapter and the data callbacks; it is changed in place, so the
     * adapter keeps reading the same instance.
     */
    private val postList: MutableList<IContentItem> = mutableListOf()
    /**
     * Built on first use and then reused for every detail-page launch.
     */
    private val pageBundle by lazy(LazyThreadSafetyMode.NONE) {
        PageTrackParams.getParams(4).toBundle()
    }
    override fun getContentViewId(): Int {
        return R.layout.layout_common_list_with_refresh
    }

    override fun createPresenter(): TagJournalistPresenter {
        return TagJournalistPresenter(TimelineModelFactory.create())
    }

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
       super.initBeforeSetContentView(savedInstanceState)
        // A serializable value of any other type is ignored, which leaves handlePoster null.
        arguments?.getSerializable(KEY_HANDLE_POSTER)?.run {
            if (this is PosterModel) {
                handlePoster = this
            }
        }
        // The adapter is built here, before initView, so it already exists when initView attaches
        // it to the RecyclerView.
        postAdapter = LoadMoreWrapper(CommonAdapter(requireContext(), postList).apply {
            setDelegate(
                JournalistReplyPostDelegate(
                    posterClick = {view , position ->
                        getPost(position)?.run {
                            // A post whose poster or member id is null does nothing on a poster
                            // click.
                            poster?.memberId?.let { posterId ->
                                TimelineEventTracker.trackPosterEnter(poster, type, 4)
                                MomentPosterActivity.startActivity(requireContext(), posterId, "个人中心", "帖子列表")
                            }
                        }
                    },
                    postClick = {view , position ->
                        getPost(position)?.run {
                            TimelineEventTracker.trackPostListClick(
                                this,
                                4,
                                null,
                                position
                            )
                            FindJournalistDetailActivity.startActivity(requireContext(), id, otherParams = pageBundle)
                        }
                    },
                    likeClick = {view , position ->
                        if (!ClickUtils.isNoLogin(requireContext(), true)) {
                            getPost(position)?.run {
                                TimelineEventTracker.trackPostLoveClick(
                                    this,
                                    4,
                                    position = position
                                )
                                // The position goes along so that onLoveChanged can redraw just
                                // that row.
                                mPresenter.lovePost(App.getToken(), position, this)
                            }
                        }
                    },
                    commentClick = {view , position ->
                        getPost(position)?.run {
                            // Opens the same detail page as a post click, adding the true argument
                            // and passing the same page bundle.
                            FindJournalistDetailActivity.startActivity(requireContext(), id, true, pageBundle)
                        }
                    },
                    shareClick = {view , position ->
                        getPost(position)?.run {
                            TimelineEventTracker.trackPostShareClick(
                                this,
                                ShareDialog.TYPE_WECHAT,
                                4,
                                position
                            )
                            TimelinePostHelper.sharePost(requireActivity(), this)
                        }
                    }
                )
            )
        }).apply {
            setOnLoadMoreListener {
                handlePoster?.run {
                    mPresenter.loadMore(App.getToken(), this)
                } ?: run {
                    loadMoreComplete()
                }
            }
            // Given 10, so the next page starts loading before the last rows come into view.
            setPreLoadNum(10)
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        binding.refreshLayout.run {
            setRefreshHeader(ArrowRefreshHeader(requireContext()).apply {
                setStatusTextColor(ResourceUtil.getColor(requireContext(), R.color.text_color9))
            })
            setOnRefreshListener {
                refresh()
            }
        }
        binding.rvList.run {
            layoutManager = LinearLayoutManager(requireContext())
            AdapterUtil.setLoadMoreAdapter(this, postAdapter, LoadMoreDelegate())
            WidgetHelper.disableDefaultChangeAnimator(this)
            WidgetHelper.bindPlayVideoViewHolder(this)
        }
        // Registering wraps rvList, so that showCallback and showSuccess in onRefreshComplete can
        // swap it with the empty view.
        loadService = LoadSir.Builder()
            .addCallback(PosterEmptyCallback(false))
            .build()
            .register(binding.rvList)
    }

    override fun initData(savedInstanceState: Bundle?) {
       super.initData(savedInstanceState)
        // The first page is requested here, once the view and adapter are ready.
        refresh()
    }

    /**
     * A refresh replaces every row; for example, 30 shown rows and 10 new items leave 10 rows.
     */
    override fun onRefreshData(items: List<IContentItem>) {
        postList.run {
            clear()
            addAll(items)
        }
        postAdapter?.notifyDataSetChanged()
    }

    /**
     * Appends a page; for example, 10 rows plus 10 items give 20.
     */
    override fun onLoadMoreData(items: List<IContentItem>) {
        postList.addAll(items)
        postAdapter?.notifyDataSetChanged()
    }

    override fun onLoadDataComplete() {
        postAdapter?.loadMoreComplete()
    }

    override fun onRefreshComplete() {
        binding.refreshLayout.finishRefresh()
        // The empty view is chosen only from postList when a refresh ends, so a refresh that
        // returns nothing shows PosterEmptyCallback.
        if (postList.isEmpty()){
            loadService?.showCallback(PosterEmptyCallback::class.java)
        }else{
            loadService?.showSuccess()
        }
    }

    override fun onNoMoreData() {
        postAdapter?.loadMoreEnd()
    }

    /**
     * Redraws only the row whose like state changed.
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

    private fun refresh() {
        handlePoster?.run {
            mPresenter.refresh(App.getToken(), this)
        }?: run {
            onRefreshComplete()
        }
    }

    /**
     * Returns null for positions outside 0..size-1, such as -1 or size, and for rows that are not
     * PostItem, so the click handlers do nothing; for an empty list the range 0..-1 matches no
     * position.
     */
    private fun getPost(position: Int) : PostModel? = if (position in 0..postList.size - 1) {
        val item = postList[position]
        if (item is PostItem) {
            item.post
        }else {
            null
        }
    }else{
        null
    }
}
