/*
 * Shows one category's header and a paged list of its news items, with data fetched through
 * VolcengineCategoryPresenter. The category id comes in the launch intent.
 * initBeforeSetContentView reads that id and the personal-recommend preference, and builds the
 * adapter chain. initView then attaches the adapter to the RecyclerView and wires pull-to-refresh
 * and the collapsing app bar. initData starts the first refresh, and the presenter answers through
 * the IViewVolcengineCategory callbacks, which change the shared contentList and tell the
 * load-more wrapper.
 */
package com.garlevel.fs_plus.index.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.util.AdapterUtil
import com.garlevel.baseadapter.wrapper.loadmore.LoadMoreWrapper
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.adapter.LoadMoreDelegate
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.ActivityViewBindingProperty
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.findRootView
import com.garlevel.fs_plus.common.widget.ArrowRefreshHeader
import com.garlevel.fs_plus.common.widget.WidgetHelper
import com.garlevel.fs_plus.databinding.ActivityIndexVolcengineCategoryBinding
import com.garlevel.fs_plus.index.adapter.BigVideoNewsDelegate
import com.garlevel.fs_plus.index.contract.IViewVolcengineCategory
import com.garlevel.fs_plus.index.data.IndexModelFactory
import com.garlevel.fs_plus.index.data.entity.NewsItem
import com.garlevel.fs_plus.index.presenter.VolcengineCategoryPresenter
import com.garlevel.fs_plus.index.util.NewsHelper
import com.garlevel.fs_plus.model.CategoryModel
import com.garlevel.fs_plus.utils.SharedPreferencesUtils
import com.garlevel.utilcode.bar.BarState
import com.garlevel.utilcode.util.ResourceUtil

