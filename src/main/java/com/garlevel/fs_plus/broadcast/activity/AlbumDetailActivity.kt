/*
 * Shows the details of one music album that is passed in through the launching intent. The album
 * is read from the intent extra before the layout is set. Its anchor list is copied into a list
 * that backs a recycler adapter. initView then fills the header views and attaches that adapter.
 * initView reads album and userAdapter, so both must already have been set in
 * initBeforeSetContentView.
 */
package com.garlevel.fs_plus.broadcast.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.broadcast.adapter.PeanutUserDelegate
import com.garlevel.fs_plus.broadcast.data.AlbumType
import com.garlevel.fs_plus.broadcast.data.entity.MusicAlbumDetail
import com.garlevel.fs_plus.broadcast.data.entity.PeanutUserInfo
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.common.util.ActivityViewBindingProperty
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.findRootView
import com.garlevel.fs_plus.databinding.ActivityBroadcastAlbumDetailBinding
import com.garlevel.mvparch.base.BasePresenter
import com.garlevel.utilcode.bar.BarUtil

class AlbumDetailActivity : AppBaseActivity<Any, BasePresenter<Any>>() {

    companion object {
        /**
         * getStartIntent and initBeforeSetContentView must use this same key, or the album reads
         * back as null.
         */
        private const val KEY_ALBUM = "AlbumDetailActivity.album"

        @JvmStatic
        fun getStartIntent(context: Context, album: MusicAlbumDetail?): Intent {
            return Intent(context, AlbumDetailActivity::class.java).apply {
                putExtra(KEY_ALBUM, album)
            }
        }
    }

    /**
     * Binds to the view tree found from the activity's root view, so it is only read in initView,
     * once the layout exists.
     */
    private val binding: ActivityBroadcastAlbumDetailBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityBroadcastAlbumDetailBinding.bind(findRootView(activity))
    }

    private var album: MusicAlbumDetail? = null
    /**
     * The activity owns this list and hands it to the adapter, then fills it in place, so the
     * adapter shows the anchors without being given a new list.
     */
    private val userList: MutableList<PeanutUserInfo> = mutableListOf()
    private var userAdapter: CommonAdapter<PeanutUserInfo>? = null

    override fun getContentViewId(): Int {
        return R.layout.activity_broadcast_album_detail
    }

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        album = intent.getParcelableExtra(KEY_ALBUM)
        // Each PeanutUserInfo row is rendered by PeanutUserDelegate.
        userAdapter = CommonAdapter(this, userList).apply {
            setDelegate(PeanutUserDelegate())
        }
        // A null or empty anchor list is skipped, which leaves userList empty and the recycler
        // without rows.
        album?.anchor?.takeIf { it.isNotEmpty() }?.let {
            userList.addAll(it)
        }
    }

    override fun initView() {
        super.initView()
        BarUtil.transparentStatusBar(this)
        // The status bar is made transparent first, and fakeBar and scrollView are then offset by
        // its height so they do not sit under it.
        BarUtil.offsetFromStatusBar(this, binding.fakeBar, binding.scrollView)
        val coverSize = resources.getDimensionPixelSize(R.dimen.D3)
        binding.ibBack.setOnClickListener {
            onBackPressed()
        }
        // The background and the cover both load from the same thumb: one blurred (25 and 8 are
        // passed as its arguments), the other rounded at the D3 size, with trans_bg given for both
        // drawable arguments.
        ImageHelper.loadBlurImg(binding.ivBgImg.context, binding.ivBgImg, album?.thumb, 25, 8)
        ImageHelper.loadRoundImg(
            binding.ivAlbumImg.context, binding.ivAlbumImg,
            album?.thumb, coverSize, R.drawable.trans_bg, R.drawable.trans_bg
        )
        with(binding) {
            tvAlbumTitle.text = album?.title
            tvDesc.text = album?.description
            // 状态
            val status = AlbumType.getAlbumStatus(tvStatus.context, album?.status)
            // When getAlbumStatus returns null or empty text, the label is GONE instead of taking
            // up blank space.
            tvStatus.visibility = if (status.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvStatus.text = status
            // 播放量
            tvPlayCount.text = if (album?.view.isNullOrEmpty()) null else {
                getString(R.string.broadcast_playCount, album?.view)
            }
        }
        // The list was already filled before the adapter is attached here, so no change
        // notification is needed.
        with(binding.rvAnchor) {
            layoutManager = LinearLayoutManager(this@AlbumDetailActivity)
            adapter = userAdapter
        }
    }

    override fun createPresenter(): BasePresenter<Any>? {
        // No presenter is made, so this screen works only from the intent data.
        return null
    }
}
