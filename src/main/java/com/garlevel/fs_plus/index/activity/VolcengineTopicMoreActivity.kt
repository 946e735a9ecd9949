/*
 * Shows one topic card's news as a list with pull-to-refresh and paging. getStartIntent packs the
 * card into the intent, and initBeforeSetContentView reads it back and builds the adapter chain
 * before the layout exists. initView then attaches that chain to the list and wires the refresh
 * gesture, and initData asks the presenter for the first page. The presenter answers through the
 * IViewVolcengineTopicMore callbacks, which edit contentList in place and then notify the
 * load-more wrapper.
 */
package com.garlevel.fs_plus.index.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable

import androidx.recyclerview.widget.LinearLayoutManager

import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.util.AdapterUtil
import com.garlevel.baseadapter.wrapper.loadmore.LoadMoreWrapper
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.adapter.LoadMoreDelegate
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.ActivityViewBindingProperty
import com.garlevel.fs_plus.common.util.findRootView
import com.garlevel.fs_plus.common.widget.ArrowRefreshHeader
import com.garlevel.fs_plus.common.widget.WidgetHelper
import com.garlevel.fs_plus.databinding.LayoutCommonRefreshListWithTitleBinding
import com.garlevel.fs_plus.index.adapter.VolcengineNormalNewsDelegate
import com.garlevel.fs_plus.index.contract.IViewVolcengineTopicMore
import com.garlevel.fs_plus.index.data.IndexModelFactory
import com.garlevel.fs_plus.index.data.entity.NewsItem
import com.garlevel.fs_plus.index.data.entity.TopicCardInfo
import com.garlevel.fs_plus.index.presenter.VolcengineTopicMorePresenter
import com.garlevel.fs_plus.utils.NewsIntentUtils
import com.garlevel.utilcode.util.ResourceUtil

class VolcengineTopicMoreActivity : AppBaseActivity<IViewVolcengineTopicMore, VolcengineTopicMorePresenter>(), IViewVolcengineTopicMore {
    companion object {
        @JvmStatic
        fun getStartIntent(context: Context, topicCard: TopicCardInfo?): Intent {
            val intent = Intent(context, VolcengineTopicMoreActivity::class.java)
            intent.putExtra(KEY_TOPIC_INFO, topicCard as Parcelable?)
            return intent
        }

        private const val KEY_TOPIC_INFO = "VolcengineTopicMoreActivity.topicInfo"
    }

    private val binding: LayoutCommonRefreshListWithTitleBinding by ActivityViewBindingProperty {
        LayoutCommonRefreshListWithTitleBinding.bind(it.findRootView())
    }
    private var contentAdapter: LoadMoreWrapper? = null

    private var topicInfo: TopicCardInfo? = null

    /**
     * This one list instance is handed to CommonAdapter, so the callbacks must change its contents
     * rather than assign a new list, or the adapter would keep showing stale data.
     */
    private val contentList: MutableList<IContentItem> = ArrayList()

    override fun createPresenter(): VolcengineTopicMorePresenter = VolcengineTopicMorePresenter(IndexModelFactory.create())

    /**
     * The adapter chain is built here so contentAdapter already exists when initView attaches it.
     * topicInfo stays null if the extra is missing, and it is passed to the presenter as is.
     */
    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        topicInfo = intent.getParcelableExtra(KEY_TOPIC_INFO)
        val adapter = CommonAdapter(this, contentList)
        adapter.setDelegate(VolcengineNormalNewsDelegate())
        adapter.setOnItemClickListener { _, position ->
            // Only news items open a detail page
            if (position in 0..contentList.size - 1) {
                val news = contentList[position]
                if (news is NewsItem) {
                    NewsIntentUtils.startActivity(this, news.news, false)
                }
            }
        }
        contentAdapter = LoadMoreWrapper(adapter)
        contentAdapter?.setPreLoadNum(10)
        // Each load-more request passes the same topicInfo that refreshes use, so both requests
        // target the same topic.
        contentAdapter?.setOnLoadMoreListener {
            mPresenter.loadMore(topicInfo)
        }
        contentAdapter?.setEnableLoadMoreIfNotFullPage(true)
    }

    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarStyle(window, true)
        binding.run {
            ibBack.setOnClickListener {
                onBackPressed()
            }
            tvTitle.text = topicInfo?.title
            rvList.layoutManager = LinearLayoutManager(this@VolcengineTopicMoreActivity)
            // The wrapper, not the bare CommonAdapter, goes to the list, with LoadMoreDelegate
            // drawing its footer.
            AdapterUtil.setLoadMoreAdapter(rvList, contentAdapter, LoadMoreDelegate())
            WidgetHelper.disableDefaultChangeAnimator(rvList)
        }
        binding.refreshLayout.run {
            setBackgroundColor(Color.WHITE)
            setHeaderMaxDragRate(5f)
            setRefreshHeader(ArrowRefreshHeader(this@VolcengineTopicMoreActivity).apply {
                setStatusTextColor(ResourceUtil.getColor(this@VolcengineTopicMoreActivity, R.color.text_color9))
            })
            // A pull reloads from the first page through the same presenter call as initData.
            setOnRefreshListener {
                mPresenter.refreshData(topicInfo)
            }
        }
    }

    override fun initData() {
        super.initData()
        mPresenter.refreshData(topicInfo)
    }

    override fun onShowRefreshing(show: Boolean) {
        if (show) {
            // This shows the refresh header whenever the presenter reports loading, including the
            // first load started from initData.
            binding.refreshLayout.autoRefresh(0, 500, 1f, true)
        } else {
            binding.refreshLayout.finishRefresh()
        }
    }

    override fun onRefreshData(items: List<IContentItem>) {
        // The list is cleared and refilled in place, then redrawn in full, so an empty result
        // leaves an empty list.
        contentList.clear()
        contentList.addAll(items)
        contentAdapter?.notifyDataRefresh()
    }

    override fun onLoadMoreData(items: List<IContentItem>) {
        contentList.addAll(items)
        // Only the appended count is reported. For example, 20 rows plus 10 new ones means the
        // last 10 rows are announced, and 0 new items adds nothing.
        contentAdapter?.notifyDataLoadMore(items.size)
    }

    override fun onLoadDataComplete() {
        // This ends the current load-more round so the next scroll can trigger another.
        contentAdapter?.loadMoreComplete()
    }

    override fun onNoMoreData() {
        // This marks the end of paging so no further load-more requests are made.
        contentAdapter?.loadMoreEnd()
    }

    override fun getContentViewId(): Int = R.layout.layout_common_refresh_list_with_title
}
