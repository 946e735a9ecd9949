/*
 * Shows the programme list of one TV channel for one date in a RecyclerView and scrolls to the
 * item that is playing. The channel and date come from the arguments built by newInstance and can
 * later be replaced through updateProgram, and channelId is re-derived from the channel at both
 * points. Each load goes through TvProgramPresenter.loadProgramList and comes back in
 * onProgramListGet, which refills the list the adapter reads. A load requested while the fragment
 * is not resumed is put off through reloadOnResume until onResume runs.
 */
package com.garlevel.fs_plus.broadcast.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.wrapper.header.HeaderAndFooterWrapper
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.broadcast.adapter.ProgramItemDelegate
import com.garlevel.fs_plus.broadcast.contract.ITvProgramPage
import com.garlevel.fs_plus.broadcast.contract.IViewTvProgram
import com.garlevel.fs_plus.broadcast.data.BroadcastModelFactory
import com.garlevel.fs_plus.broadcast.data.entity.ProgramItem
import com.garlevel.fs_plus.broadcast.data.entity.TvChannelEntity
import com.garlevel.fs_plus.broadcast.presenter.TvProgramPresenter
import com.garlevel.fs_plus.broadcast.util.BroadcastEventTracker
import com.garlevel.fs_plus.common.base.AppBaseFragment
import com.garlevel.fs_plus.common.util.viewBindingFragment
import com.garlevel.fs_plus.databinding.LayoutCommonListBinding
import kotlin.LazyThreadSafetyMode

/**
 * 功能-直播电视-节目单
 *
 */
class TvProgramFragment : AppBaseFragment<IViewTvProgram, TvProgramPresenter>(),
    IViewTvProgram,
    ITvProgramPage {

    private val binding by viewBindingFragment(LayoutCommonListBinding::bind)

    /**
     * The same list instance is handed to CommonAdapter below, and onProgramListGet clears and
     * refills it in place rather than replacing it, then notifies the wrapper.
     */
    private val programList: MutableList<ProgramItem> = mutableListOf()
    private var programAdapter: HeaderAndFooterWrapper? = null

    private var channel: TvChannelEntity? = null
    private var date: String? = null
    private var channelId: String? = null
    /**
     * Set by updateProgram when new values arrive while not resumed. It is cleared by initData and
     * by onResume before loading, so one deferred request leads to exactly one load.
     */
    private var reloadOnResume = false

    /**
     * Pixel size of R.dimen.D50, subtracted from half the list height when centring the playing
     * item. It is read from resources once, on first use.
     */
    private val itemOffset by lazy(LazyThreadSafetyMode.NONE) {
        resources.getDimensionPixelSize(R.dimen.D50)
    }

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        channel = arguments?.getParcelable(KEY_CHANNEL)
        channelId = channel?.id
        date = arguments?.getString(KEY_DATE)

        // The header/footer wrapper is the adapter that is set on the RecyclerView, so the footer
        // added in initView appears after the last programme item.
        programAdapter = HeaderAndFooterWrapper(
            CommonAdapter(
                requireContext(),
                programList
            ).apply {
                setDelegate(ProgramItemDelegate())
            }
        )
    }

    override fun initView(view: View?) {
        super.initView(view)

        binding.rvList.let { rv ->
            rv.layoutManager = LinearLayoutManager(requireContext())
            programAdapter?.addFooterView(
                layoutInflater.inflate(R.layout.view_broadcast_program_footer, rv, false)
            )
            rv.adapter = programAdapter
            // INVISIBLE rather than GONE keeps the list in layout, so it has a height for the
            // centring offset, while nothing is shown until onProgramListGet sets it VISIBLE.
            rv.visibility = View.INVISIBLE
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Drops any pending deferred reload, because this call already loads with the current
        // channelId and date.
        reloadOnResume = false
        mPresenter.loadProgramList(channelId, date)
    }

    override fun onProgramListGet(items: List<ProgramItem>) {
        programList.clear()
        programList.addAll(items)
        programAdapter?.notifyDataSetChanged()
        binding.rvList.visibility = View.VISIBLE

        // indexOfFirst gives -1 when no item has playing == true, and that falls back to 0. With
        // an empty list the index is also 0, getOrNull returns null and tracking is skipped. The
        // index is then scrolled to with offset height/2 - itemOffset: for example, a 1200px list
        // and a 60px itemOffset put the item's top 540px below the list's top.
        val selectIndex = programList.indexOfFirst { it.playing == true }.let {
            if (it >= 0) it
            else 0
        }
        programList.getOrNull(selectIndex)?.let { BroadcastEventTracker.trackTvChange(channel, it) }

        // Scroll so the playing item sits near the vertical center of the list
        val offset = binding.rvList.height / 2 - itemOffset

        (binding.rvList.layoutManager as? LinearLayoutManager)
            ?.scrollToPositionWithOffset(selectIndex, offset)

    }

    /**
     * Keeps channelId in step with the new channel, as initBeforeSetContentView does for the
     * argument channel.
     */
    override fun updateProgram(channel: TvChannelEntity?, date: String?) {
        this.channel = channel
        channelId = channel?.id
        this.date = date

        // When not resumed, the new values are stored and loaded on resume. initData reads them if
        // it has not run yet.
        if (isResumed) {
            mPresenter.loadProgramList(channelId, date)
        } else {
            reloadOnResume = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (reloadOnResume) {
            reloadOnResume = false
            mPresenter.loadProgramList(channelId, date)
        }
    }

    override fun createPresenter(): TvProgramPresenter = TvProgramPresenter(BroadcastModelFactory.create())

    override fun getContentViewId(): Int = R.layout.layout_common_list

    companion object {

        private const val KEY_CHANNEL = "TvProgramFragment.channel"
        private const val KEY_DATE = "TvProgramFragment.date"

        /**
         *
         * @param channel TvChannelEntity?
         * @param date 日期
         * @return Fragment
         */
        @JvmStatic
        fun newInstance(channel: TvChannelEntity?, date: String?): Fragment =
            TvProgramFragment().apply {
                // A null channel or date is stored as is and read back as null, which leaves
                // channelId null for loadProgramList.
                arguments = Bundle().apply {
                    putParcelable(KEY_CHANNEL, channel)
                    putString(KEY_DATE, date)
                }
            }
    }
}
