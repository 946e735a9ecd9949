/*
 * Shows an audio channel feed in a pull-to-refresh list that mixes banner, vertical and horizontal
 * album cards, a row of anchors that can be subscribed to, and ordinary news and topic items.
 * initBeforeSetContentView builds the multi-type adapter and its load-more wrapper, initView
 * attaches them to the list, and initData starts the first load through the presenter. Paging runs
 * in two phases: radio pages numbered from 1 are requested until one comes back empty, then news
 * pages numbered from 0 are appended until an empty news page ends loading. Click handlers and
 * presenter callbacks all read rows from the shared contentList, and subscription flags in the
 * anchor row are updated through a local broadcast on the SUBSCRIPT_NEWS_CATE action.
 */
package com.garlevel.fs_plus.broadcast.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlevel.baseadapter.MultiTypeItemAdapter
import com.garlevel.baseadapter.util.AdapterUtil
import com.garlevel.baseadapter.wrapper.loadmore.LoadMoreWrapper
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.activity.AllFoshanhaoActivity
import com.garlevel.fs_plus.activity.SubscribeCategoryActivity
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.broadcast.activity.MoreContentActivity
import com.garlevel.fs_plus.broadcast.activity.MusicAlbumActivity
import com.garlevel.fs_plus.broadcast.activity.MusicDetailActivity
import com.garlevel.fs_plus.broadcast.adapter.PodCastHorizMusicDelegate
import com.garlevel.fs_plus.broadcast.adapter.PodCastMainBannerDelegate
import com.garlevel.fs_plus.broadcast.adapter.PodCastMainVertMusicDelegate
import com.garlevel.fs_plus.broadcast.contract.IViewPodCastMain
import com.garlevel.fs_plus.broadcast.data.BroadcastModelFactory
import com.garlevel.fs_plus.broadcast.data.entity.BaseCardItem
import com.garlevel.fs_plus.broadcast.presenter.PodCastMainPresenter
import com.garlevel.fs_plus.common.adapter.LoadMoreDelegate
import com.garlevel.fs_plus.common.base.AppBaseFragment
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.RouteHelper
import com.garlevel.fs_plus.common.util.track.BothTracker
import com.garlevel.fs_plus.common.util.viewBindingFragment
import com.garlevel.fs_plus.common.widget.ArrowRefreshHeader
import com.garlevel.fs_plus.common.widget.WidgetHelper
import com.garlevel.fs_plus.databinding.FragmentPodcastMainBinding
import com.garlevel.fs_plus.index.adapter.NormalNewsDelegate
import com.garlevel.fs_plus.index.adapter.NormalTopicDelegate
import com.garlevel.fs_plus.index.adapter.PodCastDingYueHaoListDelegate
import com.garlevel.fs_plus.index.data.IndexModelFactory
import com.garlevel.fs_plus.index.data.entity.FoshanHaoItem
import com.garlevel.fs_plus.index.data.entity.FoshanHaoListItem
import com.garlevel.fs_plus.index.data.entity.NewsItem
import com.garlevel.fs_plus.index.data.entity.TopicItem
import com.garlevel.fs_plus.index.util.NewsHelper
import com.garlevel.fs_plus.model.CategoryModel
import com.garlevel.fs_plus.model.interfaces.CategoryListener
import com.garlevel.fs_plus.utils.BroadcastManagerUtil
import com.garlevel.fs_plus.utils.ClickUtils
import com.garlevel.utilcode.util.ResourceUtil
import kotlin.jvm.JvmStatic

/**
 * Serves as the view for PodCastMainPresenter and also hands out its category model through
 * CategoryListener.
 */
class PodCastMainFragment : AppBaseFragment<IViewPodCastMain, PodCastMainPresenter>(), IViewPodCastMain, CategoryListener {

    companion object {
        @JvmStatic
        fun newInstance(): PodCastMainFragment {
            val fragment = PodCastMainFragment()
            return fragment
        }
    }

    /**
     * Null until initBeforeSetContentView builds it; every use goes through ?. so calls made
     * before then do nothing.
     */
    private var contentAdapter: LoadMoreWrapper? = null
    private val binding by viewBindingFragment(FragmentPodcastMainBinding::bind)

