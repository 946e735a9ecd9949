/*
 * Shows a list of radio rooms in a horizontal selector header, plays the chosen room through
 * MusicManager and lists its program schedule with each program marked as past, current or
 * upcoming. initView builds the header and asks the presenter for rooms, which come back through
 * onDataGetIndex; that method fills the selector and playlist, picks a room and requests its
 * schedule, which arrives in onProgramGet. Selecting a room, the play icon and the enter button
 * all work on the shared selectPositon and nowPlaying. Playback stops on pause, when the fragment
 * becomes hidden, and before entering a room. setFirstEnterFM only takes effect if it is called
 * before the room list arrives.
 */
package com.garlevel.fs_plus.fragment

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.applog.tracker.Tracker
import com.lzx.starrysky.SongInfo
import com.garlevel.baselib.utils.CommonUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.adapter.radiopeanut.RadioAdapter
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.broadcast.contract.IViewRadioPeanut
import com.garlevel.fs_plus.broadcast.data.BroadcastModelFactory
import com.garlevel.fs_plus.broadcast.data.toSong
import com.garlevel.fs_plus.broadcast.data.entity.FmProgram
import com.garlevel.fs_plus.broadcast.data.entity.FmProgramResp
import com.garlevel.fs_plus.broadcast.data.entity.RadioList
import com.garlevel.fs_plus.broadcast.presenter.RadioPeanutPresenter
import com.garlevel.fs_plus.common.base.AppBaseFragment
import com.garlevel.fs_plus.common.util.RouteHelper
import com.garlevel.fs_plus.common.util.viewBindingFragment
import com.garlevel.fs_plus.databinding.FragmentRadiopeanutBinding
import com.garlevel.fs_plus.model.interfaces.OnItemClickListener
import com.garlevel.fs_plus.system.util.MusicManager
import com.garlevel.fs_plus.utils.HCUtils
import com.garlevel.fs_plus.utils.TimeUtils
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView
import com.garlevel.fs_plus.widget.HorizontalselectedView

/**
 * 这里原来是走花生接口
 */
