/*
 * Shows one poster's posts in a two-column staggered grid with pull-to-refresh, load-more paging
 * and an empty state, with MyTakePostsPresenter doing the loading. newInstance stores the poster
 * in the arguments. initBeforeSetContentView reads it back and builds the adapter chain over the
 * shared postList. initView then wires the RecyclerView, the refresh header and the LoadSir empty
 * view, and initData starts the first refresh. The presenter answers through the IViewPostList
 * callbacks, which change postList and then notify the LoadMoreWrapper. Without a poster, refresh
 * does nothing and load-more ends at once.
 */
package com.garlevel.fs_plus.moment.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.baseadapter.util.AdapterUtil
import com.garlevel.baseadapter.wrapper.loadmore.LoadMoreWrapper
import com.garlevel.fs_plus.R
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
import com.garlevel.fs_plus.model.PosterModel
import com.garlevel.fs_plus.moment.activity.AllPeopleTakeDetailActivity
import com.garlevel.fs_plus.moment.activity.AllPeopleTakeTagActivity
import com.garlevel.fs_plus.moment.activity.PostAllPeopleTakeActivity
import com.garlevel.fs_plus.moment.adapter.WaterfallTakePostDelegate
import com.garlevel.fs_plus.moment.contract.IViewPostList
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.data.entity.PostItem
import com.garlevel.fs_plus.moment.presenter.MyTakePostsPresenter
import com.garlevel.fs_plus.moment.util.TimelineEventTracker
import com.garlevel.fs_plus.moment.widget.PosterEmptyCallback
import com.garlevel.fs_plus.system.util.MediaPickHelper
import com.garlevel.fs_plus.utils.ClickUtils
import com.garlevel.utilcode.util.ResourceUtil
import kotlin.LazyThreadSafetyMode

