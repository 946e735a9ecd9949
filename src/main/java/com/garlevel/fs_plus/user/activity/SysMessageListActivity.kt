/*
 * Shows a two-tab screen of system messages and push news, opening on the tab chosen by the
 * caller. activityStart packs the tab index and an optional bundle of referer tracking parameters
 * into the Intent, and initBeforeSetContentView reads both back before the view is built. initView
 * builds the pager from a fixed, ordered fragment list and selects the requested tab. initData
 * treats opening the screen as reading everything: it clears the stored unread counts and then
 * reports the change. onResume and onPause bracket each visible stretch with a start and end
 * tracking event.
 */
package com.garlevel.fs_plus.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bytedance.applog.tracker.Tracker
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.adapter.CommonFragmentHolder
import com.garlevel.fs_plus.common.adapter.FragmentAdapter
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.common.util.ActivityViewBindingProperty
import com.garlevel.fs_plus.common.util.findRootView
import com.garlevel.fs_plus.common.util.track.PageTrackParams
import com.garlevel.fs_plus.databinding.ActivityMomentSysMessageListBinding
import com.garlevel.fs_plus.index.fragment.PushNewsListFragment
import com.garlevel.fs_plus.moment.fragment.SystemMsgListFragment
import com.garlevel.fs_plus.moment.util.TimelineEventTracker
import com.garlevel.fs_plus.user.data.UserStorage
import com.garlevel.fs_plus.user.util.UserMessageManager
import com.garlevel.mvparch.base.BasePresenter

/**
 *  系统消息
 */
class SysMessageListActivity : AppBaseActivity<Any, BasePresenter<Any>>() {

    companion object {
        /**
         * Intent extra keys; they are written in activityStart and read back in
         * initBeforeSetContentView, so both sides must use the same constants.
         */
        private const val KEY_PAGE_TYPE = "SysMessageListActivity.pageType"
        private const val KEY_OTHER_PARAMS = "SysMessageListActivity.otherParams"

        /**
         * These values are pager indexes, so they match only because initView adds the system tab
         * first and the push tab second.
         */
        const val PAGE_SYSTEM_MSG = 0
        const val PAGE_PUSH_NEWS = 1

        /**
         * JvmOverloads lets Java callers omit pageType and otherParams; with both omitted, the
         * screen opens on the system tab with no referer parameters.
         */
        @JvmStatic
        @JvmOverloads
        fun activityStart(context: Context, pageType: Int = 0, otherParams: Bundle? = null) {
            val intent = Intent(context, SysMessageListActivity::class.java)
            intent.putExtra(KEY_PAGE_TYPE, pageType)
            intent.putExtra(KEY_OTHER_PARAMS, otherParams)
            context.startActivity(intent)
        }
    }

    private val binding: ActivityMomentSysMessageListBinding by ActivityViewBindingProperty {
        ActivityMomentSysMessageListBinding.bind(findRootView(it))
    }
    private var refererParams: PageTrackParams? = null
    private var pageType: Int = 0

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        StatusBarUtils.setStatusBarStyle(window, true)
        // If no bundle was passed, getBundleExtra yields null and that result goes to
        // PageTrackParams.getParams.
        refererParams = PageTrackParams.getParams(intent.getBundleExtra(KEY_OTHER_PARAMS))
        // A missing extra falls back to 0, the system message tab.
        pageType = intent.getIntExtra(KEY_PAGE_TYPE, 0)
    }

    override fun initView() {
        super.initView()
        // The order of the addPair calls sets the tab indexes that PAGE_SYSTEM_MSG and
        // PAGE_PUSH_NEWS refer to.
        val holder = CommonFragmentHolder().run {
            fragmentHolder.addPair(getString(R.string.user_sysMessage), SystemMsgListFragment.newInstance())
            fragmentHolder.addPair(getString(R.string.user_pushRecommend), PushNewsListFragment.newInstance())
            fragmentHolder
        }
        binding.run {
            ibBack.setOnClickListener {
                Tracker.onClick(it)
                onBackPressed()
            }
            viewPager.adapter = FragmentAdapter(supportFragmentManager, holder)
            tabLayout.setupWithViewPager(viewPager)
            // The tab is selected after the adapter is attached and the tabs are linked, so the
            // requested page exists when it is chosen.
            viewPager.currentItem = pageType
        }
    }

    override fun initData() {
        super.initData()
        UserStorage(applicationContext).run {
            // Marks push news as read up to now, then zeroes both unread counters, whichever tab
            // was requested.
            savePushNewsListReadTimestamp(System.currentTimeMillis())
            saveSystemMsgUnreadCount(0)
            saveUnreadPushNewsCount(0)
        }
        val userMessageManager = UserMessageManager(applicationContext)
        // Runs only after the counts are cleared, so whatever reacts to this change sees zero
        // unread messages.
        userMessageManager.sendUnreadMsgChange(false)
    }

    override fun onResume() {
        super.onResume()
        // Pairs with trackViewMsgEnd in onPause, so every time the screen returns to the
        // foreground a new view span begins.
        TimelineEventTracker.trackViewMsg(refererParams?.source)
    }

    override fun onPause() {
        super.onPause()
        TimelineEventTracker.trackViewMsgEnd()
    }

    override fun createPresenter(): BasePresenter<Any>? = null

    override fun getContentViewId(): Int = R.layout.activity_moment_sys_message_list
}