    /**
     * Rows in display order; the click callbacks get adapter positions and read the row back from
     * this list, so positions must match what the adapter shows.
     */
    private val contentList = ArrayList<IContentItem>()
    /**
     * Radio page last requested; while it is 1 the next radio result replaces the list instead of
     * appending to it.
     */
    var page = 1
    /**
     * Page size sent with every radio request.
     */
    var pcount = 8
    var chan_id = 0
    /**
     * Next news page to request, counted from 0 and advanced right after each request is sent.
     */
    var newspage = 0
    /**
     * False while radio pages are still being fetched; set once a radio page comes back empty,
     * after which load-more asks for news pages instead.
     */
    var isFmDataEnd = false

    private var categoryModel: CategoryModel? = null

    override fun getCategoryModel(): CategoryModel? = categoryModel

    fun setCategoryModel(categoryModel: CategoryModel?) {
        this.categoryModel = categoryModel
    }

    override fun createPresenter(): PodCastMainPresenter = PodCastMainPresenter(IndexModelFactory.create(),BroadcastModelFactory.create())

    /**
     * Should be set before refreshData runs, since every radio request carries chan_id.
     */
    fun setChanId(chanId:Int){
        chan_id = chanId
    }



    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        val mAdapter = MultiTypeItemAdapter(requireContext(), contentList)
        // Tracks the card's row position, whereas the horizontal delegate below tracks the item's
        // position inside its card.
        mAdapter.addDelegate(PodCastMainVertMusicDelegate(onMusicItemClick = { cardPosition, itemPosition -> //上下滑
            val cardItem = contentList[cardPosition] as BaseCardItem
            val baseContent = cardItem.tag.content!![itemPosition]
            startActivity(MusicAlbumActivity.getStartIntent(requireContext(), baseContent.id.toString()))
            BothTracker.trackAudioChannelContentClick(baseContent.title, baseContent.id.toString(), cardItem.tag.name, cardPosition)
        }))
        // The more button opens the full list for the card using its tag's id, type and name.
        mAdapter.addDelegate(PodCastHorizMusicDelegate(onAlbumClick = { cardPosition, itemPosition ->
            //左右滑
            val cardItem = contentList[cardPosition] as BaseCardItem
            val baseContent = cardItem.tag.content!![itemPosition]
            startActivity(MusicAlbumActivity.getStartIntent(requireContext(), baseContent.id.toString()))
            BothTracker.trackAudioChannelContentClick(baseContent.title, baseContent.id.toString(), cardItem.tag.name, itemPosition)
        }, onMoreClick = {
            val cardItem = contentList[it] as BaseCardItem
            MoreContentActivity.startActivity(requireContext(), cardItem.tag.id.toInt(), cardItem.tag.type, cardItem.tag.name.toString())
        }))
        // Only types 1, 2 and 9 act and any other value does nothing; type 1 opens the album by
        // cid but tracks id, type 2 only routes to url without tracking, and type 9 opens a single
        // audio by cid and content_id.
        mAdapter.addDelegate(PodCastMainBannerDelegate(onClick = { _, cardPosition, itemPosition ->
            //顶部图
            val cardItem = contentList[cardPosition] as BaseCardItem
            val baseContent = cardItem.tag.content!![itemPosition]
            // types = 1时为 音频栏目页-头图-音频合集
            if (baseContent.types == 1) {
                startActivity(
                    MusicAlbumActivity.getStartIntent(
                        requireContext(),
                        baseContent.cid.toString()
                    )
                )
                BothTracker.trackAudioChannelContentClick(
                    baseContent.title,
                    baseContent.id.toString(),
                    cardItem.tag.name,
                    itemPosition
                )
            }
            // types = 2时为 音频栏目页-头图-外链
            else if (baseContent.types == 2) {
                RouteHelper.redirectToPage(requireContext(), baseContent.url)
            }
            // types = 9时为 音频栏目页-头图-音频
            else if (baseContent.types == 9) {
                startActivity(
                    MusicDetailActivity.getStartIntent(
                        requireContext(),
                        baseContent.cid,
                        baseContent.content_id,
                        0
                    )
                )
                BothTracker.trackAudioChannelContentClick(
                    baseContent.title,
                    baseContent.id.toString(),
                    cardItem.tag.name,
                    itemPosition
                )
            }

        }))
        // Both anchor callbacks resolve the anchor through getItem, so an out-of-range position or
        // an unexpected row type yields null and the tap is ignored; subscribe taps also stop
        // early when isNoLogin returns true, and otherwise send the card position along with the
        // request.
        mAdapter.addDelegate(
            PodCastDingYueHaoListDelegate(
                onItemClick = { cardPosition, pos ->
                    contentList.getItem<FoshanHaoListItem>(cardPosition)?.items?.getItem<FoshanHaoItem>(pos)?.item?.let { categoryModel ->
                        SubscribeCategoryActivity.startActivity(requireContext(), categoryModel.id)
                        BothTracker.trackAudioChannelContentClick("人气主播", categoryModel.id.toString(), categoryModel.name, pos)
                    }
                }, onItemSubscribeClick = { cardPosition, pos ->
                    if (ClickUtils.isNoLogin(requireContext(), true)) return@PodCastDingYueHaoListDelegate
                    contentList.getItem<FoshanHaoListItem>(cardPosition)?.items?.getItem<FoshanHaoItem>(pos)?.item?.let { categoryModel ->
                        mPresenter.subscribeFoshanHao(App.getToken(), categoryModel, cardPosition)
                    }
                }, onMoreChoose = { view, position ->
                    AllFoshanhaoActivity.startActivity(requireContext(), "媒体号")
                })
        )

