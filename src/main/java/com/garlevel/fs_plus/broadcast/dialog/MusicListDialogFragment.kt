/*
 * Shows an album's tracks in a bottom dialog as a paged list that can start playback. showDialog
 * packs the album and sort type into arguments, which initBeforeSetContentView reads before
 * building the adapter over the shared musicItems list. initView sets up the RecyclerView and a
 * player listener, and initData asks the presenter for the first page. The presenter answers
 * through the IViewMusicList callbacks, which replace or append to musicItems and notify the
 * wrapper.
 */
package com.garlevel.fs_plus.broadcast.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lzx.starrysky.OnPlayerEventListener
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.manager.PlaybackStage
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.util.AdapterUtil
import com.garlevel.baseadapter.wrapper.loadmore.LoadMoreWrapper
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.broadcast.adapter.MusicAudioDelegate
import com.garlevel.fs_plus.broadcast.contract.IViewMusicList
import com.garlevel.fs_plus.broadcast.data.BroadcastModelFactory
import com.garlevel.fs_plus.broadcast.data.checkInPeanutAlbum
import com.garlevel.fs_plus.broadcast.data.toSong
import com.garlevel.fs_plus.broadcast.data.entity.MusicAlbumDetail
import com.garlevel.fs_plus.broadcast.data.entity.MusicAudio
import com.garlevel.fs_plus.broadcast.presenter.MusicListPresenter
import com.garlevel.fs_plus.common.adapter.LoadMoreDelegate
import com.garlevel.fs_plus.common.base.AppBaseBottomDialogFragment
import com.garlevel.fs_plus.common.util.DialogHelper
import com.garlevel.fs_plus.common.util.viewBindingFragment
import com.garlevel.fs_plus.common.widget.WidgetHelper
import com.garlevel.fs_plus.databinding.FragmentDialogBroadcastMusicListBinding
import com.garlevel.fs_plus.system.util.MusicManager
import com.garlevel.utilcode.util.ScreenUtil

/**
 *@描述 音乐列表对话框
 */
class MusicListDialogFragment : AppBaseBottomDialogFragment<IViewMusicList, MusicListPresenter>(), IViewMusicList {

    private val binding: FragmentDialogBroadcastMusicListBinding by viewBindingFragment({
        FragmentDialogBroadcastMusicListBinding.bind(it.requireView())
    })
    private var musicAdapter: LoadMoreWrapper? = null
    /**
     * Backing list of the CommonAdapter. It is only changed in place and never reassigned, so the
     * adapter keeps seeing each page added.
     */
    private val musicItems: MutableList<MusicAudio> = mutableListOf()
    private var album: MusicAlbumDetail? = null
    /**
     * Defaults to 1, which is also the fallback when the argument is missing. The same value goes
     * to every presenter request and to each toSong conversion.
     */
    private var sortType: Int = 1

    override fun createPresenter(): MusicListPresenter {
        return MusicListPresenter(BroadcastModelFactory.create())
    }

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        arguments?.run {
            album = getParcelable(KEY_MUSIC_ALBUM)
            sortType = getInt(KEY_SORT_TYPE, 1)
        }
        musicAdapter = LoadMoreWrapper(CommonAdapter<MusicAudio>(requireContext(), musicItems).apply {
            setDelegate(MusicAudioDelegate())
            // Builds the play list from every loaded item in list order, so the clicked position
            // is also the song's index in playList. Pages not yet loaded are not queued.
            setOnItemClickListener { _, position ->
                val playList = mutableListOf<SongInfo>()
                musicItems.forEach {
                    playList.add(it.toSong(album?.thumb, sortType))
                }
                MusicManager.playMusicList(playList, position)
            }
        }).apply {
            setOnLoadMoreListener {
                // Asks for the next page with the album id, which is null when no album was passed
                // in the arguments.
                mPresenter.loadMore(album?.id, sortType)
            }
        }
    }

    override fun initView(view: View?) {
        super.initView(view)
        dialog?.window?.setDimAmount(0.4f)
        binding.ibBack.setOnClickListener { dismissAllowingStateLoss() }
        // Sets the dialog to two thirds of the screen height. The multiplication runs first in
        // integer math, so 1920 px gives 1280 px.
        binding.llParent.layoutParams.height = ScreenUtil.getScreenHeight(requireContext()) * 2 / 3
        // Shows the album sum in brackets, so 12 gives "(12)". A zero, negative or missing sum
        // leaves the text null.
        binding.tvListCount.text = (album?.sum ?: 0).let { if (it > 0) "(${it})" else null }
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            AdapterUtil.setLoadMoreAdapter(this, musicAdapter, LoadMoreDelegate())
            WidgetHelper.disableDefaultChangeAnimator(this)
        }
        val listener = object : OnPlayerEventListener {
            override fun onPlaybackStageChange(stage: PlaybackStage) {
                val musicInfo = stage.songInfo
                // Skips playback events for songs outside this album. Otherwise it redraws the
                // whole list so the item views can show the new playback stage.
                if (!musicInfo.checkInPeanutAlbum(album?.id)) return
                musicAdapter?.notifyDataSetChanged()
            }
        }
        // Registers the listener under the class's simple name, the same key onDestroyView
        // removes, so the listener does not outlive the view.
        MusicManager.addPlayerEventListener(listener, javaClass.simpleName)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Loads the first page once the view exists. The result arrives later in onRefreshGet.
        mPresenter.refresh(false, album?.id, sortType)
    }

    override fun onDestroyView() {
        MusicManager.removePlayerEventListener(javaClass.simpleName)
        super.onDestroyView()
    }

    override fun onRefreshGet(items: List<MusicAudio>) {
        // A refresh replaces the whole list instead of appending to it.
        musicItems.clear()
        musicItems.addAll(items)
        musicAdapter?.notifyDataRefresh()
    }

    override fun onLoadMoreGet(items: List<MusicAudio>) {
        musicItems.addAll(items)
        // Passes only the count of new items, so the wrapper can report the appended range.
        musicAdapter?.notifyDataLoadMore(items.size)
    }

    override fun onLoadDataComplete() {
        musicAdapter?.loadMoreComplete()
    }

    override fun onNoMoreData() {
        musicAdapter?.loadMoreEnd()
    }

    override fun getContentViewId(): Int = R.layout.fragment_dialog_broadcast_music_list

    override fun showingRefresh(show: Boolean) {}

    companion object {
        private const val KEY_MUSIC_ALBUM = "MusicListDialogFragment.musicAlbum"
        private const val KEY_SORT_TYPE = "MusicListDialogFragment.sortType"

        /**
         * 显示
         */
        @JvmStatic
        fun showDialog(fragmentManager: FragmentManager, tag: String, album: MusicAlbumDetail?, sortType: Int) {
            // Dismisses any dialog already shown under this tag, so only one with the tag is on
            // screen.
            DialogHelper.dismissDialogFragment(fragmentManager, tag)
            val args = Bundle()
            args.putParcelable(KEY_MUSIC_ALBUM, album)
            args.putInt(KEY_SORT_TYPE, sortType)
            val fragment = MusicListDialogFragment()
            fragment.arguments = args
            fragment.showAllowingStateLoss(fragmentManager, tag)
        }
    }
}
