/*
 * Shows a two-page tabbed screen, with categories on the first page and tags on the second. The
 * companion's startActivity puts the page index and an optional tracking bundle into the intent.
 * initView reads them, builds both fragments, wires the back, search and home buttons, and selects
 * the requested page when the index is valid. onResume and onPause send a start and an end view
 * event for each visible period, using the referer source taken from the bundle.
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

import kotlin.jvm.JvmStatic

/**
 * 话题(分类、标签)
 */
class MomentFindCategoryTagActivity : AppBaseActivity<Any, BasePresenter<Any>>() {

    companion object {
        private const val KEY_TYPE = "MomentFindCategoryTagActivity.type"
        private const val KEY_OTHER_PARAMS = "MomentFindCategoryTagActivity.otherParams"

        /**
         * These are page indices, matching the order in which initView adds the fragments.
         */
        const val TYPE_CATEGORY = 0
        const val TYPE_TAG = 1

        @JvmStatic
        @JvmOverloads
        fun startActivity(context: Context, type: Int, otherParams: Bundle? = null) {
            val intent = Intent(context, MomentFindCategoryTagActivity::class.java)
            intent.putExtra(KEY_TYPE, type)
            // otherParams may be null; initView passes the bundle it reads back, null or not, to
            // PageTrackParams.getParams.
            intent.putExtra(KEY_OTHER_PARAMS, otherParams)
            context.startActivity(intent)
        }
    }

    private var refererParams: PageTrackParams? = null

    private val binding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityMomentFindCategoryTagBinding.bind(activity.findRootView())
    }

    override fun initView() {
        super.initView()
        // A missing type extra falls back to 0, the category page.
        val type = intent.getIntExtra(KEY_TYPE, 0)
        refererParams = PageTrackParams.getParams(intent.getBundleExtra(KEY_OTHER_PARAMS))

        val categoryTitleItem = FindCategoryTagTitleItem(
            getString(R.string.moment_hotMomentCategoryTitle),
            getString(R.string.moment_findMomentCategoryTagTitleHint)
        )
        val tagTitleItem = FindCategoryTagTitleItem(
            getString(R.string.moment_hottestTag),
            getString(R.string.moment_findMomentCategoryTagTitleHint)
        )
        val holder: CommonFragmentHolder = CommonFragmentHolder()
        val ft = FragmentAdapter(supportFragmentManager, holder.fragmentHolder)
        // The order of addPair sets the page order: category is index 0 and tag is index 1, which
        // the TYPE constants and the search source check rely on.
        holder.fragmentHolder.addPair(
            getString(R.string.moment_findMomentCategory),
            FindCategoryFragment.newInstance(categoryTitleItem, "MOMENT")
        )
        holder.fragmentHolder.addPair(
            getString(R.string.moment_findTag),
            FindTagFragment.newInstance(tagTitleItem, "MOMENT")
        )
        binding.ibBack.setOnClickListener {
            Tracker.onClick(it)
            finish()
        }
        // The source follows the page shown at click time: currentItem 1 sends "9", and page 0
        // sends "7".
        binding.ibSearch.setOnClickListener {
            Tracker.onClick(it)
            // "9": tag search, "7": category search
            val source = if (binding.viewPager.currentItem == 1)
                "9"
            else
                "7"
            SearchDataNewActivity.startActivity(this@MomentFindCategoryTagActivity, "", source)
        }
        binding.ibHome.setOnClickListener {
            Tracker.onClick(it)
            // Opens the shell activity with argument 1, then finishes so that back does not return
            // to this screen.
            MomentShellActivity.startActivity(this, 1)
            finish()
        }
        binding.viewPager.adapter = ft
        // setupWithViewPager builds its tabs from the adapter, so the adapter must be attached
        // first.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // With two pages, only type 0 or 1 selects a page; a value such as 5 or -1 leaves the
        // pager on page 0.
        if (type in TYPE_CATEGORY..<holder.fragmentHolder.fragmentPairs.size) {
            binding.viewPager.currentItem = type
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_moment_find_category_tag
    }

    override fun createPresenter(): BasePresenter<Any>? {
        return null
    }

    override fun onResume() {
        super.onResume()
        // Each resume starts a view event that onPause ends, so every return to the foreground
        // reports a separate view.
        TimelineEventTracker.trackViewFind(refererParams?.source)
        //设置状态栏图标深色
        StatusBarUtils.setStatusBarStyle(window, true)

    }

    override fun onPause() {
        super.onPause()
        TimelineEventTracker.trackViewFindEnd()

    }
}
