/*
 * Shows a refreshable, paged list of posters that match a search keyword. The adapter and its
 * load-more wrapper are built in initBeforeSetContentView and attached to the RecyclerView in
 * initView, so that order is required. The presenter is asked to refresh or load more with the
 * token and the keywords field, and it answers through the IViewPosterList callbacks. Those
 * callbacks change the shared itemList and then notify the wrapper. Tapping a row's subscribe
 * control goes through the presenter, which reports the changed row back through
 * onSubscribeChanged.
 */
package com.garlevel.fs_plus.moment.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.util.AdapterUtil
import com.garlevel.baseadapter.wrapper.loadmore.LoadMoreWrapper
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.activity.MomentPosterActivity
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.adapter.LoadMoreDelegate
import com.garlevel.fs_plus.common.base.AppBaseFragment
import com.garlevel.fs_plus.common.base.ISearchChild
import com.garlevel.fs_plus.common.util.DialogFragmentViewBindingProperty
import com.garlevel.fs_plus.common.util.FragmentViewBindingProperty
import com.garlevel.fs_plus.common.widget.ArrowRefreshHeader
import com.garlevel.fs_plus.common.widget.EmptyCallback
import com.garlevel.fs_plus.common.widget.WidgetHelper
import com.garlevel.fs_plus.databinding.LayoutCommonListWithRefreshBinding
import com.garlevel.fs_plus.model.PosterModel
import com.garlevel.fs_plus.moment.adapter.SearchPosterDelegate
import com.garlevel.fs_plus.moment.contract.IViewPosterList
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.presenter.SearchPosterPresenter
import com.garlevel.fs_plus.moment.util.TimelineEventTracker
import com.garlevel.fs_plus.utils.ClickUtils
import com.garlevel.utilcode.util.ResourceUtil

