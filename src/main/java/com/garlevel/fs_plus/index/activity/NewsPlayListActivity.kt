/*
 * Hosts a PlaylistFragment shown as a dialog over a plain container layout, and closes itself when
 * that fragment posts the "actionDismiss" fragment result. On first creation it shows a new
 * fragment. After recreation it looks up the one the FragmentManager restored. On destroy it
 * detaches the dialog's dismiss listener and drops its reference.
 */
package com.garlevel.fs_plus.index.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.fragment.PlaylistFragment
import com.garlevel.mvparch.base.BasePresenter
import kotlin.jvm.JvmStatic

class NewsPlayListActivity : AppBaseActivity<Any, BasePresenter<Any>>() {

    private var playlistFragment: PlaylistFragment? = null

    companion object {
        @JvmStatic
        fun getStartIntent(context: Context): Intent {
            return Intent(context, NewsPlayListActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate; on SDK 26 no orientation is requested here.
        if (Build.VERSION.SDK_INT != 26) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)
        // A restored FragmentManager already re-shows the dialog, so creating another would stack
        // a duplicate. It is found by the same tag used in show.
        playlistFragment = if (savedInstanceState == null) {
            PlaylistFragment().also {
                it.show(supportFragmentManager, "")
            }
        } else {
            supportFragmentManager.findFragmentByTag("") as? PlaylistFragment
        }
        // Registered with this activity as lifecycle owner, so the listener is active only while
        // the activity is started.
        supportFragmentManager.setFragmentResultListener("actionDismiss", this) { _, _ ->
            finish()
        }
    }

    override fun onDestroy() {
        // Clears the dismiss listener on the fragment's dialog, if one exists, then releases the
        // reference.
        playlistFragment?.run {
            dialog?.setOnDismissListener(null)
            playlistFragment = null
        }
        super.onDestroy()
    }

    override fun getContentViewId(): Int = R.layout.layout_common_container

    /**
     * The activity needs no presenter, so none is created.
     */
    override fun createPresenter(): BasePresenter<Any>? {
        return null
    }

}
