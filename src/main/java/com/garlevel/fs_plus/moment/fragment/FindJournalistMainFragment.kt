/*
 * Shows a page with three sections: top advertisements, a horizontal strip of active journalists,
 * and a paged post list that can be sorted by hot count, newest or distance. Adapters and item
 * click listeners are built in initBeforeSetContentView. initView attaches them to the
 * RecyclerViews and wires up the sort tabs and pull-to-refresh. initData works out a starting
 * location and triggers the first load. The presenter answers through the view callbacks, which
 * clear or append to the mutable lists backing the adapters and then notify them. selectedSortType
 * and lastLocation decide what refresh and load-more requests send.
 */
package com.garlevel.fs_plus.moment.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.MultiTypeItemAdapter
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.baseadapter.util.AdapterUtil
import com.garlevel.baseadapter.wrapper.loadmore.LoadMoreWrapper
import com.garlevel.baselib.utils.ToastUtil
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.activity.AuthorListActivity
import com.garlevel.fs_plus.activity.MomentPosterActivity
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.adapter.LoadMoreDelegate
import com.garlevel.fs_plus.common.base.AppBaseFragment
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.data.entity.LocationInfo
import com.garlevel.fs_plus.common.util.PermissionHelper
import com.garlevel.fs_plus.common.util.RouteHelper
import com.garlevel.fs_plus.common.util.track.PageTrackParams
import com.garlevel.fs_plus.common.util.viewBinding
import com.garlevel.fs_plus.common.widget.ArrowRefreshHeader
import com.garlevel.fs_plus.common.widget.WidgetHelper
import com.garlevel.fs_plus.databinding.FragmentMomentFindJournalistBinding
import com.garlevel.fs_plus.dialog.ShareDialog
import com.garlevel.fs_plus.model.AuthorModel
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.moment.activity.FindJournalistDetailActivity
import com.garlevel.fs_plus.moment.adapter.ActiveJournalistDelegate
import com.garlevel.fs_plus.moment.adapter.FindJournalistPostDelegate
import com.garlevel.fs_plus.moment.adapter.JournalistReplyPostDelegate
import com.garlevel.fs_plus.moment.adapter.TopTwoAdItemDelegate
import com.garlevel.fs_plus.moment.contract.IViewFindJournalistMain
import com.garlevel.fs_plus.moment.data.PostSortType
import com.garlevel.fs_plus.moment.data.PostType
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.data.entity.AdvertisementItem
import com.garlevel.fs_plus.moment.data.entity.PostItem
import com.garlevel.fs_plus.moment.presenter.FindJournalistMainPresenter
import com.garlevel.fs_plus.moment.util.TimelineEventTracker
import com.garlevel.fs_plus.moment.util.TimelinePostHelper
import com.garlevel.fs_plus.system.util.location.LocationHelper
import com.garlevel.fs_plus.utils.ClickUtils
import com.garlevel.utilcode.util.ResourceUtil

