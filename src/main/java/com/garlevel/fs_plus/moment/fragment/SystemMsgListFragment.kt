/*
 * Shows the system message list with pull-to-refresh and paging, with data loaded by a presenter.
 * initBeforeSetContentView builds a multi-type adapter over msgList and wraps it for load-more.
 * initView then attaches that wrapper to the RecyclerView and hooks up the refresh header, and
 * initData starts the first refresh. Presenter callbacks replace msgList (refresh) or append to it
 * (load more) and then notify the wrapper. selectedType goes with every request, but nothing in
 * this class assigns it, so it stays null.
 */
package com.garlevel.fs_plus.moment.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlevel.baseadapter.MultiTypeItemAdapter
import com.garlevel.baseadapter.util.AdapterUtil
import com.garlevel.baseadapter.wrapper.loadmore.LoadMoreWrapper
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.activity.MomentPosterActivity
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.adapter.LoadMoreDelegate
import com.garlevel.fs_plus.common.base.AppBaseFragment
import com.garlevel.fs_plus.common.util.DialogFragmentViewBindingProperty
import com.garlevel.fs_plus.common.util.FragmentViewBindingProperty
import com.garlevel.fs_plus.common.util.RouteHelper
import com.garlevel.fs_plus.common.widget.ArrowRefreshHeader
import com.garlevel.fs_plus.common.widget.WidgetHelper
import com.garlevel.fs_plus.databinding.LayoutCommonListWithRefreshBinding
import com.garlevel.fs_plus.model.PostMsgModel
import com.garlevel.fs_plus.moment.adapter.AnnouncementLinkMsgDelegate
import com.garlevel.fs_plus.moment.adapter.AnnouncementTextMsgDelegate
import com.garlevel.fs_plus.moment.adapter.CommonSysMsgDelegate
import com.garlevel.fs_plus.moment.contract.IViewSystemMsgList
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.presenter.SystemMsgListPresenter
import com.garlevel.fs_plus.moment.util.TimelineEventTracker
import com.garlevel.utilcode.util.ResourceUtil
import kotlin.jvm.JvmStatic

class SystemMsgListFragment : AppBaseFragment<IViewSystemMsgList, SystemMsgListPresenter>(), IViewSystemMsgList {
    /**
     * The delegate is chosen once, at construction, by whether this instance is a DialogFragment.
     * Both branches bind against requireView(), so binding may only be read while the fragment's
     * view exists, as in initView.
     */
    private val binding: LayoutCommonListWithRefreshBinding by if (this is DialogFragment) {
        DialogFragmentViewBindingProperty<SystemMsgListFragment, LayoutCommonListWithRefreshBinding> { fragment: Fragment ->
            LayoutCommonListWithRefreshBinding.bind(fragment.requireView())
        }
    } else {
        FragmentViewBindingProperty<SystemMsgListFragment, LayoutCommonListWithRefreshBinding> { fragment: Fragment ->
            LayoutCommonListWithRefreshBinding.bind(fragment.requireView())
        }
    }
    /**
     * The adapter receives this same list, so every change here must be followed by the matching
     * notify call on msgAdapter to keep adapter positions in step.
     */
    private val msgList = mutableListOf<PostMsgModel>()
    private var selectedType: String? = null
    /**
     * Created in initBeforeSetContentView, so the ?. calls do nothing if a presenter callback
     * arrives before then.
     */
    private var msgAdapter: LoadMoreWrapper? = null

    companion object {
        /**
         * 创建一个SystemMsgListFragment
         */
        @JvmStatic
        fun newInstance(): SystemMsgListFragment {
            return SystemMsgListFragment()
        }
    }

    override fun createPresenter(): SystemMsgListPresenter {
        return SystemMsgListPresenter(TimelineModelFactory.create())
    }

