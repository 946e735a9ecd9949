/*
 * Shows an album's audio tracks in a pull-to-refresh, load-more list and starts playback of that
 * list through MusicManager. initBeforeSetContentView reads the newInstance arguments and builds
 * the adapter. initView then wires the views and registers a player listener. initData either
 * fetches the list or reuses tracks the album already carried. The presenter callbacks all change
 * the shared musicItems list that the adapter reads, while the nullable isPlaying field sets the
 * play-all button's label and what a tap on it does.
 */
package com.garlevel.fs_plus.broadcast.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.applog.tracker.Tracker
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lzx.starrysky.OnPlayerEventListener
import com.lzx.starrysky.manager.PlaybackStage
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.util.AdapterUtil
import com.garlevel.baseadapter.wrapper.loadmore.LoadMoreWrapper
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.broadcast.activity.MusicDetailActivity
import com.garlevel.fs_plus.broadcast.adapter.MusicAudioDelegate
import com.garlevel.fs_plus.broadcast.contract.IViewMusicList
import com.garlevel.fs_plus.broadcast.data.BroadcastModelFactory
import com.garlevel.fs_plus.broadcast.data.checkInPeanutAlbum
import com.garlevel.fs_plus.broadcast.data.toSong
import com.garlevel.fs_plus.broadcast.data.entity.MusicAlbumDetail
import com.garlevel.fs_plus.broadcast.data.entity.MusicAudio
import com.garlevel.fs_plus.broadcast.presenter.MusicListPresenter
import com.garlevel.fs_plus.common.adapter.LoadMoreDelegate
import com.garlevel.fs_plus.common.base.AppBaseFragment
import com.garlevel.fs_plus.common.util.DialogFragmentViewBindingProperty
import com.garlevel.fs_plus.common.util.FragmentViewBindingProperty
import com.garlevel.fs_plus.common.widget.ArrowRefreshHeader
import com.garlevel.fs_plus.common.widget.EmptyCallback
import com.garlevel.fs_plus.common.widget.WidgetHelper
import com.garlevel.fs_plus.databinding.FragmentBroadcastMusicListBinding
import com.garlevel.fs_plus.system.util.MusicFloatUtil
import com.garlevel.fs_plus.system.util.MusicManager
import com.garlevel.utilcode.util.ResourceUtil

class MusicListFragment : AppBaseFragment<IViewMusicList, MusicListPresenter>(), IViewMusicList {

    companion object {

        @JvmStatic
        fun newInstance(album: MusicAlbumDetail?, sortType: Int): Fragment {
            val args = Bundle().apply {
                putParcelable(KEY_ALBUM, album)
                putInt(KEY_SORT_TYPE, sortType)
            }
            return MusicListFragment().apply {
                arguments = args
            }
        }

        @JvmStatic
        fun newInstance(albumId: String?, sortType: Int): Fragment {
            val args = Bundle().apply {
                putString(KEY_ALBUM_ID, albumId)
                putInt(KEY_SORT_TYPE, sortType)
            }
            return MusicListFragment().apply {
                arguments = args
            }
        }

        private const val KEY_ALBUM = "MusicListFragment.album"
        private const val KEY_ALBUM_ID = "MusicListFragment.albumId"
        private const val KEY_SORT_TYPE = "MusicListFragment.sortType"
    }

    private var album: MusicAlbumDetail? = null
    private var albumId: String? = null
    private var musicAdapter: LoadMoreWrapper? = null
    private val musicItems = mutableListOf<MusicAudio>()
    private var sortType = 1
    private var loadService: LoadService<*>? = null
    /**
     * Three states: null when the current song is outside this album or the stage is not
     * recognised, true while playing, buffering or switching, and false when paused.
     */
    private var isPlaying: Boolean? = null

    override fun createPresenter() = MusicListPresenter(
        BroadcastModelFactory.create()
    )

