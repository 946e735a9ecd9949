/*
 * Shows the user's own posts in a list that can be pulled to refresh and that loads more pages as
 * it scrolls. The presenter fetches the data and answers through the view callbacks.
 * initBeforeSetContentView wraps the shared postList in a load-more adapter. initView attaches
 * that adapter to the RecyclerView and wires pull-to-refresh. initData starts the first refresh,
 * and each scroll-triggered load then calls mPresenter.loadMore. Tapping a row opens the post
 * detail, and tapping its poster opens that poster's page.
 */
package com.garlevel.fs_plus.moment.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.applog.tracker.Tracker
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.util.AdapterUtil
import com.garlevel.baseadapter.wrapper.loadmore.LoadMoreWrapper
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.activity.MomentPosterActivity
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.adapter.LoadMoreDelegate
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.ActivityViewBindingProperty
import com.garlevel.fs_plus.common.util.findRootView
import com.garlevel.fs_plus.common.util.track.PageTrackParams
import com.garlevel.fs_plus.common.widget.ArrowRefreshHeader
import com.garlevel.fs_plus.common.widget.WidgetHelper
import com.garlevel.fs_plus.databinding.ActivityMomentMyFindJournalistPostBinding
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.moment.adapter.FindJournalistPostDelegate
import com.garlevel.fs_plus.moment.contract.IViewMyFindJournalistPosts
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.data.entity.PostItem
import com.garlevel.fs_plus.moment.presenter.MyFindJournalistPostsPresenter
import com.garlevel.fs_plus.moment.util.TimelineEventTracker

class MyFindJournalistPostsActivity :
    AppBaseActivity<IViewMyFindJournalistPosts, MyFindJournalistPostsPresenter>(),
    IViewMyFindJournalistPosts {
    /**
     * Bound lazily from the activity's root view, so it can only be read once the content view
     * exists.
     */
    private val binding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityMomentMyFindJournalistPostBinding.bind(findRootView(activity))
    }
    /**
     * The adapter holds this same list, so it is only changed in place; assigning a new list would
     * leave the adapter showing the old one.
     */
    private val postList = mutableListOf<IContentItem>()
    /**
     * Stays null until initBeforeSetContentView builds it, which is why every later use goes
     * through ?.
     */
    private var postAdapter: LoadMoreWrapper? = null
    /**
     * Built on first use with tracking page id 12 and passed to each detail screen this page
     * opens; LazyThreadSafetyMode.NONE adds no locking.
     */
    private val pageBundle by lazy(LazyThreadSafetyMode.NONE) { PageTrackParams.getParams(12).toBundle() }

    override fun getContentViewId(): Int = R.layout.activity_moment_my_find_journalist_post

    override fun createPresenter(): MyFindJournalistPostsPresenter =
        MyFindJournalistPostsPresenter(TimelineModelFactory.create())

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        val adapter = CommonAdapter<IContentItem>(this, postList)
        // The first callback handles a poster tap and the second a row tap; both resolve the row
        // through getPost and do nothing if it returns null.
        adapter.setDelegate(FindJournalistPostDelegate(false, false, { view, pos ->
            getPost(pos)?.let {
                // A poster with no memberId is ignored: it is not tracked and no page opens.
                it.poster?.memberId?.let { memberId ->
                    TimelineEventTracker.trackPosterEnter(it.poster, it.type, 12)
                    MomentPosterActivity.startActivity(this, memberId, "我的报料", "帖子列表")
                }
            }
        }, { view, pos ->
            getPost(pos)?.let {
                TimelineEventTracker.trackPostListClick(it, 12, null, pos)
                FindJournalistDetailActivity.startActivity(this, it.id, false, pageBundle)
            }
        }))
        postAdapter = LoadMoreWrapper(adapter).apply {
            setPreLoadNum(10)
            setOnLoadMoreListener {
                // The token is read at each request rather than cached, so a changed login is
                // picked up.
                val token = App.getToken()
                mPresenter.loadMore(token)
            }
        }
    }

    override fun initView() {
        super.initView()
        binding.run {
            ibBack.setOnClickListener {
                Tracker.onClick(it)
                finish()
            }
            tvTitle.text = getString(R.string.moment_myFindJournalist)
            rvList.run {
                layoutManager = LinearLayoutManager(this@MyFindJournalistPostsActivity)
                // postAdapter must already exist here; if initView ran before
                // initBeforeSetContentView, null would be passed.
                AdapterUtil.setLoadMoreAdapter(this, postAdapter, LoadMoreDelegate())
                WidgetHelper.disableDefaultChangeAnimator(this)
                WidgetHelper.bindPlayVideoViewHolder(this)
            }
            refreshLayout.run {
                setRefreshHeader(ArrowRefreshHeader(this@MyFindJournalistPostsActivity).apply {
                    setStatusTextColor(resources.getColor(R.color.text_color9))
                })
                setOnRefreshListener {
                    val token = App.getToken()
                    mPresenter.refresh(token)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setStatusBarStyle(window, true)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Triggers the refresh listener below, so the first page goes through the same path as a
        // manual pull.
        binding.refreshLayout.autoRefresh()
    }

    override fun onRefreshData(items: List<IContentItem>) {
        // Clears the list before adding, so a refresh replaces all rows rather than appending to
        // them.
        postList.clear()
        postList.addAll(items)
        postAdapter?.notifyDataRefresh()
    }

    override fun onLoadMoreData(items: List<IContentItem>) {
        postList.addAll(items)
        // Only the count of new rows is passed; they sit after the rows already shown.
        postAdapter?.notifyDataLoadMore(items.size)
    }

    /**
     * Ends the current load-more cycle so the wrapper can ask for the next page.
     */
    override fun onLoadDataComplete() {
        postAdapter?.loadMoreComplete()
    }

    override fun onRefreshComplete() {
        binding.refreshLayout.finishRefresh()
    }

    override fun onNoMoreData() {
        // Marks the list as finished, so no further loadMore calls follow.
        postAdapter?.loadMoreEnd()
    }

    override fun onPageLoad(page: Int) {
        TimelineEventTracker.trackPostListPage(page, 12, "REPORT")
    }

    private fun getPost(position: Int): PostModel? {
        // With an empty list the range is 0..-1, so every position returns null; with 3 items only
        // 0, 1 and 2 pass.
        if (position !in 0..(postList.size - 1)) {
            return null
        }
        // Rows that are not a PostItem give null, so taps on them are ignored.
        return (postList[position] as? PostItem)?.post
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            // The intent carries no extras; the page gets its data only from the token and the
            // presenter.
            val intent = Intent(context, MyFindJournalistPostsActivity::class.java)
            context.startActivity(intent)
        }
    }
}
