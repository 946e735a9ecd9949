/*
 * Shows live TV channels as a horizontally paged list of players (rvTv) next to a channel strip
 * (rvChannel), and both lists read from the same tvItems list. Selection always passes through
 * updateSelectedInfo, which flags one channel, refreshes the strip, updates the title and asks the
 * presenter for that channel's program titles. The presenter replies through onChannelGet and
 * onProgramTitleGet. Playback goes through startAtPosition, which stops every video before it
 * starts the player found in the item view at the given position. A back callback is enabled only
 * while a player is in window fullscreen.
 */
package com.garlevel.fs_plus.broadcast.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.broadcast.adapter.LiveTvDelegate
import com.garlevel.fs_plus.broadcast.adapter.TvChannelDelegate
import com.garlevel.fs_plus.broadcast.contract.ITvProgramPage
import com.garlevel.fs_plus.broadcast.contract.IViewLiveTv
import com.garlevel.fs_plus.broadcast.data.BroadcastModelFactory
import com.garlevel.fs_plus.broadcast.data.entity.ProgramTitleItem
import com.garlevel.fs_plus.broadcast.data.entity.TvChannelEntity
import com.garlevel.fs_plus.broadcast.presenter.LiveTvPresenter
import com.garlevel.fs_plus.broadcast.widget.TvVideoPlayer
import com.garlevel.fs_plus.common.base.AppBaseFragment
import com.garlevel.fs_plus.common.util.FragmentHelper
import com.garlevel.fs_plus.common.util.viewBindingFragment
import com.garlevel.fs_plus.common.widget.BounceXEdgeEffectFactory
import com.garlevel.fs_plus.databinding.FragmentBroadcastLiveTvBinding
import com.garlevel.utilcode.util.ScreenUtil
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.zane.androidupnpdemo.ui.MainTvActivity

/**
 * 直播电视fragment
 */