class MyTakePostsFragment : AppBaseFragment<IViewPostList<IContentItem>, MyTakePostsPresenter>(),
        IViewPostList<IContentItem> {

    /**
     * The delegate type is chosen once, when the fragment is constructed: the dialog variant if
     * this instance is a DialogFragment, the plain one otherwise. Both bind through requireView(),
     * so binding may only be read after the view exists, from initView onward.
     */
    private val binding: LayoutCommonListWithRefreshBinding by if ((this as Fragment) is DialogFragment) {
        DialogFragmentViewBindingProperty<MyTakePostsFragment, LayoutCommonListWithRefreshBinding> { fragment: Fragment -> LayoutCommonListWithRefreshBinding.bind(fragment.requireView()) }
    } else {
        FragmentViewBindingProperty<MyTakePostsFragment, LayoutCommonListWithRefreshBinding> { fragment: Fragment -> LayoutCommonListWithRefreshBinding.bind(fragment.requireView()) }
    }

    private var loadService: LoadService<*>? = null
    private var postAdapter: LoadMoreWrapper? = null
    private var poster: PosterModel? = null

    override fun getContentViewId(): Int = R.layout.layout_common_list_with_refresh

    override fun createPresenter(): MyTakePostsPresenter {
        return MyTakePostsPresenter(TimelineModelFactory.create())
    }

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        // A missing argument, or one that is not a PosterModel, leaves poster null, and every
        // later load path then returns early.
        val poster = arguments?.getSerializable(KEY_POSTER)
        if (poster is PosterModel) {
            this.poster = poster
        }

        // The adapter holds postList itself, not a copy, so the later in-place clear and addAll
        // calls are what it shows once notified. postList is declared further down but is already
        // set, because property initializers run at construction, before this lifecycle call.
        val adapter = CommonAdapter(requireContext(), postList)

        val onLoveClick = OnCommonItemClickListener { _, position: Int ->
            if (ClickUtils.isNoLogin(requireContext(), true)) return@OnCommonItemClickListener

            // A negative position, such as a not-found index, or one at or past the end gives
            // null, and so do items that are not PostItem; the click is then ignored.
            val itemList = if (position < 0 || position > postList.size - 1) null else postList.get(position) as? PostItem
            itemList ?: return@OnCommonItemClickListener

            val post = itemList.post ?: return@OnCommonItemClickListener
            // Page code 4 is the same value passed to every tracking call and to PageTrackParams
            // in this class.
            TimelineEventTracker.trackPostLoveClick(post, 4, position = position)

            val token = App.getToken()
            // The position is handed on so the presenter can report it back through onLoveChanged,
            // which then redraws just that cell.
            mPresenter.lovePost(token, position, post)
        }

        val onItemClick = OnCommonItemClickListener { _, position ->
            val itemList = if (position < 0 || position > postList.size - 1) null else postList.get(position) as? PostItem
            itemList ?: return@OnCommonItemClickListener

            val post = itemList.post ?: return@OnCommonItemClickListener
            TimelineEventTracker.trackPostListClick(post, 4, null, position)
            AllPeopleTakeDetailActivity.startActivity(requireContext(), post.id, pageBundle)
        }

        val onLabelClick = OnCommonItemClickListener { _, position ->
            val itemList = if (position < 0 || position > postList.size - 1) null else postList.get(position) as? PostItem
            itemList ?: return@OnCommonItemClickListener

            val post = itemList.post ?: return@OnCommonItemClickListener

            // Posts without tags do nothing; only the first tag is tracked and opened.
            if (post.tags == null || post.tags.isEmpty()) return@OnCommonItemClickListener
            TimelineEventTracker.trackTagEnter(post.tags[0], 4)
            AllPeopleTakeTagActivity.startActivity(requireContext(), post.tags[0].id, pageBundle)
        }

        val delegate = WaterfallTakePostDelegate(
                postClick = onItemClick,
                likeClick = onLoveClick,
                tagClick = onLabelClick
        )

        adapter.setDelegate(delegate)

        postAdapter = LoadMoreWrapper(adapter)
        // The wrapper is given a preload count of 10, which it uses to decide when to ask for the
        // next page.
        postAdapter?.setPreLoadNum(10)
        postAdapter?.setOnLoadMoreListener {
            val poster = this.poster
            if (poster == null) {
                // With no poster there is nothing to page, so the load-more footer is closed at
                // once instead of staying in its loading state.
                postAdapter?.loadMoreComplete()
            } else {
                val token = App.getToken()
                mPresenter.loadMore(token, poster)
            }
        }
    }

    /**
     * With NONE, the value is built without locking the first time a click reads it.
     */
    private val pageBundle by lazy(LazyThreadSafetyMode.NONE) {
        PageTrackParams.getParams(4).toBundle()
    }

    override fun initView(view: View) {
        super.initView(view)

        val padding = resources.getDimensionPixelSize(R.dimen.D4)
        binding.rvList.run {
            setBackgroundColor(ResourceUtil.getColor(requireContext(), R.color.bg_color_write_EF))
            setPadding(padding, 0, padding, 0)
        }

        // Two vertical spans; GAP_HANDLING_NONE stops the layout manager from moving items between
        // columns to fill gaps after layout.
        binding.rvList.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        }

        // The LoadMoreWrapper built in initBeforeSetContentView is attached here, so that method
        // must have run before initView.
        AdapterUtil.setLoadMoreAdapter(binding.rvList, this.postAdapter, LoadMoreDelegate())
        WidgetHelper.disableDefaultChangeAnimator(binding.rvList)

        binding.refreshLayout.run {
            setBackgroundColor(ResourceUtil.getColor(requireContext(), R.color.bg_color_write_EF))
            val header = ArrowRefreshHeader(requireContext()).apply {
                setStatusTextColor(ResourceUtil.getColor(requireContext(), R.color.text_color9))
            }
            setRefreshHeader(header)
            // A pull starts again from the first page through the same path as the initial load.
            setOnRefreshListener { refresh() }
        }

        // Only the logged-in user's own poster page offers the button to post
        val isMine = !App.getUid().isNullOrEmpty() && poster?.memberId?.toString() == App.getUid()

        // isMine is fixed when the view is created: uid "42" and memberId 42 give "42" == "42", so
        // it is true. The empty view's post button only gets a click handler when isMine is true.
        loadService = LoadSir.Builder().addCallback(PosterEmptyCallback(isMine)).build()
                .register(binding.rvList).setCallBack(PosterEmptyCallback::class.java) { _, view ->
                    val btnGoToPost = view?.findViewById<View>(R.id.btnGoToPost)
                    btnGoToPost ?: return@setCallBack
                    if (!isMine) return@setCallBack
                    btnGoToPost.setOnClickListener {
                        // The camera result comes back through onActivityResult under
                        // REQUEST_CAMERA_PICK. The trailing lambda opens the post screen with no
                        // media.
                        MediaPickHelper.openCamera(this@MyTakePostsFragment, REQUEST_CAMERA_PICK) {
                            PostAllPeopleTakeActivity.startActivity(requireContext(), null)
                        }
                    }
                }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Runs after initView, so binding and loadService are ready when the presenter answers.
        refresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (REQUEST_CAMERA_PICK == requestCode) {
            // Whatever the picker returned for this request code is passed on to the post screen.
            PostAllPeopleTakeActivity.startActivity(requireContext(), MediaPickHelper.getPickerResult(data))
        }
    }

    private val postList: MutableList<IContentItem> = ArrayList()

    /**
     * A refresh replaces the whole list before the wrapper is told, so the old pages are dropped.
     */
    override fun onRefreshData(posts: List<IContentItem>) {
        postList.clear()
        postList.addAll(posts)
        postAdapter?.notifyDataRefresh()
    }

    override fun onLoadMoreData(posts: List<IContentItem>) {
        // Appends in place. For example, 20 existing rows plus 10 new ones let the wrapper insert
        // rows 20 to 29 instead of redrawing everything.
        postList.addAll(posts)
        postAdapter?.notifyDataLoadMore(posts.size)
    }

    override fun onLoadDataComplete() {
        postAdapter?.loadMoreComplete()
    }

    override fun onRefreshComplete() {
        binding.refreshLayout.finishRefresh()
        // The empty view is chosen only here, after a refresh, so a load-more that adds nothing
        // never switches to it.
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
     * The position is the postList index that the love click passed to the presenter.
     */
    override fun onLoveChanged(position: Int) {
        postAdapter?.notifyItemChanged(position)
    }

    override fun onPageLoad(totalCount: Int) {
        // Reports the total item count that the presenter passes in for this page.
        TimelineEventTracker.trackPostListPage(totalCount, 4, "12345")
    }

    private fun refresh() {
        // With a null poster nothing is requested, so no refresh callbacks follow.
        val poster = this.poster ?: return
        val token = App.getToken()
        mPresenter.refresh(token, poster)
    }

    companion object {
        /**
         * The argument key shared by newInstance and initBeforeSetContentView.
         */
        private const val KEY_POSTER = "MyTakePostsFragment.poster"
        private const val REQUEST_CAMERA_PICK = 2002

        @JvmStatic
        fun newInstance(poster: PosterModel): Fragment {
            return MyTakePostsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_POSTER, poster)
                }
            }
        }
    }
}
