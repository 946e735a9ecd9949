/*
 * Shows a player screen for one audio item of an album and connects its controls to the shared
 * MusicManager player, while MusicDetailPresenter loads the album details. The album id, music id
 * and sort type come from Intent extras. initView registers player event and progress listeners
 * under the class simple name, and onDestroy removes them under that same key. The presenter
 * answers through the IViewMusicDetail callbacks: onDataGet fills the views and starts or resumes
 * playback, and onNextAudioGet and onPreAudioGet queue and play a neighbour when the player's own
 * queue cannot skip. When the player reports a song switch, musicId is replaced and the details
 * are loaded again, so the screen follows the playing track.
 */
package com.garlevel.fs_plus.broadcast.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import com.lzx.starrysky.OnPlayProgressListener
import com.lzx.starrysky.OnPlayerEventListener
import com.lzx.starrysky.manager.PlaybackStage
import com.garlevel.baselib.utils.ToastUtil
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.broadcast.BroadcastShareHelper
import com.garlevel.fs_plus.broadcast.adapter.PeanutUserPagerAdapter
import com.garlevel.fs_plus.broadcast.contract.IViewMusicDetail
import com.garlevel.fs_plus.broadcast.data.BroadcastModelFactory
import com.garlevel.fs_plus.broadcast.data.checkPeanutMusic
import com.garlevel.fs_plus.broadcast.data.getPeanutMusicId
import com.garlevel.fs_plus.broadcast.data.entity.MusicAlbumDetail
import com.garlevel.fs_plus.broadcast.data.entity.MusicAudio
import com.garlevel.fs_plus.broadcast.data.toSingleSong
import com.garlevel.fs_plus.broadcast.data.toSong
import com.garlevel.fs_plus.broadcast.dialog.MusicListDialogFragment
import com.garlevel.fs_plus.broadcast.dialog.PeanutCommentDialogFragment
import com.garlevel.fs_plus.broadcast.presenter.MusicDetailPresenter
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.common.util.ActivityViewBindingProperty
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.findRootView
import com.garlevel.fs_plus.databinding.ActivityBroadcastMusicDetailBinding
import com.garlevel.fs_plus.system.util.MusicFloatUtil
import com.garlevel.fs_plus.system.util.MusicManager
import com.garlevel.fs_plus.utils.ClickUtils
import com.garlevel.utilcode.bar.BarUtil
import com.garlevel.utilcode.util.MLog
import java.util.concurrent.TimeUnit

/**
 * 音频界面
 */
