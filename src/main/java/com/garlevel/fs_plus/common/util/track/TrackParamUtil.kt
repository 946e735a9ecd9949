package com.garlevel.fs_plus.common.util.track

import android.app.Activity
import android.view.View
import java.util.WeakHashMap

/**
 * Ties page params to a view (or an activity's window), so the views inside a page can find
 * which page they are on.
 */
object TrackParamUtil {

    private val nodes = WeakHashMap<View, PageTrackParams>()

    @JvmStatic
    fun setTrackNode(view: View, params: PageTrackParams?) {
        if (params == null) {
            nodes.remove(view)
        } else {
            nodes[view] = params
        }
    }

    @JvmStatic
    fun setTrackNode(activity: Activity, params: PageTrackParams?) {
        setTrackNode(activity.window.decorView, params)
    }

    /**
     * The params of the nearest view from view up to its window root that has some; null when
     * none has.
     */
    @JvmStatic
    fun findPageParams(view: View): PageTrackParams? {
        var current: View? = view
        while (current != null) {
            nodes[current]?.let { return it }
            current = current.parent as? View
        }
        return nodes[view.rootView]
    }
}
