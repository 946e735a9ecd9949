/*
 * Opens a bare screen that adds a RadioPeanutFragment to its container and wires the top bar's
 * back arrow. It reads no intent extras, and the starter passes nothing to it.
 */
package com.garlevel.fs_plus.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.ActivityViewBindingProperty
import com.garlevel.fs_plus.common.util.findRootView
import com.garlevel.fs_plus.databinding.ActivityTestradiopeanutBinding
import com.garlevel.fs_plus.fragment.RadioPeanutFragment

class TestRadioActivity: BaseActivity() {
    private val binding: ActivityTestradiopeanutBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityTestradiopeanutBinding.bind(findRootView(activity))
    }
    private var id = 8
    override fun initLayout() {
        setContentView(R.layout.activity_testradiopeanut)
    }

    /**
     * The fragment is added on each call, so this relies on initView running once per activity
     * instance.
     */
    override fun initView() {
        val fragment = RadioPeanutFragment()
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_radiopeanut, fragment)
            .commit()
        // The back arrow behaves like the system back press, closing this screen.
        binding.llTopview.ivBack.setOnClickListener { onBackPressed() }
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    companion object {
        @JvmStatic
        @JvmOverloads
        @JvmName("startActivity")
        fun startActivity(context: Context, otherParams: Bundle? = null) {
            // No extras are set, so the opened screen depends only on the fragment's own content.
            val intent = Intent(context, TestRadioActivity::class.java)
            context.startActivity(intent)
        }
    }
}