class MusicDetailActivity : AppBaseActivity<IViewMusicDetail, MusicDetailPresenter>(),
    IViewMusicDetail {

    /**
     * getStartIntent writes these keys and initBeforeSetContentView reads them, so the two must
     * change together or the extras are lost.
     */
    companion object {
        private const val KEY_ALBUM_ID = "MusicDetailActivity.albumId"
        private const val KEY_MUSIC_ID = "MusicDetailActivity.musicId"
        private const val KEY_SORT_TYPE = "MusicDetailActivity.sortType"

        @JvmStatic
        fun getStartIntent(context: Context, albumId: String?, musicId: String?, sortType: Int): Intent {
            val intent = Intent(context, MusicDetailActivity::class.java)
            intent.putExtra(KEY_ALBUM_ID, albumId)
            intent.putExtra(KEY_MUSIC_ID, musicId)
            intent.putExtra(KEY_SORT_TYPE, sortType)
            return intent
        }

        private const val TAG_MUSIC_LIST_DIALOG = "MusicDetailActivity.MusicListDialogFragment"
        private const val TAG_COMMENT_LIST_DIALOG = "MusicDetailActivity.PeanutCommentDialogFragment"
    }

    override fun createPresenter(): MusicDetailPresenter {
        return MusicDetailPresenter(BroadcastModelFactory.create())
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_broadcast_music_detail
    }

    /**
     * albumId and musicId start from the Intent, and changeMusicInfo later replaces musicId. album
     * stays null until the first onDataGet, so share and love clicks before then have no album to
     * use.
     */
    private var albumId: String? = null
    private var musicId: String? = null
    private var sortType = 1
    private var album: MusicAlbumDetail? = null

    /**
     * The binding is found from the activity root view, so it is only usable once the content view
     * exists.
     */
    private val binding by ActivityViewBindingProperty {
        ActivityBroadcastMusicDetailBinding.bind(it.findRootView())
    }

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        albumId = intent.getStringExtra(KEY_ALBUM_ID)
        musicId = intent.getStringExtra(KEY_MUSIC_ID)
        // When the extra is absent, sortType falls back to 1, the same value as the field default.
        sortType = intent.getIntExtra(KEY_SORT_TYPE, 1)
    }

    override fun initView() {
        super.initView()

        BarUtil.transparentStatusBar(this)
        BarUtil.offsetFromStatusBar(this, binding.fakeBar)

        MusicManager.setRepeatMode(100, false)
        binding.let { b ->
            b.ibBack.setOnClickListener {
                onBackPressed()
            }
            // The click only changes player state; the icon is redrawn later by the PLAYING stage
            // callback through updatePlaying.
            b.ibPlay.setOnClickListener {
                if (MusicManager.isPlaying()) {
                    MusicManager.pauseMusic()
                } else {
                    MusicManager.restoreMusic()
                }
            }
            // The player's queue is used when it has a next item. Otherwise the presenter is asked
            // for the neighbour of the current musicId, and the answer arrives in onNextAudioGet.
            b.ibNext.setOnClickListener {
                if (MusicManager.isSkipToNextEnabled()) {
                    MusicManager.skipToNext()
                } else {
                    mPresenter.getNextAudio(albumId, musicId, sortType)
                }
            }
            // Works like the next button, but the answer arrives in onPreAudioGet.
            b.ibPre.setOnClickListener {
                if (MusicManager.isSkipToPreviousEnabled()) {
                    MusicManager.skipToPrevious()
                } else {
                    mPresenter.getPreAudio(albumId, musicId, sortType)
                }
            }
            b.ibShare.setOnClickListener {
                val album = this.album ?: return@setOnClickListener
                BroadcastShareHelper.showMusicShareDialog(this, album)
            }
            b.sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // updateProgress also sets the bar's progress, which fires this callback with
                    // fromUser false; without this check, every progress update would seek the
                    // player again.
                    if (!fromUser) {
                        return
                    }
                    // The bar counts seconds and seekTo takes milliseconds, so a drag to 75 seeks
                    // to 75000.
                    MusicManager.seekTo(progress * 1000L)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
        }

        updatePlaying(MusicManager.isPlaying())
        MLog.d("MusicDetail", "initView, simpleName: ${javaClass.simpleName}")

        MusicManager.addPlayerEventListener(object : OnPlayerEventListener {
            override fun onPlaybackStageChange(stage: PlaybackStage) {

                MLog.d("MusicDetail", "onPlaybackStageChange, state: ${stage.stage}, errorMsg: ${stage.errorMsg}, songId: ${stage.songInfo?.songId}, songName: ${stage.songInfo?.songName}, songUrl: ${stage.songInfo?.songUrl}")

                // Every stage other than PLAYING shows the play icon, including a switch or an
                // error.
                updatePlaying("PLAYING" == stage.stage)
                if ("SWITCH" == stage.stage) {
                    // On SWITCH, the id taken from the new song is used to reload the details; a
                    // null id is ignored in changeMusicInfo.
                    changeMusicInfo(stage.songInfo?.getPeanutMusicId())
                }
            }
        }, javaClass.simpleName)

        MusicManager.setOnPlayProgressListener(object : OnPlayProgressListener {
            override fun onPlayProgress(currPos: Long, duration: Long) {
                updateProgress(currPos, duration)
            }
        }, javaClass.simpleName)

        // If the now-playing song does not match albumId and musicId according to
        // checkPeanutMusic, it is stopped and the bar reset. Otherwise the bar resumes from the
        // player's current position.
        if (!MusicManager.getNowPlayingSongInfo().checkPeanutMusic(albumId, musicId)) {
            // 当前音乐与启动下一个的音乐ID不同, 直接停掉当前音乐逻辑
            MusicManager.stopMusic()
            updateProgress(0, 0)
        } else {
            updateProgress(MusicManager.getPlayingPosition(), MusicManager.getDuration())
        }
    }

    override fun initData() {
        super.initData()
        // The result arrives in onDataGet, and onGettingData toggles the controls around the
        // request.
        mPresenter.loadData(App.getToken(), albumId, musicId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same simple-name key as the registration in initView, so exactly these
        // listeners are removed.
        MusicManager.removePlayerEventListener(javaClass.simpleName)
        MusicManager.removeProgressListener(javaClass.simpleName)
    }

    override fun onBackPressed() {
        MLog.d("MusicDetail", "isPlaying: ${MusicManager.isPlaying()}")
        // Leaving while not playing turns the float off and stops the music. Leaving while playing
        // turns the float on and keeps playback going.
        if (!MusicManager.isPlaying()) {
            // 未在播放, 关闭悬浮窗并停止音乐
            MusicFloatUtil.setFloatEnable(false)
            MusicManager.stopMusic()
        } else {
            MusicFloatUtil.setFloatEnable(true)
        }
        super.onBackPressed()
    }

    /**
     * Controls that act on the loaded song are disabled while a request is pending and re-enabled
     * when it ends.
     */
    override fun onGettingData(getting: Boolean) {
        binding.let { b ->
            b.ibPlay.isEnabled = !getting
            b.ibNext.isEnabled = !getting
            b.ibPre.isEnabled = !getting
            b.ibComment.isEnabled = !getting
            b.ibLove.isEnabled = !getting
            b.ibPlay.isEnabled = !getting

            b.sbProgress.isEnabled = !getting
        }
    }

    /**
     * Fills the screen from the loaded details and then calls playOrContinuesMusic, so each load,
     * including the reload after a song switch, also decides playback.
     */
    override fun onDataGet(result: MusicAlbumDetail) {
        // album refers to the same object as result, so the id written on the next line is also
        // seen through album.
        album = result
        // 使用当前的albumId作为返回数据的id
        result.id = albumId
        MLog.d("MusicDetail", "onDataGet: $result")

        val createOutRadius = resources.getDimensionPixelSize(R.dimen.D4)
        binding.let { b ->
            ImageHelper.loadBlurImg(b.ivBgImg.context, b.ivBgImg, result.thumb, 25, 8)
            ImageHelper.loadRoundImg(b.ivAlbumImg.context, b.ivAlbumImg, result.thumb, createOutRadius, R.drawable.trans_bg, R.drawable.trans_bg)

            // With no albumId, titles and play count are left unchanged and the audio's albumId is
            // cleared instead.
            if (albumId != null) {
                b.tvAudioTitle.text = result.audio?.title
                b.tvAlbumTitle.text = result.title
                // INVISIBLE rather than GONE keeps the layout space when there is no play count.
                b.tvPlayCount.visibility = if (result.audio?.views.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                b.tvPlayCount.text = result.audio?.views
            } else {
                result.audio?.albumId = null
            }

            // Paging is switched off when there are no anchors, leaving an empty pager that cannot
            // scroll.
            b.vpAnchor.adapter = PeanutUserPagerAdapter().apply {
                setList(result.anchor)
            }
            b.vpAnchor.setIsScroll(!result.anchor.isNullOrEmpty())

            // loves is text, so a missing or non-numeric value counts as 0, and 0 hides the
            // counter. "12" shows 12, and "abc" hides it.
            var loves = result.audio?.loves?.toIntOrNull()
            if (null == loves) {
                loves = 0
            }
            b.tvLoveCount.visibility = if (0 < loves) View.VISIBLE else View.INVISIBLE
            b.tvLoveCount.text = loves.toString()

            var comments = result.comments
            if (null == comments) {
                comments = 0
            }
            // A null comment count is treated as 0, which hides the counter.
            b.tvCommentCount.visibility = if (0 < comments) View.VISIBLE else View.INVISIBLE
            b.tvCommentCount.text = comments.toString()

            // 初始状态
            b.ibLove.setImageResource(if (result.isLikeStatus()) R.drawable.icon_dark_like2_t else R.drawable.icon_dark_like_f)
            // 监听事件
            b.ibLove.setOnClickListener {
                // Logged-out users are stopped here; the presenter's reply comes back through
                // onLoveChange.
                if (ClickUtils.isNoLogin(this, true)) {
                    return@setOnClickListener
                }
                mPresenter.submitMusicLove(App.getToken(), album)
            }
            b.ibPlayList.setOnClickListener {
                MusicListDialogFragment.showDialog(supportFragmentManager, TAG_MUSIC_LIST_DIALOG, result, sortType)
            }
            b.ibComment.setOnClickListener {
                // result.id holds albumId because of the assignment above, not the id from the
                // response.
                PeanutCommentDialogFragment.show(supportFragmentManager, TAG_COMMENT_LIST_DIALOG, result.id, result.audio?.id)
            }
        }

        // 开始播放
        playOrContinuesMusic(result)
    }

    override fun onNextAudioGet(result: MusicAudio?) {
        // A null result or a failed conversion counts as having no next item. Otherwise the song
        // goes to the end of the queue and plays.
        val song = result?.toSong(album?.thumb, sortType)
        if (null == song) {
            ToastUtil.getInstance().show(this, getString(R.string.broadcast_alreadyLast))
        } else {
            MusicManager.addSongInfo(song)
            MusicManager.playMusicByInfo(song)
        }
    }

    override fun onPreAudioGet(result: MusicAudio?) {
        // A previous song is inserted at index 0 so it sits ahead of the existing queue entries.
        val song = result?.toSong(album?.thumb, sortType)
        if (null == song) {
            ToastUtil.getInstance().show(this, getString(R.string.broadcast_alreadyFirst))
        } else {
            MusicManager.addSongInfo(0, song)
            MusicManager.playMusicByInfo(song)
        }
    }

    override fun onLoveChange(isLove: Boolean) {
        binding.ibLove.let { ib ->
            ib.setImageResource(if (isLove) R.drawable.icon_dark_like2_t else R.drawable.icon_dark_like_f)
        }

        // The count is read again from album's audio loves, with the same rule that a missing or
        // zero value hides it.
        var loves = album?.audio?.loves?.toIntOrNull()
        if (null == loves) {
            loves = 0
        }
        binding.let { b ->
            b.tvLoveCount.visibility = if (0 < loves) View.VISIBLE else View.INVISIBLE
            b.tvLoveCount.text = loves.toString()
        }

        ToastUtil.getInstance().show(this, getString(if (isLove) R.string.common_submitLoveOk else R.string.common_cancelLoveOk))
    }

    /**
     * @param currPos: 当前播放进度
     * @param duration: 当前音频总长度, 单位: 毫秒
     */
    private fun updateProgress(currPos: Long, duration: Long) {
        // The position is clamped to the duration so the bar never passes its max. For example,
        // 125400 against 120000 gives max 120, progress 120, and both labels read 02:00.
        val progress = if (currPos > duration) duration else currPos
        binding.let { b ->
            b.sbProgress.max = (duration / 1000).toInt()
            b.sbProgress.progress = (progress / 1000).toInt()
            b.tvCurrentTime.text = getHMSTime(progress)
            b.tvTotalTime.text = getHMSTime(duration)
        }
    }

    /**
     * 从毫秒获取到小时, 分钟, 秒
     */
    private fun getHMSTime(timestamp: Long): String {
        return try {
            // Each unit is the total minus the larger units already taken. For example, 3725000 ms
            // gives hour 1, minute 62 − 60 = 2 and second 3725 − 3600 − 120 = 5, formatted as
            // "1:02:05". 65000 ms has no hour and formats as "01:05".
            val hour = TimeUnit.MILLISECONDS.toHours(timestamp)
            val minute = TimeUnit.MILLISECONDS.toMinutes(timestamp) - TimeUnit.HOURS.toMinutes(hour)
            val second = TimeUnit.MILLISECONDS.toSeconds(timestamp) - TimeUnit.HOURS.toSeconds(hour) - TimeUnit.MINUTES.toSeconds(minute)
            if (hour > 0) {
                String.format("%d:%02d:%02d", hour, minute, second)
            } else {
                String.format("%02d:%02d", minute, second)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "00:00"
        }
    }

    /**
     * After musicId changes, the reload reaches playOrContinuesMusic, which now matches the
     * playing song and only resumes it if paused.
     */
    private fun changeMusicInfo(newMusicId: String?) {
        if (null == newMusicId) {
            return
        }
        musicId = newMusicId
        mPresenter.loadData(App.getToken(), albumId, musicId)
    }

    private fun updatePlaying(playing: Boolean) {
        binding.let { b ->
            b.ibPlay.setImageResource(if (playing) R.drawable.icon_pause_white else R.drawable.icon_play_white)
            // The down arrow while playing and the close icon otherwise reflect onBackPressed,
            // which keeps playback through the float only when playing.
            b.ibBack.setImageResource(if (playing) R.drawable.icon_down_arrow_white else R.drawable.icon_close_white)
        }
    }

    private fun playOrContinuesMusic(albumDetail: MusicAlbumDetail) {
        // For a matching song, only a paused player is resumed and a playing one is left alone.
        // Any other case builds a single song from the details with sortType and plays it.
        if (MusicManager.getNowPlayingSongInfo().checkPeanutMusic(albumId, musicId)) {
            // 在播放同一个音频
            if (MusicManager.isPaused()) {
                MusicManager.restoreMusic()
            }
        } else {
            MusicManager.playMusicByInfo(albumDetail.toSingleSong(sortType))
        }
    }
}
