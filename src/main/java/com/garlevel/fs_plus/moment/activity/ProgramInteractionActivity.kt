/*
 * Shows one radio frequency's programs as a swipeable card carousel. Above it sit the selected
 * program's details, host avatars and ad banners, and below it is a posts tab; the screen also
 * handles check-in, posting and live-stream playback. The frequency id from the intent drives
 * loading: `initData` asks the presenter for the frequency detail and the frequency list, and
 * `onFrequencyDetailGet` refills `programList` and picks a program. `changeProgram` is the single
 * point that moves the selection. It updates `selectProgram`/`selectProgramIndex`, ends and
 * restarts exposure tracking, and calls `updateAll`, which redraws the header, applies or fetches
 * category ads and refreshes the post fragments. A player listener registered in `initView` keeps
 * the play icon in sync until `onDestroy` removes it.
 */
package com.garlevel.fs_plus.moment.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.leochuan.CenterSnapHelper
import com.leochuan.ViewPagerLayoutManager
import com.lzx.starrysky.OnPlayerEventListener
import com.lzx.starrysky.manager.PlaybackStage
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baselib.utils.ToastUtil
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.adapter.CommonFragmentHolder
import com.garlevel.fs_plus.common.adapter.FragmentAdapter
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.common.util.ActivityViewBindingProperty
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.RouteHelper
import com.garlevel.fs_plus.common.util.findRootView
import com.garlevel.fs_plus.common.util.track.PageExpose
import com.garlevel.fs_plus.common.util.track.PageExposeItem
import com.garlevel.fs_plus.common.util.track.PageTrackParams
import com.garlevel.fs_plus.common.widget.ArrowRefreshHeader
import com.garlevel.fs_plus.common.widget.disableDefaultChangeAnimator
import com.garlevel.fs_plus.databinding.ActivityMomentProgramInteractionBinding
import com.garlevel.fs_plus.model.PosterModel
import com.garlevel.fs_plus.moment.adapter.HorizontalAdImgHolderCreator
import com.garlevel.fs_plus.moment.adapter.RadioProgramBannerDelegate
import com.garlevel.fs_plus.moment.adapter.StackHeadDelegate
import com.garlevel.fs_plus.moment.contract.ICategoryPostRefresh
import com.garlevel.fs_plus.moment.contract.IViewProgramInteraction
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.data.checkRadioFmLive
import com.garlevel.fs_plus.moment.data.toSong
import com.garlevel.fs_plus.moment.data.entity.CheckInResult
import com.garlevel.fs_plus.moment.data.entity.FrequencyInfo
import com.garlevel.fs_plus.moment.data.entity.ProgramInfo
import com.garlevel.fs_plus.moment.dialog.ProgramCheckInSuccessDialog
import com.garlevel.fs_plus.moment.fragment.DarkRadioCategoryPostFragment
import com.garlevel.fs_plus.moment.presenter.ProgramInteractionPresenter
import com.garlevel.fs_plus.moment.util.ProgramHelper
import com.garlevel.fs_plus.moment.util.TimelineEventTracker
import com.garlevel.fs_plus.moment.widget.ProgramEmptyCallback
import com.garlevel.fs_plus.moment.widget.ProgramLayoutManager
import com.garlevel.fs_plus.system.util.MusicFloatUtil
import com.garlevel.fs_plus.system.util.MusicManager
import com.garlevel.fs_plus.utils.ClickUtils
import com.garlevel.utilcode.util.ResourceUtil
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.stx.xhb.androidx.XBanner

/**
 * Acts as the presenter's view; results from `ProgramInteractionPresenter` arrive through the
 * overridden `on*`/`show*` callbacks below.
 */
