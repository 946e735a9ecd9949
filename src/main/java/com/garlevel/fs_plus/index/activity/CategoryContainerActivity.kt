/*
 * Shows one category's content inside a titled container. startActivity puts a CategoryModel into
 * the intent, and initView reads it back, sets the title and picks a child fragment from the
 * category's redirect type. It then hands that fragment to FragmentHelper under a fixed tag. The
 * status bar style is applied again on every resume.
 */
package com.garlevel.fs_plus.index.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.bytedance.applog.tracker.Tracker
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.common.util.FragmentHelper
import com.garlevel.fs_plus.common.util.viewBindingActivity
import com.garlevel.fs_plus.databinding.LayoutCommonContainerWithTitleBinding
import com.garlevel.fs_plus.fragment.DynamicsNewsFragment
import com.garlevel.fs_plus.index.fragment.DynamicFeedFragment
import com.garlevel.fs_plus.model.CategoryModel
import com.garlevel.mvparch.base.BasePresenter
import java.io.Serializable

class CategoryContainerActivity : AppBaseActivity<Any, BasePresenter<Any>>() {

    private val binding: LayoutCommonContainerWithTitleBinding by viewBindingActivity(LayoutCommonContainerWithTitleBinding::bind)

    private var curCategory: CategoryModel? = null

    override fun getContentViewId(): Int = R.layout.layout_common_container_with_title

    override fun initView() {
        super.initView()
        // The safe cast gives null when the extra is missing or is not a CategoryModel; the title
        // is then cleared and no fragment is shown.
        curCategory = intent.getSerializableExtra(ARG_CATEGORY) as? CategoryModel
        // The back listener is attached before any early return, so the screen can still be left
        // when the category is null or its type is unhandled.
        binding.ibBack.setOnClickListener {
            Tracker.onClick(it)
            onBackPressed()
        }
        binding.tvTitle.text = curCategory?.name
        val category = curCategory ?: return
        // redirect type 4 shows a news list, 5 a dynamic feed; others show nothing
        val fragment: Fragment = when (category.redirectType) {
            4 -> {
                DynamicsNewsFragment("\u9996\u9875").apply {
                    setCategoryModel(true, category, 0)
                    setLessonModel(null)
                }
            }
            5 -> DynamicFeedFragment.newInstance(category)
            else -> return
        }
        FragmentHelper.showFragment(
            supportFragmentManager,
            R.id.flContainer,
            "CategoryContainerActivity.fragment"
        ) {
            fragment
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs in onResume rather than once in initView, so the style is set again each time
        // the screen returns to the foreground.
        StatusBarUtils.setStatusBarStyle(window, true)
    }

    override fun createPresenter(): BasePresenter<Any>? = null

    companion object {
        private const val ARG_CATEGORY = "CategoryContainerActivity.category"
        @JvmStatic
        fun startActivity(context: Context, model: CategoryModel) {
            val intent = Intent(context, CategoryContainerActivity::class.java)
            // The explicit Serializable cast selects the Serializable putExtra overload, which
            // matches getSerializableExtra in initView.
            intent.putExtra(ARG_CATEGORY, model as Serializable)
            context.startActivity(intent)
        }
    }
}