    /**
     * Picks the binding delegate by fragment kind, and both bind through requireView, so binding
     * is usable only while the fragment's view exists.
     */
    private val binding: FragmentBroadcastMusicListBinding by if ((this as Fragment) is DialogFragment) {
        DialogFragmentViewBindingProperty<Fragment, FragmentBroadcastMusicListBinding> { fragment: Fragment ->
            FragmentBroadcastMusicListBinding.bind(fragment.requireView())
        }
    } else {
        FragmentViewBindingProperty<Fragment, FragmentBroadcastMusicListBinding> { fragment: Fragment ->
            FragmentBroadcastMusicListBinding.bind(fragment.requireView())
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_broadcast_music_list
    }

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        arguments?.let { args ->
            sortType = args.getInt(KEY_SORT_TYPE, 1)
            albumId = args.getString(KEY_ALBUM_ID)
            args.getParcelable<MusicAlbumDetail?>(KEY_ALBUM)?.also {
                album = it
                // A separately passed id wins, and the album's own id is used only when that one
                // is null or empty.
                if (!it.id.isNullOrEmpty() && albumId.isNullOrEmpty()) {
                    albumId = it.id
                }
                val extend = it.extend
                // Preloaded tracks fill musicItems before the adapter is created, so initData sees
                // a non-empty list and skips the first fetch.
                if (!extend.isNullOrEmpty()) {
                    musicItems.clear()
                    musicItems.addAll(extend)
                }
            }
        }
        // The adapter holds this same musicItems list, so the presenter callbacks change its data
        // in place and only need a notify call.
        val adapter = CommonAdapter(requireContext(), musicItems)
        adapter.setDelegate(MusicAudioDelegate())
        adapter.setOnItemClickListener { _, position ->
            val musicItem = musicItems.getOrNull(position) as? MusicAudio ?: return@setOnItemClickListener
            // Queues the whole list and starts at the tapped position. For example, tapping
            // position 2 in a 5-item list converts all 5 to songs with the album thumb and
            // sortType and starts at the third, then opens the detail screen for that track.
            MusicManager.playMusicList(musicItems.map { m ->
                m.toSong(album?.thumb, sortType)
            }.toMutableList(), position)
            startActivity(
                MusicDetailActivity.getStartIntent(
                    requireContext(),
                    musicItem.albumId,
                    musicItem.id,
                    sortType
                )
            )
        }
        musicAdapter = LoadMoreWrapper(adapter)
        // Uses the current albumId and sortType, so after a sort toggle later pages follow the new
        // order.
        musicAdapter!!.setOnLoadMoreListener {
            mPresenter.loadMore(albumId, sortType)
        }

    }

    override fun initView(view: View) {
        super.initView(view)
        MusicManager.setRepeatMode(100, false)
        binding.btnPlayAll.setOnClickListener { v ->
            Tracker.onClick(v)
            // null means nothing from this album is playing, so the whole list starts from index 0
            // and the floating player is shown. true pauses, and false resumes and shows the float
            // again.
            when (isPlaying) {
                null -> {
                    MusicManager.playMusicList(musicItems.map { m ->
                        m.toSong(album?.thumb, sortType)
                    }.toMutableList(), 0)
                    MusicFloatUtil.setFloatEnable(true)
                    MusicFloatUtil.showMusicFloat(requireActivity())
                }
                true -> {
                    MusicManager.pauseMusic()
                }
                false -> {
                    MusicManager.restoreMusic()
                    MusicFloatUtil.setFloatEnable(true)
                    MusicFloatUtil.showMusicFloat(requireActivity())
                }
            }
        }
        binding.ibSortChange.setOnClickListener { v ->
            Tracker.onClick(v)
            // Switches between 1 and 0, swaps the icon and reloads with show set to false, so the
            // refresh header animation is not started.
            if (sortType == 1) {
                binding.ibSortChange.setImageResource(R.drawable.icon_sort_desc)
                sortType = 0
                refreshData(false)
            } else {
                binding.ibSortChange.setImageResource(R.drawable.icon_sort_asc)
                sortType = 1
                refreshData(false)
            }
        }
        // Elvis binds tighter than the comparison. With sum null or 0 the label is cleared, and
        // with sum 12 the formatted hint is shown.
        binding.tvTotalCount.text = if (album?.sum ?: 0 > 0) {
            getString(R.string.broadcast_musicTotalHint, album?.sum)
        } else null
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(this@MusicListFragment.requireContext())
            AdapterUtil.setLoadMoreAdapter(this, musicAdapter, LoadMoreDelegate())
            WidgetHelper.disableDefaultChangeAnimator(this)
        }
        binding.refreshLayout.apply {
            setHeaderMaxDragRate(5.0f)
            setRefreshHeader(ArrowRefreshHeader(requireContext()).apply {
                setStatusTextColor(ResourceUtil.getColor(requireContext(), R.color.text_color9))
            })
            setOnRefreshListener {
                refreshData()
            }
        }
        val listener = object : OnPlayerEventListener {
            override fun onPlaybackStageChange(stage: PlaybackStage) {
                // A stage for a song outside this album resets the button to the play-all state
                // and returns before the adapter redraw.
                if (!stage.songInfo.checkInPeanutAlbum(albumId)) {
                    isPlaying = null
                    updatePlayBtn(null)
                    return
                }
                isPlaying = when (stage.stage) {
                    "PLAYING" -> {
                        true
                    }
                    "PAUSE" -> {
                        false
                    }
                    "BUFFERING" -> {
                        true
                    }
                    "SWITCH" -> {
                        true
                    }
                    else -> null
                }
                updatePlayBtn(isPlaying)
                // Redraws every row so the item delegate can reflect the new playing state.
                musicAdapter?.notifyDataSetChanged()
            }
        }
        // Registered under the class simple name, which onDestroyView uses to remove it, so each
        // view lifetime adds and drops one listener.
        MusicManager.addPlayerEventListener(listener,this::class.java.simpleName)

