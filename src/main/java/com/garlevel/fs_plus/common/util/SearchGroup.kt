/*
 * Routes a search link to SearchDataActivity and passes it the link's "key" query value, which is
 * null when absent. It returns true for every path, so this group always claims the route; the
 * launch runs inside RouteHelper.doActionOrLog with TAG.
 */
package com.garlevel.fs_plus.common.util

import android.content.Context
import android.os.Bundle
import androidx.collection.ArrayMap
import com.garlevel.fs_plus.activity.SearchDataActivity

class SearchGroup : IRouteGroup {

    override fun routePage(
        context: Context,
        path: String,
        queryMap: ArrayMap<String, String>,
        otherParams: Bundle?
    ): Boolean {
        val key = queryMap[PARAM_KEY]
        RouteHelper.doActionOrLog(TAG, "routePage, key: $key") {
            SearchDataActivity.startActivity(context, key)
        }
        return true
    }

    companion object {
        private const val TAG = "SearchGroup"

        private const val PARAM_KEY = "key"
    }

}
