/*
 * Shows a recommended feed of news items and channel lists in a pull-to-refresh list that loads
 * more pages as the user scrolls. The presenter does the fetching and calls back into this view,
 * and those callbacks replace or extend `contentList`, which the adapter reads directly. Subscribe
 * taps pass the user token and the chosen channel to the presenter, and a successful subscribe
 * sends a `SUBSCRIPT_NEWS_CATE` broadcast carrying the channel id. A receiver for that action
 * passes `contentList` to the presenter so subscription state can be brought up to date. The
 * adapter is built in `initBeforeSetContentView` before `initView` attaches it, and the receiver
 * registered in `initView` is removed in `onDestroyView`.
 */
package com.garlevel.fs_plus.index.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlevel.baseadapter.MultiTypeItemAdapter
import com.garlevel.baseadapter.util.AdapterUtil
import com.garlevel.baseadapter.wrapper.loadmore.LoadMoreWrapper
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.activity.SubscribeCategoryActivity
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.adapter.LoadMoreDelegate
import com.garlevel.fs_plus.common.base.AppBaseFragment
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.RouteHelper
import com.garlevel.fs_plus.common.util.viewBindingFragment
import com.garlevel.fs_plus.common.widget.ArrowRefreshHeader
import com.garlevel.fs_plus.common.widget.WidgetHelper
import com.garlevel.fs_plus.databinding.LayoutCommonListWithRefreshBinding
import com.garlevel.fs_plus.index.adapter.FoshanHaoListDelegate
import com.garlevel.fs_plus.index.adapter.FoshanHaoNewsDelegate
import com.garlevel.fs_plus.index.contract.IViewFoshanHaoRecommend
import com.garlevel.fs_plus.index.data.IndexModelFactory
import com.garlevel.fs_plus.index.data.entity.FoshanHaoItem
import com.garlevel.fs_plus.index.data.entity.FoshanHaoListItem
import com.garlevel.fs_plus.index.data.entity.NewsItem
import com.garlevel.fs_plus.index.presenter.FoshanHaoRecommendPresenter
import com.garlevel.fs_plus.index.util.IndexEventTracker
import com.garlevel.fs_plus.index.util.NewsHelper
import com.garlevel.fs_plus.model.CategoryModel
import com.garlevel.fs_plus.utils.BroadcastManagerUtil
import com.garlevel.fs_plus.utils.ClickUtils
import com.garlevel.fs_plus.utils.SharedPreferencesUtils
import com.garlevel.utilcode.util.ResourceUtil

/**
 * Acts as its own `IViewFoshanHaoRecommend`, so every presenter result comes back through the
 * overrides below.
 */
class FoshanHaoRecommendFragment : AppBaseFragment<IViewFoshanHaoRecommend, FoshanHaoRecommendPresenter>(), IViewFoshanHaoRecommend {

    private val binding by viewBindingFragment(LayoutCommonListWithRefreshBinding::bind)

    /**
     * Nullable because it is only created in `initBeforeSetContentView`; every use goes through
     * `?.`, so calls made before that do nothing.
     */
    private var contentAdapter: LoadMoreWrapper? = null
    /**
     * The same list instance is handed to the adapter, so after each change to it one of the
     * wrapper's notify calls has to follow. Positions from the delegates index straight into this
     * list.
     */
    private val contentList = mutableListOf<IContentItem>()

    /**
     * Read once from preferences, defaulting to true, and sent with every refresh and load-more
     * request.
     */
    private var canRecommend = true

    companion object {

        @JvmStatic
        fun newInstance(): FoshanHaoRecommendFragment {
            val fragment = FoshanHaoRecommendFragment()
            return fragment
        }
    }