@Deprecated("即将弃用 这里原来是走花生接口")
class RadioPeanutFragment:AppBaseFragment<IViewRadioPeanut, RadioPeanutPresenter>(),
    IViewRadioPeanut,
    XRecyclerView.LoadingListener,
    HorizontalselectedView.SelecViewCallBack,
    View.OnClickListener {
    companion object {
        @JvmStatic
        fun newInstance() = RadioPeanutFragment()
    }
    private val binding by viewBindingFragment(FragmentRadiopeanutBinding::bind)
    private val ENTER_ROOM = 111
    var headerLayout: ConstraintLayout? = null
    var iv_main_logo : ImageView? = null
    var tv_playing:TextView? = null
    var iv_play_icon:ImageView? = null
    var tv_enter_hudong:TextView? = null
    var iv_decoration1:ImageView? = null
    var iv_decoration2:ImageView? = null
    var allData : RadioList? = null
    var horiSelectView :HorizontalselectedView? = null
    var mRadioAdapter: RadioAdapter? = null
    /**
     * Index of the chosen room in allData.room and playList; onDataGetIndex shifts the selector
     * relative to slot 3.
     */
    var selectPositon = 3
    override fun getContentViewId(): Int {
        return R.layout.fragment_radiopeanut;
    }

    override fun createPresenter(): RadioPeanutPresenter {
        return RadioPeanutPresenter(BroadcastModelFactory.create())
    }

    /**
     * True while this fragment has started playback; it drives the play/pause icon and the toggle
     * in onClick.
     */
    var nowPlaying = false
    override fun initView(view: View?) {
        super.initView(view)
        mRadioAdapter = RadioAdapter(context, binding.recyclerView)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
        binding?.recyclerView?.adapter = mRadioAdapter
        binding?.recyclerView?.setLoadingListener(this)
        binding.recyclerView.setHasFixedSize(true)
        val manager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = manager
        //为RecyclerView设置增加、删除时的动画
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        //RecyclerView的滑动加载、下拉刷新
        binding.recyclerView.isLoadingMoreEnabled = false
        binding.recyclerView.isPullRefreshEnabled = false
        binding.recyclerView.requestDisallowInterceptTouchEvent(true)
        // The header is inflated with the list as parent only for its layout params, then added as
        // a header view so it scrolls with the schedule.
        val headerPartView = LayoutInflater.from(context)
            .inflate(R.layout.layout_radiopeanut, binding.recyclerView, false)
        binding.recyclerView.addHeaderView(headerPartView)
        val screenWidth = CommonUtils.getScreenSize(context)[0]
        iv_main_logo = headerPartView?.findViewById(R.id.iv_main_logo)
        headerLayout  = headerPartView?.findViewById(R.id.headerLayout)
        tv_playing = headerPartView?.findViewById(R.id.tv_playing)
        horiSelectView = headerPartView?.findViewById(R.id.horiSelectView)
        iv_play_icon = headerPartView?.findViewById(R.id.iv_play_icon)
        iv_decoration1 = headerPartView?.findViewById(R.id.iv_decoration1)
        iv_decoration2 = headerPartView?.findViewById(R.id.iv_decoration2)
        iv_play_icon?.setOnClickListener(this)
        binding?.tvEnterHudong?.setOnClickListener(this)
        val headerLayoutParams = headerLayout?.layoutParams
        // Height follows width at a fixed ratio: with a 1080px screen and 14dp as 42px, (1080 -
        // 42) * 625 / 363 = 1787px.
        val headerHeight: Int =
            (screenWidth - CommonUtils.dip2px(context, 14f))
                .times(625f / 363f).toInt()
        headerLayoutParams?.height = headerHeight
        headerLayout?.layoutParams = headerLayoutParams
        val decorationLayoutParams = iv_decoration1?.layoutParams
        // Both decoration images get the same height: with 56dp as 168px, (1080 - 168) / 3.7093024
        // ≈ 245px.
        val decorationHeight:Int = (screenWidth -  CommonUtils.dip2px(context, 56f)).div(3.7093024f).toInt()
        decorationLayoutParams?.height = decorationHeight
        iv_decoration1?.layoutParams = decorationLayoutParams
        val decorationLayoutParams2 = iv_decoration2?.layoutParams
        decorationLayoutParams2?.height = decorationHeight
        iv_decoration2?.layoutParams = decorationLayoutParams2
        // The answer arrives asynchronously in onDataGetIndex.
        mPresenter.getRadiosList()
        horiSelectView?.setSelectViewCallBack(this);

        mRadioAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun OnItem(view: View, position: Int) {
            }

            override fun OnLongItem(view: View, position: Int) {
            }
        })
    }

    /**
     * Re-requests the room list, which runs onDataGetIndex again.
     */
    fun loadData() {
        mPresenter.getRadiosList()

    }
    /**
     * Holds one SongInfo per room in room order, so selectPositon indexes it and allData.room
     * alike.
     */
    private val playList = mutableListOf<SongInfo>()
    var programs : ArrayList<FmProgram> = ArrayList()
    /**
     * Rooms with a null name are skipped here, so selector positions match room indices only when
     * every room has a name.
     */
    var horizentalList :ArrayList<String>  = ArrayList()
    /**
     * Name of a room to preselect; an empty string means no preselection.
     */
    var firstTimeEnterFM: String? = ""
    override fun onDataGetIndex(items: RadioList) {
        allData = items
        horizentalList.clear()
        playList.clear()
        val size:Int? = allData?.room?.size

        // Default choice: with 5 rooms index 3 is picked, with 3 rooms index 0.
        if ((size ?: 0) > 3){
            selectPositon = 3
        } else {
            selectPositon = 0
        }
        items.room?.forEachIndexed { index, room ->
            room.name?.let { horizentalList.add(it) }
            playList.add(room.toSong())
            // A room whose name matches firstTimeEnterFM overrides the default; if several match,
            // the last one wins.
            if (firstTimeEnterFM != "" && firstTimeEnterFM == room.name){
                selectPositon = index
            }
        }
        if (playList.isNotEmpty()) {
            horiSelectView?.setData(horizentalList)
            val url :String? = allData?.room?.get(selectPositon)?.img
            HCUtils.loadWebImg(context, iv_main_logo, url)
            tv_playing?.text =allData?.room?.get(selectPositon)?.name
            try {
                // Shifts the selector so the chosen room lines up: index 5 gives two left offsets,
                // index 1 two right offsets, index 3 none. If already playing with index 3, the
                // method returns here and no schedule is requested.
                if (!nowPlaying || selectPositon != 3) {
                    if (selectPositon > 3) {
                        for (i in 0 until selectPositon - 3) {
                            horiSelectView?.setAnLeftOffset()
                        }
                    } else {
                        for (i in 0 until 3 - selectPositon) {
                            horiSelectView?.setAnRightOffset()
                        }
                    }
                    if (nowPlaying) {
                        // The selection has moved, so the stream that was playing is stopped.
                        MusicManager.stopMusic()
                    }
                }else{
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (allData?.room != null && allData?.room?.size!!>0 ){
            // A null room id becomes the string "null" through toString.
            mPresenter.getFmProgram(allData?.room?.get(selectPositon)?.id.toString())
        }
    }
    fun setFirstEnterFM(firstTimeEnterFM:String?){
        this.firstTimeEnterFM = firstTimeEnterFM
    }
    /**
     * Marks each program by time: 0 before the current one, 1 for the current one, 2 after it.
     * With four programs where the third is on air, the states become 0, 0, 1, 2. If none is on
     * air, no state is changed.
     */
    override fun onProgramGet(items: FmProgramResp) {
        try {
            items.list!!.forEach{
                // 判断当前的时间是不是该节目的播放时间
                if (TimeUtils.isCurrentTimeInInterval(it.start,it.end)){
                    it.timeState = 1
                    // indexOf finds the first equal entry, so the split relies on the current
                    // program not having an equal entry earlier in the list.
                    items.list!!.subList(0,items.list!!.indexOf(it)).forEach {
                        it.timeState = 0
                    }
                    items.list!!.subList(items.list!!.indexOf(it)+1,items.list!!.size).forEach {
                        it.timeState = 2
                    }
                }
            }
        }catch (e:Exception){

        }
        HCUtils.refreshListForPage(binding.recyclerView, mRadioAdapter, items.list, 0, 20)
    }

    /**
     * Empty; loading more and pull-to-refresh are disabled in initView.
     */
    override fun onLoadMore() {
    }

    override fun onRefresh() {
    }

    /**
     * Picking a room starts playing it at once, updates the logo and title, and loads that room's
     * schedule.
     */
    override fun onSelect(position: Int) {
        if (horizentalList.isEmpty()) {
            return
        }
        nowPlaying = true
        selectPositon = position
        val url :String? = allData?.room?.get(position)?.img
        HCUtils.loadWebImg(context, iv_main_logo, url)
        tv_playing?.text =allData?.room?.get(position)?.name
        MusicManager.playMusicList(playList,selectPositon)
        playIconState()
        mPresenter.getFmProgram(allData?.room?.get(position)?.id.toString())
    }


    override fun onClick(v: View?) {
        // Reports the click to the tracker before handling it.
        Tracker.onClick(v)
        when (v?.id) {
            R.id.iv_play_icon -> {

                // Nothing is playable until a room list has arrived.
                if (horizentalList.isEmpty()) {
                    return
                }
                if (nowPlaying) {
                    stopMusic()
                } else {
                    playMusic()
                }
            }
            // Stops playback, then opens the room's page with its query string replaced by
            // live_id, the user's name, uid and token, and fixed flags.
            R.id.tv_enter_hudong -> {
                val roomId: String
                if (nowPlaying){
                    stopMusic()
                }
                // A null URL or a missing room makes !! or get throw, which yields "" and the
                // handler returns.
                roomId = try {
                    allData?.room?.get(selectPositon)?.foshanplus_url!!
                }catch (e:Exception){
                    ""
                }
                if (roomId=="")return
                RouteHelper.redirectToPage(requireContext(), removeQueryParamsFromUrl(roomId)+"?live_id="+allData?.room?.get(selectPositon)?.live_id + "&nickname=" + App.getUserName() + "&pid=" + App.getUid() + "&sessionid=" + App.getToken() + "&isAdv=0&miniprogram=1")
            }
            else -> {
                println("")
            }
        }


    }

    /**
     * Keeps the text before the first '?': "page?x=1" becomes "page"; a URL without '?' is
     * returned unchanged.
     */
    fun removeQueryParamsFromUrl(url: String): String {
        var modifiedUrl = url

        // 找到 ? 的位置
        val queryStartIndex = url.indexOf("?")

        // 如果找到了 ?，则截取字符串
        if (queryStartIndex != -1) {
            // 截取 ? 之前的部分
            modifiedUrl = url.substring(0, queryStartIndex)
        }

        return modifiedUrl
    }

    /**
     * Plays the whole playlist starting from the selected room.
     */
    fun playMusic() {
        nowPlaying = true
        MusicManager.playMusicList(playList, selectPositon)
        playIconState()
    }

    /**
     * Updates the icon first, then stops the player.
     */
    fun stopMusic() {
        nowPlaying = false
        playIconState()
        MusicManager.stopMusic()
    }

    fun playIconState() {
        if (!nowPlaying) {
            iv_play_icon?.setImageResource(R.drawable.icon_radio_play)
        } else {
            iv_play_icon?.setImageResource(R.drawable.icon_radio_pause)
        }
    }

    /**
     * Leaving the screen always stops the stream.
     */
    override fun onPause() {
        stopMusic()
        super.onPause()
    }

    /**
     * Becoming hidden, for example in a pager, stops playback; becoming visible again does not
     * resume it.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.i("setUserVisibleHint", "setUserVisibleHint=$isVisibleToUser")
        if (!isVisibleToUser) {
            stopMusic()
        }
    }
}
