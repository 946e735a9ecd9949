/*
 * Shows a topic detail screen: a RecyclerView of topic cards, optionally led by a header item,
 * paired with a tab strip that both drives and follows the list's scroll position. The topic id
 * comes in through the start intent, and initData passes it to the presenter. The presenter
 * answers through onTopicTabGet, which supplies the tab titles and share info, and through
 * onTopicCardItems, which supplies the list contents. A tab index and a list position differ by
 * one whenever the first item is a TopicDetailHeadItem. isAutoScrolling is set when a programmatic
 * smooth scroll starts and is cleared at idle, so scroll callbacks leave the tab alone while it
 * runs.
 */
package com.garlevel.fs_plus.index.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import cn.sharesdk.framework.Platform

import com.bytedance.applog.tracker.Tracker
import com.garlevel.baseadapter.MultiTypeItemAdapter
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.ActivityViewBindingProperty
import com.garlevel.fs_plus.common.util.findRootView
import com.garlevel.fs_plus.common.util.track.AliQtTracker
import com.garlevel.fs_plus.common.widget.OffsetLinearSmoothScroller
import com.garlevel.fs_plus.databinding.ActivityIndexVolcengineTopicBinding
import com.garlevel.fs_plus.dialog.ShareDialog
import com.garlevel.fs_plus.fragment.TopicCardShareFragment
import com.garlevel.fs_plus.index.adapter.TopicDetailHeadDelegate
import com.garlevel.fs_plus.index.adapter.TopicNewsCardDelegate
import com.garlevel.fs_plus.index.adapter.VolcengineNormalNewsDelegate
import com.garlevel.fs_plus.index.contract.IViewVolcengineTopic
import com.garlevel.fs_plus.index.data.IndexModelFactory
import com.garlevel.fs_plus.index.data.entity.NewsItem
import com.garlevel.fs_plus.index.data.entity.TopicCardItem
import com.garlevel.fs_plus.index.data.entity.TopicDetailHeadItem
import com.garlevel.fs_plus.index.presenter.VolcengineTopicPresenter
import com.garlevel.fs_plus.model.TopicNewsModel
import com.garlevel.fs_plus.model.interfaces.ShareListener
import com.garlevel.fs_plus.utils.NewsIntentUtils
import com.garlevel.fs_plus.view.TopicTabLayout
import com.garlevel.utilcode.bar.BarState

import kotlin.math.max

class VolcengineTopicActivity: AppBaseActivity<IViewVolcengineTopic, VolcengineTopicPresenter>(), IViewVolcengineTopic {

    companion object {
        /**
         * The same key writes the extra in getStartIntent and reads it back in
         * initBeforeSetContentView.
         */
        private const val KEY_TOPIC_ID = "VolcengineTopicActivity.topicId"

        @JvmStatic
        fun getStartIntent(context: Context, topicId: String?): Intent {
            val intent = Intent(context, VolcengineTopicActivity::class.java)
            intent.putExtra(KEY_TOPIC_ID, topicId)
            return intent
        }
    }

    private val binding: ActivityIndexVolcengineTopicBinding by ActivityViewBindingProperty {
        ActivityIndexVolcengineTopicBinding.bind(it.findRootView())
    }

    private var topicId: String? = null

    private var linearSmoothScroller: OffsetLinearSmoothScroller? = null
    private var topicInfo: TopicNewsModel? = null
    /**
     * Pixel gap from R.dimen.D5, added to the toolbar height in getTopOffset.
     */
    private var scrollPadding = 0
    private var contentAdapter: MultiTypeItemAdapter<IContentItem>? = null
    /**
     * True from scrollToIndex until the list reaches idle; while it is set, onScrolled does not
     * change the tab selection.
     */
    private var isAutoScrolling = false
    /**
     * Backing list shared by the adapter and the click handlers, which look items up by adapter
     * position; onTopicCardItems replaces its contents wholesale.
     */
    private val items : MutableList<IContentItem> = mutableListOf()