    override fun createPresenter() = FoshanHaoRecommendPresenter(IndexModelFactory.create())

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)

        // Cast because the preference helper returns an untyped value.
        canRecommend = SharedPreferencesUtils.get(requireContext(), SharedPreferencesUtils.SpEnum.UserPersonalRecommend, true) as Boolean

        // Each delegate callback looks its item up with `getOrNull` and a safe cast, so a stale
        // position or an item of another type ends the callback without doing anything. For
        // channel lists, `pos` picks the row and `chanPos` picks the channel inside that row's
        // `items`. Subscribe callbacks check login first and stop when the user is not logged in.
        contentAdapter = LoadMoreWrapper(MultiTypeItemAdapter<IContentItem>(requireContext(), contentList).apply {
            // 新闻
            addDelegate(FoshanHaoNewsDelegate(onCategoryClick = { _, pos ->
                val channel = contentList.getOrNull(pos)?.let { it as? NewsItem }?.news?.category ?: return@FoshanHaoNewsDelegate
                SubscribeCategoryActivity.startActivity(requireContext(), channel.id)
            }, onSubscribeCategoryClick = { _, pos ->
                if (ClickUtils.isNoLogin(requireContext(), true)) return@FoshanHaoNewsDelegate
                val channel = contentList.getOrNull(pos)?.let { it as? NewsItem }?.news?.category ?: return@FoshanHaoNewsDelegate
                mPresenter.subscribeFoshanHao(App.getToken(), channel, pos)
            }, exposeListener = { _, pos ->
                val news = contentList.getOrNull(pos)?.let { it as? NewsItem }?.news ?: return@FoshanHaoNewsDelegate
                IndexEventTracker.trackRecommendNewsExpose(news)
            }))

            // 佛山号
            addDelegate(FoshanHaoListDelegate(onItemClick = { pos, chanPos ->
                val channel = contentList.getOrNull(pos)?.let { it as? FoshanHaoListItem }?.items?.getOrNull(chanPos)?.let { it as? FoshanHaoItem }?.item
                        ?: return@FoshanHaoListDelegate
                SubscribeCategoryActivity.startActivity(requireContext(), channel.id)
            }, onItemSubscribeClick = { pos, chanPos ->
                if (ClickUtils.isNoLogin(requireContext(), true)) return@FoshanHaoListDelegate
                val channel = contentList.getOrNull(pos)?.let { it as? FoshanHaoListItem }?.items?.getOrNull(chanPos)?.let { it as? FoshanHaoItem }?.item
                        ?: return@FoshanHaoListDelegate
                mPresenter.subscribeFoshanHao(App.getToken(), channel, pos)
            }, onMoreChoose = { _, pos ->
                val moreItem = contentList.getOrNull(pos)?.let { it as? FoshanHaoListItem } ?: return@FoshanHaoListDelegate
                RouteHelper.redirectToPage(requireContext(), moreItem.intentUrl)
            }, showTitle = false, useFoshanHaoStyle = true, useEndPullMore = true))

            // Only `NewsItem` rows respond to a row click. Channel-list rows are handled entirely
            // by their delegate's callbacks.
            setOnItemClickListener { holder, pos ->
                val news = contentList.getOrNull(pos)?.let { it as? NewsItem }
                if (news == null) return@setOnItemClickListener
                IndexEventTracker.trackGoRecommendNewsDetail(news.news)
                NewsHelper.goNewsDetailPage(requireContext(), news.news)
            }
        }).apply {
            setPreLoadNum(10)
            setOnLoadMoreListener { loadMoreData() }
            // Lets load-more fire even when the first page does not fill the screen.
            setEnableLoadMoreIfNotFullPage(true)
        }
    }

    override fun initView(view: View?) {
        super.initView(view)

        binding.rvList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Attaches the wrapper together with `LoadMoreDelegate`, which supplies the load-more
            // footer.
            AdapterUtil.setLoadMoreAdapter(this, contentAdapter, LoadMoreDelegate())
            WidgetHelper.disableDefaultChangeAnimator(this)
        }

        binding.refreshLayout.apply {
            setHeaderMaxDragRate(5f)
            setRefreshHeader(ArrowRefreshHeader(requireContext()).apply {
                setStatusTextColor(ResourceUtil.getColor(requireContext(), R.color.text_color9))
            })
            // A user pull and the initial load in `initData` both go through `refreshData`, so
            // both send the same `canRecommend` value.
            setOnRefreshListener { refreshData() }
        }

        // 监听订阅状态发生改变
        requireContext().registerReceiver(subscriptionChangedReceiver, IntentFilter("SUBSCRIPT_NEWS_CATE"))
    }

    override fun onDestroyView() {
        // Paired with the registration in `initView`. Every new view registers again, so leaving
        // this out would stack up receivers.
        requireContext().unregisterReceiver(subscriptionChangedReceiver)
        super.onDestroyView()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        refreshData()
    }

    override fun getContentViewId(): Int =
        R.layout.layout_common_list_with_refresh

    override fun onShowRefreshing(showing: Boolean) {
        if (showing) {
            // Shows the refresh header from code when the presenter reports that a refresh has
            // started, not only after a user pull.
            binding.refreshLayout.autoRefresh(0, 500, 1f, true)
        } else {
            binding.refreshLayout.finishRefresh()
        }
    }

    override fun onRefreshData(newData: List<IContentItem>) {
        // Jumps to the top first so the old scroll offset is not applied to the newly replaced
        // list.
        binding.rvList.scrollToPosition(0)

        contentList.run {
            clear()
            addAll(newData)
        }
        // Called only after the list has been cleared and refilled, so the adapter rebinds against
        // the new contents.
        contentAdapter?.notifyDataRefresh()
    }

    override fun onLoadMoreData(newData: List<IContentItem>) {
        contentList.addAll(newData)
        // The list must already hold the new items when the wrapper is told how many were
        // appended; for example, a page of 20 appended after 40 items adds positions 40 to 59.
        contentAdapter?.notifyDataLoadMore(newData.size)
    }

    override fun onLoadDataComplete() {
        contentAdapter?.loadMoreComplete()
    }

    override fun onNoMoreData() {
        // Unlike `loadMoreComplete`, this ends paging until the next refresh resets the wrapper.
        contentAdapter?.loadMoreEnd()
    }

    override fun onFoshanHaoSubscribeChanged(position: Int) {
        // Redraws only the row at `position`. For a channel-list row, that is the whole row, not
        // just one channel.
        contentAdapter?.notifyItemChanged(position)
    }

    override fun onFoshanHaoSubscribeSuccess(item: CategoryModel) {
        BroadcastManagerUtil.getInstance(requireContext()).sendBroadcast(Intent("SUBSCRIPT_NEWS_CATE").apply {
            // A value of 1 means subscribed, which matches how the receiver below reads the extra.
            putExtra("isSubscribe", 1)
            putExtra("id", item.id)
        })
    }

    override fun onSubscribeAllChanged() {
        // A full rebind, because a change to one channel can touch several rows.
        contentAdapter?.notifyDataSetChanged()
    }

    private fun refreshData() {
        mPresenter.refreshData(canRecommend)
    }

    private fun loadMoreData() {
        mPresenter.loadMoreData(canRecommend)
    }

    private val subscriptionChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (context == null || intent == null) return
            // A missing extra reads as 0, which is treated as not subscribed.
            val isSubscribe = intent.getIntExtra("isSubscribe", 0) == 1 // 0：未关注    1：已关注
            //订阅状态改变的channelId
            val targetId = intent.getIntExtra("id", -1)
            // A missing id falls back to -1 and is ignored.
            if (targetId < 0) return
            // Hands the live list to the presenter, which decides which rows hold `targetId` and
            // updates their subscription state.
            mPresenter.updateAllSubscribe(contentList, targetId, isSubscribe)
        }
    }
}