        // Wraps the list so showingRefresh can swap it for the empty view.
        loadService = LoadSir.Builder()
            .addCallback(EmptyCallback())
            .build()
            .register(binding.rvList)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // An empty list means no preloaded tracks, so it fetches with the refresh animation.
        // Otherwise it keeps the preloaded items, calls increasePage on the presenter and ends the
        // refresh state, which also picks the empty or success view.
        if (musicItems.isEmpty()) {
            refreshData()
        }else{
            mPresenter.increasePage()
            showingRefresh(false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        MusicManager.removePlayerEventListener(this::class.java.simpleName)
    }

    override fun onResume() {
        super.onResume()
        // Re-reads playback on each return, since player events may have arrived while the
        // fragment was paused. A song outside this album maps to null.
        isPlaying = if (
            MusicManager.getNowPlayingSongInfo().checkInPeanutAlbum(albumId)
        ){
            MusicManager.isPlaying()
        }else null
        updatePlayBtn(isPlaying)
        musicAdapter?.notifyDataSetChanged()
    }

    override fun showingRefresh(show: Boolean) {
        // Ending the refresh also chooses between the empty view and the list, so the result
        // matches musicItems only if the data callbacks ran first.
        if (show) {
            binding.refreshLayout?.autoRefreshAnimationOnly()
        } else {
            binding.refreshLayout?.finishRefresh()
            if (musicItems.isEmpty()){
                loadService?.showCallback(EmptyCallback::class.java)
            }else{
                loadService?.showSuccess()
            }
        }
    }

    override fun onRefreshGet(items: List<MusicAudio>) {
        // Replaces the contents in place rather than reassigning, because the adapter keeps a
        // reference to this list.
        musicItems.clear()
        musicItems.addAll(items)
        musicAdapter?.notifyDataRefresh()
    }

    override fun onLoadMoreGet(items: List<MusicAudio>) {
        // Appends and notifies only the new count. For example, 10 existing items plus 10 loaded
        // notifies 10 insertions.
        musicItems.addAll(items)
        musicAdapter?.notifyDataLoadMore(items.size)
    }

    override fun onLoadDataComplete() {
        musicAdapter?.loadMoreComplete()
    }

    override fun onNoMoreData() {
        musicAdapter?.loadMoreEnd()
    }

    /**
     * The default of true shows the refresh header animation, and the sort toggle passes false.
     */
    private fun refreshData(show_refresh_layout:Boolean = true) {
        mPresenter.refresh(show_refresh_layout, albumId, sortType)
    }

    private fun updatePlayBtn(isPlaying: Boolean?) {
        // Bounds are set by hand because setCompoundDrawablesRelative draws with each drawable's
        // current bounds, unlike the WithIntrinsicBounds variant.
        val icPlayRed = ResourceUtil.getDrawable(requireContext(), R.drawable.icon_play_red)
        icPlayRed.setBounds(0, 0, icPlayRed.intrinsicWidth, icPlayRed.intrinsicHeight)
        val icPauseRed = ResourceUtil.getDrawable(requireContext(), R.drawable.icon_pause_red)
        icPauseRed.setBounds(0, 0, icPauseRed.intrinsicWidth, icPauseRed.intrinsicHeight)
        when (isPlaying){
            null -> {
                binding.btnPlayAll.setText(R.string.broadcast_playAll)
                binding.btnPlayAll.setCompoundDrawablesRelative(icPlayRed, null, null, null)
            }
            true -> {
                binding.btnPlayAll.setText(R.string.common_pausePlay)
                binding.btnPlayAll.setCompoundDrawablesRelative(icPauseRed, null, null, null)
            }
            false -> {
                binding.btnPlayAll.setText(R.string.common_resumePlay)
                binding.btnPlayAll.setCompoundDrawablesRelative(icPlayRed, null, null, null)
            }
        }
    }
}
