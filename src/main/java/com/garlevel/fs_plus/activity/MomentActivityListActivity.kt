/*
 * Shows a list screen for one related item: the static starter puts an id and a display name into
 * the intent, and initView reads them back. The id goes into a new ActivitiesListFragment, and the
 * name becomes the title in the top bar. The list content itself comes from that fragment, not
 * from this activity.
 */
package com.garlevel.fs_plus.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.ActivityViewBindingProperty
import com.garlevel.fs_plus.common.util.findRootView
import com.garlevel.fs_plus.databinding.ActivityTimelineActivitieslistBinding
import com.garlevel.fs_plus.fragment.ActivitiesListFragment
import java.io.Serializable

class MomentActivityListActivity: BaseActivity() {
    /**
     * Binds lazily to the activity's root view, so it can only be read once the layout set in
     * initLayout is in place.
     */
    private val binding: ActivityTimelineActivitieslistBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityTimelineActivitieslistBinding.bind(findRootView(activity))
    }
    /**
     * Replaced in initView by the id taken from the intent.
     */
    private var id = 8
    override fun initLayout() {
        setContentView(R.layout.activity_timeline_activitieslist)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the status bar style is set again after returning from another
        // screen.
        StatusBarUtils.setStatusBarStyle(window, true)
    }

    override fun initView() {
        // Falls back to 0 when the intent carries no id extra.
        id = intent.getIntExtra(KEY_ID, 0)
        val fragment = ActivitiesListFragment()
        // Must be set before the transaction is committed so the fragment has the id when it
        // starts.
        fragment.relatedId = id
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_activities_list, fragment)
            .commit()
        binding.llTopview.ivBack.setOnClickListener { onBackPressed() }
        // Shows no title when the name extra is absent.
        binding.llTopview.tvTitle.text = intent.getStringExtra(KEY_NAME)
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    companion object {
        private const val KEY_ID = "MomentActivityListActivity.key_id"
        private const val KEY_NAME = "MomentActivityListActivity.key_name"

        @JvmStatic
        @JvmOverloads
        @JvmName("startActivity")
        fun startActivity(context: Context, id: Int?, name: String?, otherParams: Bundle? = null) {
            val intent = Intent(context, MomentActivityListActivity::class.java)
            // The id is stored as a nullable Serializable, so a null id can be passed; initView
            // reads it with getIntExtra.
            intent.putExtra(KEY_ID, id as Serializable?)
            intent.putExtra(KEY_NAME, name)
            context.startActivity(intent)
        }
    }
}
