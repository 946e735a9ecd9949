/*
 * Hosts two tabbed pages, a category finder and a tag finder, both created with "NEIGHBOR", and
 * lets the caller choose which page opens first. startActivity packs the page type and an optional
 * tracking bundle into the intent. initView reads them back, adds the fragment pairs in a fixed
 * order and wires the back, search and home buttons. The referer read in initView feeds a view
 * event on every onResume, and each onPause closes it with an end event.
 */
package com.garlevel.fs_plus.moment.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.ComponentActivity

import com.bytedance.applog.tracker.Tracker
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.activity.MomentShellActivity
import com.garlevel.fs_plus.activity.SearchDataNewActivity
import com.garlevel.fs_plus.common.adapter.CommonFragmentHolder
import com.garlevel.fs_plus.common.adapter.FragmentAdapter
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.common.util.ActivityViewBindingProperty
import com.garlevel.fs_plus.common.util.findRootView
import com.garlevel.fs_plus.common.util.track.PageTrackParams
import com.garlevel.fs_plus.databinding.ActivityMomentFindCategoryTagBinding
import com.garlevel.fs_plus.moment.data.entity.FindCategoryTagTitleItem
import com.garlevel.fs_plus.moment.fragment.FindCategoryFragment
import com.garlevel.fs_plus.moment.fragment.FindTagFragment
import com.garlevel.fs_plus.moment.util.TimelineEventTracker
import com.garlevel.mvparch.base.BasePresenter

/**
 * 查找分类和话题页面
 */
class NeighborFindCategoryTagActivity :
    AppBaseActivity<Any, BasePresenter<Any>>() {

    /**
     * TYPE_CATEGORY and TYPE_TAG equal the pager indices of the two pages because initView adds
     * the category page first and the tag page second; reordering the addPair calls breaks that
     * match.
     */
    companion object {
        const val TYPE_CATEGORY = 0
        const val TYPE_TAG = 1

        private const val KEY_TYPE = "NeighborFindCategoryTagActivity.type"

        private const val KEY_OTHER_PARAMS = "NeighborFindCategoryTagActivity.otherParams"

        /**
         * JvmOverloads gives Java callers a two-argument overload that sends a null bundle.
         */
        @JvmStatic
        @JvmOverloads
        fun startActivity(
            context: Context,
            type: Int,
            otherParams: Bundle? = null
        ) {
            val intent = Intent(context, NeighborFindCategoryTagActivity::class.java)
            intent.putExtra(KEY_TYPE, type)
            intent.putExtra(KEY_OTHER_PARAMS, otherParams)
            context.startActivity(intent)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_moment_find_category_tag
    }

    /**
     * Binds views already present in the root view rather than inflating new ones, so it relies on
     * the layout from getContentViewId being set before the first access.
     */
    private val binding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityMomentFindCategoryTagBinding.bind(activity.findRootView())
    }
    private var refererParams: PageTrackParams? = null

    override fun initView() {
        super.initView()

        val intent = intent
        // If the type extra is missing, the page opens on the category page.
        val type = intent.getIntExtra(KEY_TYPE, TYPE_CATEGORY)
        val otherBundle = intent.getBundleExtra(KEY_OTHER_PARAMS)
        refererParams = PageTrackParams.getParams(otherBundle)

        val hotItem = FindCategoryTagTitleItem(
                getString(R.string.moment_hotNeighborCategoryTitle),
                getString(R.string.moment_findNeighborCategoryTagTitleHint)
        )
        val hotestItem = FindCategoryTagTitleItem(
                getString(R.string.moment_hottestTag),
                getString(R.string.moment_findNeighborCategoryTagTitleHint)
        )
        val fragmentHolder = CommonFragmentHolder().fragmentHolder
        fragmentHolder.addPair(
                getString(R.string.moment_findNeighborCategory),
                FindCategoryFragment.newInstance(hotItem, "NEIGHBOR")
        )
        fragmentHolder.addPair(
                getString(R.string.moment_findTag),
                FindTagFragment.newInstance(hotestItem, "NEIGHBOR")
        )
        binding.ibBack.setOnClickListener {
            Tracker.onClick(it)
            finish()
        }
        binding.ibSearch.setOnClickListener {
            Tracker.onClick(it)
            // Index 1 is the tag page, so a search started there passes "9", and the category page
            // passes "7"; the empty first argument is passed as is.
            val target = if (binding.viewPager.currentItem == 1) "9" else "7"
            SearchDataNewActivity.startActivity(this, "", target)
        }
        binding.ibHome.setOnClickListener {
            Tracker.onClick(it)
            // After the shell opens with 1, finish() removes this page, so Back does not return to
            // it.
            MomentShellActivity.startActivity(this, 1)
            finish()
        }
        binding.viewPager.adapter = FragmentAdapter(supportFragmentManager, fragmentHolder)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Out-of-range types are ignored: with two pages only 0 and 1 move the pager, so a type of
        // 5 leaves it on the first page.
        if (type in 0..(fragmentHolder.fragmentPairs.size - 1)) {
            binding.viewPager.currentItem = type
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only at creation, so coming back from search counts as a
        // new view; a null referer passes a null source.
        TimelineEventTracker.trackViewFind(refererParams?.source)
        StatusBarUtils.setStatusBarStyle(window, true)
    }

    override fun onPause() {
        super.onPause()
        // Ends the view event started in onResume, so start and end events stay paired across each
        // resume and pause.
        TimelineEventTracker.trackViewFindEnd()
    }

    /**
     * No presenter is created; this page keeps all of its logic in the activity.
     */
    override fun createPresenter(): BasePresenter<Any>? = null
}