    override fun getContentViewId(): Int {
        return R.layout.layout_common_list_with_refresh
    }

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        val adapter = MultiTypeItemAdapter<PostMsgModel>(requireContext(), msgList)
        // Each click callback looks up the model with a bounds check, so a stale position is
        // ignored instead of throwing. For example, with 3 items, position 3 or -1 gives null and
        // nothing happens.
        adapter.addDelegate(
            CommonSysMsgDelegate({ _, position ->
                val model = if (position >= 0 && position <= msgList.size - 1) msgList[position] else null
                if (null != model) {
                    // The last argument is true only when the sender id, as a string, equals the
                    // current uid.
                    TimelineEventTracker.trackPosterEnter(
                        10, null,
                        null, null, model.fromMemberId.toString(),
                        model.fromMemberNickname,
                        model.fromMemberId.toString() == App.getUid()
                    )
                    MomentPosterActivity.startActivity(
                        requireContext(), model.fromMemberId, "消息中心", "消息"
                    )
                }
            }, { _, position ->
                val model = if (position >= 0 && position <= msgList.size - 1) msgList[position] else null
                if (null != model) {
                    // The page opens first and the click is tracked after it, for both link-style
                    // delegates.
                    RouteHelper.redirectToPage(requireContext(), model.url)
                    TimelineEventTracker.trackMsgClick(model)
                }
            }))
        adapter.addDelegate(
            AnnouncementLinkMsgDelegate { _, position ->
                val model = if (position >= 0 && position <= msgList.size - 1) msgList[position] else null
                if (null != model) {
                    RouteHelper.redirectToPage(requireContext(), model.url)
                    TimelineEventTracker.trackMsgClick(model)
                }
            })
        // Text announcements are registered without a click callback.
        adapter.addDelegate(AnnouncementTextMsgDelegate())
        msgAdapter = LoadMoreWrapper(adapter)
        msgAdapter?.setPreLoadNum(10)
        // The presenter answers a load-more through onLoadMoreData, onNoMoreData or
        // onLoadDataComplete.
        msgAdapter?.setOnLoadMoreListener {
            mPresenter.loadMore(App.getToken(), selectedType)
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        // The layout manager must already be set before the load-more wrapper is attached.
        AdapterUtil.setLoadMoreAdapter(binding.rvList, msgAdapter, LoadMoreDelegate())
        WidgetHelper.disableDefaultChangeAnimator(binding.rvList)
        val header = ArrowRefreshHeader(requireContext())
        header.setStatusTextColor(ResourceUtil.getColor(requireContext(), R.color.text_color9))
        binding.refreshLayout.setRefreshHeader(header)
        // A pull uses the same path as the first load, so both reset paging through the presenter.
        binding.refreshLayout.setOnRefreshListener { refresh() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        refresh()
    }

    /**
     * Clearing before adding makes a refresh replace the whole page set. An empty result leaves an
     * empty list.
     */
    override fun onRefreshData(items: List<PostMsgModel>) {
        msgList.clear()
        msgList.addAll(items)
        msgAdapter?.notifyDataRefresh()
    }

    /**
     * Only the new count is reported. For example, 20 existing items plus 10 loaded gives a list
     * of 30 and a notify with 10.
     */
    override fun onLoadMoreData(items: List<PostMsgModel>) {
        msgList.addAll(items)
        msgAdapter?.notifyDataLoadMore(items.size)
    }

    override fun onLoadDataComplete() {
        msgAdapter?.loadMoreComplete()
    }

    override fun showRefreshing(show: Boolean) {
        if (show) {
            // This plays only the header animation, so the refresh listener is not fired again and
            // no second request starts.
            binding.refreshLayout.autoRefreshAnimationOnly()
        } else {
            binding.refreshLayout.finishRefresh()
        }
    }

    override fun onNoMoreData() {
        // Marks paging as finished, so the listener stops asking for more until the next refresh.
        msgAdapter?.loadMoreEnd()
    }

    private fun refresh() {
        // Every refresh sends the current token together with selectedType.
        mPresenter.refresh(App.getToken(), selectedType)
    }
}