class SearchPosterFragment :
    AppBaseFragment<IViewPosterList, SearchPosterPresenter>(),
    IViewPosterList,
    ISearchChild {

    /**
     * Both delegates bind lazily to requireView(), so reading binding before the view exists
     * throws. Binding is only used from initView onward.
     */
    private val binding :LayoutCommonListWithRefreshBinding by if (this is DialogFragment) {
        DialogFragmentViewBindingProperty<SearchPosterFragment, LayoutCommonListWithRefreshBinding> { fragment->LayoutCommonListWithRefreshBinding.bind(fragment.requireView())  }
    } else {
        FragmentViewBindingProperty<SearchPosterFragment, LayoutCommonListWithRefreshBinding> { fragment->LayoutCommonListWithRefreshBinding.bind(fragment.requireView())  }
    }
    private var itemAdapter: LoadMoreWrapper? = null

    /**
     * The same list instance is given to CommonAdapter, so any change here must be followed by a
     * notify call on itemAdapter.
     */
    private val itemList: MutableList<PosterModel> = ArrayList()
    private var loadService:LoadService<*>? = null
    /**
     * A click is dropped when isNoLogin returns true. It is also dropped when the position no
     * longer maps to an item in itemList.
     */
    private val itemDelegate = SearchPosterDelegate { _, pos ->
        if(ClickUtils.isNoLogin(requireContext(),true)){
            return@SearchPosterDelegate
        }
        val poster  = getPoster(pos)?:return@SearchPosterDelegate
        TimelineEventTracker.trackFollowUserClick(poster,20)
        val mobile = App.getToken()
        mPresenter.subscribePoster(mobile, poster, pos)
    }

    private var keywords:String? = null

    override fun createPresenter(): SearchPosterPresenter {
        return SearchPosterPresenter(TimelineModelFactory.create())
    }

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        val adapter =
            CommonAdapter(requireContext(),itemList)
        adapter.setDelegate(itemDelegate)
        adapter.setOnItemClickListener{_ ,pos->
            //点击进入个人主页
            val model = getPoster(pos)?:return@setOnItemClickListener
            MomentPosterActivity.startActivity(
                requireContext(),
                model.memberId,
                "用户",
                "用户列表"
            )
        }

        val adapterWrapper = LoadMoreWrapper(adapter)
        adapterWrapper.setPreLoadNum(10)
        // Load-more reads the keywords field when it runs, so after doSearch the next page is
        // fetched with the new keyword.
        adapterWrapper.setOnLoadMoreListener {
            mPresenter.loadMore(App.getToken(), keywords)
        }
        itemAdapter = adapterWrapper
    }

    override fun initView(view: View?) {
        super.initView(view)
        val list = binding.rvList
        list.layoutManager = LinearLayoutManager(requireContext())
        // The wrapper built in initBeforeSetContentView is attached here, so itemAdapter must
        // already be set.
        AdapterUtil.setLoadMoreAdapter(list, itemAdapter, LoadMoreDelegate())
        WidgetHelper.disableDefaultChangeAnimator(list)
        //初始化刷新控件
        val refreshLayout = binding.refreshLayout
        val header: ArrowRefreshHeader = ArrowRefreshHeader(
            requireContext()
        )
        header.setStatusTextColor(ResourceUtil.getColor(requireContext(), R.color.text_color9))
        refreshLayout.setRefreshHeader(header)
        refreshLayout.setOnRefreshListener {
            refresh()
        }
        //初始化空数据页面
        loadService = LoadSir.Builder().addCallback(EmptyCallback()).build().register(binding.rvList)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        refresh()
    }

    /**
     * When refreshing stops, the page is chosen from itemList's size at that moment. If a refresh
     * that returned 0 items has already run onRefreshData, the empty callback is shown.
     */
    override fun showRefreshing(show: Boolean) {
        if (show) {
            binding.refreshLayout.autoRefreshAnimationOnly()
        } else {
            binding.refreshLayout.finishRefresh()
            if (itemList.isEmpty()) {
                loadService?.showCallback(EmptyCallback::class.java)
            }else{
                loadService?.showSuccess()
            }
        }
    }

    override fun onRefreshData(items: List<PosterModel>) {
        //列表重新加载
        binding.rvList.scrollToPosition(0)
        itemList.clear()
        itemList.addAll(items)
        // The delegate's keywords are updated only when a new result set replaces the list, not on
        // load-more.
        itemDelegate.keywords = keywords
        itemAdapter?.notifyDataRefresh()
    }

    override fun onLoadMoreData(items: List<PosterModel>) {
        // Items are appended before notifying, and the appended count is passed so the wrapper can
        // insert just those rows.
        itemList.addAll(items)
        itemAdapter?.notifyDataLoadMore(items.size)
    }

    override fun onLoadDataComplete() {
        itemAdapter?.loadMoreComplete()
    }

    override fun onNoMoreData() {
        itemAdapter?.loadMoreEnd()
    }

    override fun onSubscribeChanged(position: Int) {
       // The position comes from the presenter's subscribe call, which received the row index from
       // the delegate click.
       itemAdapter?.notifyItemChanged(position)
    }

    companion object {
        @JvmStatic
        fun newInstance(): SearchPosterFragment {
            return SearchPosterFragment()
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.layout_common_list_with_refresh
    }

    /**
     * The keyword is always stored, but the request only runs when the fragment is visible and has
     * a presenter. Otherwise a later refresh, from initData or pull-to-refresh, reads the stored
     * keyword.
     */
    override fun doSearch(keyword: String) {
        this.keywords = keyword
        if (!isVisible||mPresenter==null){
            return
        }
        refresh()
    }

    private fun refresh(){
        mPresenter.refresh(App.getToken(), keywords)
    }

    private fun getPoster(pos:Int):PosterModel?{
        // Valid positions are 0 to size-1. With 3 items, both -1 and 3 return null.
        if (pos<0||pos>itemList.size-1){
            return null
        }
        return itemList[pos]
    }
}
