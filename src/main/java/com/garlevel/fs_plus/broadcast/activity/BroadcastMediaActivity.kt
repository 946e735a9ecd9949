/*
 * Hosts DigitalPaperFragment in flContainer under a title bar that has a back button. On data load
 * it asks its presenter to submit the read_watch_listen task code. The presenter is built from
 * SystemModelFactory, and FragmentHelper shows the fragment under a fixed tag. onResume reapplies
 * the status bar style every time the screen returns to the foreground.
 */
package com.garlevel.fs_plus.broadcast.activity

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.broadcast.fragment.DigitalPaperFragment
import com.garlevel.fs_plus.broadcast.presenter.BroadcastMediaPresenter
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.common.base.IViewAppBase
import com.garlevel.fs_plus.common.util.ActivityViewBindingProperty
import com.garlevel.fs_plus.common.util.FragmentHelper
import com.garlevel.fs_plus.common.util.findRootView
import com.garlevel.fs_plus.databinding.LayoutCommonContainerWithTitleBinding
import com.garlevel.fs_plus.system.data.SystemModelFactory

class BroadcastMediaActivity : AppBaseActivity<IViewAppBase, BroadcastMediaPresenter>() {

    companion object {

        /**
         * Tag that FragmentHelper registers the fragment under in flContainer, passed along with
         * the factory lambda that builds it.
         */
        private const val TAG_DIGITAL_PAPER_FRAGMENT = "BroadcastMediaActivity.DigitalPaperFragment"
        /**
         * Task code reported through the presenter when this screen loads its data.
         */
        private const val VIEW_MEDIA_TASK_CODE = "read_watch_listen"

        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, BroadcastMediaActivity::class.java))
        }
    }

    private val binding: LayoutCommonContainerWithTitleBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        LayoutCommonContainerWithTitleBinding.bind(findRootView(activity))
    }

    override fun getContentViewId(): Int {
        return R.layout.layout_common_container_with_title
    }

    override fun initView() {
        super.initView()
        binding.ibBack.setOnClickListener {
            onBackPressed()
        }
        binding.tvTitle.text = getString(R.string.broadcast_digitalPaper)
        FragmentHelper.showFragment(supportFragmentManager, R.id.flContainer, TAG_DIGITAL_PAPER_FRAGMENT) {
            DigitalPaperFragment.newInstance()
        }
    }

    override fun initData() {
        super.initData()
        // Submitted once for each initData call.
        mPresenter.submitTask(VIEW_MEDIA_TASK_CODE)
    }

    override fun createPresenter(): BroadcastMediaPresenter {
        return BroadcastMediaPresenter(SystemModelFactory.create())
    }

    override fun onResume() {
        super.onResume()
        // This runs in onResume rather than in initView, so the style is applied again after the
        // user comes back from another screen.
        StatusBarUtils.setStatusBarStyle(window, true)
    }
}
