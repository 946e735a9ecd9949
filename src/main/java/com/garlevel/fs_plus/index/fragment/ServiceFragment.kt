/*
 * Shows a pull-to-refresh page with a list of service categories, a tab strip mirroring those
 * categories, a two-column image ad grid and an auto-turning banner. Adapters are built before the
 * view exists over lists the fragment owns, and initView attaches them. refreshData asks the
 * presenter for services and ads, and the results come back through onRefreshData, onImageAdGet
 * and onBannerAdGet. The tab strip and the list keep each other's selection in step through
 * clickPosition: a tab click scrolls the list, and list scrolling picks the tab.
 */
package com.garlevel.fs_plus.index.fragment

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.MultiTypeItemAdapter
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.adapter.ImageAdGridDelegate
import com.garlevel.fs_plus.common.base.AppBaseFragment
import com.garlevel.fs_plus.common.data.entity.AdItem
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.RouteHelper
import com.garlevel.fs_plus.common.util.viewBindingFragment
import com.garlevel.fs_plus.common.widget.ArrowRefreshHeader
import com.garlevel.fs_plus.common.widget.SimpleTabLayout
import com.garlevel.fs_plus.databinding.FragmentIndexServiceBinding
import com.garlevel.fs_plus.index.adapter.ServiceAdHolderCreator
import com.garlevel.fs_plus.index.adapter.ServicePanelDelegate
import com.garlevel.fs_plus.index.contract.IViewService
import com.garlevel.fs_plus.index.data.IndexModelFactory
import com.garlevel.fs_plus.index.data.entity.IServiceItem
import com.garlevel.fs_plus.index.data.entity.ServiceTypeItem
import com.garlevel.fs_plus.index.presenter.ServicePresenter
import com.garlevel.fs_plus.index.util.IndexEventTracker
import com.garlevel.fs_plus.model.ServersItemModel
import com.garlevel.fs_plus.utils.NewsIntentUtils
import com.garlevel.utilcode.util.ResourceUtil
import com.to.aboomy.banner.IndicatorView

class ServiceFragment : AppBaseFragment<IViewService, ServicePresenter>(), IViewService {

    private val binding by viewBindingFragment(FragmentIndexServiceBinding::bind)

    /**
     * Both lists are cleared and refilled in place, never reassigned, because the adapters hold
     * these exact instances and the click handlers index into them.
     */
    private val serviceItems = mutableListOf<IServiceItem>()
    private val adImages = mutableListOf<IContentItem>()

    private var serviceAdapter: MultiTypeItemAdapter<IServiceItem>? = null
    private var adAdapter: CommonAdapter<IContentItem>? = null
    /**
     * -1 means no tab click is pending; a tab click sets it and the next onScrolled call reads it
     * and resets it.
     */
    private var clickPosition = -1