class VolcengineCategoryActivity : AppBaseActivity<IViewVolcengineCategory, VolcengineCategoryPresenter>(),
    IViewVolcengineCategory {
    companion object {
        private const val KEY_CATEGORY_ID = "VolcengineCategoryActivity.categoryId"
        @JvmStatic
        fun startActivity(context: Context, categoryId: String?) {
            val intent = Intent(context, VolcengineCategoryActivity::class.java)
            // A null id is allowed here, but refresh and loadMore then return without asking the
            // presenter, so the page stays empty.
            intent.putExtra(KEY_CATEGORY_ID, categoryId)
            context.startActivity(intent)
        }
    }

    private val binding: ActivityIndexVolcengineCategoryBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityIndexVolcengineCategoryBinding.bind(findRootView(activity))
    }
    override fun createPresenter() = VolcengineCategoryPresenter(IndexModelFactory.create())

    /**
     * Defaults to true and is replaced by the stored preference before any request; it is passed
     * with every refresh and load-more call.
     */
    private var canRecommend = true
    private var categoryId: String? = null
    /**
     * Holds the loaded header; refresh asks for the category only while this is null, so later
     * pull-to-refresh reloads only the list.
     */
    private var curCategory: CategoryModel? = null
    private var contentAdapter: LoadMoreWrapper? = null
    /**
     * The same list object is held by CommonAdapter and changed in place by the presenter
     * callbacks, so the adapter always reads the current items.
     */
    private val contentList = ArrayList<IContentItem>()

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        categoryId = intent.getStringExtra(KEY_CATEGORY_ID)
        canRecommend = SharedPreferencesUtils.get(
            this,
            SharedPreferencesUtils.SpEnum.UserPersonalRecommend,
            true
        ) as Boolean
        val adapter = CommonAdapter<IContentItem>(this, contentList)
        val delegate = BigVideoNewsDelegate(false)
        adapter.setDelegate(delegate)
        adapter.setOnItemClickListener { _, position ->
            val item = if (position in 0..contentList.size - 1) contentList[position] else null
            val entityItem = item as? NewsItem
            val news = entityItem?.news ?: return@setOnItemClickListener
            NewsHelper.goNewsDetailPage(this, news)
        }
        val wrapper = LoadMoreWrapper(adapter)
        // Preload count handed to the wrapper for firing the load-more listener before the list
        // end is reached.
        wrapper.setPreLoadNum(10)
        wrapper.setOnLoadMoreListener {
            this.loadMore()
        }
        // Built here because initView, which runs later, attaches this wrapper to the
        // RecyclerView, and the data callbacks notify it.
        contentAdapter = wrapper
    }

    override fun getContentViewId(): Int = R.layout.activity_index_volcengine_category

    override fun initView() {
        super.initView()

        StatusBarUtils.setStatusBarTranslucent(window, true)
        StatusBarUtils.setStatusBarColor(window, Color.TRANSPARENT, false)
        binding.ibBack.setOnClickListener {
            onBackPressed()
        }

        // The status bar is made translucent above, so the toolbar is pushed down by the bar's
        // height to keep its content below it.
        binding.toolbar.setPadding(0, BarState.getStatusBarHeight(this), 0, 0)
        with(binding.rvList) {
            layoutManager = LinearLayoutManager(this@VolcengineCategoryActivity)
            AdapterUtil.setLoadMoreAdapter(this, contentAdapter, LoadMoreDelegate())
            WidgetHelper.disableDefaultChangeAnimator(this)
        }
        with(binding.refreshLayout) {
            setHeaderMaxDragRate(5f)
            setRefreshHeader(ArrowRefreshHeader(this@VolcengineCategoryActivity).apply {
                setStatusTextColor(ResourceUtil.getColor(this@VolcengineCategoryActivity, R.color.text_color9))
            })
            setOnRefreshListener {
                refresh()
            }
        }
        binding.appBar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val isExpanded = verticalOffset + appBarLayout.totalScrollRange > 0
            // The back icon and status bar style change only when the state flips, not on every
            // offset event while scrolling.
            if (appBarExpand == isExpanded) {
                return@addOnOffsetChangedListener
            }
            appBarExpand = isExpanded
            binding.ibBack.setImageResource(if (appBarExpand) R.drawable.icon_timeline_cat_close_w else R.drawable.icon_moment_back_b)
            StatusBarUtils.setStatusBarStyle(window, !appBarExpand)
        }
    }

    /**
     * Starts true to match the expanded layout at launch, so the first offset event changes
     * nothing until the bar fully collapses.
     */
    private var appBarExpand = true

    override fun initData() {
        super.initData()
        refresh()
    }

    override fun onCategoryGet(category: CategoryModel) {
        curCategory = category
        binding.tvName.text = category.name
        binding.tvDescription.text = getDesc(category.summary)
        ImageHelper.loadImg(
            binding.ivLogo.context,
            binding.ivLogo,
            category.mediaTypeIcon,
            R.drawable.trans_bg,
            R.drawable.trans_bg
        )
        val ext = category.categoryExt
        // ivHead is shown only when categoryExt exists; without it the background image is not
        // loaded.
        if (ext != null) {
            ImageHelper.loadImg(
                binding.ivBg.context,
                binding.ivBg,
                ext.backgroundPath,
                R.drawable.trans_bg,
                R.drawable.trans_bg
            )
            ImageHelper.loadCircleImg(
                binding.ivHead.context,
                binding.ivHead,
                ext.imgpath
            )
            binding.ivHead.visibility = View.VISIBLE
        } else {
            binding.ivHead.visibility = View.GONE
        }
    }

    override fun onShowRefreshing(show: Boolean) {
        if (show) {
            binding.refreshLayout.autoRefresh(0, 500, 1f, true)
        } else {
            binding.refreshLayout.finishRefresh()
        }
    }

    override fun onRefreshData(items: List<IContentItem>) {
        contentList.clear()
        contentList.addAll(items)
        // Called after the list has been replaced, so the whole list is redrawn instead of an
        // appended range.
        contentAdapter?.notifyDataRefresh()
    }

    override fun onLoadMoreData(items: List<IContentItem>) {
        contentList.addAll(items)
        // Items must be appended before this call, since the wrapper is told only how many were
        // added at the end.
        contentAdapter?.notifyDataLoadMore(items.size)
    }

    override fun onLoadDataComplete() {
        contentAdapter?.loadMoreComplete()
    }

    override fun onNoMoreData() {
        contentAdapter?.loadMoreEnd()
    }

    private fun refresh() {
        val id = categoryId
        // Missing or empty id means no request is made at all.
        if (id.isNullOrEmpty()) {
            return
        }
        mPresenter.refreshData(canRecommend, id)
        if (curCategory == null) {
            mPresenter.loadCategory(App.getToken(), id)
        }
    }

    private fun loadMore() {
        val id = categoryId
        if (id.isNullOrEmpty()) {
            return
        }
        mPresenter.loadMoreData(canRecommend, id)
    }

    /**
     * With a '#' the text is split on it: "a#b" gives "b", "#b" gives "b", "a#" gives an empty
     * string, and "a#b#c" (three parts) returns the whole summary unchanged.
     */
    private fun getDesc(summary: String?): String? {
        if (summary.isNullOrEmpty() || !summary.contains("#")) {
            return summary
        }
        val split = summary.split("#")
        return when (split.size) {
            1 -> {
                split[0]
            }

            2 -> {
                split[1]
            }

            else -> {
                summary
            }
        }
    }
}