        mAdapter.addDelegate(NormalNewsDelegate())
        mAdapter.addDelegate(NormalTopicDelegate())
        // Only NewsItem and TopicItem rows react here; both open the detail page and are tracked
        // under the same label with their list position.
        mAdapter.setOnItemClickListener { view, position ->
            val item = contentList.getItem<Any>(position)
            if (item is NewsItem) {
                NewsHelper.goNewsDetailPage(requireContext(), item.news)
                BothTracker.trackAudioChannelContentClick(
                    "稿件",
                    item.news.id.toString(),
                    item.news.title,
                    position
                )
            } else if (item is TopicItem) {
                NewsHelper.goNewsDetailPage(requireContext(), item.topic)
                BothTracker.trackAudioChannelContentClick(
                    "稿件",
                    item.topic.id.toString(),
                    item.topic.title,
                    position
                )
            }
        }

        // The wrapper adds the load-more footer, so notify and loadMore calls below go to it
        // rather than to mAdapter.
        contentAdapter = LoadMoreWrapper(mAdapter)
        contentAdapter?.setOnLoadMoreListener {
            Log.i("===AAAAA===","" + page)
            // Example: after refreshData page is 1; the first load-more makes page 2 and asks for
            // 8 radios of chan_id. If that page is empty, onListGet requests news page 0 and sets
            // newspage to 1, so the next load-more lands in the else branch and asks for news page
            // 1.
            if (!isFmDataEnd) {
                page += 1
                mPresenter.getRadiosList(chan_id,page, pcount)
            } else {
                // Requests with the current newspage and only then advances it, the same order
                // onListGet uses, so consecutive requests ask for consecutive pages.
                mPresenter.getNewsList(newspage, 1, categoryModel?.id, 1, 0, App.getToken())
                newspage += 1
                isFmDataEnd = true
            }


        }
    }

    override fun initView(view: View) {
        super.initView(view)
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        // Attaches the wrapper built in initBeforeSetContentView, with LoadMoreDelegate drawing
        // its footer.
        AdapterUtil.setLoadMoreAdapter(binding.rvList, contentAdapter, LoadMoreDelegate())
        WidgetHelper.disableDefaultChangeAnimator(binding.rvList)

        binding.refreshLayout.apply {
            setHeaderMaxDragRate(5f)
            val refreshHeader = ArrowRefreshHeader(requireContext())
            refreshHeader.setStatusTextColor(ResourceUtil.getColor(requireContext(), R.color.text_color9))
            setRefreshHeader(refreshHeader)
            // Pulling down restarts both paging phases from the beginning.
            setOnRefreshListener {
                refreshData()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The first load is requested before the subscription receiver is registered below.
        refreshData()
        // Receives the intent that onFoshanHaoSubscribeSuccess sends; missing extras read as 0, so
        // an intent without an id matches only an anchor whose id is 0.
        BroadcastManagerUtil.getInstance(activity).addAction("SUBSCRIPT_NEWS_CATE", object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val isSubscribe = intent.getIntExtra("isSubscribe", 0)
                val cateId = intent.getIntExtra("id", 0)
                var hasChanged = false
                // The anchor row sits at position 1, or at 0 when there are no cards. If neither row
                // is a FoshanHaoListItem, no subscription flag changes.
                val foshanHaoListItem = contentList.getItem<FoshanHaoListItem>(1) ?: contentList.getItem<FoshanHaoListItem>(0)
                // Every anchor whose id equals cateId takes the new flag; entries that are not
                // FoshanHaoItem are skipped.
                foshanHaoListItem?.items?.forEach {
                    if(it is FoshanHaoItem) {
                        if (it.item.id == cateId) {
                            it.item.setIsMemberSubscribe(isSubscribe)
                            hasChanged = true
                        }
                    }
                }
                // Redraws only when some flag changed, so broadcasts about categories not shown
                // here leave the list untouched.
                if (hasChanged) {
                    contentAdapter?.notifyDataSetChanged()
                }
            }
        })
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in initData, which runs once per created view.
        BroadcastManagerUtil.getInstance(activity).destroy("SUBSCRIPT_NEWS_CATE")
    }

    override fun getContentViewId(): Int = R.layout.fragment_podcast_main


    /**
     * Clears the footer's loading state without ending paging, so a later scroll can still trigger
     * load-more.
     */
    override fun onLoadDataComplete() {
        contentAdapter?.loadMoreComplete()
    }

    /**
     * Handles a radio page: page 1 replaces the list and stops the refresh spinner, later pages
     * append.
     */
    override fun onListGet(items: List<IContentItem>) {
        if (page == 1) {
            contentList.clear()
            binding.refreshLayout.finishRefresh()
        } else {
            contentAdapter?.loadMoreComplete()
        }

        // An empty radio page, an empty first page included, switches to the news phase and
        // requests the next news page at once rather than waiting for another scroll.
        if (items.isEmpty()) {
            isFmDataEnd = true
            contentAdapter?.loadMoreComplete()
            mPresenter.getNewsList(newspage, 1, categoryModel?.id, 1, 0, App.getToken())
            newspage += 1

        }else{
            contentList.addAll(items)
            contentAdapter?.notifyDataRefresh()
            contentAdapter?.loadMoreComplete()
        }
    }

    /**
     * News pages always append and never clear the list; an empty page calls loadMoreEnd so the
     * footer stops asking for more.
     */
    override fun onNewsListGet(items: List<IContentItem>) {
        contentAdapter?.loadMoreComplete()
        contentList.addAll(items)
        contentAdapter?.notifyDataRefresh()
        if(items.isEmpty()){
            contentAdapter?.loadMoreEnd()
        }
    }

    override fun onRefreshComplete() {
        binding.refreshLayout.finishRefresh()
    }

    override fun onNoMoreData() {
        contentAdapter?.loadMoreEnd()
    }

    /**
     * Redraws just the row at position, which for anchor subscriptions is the card position sent
     * with the request.
     */
    override fun onFoshanHaoSubscribeChanged(position: Int) {
        contentAdapter?.notifyItemChanged(position)
    }

    /**
     * Uses the action and extras that the receiver in initData reads, with isSubscribe fixed at 1,
     * so that receiver updates the anchor row's flag.
     */
    override fun onFoshanHaoSubscribeSuccess(item: CategoryModel) {
        BroadcastManagerUtil.getInstance(requireContext()).sendBroadcast(Intent("SUBSCRIPT_NEWS_CATE").putExtra("isSubscribe", 1).putExtra("id", item.id))
    }

    /**
     * Resets the counters and phase flag before the combined first request, so the next load-more
     * resumes at radio page 2 and the first news request uses page 0.
     */
    fun refreshData(){
        page = 1
        newspage = 0
        isFmDataEnd = false
        mPresenter.firstLoadRadioListAndFSHao(chan_id,page, pcount, App.getToken())
    }

    /**
     * Typed lookup that returns null instead of throwing: with size 3, position 3 gives null, and
     * a row holding a NewsItem read as FoshanHaoListItem also gives null.
     */
    private inline fun <reified T> List<IContentItem>.getItem(position: Int): T? {
        if (position < 0 || position > this.size - 1) return null
        return this[position] as? T
    }
}
