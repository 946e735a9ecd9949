/*
 * Shows a three-column grid of programs for one station and returns the one the user taps to the
 * caller. The initial load and pull-to-refresh both call refresh, and scrolling to the end calls
 * loadMore. The presenter answers through the IViewMoreProgram callbacks, which rewrite the shared
 * contentList and tell the load-more wrapper how to update. Callers build the launch intent with
 * getStartIntent and read the chosen program back with getResult, which share the private extra
 * keys.
 */
package com.garlevel.fs_plus.moment.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.decoration.GridSpaceDecoration
import com.garlevel.baseadapter.util.AdapterUtil
import com.garlevel.baseadapter.wrapper.loadmore.LoadMoreWrapper
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.adapter.LoadMoreDelegate
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.common.util.ActivityViewBindingProperty
import com.garlevel.fs_plus.common.util.findRootView
import com.garlevel.fs_plus.common.widget.ArrowRefreshHeader
import com.garlevel.fs_plus.common.widget.WidgetHelper
import com.garlevel.fs_plus.databinding.LayoutCommonRefreshListWithTitleBinding
import com.garlevel.fs_plus.moment.adapter.RadioProgramDelegate
import com.garlevel.fs_plus.moment.contract.IViewMoreProgram
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.data.entity.ProgramInfo
import com.garlevel.fs_plus.moment.presenter.MoreProgramPresenter
import com.garlevel.utilcode.util.ResourceUtil
import kotlin.jvm.JvmStatic

class MoreProgramActivity : AppBaseActivity<IViewMoreProgram, MoreProgramPresenter>(), IViewMoreProgram {

    private var contentAdapter: LoadMoreWrapper? = null
    private var fmId: Long? = null// 电台 id
    private val binding: LayoutCommonRefreshListWithTitleBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        LayoutCommonRefreshListWithTitleBinding.bind(findRootView(activity))
    }
    /**
     * The same list instance is handed to CommonAdapter and read by the click listener, so the
     * data callbacks change it in place and then notify the wrapper.
     */
    private val contentList = arrayListOf<ProgramInfo>()

    override fun getContentViewId(): Int = R.layout.layout_common_refresh_list_with_title

    override fun createPresenter(): MoreProgramPresenter? = MoreProgramPresenter(TimelineModelFactory.create())

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        // A missing extra yields 0L rather than null, so after this line fmId is non-null and
        // refresh sends 0 to the presenter.
        fmId = intent.getLongExtra(KEY_FM_ID, 0L)
        contentAdapter = LoadMoreWrapper(CommonAdapter(this, contentList).apply {
            setDelegate(RadioProgramDelegate())
            // getOrNull ignores a click whose position is outside the current list, for example a
            // stale position after a refresh shrank it.
            setOnItemClickListener { view, position ->
                contentList.getOrNull(position)?.let { data ->
                    setResult(RESULT_OK, Intent().apply { putExtra(KEY_PROGRAM, data) })
                    finish()
                }
            }
        }).apply {
            setOnLoadMoreListener { loadMore() }
            setEnableLoadMoreIfNotFullPage(true)
        }
    }

    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarStyle(window, true)
        val padding16 = resources.getDimensionPixelSize(R.dimen.D16)
        val space12 = resources.getDimensionPixelSize(R.dimen.D12)
        // 顶部栏
        binding.tvTitle.text = getString(R.string.moment_frequencyProgram)
        binding.ibBack.setOnClickListener { onBackPressed() }
        // 内容列表
        binding.rvList.apply {
            // This lets rows scroll through the 16-unit padding instead of being clipped at its
            // edge.
            clipToPadding = false
            setPadding(padding16, padding16, padding16, padding16)
            setBackgroundColor(ResourceUtil.getColor(this@MoreProgramActivity, R.color.white))
            layoutManager = GridLayoutManager(this@MoreProgramActivity, 3)
            // The span count of 3 must stay equal to the GridLayoutManager span count above, or
            // the spacing will not line up with the columns.
            addItemDecoration(GridSpaceDecoration(3, space12, padding16))
            AdapterUtil.setLoadMoreAdapter(this, contentAdapter, LoadMoreDelegate())
            WidgetHelper.disableDefaultChangeAnimator(this)
        }
        // 刷新控件
        binding.refreshLayout.apply {
            setHeaderMaxDragRate(5f)
            setRefreshHeader(ArrowRefreshHeader(this@MoreProgramActivity).apply {
                setStatusTextColor(ResourceUtil.getColor(this@MoreProgramActivity, R.color.text_color9))
            })
            setOnRefreshListener { refresh() }
        }
    }

    override fun initData() {
        super.initData()
        refresh()
    }

    override fun onShowRefreshing(show: Boolean) {
        if (show) {
            // This only plays the header animation and does not fire the refresh listener, so
            // showing the spinner does not trigger another refresh().
            binding.refreshLayout.autoRefreshAnimationOnly()
        } else {
            binding.refreshLayout.finishRefresh()
        }
    }

    override fun onRefreshData(items: List<ProgramInfo>) {
        contentList.clear()
        contentList.addAll(items)
        // The whole list was replaced, so a full refresh notification is needed rather than a
        // range insert.
        contentAdapter?.notifyDataRefresh()
    }

    override fun onLoadMoreData(items: List<ProgramInfo>) {
        contentList.addAll(items)
        // The new rows are the last items.size entries of contentList. For example, 9 existing
        // plus 6 loaded puts the new ones at positions 9 to 14.
        contentAdapter?.notifyDataLoadMore(items.size)
    }

    override fun onLoadDataComplete() {
        contentAdapter?.loadMoreComplete()
    }

    override fun onNoMoreData() {
        contentAdapter?.loadMoreEnd()
    }

    private fun refresh() {
        // With no station id, this ends the refresh spinner so the header is not left spinning.
        if (fmId == null) {
            onShowRefreshing(false)
        } else {
            // !! is required because fmId is a mutable property, which Kotlin will not smart-cast
            // after the null check.
            mPresenter.refresh(fmId!!)
        }
    }

    private fun loadMore() {
        if (fmId == null) {
            // Ending the load-more state here keeps the footer from staying in its loading state
            // when nothing is requested.
            onLoadDataComplete()// 加载完成
        } else {
            mPresenter.loadMore(fmId!!)
        }
    }

    companion object {

        private const val KEY_FM_ID = "MoreProgramActivity.fmId"
        private const val KEY_PROGRAM = "MoreProgramActivity.program"

        /**
         * 获取启动 intent
         */
        @JvmStatic
        fun getStartIntent(context: Context, fmId: Long): Intent = Intent(
            context,
            MoreProgramActivity::class.java
        ).apply {
            // The value is stored as a Long so it matches the getLongExtra read in
            // initBeforeSetContentView.
            putExtra(KEY_FM_ID, fmId)
        }

        /**
         * 解析返回 intent
         */
        @JvmStatic
        fun getResult(resultCode: Int, data: Intent?): ProgramInfo? {
            // A cancelled result or missing intent gives null, and as? also gives null if the
            // extra is not a ProgramInfo.
            if (data == null || resultCode != RESULT_OK) return null
            return data.getSerializableExtra(KEY_PROGRAM) as? ProgramInfo
        }
    }
}