class ProgramInteractionActivity :
    AppBaseActivity<IViewProgramInteraction, ProgramInteractionPresenter>(), IViewProgramInteraction {

    companion object {
        /**
         * Extra key for the frequency id; if the extra is missing, `getLongExtra` falls back to 0.
         */
        private const val KEY_FM_ID = "ProgramInteractionActivity.fmId"

        @JvmStatic
        fun getStartIntent(context: Context, fmId: Long): Intent {
            val intent = Intent(context, ProgramInteractionActivity::class.java)
            intent.putExtra(KEY_FM_ID, fmId)
            return intent
        }
    }

    /**
     * Resolved from the root view on first access, so it is only usable once the content view is
     * set, that is from `initView` onward.
     */
    private val binding: ActivityMomentProgramInteractionBinding
            by ActivityViewBindingProperty { findRootView(it).run(ActivityMomentProgramInteractionBinding::bind) }

    /**
     * The same list instance is handed to `programAdapter`, so it is always mutated in place and
     * followed by `notifyDataSetChanged`; assigning a new list would leave the adapter showing
     * stale data.
     */
    private val programList: MutableList<ProgramInfo> = mutableListOf()
    private var programAdapter: CommonAdapter<ProgramInfo>? = null
    private var programLayoutManager: ProgramLayoutManager? = null
    private var loadService: LoadService<*>? = null

    /**
     * Backing list of `anchorAdapter`; `updateProgramInfo` clears and refills it for each selected
     * program.
     */
    private val anchorList: MutableList<PosterModel> = mutableListOf()
    private var anchorAdapter: CommonAdapter<PosterModel>? = null

    /**
     * Id of the frequency whose detail was last applied. It changes in `onFrequencyDetailGet`, not
     * when a switch is requested, so `changeFrequency` compares against what is on screen.
     */
    private var curFmId: Long = 0
    private var curFrequencyInfo: FrequencyInfo? = null
    private var frequencyList: List<FrequencyInfo>? = null
    /**
     * Set together in `changeProgram` and cleared together on a frequency switch. The index can
     * outlive a list reload, so it is always range-checked before reuse.
     */
    private var selectProgramIndex: Int? = null
    private var selectProgram: ProgramInfo? = null

    private val pageParams: PageTrackParams by lazy { PageTrackParams.getParams(25) }
    /**
     * One exposure item is reused for the whole page; each `trackPageStart` is paired with a
     * `trackPageEnd` on pause, on program change and on frequency change.
     */
    private val programExpose: PageExposeItem by lazy { PageExposeItem() }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts. A
     * returned program that is not yet listed is appended and selected: with 3 programs it lands
     * at index 3 and `changeProgram(3)` runs. A program already in the list is selected at its
     * existing index.
     */
    private val moreProgramLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        MoreProgramActivity.getResult(it.resultCode, it.data)?.let { program ->
            val index = findProgram(programList, program.id)
            if (index < 0) {
                programList.add(program)
                programAdapter?.notifyDataSetChanged()
            }
            // The list may have gone from empty to one item, so the empty state is re-evaluated
            // before selecting.
            changePageState(programList.isEmpty())
            changeProgram(if (index < 0) programList.size - 1 else index)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_moment_program_interaction
    }

    override fun createPresenter(): ProgramInteractionPresenter {
        return ProgramInteractionPresenter(TimelineModelFactory.create())
    }

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        curFmId = intent.getLongExtra(KEY_FM_ID, 0)
        // Both adapters are created before the layout is inflated so that `initView` can attach
        // them directly.
        anchorAdapter = CommonAdapter<PosterModel>(this, anchorList).apply {
            setDelegate(StackHeadDelegate(true))
        }
        programAdapter = CommonAdapter<ProgramInfo>(this, programList).apply {
            setDelegate(RadioProgramBannerDelegate())
        }
    }

    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTranslucent(window, true)
        StatusBarUtils.setStatusBarColor(window, Color.TRANSPARENT, false)
        StatusBarUtils.setStatusBarStyle(window, false)
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        // The status bar is made transparent and drawn over, so the root is padded by its height
        // to keep the header below it.
        binding.rlParent.setPadding(0, statusBarHeight, 0, 0)
        binding.ibBack.setOnClickListener {
            onBackPressed()
        }
        binding.btnMoreProgram.setOnClickListener {
            moreProgramLauncher.launch(MoreProgramActivity.getStartIntent(this, curFmId))
        }
        binding.ibAddPost.setOnClickListener {
            // When `ClickUtils.isNoLogin` returns true, the click ends here.
            if (ClickUtils.isNoLogin(this, true)) {
                return@setOnClickListener
            }
            // Posting needs a selected program with a timeline category; otherwise the tap is
            // ignored.
            val category = selectProgram?.timelineCategory ?: return@setOnClickListener
            startActivity(PostRadioActivity.getStartIntent(this, category))
        }
        binding.ibCheckIn.setOnClickListener {
            if (ClickUtils.isNoLogin(this, true)) {
                return@setOnClickListener
            }
            val selectProgram = selectProgram ?: return@setOnClickListener
            // An already checked-in program sends no request.
            if (selectProgram.isCheckIn()) {
                return@setOnClickListener
            }
            mPresenter.checkInProgram(selectProgram)
        }
        binding.llFrequency.setOnClickListener {
            // Copied to a local so the nullable `var` can be smart-cast. Without a cached list,
            // the presenter loads one with `show = true`, and `onShowFrequencyList` then opens the
            // picker.
            val frequencyList = frequencyList
            if (frequencyList.isNullOrEmpty()) {
                mPresenter.loadFrequencyList(true)
            } else {
                onShowFrequencyList(true, frequencyList)
            }
        }
        binding.ibMore.setOnClickListener {
            ProgramHelper.shareProgram(this, selectProgram)
        }
        binding.ibDelFloatAd.setOnClickListener {
            // Auto-play is stopped before hiding. `INVISIBLE` keeps the float area's layout space.
            binding.floatBannerAd.stopAutoPlay()
            binding.llFloatAd.visibility = View.INVISIBLE
        }
        // Sets the play icon for the intent's frequency before any detail has loaded.
        changeLivePlay(curFmId)
        binding.ibPlay.setOnClickListener {
            val songInfo = curFrequencyInfo?.toSong() ?: return@setOnClickListener
            // Acts as a toggle. If this frequency's live stream is already playing, it is stopped.
            // Otherwise videos are released and the playlist cleared so the live stream is the
            // only audio source.
            if (MusicManager.getNowPlayingSongInfo().checkRadioFmLive(curFmId) && MusicManager.isPlaying()) {
                MusicManager.stopMusic()
            } else {
                GSYVideoManager.releaseAllVideos()
                MusicManager.clearPlayList()
                MusicManager.playMusicByInfo(songInfo)
            }
        }
        // Fires on every player stage change, whatever the song. `PLAYING` shows the stop icon and
        // any other stage shows the play icon; `ERROR` also shows a toast.
        val musicPlayListener = object : OnPlayerEventListener {
            override fun onPlaybackStageChange(stage: PlaybackStage) {
                val playing = PlaybackStage.PLAYING == stage.stage
                val error = PlaybackStage.ERROR == stage.stage
                updatePlayState(playing)
                if (error) {
                    ToastUtil.getInstance()
                        .show(this@ProgramInteractionActivity, getString(R.string.moment_programPlayError))
                }
            }
        }
        // Keyed by the class's simple name; `onDestroy` removes it with the same key.
        MusicManager.addPlayerEventListener(musicPlayListener, javaClass.simpleName)
        binding.refreshLayout.apply {
            setRefreshHeader(ArrowRefreshHeader(this@ProgramInteractionActivity).apply {
                setStatusTextColor(ResourceUtil.getColor(this@ProgramInteractionActivity, R.color.text_color9))
            })
            // Pull-to-refresh reloads the detail of the frequency currently shown.
            setOnRefreshListener {
                loadFrequencyDetail(curFmId)
            }
        }
        binding.rvAnchor.apply {
            layoutManager = LinearLayoutManager(
                this@ProgramInteractionActivity,
                RecyclerView.HORIZONTAL,
                false
            )
            adapter = anchorAdapter
            disableDefaultChangeAnimator()
        }
        programLayoutManager = ProgramLayoutManager(this, 50).apply {
            setAngle(5f)
            setDistanceToBottom(60)
            setMaxVisibleItemCount(5)
            setMaxTranslationY(40f)
            setOnPageChangeListener(object : ViewPagerLayoutManager.OnPageChangeListener {
                // Selects only a card inside the visible range that is not already selected.
                // `changeProgram` itself scrolls this layout manager, and this guard stops the
                // resulting callback from reselecting the same card.
                override fun onPageSelected(position: Int) {
                    val firstPosition: Int = findFirstVisibleItemPosition()
                    val lastPosition: Int = findLastVisibleItemPosition()
                    if ((position in firstPosition..lastPosition) && (selectProgramIndex != position)) {
                        changeProgram(position)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        }
        binding.rvProgram.apply {
            layoutManager = programLayoutManager
            // Snapping settles a card in the centre, which is what produces the page selection
            // above.
            CenterSnapHelper().attachToRecyclerView(this)
            adapter = programAdapter
            disableDefaultChangeAnimator()
        }
        // A single posts tab. `refreshFragment` later reaches this fragment through
        // `supportFragmentManager` when it implements `ICategoryPostRefresh`.
        val fragmentHolder = CommonFragmentHolder().fragmentHolder.apply {
            addPair(getString(R.string.moment_interaction), DarkRadioCategoryPostFragment.newInstance())
        }
        binding.viewPager.adapter = FragmentAdapter(supportFragmentManager, fragmentHolder)
        binding.viewPager.offscreenPageLimit = 3
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Wraps the refresh layout so that an empty-program placeholder can replace it.
        loadService = LoadSir.Builder()
            .addCallback(ProgramEmptyCallback())
            .build()
            .register(binding.refreshLayout)
        // Starts in the content state until the first detail says otherwise.
        changePageState(false)
    }

    override fun initData() {
        super.initData()
        // Loads the shown frequency's detail and silently caches the frequency list (`show =
        // false`) for the selector.
        loadFrequencyDetail(curFmId)
        mPresenter.loadFrequencyList(false)
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
        // Exposure timing follows visibility: it starts here and is closed in `onPause` with the
        // current program and frequency.
        PageExpose.trackPageStart(programExpose, pageParams.source.toString())
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
        PageExpose.trackPageEnd(programExpose, pageParams.source.toString()) { params, _ ->
            TimelineEventTracker.trackProgramPageRefresh(pageParams, params, selectProgram, curFrequencyInfo)
        }
    }

    override fun onDestroy() {
        // The player listener is removed before `super.onDestroy()` so it cannot reach a destroyed
        // activity's views.
        MusicManager.removePlayerEventListener(javaClass.simpleName)
        GSYVideoManager.releaseAllVideos()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // A full-screen video consumes Back first.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        // If nothing is playing, the floating player is disabled and music stopped. If audio is
        // playing, the floating player is enabled so playback continues after leaving.
        if (!MusicManager.isPlaying()) {
            MusicFloatUtil.setFloatEnable(false)
            MusicManager.stopMusic()
        } else {
            MusicFloatUtil.setFloatEnable(true)
        }
        super.onBackPressed()
    }

    override fun showRefreshing(show: Boolean) {
        binding.refreshLayout.apply {
            if (show) {
                // `true` starts the header's refresh animation and `false` ends it; this method
                // does not itself issue a request.
                autoRefresh(0, 500, 1f, true)
            } else {
                finishRefresh()
            }
        }
    }

    override fun onFrequencyDetailGet(item: FrequencyInfo) {
        // `isKind` is true when the detail belongs to a different frequency, including the first
        // load when `curFrequencyInfo` is null. A switch, or a day with no programs, closes
        // exposure for the program that was shown.
        val isKind = item.id != curFrequencyInfo?.id
        val current = item.currentDatePrograms
        if (isKind || current.isNullOrEmpty()) {
            PageExpose.trackPageEnd(programExpose, pageParams.source.toString()) { params, _ ->
                TimelineEventTracker.trackProgramPageRefresh(pageParams, params, selectProgram, curFrequencyInfo)
            }
        }
        if (isKind) {
            // On a switch the old selection is dropped, the play icon is recomputed for the new
            // id, and the app bar is expanded.
            selectProgram = null
            selectProgramIndex = null
            changeLivePlay(item.id)
            binding.appBar.setExpanded(true, false)
        }
        curFmId = item.id
        curFrequencyInfo = item
        binding.tvFrequency.text = item.name
        programList.clear()
        if (!current.isNullOrEmpty()) {
            programList.addAll(current)
        }
        val range = programList.indices
        // A stale or missing index (for example index 4 when the new list has 3 items) resets the
        // carousel to the start.
        if (selectProgramIndex?.let { it in range } != true) {
            programLayoutManager?.scrollToPosition(0)
        }
        programAdapter?.notifyDataSetChanged()
        changePageState(programList.isEmpty())
        // An empty day clears the header, ads and posts through `updateAll(null, true)`.
        if (programList.isEmpty()) {
            updateAll(null, true)
        } else {
            // A same-frequency refresh keeps the previous index if it is still valid. Otherwise
            // the on-air program is chosen, or index 0 if none is on air.
            val selectIndex = selectProgramIndex?.takeIf { it in programList.indices }
                ?: findPlayingIndex(item.currentDatePrograms)
            changeProgram(selectIndex)
        }
    }

    override fun onCategoryUpdate(program: ProgramInfo?) {
        // A null program or empty ad list hides the top banner; the banner is still reconfigured,
        // with an empty page set.
        val adList = program?.adBanner
        binding.adBanner.apply {
            visibility = if (!adList.isNullOrEmpty()) View.VISIBLE else View.GONE
            setHolderCreator(HorizontalAdImgHolderCreator()).setAutoPlay(true)
                .setOnPageClickListener { _, position ->
                    if (adList.isNullOrEmpty() || position !in adList.indices) {
                        return@setOnPageClickListener
                    }
                    RouteHelper.redirectToPage(this@ProgramInteractionActivity, adList[position].url)
                }
                .setOuterPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                    }

                    override fun onPageSelected(position: Int) {
                        if (!adList.isNullOrEmpty() && position in adList.indices) {
                            val adModel = adList[position]
                            TimelineEventTracker.trackCommonAdExposed(pageParams, adModel, curFrequencyInfo?.name)
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {

                    }
                })
                .setPages(adList)
        }
        // The first top ad is reported on setup; later pages are reported through
        // `onPageSelected`.
        if (!adList.isNullOrEmpty()) {
            TimelineEventTracker.trackCommonAdExposed(pageParams, adList[0], curFrequencyInfo?.name)
        }
        val floatList = program?.adFloatBanner
        // `INVISIBLE` rather than `GONE`. Auto-play is stopped before the early return so an
        // earlier set of float ads does not keep cycling.
        binding.llFloatAd.visibility = if (!floatList.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
        binding.floatBannerAd.stopAutoPlay()
        if (floatList.isNullOrEmpty()) {
            return
        }
        // Binds each page's image into the `iv_banner` view of `item_xbanner_img`; a page without
        // that view is skipped.
        binding.floatBannerAd.loadImage(XBanner.XBannerAdapter { _, _, view, position ->
            if (position !in floatList.indices) {
                return@XBannerAdapter
            }
            val imageView = view.findViewById<ImageView>(R.id.iv_banner) ?: return@XBannerAdapter
            ImageHelper.loadImg(
                imageView.context,
                imageView,
                floatList[position].ad.imgPath,
                R.drawable.img_default,
                R.drawable.img_error
            )
        })
        binding.floatBannerAd.apply {
            setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    if (position in floatList.indices) {
                        val adModel = floatList[position].ad
                        TimelineEventTracker.trackCommonAdExposed(pageParams, adModel, curFrequencyInfo?.name)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
            setOnItemClickListener { _, _, _, position ->
                if (position !in floatList.indices) {
                    return@setOnItemClickListener
                }
                RouteHelper.redirectToPage(this@ProgramInteractionActivity, floatList[position].ad.url)
            }
            // Cycling only makes sense with two or more float ads.
            setAutoPlayAble(floatList.size > 1)
            setBannerData(R.layout.item_xbanner_img, floatList)
        }
        if (!floatList.isNullOrEmpty()) {
            TimelineEventTracker.trackCommonAdExposed(pageParams, floatList[0].ad, curFrequencyInfo?.name)
        }
    }

    override fun onGettingFrequencyList(getting: Boolean) {
        // Disables the selector while a list request runs, so repeated taps cannot start parallel
        // loads.
        binding.llFrequency.isEnabled = !getting
    }

    override fun onShowFrequencyList(show: Boolean, list: List<FrequencyInfo>) {
        // The list is cached even when empty. An empty result always shows the "no other
        // frequency" toast, including during the silent initial load.
        frequencyList = list
        if (list.isEmpty()) {
            ToastUtil.getInstance()
                .show(this@ProgramInteractionActivity, getString(R.string.moment_noOtherFrequency))
            return
        }
        if (!show) {
            return
        }
        ProgramHelper.showProgramChooseList(
            this,
            binding.llFrequency,
            list
        ) { position ->
            if (position !in list.indices) {
                return@showProgramChooseList
            }
            // Picking the frequency already shown is ignored inside `changeFrequency`.
            changeFrequency(list[position].id)
        }
    }

    override fun onCheckInProgram(checking: Boolean) {
        // Blocks repeated check-in taps while a request is in flight.
        binding.ibCheckIn.isEnabled = !checking
    }

    override fun onCheckInSuccess(result: CheckInResult) {
        // Only the icon is switched to the disabled style here; the success dialog then shows the
        // result.
        binding.ibCheckIn.setImageResource(R.drawable.btn_check_in_disable)
        ProgramCheckInSuccessDialog.Builder(this@ProgramInteractionActivity)
            .setCheckInResult(result)
            .show()
    }

    // Falls back to the first program when none is on air
    private fun findPlayingIndex(list: List<ProgramInfo>?): Int {
        // An empty or null list returns -1, which `changeProgram` ignores.
        return if (list.isNullOrEmpty()) {
            -1
        } else {
            list.indexOfFirst { info -> info.isOnAir }.coerceAtLeast(0)
        }
    }

    /**
     * Returns -1 when the list is null or empty or the id is absent; the result launcher treats -1
     * as "append".
     */
    private fun findProgram(list: List<ProgramInfo>?, programId: Long): Int {
        return if (list.isNullOrEmpty()) {
            -1
        } else {
            list.indexOfFirst { info -> info.id == programId }
        }
    }

    private fun changeProgram(index: Int) {
        // Out-of-range indices, including -1, are ignored.
        if (index !in programList.indices) {
            return
        }
        val selectInfo = programList[index]
        // `isKind` here means the same program is reselected, as on a refresh. `updateAll` then
        // gets `false`, so only the visible post fragment reloads.
        val isKind = selectInfo.id == selectProgram?.id
        // Exposure is closed before `selectProgram` is reassigned, so a callback invoked during
        // this call reports the previous program.
        PageExpose.trackPageEnd(programExpose, pageParams.source.toString()) { params, _ ->
            TimelineEventTracker.trackProgramPageRefresh(pageParams, params, selectProgram, curFrequencyInfo)
        }
        PageExpose.trackPageStart(programExpose, pageParams.source.toString())
        TimelineEventTracker.trackProgramPageExpose(pageParams, selectInfo, curFrequencyInfo)
        selectProgram = selectInfo
        selectProgramIndex = index
        programLayoutManager?.scrollToPosition(index)
        updateAll(selectInfo, !isKind)
    }

    /**
     * Runs in this order: header first, then ads (applied now or fetched), then posts.
     */
    private fun updateAll(program: ProgramInfo?, updateAll: Boolean) {
        updateProgramInfo(program)
        updateCategoryInfo(program)
        refreshFragment(program, updateAll)
    }

    /**
     * Refreshes each fragment implementing `ICategoryPostRefresh`. A null program clears every
     * such fragment's list. Otherwise the fragment reloads the program's `timelineCategoryId`, but
     * only if it is user-visible and shown, unless `refreshAll` is set.
     */
    private fun refreshFragment(program: ProgramInfo?, refreshAll: Boolean) {
        val fragments = supportFragmentManager.fragments
        if (fragments.isEmpty()) {
            return
        }
        fragments.forEach {
            if (((it.userVisibleHint && it.isVisible) || refreshAll || program == null) &&
                it is ICategoryPostRefresh
            ) {
                if (program == null) {
                    it.clearList()
                } else {
                    it.refreshCategory(program.timelineCategoryId)
                }
            }
        }
    }

    private fun updateProgramInfo(program: ProgramInfo?) {
        binding.apply {
            ivProgramImg.apply {
                ImageHelper.loadImg(
                    context, this, program?.coverImage, R.drawable.img_default, R.drawable.img_default
                )
            }
            ImageHelper.loadImg(
                ivBgImg.context, ivBgImg, program?.backgroundImage
            )
            // With no program, placeholder text is shown and the description, hosts, play and
            // check-in controls are hidden.
            tvProgramName.text = program?.name ?: getString(R.string.moment_noProgram)
            tvProgramDesc.visibility = if (program?.introduction.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvProgramDesc.text = program?.introduction
            val postList = program?.hosts
            tvAnchor.visibility = if (postList.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Each host shows the author name when it is non-empty, otherwise the nickname; for
            // example two hosts become "A、B".
            tvAnchor.text =
                postList?.joinToString("、") { poster ->
                    poster.author?.name.takeIf { !it.isNullOrEmpty() } ?: poster.nickname.orEmpty()
                } ?: ""
            anchorList.clear()
            if (!postList.isNullOrEmpty()) {
                anchorList.addAll(postList)
            }
            anchorAdapter?.notifyDataSetChanged()
            // The play button appears only when the program allows the play logo and is currently
            // on air.
            ibPlay.visibility = if (program?.playLogoState == true && program.isOnAir) {
                View.VISIBLE
            } else {
                View.GONE
            }
            ibCheckIn.visibility = if (program?.canCheck() == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Without a check-in button, the post button switches to its long image to fill the
            // space.
            ibAddPost.setImageResource(
                if (program?.canCheck() == true) R.drawable.btn_radio_post
                else R.drawable.btn_radio_post_long
            )
            ibCheckIn.setImageResource(
                if (program?.isCheckIn() == true) R.drawable.btn_check_in_disable
                else R.drawable.btn_check_in
            )
        }
    }

    private fun updateCategoryInfo(program: ProgramInfo?) {
        // A null program or one whose category detail is already fetched is applied at once.
        // Otherwise the presenter fetches it with the user token, and `onCategoryUpdate` is the
        // view callback that applies ads.
        if (program == null || program.isCategoryDetailGet) {
            onCategoryUpdate(program)
        } else {
            mPresenter.loadCategoryInfo(App.getToken(), program)
        }
    }

    private fun updatePlayState(playing: Boolean) {
        binding.ibPlay.apply {
            setImageResource(
                if (playing) R.drawable.btn_stop_red else R.drawable.btn_play_red
            )
            contentDescription = getString(if (playing) R.string.common_pause else R.string.common_play)
        }
    }

    private fun changeLivePlay(fmId: Long) {
        // Shows the stop icon only when the player is playing and the current song is the live
        // stream of `fmId`.
        updatePlayState(MusicManager.isPlaying() && MusicManager.getNowPlayingSongInfo().checkRadioFmLive(fmId))
    }

    private fun changePageState(isNoProgram: Boolean) {
        // Having no programs hides the bottom action bar and swaps the content for the empty
        // placeholder.
        binding.llBottomBar.visibility = if (isNoProgram) View.GONE else View.VISIBLE
        if (isNoProgram) {
            loadService?.showCallback(ProgramEmptyCallback::class.java)
        } else {
            loadService?.showSuccess()
        }
    }

    private fun changeFrequency(fmId: Long) {
        // Reselecting the frequency on screen makes no request; `curFmId` only changes once the
        // new detail arrives.
        if (curFmId == fmId) {
            return
        }
        loadFrequencyDetail(fmId)
    }

    private fun loadFrequencyDetail(fmId: Long) {
        mPresenter.loadFrequencyDetail(fmId)
    }
}
