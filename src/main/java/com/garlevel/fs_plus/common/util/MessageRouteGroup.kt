/*
 * Routes message-host links: only the center path opens the system message list, and the extra
 * bundle is passed on to it as otherParams.
 */
package com.garlevel.fs_plus.common.util

import android.content.Context
import android.os.Bundle
import androidx.collection.ArrayMap
import com.garlevel.fs_plus.user.activity.SysMessageListActivity

class MessageRouteGroup : IRouteGroup {

    override fun routePage(
        context: Context,
        path: String,
        queryMap: ArrayMap<String, String>,
        otherParams: Bundle?
    ): Boolean {
        when (path) {
            PATH_CENTER -> {
                // start system message list.
                doActionOrLog("MessageRouteGroup", "PATH_CENTER") {
                    SysMessageListActivity.activityStart(context, otherParams = otherParams)
                }
                return true
            }
        }
        // Any other path returns false, and the query map is not read for any path.
        return false
    }

    companion object {
        private const val PATH_CENTER = "/center"            // message center page
    }
}