class LiveTvFragment : AppBaseFragment<IViewLiveTv, LiveTvPresenter>(), IViewLiveTv {
    private val binding by viewBindingFragment(FragmentBroadcastLiveTvBinding::bind)
    private var tvAdapter: CommonAdapter<TvChannelEntity>? = null
    private val tvItems = mutableListOf<TvChannelEntity>()
    /**
     * Holds the entity whose selected flag is currently true; updateSelectedInfo clears the flag
     * on it before it flags the new channel.
     */
    private var selectedChannel: TvChannelEntity? = null
    private var channelAdapter: CommonAdapter<TvChannelEntity>? = null
    /**
     * Position that playback restarts from when the page becomes visible again; it is 0 until a
     * channel is selected.
     */
    private var selectedPosition: Int = 0
    /**
     * Created disabled; the delegate's fullscreen callback turns it on and off, so back leaves
     * window fullscreen only while a player is fullscreen.
     */
    private val fullBackCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            GSYVideoManager.backFromWindowFull(requireContext())
        }
    }

    override fun getContentViewId(): Int = R.layout.fragment_broadcast_live_tv

    override fun createPresenter(): LiveTvPresenter = LiveTvPresenter(BroadcastModelFactory.create())

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        // Item width handed to LiveTvDelegate: the screen width minus the D30 dimension.
        val width = ScreenUtil.getScreenWidth(requireContext()) - resources.getDimensionPixelSize(R.dimen.D30)
        tvAdapter = CommonAdapter<TvChannelEntity>(requireContext(), tvItems).apply {
            // Views that are not a TvVideoPlayer are ignored, so only a click on the player enters
            // fullscreen.
            val fullscreenListener = OnCommonItemClickListener { view, _ ->
                (view as? TvVideoPlayer)?.startWindowFullscreen(requireContext(), false, true)
            }
            // Leaves fullscreen before opening MainTvActivity; a position outside the list opens
            // nothing, because getItem returns null.
            val infoClickListener = OnCommonItemClickListener { _, position ->
                GSYVideoManager.backFromWindowFull(requireContext())
                tvItems.getItem(position)?.also {
                    MainTvActivity.startActivity(requireContext(), it.covertStream())
                }
            }
            // When a player leaves fullscreen, both lists scroll to that item's position so the
            // pager and the strip line up with the channel again.
            val delegate = LiveTvDelegate(width, fullscreenListener, { isFullscreen, position: Int ->
                fullBackCallback.isEnabled = isFullscreen
                if (isFullscreen.not()) {
                    binding.rvTv.scrollToPosition(position)
                    binding.rvChannel.scrollToPosition(position)
                }
            }, infoClickListener)
            setDelegate(delegate)
        }
        // Shares tvItems with tvAdapter; the strip's selection highlight comes from the selected
        // flag that updateSelectedInfo sets.
        channelAdapter = CommonAdapter<TvChannelEntity>(requireContext(), tvItems).apply {
            val delegate = TvChannelDelegate()
            setDelegate(delegate)
            setOnItemClickListener(OnCommonItemClickListener { view, position ->
                if (position !in 0..tvItems.size - 1) {
                    return@OnCommonItemClickListener
                }
                updateSelectedInfo(position)
                binding.rvTv.scrollToPosition(position)
                // The 200 ms delay gives rvTv time to lay out the scrolled-to item, because
                // startAtPosition finds the player with findViewByPosition and plays nothing if no
                // view is there yet.
                binding.rvTv.postDelayed({ startAtPosition(position) }, 200)
            })
        }
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        binding.rvTv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvTv.adapter = tvAdapter
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.rvTv)
        binding.rvTv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Acts only after a swipe or fling has fully settled, not on each intermediate
                // state.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return
                }
                val layoutManager: LinearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                // The page that PagerSnapHelper snapped to is taken as the current page.
                val snapView = snapHelper.findSnapView(layoutManager) ?: return
                val position = layoutManager.getPosition(snapView)
                if (position !in 0..tvItems.size - 1) {
                    return
                }
                // Settling on the channel that is already selected does nothing, so playback is
                // not restarted.
                if (tvItems[position].selected) {
                    return
                }
                updateSelectedInfo(position)
                binding.rvChannel.scrollToPosition(position)
                startAtPosition(position)
            }
        })
        binding.rvChannel.edgeEffectFactory = BounceXEdgeEffectFactory()
        binding.rvChannel.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvChannel.adapter = channelAdapter
        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, fullBackCallback)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        mPresenter.getTvChannelList()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Resumes and restarts the selected channel only when the page is both visible and
        // resumed; every other case pauses the player.
        if (isVisibleToUser && isResumed) {
            GSYVideoManager.onResume()
            startAtPosition(selectedPosition)
        } else {
            GSYVideoManager.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }

    override fun onPause() {
        GSYVideoManager.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        // Releases every player held by GSYVideoManager.
        GSYVideoManager.releaseAllVideos()
        super.onDestroy()
    }

    override fun onChannelGet(items: List<TvChannelEntity>) {
        // Replaces the shared list in place, because both adapters hold this same list instance.
        tvItems.clear()
        tvItems.addAll(items)
        tvAdapter?.notifyDataSetChanged()
        // 默认选择第一个
        updateSelectedInfo(0)
        // An empty result leaves nothing to play; getItem(0) returned null above, so no channel
        // was selected either.
        if (tvItems.isEmpty()) {
            return
        }
        // 延迟开始播放
        binding.rvTv.postDelayed({ startAtPosition(0) }, 200)
    }

    override fun onProgramTitleGet(items: List<ProgramTitleItem>) {
        // Titles that arrive while no channel is selected are dropped. Example: for titles "昨天",
        // "今天", "明天", todayIndex becomes 1 and the date of the second title is used.
        val channel = selectedChannel ?: return
        var todayIndex = 0
        // Uses the first title whose text contains "今", or the first title when none matches; an
        // empty list gives no date.
        for (i in 0..items.size - 1) {
            val title = items[i]
            val isToday = title.text?.contains("今") == true
            if (isToday) {
                todayIndex = i
                break
            }
        }
        // 电视节目页面
        val programFragment = childFragmentManager.findFragmentByTag(TAG_TV_PROGRAM_FRAGMENT)
        // An existing program page is reused and given the new channel and date; otherwise a new
        // one is created under the tag in flProgramContainer.
        if (programFragment is ITvProgramPage) {
            programFragment.updateProgram(channel, items.getOrNull(todayIndex)?.date)
        } else {
            FragmentHelper.showFragment(
                childFragmentManager,
                R.id.flProgramContainer,
                TAG_TV_PROGRAM_FRAGMENT
            ) {
                TvProgramFragment.newInstance(channel, items.getOrNull(todayIndex)?.date)
            }
        }
    }

    /**
     * 开始播放指定的频道
     */
    private fun startAtPosition(position: Int) {
        // Stopping all videos first leaves at most one player running after the switch.
        GSYVideoManager.releaseAllVideos()
        // 播放指定位置的视频
        val layoutManager: LinearLayoutManager = binding.rvTv.layoutManager as? LinearLayoutManager ?: return
        // Does nothing if the item at that position has no view yet, or if its view has no
        // playerView.
        layoutManager.findViewByPosition(position)?.apply {
            findViewById<TvVideoPlayer>(R.id.playerView)?.startPlayLogic()
        }
    }

    /**
     * 更新选择中信息
     */
    private fun updateSelectedInfo(position: Int) {
        // An invalid position changes nothing and loads no program list.
        val channel = tvItems.getItem(position) ?: return
        selectedPosition = position
        binding.tvChannelTitle.text = channel.name

        // The old channel is unflagged first, so that only the new one shows as selected in the
        // strip.
        selectedChannel?.selected = false
        channel.selected = true
        selectedChannel = channel
        // Only the strip is refreshed here, because the selected flag is shown there.
        channelAdapter?.notifyDataSetChanged()
        // 加载节目单列表
        mPresenter.getProgramListTitle(channel)
    }

    /**
     * 获取指定位置数据
     */
    private fun MutableList<TvChannelEntity>.getItem(position: Int): TvChannelEntity? {
        // Returns null outside 0 to size - 1. For a list of 3, positions 0 to 2 are valid. For an
        // empty list the range 0..-1 is empty, so every position gives null.
        if (position !in 0..size - 1) {
            return null
        }
        return get(position)
    }

    companion object {
        /**
         * 生成对象
         */
        @JvmStatic
        fun newInstance(): LiveTvFragment {
            return LiveTvFragment()
        }

        // 电视节目页面
        private const val TAG_TV_PROGRAM_FRAGMENT = "LiveTvFragment.TvProgramFragment"
    }
}
