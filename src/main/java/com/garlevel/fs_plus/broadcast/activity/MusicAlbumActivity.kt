/*
 * Shows one music album: the album id comes from the launching intent, initData asks the presenter
 * to load that album with a fixed sort type, and the presenter's onDataGet callback fills the
 * header, anchor pager and a two-tab pager. initBeforeSetContentView must store albumId before
 * initData passes it to the presenter. The album field stays null until onDataGet runs, so the
 * share button does nothing before data arrives. Both tabs are built from the loaded result and
 * the intent's id.
 */
package com.garlevel.fs_plus.broadcast.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.broadcast.BroadcastShareHelper
import com.garlevel.fs_plus.broadcast.adapter.PeanutUserPagerAdapter
import com.garlevel.fs_plus.broadcast.contract.IViewMusicAlbum
import com.garlevel.fs_plus.broadcast.data.AlbumType
import com.garlevel.fs_plus.broadcast.data.BroadcastModelFactory
import com.garlevel.fs_plus.broadcast.data.entity.MusicAlbumDetail
import com.garlevel.fs_plus.broadcast.fragment.MusicListFragment
import com.garlevel.fs_plus.broadcast.fragment.PeanutCommentListFragment
import com.garlevel.fs_plus.broadcast.presenter.MusicAlbumPresenter
import com.garlevel.fs_plus.common.adapter.CommonFragmentHolder
import com.garlevel.fs_plus.common.adapter.FragmentAdapter
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.common.util.ActivityViewBindingProperty
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.findRootView
import com.garlevel.fs_plus.databinding.ActivityBroadcastMusicAlbumBinding
import com.garlevel.fs_plus.system.util.IFloatViewOwner
import com.garlevel.utilcode.bar.BarUtil
import com.garlevel.utilcode.util.ResourceUtil