    override fun createPresenter() = ServicePresenter(IndexModelFactory.create())

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        this.serviceAdapter = MultiTypeItemAdapter(requireContext(), serviceItems).apply {
            addDelegate(ServicePanelDelegate { _, groupPosition, childPosition ->
                val type = serviceItems.getOrElse(groupPosition) { null }?.let { it as? ServiceTypeItem }?.type ?: return@ServicePanelDelegate
                val model = type.lifeServers.getOrElse(childPosition) { null }?.let { it as? ServersItemModel } ?: return@ServicePanelDelegate
                // Target priority is innerUrl, then mini program, then web page; a model with both
                // innerUrl and miniProgramUserName set routes by innerUrl only.
                when {
                    !model.innerUrl.isNullOrEmpty() -> RouteHelper.redirectToPage(requireContext(), model.innerUrl)
                    !model.miniProgramUserName.isNullOrEmpty() ->
                        NewsIntentUtils.launchMiniProgram(requireContext(), null, model.miniProgramUserName, "")
                    else -> NewsIntentUtils.startWebViewActivity(requireContext(), model.url, model.name)
                }
                // The click is tracked whichever of the three branches ran, but not when an early
                // return fired above.
                IndexEventTracker.trackServiceClick(model)
            })
        }
        this.adAdapter = CommonAdapter<IContentItem>(requireContext(), adImages).apply {
            // This callback reports an exposure for one grid index; entries that are not AdItem or
            // have no ad are skipped.
            setDelegate(ImageAdGridDelegate { view, index ->
                val ad = adImages.getOrElse(index) { null }?.let { it as? AdItem }?.ad ?: return@ImageAdGridDelegate
                IndexEventTracker.trackServiceAdExpose(ad)
            })
            setOnItemClickListener { view, position ->
                val ad = adImages.getOrElse(position) { null }?.let { it as? AdItem }?.ad ?: return@setOnItemClickListener
                RouteHelper.redirectToPage(requireContext(), ad.url)
                IndexEventTracker.trackServiceAdClick(ad)
            }
        }
    }

    override fun getContentViewId() = R.layout.fragment_index_service

    override fun initView(view: View?) {
        super.initView(view)
        val mLayoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
        binding.rvList.layoutManager = mLayoutManager
        binding.rvList.adapter = serviceAdapter
        binding.rvList.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // With a pending tab click the clicked index wins over the first fully visible
                // item. For example, tapping tab 3 makes the next scroll event use position 3 even
                // if row 2 is still fully visible. Later events then follow the list again.
                val position = if (-1 == clickPosition) {
                    mLayoutManager.findFirstCompletelyVisibleItemPosition()
                } else clickPosition
                clickPosition = -1
                // Position is -1 when no item is fully visible, and getOrElse turns that into a
                // silent return.
                val item = serviceItems.getOrElse(position) { null }?.let { it as? ServiceTypeItem } ?: return
                // Selection uses the item's own typePosition, not its adapter position, so the two
                // need not match.
                binding.typeTabLayout.setItemSelected(item.typePosition)
            }
        })
        // 图片广告
        binding.rvAdList.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvAdList.adapter = adAdapter

        binding.refreshLayout.setHeaderMaxDragRate(5f)
        binding.refreshLayout.setRefreshHeader(ArrowRefreshHeader(requireContext()).apply {
            setStatusTextColor(ResourceUtil.getColor(requireContext(), R.color.text_color9))
            setBackgroundColor(ResourceUtil.getColor(requireContext(), R.color.white))
        })
        // A pull runs the same two presenter loads as the first data load.
        binding.refreshLayout.setOnRefreshListener { refreshData() }
        // init banner indicator
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        layoutParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.D5)
        // The selected dot is drawn with a larger ratio than the others, and both use the same hue
        // with a more transparent ARGB value for unselected dots.
        val indicatorView = IndicatorView(requireContext())
            .setIndicatorStyle(1)
            .setIndicatorRatio(1.0f)
            .setIndicatorRadius(2.0f)
            .setIndicatorSelectedRatio(3f)
            .setIndicatorSelectedRadius(2f)
            .setIndicatorColor(0x30FF1743)
            .setIndicatorSpacing(1.5f)
            .setIndicatorSelectorColor(0xFFFF1743.toInt())
            .setParams(layoutParams)
        binding.adBanner
            .setHolderCreator(ServiceAdHolderCreator())
            .setIndicator(indicatorView)
            .setAutoTurningTime(3500L)
            .setPageMargin(0, resources.getDimensionPixelSize(R.dimen.D16))
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Runs once on creation; later reloads come only from pull-to-refresh.
        refreshData()
    }

    override fun onShowRefreshing(show: Boolean) {
        // The presenter drives the header both ways, so the spinner reflects load state rather
        // than only the user's pull.
        if (show) binding.refreshLayout.autoRefreshAnimationOnly() else binding.refreshLayout.finishRefresh()
    }

    override fun onRefreshData(items: List<IServiceItem>) {
        serviceItems.apply {
            clear()
            addAll(items)
        }
        serviceAdapter?.notifyDataSetChanged()

        // The strip is hidden when there are no categories, but setItems below still runs with a
        // size of zero.
        binding.typeTabLayout.visibility = if (serviceItems.isEmpty()) View.GONE else View.VISIBLE
        binding.typeTabLayout.setItems(object : SimpleTabLayout.ITabLayoutCallback {
            override fun getSize() = serviceItems.size
            // Entries that are not ServiceTypeItem, or have no type, get an empty tab title.
            override fun getTitle(position: Int) = serviceItems[position].let { it as? ServiceTypeItem }?.type?.name ?: ""
        })
        binding.typeTabLayout.setOnItemClickListener(object : SimpleTabLayout.OnItemClickListener {
            override fun onItem(position: Int, lastPosition: Int) {
                // Set before scrolling so the onScrolled listener keeps this tab selected instead
                // of recomputing it from the visible rows.
                clickPosition = position
                binding.appBarLayout.setExpanded(false)
                // Posting queues the scroll after the collapse request instead of running it in
                // the same call.
                binding.appBarLayout.post {
                    val layoutManager = binding.rvList.layoutManager
                    if (layoutManager is androidx.recyclerview.widget.LinearLayoutManager) {
                        // Offset 0 puts the chosen category row at the top of the list.
                        layoutManager.scrollToPositionWithOffset(position, 0)
                    }
                }
                // getOrNull means the tracker can receive null when the index is outside
                // serviceItems.
                IndexEventTracker.trackServiceTypeClick(serviceItems.getOrNull(position))
            }

            override fun onDoubleClick(position: Int) {}
        })
    }

    override fun onImageAdGet(items: List<IContentItem>) {
        adImages.apply {
            clear()
            addAll(items)
        }
        // The grid is hidden when the list is empty, but the adapter is still notified.
        binding.rvAdList.visibility = if (adImages.isEmpty()) View.GONE else View.VISIBLE
        adAdapter?.notifyDataSetChanged()
    }

    override fun onBannerAdGet(items: List<IContentItem>) {
        binding.adBanner.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        // The listener captures this call's items, so each call replaces it and clicks always
        // index the latest page list.
        binding.adBanner.setOnPageClickListener { _, position ->
            val ad = items.getOrElse(position) { null }?.let { it as? AdItem }?.ad ?: return@setOnPageClickListener
            RouteHelper.redirectToPage(requireContext(), ad.url)
            IndexEventTracker.trackServiceAdClick(ad)
        }.setPages(items)
    }

    private fun refreshData() {
        // The two loads are issued one after the other, and each reports back through its own
        // callback.
        mPresenter.loadService()
        mPresenter.loadAdvertisement()
    }

    companion object {
        @JvmStatic
        fun newInstance(): ServiceFragment = ServiceFragment()
    }

}