    override fun createPresenter(): VolcengineTopicPresenter {
        return VolcengineTopicPresenter(IndexModelFactory.create())
    }

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        scrollPadding = resources.getDimensionPixelSize(R.dimen.D5)

        topicId = intent.getStringExtra(KEY_TOPIC_ID)

        // The adapter renders the `items` list itself, so changes to `items` only show after a
        // notify call.
        contentAdapter = MultiTypeItemAdapter(this, items).apply {
            // Header click: index is a tab index, and scrollToIndex adds the header offset. The
            // tab is set here directly because isAutoScrolling keeps onScrolled from selecting it
            // during the scroll.
            addDelegate(TopicDetailHeadDelegate { _, index ->
                scrollToIndex(index)
                binding.topicTab.setItem(index, false)
            })

            addDelegate(
                TopicNewsCardDelegate(
                    VolcengineNormalNewsDelegate(),
                    { _, position, newsIndex ->
                        val companion = items.getOrNull(position) as? TopicCardItem
                        val news = companion?.newsList?.getOrNull(newsIndex) as? NewsItem
                        if (news != null) {
                            NewsIntentUtils.startActivity(this@VolcengineTopicActivity, news.news, false)
                        }
                    },
                    { _, position ->
                        val companion = items.getOrNull(position) as? TopicCardItem
                        // The "more" action opens the more-list screen with the card's own info.
                        if (companion != null) {
                            startActivity(VolcengineTopicMoreActivity.getStartIntent(this@VolcengineTopicActivity, companion.info))
                        }
                    }
                )
            )
        }
    }

    override fun initView() {
        super.initView()
        val context = this
        StatusBarUtils.setStatusBarTranslucent(window, true)
        StatusBarUtils.setStatusBarColor(window, Color.TRANSPARENT, false)
        StatusBarUtils.setStatusBarStyle(window, true)

        // The status bar is made translucent above, so the toolbar's top padding grows by the
        // status bar height to keep its content below it.
        val statusBarHeight = BarState.getStatusBarHeight(context)
        val llToolbar: LinearLayout = binding.llToolbar
        llToolbar.setPadding(
            llToolbar.paddingLeft,
            llToolbar.paddingTop + statusBarHeight,
            llToolbar.paddingRight,
            llToolbar.paddingBottom
        )

        binding.ibBack.setOnClickListener {
            Tracker.onClick(it)
            onBackPressed()
        }

        val shareListener = object : ShareListener {
            override fun fontsize(level: Int) {

            }

            override fun shareSuccess(platform: Platform?) {

            }

            override fun shareFail() {

            }

            override fun collectNews() {

            }

            override fun refresh() {
            }

            override fun feedbackNews() {

            }

            override fun card() {
                // Card sharing needs the loaded topic info; before onTopicTabGet it does nothing.
                val info = topicInfo ?: return
                val shareCard = TopicCardShareFragment()
                shareCard.setInfo(info.faceImgPath, info.title, info.description, info.url, null, null)
                shareCard.show(supportFragmentManager, "")
            }

            override fun copyLink() {

            }

        }

        binding.ibMore.setOnClickListener {
            Tracker.onClick(it)
            // The share button is ignored until topic info has arrived.
            val info = topicInfo ?: return@setOnClickListener
            val params = AliQtTracker.getShareParams(
                5,
                info.dataId
            )
            // Tracking params are appended with the right separator: "a/b" becomes "a/b?" plus
            // params, and "a/b?x=1" becomes "a/b?x=1&" plus params. An empty url gets nothing
            // appended.
            val url = info.url +
                    if (info.url.isNullOrEmpty()) {
                        ""
                    } else {
                        if (info.url.contains("?")) "&$params" else "?$params"
                    }
            ShareDialog(this@VolcengineTopicActivity)
                .show(
                    info.title,
                    info.description,
                    info.sharelogo,
                    url,
                    shareListener,
                    false,
                    true,
                    false
                )
        }

        binding.topicTab.setOnItemClickListener(object : TopicTabLayout.OnItemClickListener {
            override fun onItem(position: Int, lastPosition: Int) {
                // The tab click only starts the scroll; the tab itself has already been selected
                // by the click.
                scrollToIndex(position)
            }

            override fun onDoubleClick(position: Int) {

            }
        })

        linearSmoothScroller = OffsetLinearSmoothScroller(context).apply {
            // SNAP_TO_START aligns the target item's top with the list top, shifted down by the
            // scroller's offset.
            verticalSnap = LinearSmoothScroller.SNAP_TO_START
        }
        binding.rvList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = contentAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (binding.rvList.childCount <= 0) {
                        return
                    }

                    val firstVisibleView = binding.rvList.getChildAt(0) ?: return
                    // If the first child's bottom is at or above the top offset, that child is
                    // hidden behind the toolbar, so the next item counts as current. Example:
                    // toolbar 150 px plus padding 10 gives an offset of 160; a first child with
                    // bottom 120 yields its position + 1.
                    val index = binding.rvList.getChildAdapterPosition(firstVisibleView) +
                            if (firstVisibleView.bottom <= getTopOffset()) 1 else 0
                    val hasHead = !items.isEmpty() && items[0] is TopicDetailHeadItem
                    // While the header is still current, the toolbar is transparent and the tabs
                    // are hidden over it. Past the header, the toolbar turns white and shows the
                    // tabs.
                    val toolbarFill = hasHead && index < 1
                    binding.llToolbar.setBackgroundColor(if (toolbarFill) 0 else Color.WHITE)
                    binding.topicTab.visibility = if (toolbarFill) View.INVISIBLE else View.VISIBLE
                    // Converts a list index to a tab index. With a header, index 3 becomes tab 2,
                    // and index 0 is clamped from -1 to 0.
                    val pos = max(index - if (hasHead) 1 else 0, 0)
                    // Skipped during a programmatic scroll so the tab does not step through the
                    // items being passed.
                    if (!isAutoScrolling && binding.topicTab.selectedItem != pos) {
                        binding.topicTab.setItem(pos, false)
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Idle ends any scroll, user drags included, and the flag is then cleared.
                        isAutoScrolling = false
                    }
                }
            })
        }
    }

    override fun initData() {
        super.initData()
        mPresenter.loadTopicInfo(topicId)
    }

    /**
     * 获取话题信息
     * @param info 详细信息
     * @param titleList 二级页标题
     */
    override fun onTopicTabGet(info: TopicNewsModel, titleList: List<String>?) {
        topicInfo = info
        // Tabs are only rebuilt when titles are present; otherwise the existing tabs stay.
        if (!titleList.isNullOrEmpty()) {
            binding.topicTab.setupWithTitles(ArrayList(titleList))
        }
    }

    /**
     * 话题详情卡片
     */
    override fun onTopicCardItems(list: List<IContentItem>) {
        // Contents are replaced in place rather than swapping the list object, because the adapter
        // and click handlers hold this same list.
        items.clear()
        items.addAll(list)
        contentAdapter?.notifyDataSetChanged()
    }

    private fun scrollToIndex(index: Int) {
        isAutoScrolling = true
        // Example: with a header present, tab 2 targets list position 3.
        val headerOffset = if (!items.isEmpty() && items[0] is TopicDetailHeadItem) 1 else 0
        linearSmoothScroller?.let {
            it.targetPosition = index + headerOffset
            // The offset is read at call time, so the current toolbar height is used.
            it.offset = getTopOffset()
            binding.rvList.layoutManager?.startSmoothScroll(it)
        }
    }

    private fun getTopOffset(): Int {
        // Height covered at the top of the list, shared by scrollToIndex and onScrolled so the
        // scroll target and the current-item test use the same edge.
        return binding.llToolbar.height + scrollPadding
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_index_volcengine_topic
    }
}