class MusicAlbumActivity : AppBaseActivity<IViewMusicAlbum, MusicAlbumPresenter>(), IViewMusicAlbum,
    IFloatViewOwner {

    /**
     * Set only in onDataGet; while it is null the share button returns early.
     */
    private var album: MusicAlbumDetail? = null

    /**
     * Read from the intent and may be null if the extra was not supplied; it is passed unchanged
     * to the presenter and the comment fragment.
     */
    private var albumId: String? = null

    private val binding by ActivityViewBindingProperty {
        ActivityBroadcastMusicAlbumBinding.bind(it.findRootView())
    }

    override fun createPresenter(): MusicAlbumPresenter {
        return MusicAlbumPresenter(BroadcastModelFactory.create())
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_broadcast_music_album
    }

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)

        // 从 intent 中获取参数
        albumId = intent.getStringExtra(KEY_ID)
    }

    override fun initView() {
        super.initView()

        // 设置状态栏
        BarUtil.transparentStatusBar(this)
        BarUtil.offsetFromStatusBar(this, binding.fakeBar)

        // 获取顶部返回按钮的事件
        binding.ibBack.setOnClickListener {
            onBackPressed()
        }

        // 获取顶部分享按钮的事件
        binding.ibShare.setOnClickListener {
            // A local copy of the field lets the null check cover the share call; a tap before
            // onDataGet has run is ignored.
            val album = this.album ?: return@setOnClickListener
            BroadcastShareHelper.showAlbumShareDialog(this, album)
        }
    }

    override fun initData() {
        super.initData()

        // 加载专辑数据
        mPresenter.loadData(albumId, DEFAULT_SORT_TYPE)
    }

    override fun onDataGet(result: MusicAlbumDetail) {
        // Overwrites the id on the loaded result with the intent's id, so the share dialog, detail
        // page and music list all receive the same id the screen was opened with.
        result.id = albumId

        album = result

        val context = this

        // 设置背景色
        val defaultColor = ResourceUtil.getColor(context, R.color.bg_color_brown_a2)
        // The album's own color is parsed, with the brown default passed as fallback; the same
        // value paints the app bar, top bar and fake status bar so they read as one block.
        val color = ResourceUtil.getColor(result.color, defaultColor)

        // 设置区域的背景色
        binding.let {
            it.appBar.setBackgroundColor(color)
            it.rlTopBar.setBackgroundColor(color)
            it.fakeBar.setBackgroundColor(color)
        }

        // 获取图片的圆角尺寸
        val radius = resources.getDimensionPixelSize(R.dimen.D6)

        // 设置图片
        binding.let {
            ImageHelper.loadRoundImg(it.ivAlbumImg.context, it.ivAlbumImg, result.thumb, radius,
                R.drawable.trans_bg, R.drawable.trans_bg)
        }

        // 设置标题和描述
        binding.tvAlbumTitle.text = result.title
        binding.let {
            // 设置简介,并且可以点击跳转当前详情
            it.tvDesc.text = result.description
            // Opens the detail page with the whole result object, including the id set above.
            it.tvDesc.setOnClickListener {
                // 跳转到专辑详情页
                startActivity(AlbumDetailActivity.getStartIntent(this, result))
            }
        }

        // 设置专辑状态
        binding.tvStatus.let {
            val albumStatus = AlbumType.getAlbumStatus(context, result.status)
            // When AlbumType gives no text for this status, the label is hidden rather than left
            // empty, so it takes no space.
            it.visibility = if (albumStatus.isNullOrEmpty()) View.GONE else View.VISIBLE
            it.text = albumStatus
        }

        // 设置播放量
        binding.tvPlayCount.let {
            // A missing or empty view count clears the text; otherwise the count is formatted into
            // broadcast_playCount, e.g. view "1200" is inserted as the argument.
            it.text = if (result.view.isNullOrEmpty()) {
                null
            } else {
                getString(R.string.broadcast_playCount, result.view)
            }
        }

        // 设置主播
        PeanutUserPagerAdapter().let {
            // 设置主播
            binding.vpAnchor.adapter = it
            // 设置主播,刷新 vpAnchor 的 adapter
            it.setList(result.anchor)
        }

        // 有主播时才允许滑动
        binding.vpAnchor.setIsScroll(!result.anchor.isNullOrEmpty())

        // 初始化ViewPager
        initViewPager(result)
    }

    /**
     * 初始化ViewPager
     */
    private fun initViewPager(result: MusicAlbumDetail) {
        // 设置Tab的标题
        val commentTitle = SpannableStringBuilder(getString(R.string.broadcast_comment))
        // The count is appended only when comments is a positive number: 12 gives the comment
        // title followed by "(12)" in the smaller micro size, while null or 0 leaves the plain
        // title.
        if (result.comments != null && result.comments!! > 0) {
            val textSize = resources.getDimensionPixelSize(R.dimen.text_size_micro)

            // Appending with SPAN_INCLUSIVE_EXCLUSIVE puts the size span over the appended count
            // only, not the title before it.
            commentTitle.append("(${result.comments})",
                AbsoluteSizeSpan(textSize),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // 创建FragmentHolder
        val fragmentHolder = CommonFragmentHolder().fragmentHolder
        // 添加Fragment
        fragmentHolder.addPair(getString(R.string.broadcast_program),
            MusicListFragment.newInstance(result, DEFAULT_SORT_TYPE))
        // The comment list takes the intent's albumId, not the result object, and null as its
        // second argument.
        fragmentHolder.addPair(commentTitle,
            PeanutCommentListFragment.newInstance(albumId, null))

        // 设置ViewPager
        binding.viewPager.adapter = FragmentAdapter(supportFragmentManager, fragmentHolder)
        // Called after the adapter is set, so the tabs take their titles from the pairs added
        // above.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    companion object {
        /** 默认排序类型 */
        private const val DEFAULT_SORT_TYPE = 1

        /** 专辑id */
        private const val KEY_ID = "MusicAlbumActivity.id"

        /**
         * 获取启动的[Intent]
         *
         * @param context 上下文
         * @param albumId 专辑id
         */
        @JvmStatic
        fun getStartIntent(context: Context, albumId: String?): Intent {
            // albumId may be null; the screen then passes null on to the presenter.
            return Intent(context, MusicAlbumActivity::class.java).apply {
                putExtra(KEY_ID, albumId)
            }
        }
    }

}
