/*
 * Shows a radio schedule list below a header that describes the current program, with a play/pause
 * button, host avatars and links to a live room. The presenter is asked in initView for the list
 * and the current program, and it answers through onGetRadioList and onRadioNow. Playback runs
 * through MusicManager, while the local nowPlaying flag drives the play icon. nowPlayingFm, set by
 * onRadioNow, is what play and enter-room act on. Live FM playback is stopped when the fragment
 * pauses or is hidden, and the player listener added in initView is removed in onDestroyView.
 */
package com.garlevel.fs_plus.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.lzx.starrysky.OnPlayerEventListener
import com.lzx.starrysky.manager.PlaybackStage
import com.garlevel.baselib.utils.CommonUtils
import com.garlevel.baselib.utils.ToastUtil
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.adapter.radiopeanut.RadioAdapter
import com.garlevel.fs_plus.broadcast.contract.IViewRadioPeanutFsPlus
import com.garlevel.fs_plus.broadcast.data.BroadcastModelFactory
import com.garlevel.fs_plus.broadcast.data.isFMLiveForFoshaPlus
import com.garlevel.fs_plus.broadcast.data.toSong
import com.garlevel.fs_plus.broadcast.data.entity.FmJieMuFsPlus
import com.garlevel.fs_plus.broadcast.data.entity.FmProgram
import com.garlevel.fs_plus.broadcast.presenter.RadioPeanutFSPlusPresenter
import com.garlevel.fs_plus.broadcast.util.BroadcastEventTracker
import com.garlevel.fs_plus.common.base.AppBaseFragment
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.redirectToPage
import com.garlevel.fs_plus.common.util.viewBindingFragment
import com.garlevel.fs_plus.common.util.track.BothTracker
import com.garlevel.fs_plus.databinding.FragmentRadiopeanutBinding
import com.garlevel.fs_plus.model.PostFileModel
import com.garlevel.fs_plus.model.interfaces.OnItemClickListener
import com.garlevel.fs_plus.system.util.MusicFloatUtil
import com.garlevel.fs_plus.system.util.MusicManager
import com.garlevel.fs_plus.utils.HCUtils
import com.garlevel.fs_plus.utils.TimeUtils
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView
import com.stx.xhb.androidx.XBanner

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class RadioPeanutFsPlusFragment : AppBaseFragment<IViewRadioPeanutFsPlus, RadioPeanutFSPlusPresenter>(),
    IViewRadioPeanutFsPlus, XRecyclerView.LoadingListener, View.OnClickListener {
    private val binding by viewBindingFragment(FragmentRadiopeanutBinding::bind)

    private var mRadioAdapter: RadioAdapter? = null
    /**
     * Replaced by onGetRadioList with the presenter's list cast to MutableList, so it is the same
     * object the presenter passed in.
     */
    private var programList: MutableList<FmJieMuFsPlus> = ArrayList()

    private var tv_playing: TextView? = null
    private var tv_title2: TextView? = null
    private var ll_introduce: LinearLayout? = null
    private var tv_introduce: TextView? = null
    private var bannerHead: XBanner? = null
    private var headerLayout: ConstraintLayout? = null
    private var iv_play_icon: ImageView? = null
    private var iv_main_logo: ImageView? = null
    private var iv_decoration1: ImageView? = null
    private var iv_decoration2: ImageView? = null
    private var rl_decoration3: RelativeLayout? = null
    /**
     * Local play state: seeded from MusicManager in initView, then changed only by playMusic,
     * stopMusic and an ERROR stage, not by other player stages.
     */
    private var nowPlaying =false
    /**
     * Stays null until onRadioNow runs; until then play only flips the icon and enter-room returns
     * early.
     */
    private var nowPlayingFm: FmJieMuFsPlus? = null
    private var ll_deco_topright: LinearLayout? = null
    private var img_topright_living: ImageView? = null

    override fun getContentViewId(): Int {
        return R.layout.fragment_radiopeanut
    }

    override fun createPresenter(): RadioPeanutFSPlusPresenter {
        return RadioPeanutFSPlusPresenter(BroadcastModelFactory.create())
    }

    override fun initView(view: View) {
        super.initView(view)
        mRadioAdapter = RadioAdapter(context, binding.recyclerView)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = mRadioAdapter
        binding.recyclerView.setLoadingListener(this)
        binding.recyclerView.setHasFixedSize(true)
        // Replaces the manager set a few lines above; this vertical, non-reversed one is the one
        // in effect.
        val layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        // With load-more and pull-refresh both disabled, the empty onRefresh and onLoadMore are
        // never needed for paging.
        binding.recyclerView.setLoadingMoreEnabled(false)
        binding.recyclerView.setPullRefreshEnabled(false)
        binding.recyclerView.requestDisallowInterceptTouchEvent(true)
        // Inflated against the recycler for layout params but not attached; the header views below
        // are found in this view, not in binding.
        val headview = LayoutInflater.from(context)
            .inflate(R.layout.layout_radiopeanut, binding.recyclerView, false)
        binding.recyclerView.addHeaderView(headview)
        iv_main_logo = headview?.findViewById(R.id.iv_main_logo)
        headerLayout = headview?.findViewById(R.id.headerLayout)
        tv_playing = headview?.findViewById(R.id.tv_playing)
        iv_play_icon = headview?.findViewById(R.id.iv_play_icon)
        iv_decoration1 = headview?.findViewById(R.id.iv_decoration1)
        iv_decoration2 = headview?.findViewById(R.id.iv_decoration2)
        ll_introduce = headview?.findViewById(R.id.ll_introduce)
        bannerHead = headview?.findViewById(R.id.bannerHead)
        tv_title2 = headview?.findViewById(R.id.tv_title2)
        tv_introduce = headview?.findViewById(R.id.tv_introduce)
        rl_decoration3 = headview?.findViewById(R.id.rl_decoration3)
        ll_deco_topright = headview?.findViewById(R.id.ll_deco_topright)
        img_topright_living = headview?.findViewById(R.id.img_topright_living)
        iv_play_icon?.setOnClickListener(this)
        binding.llEnter?.setOnClickListener(this)

        // Header and decoration heights follow the screen width at fixed aspect ratios
        val width = CommonUtils.getScreenSize(context)[0]
        val height = CommonUtils.dip2px(context, 32f)
        var params = headerLayout?.layoutParams
        // Header height is the screen width minus 8dp, times a fixed ratio; e.g. 1080px at density
        // 3 gives (1080 - 24) * 1.3923706 ≈ 1470px.
        params?.height = ((width - CommonUtils.dip2px(context, 8f)) * 1.3923706f).toInt()
        headerLayout?.layoutParams = params
        params = iv_decoration1?.layoutParams
        // Shared by both decorations; e.g. 1080px at density 3 gives (1080 - 168) / 3.7093024 ≈
        // 245.9, truncated to 245px.
        val imageHeight = ((width - CommonUtils.dip2px(context, 56f)) / 3.7093024f).toInt()
        params?.height = imageHeight
        iv_decoration1?.layoutParams = params
        params = iv_decoration2?.layoutParams
        params?.height = imageHeight
        iv_decoration2?.layoutParams = params

        mRadioAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun OnItem(view: View, position: Int) {
            }

            override fun OnLongItem(view: View, position: Int) {}
        })
        // True only if the current song is an FM live item and the player is playing, so the icon
        // matches playback started elsewhere.
        nowPlaying = MusicManager.getNowPlayingSongInfo().isFMLiveForFoshaPlus() && MusicManager.isPlaying()
        playIconState()
        val mPlayerEventListener: OnPlayerEventListener = object : OnPlayerEventListener {
            // Ignores stages for any song that is not FM live; only the "ERROR" stage is handled:
            // it resets the flag and icon and shows a toast.
            override fun onPlaybackStageChange(stage: PlaybackStage) {
                if (!stage.songInfo.isFMLiveForFoshaPlus()) {
                    return
                }
                when (stage.stage) {
                    "ERROR" -> {
                        nowPlaying = false
                        playIconState()
                        ToastUtil.getInstance().show(requireContext(), getString(R.string.broadcast_radioError))
                    }

                }
            }
        }
        // Registered under the class simple name; onDestroyView removes it with the same key.
        MusicManager.addPlayerEventListener(mPlayerEventListener, javaClass.simpleName)
        // Both results come back asynchronously through onGetRadioList and onRadioNow.
        mPresenter.getRadioList()
        mPresenter.getNowPlaying()
    }


    override fun onDestroyView() {
        MusicManager.removePlayerEventListener(javaClass.simpleName)
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_play_icon -> {
                // Toggles on the local flag, not on the player's actual state.
                if (nowPlaying) {
                    stopMusic()
                } else {
                    playMusic()
                    BroadcastEventTracker.trackFmClick(nowPlayingFm, "直接播放")
                }
            }
            R.id.ll_enter -> {
                // Local playback is stopped before leaving for the live room.
                if (nowPlaying) {
                    stopMusic()
                }
                // A missing program or live URL becomes "", which returns before tracking or
                // redirecting.
                val liveUrl = try {
                    nowPlayingFm?.liveUrl ?: ""
                } catch (e: Exception) {
                    ""
                }
                if (liveUrl == "") {
                    return
                }
                BroadcastEventTracker.trackFmClick(nowPlayingFm, "进入直播间")
                redirectToPage(requireContext(), liveUrl)


            }
            else -> System.out.println("")
        }
    }

    private fun playMusic() {
        // The flag is set even when no program is loaded, so the pause icon can show with nothing
        // playing.
        nowPlaying = true
        val fm: FmJieMuFsPlus? = nowPlayingFm
        if (fm != null) {
            // Clears the queue and turns off the floating player before playing the single
            // converted song.
            MusicManager.clearPlayList()
            MusicFloatUtil.setFloatEnable(false)
            MusicManager.playMusicByInfo(fm.toSong())
        }
        playIconState()
    }

    private fun stopMusic() {
        // The icon is updated before the player is stopped.
        nowPlaying = false
        playIconState()
        MusicManager.stopMusic()
    }

    private fun playIconState() {
        if (!nowPlaying) {
            iv_play_icon?.setImageResource(R.drawable.icon_radio_play)
        } else {
            iv_play_icon?.setImageResource(R.drawable.icon_radio_pause)
        }
    }

    override fun onPause() {
        // Stops any FM live song that is playing, whether or not it was started here.
        if (MusicManager.getNowPlayingSongInfo().isFMLiveForFoshaPlus())
            stopMusic()
        super.onPause()
    }

    override fun onRefresh() {}

    override fun onLoadMore() {

    }

    /**
     * Can be called before the view exists; any exception from the stop path is swallowed.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        try {
            if (!isVisibleToUser) {
                if (MusicManager.getNowPlayingSongInfo().isFMLiveForFoshaPlus()) {
                    stopMusic()
                }
            }
        } catch (ignored: Exception) {
        }
    }

    override fun onGetRadioList(items: List<FmJieMuFsPlus>) {
        // The cast requires the presenter's list to be mutable at runtime.
        programList = items as MutableList<FmJieMuFsPlus>
        // Only start, end and name are copied into the row model.
        val programs: MutableList<FmProgram> = ArrayList()
        for (item in items) {
            val program = FmProgram()
            program.start = item.startTime
            program.end = item.endTime
            program.name = item.name
            programs.add(program)
        }
        // Mark programs before the current one as past (0), current as 1, later ones as upcoming (2)
        try {
            // For the program whose interval contains now, earlier rows get 0 and later rows 2;
            // e.g. four rows with index 2 current give 0, 0, 1, 2. If none matches, timeState
            // stays at its default, and an exception leaves the states as far as they got.
            for (item in programs) {
                if (TimeUtils.isCurrentTimeInInterval(item.start, item.end)) {
                    item.timeState = 1
                    for (item1 in programs.subList(
                        0, programs.indexOf(
                            item
                        )
                    )) {
                        item1.timeState = 0
                    }
                    for (item1 in programs.subList(
                        programs.indexOf(
                            item
                        ) + 1, programs.size
                    )) {
                        item1.timeState = 2
                    }
                }
            }
        } catch (ignored: Exception) {
        }
        // The converted program rows, not programList, are what the adapter shows.
        HCUtils.refreshListForPage(binding.recyclerView, mRadioAdapter, programs, 0, 20)

    }

    override fun onRadioNow(items: FmJieMuFsPlus) {
        // Stores the program that play and enter-room use, then fills the header from it.
        nowPlayingFm = items
        iv_main_logo?.apply {
            ImageHelper.loadRoundImg(
                requireContext(),
                this,
                nowPlayingFm?.coverImg,
                3,
                R.drawable.shape_tag_tran,
                R.drawable.shape_tag_tran,
                RoundedCornersTransformation.CornerType.ALL
            )
        }
        tv_playing?.text = "正在播放：" + nowPlayingFm?.name
        tv_title2?.text = "" + nowPlayingFm?.fm + "   " + nowPlayingFm?.amount + "人在听"
        tv_introduce?.text = "节目简介：" + nowPlayingFm?.introduce
        // The animated drawable in imgLiving is loaded whether or not a stream exists.
        Glide.with(requireContext())
            .load(R.drawable.ic_anim_fm1)
            .into( binding.imgLiving)

        // The top-right entry is shown only for a non-empty hsIntentUrl; nothing here hides it
        // again on a later call.
        if(nowPlayingFm?.hsIntentUrl != null && nowPlayingFm?.hsIntentUrl!="")
        {
            ll_deco_topright?.visibility=View.VISIBLE
            img_topright_living?.apply {
                Glide.with(requireContext())
                    .load(R.drawable.ic_anim_fm1)
                    .into(this)
            }
            ll_deco_topright?.setOnClickListener {
                // redirectToPage reports failure by returning false, which shows a retry toast;
                // the tracking call runs either way.
                if(!redirectToPage(requireContext(),nowPlayingFm?.hsIntentUrl))
                    Toast.makeText(requireContext(),"请稍后重试",Toast.LENGTH_SHORT).show()
                BothTracker.trackMoreRadioShow()
            }
        }
        val hostImgs: MutableList<PostFileModel> = java.util.ArrayList()
        val hostImgStr: String? = nowPlayingFm?.hostImg
        // Only the first two comma-separated entries are used; e.g. "a.jpg, b.jpg, c.jpg" yields
        // paths a.jpg and b.jpg. A null hostImg yields an empty banner.
        val hostImg: List<String>? = hostImgStr?.split(",")
        if (hostImg != null) {
            if (hostImg.size > 1) {
                hostImg.first().trim().toString()
                val model1 = PostFileModel()
                model1.filePath = hostImg.first()!!.trim().toString()
                val model2 = PostFileModel()
                model2.filePath = hostImg[1]!!.trim().toString()
                hostImgs.add(model1)
                hostImgs.add(model2)
            } else {
                hostImgStr?.trim().toString()
                val model1 = PostFileModel()
                model1.filePath = hostImg.first()!!.trim().toString()
                hostImgs.add(model1)
            }
        }
        // Each banner page binds its PostFileModel path into iv_avatar with a 90 corner radius.
        bannerHead?.loadImage { banner: XBanner?, model: Any?, view: View?, position: Int ->
            val model1: PostFileModel = model as PostFileModel
            val img: ImageView = view!!.findViewById(R.id.iv_avatar)
            ImageHelper.loadRoundImg(
                requireContext(),
                img,
                model1.filePath,
                90,
                R.drawable.shape_tag_tran,
                R.drawable.shape_tag_tran,
                RoundedCornersTransformation.CornerType.ALL
            )
        }
        bannerHead?.setPageTransformer(com.stx.xhb.androidx.transformers.Transformer.Default)
        // Auto-scroll runs only with two avatars, and user swiping is turned off below.
        bannerHead?.setAutoPlayAble(hostImgs.size > 1)
        bannerHead?.setIsClipChildrenMode(true)
        bannerHead?.setBannerData(R.layout.layout_avater_fm, hostImgs)
        bannerHead?.setAllowUserScrollable(false)
        // Without a live URL the room entry is hidden; the off-air branch below hides it too.
        if (nowPlayingFm?.liveUrl == null) {
            binding.rlEnterHudong.visibility = View.GONE
        }
        // No stream available: show the off-air state
        if (nowPlayingFm?.pullUrl == null || nowPlayingFm == null || nowPlayingFm?.pullUrl?.isEmpty()==true) {
            // The off-air state replaces the cover and header texts set above; nothing here makes
            // the hidden views visible again on a later call.
            iv_main_logo?.apply {
                Glide.with(requireContext())
                    .load(R.drawable.ic_no_play_gif)
                    .into(this)
            }
            iv_play_icon?.visibility = View.INVISIBLE
            tv_introduce?.visibility = View.INVISIBLE
            ll_introduce?.visibility = View.INVISIBLE
            binding.rlEnterHudong.visibility = View.GONE
            bannerHead?.visibility = View.INVISIBLE
            tv_playing?.text = "主播休息中，08:00再来吧～"
            tv_title2?.text = ""
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        @JvmStatic
        fun newInstance(): RadioPeanutFsPlusFragment {
            return RadioPeanutFsPlusFragment()
        }
    }
}
