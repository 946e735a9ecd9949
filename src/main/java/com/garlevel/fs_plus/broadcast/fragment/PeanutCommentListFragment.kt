/*
 * Shows a pull-to-refresh, paged list of comments for one content id and sub content id, with the
 * loading done by a presenter. Arguments are read and the adapter is built in
 * initBeforeSetContentView, so the adapter already exists when initView attaches it to the
 * RecyclerView; initData then starts the first refresh. The presenter reports back through the
 * view callbacks, which change the shared commentItems list and notify the load-more wrapper that
 * wraps the adapter. Like taps go through a login check before reaching the presenter, and the
 * comment total is published to the parent as a fragment result.
 */
package com.garlevel.fs_plus.broadcast.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.util.AdapterUtil
import com.garlevel.baseadapter.wrapper.loadmore.LoadMoreWrapper
import com.garlevel.baselib.utils.ToastUtil
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.broadcast.adapter.PeanutCommentDelegate
import com.garlevel.fs_plus.broadcast.contract.IPeanutCommentPage
import com.garlevel.fs_plus.broadcast.contract.IViewPeanutCommentList
import com.garlevel.fs_plus.broadcast.data.BroadcastModelFactory
import com.garlevel.fs_plus.broadcast.data.entity.PeanutComment
import com.garlevel.fs_plus.broadcast.presenter.PeanutCommentListPresenter
import com.garlevel.fs_plus.common.adapter.LoadMoreDelegate
import com.garlevel.fs_plus.common.base.AppBaseFragment
import com.garlevel.fs_plus.common.util.DialogFragmentViewBindingProperty
import com.garlevel.fs_plus.common.util.FragmentViewBindingProperty
import com.garlevel.fs_plus.common.widget.ArrowRefreshHeader
import com.garlevel.fs_plus.common.widget.EmptyCallback
import com.garlevel.fs_plus.common.widget.WidgetHelper
import com.garlevel.fs_plus.databinding.LayoutCommonListWithRefreshBinding
import com.garlevel.fs_plus.utils.ClickUtils
import com.garlevel.utilcode.util.ResourceUtil