@Deprecated(message = "该页面已废弃，后续可删除")
class FindJournalistMainFragment : AppBaseFragment<IViewFindJournalistMain, FindJournalistMainPresenter>(),
    IViewFindJournalistMain {

    companion object {
        private const val AD_NAME = "找记者置顶banner"

        @JvmStatic
        fun newInstance(): FindJournalistMainFragment {
            return FindJournalistMainFragment()
        }
    }

    /**
     * Bound from the fragment's view, so it is read only from initView onward and in later
     * callbacks, never in initBeforeSetContentView.
     */
    private val binding: FragmentMomentFindJournalistBinding by viewBinding(FragmentMomentFindJournalistBinding::bind)
    /**
     * Kept as a field because onAdvertisementListData switches its isWrapContent flag whenever the
     * ad layout mode changes.
     */
    private val adDelegate = TopTwoAdItemDelegate()
    /**
     * The three lists are the adapters' backing data. They are only changed in place with clear
     * and addAll, so each adapter keeps the same reference, and click handlers check positions
     * against them.
     */
    private val adList: MutableList<AdvertisementItem> = mutableListOf()
    private val journalistList: MutableList<AuthorModel> = mutableListOf()
    private val postList: MutableList<IContentItem> = mutableListOf()
    private var adAdapter: CommonAdapter<AdvertisementItem>? = null
    private var journalistAdapter: CommonAdapter<AuthorModel>? = null
    /**
     * Wraps the multi-type post adapter to add load-more behaviour; refresh, append, complete and
     * end notifications all go through it.
     */
    private var postAdapter: LoadMoreWrapper? = null
    /**
     * Expected values are "hotCount", PostSortType.NEWEST or "distance"; this decides which tab is
     * highlighted and whether a location is sent.
     */
    private var selectedSortType: String? = PostSortType.NEWEST // 默认最新
    /**
     * Either "latitude,longitude" from updateLocation or null; it is passed to the presenter only
     * when sorting by distance.
     */
    private var lastLocation: String? = null
    /**
     * Computed once on first use without synchronization; it is read only from the post click
     * listeners.
     */
    private val pageBundle by lazy(LazyThreadSafetyMode.NONE) { PageTrackParams.getParams(8).toBundle() }

    override fun createPresenter(): FindJournalistMainPresenter {
        return FindJournalistMainPresenter(TimelineModelFactory.create())
    }

    override fun getContentViewId(): Int = R.layout.fragment_moment_find_journalist

    /**
     * Adapters are created here, before the content view, so they already exist when initView
     * attaches them.
     */
    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        // Resolved once and captured by the journalist and poster listeners below.
        val typeName = getString(R.string.moment_reportName)
        // Exposure tracking uses the position to index adList and ignores positions outside it.
        adDelegate.exposeListener = OnCommonItemClickListener { item, position ->
            if (position >= 0 && position <= adList.size - 1) {
                val ad = adList[position]
                TimelineEventTracker.trackAdExpose("REPORT", 8, AD_NAME, "板块页面", ad.id?.toString(), ad.title, position)
            }
        }
        // Not attached to a RecyclerView yet; onAdvertisementListData assigns it once it has
        // chosen a layout manager.
        adAdapter = CommonAdapter<AdvertisementItem>(requireContext(), adList).apply {
            setDelegate(adDelegate)
            setOnItemClickListener { itemView, position ->
                if (position < 0 || position > adList.size - 1) return@setOnItemClickListener
                val item = adList[position]
                TimelineEventTracker.trackReportTopAdClick("REPORT", 8, AD_NAME, item.id?.toString(), item.title, position)
                RouteHelper.redirectToPage(requireContext(), item.url)
            }
        }
        journalistAdapter = CommonAdapter<AuthorModel>(requireContext(), journalistList).apply {
            setDelegate(ActiveJournalistDelegate())
            setOnItemClickListener { itemView, position ->
                if (position < 0 || position > journalistList.size - 1) return@setOnItemClickListener
                val item = journalistList[position]
                TimelineEventTracker.trackActiveJournalist(item)
                // The last argument is true when the journalist's memberId, as a string, equals
                // the current user's uid.
                TimelineEventTracker.trackPosterEnter(8, "活跃记者", "REPORT", "REPORT", item.memberId.toString(), item.name, item.memberId.toString() == App.getUid())
                MomentPosterActivity.startActivity(requireContext(), item.memberId, typeName, "活跃记者")
            }
        }
        // Requires login first (isNoLogin returns early when not logged in). It passes the
        // position to lovePost so the presenter can report it back through onLoveChanged.
        val loveListener = OnCommonItemClickListener { itemView, position ->
            if (ClickUtils.isNoLogin(requireContext(), true)) return@OnCommonItemClickListener
            // getPost returns null for non-post rows or stale positions, so every post listener
            // stops there.
            val item = getPost(position)
            if (null == item) return@OnCommonItemClickListener

            TimelineEventTracker.trackPostLoveClick(item, 8, position = position)
            val token = App.getToken()
            mPresenter.lovePost(token, position, item)
        }
        // Opens the detail page with true; commentDetailListener below opens the same page with
        // false, and otherwise the two are the same.
        val detailListener = OnCommonItemClickListener { itemView, position ->
            val item = getPost(position)
            if (null == item) return@OnCommonItemClickListener

            TimelineEventTracker.trackPostListClick(item, 8, null, position)
            FindJournalistDetailActivity.startActivity(requireContext(), item.id, true, pageBundle)
        }
        // Does nothing when the post has no poster or the poster has no memberId.
        val posterListener = OnCommonItemClickListener { itemView, position ->
            val item = getPost(position)
            if (null == item) return@OnCommonItemClickListener

            val memberId = item.poster?.memberId
            if (null == memberId) return@OnCommonItemClickListener

            TimelineEventTracker.trackPosterEnter(item.poster, item.type, 8)
            MomentPosterActivity.startActivity(requireContext(), memberId, typeName, "帖子列表")
        }
        val commentDetailListener = OnCommonItemClickListener { itemView, position ->
            val item = getPost(position)
            if (null == item) return@OnCommonItemClickListener

            TimelineEventTracker.trackPostListClick(item, 8, null, position)
            FindJournalistDetailActivity.startActivity(requireContext(), item.id, false, pageBundle)
        }
        val shareListener = OnCommonItemClickListener { itemView, position ->
            val item = getPost(position)
            if (null == item) return@OnCommonItemClickListener

            // The share click is tracked with the WeChat type before the share flow is started.
            TimelineEventTracker.trackPostShareClick(item, ShareDialog.TYPE_WECHAT, 8, position)
            TimelinePostHelper.sharePost(requireActivity(), item)
        }
        // Same flow as posterListener but reads handlePoster; only JournalistReplyPostDelegate
        // receives it.
        val handlePosterListener = OnCommonItemClickListener { itemView, position ->
            val item = getPost(position)
            if (null == item) return@OnCommonItemClickListener

            val memberId = item.handlePoster?.memberId
            if (null == memberId) return@OnCommonItemClickListener

            TimelineEventTracker.trackPosterEnter(item.handlePoster, item.type, 8)
            MomentPosterActivity.startActivity(requireContext(), memberId, typeName, "帖子列表")
        }

        // Both delegates share the same love, detail, comment and share listeners, so a row
        // behaves the same whichever delegate binds it.
        val multiItemAdapter = MultiTypeItemAdapter<IContentItem>(requireContext(), postList).apply {
            addDelegate(JournalistReplyPostDelegate(handlePosterListener, posterListener, commentDetailListener, loveListener, detailListener, shareListener))
            addDelegate(FindJournalistPostDelegate(true, true, posterListener, commentDetailListener, loveListener, detailListener, shareListener))
        }
        postAdapter = LoadMoreWrapper(multiItemAdapter).apply {
            // Sets the wrapper's preload count to 10.
            setPreLoadNum(10)
            setOnLoadMoreListener {
                // As in refreshPosts, a location is attached only for distance sorting; it may
                // still be null here.
                var location: String? = null
                if ("distance" == selectedSortType) {
                    location = lastLocation
                }
                mPresenter.loadMore(App.getToken(), selectedSortType, location)
            }
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        binding.rvActiveJournalist.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = journalistAdapter
        }
        binding.tvMostPopular.setOnClickListener {
            updateSortTabAndRefreshList("hotCount")
        }
        binding.tvNewest.setOnClickListener {
            updateSortTabAndRefreshList(PostSortType.NEWEST)
        }
        binding.tvClosest.setOnClickListener {
            // The distance tab switches only inside the permission helper's callback, not straight
            // on click.
            PermissionHelper.checkLocationPermission(requireActivity()) {
                updateSortTabAndRefreshList("distance")
            }
        }
        binding.tvViewMoreJournalist.setOnClickListener {
            val typeName = PostType.getName(requireContext(), "REPORT")
            TimelineEventTracker.trackReportAllReportClick()
            AuthorListActivity.startActivity(requireContext(), typeName, "REPORT", 2)
        }

        binding.rvJournalistReply.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The post adapter is set through AdapterUtil with a LoadMoreDelegate, not assigned
            // directly.
            AdapterUtil.setLoadMoreAdapter(this, postAdapter, LoadMoreDelegate())
            // With the default change animator off, notifyItemChanged from onLoveChanged rebinds a
            // row without the change animation.
            WidgetHelper.disableDefaultChangeAnimator(this)
            WidgetHelper.bindPlayVideoViewHolder(this)
        }
        // 下拉刷新控件
        binding.refreshLayout.apply {
            setRefreshHeader(ArrowRefreshHeader(requireContext()).apply { setStatusTextColor(ResourceUtil.getColor(requireContext(), R.color.text_color9)) })
            // Pull-to-refresh reloads all three sections; onRefreshComplete stops the header.
            setOnRefreshListener {
                refreshAllData()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The app's latitude and longitude are used only when App.addr is non-empty. Otherwise
        // both are null and lastLocation stays null, so distance sorting will ask for a fresh
        // location. Example: "31.2" and "121.5" give "31.2,121.5".
        lastLocation = updateLocation(App.addr?.takeIf { it.isNotEmpty() }?.let { App.Latitude }, App.addr?.takeIf { it.isNotEmpty() }?.let { App.Longitude })

        // The first load uses the default NEWEST sort.
        refreshAllData()
    }

    override fun onAdvertisementListData(items: List<AdvertisementItem>) {
        // The ad section is hidden when the list is empty, but its layout is still set up below.
        binding.rvGetHelp.isVisible = items.isNotEmpty()
        // 规则: 如果有两条广告, 显示在同一行, 按比例平分; 否则横向排列, 使用固定高度
        val isOneColumn = items.size == 2
        val isGridManager = binding.rvGetHelp.layoutManager is GridLayoutManager
        // The layout manager is rebuilt only on the first call or when the mode flips between grid
        // and list. The adapter is reassigned there so rows rebind with the new isWrapContent.
        if (binding.rvGetHelp.layoutManager == null || isOneColumn != isGridManager) {
            binding.rvGetHelp.apply {
                val layoutParams = layoutParams
                when (isOneColumn) {
                    true -> {
                        layoutManager = GridLayoutManager(requireContext(), 2)
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        adDelegate.isWrapContent = false
                    }
                    false -> {
                        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                        layoutParams.height = requireContext().resources.getDimensionPixelSize(R.dimen.D92)
                        adDelegate.isWrapContent = true
                    }
                }
                adapter = adAdapter
            }
        }
        // The data is replaced only after the layout is settled, followed by a full notify.
        adList.clear()
        adList.addAll(items)
        adAdapter?.notifyDataSetChanged()
    }

    override fun onJournalistData(items: List<AuthorModel>) {
        // Hides the whole journalist group when there are no journalists.
        binding.gActiveJournalist.isVisible = items.isNotEmpty()
        journalistList.clear()
        journalistList.addAll(items)
        journalistAdapter?.notifyDataSetChanged()
    }

    override fun onRefreshData(items: List<IContentItem>) {
        // A refresh replaces the whole post list; notifyDataRefresh lets the wrapper reset its
        // state.
        postList.clear()
        postList.addAll(items)
        postAdapter?.notifyDataRefresh()
    }

    override fun onLoadMoreData(items: List<IContentItem>) {
        // New items are appended at the end, and the wrapper is told how many were added.
        postList.addAll(items)
        postAdapter?.notifyDataLoadMore(items.size)
    }

    override fun onLoadDataComplete() {
        // loadMoreComplete allows further page loads, while onNoMoreData calls loadMoreEnd
        // instead.
        postAdapter?.loadMoreComplete()
    }

    override fun onRefreshComplete() {
        binding.refreshLayout.finishRefresh()
    }

    override fun onNoMoreData() {
        postAdapter?.loadMoreEnd()
    }

    override fun onLoveChanged(position: Int) {
        // The position is the one given to lovePost by the love listener.
        postAdapter?.notifyItemChanged(position)
    }

    override fun onPageLoad(page: Int) {
        TimelineEventTracker.trackPostListPage(page, 8, "REPORT")
    }

    private fun refreshAllData() {
        // Ads, journalists and posts are requested separately. Posts go through
        // updateSortTabAndRefreshList, so every refresh, including the first load and
        // pull-to-refresh, also records a sort click.
        mPresenter.loadAdvertisement()
        mPresenter.loadJournalist()
        // 更新标签并刷新帖子列表
        updateSortTabAndRefreshList(selectedSortType)
    }

    private fun refreshPosts() {
        // 距离排序且还没有定位时, 先获取定位再刷新
        if ("distance" == selectedSortType) {
            if (lastLocation.isNullOrEmpty()) {
                LocationHelper.getLocation(requireContext(), object : LocationHelper.OnLocationListener {
                    override fun onLocationSuccess(info: LocationInfo?) {
                        // A null info leaves lastLocation null, and the refresh still goes ahead.
                        lastLocation = updateLocation(info?.latitude, info?.longitude)
                        mPresenter.refresh(App.getToken(), selectedSortType, lastLocation)
                    }

                    override fun onLocationFailure() {
                        // If the fragment is no longer attached, it returns without a toast and
                        // without refreshing.
                        val context = context ?: return
                        ToastUtil.getInstance().show(context, context.getString(R.string.common_locationFailure))
                        mPresenter.refresh(App.getToken(), selectedSortType, lastLocation)
                    }
                })
                return
            }
        }
        // Only distance sorting sends the stored location; other sorts always send null.
        var location: String? = null
        if ("distance" == selectedSortType) {
            location = lastLocation
        }
        mPresenter.refresh(App.getToken(), selectedSortType, location)
    }

    /**
     * 更新排序标签和刷新帖子列表
     * @param sortType 排序类型
     */
    fun updateSortTabAndRefreshList(sortType: String?) {
        val typeName = PostType.getName(requireContext(), "REPORT")
        // 记录排序点击
        val sortName = PostSortType.getSortName(requireContext(), sortType)
        TimelineEventTracker.trackSortClick(8, typeName, sortName)

        // 取消选中状态
        toggleTab(binding.tvClosest, false)
        toggleTab(binding.tvNewest, false)
        toggleTab(binding.tvMostPopular, false)

        when (sortType) {
            "hotCount" -> {
                toggleTab(binding.tvMostPopular, true)
            }
            PostSortType.NEWEST -> {
                toggleTab(binding.tvNewest, true)
            }
            "distance" -> {
                toggleTab(binding.tvClosest, true)
            }
        }
        // This must be stored before refreshPosts, which reads selectedSortType to decide on
        // location handling.
        selectedSortType = sortType
        refreshPosts()
    }

    private fun toggleTab(textView: TextView, selected: Boolean) {
        // A selected tab is marked both with the selected state and with a bold typeface.
        textView.isSelected = selected
        textView.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    private fun updateLocation(latitude: String?, longitude: String?): String? {
        // Returns null unless both parts are non-empty; for example, latitude "" with longitude
        // "121.5" gives null.
        return if (!latitude.isNullOrEmpty() && !longitude.isNullOrEmpty()) {
            "$latitude,$longitude"
        }
        else null
    }

    private fun getPost(position: Int): PostModel? {
        // Valid positions run from 0 to size minus one. Only PostItem rows are unwrapped to their
        // post, and any other content item gives null.
        if (position >= 0 && position <= postList.size - 1) {
            val item = postList[position]
            if (item is PostItem) {
                return item.post
            }
        }
        return null
    }
}
