/*
 * Shows a two-column grid of DigitModel items with pull-to-refresh and opens an item's url when it
 * is tapped. The presenter's loadData runs on first data init and on each pull, and it reports
 * back through showingRefresh and onDataGet. The adapter is built in initBeforeSetContentView so
 * that initView can attach it to the list. paperList is shared by the adapter, the click handler
 * and onDataGet.
 */
package com.garlevel.fs_plus.broadcast.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.broadcast.adapter.DigitalPaperDelegate
import com.garlevel.fs_plus.broadcast.contract.IViewDigitalPaper
import com.garlevel.fs_plus.broadcast.data.BroadcastModelFactory
import com.garlevel.fs_plus.broadcast.presenter.DigitalPaperPresenter
import com.garlevel.fs_plus.broadcast.util.BroadcastEventTracker
import com.garlevel.fs_plus.common.base.AppBaseFragment
import com.garlevel.fs_plus.common.util.DialogFragmentViewBindingProperty
import com.garlevel.fs_plus.common.util.FragmentViewBindingProperty
import com.garlevel.fs_plus.common.util.RouteHelper
import com.garlevel.fs_plus.common.widget.ArrowRefreshHeader
import com.garlevel.fs_plus.databinding.LayoutCommonListWithRefreshBinding
import com.garlevel.fs_plus.model.DigitModel
import com.garlevel.utilcode.util.ResourceUtil

class DigitalPaperFragment : AppBaseFragment<IViewDigitalPaper, DigitalPaperPresenter>(), IViewDigitalPaper {
    companion object{
        @JvmStatic fun newInstance(): DigitalPaperFragment {
            return DigitalPaperFragment()
        }
    }
    /**
     * Stays null until initBeforeSetContentView runs, so onDataGet uses a safe call.
     */
    private var paperAdapter: CommonAdapter<DigitModel>? = null
    /**
     * Picks the dialog or plain-fragment binding delegate from a runtime type check, binding the
     * layout returned by getContentViewId.
     */
    private val binding:LayoutCommonListWithRefreshBinding by if(this is DialogFragment) DialogFragmentViewBindingProperty<DigitalPaperFragment, LayoutCommonListWithRefreshBinding>(LayoutCommonListWithRefreshBinding::bind) else FragmentViewBindingProperty<DigitalPaperFragment, LayoutCommonListWithRefreshBinding>(LayoutCommonListWithRefreshBinding::bind)
    /**
     * Kept as one list instance so that the adapter, which wraps this list, sees every update made
     * in onDataGet.
     */
    private val paperList=mutableListOf<DigitModel>()

    override fun getContentViewId(): Int {
        return R.layout.layout_common_list_with_refresh
    }

    override fun createPresenter(): DigitalPaperPresenter {
        return DigitalPaperPresenter(BroadcastModelFactory.create())
    }

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        paperAdapter= CommonAdapter<DigitModel>(requireContext(), paperList).apply {
            setDelegate(DigitalPaperDelegate())
            setOnItemClickListener { _, position ->
                if(position in paperList.indices){
                    paperList.getOrNull(position)?.also {
                        BroadcastEventTracker.trackPaperClick(it)
                        RouteHelper.redirectToPage(requireContext(),it.url)
                    }
                }
            }
        }

    }

    override fun initView(view: View?) {
        super.initView(view)
        val padding=resources.getDimensionPixelSize(R.dimen.D6)
        val horizontalPadding=resources.getDimensionPixelSize(R.dimen.D10)
        binding.rvList.apply {
            setPadding(horizontalPadding,padding,horizontalPadding,0)
            // With the bottom padding at zero and clipping off, items scroll through the top and
            // side padding.
            clipToPadding=false
            layoutManager=GridLayoutManager(context,2)
            adapter=paperAdapter
        }
        binding.refreshLayout.apply {
            setRefreshHeader(ArrowRefreshHeader(requireContext()).apply {
                setStatusTextColor(ResourceUtil.getColor(requireContext(),R.color.text_color9))
            })
            setOnRefreshListener {
                mPresenter.loadData()
            }
        }
    }
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        mPresenter.loadData()
    }

    override fun showingRefresh(show: Boolean) {
        // Only plays the header animation, so the refresh listener does not fire loadData a second
        // time.
        if(show)binding.refreshLayout.autoRefreshAnimationOnly()
        else binding.refreshLayout.finishRefresh()
    }

    override fun onDataGet(items: List<DigitModel>) {
        // Clears and refills the list in place instead of replacing it, keeping the adapter's
        // reference valid; an empty result clears the grid.
        paperList.clear()
        paperList.addAll(items)
        paperAdapter?.notifyDataSetChanged()
    }
}
