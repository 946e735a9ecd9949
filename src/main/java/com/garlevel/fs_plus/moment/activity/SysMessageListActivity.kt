/*
 * Shows a paged list of system messages and announcements in a pull-to-refresh list. Fetching goes
 * through SysMessageListPresenter, and results come back through the IViewSysMessageList
 * callbacks. The adapter stack is built in initBeforeSetContentView, handed to the RecyclerView in
 * initView, and the first refresh is started in initData, so the adapter must exist before
 * initView runs. Refresh replaces msgList while load-more appends to it, and both requests carry
 * the current token and selectedType.
 */
package com.garlevel.fs_plus.moment.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.applog.tracker.Tracker
import com.garlevel.baseadapter.MultiTypeItemAdapter
import com.garlevel.baseadapter.util.AdapterUtil
import com.garlevel.baseadapter.wrapper.loadmore.LoadMoreWrapper
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.activity.MomentPosterActivity
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.adapter.LoadMoreDelegate
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.common.util.ActivityViewBindingProperty
import com.garlevel.fs_plus.common.util.RouteHelper
import com.garlevel.fs_plus.common.util.findRootView
import com.garlevel.fs_plus.common.util.track.PageTrackParams
import com.garlevel.fs_plus.common.widget.ArrowRefreshHeader
import com.garlevel.fs_plus.common.widget.disableDefaultChangeAnimator
import com.garlevel.fs_plus.databinding.ActivityMomentSysMessageListBinding
import com.garlevel.fs_plus.model.PostMsgModel
import com.garlevel.fs_plus.moment.adapter.AnnouncementLinkMsgDelegate
import com.garlevel.fs_plus.moment.adapter.AnnouncementTextMsgDelegate
import com.garlevel.fs_plus.moment.adapter.CommonSysMsgDelegate
import com.garlevel.fs_plus.moment.contract.IViewSysMessageList
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.presenter.SysMessageListPresenter
import com.garlevel.fs_plus.moment.util.TimelineEventTracker
import com.garlevel.fs_plus.utils.BroadcastManagerUtil
import com.garlevel.fs_plus.utils.SharedPreferencesUtils
import com.garlevel.utilcode.util.ResourceUtil

