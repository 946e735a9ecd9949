/*
 * Hosts the PodCastMainFragment declared in the layout and points it at one category.
 * startActivity packs the CategoryModel into the intent. initView runs on creation and again from
 * onNewIntent; it reads the model back, hands it to the fragment, parses redirectUrl as the
 * channel id and refreshes the fragment. It then fills the title bar. Because of the launch flags,
 * a new start reuses an instance already on top.
 */
package com.garlevel.fs_plus.broadcast.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bytedance.applog.tracker.Tracker
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.activity.BaseActivity
import com.garlevel.fs_plus.broadcast.fragment.PodCastMainFragment
import com.garlevel.fs_plus.common.util.ActivityViewBindingProperty
import com.garlevel.fs_plus.common.util.findRootView
import com.garlevel.fs_plus.databinding.ActivityPodcastshellPageBinding
import com.garlevel.fs_plus.model.CategoryModel

class PodCastShellActivity : BaseActivity() {

    private val binding: ActivityPodcastshellPageBinding by ActivityViewBindingProperty { activity ->
        ActivityPodcastshellPageBinding.bind(activity.findRootView())
    }

    private var mPodCastMainFragment: PodCastMainFragment? = null
    private var categoryModel: CategoryModel? = null

    override fun initLayout() {
        // The binding is bound from the activity's root view, so this layout must be set before
        // initView first reads binding.
        setContentView(R.layout.activity_podcastshell_page)
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setStatusBarStyle(window, true)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A start for another category reaches the instance already on top: show it as onCreate does.
        setIntent(intent)
        initView()
    }

    override fun initView() {
        categoryModel = intent.getSerializableExtra(KEY_CATEGORY) as CategoryModel?
        mPodCastMainFragment =
            supportFragmentManager.findFragmentById(R.id.fragment) as PodCastMainFragment?
        mPodCastMainFragment?.setCategoryModel(categoryModel)
        // The category extra must be present, and redirectUrl must be a decimal integer. For
        // example, "12" gives channel 12, while a non-numeric string makes toInt throw.
        val redirectUrl = categoryModel!!.redirectUrl
        val parseInt = redirectUrl.toInt()
        mPodCastMainFragment?.setChanId(parseInt)
        mPodCastMainFragment?.refreshData()

        // Each initView call replaces the earlier listener rather than adding a second one.
        binding.llTopview.ivBack.setOnClickListener {
            Tracker.onClick(it)
            onBackPressed()
        }
        binding.llTopview.tvTitle.text = categoryModel?.name
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    companion object {
        private const val KEY_CATEGORY = "PodCastShellActivity.category"

        /**
         * 启动该界面
         */
        @JvmStatic
        @JvmOverloads
        fun startActivity(context: Context, mCategoryModel: CategoryModel, otherParams: Bundle? = null) {
            val intent = Intent(context, PodCastShellActivity::class.java)
            intent.putExtra(KEY_CATEGORY, mCategoryModel)
            // CLEAR_TOP finishes the activities above an existing instance, and SINGLE_TOP then
            // delivers the intent to its onNewIntent.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }
    }
}
