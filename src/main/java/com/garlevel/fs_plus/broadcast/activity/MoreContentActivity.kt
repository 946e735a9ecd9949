/*
 * Shows a paged, pull-to-refresh list of content items for an id passed in the launching intent,
 * and opens an album screen when an item is tapped. The intent extras are read and the adapter
 * chain with its load-more listener is built before the content view is set. initView then
 * attaches that chain to the list and wires the refresh header. Refresh and load-more both ask the
 * presenter for one page of the id, and onContentListGet uses the shared page counter to decide
 * whether to replace the list or append to it.
 */
package com.garlevel.fs_plus.broadcast.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlevel.baseadapter.MultiTypeItemAdapter
import com.garlevel.baseadapter.util.AdapterUtil
import com.garlevel.baseadapter.wrapper.loadmore.LoadMoreWrapper
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.broadcast.adapter.PodCastVertMusicDelegate
import com.garlevel.fs_plus.broadcast.contract.IViewPodSubChannel
import com.garlevel.fs_plus.broadcast.data.BroadcastModelFactory
import com.garlevel.fs_plus.broadcast.data.entity.BaseContent
import com.garlevel.fs_plus.broadcast.presenter.PodCastMoreContentListPresenter
import com.garlevel.fs_plus.common.adapter.LoadMoreDelegate
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.common.util.track.BothTracker
import com.garlevel.fs_plus.common.util.viewBindingActivity
import com.garlevel.fs_plus.common.widget.ArrowRefreshHeader
import com.garlevel.fs_plus.common.widget.WidgetHelper
import com.garlevel.fs_plus.databinding.ActivityPodcastMorecontentBinding
import com.garlevel.utilcode.util.ResourceUtil
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class MoreContentActivity : AppBaseActivity<IViewPodSubChannel, PodCastMoreContentListPresenter>(),
    IViewPodSubChannel {

    /**
     * Load-more wrapper around the multi-type adapter; it is null until initBeforeSetContentView
     * builds it, so callbacks reach it through safe calls.
     */
    private var contentAdapter: LoadMoreWrapper? = null
    /**
     * Backing list shared by the adapter and the click handler; the position given to the click
     * callback indexes straight into it.
     */
    private val contentList: MutableList<BaseContent> = arrayListOf()

    private val binding by viewBindingActivity(ActivityPodcastMorecontentBinding::bind)
    /**
     * Stays -1 when the launching intent has no id extra.
     */
    private var id: Int = -1
    private var type: Int = -1
    var title = ""
    /**
     * Page last requested; refreshData resets it to 1, load-more increments it before asking, and
     * onContentListGet reads it to pick replace or append.
     */
    var page = 1

    companion object {
        private const val ID = "MoreContentActivity.Id"
        private const val TYPE = "MoreContentActivity.Type"
        private const val TITLE = "MoreContentActivity.Title"

        /**
         * Packs id, type and title as extras; with CLEAR_TOP plus SINGLE_TOP, an instance already
         * on the task stack is reused instead of a new one being stacked.
         */
        @JvmStatic
        @JvmOverloads
        fun startActivity(context: Context, id: Int, type: Int, title: String, otherParams: Bundle? = null)
        {
            val intent = Intent(context, MoreContentActivity::class.java)
            intent.putExtra(ID, id)
            intent.putExtra(TYPE, type)
            intent.putExtra(TITLE, title)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setStatusBarStyle(window, true)
    }

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        id = intent.getIntExtra(ID, -1)
        type = intent.getIntExtra(TYPE, -1)
        // The template renders a missing title extra as the text "null".
        title = "${intent.getStringExtra(TITLE)}"

        // Built here so the wrapper exists before initView hands it to the RecyclerView.
        val adapter = MultiTypeItemAdapter(this, contentList)
        adapter.addDelegate(
            PodCastVertMusicDelegate(onMusicItemClick = { pos ->
                val item = contentList[pos]

                startActivity(MusicAlbumActivity.getStartIntent(this@MoreContentActivity, "${item.id}"))
                BothTracker.trackAudioChannelContentClick(item.audio_title,
                    "${item.id}", item.title ,pos)
            })
        )
        contentAdapter = LoadMoreWrapper(adapter).apply {
            setOnLoadMoreListener {
                Log.i("===AAAAA===", "$page")
                // Incremented before the request, so the first scroll to the end asks for page 2.
                page++
                mPresenter.getContentList(id, page)
            }
        }
    }

    override fun initView() {
        super.initView()
        binding.llTopview.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.llTopview.tvTitle.text = title
        val context = this
        binding.rvList.run {
            layoutManager = LinearLayoutManager(context)
            AdapterUtil.setLoadMoreAdapter(this, contentAdapter, LoadMoreDelegate())
            WidgetHelper.disableDefaultChangeAnimator(this)
        }
        // 配置刷新
        binding.refreshLayout.apply {
            setHeaderMaxDragRate(5f)
            setRefreshHeader(
                ArrowRefreshHeader(context).apply {
                    setStatusTextColor(
                        ResourceUtil.getColor(
                            context,
                            R.color.text_color9
                        )
                    )
                }
            )
            setOnRefreshListener {
                refreshData()
            }
        }
    }

    /**
     * Resetting to page 1 makes the next response replace the list instead of appending; used by
     * both initData and pull-to-refresh.
     */
    private fun refreshData()
    {
        page = 1
        mPresenter.getContentList(id, page)
    }

    override fun initData() {
        refreshData()
    }

    /**
     * Page 1 clears the list and ends the refresh; later pages end the load-more state and append.
     * Any empty page, including page 1, also marks load-more as ended, e.g. page 3 returning 0
     * items leaves the list unchanged.
     */
    override fun onContentListGet(items: ArrayList<BaseContent>) {
        if (page == 1) {
            contentList.clear()
            binding.refreshLayout.finishRefresh()
        } else {
            contentAdapter?.loadMoreComplete()
        }

        contentList.addAll(items)

        contentAdapter?.notifyDataRefresh()
        if (items.size == 0) {
            contentAdapter?.loadMoreEnd()
        }
    }

    /**
     * Ends the load-more state without touching the list or the page counter.
     */
    override fun onLoadDataComplete() {
        contentAdapter?.loadMoreComplete()
    }

    override fun onRefreshComplete() {
        binding.refreshLayout.finishRefresh()
    }

    /**
     * Lets the presenter mark the end of data separately from an empty page result.
     */
    override fun onNoMoreData() {
        contentAdapter?.loadMoreEnd()
    }

    override fun createPresenter(): PodCastMoreContentListPresenter {
        return PodCastMoreContentListPresenter(BroadcastModelFactory.create())
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_podcast_morecontent
    }
}