class SysMessageListActivity : AppBaseActivity<IViewSysMessageList, SysMessageListPresenter>(),
    IViewSysMessageList {
    /**
     * Bound from the activity's root view, so it is only usable once the content view is set;
     * initView is the first method here that reads it.
     */
    private val binding: ActivityMomentSysMessageListBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityMomentSysMessageListBinding.bind(activity.findRootView())
    }

    private var refererParams: PageTrackParams? = null

    private var msgAdapter: LoadMoreWrapper? = null
    /**
     * The one list shared by the adapter and the presenter callbacks; it is changed in place and
     * then the wrapper is notified, so the adapter always sees the same reference.
     */
    private val msgList: MutableList<PostMsgModel> = ArrayList()

    /**
     * Passed unchanged to every refresh and load-more request.
     */
    private var selectedType: String? = null

    companion object {
        private const val KEY_OTHER_PARAMS = "SysMessageListActivity.otherParams"
        @JvmStatic
        @JvmOverloads
        fun activityStart(context: Context, otherParams: Bundle? = null) {
            val intent = Intent(context, SysMessageListActivity::class.java)
            // When otherParams is null the extra is null, so getBundleExtra later returns null and
            // PageTrackParams.getParams receives null.
            intent.putExtra(KEY_OTHER_PARAMS, otherParams)
            context.startActivity(intent)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_moment_sys_message_list
    }

    override fun createPresenter(): SysMessageListPresenter {
        return SysMessageListPresenter(TimelineModelFactory.create())
    }

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)

        // Read once here and used later as the source for the view event in onResume.
        refererParams = PageTrackParams.getParams(intent.getBundleExtra(KEY_OTHER_PARAMS))

        val adapter = MultiTypeItemAdapter(this, msgList)
        // CommonSysMsgDelegate takes two click callbacks: the first opens the sender's poster
        // page, and the second routes to the message's url.
        adapter.addDelegate(CommonSysMsgDelegate({ view, i ->
            val msg = getMsg(i)
            if (msg != null) {
                TimelineEventTracker.trackPosterEnter(
                    10, null, null, null,
                    msg.fromMemberId.toString(), msg.fromMemberNickname,
                    App.getUid() == msg.fromMemberId.toString()
                )
                MomentPosterActivity.startActivity(
                    this, msg.fromMemberId,
                    "消息中心", "消息"
                )
            }
        }, { view, i ->
            val msg = getMsg(i)
            if (msg != null) {
                RouteHelper.redirectToPage(this, msg.url)
                TimelineEventTracker.trackMsgClick(msg)
            }
        }))
        adapter.addDelegate(AnnouncementLinkMsgDelegate({ view, i ->
            val msg = getMsg(i)
            if (msg != null) {
                RouteHelper.redirectToPage(this, msg.url)
                TimelineEventTracker.trackMsgClick(msg)
            }
        }))
        adapter.addDelegate(AnnouncementTextMsgDelegate())
        val wrapper = LoadMoreWrapper(adapter)
        wrapper.setPreLoadNum(10)
        // Load-more uses the same token and type as refresh, so paging continues the list that
        // refresh started.
        wrapper.setOnLoadMoreListener {
            mPresenter.loadMore(App.getToken(), selectedType)
        }
        msgAdapter = wrapper
    }

    override fun initView() {
        super.initView()

        binding.ibBack.setOnClickListener {
            Tracker.onClick(it)
            onBackPressed()
        }

        binding.includeList.rvList.layoutManager = LinearLayoutManager(this)
        AdapterUtil.setLoadMoreAdapter(binding.includeList.rvList, msgAdapter, LoadMoreDelegate())
        binding.includeList.rvList.disableDefaultChangeAnimator()
        val header = ArrowRefreshHeader(this)
        header.setStatusTextColor(ResourceUtil.getColor(this,R.color.text_color9));
        binding.includeList.refreshLayout.setRefreshHeader(header)
        // Pull-to-refresh reloads through refresh(), the same path initData uses on first open.
        binding.includeList.refreshLayout.setOnRefreshListener {
            refresh()
        }
    }

    override fun initData() {
        super.initData()

        refresh()

        // 设置未读消息条数为0
        SharedPreferencesUtils.set(this, SharedPreferencesUtils.SpEnum.UNREADMSGCOUNT, "0")
        // Sent after the stored count is set to "0", so any receiver that reads the preference
        // sees the cleared value.
        BroadcastManagerUtil.getInstance(this).sendBroadcast("UNREADMSG", "off")
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setStatusBarStyle(window, true)
        // Paired with trackViewMsgEnd in onPause, so each visible span of the screen is tracked
        // separately.
        TimelineEventTracker.trackViewMsg(refererParams?.source)
    }

    override fun onPause() {
        super.onPause()
        TimelineEventTracker.trackViewMsgEnd()
    }

    override fun onRefreshData(items: List<PostMsgModel>) {
        // Cleared and refilled in place rather than reassigned, because the adapter holds this
        // same list object.
        msgList.clear()
        msgList.addAll(items)
        msgAdapter?.notifyDataRefresh()
    }

    override fun onLoadMoreData(items: List<PostMsgModel>) {
        msgList.addAll(items)
        // Only the appended rows are reported: with 20 rows shown and 10 new ones, the list grows
        // to 30 and the notify count is 10.
        msgAdapter?.notifyDataLoadMore(items.size)
    }

    override fun onLoadDataComplete() {
        msgAdapter?.loadMoreComplete()
    }

    override fun showRefreshing(show: Boolean) {
        // Lets a presenter-started refresh show the header animation, and finishRefresh hides it
        // again.
        if (show) {
            binding.includeList.refreshLayout.autoRefreshAnimationOnly()
        } else {
            binding.includeList.refreshLayout.finishRefresh()
        }
    }

    override fun onNoMoreData() {
        msgAdapter?.loadMoreEnd()
    }

    private fun refresh() {
        mPresenter.refresh(App.getToken(), selectedType)
    }

    private fun getMsg(position: Int): PostMsgModel? {
        // On an empty list the range is 0..-1, which is empty, so any position gives null; with 3
        // items only 0, 1 and 2 match.
        return if (position in 0..(msgList.size - 1)) msgList[position] else null
    }
}
