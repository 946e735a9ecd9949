/*
 * Sends every live-host link to the news live web view, whatever the path. The query's id and
 * title are passed through unchecked, so either may be null, and a blank string fills the third
 * argument.
 */
package com.garlevel.fs_plus.common.util

import android.content.Context
import android.os.Bundle
import androidx.collection.ArrayMap
import com.garlevel.fs_plus.activity.NewsLiveWebViewActivity

class LiveRouteGroup : IRouteGroup {
    override fun routePage(
        context: Context,
        path: String,
        queryMap: ArrayMap<String, String>,
        otherParams: Bundle?
    ): Boolean {
        val id = queryMap[PARAM_ID]
        val title = queryMap[PARAM_TITLE]
        doActionOrLog("LiveRouteGroup", "routePage, id: $id, title: $title") {
            // start news live detail web view.
            NewsLiveWebViewActivity.startActivity(context, id, "", title)
        }
        // True is returned even when id or title is missing, so this group never declines a link.
        return true
    }

    companion object {
        private const val PARAM_ID = "id"
        private const val PARAM_TITLE = "title"
    }
}