class PeanutCommentListFragment : AppBaseFragment<IViewPeanutCommentList, PeanutCommentListPresenter>(),
    IViewPeanutCommentList, IPeanutCommentPage {
    companion object {
        private const val KEY_CONTENT_ID = "PeanutCommentListFragment.contentId"
        private const val KEY_SUB_CONTENT_ID = "PeanutCommentListFragment.subContentId"

        private const val KEY_TOTAL_COMMENT = "PeanutCommentListFragment.totalComment"
        /**
         * Request key under which onTotalGet posts its result; callers listening on it read the
         * count with getTotalComment.
         */
        const val REQ_KEY_TOTAL_COMMENT = "PeanutCommentListFragment.reqTotalComment"

        @JvmStatic
        fun newInstance(contentId: String?, subContentId: String?): Fragment {
            val arg = Bundle()
            arg.putString(KEY_CONTENT_ID, contentId)
            arg.putString(KEY_SUB_CONTENT_ID, subContentId)

            val fragment = PeanutCommentListFragment()
            fragment.arguments = arg
            return fragment
        }

        @JvmStatic
        fun getTotalComment(result: Bundle?): Int {
            if (result == null) {
                return 0
            }
            return result.getInt(KEY_TOTAL_COMMENT, 0)
        }
    }

    /**
     * Picks the delegate by whether this instance is a DialogFragment; both branches bind the same
     * layout from requireView(), so binding is usable only while the view exists.
     */
    private val binding by if ((this as Fragment) is DialogFragment) {
        DialogFragmentViewBindingProperty<Fragment, LayoutCommonListWithRefreshBinding> { fragment: Fragment ->
            LayoutCommonListWithRefreshBinding.bind(fragment.requireView())
        }
    } else {
        FragmentViewBindingProperty<Fragment, LayoutCommonListWithRefreshBinding> { fragment: Fragment ->
            LayoutCommonListWithRefreshBinding.bind(fragment.requireView())
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.layout_common_list_with_refresh
    }

    override fun createPresenter(): PeanutCommentListPresenter {
        return PeanutCommentListPresenter(BroadcastModelFactory.create())
    }

    private var contentId: String? = null
    private var subContentId: String? = null

    /**
     * Backing list shared with CommonAdapter: onRefreshGet replaces its contents, onLoadMoreGet
     * appends, and the click handler reads positions from it.
     */
    private val commentItems = mutableListOf<PeanutComment>()
    private var commentAdapter: LoadMoreWrapper? = null

    private var loadService: LoadService<*>? = null

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        contentId = arguments?.getString(KEY_CONTENT_ID)
        subContentId = arguments?.getString(KEY_SUB_CONTENT_ID)

        val adapter = CommonAdapter<PeanutComment>(requireContext(), commentItems)
        adapter.setDelegate(PeanutCommentDelegate { target, position ->
            if (ClickUtils.isNoLogin(requireContext(), true)) {
                return@PeanutCommentDelegate
            }
            // A stale position is dropped: with 3 items, positions 0..2 resolve and position 3
            // gives null, which returns early.
            val item = if (position in (0..(commentItems.size - 1))) {
                (commentItems[position]) as? PeanutComment
            } else {
                null
            } ?: return@PeanutCommentDelegate
            mPresenter.loveComment(App.getToken(), item, position)
        })
        commentAdapter = LoadMoreWrapper(adapter)
        // Later pages are requested with the same token and ids as the refresh.
        commentAdapter?.setOnLoadMoreListener {
            mPresenter.loadMore(App.getToken(), contentId, subContentId)
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        binding.apply {
            rvList.layoutManager = LinearLayoutManager(requireContext())
            AdapterUtil.setLoadMoreAdapter(rvList, commentAdapter, LoadMoreDelegate())
            WidgetHelper.disableDefaultChangeAnimator(rvList)
            refreshLayout.setHeaderMaxDragRate(5f)
            val header = ArrowRefreshHeader(requireContext()).apply {
                setStatusTextColor(ResourceUtil.getColor(requireContext(), R.color.text_color9))
            }
            refreshLayout.setRefreshHeader(header)
            refreshLayout.setOnRefreshListener {
                refreshData()
            }

            // Registering on rvList lets showingRefresh swap the list for the empty view or back.
            loadService = LoadSir.Builder()
                .addCallback(EmptyCallback())
                .build()
                .register(rvList)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        refreshData()
    }

    /**
     * When loading ends, the empty view shows if no comments were loaded, otherwise the list.
     */
    override fun showingRefresh(show: Boolean) {
        if (show) {
            // Plays only the header animation, without firing the refresh listener again.
            binding.refreshLayout.autoRefreshAnimationOnly()
        } else {
            binding.refreshLayout.finishRefresh()
            if (commentItems.isEmpty()) {
                loadService?.showCallback(EmptyCallback::class.java)
            } else {
                loadService?.showSuccess()
            }
        }
    }

    override fun onRefreshGet(items: List<PeanutComment>) {
        commentItems.clear()
        commentItems.addAll(items)
        // The full list is replaced, so the wrapper is told about a refresh rather than an append.
        commentAdapter?.notifyDataRefresh()
    }

    override fun onLoadMoreGet(items: List<PeanutComment>) {
        commentItems.addAll(items)
        // Passes only the count of the new items, which were appended at the end of commentItems.
        commentAdapter?.notifyDataLoadMore(items.size)
    }

    override fun onTotalGet(total: Int) {
        val result = Bundle()
        result.putInt(KEY_TOTAL_COMMENT, total)
        // Posted to the parent FragmentManager, so the listener must be registered there under
        // REQ_KEY_TOTAL_COMMENT.
        parentFragmentManager.setFragmentResult(REQ_KEY_TOTAL_COMMENT, result)
    }

    override fun onLoadDataComplete() {
        commentAdapter?.loadMoreComplete()
    }

    override fun onNoMoreData() {
        commentAdapter?.loadMoreEnd()
    }

    /**
     * The presenter is expected to have updated the item at this position; only that row is
     * redrawn.
     */
    override fun onLoveChanged(position: Int) {
        commentAdapter?.notifyItemChanged(position)
    }

    override fun onToastMsg(msg: String?) {
        // Null or empty messages are ignored silently.
        if (msg.isNullOrEmpty()) {
            return
        }
        ToastUtil.getInstance().show(requireContext(), msg)
    }

    override fun refreshList() {
        // Does nothing unless the fragment is resumed; otherwise reloads with showRefresh set to
        // false.
        if (!isResumed) { return }
        refreshData(false)
    }

    /**
     * Pull-to-refresh and the first load use the default true; refreshList passes false.
     */
    private fun refreshData(showRefresh: Boolean = true) {
        mPresenter.refresh(App.getToken(), contentId, subContentId, showRefresh)
    }
}
